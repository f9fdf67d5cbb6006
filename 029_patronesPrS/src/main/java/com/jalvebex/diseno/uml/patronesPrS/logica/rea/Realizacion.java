/*
 * Builds a wizard page that collects a use-case text, an instance name and a collaboration name,
 * then turns them into a use-case realization drawn on the pizarra. desplegarRealizacion creates
 * the TCasoDeUso, TIns and TCol widgets; construirRealizacion later reads their text, so the page
 * must be shown first. construirRealizacion creates two actors, a use case and a collaboration,
 * lays them out, then joins them with two associations and one realization. Each node and arc goes
 * into both the pizarra lists and the inherited nodos/arcos lists, which are finally passed to
 * carguePatronesYLibretos. The alineacion field is shared by the toolbar radio buttons, the styled
 * text and the use-case node.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.rea;

import com.aia.logica.componentes.TrazadorRastreador;
import com.garronor.LandF;
import com.jalvebex.diseno.uml.patronesPrS.logica.Instancia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.conectores.IContenedorDeTrazadorRastreador;
import com.conectores.ITrazadorRastreador;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.fGrafico.logica.patrones.puente.ARecta;
import com.fGrafico.logica.patrones.puente.RectaSegmentada;
import com.fGrafico.logica.patrones.puente.RectaSimpleCiclica;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.prilelio.UI;
import com.uml.logica.componentes.patrones.Patron;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.Relacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeRealizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.CasoDeUso;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Colaboracion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeActor;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeCasoDeUso;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeColaboracion;
import com.uml_ee.logica.core.diagramas.DiagramaDeRealizacionDeCasos;

import fGrafico.INodo;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public abstract class Realizacion extends Instancia{
	protected int inicioEnX=50;
	protected Text TIns;/* para tener acceso 
	                       al texto desde afuera*/
	protected Text TCol;/* para tener acceso 
	                       al texto desde afuera*/
	protected StyledText TCasoDeUso;/* para tener acceso 
	                       al texto desde afuera*/
	protected int alineacion=2;
	/**
	 * Set by construirCasoRealizacion and read by construirRelaciones, so those two must run in
	 * that order.
	 */
	Nodo nodoAct;
	Nodo nodoR;
	Nodo nodoC;
	Nodo nodoArq;
	
	public Realizacion(WizardDePatrones wp) {
		super(wp);
	}
	
	@Override
	protected WizardPage getPagina() {
		return pWiz.pRea;
	}
	
	/**
	 * Turns the stored alignment code into an SWT style bit for creating the text; code 3 gives
	 * SWT.RIGHT and every other code gives SWT.CENTER.
	 */
	private int getAli(int alineacion) {
		switch(alineacion) {
			case 1: return SWT.CENTER;
			case 2: return SWT.CENTER;
			case 3: return SWT.RIGHT;
		}
		return SWT.CENTER;
	}
	/**
	 * Replaces TCasoDeUso with a new StyledText whose style joins the caller's options, the
	 * current alignment and Dialogo.OPCION.
	 */
	protected void crearTexto(Composite c,String nombre,int opciones, boolean isCreado){
		int ali=getAli(alineacion);
		TCasoDeUso=new StyledText(c,opciones|ali|Dialogo.OPCION);
		TCasoDeUso.setLayoutData(new GridData(GridData.FILL_BOTH));
		TCasoDeUso.setText(nombre);
	}
	private void crearBotonDeAlineacion(ToolBar barra,int opciones,
			int alineamiento,int alineacion,String tooltip,String ruta,
			boolean isCreado) {
		//agregar comando para la toolbar
		ToolItem botonItem=new ToolItem(barra,SWT.RADIO);
		botonItem.setImage(MarcoDeTrabajo.albumDeGUI.getImagen(ruta));
		botonItem.setToolTipText(MarcoDeTrabajo.tooltips.getString(tooltip));
		// Preselects only the button whose code matches the stored alignment, so the radio group
		// reflects the current state when built.
		if(this.alineacion==alineacion)
			botonItem.setSelection(true);		
		botonItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent se) {
				// Clicking the button that is already current does nothing; a deselection event
				// leaves the field unchanged because getSelection is false.
				if(Realizacion.this.alineacion==alineacion)return;
				Realizacion.this.alineacion=
						((ToolItem)se.widget).getSelection()?
							alineacion:Realizacion.this.alineacion;
				TCasoDeUso.setAlignment(alineamiento);
			};
		});		
	}
	/**
	 * The toolbar is built before the text, so in the grid it sits above the text area; a leading
	 * separator item comes first.
	 */
	private void crearTextoBarra(Composite c,String nombre,int opciones,
			boolean isCreado) {
		ToolBar barra = new ToolBar(c,SWT.FLAT);
		UI.ui.adaptar(barra);
		new ToolItem(barra,SWT.SEPARATOR);
		//agregar comandos a la toolbar		
		crearBotonDeAlineacion(barra,opciones,SWT.LEFT,1,"Izquierda",
				"AIA_GaleriaGrafica_GUI/comandos/izquierda.png",isCreado);
		crearBotonDeAlineacion(barra,opciones,SWT.CENTER,2,"Centrado",
				"AIA_GaleriaGrafica_GUI/comandos/centrado.png",isCreado);
		crearBotonDeAlineacion(barra,opciones,SWT.RIGHT,3,"Derecha",
				"AIA_GaleriaGrafica_GUI/comandos/derecha.png",isCreado);
		barra.setLayoutData(new GridData(SWT.END,SWT.BEGINNING,
				true,false,1,1));
		crearTexto(c,nombre,opciones,isCreado);
	}	
	protected void ponerNombreConTexto(Group GNombre,String nombre,int opciones,
			boolean isCreado){
		// With a null name no toolbar or text is created; desplegarRealizacion passes an empty
		// string so TCasoDeUso always exists before it sets its text.
		if(nombre!=null){
			GridData gd=new GridData(GridData.FILL_HORIZONTAL);
			gd.heightHint=80;
			GNombre.setLayoutData(gd);

			GridLayout gl=new GridLayout();
			gl.marginWidth=0;gl.marginHeight=0;
			gl.verticalSpacing=2;
			gl.marginBottom=5;gl.marginRight=5;
			gl.marginLeft=5;
			GNombre.setLayout(gl);
			crearTextoBarra(GNombre,nombre,opciones,isCreado);
		}	
	}
	public void desplegarRealizacion(Composite plantilla) {		
		//el contenedor general
		plantilla.setLayout(new GridLayout());
		// C_CCO is an inherited field; its two-column grid holds the groups that span both
		// columns.
		C_CCO=UI.ui.crearComposite(plantilla, SWT.FLAT);
		GridLayout gl=new GridLayout(2,false);
		gl.horizontalSpacing=3;gl.verticalSpacing=3;
		C_CCO.setLayout(gl);
		C_CCO.setLayoutData(new GridData(GridData.FILL_BOTH));
		//el nombre del caso de uso
		Group GNombre=UI.ui.crearAgrupacion(C_CCO, SWT.FLAT, 
			new GridData(SWT.FILL,SWT.FILL,true,false,2,1), 
				getClave("CasoDeUso"),1,false);
		ponerNombreConTexto(GNombre, "", SWT.MULTI
				|SWT.WRAP, true);
		//la realizacion
		Group GRelizacion=UI.ui.crearAgrupacion(C_CCO, SWT.FLAT, 
				new GridData(SWT.FILL,SWT.FILL,true,false,2,1), 
					getClave("Realizacion"),1,false);
		GridLayout grea=new GridLayout(2,true);
		grea.horizontalSpacing=3;grea.verticalSpacing=3;
		GRelizacion.setLayout(grea);
		// This color is built by hand, so it is disposed together with the group rather than left
		// to SWT.
		Color gris=new Color(null,250,250,250);
		//crear Label
		Label LRoles=new Label(GRelizacion, SWT.NONE);
		LRoles.setText(getClave("Instancia"));
		LRoles.setLayoutData(new GridData(SWT.FILL,SWT.FILL,false,
				false,1,1));
		LRoles.setBackground(gris);
		LRoles.setForeground(LandF.SWT_COLOR_DE_FUENTE_DE_FORMA);
		LRoles.setAlignment(SWT.CENTER);
		//crear Label
		Label LClases=new Label(GRelizacion, SWT.FLAT);
		LClases.setText(getClave("Colaboracion"));
		LClases.setLayoutData(new GridData(SWT.FILL,SWT.FILL,
				true,false,1,1));
		LClases.setBackground(gris);
		LClases.setForeground(LandF.SWT_COLOR_DE_FUENTE_DE_FORMA);
		LClases.setAlignment(SWT.CENTER);
		GRelizacion.addDisposeListener(e -> gris.dispose());
		//crear Texto
		TIns = UI.ui.crearTexto(GRelizacion,pWiz.pCas.caso.instancia);
		TIns.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL,true,false,1,1));
		//crear Texto
		TCol = UI.ui.crearTexto(GRelizacion,pWiz.pCas.caso.caso);
		TCol.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		// Disabled for editing, yet its text is still read when the collaboration node is built.
		TCol.setEnabled(false);
		String cas=pWiz.patrones.getNombreDelPatronEscogidoConSuCategoria();
		// Keeps the part after the first dot, so "Cat.Nombre" gives "Nombre" and the key becomes
		// "CasoDeUsoNombre"; with no dot, indexOf gives -1 and the whole string is kept.
		cas=cas.substring(cas.indexOf(".")+1);
		TCasoDeUso.setText(getClave("CasoDeUso"+cas));
		//la tabla visora
		crearTablaDeVisoresYLLamadoresAlosQuePuedeApuntarElClasificador(plantilla, 
				USABLE, DiagramaDeRealizacionDeCasos.class);
	}	
	/**
	 * Creates a node from the factory, registers it on the pizarra and in nodos, then sets its
	 * name, package and position. nombre_ocurrencia[0] is the name; [1] is read only when the
	 * classifier is a Colaboracion, so callers for other kinds may pass a single string.
	 */
	private Nodo crearClasificador(FabricaDeAArtefacto f,int px,int py,
			String... nombre_ocurrencia) {
		Nodo nodo = (Nodo)f.crear();
		pizarra.getNodos().add(nodo);
		nodos.add(nodo);
		// Keeps only the last dot segment, so "a.b.C" becomes "C"; the caller's array element is
		// overwritten in place.
		if( nombre_ocurrencia[0].contains("."))
			nombre_ocurrencia[0]=
			nombre_ocurrencia[0].substring(nombre_ocurrencia[0].lastIndexOf(".")+1);
		final AClasificador clasificador = (AClasificador)nodo.getGrafo();
		clasificador.setNombreSimple(nombre_ocurrencia[0]);
		clasificador.setPaquete(pizarra.getRutaDelPaquete());
		if(clasificador instanceof Colaboracion)
			((Colaboracion)clasificador).setOcurrencia(nombre_ocurrencia[1]);
		clasificador.setPosicionX(px);
		clasificador.setPosicionY(py);
		clasificador.setCreado(true);
		// Called statically on AClasificador, not on this classifier.
		AClasificador.setCaracteristicaIconizable(true);
		return nodo;
	}
	protected Nodo crearActor(String nombre,int px,int py) {
		return crearClasificador(new FabricaDeActor(pizarra),px,py,nombre);
	}
	protected Nodo crearCaso(String nombre,int px,int py) {
		Nodo nodo=crearClasificador(new FabricaDeCasoDeUso(pizarra),px,py,nombre);
		((CasoDeUso)nodo.getGrafo()).getNombreEnLineaDeTexto().setAlineacion(alineacion);
		return nodo;
	}
	protected Nodo crearColaboracion(int px,int py,String... nombre_ocurrencia ) {
		return crearClasificador(new FabricaDeColaboracion(pizarra), px, py, nombre_ocurrencia);
	}	
	/**
	 * The source must be set in four places: the rule adapter, the arc, the node's attached arcs
	 * and the line implementer.
	 */
	private void atarNodoFuente(Arco arco,Nodo nodoFuente){		
		((AdaptadorAtable)arco.getRegla()).setNodoFuente(nodoFuente);
		arco.setNodoFuente(nodoFuente);/*asignar el nodo origen*/
		nodoFuente.atar(arco);
		arco.getImplementadorDeRecta().setNodoFuente(nodoFuente);
	}
	private void atarNodoObjetivo(Arco arco,INodo nodoObjetivo){
		((AdaptadorAtable)arco.getRegla()).setNodoObjetivo(nodoObjetivo);
		arco.setNodoObjetivo(nodoObjetivo);/*asignar el nodo objetivo*/
		nodoObjetivo.atar(arco);
		arco.getImplementadorDeRecta().setNodoObjetivo(nodoObjetivo);
	}
	/**
	 * Builds a relation between two existing nodes, binding the source before the target. When
	 * both ends are the same node, a freely movable RectaSimpleCiclica loop is set before binding.
	 */
	protected Arco crearRelacion(FabricaDeARelacion f,Nodo nodoFuente,Nodo nodoObjetivo) {
		Relacion relacion = (Relacion) f.crear();
		relacion.setCreado(true);
		if(nodoFuente==nodoObjetivo){
			ARecta implementadorDeRecta = new RectaSimpleCiclica(relacion);
			implementadorDeRecta.setMovimientoLibre(true);	
			relacion.setImplemetadorDeRecta(implementadorDeRecta);
		}	
		atarNodoFuente(relacion, nodoFuente);
		atarNodoObjetivo(relacion, nodoObjetivo);
		// Segment points are computed only after both ends are bound, since they depend on both
		// nodes.
		if(relacion.getImplementadorDeRecta() instanceof RectaSegmentada)
			((RectaSegmentada)relacion.getImplementadorDeRecta()).hallaPuntosDeLosSegmentos();
		pizarra.getArcos().add(relacion);
		arcos.add(relacion);
		return relacion;
	}
	/**
	 * Nodes are built and the board refreshed before the relations that join them; the method
	 * always returns null.
	 */
	public Object[] construirRealizacion() {
		construirCasoRealizacion();
		pizarra.actualizarEnBuffer();
		construirRelaciones();
		pizarra.actualizarEnBuffer();
		pizarra.carguePatronesYLibretos(nodos,arcos);	
		return null;
	}	
	/**
	 * Stores the destination frame's package path and file name in a new TrazadorRastreador
	 * attached to the given element.
	 */
	private void ponerEnlace(IContenedorDeTrazadorRastreador contra,MarcoGrafico mg) {
		ITrazadorRastreador llamador=new TrazadorRastreador();
		llamador.setDirectorioDestino(mg.getRutaDelPaquete());
		llamador.setNombreDestino(mg.getNombreDeArchivo());
		contra.setTrazadorRastreador(llamador);
	}
	/**
	 * Places s just right of p: with p at x=150 and width 100 and espacio 50, s goes to x=300.
	 */
	private void distanciarEnXAncho_elSegundoConRespectoAlPrimero(
			AGrafo p,AGrafo s,int espacio){
		s.setPosicionX(p.getPosicionX()+p.getAncho()+espacio);
	}
	protected void construirCasoRealizacion(){
		nodoAct=crearActor(getClave("Cliente"),150,60);//cliente
		
		nodoC=crearCaso(TCasoDeUso.getText(),350,60);//caso de uso	
		nodoR=crearColaboracion(350, 400, TCol.getText(),TIns.getText());//clase participante
		nodoArq=crearActor(getClave("Arquitecto"),450,60);//arquitecto		
		// The use case links to the sequence diagram only when the page, its secuencia and its
		// frame all exist; likewise the collaboration links to the pattern frame below.
		if(pWiz.pSec!=null&&pWiz.pSec.secuencia!=null&&pWiz.pSec.secuencia.mg!=null)//se ata con diagrama de secuencia
			ponerEnlace((IContenedorDeTrazadorRastreador)nodoC.getGrafo(),pWiz.pSec.secuencia.mg);
		if(pWiz.pPat!=null&&pWiz.pPat.patron!=null&&pWiz.pPat.patron.mg!=null)//se ata con el patron
			ponerEnlace((IContenedorDeTrazadorRastreador)nodoR.getGrafo(), pWiz.pPat.patron.mg);
		// The spacing that follows reads each node's width, so the board is refreshed first.
		pizarra.actualizarEnBuffer();
		distanciarEnXAncho_elSegundoConRespectoAlPrimero(nodoAct.getGrafo(),
				nodoC.getGrafo(),50);//alinear para verla bien
		distanciarEnXAncho_elSegundoConRespectoAlPrimero(nodoAct.getGrafo(),
				nodoR.getGrafo(),50);//alinear para verla bien
		distanciarEnXAncho_elSegundoConRespectoAlPrimero(nodoR.getGrafo(),
				nodoArq.getGrafo(),50);//alinear para verla bien
		// Assigns a static field shared with every other user of Patron before it is passed to the
		// alignment calls.
		Patron.ESPACIO_Y_DE_JERARQUIA=80;
		Patron.alinearGrafosAlMayorCentroEnY(
				new AGrafo[]{nodoAct.getGrafo(),nodoC.getGrafo()}, 
					Patron.ESPACIO_Y_DE_JERARQUIA);
		// Places the collaboration under the use case as its only child, after the actor and case
		// were aligned on one row.
		Patron.organizarComoJerarquia(nodoC.getGrafo(), 
				new AGrafo[]{nodoR.getGrafo()});
		Patron.alinearGrafosAlMayorCentroEnY(
				new AGrafo[]{nodoR.getGrafo(),nodoArq.getGrafo()}, 
					Patron.ESPACIO_Y_DE_JERARQUIA);//alinear para verla bien
	}	
	protected void construirRelaciones(){
		//asociacion
		FabricaDeARelacion f = new FabricaDeAsociacion(false, false);
		crearRelacion(f, nodoAct, nodoC);
		crearRelacion(f, nodoR, nodoArq);
		//realizacion
		f=new FabricaDeRealizacion(false, false);
		crearRelacion(f, nodoR, nodoC);
	}
}
