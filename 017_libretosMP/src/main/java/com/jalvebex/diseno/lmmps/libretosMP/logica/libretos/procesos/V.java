/*
 * Builds a V-shaped process diagram from the choices made on a wizard form. desplegarLibreto
 * places one process combo and nine activity combos on the form. construirElemento later reads
 * those combos to create the process node and its nine activity nodes: five on the left arm and
 * four on the right. It then returns the board that holds them. The combos must exist before
 * construirElemento runs, because each activity is created from the combo paired with its field.
 */
package com.jalvebex.diseno.lmmps.libretosMP.logica.libretos.procesos;

import com.jalvebex.diseno.lmmps.libretosMP.WizardDeLibretos;
import com.jalvebex.diseno.lmmps.libretosMP.logica.Libreto;
import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.Proceso;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Group;

public class V extends Libreto {

	/**
	 * Each combo is filled in desplegarLibreto and read in construirElemento to create the node
	 * declared beside it; proceso is the graph held by nodoDeProceso.
	 */
	CCombo CProceso; Nodo nodoDeProceso; Proceso proceso;
	CCombo CRequerimientosDelSistema; Nodo nodoDeRequerimientosDelSistema;
	CCombo CRequerimientosDeSoftware; Nodo nodoDeRequerimientosDeSoftware;
	CCombo CDisenoPreliminar; Nodo nodoDeDisenoPreliminar;
	CCombo CDisenoDetallado; Nodo nodoDeDisenoDetallado;
	CCombo CImplementacion; Nodo nodoDeImplementacion;
	CCombo CPruebaDeComponentes; Nodo nodoDePruebaDeComponentes;
	CCombo CIntegracionDeSoftware; Nodo nodoDeIntegracionDeSoftware;
	CCombo CPruebaDeAceptacion; Nodo nodoDePruebaDeAceptacion;
	CCombo CIntegracionDeSistemas; Nodo nodoDeIntegracionDeSistemas;

	@Override
	protected Pizarra construirElemento() {
		// The process node is created only on the first call and reused afterwards, while every
		// activity node below is created again and its field overwritten on each call.
		if (nodoDeProceso == null) {
			nodoDeProceso = crearProcesoUbicandolo(CProceso,50, 20);
			proceso = (Proceso)nodoDeProceso.getGrafo();
			proceso.setColorDeRelleno(new com.garronor.Color(255,0,0));
		}
		
		Pizarra pizarra = null;
		if(nodoDeProceso != null){
			
			// Re-reading the graph here covers the reuse path, where the block above was skipped
			// and proceso must still match nodoDeProceso.
			proceso = (Proceso)nodoDeProceso.getGrafo();
			pizarra = proceso.getContenedor().getPizarra();
			/*
			 * Configurando el contenedor y el perfil del proceso.
			 */
			proceso.getContenedor().setRutaDeMarcaDeAgua("AIA_LMMPS_Libretos/vfondo.png");
			proceso.getContenedor().setMarcaDeAguaCentrada(false);
			// The container is sized 420 wide by 250 tall, which leaves room for the right arm
			// that starts near x=310.
			proceso.getContenedor().setAlto(250);
			proceso.getContenedor().setAncho(420);
			proceso.getContenedor().setVisible(true);
			
			Perfil perfil = new Perfil("", "AIA_LMMPS_Libretos/v.png", WizardDeLibretos.album.getImagen("AIA_LMMPS_Libretos/v.png"), "", "");
			perfil.getImagenDeEstereotipo(proceso);
			proceso.setPerfil(perfil);
			
		} else {
			pizarra = this.pizarra;	
		}
		
		// The process gets its script only after the container branch above has chosen which board
		// to use.
		proceso.setLibreto(crearLibreto("Libreto de V"));
		
		/*
		 * Parte izquierda de la V.
		 */
		List<Nodo> nodos = new ArrayList<Nodo>();
		// The left arm runs top to bottom: system requirements, software requirements, preliminary
		// design, detailed design, implementation, and the list keeps that order for the layout
		// call.
		nodoDeRequerimientosDelSistema = crearActividad(pizarra, CRequerimientosDelSistema);
		nodos.add(nodoDeRequerimientosDelSistema);
		ponerColorDeRellenoAlElemento(nodoDeRequerimientosDelSistema, new com.garronor.Color(200,40,40));	
		
		nodoDeRequerimientosDeSoftware = crearActividad(pizarra, CRequerimientosDeSoftware);
		nodos.add(nodoDeRequerimientosDeSoftware);
		ponerColorDeRellenoAlElemento(nodoDeRequerimientosDeSoftware, new com.garronor.Color(200,200,40));
		
		nodoDeDisenoPreliminar = crearActividad(pizarra, CDisenoPreliminar);
		nodos.add(nodoDeDisenoPreliminar);
		ponerColorDeRellenoAlElemento(nodoDeDisenoPreliminar, new com.garronor.Color(200,40,200));
		
		nodoDeDisenoDetallado = crearActividad(pizarra, CDisenoDetallado);
		nodos.add(nodoDeDisenoDetallado);
		ponerColorDeRellenoAlElemento(nodoDeDisenoDetallado, new com.garronor.Color(40,200,200));
		
		nodoDeImplementacion = crearActividad(pizarra, CImplementacion);
		nodos.add(nodoDeImplementacion);
		ponerColorDeRellenoAlElemento(nodoDeImplementacion, new com.garronor.Color(100,100,200));
		
		// When the activities live on the process container's board, both that board and this one
		// are refreshed so that each shows the new nodes.
		if(pizarra != this.pizarra){
			this.pizarra.actualizar();
		}
		pizarra.actualizar();
		
		// The returned points are kept so the right arm can be anchored to the left arm.
		List<Point> puntos = ordenenarEnLineaRecta(nodos, new Point(10, 10), new Point(100, 100), 0, 5);
		
		/*
		 * Parte derecha de la V.
		 */
		nodos = new ArrayList<Nodo>();
		// The right arm mirrors the left by level and reuses its fill colours in reverse. For
		// example, component testing takes detailed design's (40,200,200), and system integration
		// takes system requirements' (200,40,40).
		nodoDePruebaDeComponentes = crearActividad(pizarra, CPruebaDeComponentes);
		nodos.add(nodoDePruebaDeComponentes);
		ponerColorDeRellenoAlElemento(nodoDePruebaDeComponentes, new com.garronor.Color(40,200,200));
		
		nodoDeIntegracionDeSoftware = crearActividad(pizarra, CIntegracionDeSoftware);
		nodos.add(nodoDeIntegracionDeSoftware);
		ponerColorDeRellenoAlElemento(nodoDeIntegracionDeSoftware, new com.garronor.Color(200,40,200));
		
		nodoDePruebaDeAceptacion = crearActividad(pizarra, CPruebaDeAceptacion);
		nodos.add(nodoDePruebaDeAceptacion);
		ponerColorDeRellenoAlElemento(nodoDePruebaDeAceptacion, new com.garronor.Color(200,200,40));
		
		nodoDeIntegracionDeSistemas = crearActividad(pizarra, CIntegracionDeSistemas);
		nodos.add(nodoDeIntegracionDeSistemas);
		ponerColorDeRellenoAlElemento(nodoDeIntegracionDeSistemas, new com.garronor.Color(200,40,40));
		
		if(pizarra != this.pizarra){
			this.pizarra.actualizar();
		}
		pizarra.actualizar();
		
		// The third returned point, which belongs to preliminary design in the list order, anchors
		// the right arm. The returned list must therefore hold at least three points.
		Point p = puntos.get(2);
		// The right arm starts 140 px to the right of that anchor and is laid out with -5 where
		// the left arm used 5.
		ordenenarEnLineaRecta(nodos, new Point(p.x+140, p.y), new Point(310, 10), 0, -5);
		
		return pizarra;
	}
	
	@Override
	protected void construirInteracciones(Pizarra pizarraContenedora) {
	
	}

	@Override
	 public void desplegarLibreto(Group plantilla) {
		// The parent fills the form first, so the combos below are added after whatever the parent
		// places on it.
		super.desplegarLibreto(plantilla);

		// Every label and default value comes from WizardDeLibretos.idioma, so the keys used here
		// must exist in that resource.
		this.CProceso = diligenciarRolyComboConProcesos(plantilla,WizardDeLibretos.idioma.getString("proceso"),WizardDeLibretos.idioma.getString("V"));

		this.CRequerimientosDelSistema = diligenciarRolyComboConActividades(plantilla,WizardDeLibretos.idioma.getString("actividad"),WizardDeLibretos.idioma.getString("requerimientosDelSistema"));
		this.CRequerimientosDeSoftware = diligenciarRolyComboConActividades(plantilla,WizardDeLibretos.idioma.getString("actividad"),WizardDeLibretos.idioma.getString("requerimientosDeSoftware"));
		this.CDisenoPreliminar = diligenciarRolyComboConActividades(plantilla,WizardDeLibretos.idioma.getString("actividad"),WizardDeLibretos.idioma.getString("disenoPreliminar"));
		this.CDisenoDetallado = diligenciarRolyComboConActividades(plantilla,WizardDeLibretos.idioma.getString("actividad"),WizardDeLibretos.idioma.getString("disenoDetallado"));
		this.CImplementacion = diligenciarRolyComboConActividades(plantilla,WizardDeLibretos.idioma.getString("actividad"),WizardDeLibretos.idioma.getString("implementacion&depuracion"));
		this.CPruebaDeComponentes = diligenciarRolyComboConActividades(plantilla,WizardDeLibretos.idioma.getString("actividad"),WizardDeLibretos.idioma.getString("pruebaDeComponentes"));
		this.CIntegracionDeSoftware = diligenciarRolyComboConActividades(plantilla,WizardDeLibretos.idioma.getString("actividad"),WizardDeLibretos.idioma.getString("integracionDeSoftware"));
		this.CPruebaDeAceptacion = diligenciarRolyComboConActividades(plantilla,WizardDeLibretos.idioma.getString("actividad"),WizardDeLibretos.idioma.getString("pruebaDeAceptacion"));
		this.CIntegracionDeSistemas = diligenciarRolyComboConActividades(plantilla,WizardDeLibretos.idioma.getString("actividad"),WizardDeLibretos.idioma.getString("integracionDeSistemas"));
	}

}
