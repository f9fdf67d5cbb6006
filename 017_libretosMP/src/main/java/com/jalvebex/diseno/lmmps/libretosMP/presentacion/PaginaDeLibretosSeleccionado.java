package com.jalvebex.diseno.lmmps.libretosMP.presentacion;

import com.jalvebex.diseno.lmmps.libretosMP.WizardDeLibretos;
import com.jalvebex.diseno.lmmps.libretosMP.logica.Libreto;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

/**
 * P&aacute;gina del wizard que despliega los campos del libreto escogido
 * en la p&aacute;gina anterior.
 */
public class PaginaDeLibretosSeleccionado extends WizardPage {
	/** 
	 * String que toma el nombre del patr&oacute;n establecido en la primera
	 * p&aacute;gina.
	 */
	String nombreDelPatronEscogido;
	
	/**
	 * Null until desplegarPatronEscogido runs, and null after a failed instantiation.
	 */
	Libreto libreto;
	
	public Libreto getLibreto() {
		return libreto;
	}
	
	/**
	 * Modifica el valor de la cadena en la que se almacena el nombre del patr&oacute;n
	 * escogido.
	 */
	public void setNombreDelLibretoEscogido(String nombreDelPatronEscogido){
		this.nombreDelPatronEscogido = nombreDelPatronEscogido;
	}

	/**
	 * Quita los espacios de la cadena poniendo en may&uacute;scula la letra
	 * que sigue a cada uno.
	 * 
	 * @see PaginaDeLibretosSeleccionado#sacarNombre()
	 */
	private String unirCadenasSeparadasPorEspacioDandoAdemasLaMayusculaIniciando(String cad){
		// One space is removed per call. Each space must be followed by a character, for example
		// "modelo en v" becomes "modeloEnV".
		if(cad.contains(" ")){
			int i = cad.indexOf(" ");
			cad = cad.substring(0, i) + cad.substring(i+1, i+2).toUpperCase() + cad.substring(i+2);
			return unirCadenasSeparadasPorEspacioDandoAdemasLaMayusculaIniciando(cad);
		}
		else
			return cad;			
	}
	
	/**
	 * Entrega el nombre de la clase del libreto escogido precedido por su grupo.
	 * La cadena escogida se parte en dos en el primer punto: la primera mitad
	 * identifica al grupo y la segunda al libreto, una vez puesta en
	 * may&uacute;scula su primera letra y unidas sus palabras.
	 */
	private String sacarNombre(){
		// The name must contain a dot, and at least one character must follow it. "procesos.modelo
		// en v" gives "procesos.ModeloEnV".
		String grupo = nombreDelPatronEscogido.substring(0, nombreDelPatronEscogido.indexOf("."));
		String cad = nombreDelPatronEscogido.substring(nombreDelPatronEscogido.indexOf(".")+1);
		cad = cad.substring(0, 1).toUpperCase() + cad.substring(1);
		cad = unirCadenasSeparadasPorEspacioDandoAdemasLaMayusculaIniciando(cad);
		
		return grupo + "." + cad;
	}
	
	private Libreto instanciarLibreto(){

		try {
			// The class must sit in the subpackage named by the group and have an accessible
			// no-argument constructor.
			return (Libreto)Class.forName("com.jalvebex.diseno.lmmps.libretosMP.logica.libretos" + "." + sacarNombre()).newInstance();

		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Construye la p&aacute;gina y establece su descripci&oacute;n, su mensaje
	 * y su t&iacute;tulo.
	 */
	public PaginaDeLibretosSeleccionado(String pageName) {
		super(pageName);
		setDescription(WizardDeLibretos.idioma.getString("Descripcion"));
		setMessage(WizardDeLibretos.idioma.getString("SeleccioneElLibreto"));
		setTitle(WizardDeLibretos.idioma.getString("LibretosLMMPS"));
	}

	Group plantilla;
	
	/**
	 * Crea el espacio principal de la p&aacute;gina.
	 */
	public void createControl(Composite c) {
		ScrolledComposite sc = 	new ScrolledComposite (c,SWT.H_SCROLL | SWT.V_SCROLL);

		plantilla = new Group(sc, SWT.FLAT);
		sc.setContent(plantilla);
		
		sc.setExpandHorizontal (true);
		sc.setExpandVertical (true);

		setControl(sc);
	}

	/**
	 * Libera los controles desplegados anteriormente en la plantilla.
	 */
	private void liberarAnteriorLayout(){
		// Without this, fields of the previously chosen libreto would stay next to the new ones.
		Control[] controles = plantilla.getChildren();
		
		for (int i = 0; i < controles.length; i++) {
			controles[i].dispose();
	    }
	}
	
	/**
	 * Arma los campos correspondientes al libreto escogido en la primera
	 * p&aacute;gina del wizard.
	 */
	public void desplegarPatronEscogido(){
		/*
		 * Primero que todo se remueve el layout anterior y se instancia 
		 * el nuevo...
		 */
		liberarAnteriorLayout();
		// A fresh instance on every call, so combos and nodes from an earlier choice are not
		// reused.
		libreto = instanciarLibreto();
	    if (libreto != null)
	    	libreto.desplegarLibreto(plantilla);
	    // Lays out the group again so the newly added controls get sizes and positions.
	    plantilla.layout();
	}
}
