package com.jalvebex.diseno.lmmps.libretosMP.logica.libretos.metodologias;

import com.garronor.Color;
import com.jalvebex.Punto;
import com.jalvebex.diseno.lmmps.libretosMP.WizardDeLibretos;
import com.jalvebex.diseno.lmmps.libretosMP.logica.Libreto;
import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.patrones.puente.RectaSegmentada;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.complementarios.informacionales.objeto.Texto;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.Metodologia;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.FabricaDeRelacion;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.MRelacion;
import com.lmmps.logica.core.reglas.conexiones.interacciones.ReglaDeInteraccion;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

/**
 * Builds the XP libreto as one methodology node that holds seven text nodes joined by eleven
 * relations. desplegarLibreto fills the combos, construirElemento reads them to create the nodes,
 * and construirInteracciones reads the node fields.
 */
public class XP extends Libreto {

	 /**
	  * Combo the methodology node is created from; filled in desplegarLibreto.
	  */
	 CCombo CMetodologia;
	/**Nodo que contiene la Metodologia XP*/
	 Nodo nodoDeMetodologia;
	/**Metodologia XP*/
	 Metodologia metodologia;

	/**Combo que almacena las posibles entradas de la caja negra 'Planeacion de Liberacion'*/
	 CCombo CHistoriaDeUsuario;
	/**Nodo que representa una historia de Usuario dentro de la metodologia XP*/
	 Nodo nodoDeHistoriaDeUsuario;
	/**historia de Usuario*/
	 Texto HistoriaDeUsuario;

	/**Combo que almacena las posibles entradas de la caja negra 'Planeacion de Liberacion'*/
	 CCombo CSpikeArquitectonico;
	/**Nodo que representa un  Spike Arquitectonico*/
	 Nodo nodoDeSpikeArquitectonico;
	/**Spike Arquitectonico*/
	 Texto SpikeArquitectonico;

	/**Combo que almacena como salida del proceso 'Planeacion de Liberacion' un posible 'Spike'*/
	 CCombo CSpike;
	/**Nodo que representa un Spike*/
	 Nodo nodoDeSpike;
	/**Spike*/
	 Texto Spike;
	/**Combo que almacena al proceso 'Planeacion de Liberacion'*/
	 CCombo CPlaneacionDeLiberacion;
	/**Nodo que representa al proceso 'Planeacion de Liberacion'*/
	 Nodo nodoDePlaneacionDeLiberacion;
	/**proceso 'Planeacion de Liberacion'*/
	 Texto PlaneacionDeLiberacion;

	/**Combo que almacena al proceso 'Iteracion'*/
	 CCombo CIteracion;
	/**Nodo que  representa un proceso 'Iteracion'*/
	 Nodo nodoDeIteracion;
	/**proceso 'Iteracion'*/
	 Texto Iteracion;

	/**Combo que almacena al proceso 'Prueba de Aceptación API'*/
	 CCombo CPruebaDeAceptacion;
	/**Nodo que representa un proceso 'Prueba de Aceptación API'*/
	 Nodo nodoDePruebaDeAceptacion;
	/**proceso 'Prueba de Aceptación API'*/
	 Texto PruebaDeAceptacion;

	/**Combo que almacena las posibles salidas del proceso 'Prueba de Aceptación API'*/
	 CCombo CPequenasLiberaciones;
	/**Nodo que representa una 'Pequeña Liberacion'*/
	 Nodo nodoDePequenasLiberaciones;
	/**Posible salida: 'Pequeña Liberacion'*/
	 Texto PequenasLiberaciones;


	/**
	 * Returns the pizarra the texts are drawn on. That is the methodology container's pizarra when
	 * a methodology node exists, otherwise the inherited pizarra. A later call reuses the
	 * methodology node, but the libreto and all seven texts are created again each time.
	 */
	@Override
	protected Pizarra construirElemento(){
		//creo la Metodologia
		if(nodoDeMetodologia==null){
			// The methodology is created only once, at (50,20), from the combo filled in
			// desplegarLibreto.
			this.nodoDeMetodologia= crearMetodologiaUbicandola(CMetodologia,50,20);
			metodologia=(Metodologia)nodoDeMetodologia.getGrafo();
			// The yellow fill is applied only when the node is created here, not when an existing
			// node is reused.
			this.metodologia.setColorDeRelleno(new Color(255,255,0));
		}
		Pizarra pizarra=null;
		if(nodoDeMetodologia!=null){
			// Read again from the node, because on a later call the field may not have been set in
			// this pass.
			metodologia=(Metodologia)nodoDeMetodologia.getGrafo();
			pizarra=metodologia.getContenedor().getPizarra();
			// A 700x220 container fits texts placed up to x=610 and y=170.
			metodologia.getContenedor().setAlto(220);
			metodologia.getContenedor().setAncho(700);
			metodologia.getContenedor().setVisible(true);
			//Perfil
			Perfil perfil= new Perfil("","AIA_LMMPS_Libretos/xp.png",WizardDeLibretos.album.getImagen("AIA_LMMPS_Libretos/xp.png"),"","");
			perfil.getImagenDeEstereotipo(metodologia);
			metodologia.setPerfil(perfil);
		}
		else{
			pizarra=this.pizarra;
		}
		//Creo el Libreto
		this.metodologia.setLibreto(this.crearLibreto("Libreto de XP"));
		//Dibujo los textos Iniciales
		//1. Historia de Usuario
			this.nodoDeHistoriaDeUsuario= this.crearTextoUbicandolo(pizarra,CHistoriaDeUsuario, 10, 90);
			// Texts form two rows. The main flow runs at y=90 from x=10 to x=610, and the two
			// spike texts sit below at y=170. Each cast assumes the created node's grafo is a
			// Texto.
			this.HistoriaDeUsuario=(Texto)nodoDeHistoriaDeUsuario.getGrafo();
		//2. Spike Arquitectonico
			this.nodoDeSpikeArquitectonico= this.crearTextoUbicandolo(pizarra,CSpikeArquitectonico, 10, 170);
			this.SpikeArquitectonico=(Texto)nodoDeSpikeArquitectonico.getGrafo();
		//3. Spike
			this.nodoDeSpike= this.crearTextoUbicandolo(pizarra,CSpike, 190, 170);
			this.Spike=(Texto)nodoDeSpike.getGrafo();
		//4. Planeacion de liberacion
			this.nodoDePlaneacionDeLiberacion= this.crearTextoUbicandolo(pizarra,CPlaneacionDeLiberacion, 190, 90);
			this.PlaneacionDeLiberacion=(Texto)nodoDePlaneacionDeLiberacion.getGrafo();
		//5. Iteracion
			this.nodoDeIteracion= this.crearTextoUbicandolo(pizarra,CIteracion, 320, 90);
			this.Iteracion=(Texto)nodoDeIteracion.getGrafo();
			// Only the Iteracion text is underlined.
			this.Iteracion.setTextoSubrayado(true);
		//6. Prueba de Aceptacion API
			this.nodoDePruebaDeAceptacion= this.crearTextoUbicandolo(pizarra,CPruebaDeAceptacion, 450, 90);
			this.PruebaDeAceptacion=(Texto)nodoDePruebaDeAceptacion.getGrafo();
		//7. Pequenas Liberaciones
			this.nodoDePequenasLiberaciones= this.crearTextoUbicandolo(pizarra,CPequenasLiberaciones, 610, 90);
			this.PequenasLiberaciones=(Texto)nodoDePequenasLiberaciones.getGrafo();		
		return pizarra;
	}

	/**
	 * Needs every nodo field set by construirElemento, or the getGrafo calls fail. Each Punto is
	 * an offset inside its own text's box. For example, (ancho, alto/2) is the middle of the right
	 * edge and (0, alto/2) is the middle of the left edge.
	 */
	@Override
	protected void construirInteracciones(Pizarra pizarraContenedora){

		//1. Relacion entre historia de Usuario y Planeacion de Liberacion
		//El delegado es una fabrica de relacion que permite hacer una interaccion
		FabricaDeRelacion delegadoDeInteraccion= new FabricaDeRelacion(new ReglaDeInteraccion(),true);
		this.crearInteraccion(pizarraContenedora,delegadoDeInteraccion,this.nodoDeHistoriaDeUsuario,this.nodoDePlaneacionDeLiberacion,
				new Punto(nodoDeHistoriaDeUsuario.getGrafo().getAncho(),nodoDeHistoriaDeUsuario.getGrafo().getAlto()/2),new Punto(0,nodoDePlaneacionDeLiberacion.getGrafo().getAlto()/2),5,6,
				WizardDeLibretos.idioma.getString("requerimientos"));
		//2. Relacion entre Spike Arquitectonico y Planeacion de Liberacion
		this.crearInteraccion(pizarraContenedora,delegadoDeInteraccion,this.nodoDeSpikeArquitectonico,this.nodoDePlaneacionDeLiberacion,
				new Punto(nodoDeSpikeArquitectonico.getGrafo().getAncho(),0),new Punto(0,nodoDePlaneacionDeLiberacion.getGrafo().getAlto()),5,10,
				WizardDeLibretos.idioma.getString("requerimientos"));
		//3. Relacion entre Planeacion de Liberacion y Spike
		delegadoDeInteraccion= new FabricaDeRelacion(new ReglaDeInteraccion(),true);
		// Relations 3 and 4 join the same two texts in opposite directions. One runs 10 px in from
		// the left edges and the other runs 10 px in from Spike's right edge. Both texts sit at
		// x=190, so the two lines stay parallel and apart.
		this.crearInteraccion(pizarraContenedora,delegadoDeInteraccion,this.nodoDePlaneacionDeLiberacion,this.nodoDeSpike,
				new Punto(10,nodoDePlaneacionDeLiberacion.getGrafo().getAlto()),new Punto(10,0),6,10);
		//4. Relacion entre el Spike y la Planeacion de Liberacion
		this.crearInteraccion(pizarraContenedora,delegadoDeInteraccion,this.nodoDeSpike,this.nodoDePlaneacionDeLiberacion,
				new Punto(nodoDeSpike.getGrafo().getAncho()-10,0),new Punto(nodoDeSpike.getGrafo().getAncho()-10,nodoDePlaneacionDeLiberacion.getGrafo().getAlto()),10,6,
				WizardDeLibretos.idioma.getString("estimacion"));
		//5. Relacion entre Iteracion y Planeacion de Liberacion
		this.crearInteraccion(pizarraContenedora,delegadoDeInteraccion,this.nodoDeIteracion,this.nodoDePlaneacionDeLiberacion,
				new Punto(0,0),new Punto(nodoDePlaneacionDeLiberacion.getGrafo().getAncho(),0),6,5,
				WizardDeLibretos.idioma.getString("nuevaHistoriaDeUsuario"));
		//6. Relacion entre Planeacion de Liberacion e iteracion
		this.crearInteraccion(pizarraContenedora,delegadoDeInteraccion,this.nodoDePlaneacionDeLiberacion,this.nodoDeIteracion,
				new Punto(nodoDePlaneacionDeLiberacion.getGrafo().getAncho(),nodoDePlaneacionDeLiberacion.getGrafo().getAlto()),new Punto(0,nodoDeIteracion.getGrafo().getAlto()),5,6,
				WizardDeLibretos.idioma.getString("planDeLiberacion"));
		//7. Relacion entre Pruebas de Aceptacion API e Iteracion
		delegadoDeInteraccion= new FabricaDeRelacion("RectaSegmentada",true);
		// The casts rely on the "RectaSegmentada" factory producing an MRelacion whose implementor
		// is a RectaSegmentada. Both ends sit at the top centre of the texts.
		MRelacion arco= (MRelacion)this.crearInteraccion(pizarraContenedora,delegadoDeInteraccion,this.nodoDePruebaDeAceptacion,this.nodoDeIteracion,
				new Punto(nodoDePruebaDeAceptacion.getGrafo().getAncho()/2,0),new Punto(nodoDeIteracion.getGrafo().getAncho()/2,0),6,6,
				WizardDeLibretos.idioma.getString("defectos"));
		//Como la conexion es hacia arriba debo almoheadillar el arco segmentado
		((RectaSegmentada)arco.getImplementadorDeRecta()).correrSegmentoIntermedioAPartirDelPuntoInicial(new Punto(0,15), pizarraContenedora);		
		//8. Relacion entre Iteracion y Pruebas de Aceptacion
		delegadoDeInteraccion= new FabricaDeRelacion(new ReglaDeInteraccion(),true);
		this.crearInteraccion(pizarraContenedora,delegadoDeInteraccion,this.nodoDeIteracion,this.nodoDePruebaDeAceptacion,
				new Punto(nodoDeIteracion.getGrafo().getAncho(),nodoDeIteracion.getGrafo().getAlto()/2),new Punto(0,nodoDePruebaDeAceptacion.getGrafo().getAlto()/2),5,6,
				WizardDeLibretos.idioma.getString("ultimaVersion"));	
		//9. Relacion entre Pruebas de Aceptacion e Iteracion
		delegadoDeInteraccion= new FabricaDeRelacion("RectaSegmentada",true);
		arco= (MRelacion)this.crearInteraccion(pizarraContenedora,delegadoDeInteraccion,this.nodoDePruebaDeAceptacion,this.nodoDeIteracion,
				new Punto(nodoDePruebaDeAceptacion.getGrafo().getAncho()/2,nodoDePruebaDeAceptacion.getGrafo().getAlto()),new Punto(nodoDeIteracion.getGrafo().getAncho()/2,nodoDeIteracion.getGrafo().getAlto()),10,10,
				WizardDeLibretos.idioma.getString("siguienteIteracion"));
		//Como la conexion es por debajo debo almoheadillar el arco segmentado
		((RectaSegmentada)arco.getImplementadorDeRecta()).correrSegmentoIntermedioAPartirDelPuntoInicial(new Punto(0,-10), pizarraContenedora);		
		//10. Relacion entre Pruebas de Aceptacion y Pequeñas Liberaciones
		delegadoDeInteraccion= new FabricaDeRelacion(new ReglaDeInteraccion(),true);
		// The +5 places both ends 5 px below the vertical centre of their texts.
		this.crearInteraccion(pizarraContenedora,delegadoDeInteraccion,this.nodoDePruebaDeAceptacion,this.nodoDePequenasLiberaciones,
				new Punto(nodoDePruebaDeAceptacion.getGrafo().getAncho(),nodoDePruebaDeAceptacion.getGrafo().getAlto()/2+5),new Punto(0,nodoDePequenasLiberaciones.getGrafo().getAlto()/2+5),5,6,
				WizardDeLibretos.idioma.getString("aprobacion"));
		//11. Relacion entre la historia de Usuario y Pruebas de Aceptacion
		delegadoDeInteraccion= new FabricaDeRelacion("RectaSegmentada",true);
		// Also leaves from top edges, like relation 7. Its middle segment is shifted by 25 instead
		// of 15 so the two arcs do not run over each other.
		arco= (MRelacion)this.crearInteraccion(pizarraContenedora,delegadoDeInteraccion,this.nodoDeHistoriaDeUsuario,this.nodoDePruebaDeAceptacion,
				new Punto(nodoDeHistoriaDeUsuario.getGrafo().getAncho()/2,0),new Punto(nodoDePruebaDeAceptacion.getGrafo().getAncho()/2,0),6,6);
		//Como la conexion es hacia arriba debo almoheadillar el arco segmentado
		((RectaSegmentada)arco.getImplementadorDeRecta()).correrSegmentoIntermedioAPartirDelPuntoInicial(new Punto(0,25), pizarraContenedora);		
	}

	@Override
	public void desplegarLibreto(Group plantilla) {
		// The parent runs first. After that the combos are added in this order, each labelled with
		// a role key (entrada, salida, actividad) and a name key from WizardDeLibretos.idioma.
		super.desplegarLibreto(plantilla);
		//Metodologia
		this.CMetodologia=this.diligenciarRolyComboConMetodologias(plantilla, WizardDeLibretos.idioma.getString("metodologia"), WizardDeLibretos.idioma.getString("XP"));
		//Historia de Usuario
		this.CHistoriaDeUsuario=this.diligenciarRolyComboConTextos(plantilla, WizardDeLibretos.idioma.getString("entrada"), WizardDeLibretos.idioma.getString("historiaDeUsuario"));
		//Spike Arquitectonico
		this.CSpikeArquitectonico=this.diligenciarRolyComboConTextos(plantilla, WizardDeLibretos.idioma.getString("entrada"), WizardDeLibretos.idioma.getString("spikeArquitectonico"));
		//Spike
		this.CSpike=this.diligenciarRolyComboConTextos(plantilla, WizardDeLibretos.idioma.getString("salida"), WizardDeLibretos.idioma.getString("spike"));
		//Planeacion de Liberacion
		this.CPlaneacionDeLiberacion=this.diligenciarRolyComboConTextos(plantilla, WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("planeacionDeLiberacion"));
		//Iteracion
		this.CIteracion=this.diligenciarRolyComboConTextos(plantilla, WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("iteracion"));
		//Pruebas de Aceptacion API
		this.CPruebaDeAceptacion=this.diligenciarRolyComboConTextos(plantilla, WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("pruebasDeAceptacion"));
		//Pequenas Liberaciones
		this.CPequenasLiberaciones=this.diligenciarRolyComboConTextos(plantilla, WizardDeLibretos.idioma.getString("salida"), WizardDeLibretos.idioma.getString("pequenasLiberaciones"));

	}

}
