/*
 * Builds a Scrum template diagram from choices the user makes in a form. desplegarLibreto fills a
 * group with one labelled combo per element and keeps each combo in a field. construirElemento
 * reads those combos to create the methodology, three phases, three activities, two inputs, two
 * results and a sprint process, placing each at fixed coordinates. construirInteracciones then
 * links the nodes that construirElemento stored in fields. The calls must run in that order: any
 * node field still unset is null, and calling getGrafo on it throws a NullPointerException.
 */
package com.jalvebex.diseno.lmmps.libretosMP.logica.libretos.metodologias;

import com.garronor.Color;
import com.jalvebex.Punto;
import com.jalvebex.diseno.lmmps.libretosMP.WizardDeLibretos;
import com.jalvebex.diseno.lmmps.libretosMP.logica.Libreto;
import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.puente.RectaSegmentada;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.Metodologia;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.Proceso;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.Fase;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.FabricaDeRelacion;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.MRelacion;
import com.lmmps.logica.core.reglas.conexiones.interacciones.ReglaDeInteraccion;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Group;

/**
 * Each element is kept as a pair: a combo, assigned in desplegarLibreto, and a node, assigned in
 * construirElemento from that combo.
 */
public class Scrum extends Libreto {
	
	CCombo CMetodologia;
	/**
	 * Created only on the first construirElemento call while it is still null; later calls reuse
	 * it.
	 */
	Nodo nodoDeMetodologia;
	/**
	 * Cached typed view of nodoDeMetodologia's graph, read again from the node on every build.
	 */
	Metodologia metodologia;
	
	CCombo CProcesoSprint;
	Nodo nodoDeProcesoSprint;
	Proceso procesoSprint;
	
	CCombo CPreJuego; 
	Nodo nodoDePreJuego;

	CCombo CInJuego; 
	Nodo nodoDeInJuego;

	CCombo CPosJuego; 
	Nodo nodoDePosJuego;
	
	CCombo CActividadesDePlaneacion;
	Nodo nodoDePlaneacion;
	
	CCombo CActividadesDeArquitectura;
	Nodo nodoDeArquitectura;
	
	CCombo CActividadesDeIntegracion;
	Nodo nodoDeIntegracion;
	
	CCombo CRetrazoDeProducto;
	Nodo nodoDeRetrazoDeProducto;
	
	CCombo CRetrazoDeSprint;
	Nodo nodoDeRetrazoDeSprint;
	
	CCombo CProductoFinal;
	Nodo nodoDeProductoFinal;
	
	CCombo CLiberacionIntermedia;
	/**
	 * Node for the intermediate release result; it is the target of one relation drawn from the
	 * sprint process.
	 */
	Nodo nodoDeLiberacionIntermedial;
	
	@Override
	protected Pizarra construirElemento() {
		// The red fill is applied only when the node is created here, so a rebuild keeps the
		// existing node and its current color.
		if(nodoDeMetodologia == null){
			nodoDeMetodologia = crearMetodologiaUbicandola(CMetodologia, 50, 20);
			// Casting through Object lets the code compile whatever getGrafo's declared type is;
			// at run time it still throws ClassCastException if the graph is not a Metodologia.
			metodologia = (Metodologia)(Object)nodoDeMetodologia.getGrafo();
			metodologia.setColorDeRelleno(new Color(255, 0, 0));
			
		}

		Pizarra pizarra = null;
		
		// If no methodology node exists, the else branch falls back to the inherited board, and
		// later placement goes there.
		if(nodoDeMetodologia != null){
			metodologia = (Metodologia)(Object)nodoDeMetodologia.getGrafo();
			
			pizarra = metodologia.getContenedor().getPizarra();
			
			// The container is fixed at 650 by 345; the last division below sits at x = 8 * 80 =
			// 640, just inside that width.
			metodologia.getContenedor().setAncho(650);
			metodologia.getContenedor().setAlto(345);
			metodologia.getContenedor().setVisible(true);
			
			 
			/*para fijar la imagen*/
			Perfil perfil = new Perfil("", "AIA_LMMPS_Libretos/scrum.png", WizardDeLibretos.album.getImagen("AIA_LMMPS_Libretos/scrum.png"), "", "");
			// The profile image is resolved against the methodology before the profile is attached
			// to it.
			perfil.getImagenDeEstereotipo(metodologia);
			metodologia.setPerfil(perfil);
		}else{
			pizarra = this.pizarra;
		}
		
		 

		
		// Division x positions are multiples of this spacing: 70 (80 - 10), 160, 240, and so on up
		// to 640. The same value later places the activities and artifacts.
		int espacionEntreDivisiones = 80;
		//Dibuja las divisiones del ciclo de vida.
		
		if(nodoDeMetodologia != null){
			// Eight lifecycle divisions, each labelled from the language bundle, replace the
			// container's division list in one call.
			List<Nodo> nodosDeDivisiones = new ArrayList<Nodo>();
			nodosDeDivisiones.add( crearDivision(WizardDeLibretos.idioma.getString("creacionDelConcepto"), 1,  
				 espacionEntreDivisiones - 10, true, true));
			
			nodosDeDivisiones.add( crearDivision(WizardDeLibretos.idioma.getString("especificacionDeRequerimientos"), 1,  
					2 * espacionEntreDivisiones, true, true));
			
			nodosDeDivisiones.add( crearDivision(WizardDeLibretos.idioma.getString("diseno"), 1,  
					3 * espacionEntreDivisiones, true, true));
			
			nodosDeDivisiones.add( crearDivision(WizardDeLibretos.idioma.getString("codigo"), 1,  
					4 * espacionEntreDivisiones, true, true));
			
			nodosDeDivisiones.add( crearDivision(WizardDeLibretos.idioma.getString("pruebaUnitaria"), 1,  
					5 * espacionEntreDivisiones, true, true));
			
			nodosDeDivisiones.add( crearDivision(WizardDeLibretos.idioma.getString("pruebaDeIntegracion"), 1,  
					6 * espacionEntreDivisiones, true, true));
			
			nodosDeDivisiones.add( crearDivision(WizardDeLibretos.idioma.getString("pruebaDeSistema"), 1,  
					7 * espacionEntreDivisiones, true, true));
			
			nodosDeDivisiones.add( crearDivision(WizardDeLibretos.idioma.getString("pruebaDeAceptacion"), 1,  
					8 * espacionEntreDivisiones, true, true));
			
			metodologia.getContenedor().setNodosDeDivisiones(nodosDeDivisiones, false);
		}
	

		// Starting x for the phase row; it is set to 30 just before the phases are lined up.
		int inicioEnX = 0;
		//diligenciando el nombre del Libreto al Scrum
		metodologia.setLibreto(crearLibreto("Libreto de Scrum"));
		
		//Crear y Ubicar los nodos de Fase
		List<Nodo> nodos = new ArrayList<Nodo>();

		//Pre-juego
		nodoDePreJuego = crearFase(pizarra, CPreJuego);
		((Fase)nodoDePreJuego.getGrafo()).setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/faseScrum.png");	
		// Each phase is created from its combo and drawn with the same phase image.
		nodos.add(nodoDePreJuego);
		
		//In-juego
		nodoDeInJuego = crearFase(pizarra, CInJuego);
		((Fase)nodoDeInJuego.getGrafo()).setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/faseScrum.png");	
		nodos.add(nodoDeInJuego);
		
		//Pos-juego
		nodoDePosJuego = crearFase(pizarra, CPosJuego);
		((Fase)nodoDePosJuego.getGrafo()).setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/faseScrum.png");	
		nodos.add(nodoDePosJuego);

		inicioEnX = 30;
		
		// Both boards are refreshed before the phases are lined up.
		this.pizarra.actualizar();
		// The local board can be the methodology container's board, which need not be
		// this.pizarra.
		pizarra.actualizar();
		
		// At this point the list holds only the three phases, so only they are spread along the
		// line from (30,60) to (230,60) with a gap of 20.
		ordenenarEnLineaRecta(nodos, new Point(inicioEnX,60), new Point(inicioEnX+200,60),
				20, 0);
		
		//Actividades de Planeación
		nodoDePlaneacion = crearActividadUbicandola(pizarra, CActividadesDePlaneacion, espacionEntreDivisiones - 30, 100);
		nodos.add(nodoDePlaneacion);
		
		//Actividades de arquitectura
		nodoDeArquitectura = crearActividadUbicandola(pizarra, CActividadesDeArquitectura,  espacionEntreDivisiones + 50, 300);
		nodos.add(nodoDeArquitectura);
		
		//Actividades de integración
		nodoDeIntegracion = crearActividadUbicandola(pizarra, CActividadesDeIntegracion,  (int)(6.4 * espacionEntreDivisiones), 190);
		nodos.add(nodoDeIntegracion);
		

		//Crear, diligenciar contrato y ubicar artefactos (Retrazo de Producto, Retrazo de Sprint)
		nodoDeRetrazoDeProducto = crearInsumoUbicandolo(pizarra, CRetrazoDeProducto, 
						(int)(1.2 * espacionEntreDivisiones), 160);
		
		nodoDeRetrazoDeSprint = crearInsumoUbicandolo(pizarra, CRetrazoDeSprint, 
				(int)(2.3 * espacionEntreDivisiones), 100);
		
		// Final product at (512,110), directly above integration at x 512; intermediate release at
		// ((int)(5.5*80)=440,280).
		nodoDeProductoFinal = crearResultadoUbicandolo(pizarra, CProductoFinal, (int)( 6.4 * espacionEntreDivisiones),
				110);
		
		nodoDeLiberacionIntermedial = crearResultadoUbicandolo(pizarra, CLiberacionIntermedia, 
						(int) (5.5 * espacionEntreDivisiones), 280);
		
		
		// The spacing is cut to 50 for the sprint process. This must come after every position
		// above that is derived from 80, or those nodes would shift.
		espacionEntreDivisiones = 50;
		//Crear y ubicar el nodo para el proceso interno 
		nodoDeProcesoSprint = crearProcesoUbicandolo(pizarra, CProcesoSprint, 
				(int) (5 * espacionEntreDivisiones), 190);
		// The process must be created before its container can be sized: with spacing 50 it sits
		// at (250,190) and is (int)(4.5*50)=225 wide and 50 tall.
		procesoSprint = (Proceso)(Object)nodoDeProcesoSprint.getGrafo();
		
		procesoSprint.getContenedor().setAncho((int)(4.5 * espacionEntreDivisiones));
		procesoSprint.getContenedor().setAlto(50);
		procesoSprint.getContenedor().setVisible(true);
		procesoSprint.setRepresentacion(2);
		// Four inner divisions at x 50, 100, 150 and 200 fit inside the 225-wide process
		// container.
		List<Nodo> nodosDeDivisiones = new ArrayList<Nodo>();
		nodosDeDivisiones.add( crearDivision(WizardDeLibretos.idioma.getString("analisisYdiseno"), 1,  
			 espacionEntreDivisiones, true, true));
		
		nodosDeDivisiones.add( crearDivision(WizardDeLibretos.idioma.getString("codificacion"), 1,  
				2 * espacionEntreDivisiones, true, true));
		
		nodosDeDivisiones.add( crearDivision(WizardDeLibretos.idioma.getString("prueba"), 1,  
				3 * espacionEntreDivisiones, true, true));
		
		nodosDeDivisiones.add( crearDivision(WizardDeLibretos.idioma.getString("entrega"), 1,  
				4 * espacionEntreDivisiones, true, true));
		
		procesoSprint.getContenedor().setNodosDeDivisiones(nodosDeDivisiones, false);
		
		// The caller receives the methodology container's board, or the inherited board when no
		// methodology node exists.
		return pizarra;
	}

	/**
	 * Anchor points are offsets within each node's size: (0.5*width, height) is bottom centre,
	 * (0.5*width, 0) is top centre, (0, height/2) is left middle. Every node field used here must
	 * already have been set by construirElemento.
	 */
	@Override
	protected void construirInteracciones(Pizarra pizarraContenedora) {
		//Construir interacciones.
		//Relación de planeación a retrazo de producto.
		FabricaDeRelacion f = new FabricaDeRelacion(new ReglaDeInteraccion(), true);
		crearInteraccion(pizarraContenedora, f, nodoDePlaneacion, nodoDeRetrazoDeProducto,
				new Punto( (int)(0.5 * nodoDePlaneacion.getGrafo().getAncho()), nodoDePlaneacion.getGrafo().getAlto()) ,
				 new Punto( (int)(0.5 * nodoDeRetrazoDeProducto.getGrafo().getAncho()) , 0), 5, 10);
				
		//Relación de retrazo de producto a Proceso
		crearInteraccion(pizarraContenedora, f, nodoDeRetrazoDeProducto, nodoDeProcesoSprint,
				new Punto( (int)(0.9 * nodoDeRetrazoDeProducto.getGrafo().getAncho()), 
						nodoDeRetrazoDeProducto.getGrafo().getAlto()) ,
				 new Punto( 0 , nodoDeProcesoSprint.getGrafo().getAlto() / 2), 5, 10);
					
		//Relación de retrazo de producto a retrazo de Sprint
		crearInteraccion(pizarraContenedora, f, nodoDeRetrazoDeProducto, nodoDeRetrazoDeSprint,
				new Punto( (int)(0.9 * nodoDeRetrazoDeProducto.getGrafo().getAncho()), 0) ,
				new Punto( 0 , nodoDeRetrazoDeSprint.getGrafo().getAlto() / 2), 9, 10);
		
		//Relación de retrazo de Sprint a proceso Sprint
		crearInteraccion(pizarraContenedora, f, nodoDeRetrazoDeSprint, nodoDeProcesoSprint,
				new Punto( (int)(0.5 * nodoDeRetrazoDeSprint.getGrafo().getAncho()),
						nodoDeRetrazoDeSprint.getGrafo().getAlto()) ,
				new Punto( (int)(0.1 * nodoDeProcesoSprint.getGrafo().getAncho()) , 0), 5, 10);
		
		//Relación de arquitectura a proceso Sprint
		crearInteraccion(pizarraContenedora, f, nodoDeArquitectura, nodoDeProcesoSprint,
				new Punto( (int)(0.9 * nodoDeArquitectura.getGrafo().getAncho()), 0) ,
				 new Punto( (int)(0.1 * nodoDeProcesoSprint.getGrafo().getAncho()) ,
						 nodoDeProcesoSprint.getGrafo().getAlto()), 9, 6);
		
		//Relación de proceso sprint a integración
		crearInteraccion(pizarraContenedora, f, nodoDeProcesoSprint, nodoDeIntegracion,
				new Punto( nodoDeProcesoSprint.getGrafo().getAncho(),
						nodoDeProcesoSprint.getGrafo().getAlto() / 2) ,
				 new Punto(0, nodoDeIntegracion.getGrafo().getAlto()/ 2 ), 9, 6);
		
		//Relación de proceso sprint a liberación intermedia
		crearInteraccion(pizarraContenedora, f, nodoDeProcesoSprint, nodoDeLiberacionIntermedial,
				new Punto( nodoDeProcesoSprint.getGrafo().getAncho() , nodoDeProcesoSprint.getGrafo().getAlto()/ 2) ,
				 new Punto(nodoDeLiberacionIntermedial.getGrafo().getAncho() / 2, 0), 9, 6);
		
				//Relación de integración a producto final
		crearInteraccion(pizarraContenedora, f, nodoDeIntegracion, nodoDeProductoFinal,
				new Punto( nodoDeIntegracion.getGrafo().getAncho() / 2, 0) ,
				 new Punto(nodoDeProductoFinal.getGrafo().getAncho() / 2,
						 nodoDeProductoFinal.getGrafo().getAlto()), 9, 5);
				
		// The factory is switched so that the two remaining links are made as segmented lines,
		// whose line implementation is cast to RectaSegmentada below.
		f = new FabricaDeRelacion("RectaSegmentada", true);
		
		//Relación de proceso sprint a retrazo producto
		Arco arco8 = (MRelacion)crearInteraccion(pizarraContenedora, f, nodoDeProcesoSprint, nodoDeRetrazoDeProducto,
				new Punto( (int)(0.75 * nodoDeProcesoSprint.getGrafo().getAncho()), 0) ,
				 new Punto(nodoDeRetrazoDeProducto.getGrafo().getAncho() , nodoDeRetrazoDeProducto.getGrafo().getAlto()/  2), 5, 10);
		
		((RectaSegmentada)(Object)arco8.getImplementadorDeRecta()).correrSegmentoIntermedioAPartirDelPuntoInicial(new Punto(0,0), pizarra );
		
		//Relación de planeación a arquitectura
		arco8 = (MRelacion)crearInteraccion(pizarraContenedora, f, nodoDePlaneacion, nodoDeArquitectura,
				new Punto( (int)(0.1 * nodoDePlaneacion.getGrafo().getAncho()), nodoDePlaneacion.getGrafo().getAlto()) ,
				 new Punto(0 , nodoDeArquitectura.getGrafo().getAlto()/  2), 6, 10);
		((RectaSegmentada)(Object)arco8.getImplementadorDeRecta()).correrSegmentoIntermedioAPartirDelPuntoInicial(new Punto(0,0), pizarra );

		
	}
	
	
	/**
	 * El diseñador debe colocar en el grupo tomado como parámetro los elementos necesarios para la especificación
	 * de las características de la construcción del elemento cuya construcción está bajo la responsabilidad
	 * de la implementación de este método.
	 */
	@Override
	public void desplegarLibreto(Group plantilla){
		// The base class fills the group first, and the combos below are then added after its
		// content.
		super.desplegarLibreto(plantilla);
		
			// Each call takes a role label and an element name from the language bundle and
			// returns the combo stored in the field that construirElemento reads. The helper used
			// matches the element kind: methodology, phase, activity, process, input or result.
			CMetodologia = diligenciarRolyComboConMetodologias(plantilla,
					WizardDeLibretos.idioma.getString("metodologia"), WizardDeLibretos.idioma.getString("Scrum"));
			
			CPreJuego = diligenciarRolyComboConFases(plantilla,
					WizardDeLibretos.idioma.getString("fase"), WizardDeLibretos.idioma.getString("preJuego"));
			
			CInJuego = diligenciarRolyComboConFases(plantilla,
					WizardDeLibretos.idioma.getString("fase"), WizardDeLibretos.idioma.getString("inJuego"));
			
			CPosJuego = diligenciarRolyComboConFases(plantilla,
					WizardDeLibretos.idioma.getString("fase"), WizardDeLibretos.idioma.getString("posJuego"));
			
			CActividadesDePlaneacion = diligenciarRolyComboConActividades(plantilla,
					WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("planeacion"));
			
			CActividadesDeArquitectura = diligenciarRolyComboConActividades(plantilla,
					WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("arquitectura"));
			
			CActividadesDeIntegracion = diligenciarRolyComboConActividades(plantilla,
					WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("integracion"));
			
			// The sprint process combo feeds crearProcesoUbicandolo, whose node is the hub of most
			// relations in construirInteracciones.
			CProcesoSprint = diligenciarRolyComboConProcesos(plantilla,
					WizardDeLibretos.idioma.getString("proceso"), WizardDeLibretos.idioma.getString("sprint"));
			
			// The two backlog inputs share the "entrada" label and differ only by element name.
			CRetrazoDeProducto = diligenciarRolyComboConInsumos(plantilla,
					WizardDeLibretos.idioma.getString("entrada"), WizardDeLibretos.idioma.getString("retrazoDeProducto"));
			
			CRetrazoDeSprint = diligenciarRolyComboConInsumos(plantilla,
					WizardDeLibretos.idioma.getString("entrada"), WizardDeLibretos.idioma.getString("retrazoDeSprint"));
			
			// The two outputs share the "salida" label, and each becomes a result node that
			// receives one incoming relation.
			CProductoFinal = diligenciarRolyComboConResultados(plantilla,
					WizardDeLibretos.idioma.getString("salida"), WizardDeLibretos.idioma.getString("productoFinal"));
			
			CLiberacionIntermedia = diligenciarRolyComboConResultados(plantilla,
					WizardDeLibretos.idioma.getString("salida"), WizardDeLibretos.idioma.getString("liberacionIntermedia"));
			
	}
}
