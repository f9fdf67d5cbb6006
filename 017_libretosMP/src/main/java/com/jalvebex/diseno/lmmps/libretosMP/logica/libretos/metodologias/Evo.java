/*
 * Builds the Evo script diagram: a methodology container holding eight coloured activity nodes,
 * plus the arcs that link them. desplegarLibreto creates one combo per element. construirElemento
 * reads those combos to create the methodology once and the activities on its board.
 * construirInteracciones then connects the activity nodes that construirElemento stored in fields.
 * Because each step reads fields set by the one before, the three must run in that order. The
 * first three activities are lined up by the inherited arrangement, and the other five sit at
 * fixed offsets from the third to form a loop.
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
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.FabricaDeRelacion;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Group;

public class Evo extends Libreto {

	/**
	 * Combo chosen in the wizard for the methodology, the node built from it, and that node's
	 * graph cast to Metodologia. The node stays set between calls, so the methodology is built
	 * only once per instance.
	 */
	CCombo CMetodologia;
	Nodo nodoDeMetodlogia;
	Metodologia metodologia;

	/**
	 * Each activity pairs a combo filled in desplegarLibreto with a node that construirElemento
	 * assigns and construirInteracciones reads.
	 */
	CCombo CConceptoDeSoftware;
	Nodo nodoDeConceptoDeSoftware;
	CCombo CAnalisisPreliminarDeRequerimientos;
	Nodo nodoDeAnalisisPreliminarDeRequerimientos;
	CCombo CDisenoDeArquitecturaYCore;
	Nodo nodoDeDisenoDeArquitecturaYCore;
	CCombo CDesarrollarUnaVersion;
	Nodo nodoDeDesarrollarUnaVersion;
	CCombo CEntregarLaVersion;
	Nodo nodoDeEntregarLaVerison;
	CCombo CElicitarFeedbackDelCliente;
	Nodo nodoDeElicitarFeedbackDelCliente;
	CCombo CIncorporarFeedbackDelCliente;
	Nodo nodoDeIncorporarFeedbackDelCliente;
	CCombo CEntregarLaVersionFinal;
	Nodo nodoDeEntregarLaVersionFina;

	/**
	 * Creates the methodology on first use and all eight activities on every call, then colours
	 * and places them. It then sizes the methodology's container to enclose them and returns the
	 * board they were drawn on.
	 */
	@Override
	protected Pizarra construirElemento() {
		// Only the first call builds the methodology node, at (50, 20) from the chosen combo item,
		// so the red fill is set once.
		if (nodoDeMetodlogia == null) {
			nodoDeMetodlogia = crearMetodologiaUbicandola(CMetodologia, 50, 20);
			metodologia = (Metodologia) nodoDeMetodlogia.getGrafo();
			metodologia.setColorDeRelleno(new Color(255, 0, 0));

		}
		Pizarra pizarra = null;
		// The board comes from the methodology's container, which also gets the Evo icon as its
		// stereotype profile. The fallback to the inherited board runs only if the node is still
		// null after creation.
		if (nodoDeMetodlogia != null) {
			metodologia = (Metodologia) nodoDeMetodlogia.getGrafo();

			pizarra = metodologia.getContenedor().getPizarra();
			metodologia.getContenedor().setVisible(true);

			String nombreIcono = "AIA_LMMPS_Libretos/evo.png";
			Perfil perfil = new com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil("",
					"AIA_LMMPS_Libretos/evo.png", WizardDeLibretos.album.getImagen(nombreIcono), "", "");
			perfil.getImagenDeEstereotipo(metodologia);

			metodologia.setPerfil(perfil);
		} else {
			pizarra = this.pizarra;
		}
		// Attaches a new script named for Evo to the methodology on every call.
		metodologia.setLibreto(crearLibreto("Libreto de Evo"));
		List<Nodo> nodos = new ArrayList<Nodo>();

		// Only the first three activities go into nodos for the inherited straight-line
		// arrangement; the other five are placed by hand below.
		nodoDeConceptoDeSoftware = crearActividad(pizarra, CConceptoDeSoftware);
		nodos.add(nodoDeConceptoDeSoftware);
		ponerColorDeRellenoAlElemento(nodoDeConceptoDeSoftware, new Color(200, 40, 40));
		nodoDeAnalisisPreliminarDeRequerimientos = crearActividad(pizarra, CAnalisisPreliminarDeRequerimientos);
		nodos.add(nodoDeAnalisisPreliminarDeRequerimientos);
		ponerColorDeRellenoAlElemento(nodoDeAnalisisPreliminarDeRequerimientos, new Color(200, 200, 40));
		nodoDeDisenoDeArquitecturaYCore = crearActividad(pizarra, CDisenoDeArquitecturaYCore);
		nodos.add(nodoDeDisenoDeArquitecturaYCore);
		ponerColorDeRellenoAlElemento(nodoDeDisenoDeArquitecturaYCore, new Color(200, 40, 200));

		// When the methodology's board differs from the inherited one, both are refreshed before
		// the nodes are arranged.
		if (pizarra != this.pizarra) {
			this.pizarra.actualizar();
		}
		pizarra.actualizar();
		// Lines the three nodes up from (10, 10) toward (200, 200) with the arguments 0 and 20 and
		// keeps the returned points. get(2) needs at least three entries, otherwise List throws
		// IndexOutOfBoundsException.
		List<Point> puntos = ordenenarEnLineaRecta(nodos, new Point(10, 10), new Point(200, 200), 0, 20);

		Point p = puntos.get(2);
		// The loop activities sit at fixed offsets from p. If p is (150, 150), Desarrollar lands
		// at (250, 150), Entregar at (350, 200), Elicitar at (250, 270), Incorporar at (150, 200)
		// and the final delivery at (400, 90).
		nodoDeDesarrollarUnaVersion = crearActividadUbicandola(pizarra, CDesarrollarUnaVersion, p.x + 100, p.y);
		ponerColorDeRellenoAlElemento(nodoDeDesarrollarUnaVersion, new Color(40, 200, 200));
		nodoDeEntregarLaVerison = crearActividadUbicandola(pizarra, CEntregarLaVersion, p.x + 200, p.y + 50);
		ponerColorDeRellenoAlElemento(nodoDeEntregarLaVerison, new Color(40, 200, 200));
		nodoDeElicitarFeedbackDelCliente = crearActividadUbicandola(pizarra, CElicitarFeedbackDelCliente, p.x + 100, p.y + 120);
		ponerColorDeRellenoAlElemento(nodoDeElicitarFeedbackDelCliente, new Color(40, 200, 200));
		nodoDeIncorporarFeedbackDelCliente = crearActividadUbicandola(pizarra, CIncorporarFeedbackDelCliente, p.x, p.y + 50);
		ponerColorDeRellenoAlElemento(nodoDeIncorporarFeedbackDelCliente, new Color(40, 200, 200));
		nodoDeEntregarLaVersionFina = crearActividadUbicandola(pizarra, CEntregarLaVersionFinal, p.x + 250, p.y - 60);
		ponerColorDeRellenoAlElemento(nodoDeEntregarLaVersionFina, new Color(100, 100, 200));

		// Both boards are refreshed again before node positions and sizes are read for the
		// container size.
		if (pizarra != this.pizarra) {
			this.pizarra.actualizar();
		}
		pizarra.actualizar();

		// The final delivery has the largest x offset (+250) and Elicitar the largest y offset
		// (+120), so their far edges plus a margin of 10 give the container's size, as long as no
		// other node extends past them. For example, a final node at x 400 and 80 wide gives a
		// width of 490.
		int x = nodoDeEntregarLaVersionFina.getGrafo().getPosicionX() + nodoDeEntregarLaVersionFina.getGrafo().getAncho() + 10;
		int y = nodoDeElicitarFeedbackDelCliente.getGrafo().getPosicionY() + nodoDeElicitarFeedbackDelCliente.getGrafo().getAlto() + 10;
		metodologia.getContenedor().setAncho(x);
		metodologia.getContenedor().setAlto(y);
		return pizarra;
	}

	/**
	 * Connects the activity nodes built by construirElemento, so those fields must be set first.
	 * Anchor points are in each node's own coordinates: (ancho/2, alto) is the middle of the
	 * bottom edge and (0, alto/2) the middle of the left edge. The two trailing integers are
	 * passed through unchanged.
	 */
	@Override
	protected void construirInteracciones(Pizarra pizarraContenedora) {
		// The casts to RectaSegmentada after each arc assume this factory gives arcs a segmented
		// line implementer, so they depend on this type name.
		FabricaDeRelacion f = new FabricaDeRelacion("RectaSegmentada", true);

		// First pair of arcs: from Concepto's bottom middle to Análisis's left middle, and back
		// from Análisis's top middle to Concepto's right middle, so the two directions attach at
		// different edges.
		Arco arco = crearInteraccion(pizarraContenedora,
									f,
									nodoDeConceptoDeSoftware,
									nodoDeAnalisisPreliminarDeRequerimientos,
									new Punto((nodoDeConceptoDeSoftware.getGrafo().getAncho() / 2),(nodoDeConceptoDeSoftware.getGrafo().getAlto())),
									new Punto(0,(nodoDeAnalisisPreliminarDeRequerimientos.getGrafo().getAlto() / 2)),
									5,6);
		// RUTINA QUE CORRE EL SEGMENTO INTERMEDIO DE LA RECTA.
		((RectaSegmentada)arco.getImplementadorDeRecta()).correrSegmentoIntermedioAPartirDelPuntoInicial
					(
							new Punto(0,0),
							pizarra
					);
		arco = crearInteraccion(pizarraContenedora,
				f,
				nodoDeAnalisisPreliminarDeRequerimientos,
				nodoDeConceptoDeSoftware,
				new Punto((nodoDeAnalisisPreliminarDeRequerimientos.getGrafo().getAncho() / 2),0),
				new Punto(nodoDeConceptoDeSoftware.getGrafo().getAncho(),(nodoDeConceptoDeSoftware.getGrafo().getAlto() / 2)),
				9,5);
		// RUTINA QUE CORRE EL SEGMENTO INTERMEDIO DE LA RECTA.
		((RectaSegmentada)arco.getImplementadorDeRecta()).correrSegmentoIntermedioAPartirDelPuntoInicial
					(
							new Punto(0,0),
							pizarra
					);
		
		// The same forward-and-back pattern links Análisis and Diseño.
		arco = crearInteraccion(pizarraContenedora,
				f,
				nodoDeAnalisisPreliminarDeRequerimientos,
				nodoDeDisenoDeArquitecturaYCore,
				new Punto((nodoDeAnalisisPreliminarDeRequerimientos.getGrafo().getAncho() / 2),(nodoDeAnalisisPreliminarDeRequerimientos.getGrafo().getAlto())),
				new Punto(0,(nodoDeDisenoDeArquitecturaYCore.getGrafo().getAlto() / 2)),
				5,6);
		// RUTINA QUE CORRE EL SEGMENTO INTERMEDIO DE LA RECTA.
		((RectaSegmentada)arco.getImplementadorDeRecta()).correrSegmentoIntermedioAPartirDelPuntoInicial
					(
							new Punto(0,0),
							pizarra
					);
		
		arco = crearInteraccion(pizarraContenedora,
				f,
				nodoDeDisenoDeArquitecturaYCore,
				nodoDeAnalisisPreliminarDeRequerimientos,
				new Punto((nodoDeDisenoDeArquitecturaYCore.getGrafo().getAncho() / 2),0),
				new Punto(nodoDeAnalisisPreliminarDeRequerimientos.getGrafo().getAncho(),(nodoDeAnalisisPreliminarDeRequerimientos.getGrafo().getAlto() / 2)),
				9,5);
		// RUTINA QUE CORRE EL SEGMENTO INTERMEDIO DE LA RECTA.
		((RectaSegmentada)arco.getImplementadorDeRecta()).correrSegmentoIntermedioAPartirDelPuntoInicial
					(
							new Punto(0,0),
							pizarra
					);



		// From Diseño's right middle to Desarrollar's top middle, leading out of the lined-up part
		// into the loop.
		arco = crearInteraccion(pizarraContenedora,
				f,
				nodoDeDisenoDeArquitecturaYCore,
				nodoDeDesarrollarUnaVersion,
				new Punto(nodoDeDisenoDeArquitecturaYCore.getGrafo().getAncho(),(nodoDeDisenoDeArquitecturaYCore.getGrafo().getAlto() / 2)),
				new Punto((nodoDeDesarrollarUnaVersion.getGrafo().getAncho() / 2),0),
				5,9);
		// RUTINA QUE CORRE EL SEGMENTO INTERMEDIO DE LA RECTA.
		((RectaSegmentada)arco.getImplementadorDeRecta()).correrSegmentoIntermedioAPartirDelPuntoInicial
					(
							new Punto(0,0),
							pizarra
					);

		// These arcs run Desarrollar to Entregar to Elicitar to Incorporar. Each anchor is on the
		// edge that faces the neighbour placed by the offsets in construirElemento.
		arco = crearInteraccion(pizarraContenedora,
				f,
				nodoDeDesarrollarUnaVersion,
				nodoDeEntregarLaVerison,
				new Punto(nodoDeDesarrollarUnaVersion.getGrafo().getAncho(),(nodoDeDesarrollarUnaVersion.getGrafo().getAlto() / 2)),
				new Punto((nodoDeEntregarLaVerison.getGrafo().getAncho() / 2),0),
				5,9);
		// RUTINA QUE CORRE EL SEGMENTO INTERMEDIO DE LA RECTA.
		((RectaSegmentada)arco.getImplementadorDeRecta()).correrSegmentoIntermedioAPartirDelPuntoInicial
					(
							new Punto(0,0),
							pizarra
					);

		arco = crearInteraccion(pizarraContenedora,
				f,
				nodoDeEntregarLaVerison,
				nodoDeElicitarFeedbackDelCliente,
				new Punto((nodoDeEntregarLaVerison.getGrafo().getAncho() / 2),nodoDeEntregarLaVerison.getGrafo().getAlto()),
				new Punto(nodoDeElicitarFeedbackDelCliente.getGrafo().getAncho(),(nodoDeElicitarFeedbackDelCliente.getGrafo().getAlto() / 2)),
				6,9);
		// RUTINA QUE CORRE EL SEGMENTO INTERMEDIO DE LA RECTA.
		((RectaSegmentada)arco.getImplementadorDeRecta()).correrSegmentoIntermedioAPartirDelPuntoInicial
					(
							new Punto(0,0),
							pizarra
					);
		
		arco = crearInteraccion(pizarraContenedora,
				f,
				nodoDeElicitarFeedbackDelCliente,
				nodoDeIncorporarFeedbackDelCliente,
				new Punto(0,(nodoDeElicitarFeedbackDelCliente.getGrafo().getAlto() / 2)),
				new Punto((nodoDeIncorporarFeedbackDelCliente.getGrafo().getAncho() / 2),nodoDeIncorporarFeedbackDelCliente.getGrafo().getAlto()),
				10,5);
		// RUTINA QUE CORRE EL SEGMENTO INTERMEDIO DE LA RECTA.
		((RectaSegmentada)arco.getImplementadorDeRecta()).correrSegmentoIntermedioAPartirDelPuntoInicial
					(
							new Punto(0,0),
							pizarra
					);
		
		// Closes the loop, from Incorporar's top middle back to Desarrollar's left middle.
		arco = crearInteraccion(pizarraContenedora,
				f,
				nodoDeIncorporarFeedbackDelCliente,
				nodoDeDesarrollarUnaVersion,
				new Punto((nodoDeIncorporarFeedbackDelCliente.getGrafo().getAncho() / 2),0),
				new Punto(0,nodoDeDesarrollarUnaVersion.getGrafo().getAlto() / 2),
				9,6);
		// RUTINA QUE CORRE EL SEGMENTO INTERMEDIO DE LA RECTA.
		((RectaSegmentada)arco.getImplementadorDeRecta()).correrSegmentoIntermedioAPartirDelPuntoInicial
					(
							new Punto(0,0),
							pizarra
					);
		// The last arc uses a simple line, so no segment is shifted after it.
		f = new FabricaDeRelacion("RectaSimple", true);
		
		// Starts on Desarrollar's top edge at 70% of its width, truncated by the int cast. A width
		// of 85 gives 59.5, which is stored as 59.
		arco = crearInteraccion(pizarraContenedora,
				f,
				nodoDeDesarrollarUnaVersion,
				nodoDeEntregarLaVersionFina,
				new Punto((int)(nodoDeDesarrollarUnaVersion.getGrafo().getAncho() * 0.7),0),
				new Punto(0,nodoDeEntregarLaVersionFina.getGrafo().getAlto() / 2),
				9,5);

	}

	/**
	 * Calls the parent first, then adds one combo per element to plantilla, each with a localized
	 * role label and a localized element name from WizardDeLibretos.idioma. construirElemento
	 * later reads the combos kept in fields.
	 */
	@Override
	public void desplegarLibreto(Group plantilla) {
		super.desplegarLibreto(plantilla);

		CMetodologia = diligenciarRolyComboConMetodologias(plantilla, WizardDeLibretos.idioma.getString("metodologia"),
				WizardDeLibretos.idioma.getString("Evo"));
		
		CConceptoDeSoftware = diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("actividad"),
				WizardDeLibretos.idioma.getString("conceptoDeSoftware"));
		CAnalisisPreliminarDeRequerimientos = diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("actividad"),
					WizardDeLibretos.idioma.getString("analisisPreliminarDeRequerimientos"));
		CDisenoDeArquitecturaYCore = diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("actividad"),
					WizardDeLibretos.idioma.getString("disenoDeArquitecturaYCore"));
		CDesarrollarUnaVersion = diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("actividad"),
					WizardDeLibretos.idioma.getString("desarrollarUnaVersion"));
		CEntregarLaVersion = diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("actividad"),
				WizardDeLibretos.idioma.getString("entregarLaVersion"));
		CElicitarFeedbackDelCliente = diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("actividad"),
				WizardDeLibretos.idioma.getString("elicitarFeedbackDelCliente"));
		CIncorporarFeedbackDelCliente = diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("actividad"),
				WizardDeLibretos.idioma.getString("incorporarFeedbackDelCliente"));
		CEntregarLaVersionFinal = diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("actividad"),
				WizardDeLibretos.idioma.getString("entregarLaVersionFinal"));
	}

}
