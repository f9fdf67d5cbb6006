/*
 * Builds an SWT editor for a list of library paths: a combo prefilled with jar paths found on
 * disk, a link that opens a file chooser, and a table of entries that starts from the names given
 * to the constructor. Each entry is wrapped as an IFirmable whose signature and toString are the
 * path text. llenarGrupoDeTextoComodin wires the table, the add and replace buttons and the
 * combo's modify listener, and these read CParametroComodin, which only
 * craerGrupoDeEspecificacionDeTextoComodin assigns in this class, so the combo has to exist before
 * they run.
 */
package com.jalvebex.diseno.uml.motores.java.ambiente;

import com.admin.Info;
import com.aia.MarcoIngenierilArtistico;
import com.jalvebex.diseno.uml.motores.java.MotorJava;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.GCaracteristica;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.preferencias.Icono;
import com.prilelio.UI;
import com.uml.MarcoDeTrabajoUML;

import fGrafico.IFirmable;
import fGrafico.ILineaDeTexto;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.Hyperlink;

public class GLibrerias extends GCaracteristica{
	/**
	 * Entries behind the table; getLista returns this same list object, and it is what the add and
	 * replace handlers receive.
	 */
	public List<IFirmable> parametrosComodin = new ArrayList();
	public Combo CParametroComodin;
	/**
	 * Names supplied by the caller; cargarCaracteristicas turns each into one initial entry.
	 */
	List<String> LIBRERIAS;
	
	public GLibrerias(List<String> LIBRERIAS) {
		this.LIBRERIAS = LIBRERIAS;
	}
	
	public List getLista() 
		{return parametrosComodin;}
	
	protected int[] getOpcionesDeComando(){
		return new int[]{1, 4, 8, 16};
	}
	/**
	 * The anonymous IFirmable captures cad, so each entry keeps a fixed path text; firmar does
	 * nothing.
	 */
	private IFirmable armar(final String cad){
		return new IFirmable(){
			public ILineaDeTexto getFirma(){
				return new LineaDeTexto(cad,(byte)0x6);
			}
			public void firmar(){
			}
			public String toString(){
				return cad;
			}
		};
	}
	/**
	 * Appends without clearing, so a second call adds every name again.
	 */
	public void cargarCaracteristicas(){
		for(String cad:LIBRERIAS)
			parametrosComodin.add(armar(cad));
	}
	
	public void adicionarListener(){
		ModifyListener listenerDePlantilla=new ModifyListener(){
			public void modifyText(ModifyEvent e){
				// Fires on every change of the combo text and checks that text against the
				// existing entries; FMensaje is read when the event fires, so it sees the value
				// set at the end of llenarGrupoDeTextoComodin.
				existeLaCaracteristica(FMensaje,CParametroComodin,
					parametrosComodin,armar(true));
			}
		};
		CParametroComodin.addModifyListener(listenerDePlantilla);
	}
	/**
	 * The flag is not used; the result always wraps the current combo text.
	 */
	public IFirmable armar(boolean isDeExistencia){
		return armar(CParametroComodin.getText());
	}
	public void existeLaCaracteristica(List caracteristicas,Object caracteristica)
		{existeLaCaracteristica(FMensaje,CParametroComodin,caracteristicas,(IFirmable)armar());}
	
	public void recargar(Object caracteristica) 
	    {CParametroComodin.setText(((IFirmable)caracteristica).getFirma().getTexto());}
	
	public void inicializarInterface()
	    {CParametroComodin.setText("");}
	    
	
    protected String getMensaje()
    	{return MotorJava.idioma.getString("Introduzca_libreria");}
	
	protected String getEtiqueta(String cad)
		{return MarcoDeTrabajoUML.etiquetas.getString(cad);}
	
	
	
	
	/**
	 * Returns the .jar files directly inside directory, matched only by name suffix and not
	 * searched recursively; returns null when the path is not a readable directory, and
	 * File.listFiles can also give null on an I/O error.
	 */
	private File[] sacarArchivos(String directorio){
		File f =new File(directorio);
		if((f.canRead())&&(f.isDirectory())){
			File[] files = f.listFiles(new FileFilter(){
				public boolean accept(File fileToBeFiltered) {
					return fileToBeFiltered.getName().endsWith(".jar");
				}
			});
			return files;
		}
		else{
			System.out.println("Error: No existe el directorio");
		}
		
		return null;
	}
	/**
	 * Makes a path relative to the working directory absolute: new File(".") yields, for example,
	 * "/w/." and cutting at the last '.' leaves "/w/", so rutaAbsoluta("complementos/librerias/")
	 * gives "/w/complementos/librerias/".
	 */
	private String rutaAbsoluta(String lib){
		String f = (new File(".")).getAbsolutePath();
		f = f.substring(0,f.lastIndexOf('.'));
		f += lib;
		return f;
	}
	protected String[] getLibreriasSWT(){
		
		File[] fs = sacarArchivos("complementos/librerias");
		// A missing folder yields no SWT jars instead of failing.
		if(fs == null)
			return new String[0];
		String[] jars = new String[fs.length];
		String ruta = rutaAbsoluta("complementos/librerias/");
		for (int i = 0; i < fs.length; i++) {
			jars[i] = ruta+fs[i].getName();
		}
		return jars;
	}
	protected String[] getLibreriasDeMarcosDeReferencia(){
		List<String> importaciones = new ArrayList();
		String ruta = rutaAbsoluta("");
		
		// Adds one jar from the componentes folder per element whose name starts with "Marco de
		// Referencia"; the utilities jar is added in every case, so this array is never empty.
		if (MarcoIngenierilArtistico.admin.existeAlgunElementoQueInicieCon("Marco de Referencia")) {
			List<Info> componentes = MarcoIngenierilArtistico.admin.getInfosDeElementosQueInicienCon("Marco de Referencia");
			for(Info infoComponente:componentes){
				importaciones.add(ruta + "componentes/"+infoComponente.jar);
			}
		}
		importaciones.add(ruta + "aia/com.aia.utilidades.jar");
		return importaciones.toArray(new String[importaciones.size()]);
	}
	String[] getLibrerias(){
		String[] libsMR = getLibreriasDeMarcosDeReferencia();
		String[] libsSWT = getLibreriasSWT();
		// Slot 0 is reserved for the Probador framework jar; reference-framework jars follow from
		// index 1 and the SWT jars after them, with i carrying on across both loops.
		String[] libs = new String[1+libsMR.length+libsSWT.length];
		
		libs[0] = rutaAbsoluta("frameworks/")+MarcoIngenierilArtistico.admin.getInfoDeElemento("Probador").jar;
		int i = 1;
		for(String libMR:libsMR){
			libs[i] = libMR;
			i++;
		}
		for(String libSWT:libsSWT){
			libs[i] = libSWT;
			i++;
		}
		return libs;
	}

	public void craerGrupoDeEspecificacionDeTextoComodin(Composite padre,String titulo){
		Composite CNombre = UI.ui.crearSeccion(padre,titulo,2,false,false,false)[1];
		CParametroComodin = UI.ui.crearCombo(CNombre,SWT.FLAT|SWT.DROP_DOWN|Dialogo.OPCION);
		CParametroComodin.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,true,false));
		// The drop-down offers the paths from getLibrerias, while the text stays editable so any
		// other path can be typed.
		CParametroComodin.setItems(getLibrerias());
		

		// Boton para buscar el archivo
		Hyperlink boton = UI.ui.crearLink(CNombre,MotorJava.idioma.getString("Buscar"),SWT.FLAT);
		boton.addListener(SWT.MouseDown,new Listener(){
			public void handleEvent(Event Event){
				
				FileDialog fd = new FileDialog(CParametroComodin.getShell(),SWT.FLAT);
				String libreria = fd.open();
				// FileDialog.open returns null when the user cancels, and then the combo keeps its
				// text.
				if(libreria!=null){
					CParametroComodin.setText(libreria);
				}
				
				
			}
		});
		
	}
	public void llenarGrupoDeTextoComodin(Composite padre,String titulo)
		{llenarGrupoDeTextoComodin(padre,titulo,null);}
	
	
	public void llenarGrupoDeTextoComodin(Composite padre,String titulo,Icono[] iconos){
		Form FTexto=UI.ui.crearFormaEncuadrada(padre,titulo);
				
		// Command options are loaded before the table is created, and the table is filled from
		// getLista right after cargarCaracteristicas has added the initial entries.
		cargarOpcionesDeComnado();
		
		tablaDeCaracterictica = crearTabla(FTexto.getBody());
		cargarCaracteristicas();
		cargarLaCaracteristicaComandable(getLista(),tablaDeCaracterictica);
		
		
		Listener listenerTexto = new Listener(){
			public void handleEvent(Event e){
				// One listener serves both buttons: the add button appends the combo text as a new
				// entry, the other source calls remplazarCaracteristicaComandable with it; either
				// way the combo is then cleared.
				if (e.widget==BAgregar) 
					agregarCaracteristicaComandable((IFirmable)armar(),getLista(),tablaDeCaracterictica,-1);
				else 
					remplazarCaracteristicaComandable((IFirmable)armar(),getLista(),tablaDeCaracterictica);
				inicializarInterface();
			}
		};
		
		BAgregar.addListener(SWT.Selection,listenerTexto);
		BRemplazar.addListener(SWT.Selection,listenerTexto);
		
		adicionarListener();

		FMensaje=ponerMensaje(padre,getMensaje(),iconos);
	
	}
}
