/*
 * Builds the ASD libreto as a diagram: a methodology container holding five chained activities,
 * three labelled divisions and a feedback link. desplegarLibreto must run first, because it
 * creates the combos that construirElemento reads to create the methodology and each activity
 * node. construirElemento stores those nodes in fields. construirInteracciones then reads those
 * fields to draw the links, so it needs construirElemento to have run before it. Division offsets
 * and link anchors are computed from the nodes' geometry after layout.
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
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.MRelacion;
import com.lmmps.logica.core.reglas.conexiones.interacciones.ReglaDeInteraccion;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Group;

public class ASD extends Libreto {

	// Parte logica
	CCombo CMetodologia;
	/**
	 * Set on the first call to construirElemento and reused on later calls, so the methodology
	 * node is created only once per instance.
	 */
	Nodo nodoDeMetodologia;
	Metodologia metodologia;

	CCombo CIniciacionDelProyecto;
	/**
	 * Each activity node is replaced on every call to construirElemento and read by
	 * construirInteracciones to anchor the links.
	 */
	Nodo nodoDeIniciacionDelProyecto;

	CCombo CPlanAdaptativoDelCiclo;
	Nodo nodoDePlanAdaptativoDelCiclo;

	CCombo CIngenieriaDeComponentes;
	Nodo nodoDeIngenieriaDeComponentes;

	CCombo CRevisionDeCalidad;
	Nodo nodoDeRevisionDeCalidad;

	CCombo CQAFinalYEntrega;
	Nodo nodoDeQAFinalYEntrega;

	// :: CONSTRUCCION DE elementos
	/**
	 * Construye el elemento en la pizarra
	 * 
	 * @return la pizarra en la que se construyeron las actividades
	 */
	@Override
	protected Pizarra construirElemento() {
		// La construccion del elemento

		if (nodoDeMetodologia == null) {
			// 0. ASD
			nodoDeMetodologia = crearMetodologiaUbicandola(CMetodologia, 50, 20);
			metodologia = (Metodologia) nodoDeMetodologia.getGrafo();
			metodologia.setColorDeRelleno(new Color(255, 0, 0));
		}

		Pizarra pizarra = null;

		// The activities go into the pizarra of the methodology's container, which is fixed at 90
		// high and gets the ASD image as its profile.
		if (nodoDeMetodologia != null) {
			metodologia = (Metodologia) nodoDeMetodologia.getGrafo();
			pizarra = metodologia.getContenedor().getPizarra();
			metodologia.getContenedor().setAlto(90);
			metodologia.getContenedor().setVisible(true);
			Perfil perfil = new Perfil("", "AIA_LMMPS_Libretos/asd.png",
					WizardDeLibretos.album.getImagen("AIA_LMMPS_Libretos/asd.png"), "", "");
			perfil.getImagenDeEstereotipo(metodologia);
			metodologia.setPerfil(perfil);
		} else {
			pizarra = this.pizarra;
		}

		// Se crea el libreto
		metodologia.setLibreto(crearLibreto("Libreto de ASD"));

		// Se crean las actividades para la metodologia ASD:
		List<Nodo> nodos = new ArrayList<Nodo>();
		// 1. Iniciacion del proyecto
		nodoDeIniciacionDelProyecto = crearActividad(pizarra, CIniciacionDelProyecto);
		// The list keeps creation order, which is the order passed to ordenenarEnLineaRecta for
		// the layout.
		nodos.add(nodoDeIniciacionDelProyecto);
		ponerColorDeRellenoAlElemento(nodoDeIniciacionDelProyecto, new Color(200, 40, 40));
		// 2. Plan ciclo adaptativo
		nodoDePlanAdaptativoDelCiclo = crearActividad(pizarra, CPlanAdaptativoDelCiclo);
		nodos.add(nodoDePlanAdaptativoDelCiclo);
		ponerColorDeRellenoAlElemento(nodoDePlanAdaptativoDelCiclo, new Color(200, 200, 40));
		// 3. Ingenieria de componentes
		nodoDeIngenieriaDeComponentes = crearActividad(pizarra, CIngenieriaDeComponentes);
		nodos.add(nodoDeIngenieriaDeComponentes);
		ponerColorDeRellenoAlElemento(nodoDeIngenieriaDeComponentes, new Color(200, 40, 200));
		// 4. Revision de calidad
		nodoDeRevisionDeCalidad = crearActividad(pizarra, CRevisionDeCalidad);
		nodos.add(nodoDeRevisionDeCalidad);
		ponerColorDeRellenoAlElemento(nodoDeRevisionDeCalidad, new Color(40, 200, 200));
		// 5. QA final y entrega
		nodoDeQAFinalYEntrega = crearActividad(pizarra, CQAFinalYEntrega);
		nodos.add(nodoDeQAFinalYEntrega);
		ponerColorDeRellenoAlElemento(nodoDeQAFinalYEntrega, new Color(100, 100, 200));

		// When the activities were drawn in the container's pizarra, both that pizarra and the
		// libreto's own are refreshed; the check avoids refreshing the same one twice.
		if (pizarra != this.pizarra)
			this.pizarra.actualizar();
		pizarra.actualizar();

		// Ordenar todos los nodos en una linea recta.
		ordenenarEnLineaRecta(nodos, new Point(10, 50), new Point(200, 50), 40, 0);

		// Se agregan todas las etiquetas correspondientes al contenedor
		if (nodoDeMetodologia != null) {
			List<Nodo> nodosDeDivisiones = new ArrayList<Nodo>();

			// La primera etiqueta
			int x = nodoDePlanAdaptativoDelCiclo.getGrafo().getPosicionX()
					+ nodoDePlanAdaptativoDelCiclo.getGrafo().getAncho() + 20;
			nodosDeDivisiones.add(crearDivision(WizardDeLibretos.idioma.getString("especular"), 1, x));

			// La segunda etiqueta
			x = nodoDeIngenieriaDeComponentes.getGrafo().getPosicionX()
					+ nodoDeIngenieriaDeComponentes.getGrafo().getAncho() + 20;
			nodosDeDivisiones.add(crearDivision(WizardDeLibretos.idioma.getString("colaborar"), 1, x));

			// La tercera etiqueta
			x = nodoDeQAFinalYEntrega.getGrafo().getPosicionX() + nodoDeQAFinalYEntrega.getGrafo().getAncho() + 10;
			nodosDeDivisiones.add(crearDivision(WizardDeLibretos.idioma.getString("aprender"), 1, x));

			metodologia.getContenedor().setNodosDeDivisiones(nodosDeDivisiones, false);
			metodologia.getContenedor().setAncho(x);
		}
		return pizarra;
	}

	/**
	 * Construye las interacciones en la pizarra del libreto
	 * 
	 * @param pizarraContenedora Es la pizarra en donde se deben construir las interacciones
	 */
	@Override
	protected void construirInteracciones(Pizarra pizarraContenedora) {
		// Consecutive activities are linked from the middle of the source's right edge to the
		// middle of the target's left edge. Example: an 80 by 40 activity gives a start anchor of
		// (80, 20) and a target anchor of (0, 20). These reads fail unless construirElemento has
		// set the node fields.
		FabricaDeRelacion f = new FabricaDeRelacion(new ReglaDeInteraccion(), true);
		crearInteraccion(pizarraContenedora, f, nodoDeIniciacionDelProyecto, nodoDePlanAdaptativoDelCiclo,
				new Punto(nodoDeIniciacionDelProyecto.getGrafo().getAncho(),
						nodoDeIniciacionDelProyecto.getGrafo().getAlto() / 2),
				new Punto(0, nodoDePlanAdaptativoDelCiclo.getGrafo().getAlto() / 2), 5, 6);

		crearInteraccion(pizarraContenedora, f, nodoDePlanAdaptativoDelCiclo, nodoDeIngenieriaDeComponentes,
				new Punto(nodoDePlanAdaptativoDelCiclo.getGrafo().getAncho(),
						nodoDePlanAdaptativoDelCiclo.getGrafo().getAlto() / 2),
				new Punto(0, nodoDeIngenieriaDeComponentes.getGrafo().getAlto() / 2), 5, 6);

		crearInteraccion(pizarraContenedora, f, nodoDeIngenieriaDeComponentes, nodoDeRevisionDeCalidad,
				new Punto(nodoDeIngenieriaDeComponentes.getGrafo().getAncho(),
						nodoDeIngenieriaDeComponentes.getGrafo().getAlto() / 2),
				new Punto(0, nodoDeRevisionDeCalidad.getGrafo().getAlto() / 2), 5, 6);

		crearInteraccion(pizarraContenedora, f, nodoDeRevisionDeCalidad, nodoDeQAFinalYEntrega,
				new Punto(nodoDeRevisionDeCalidad.getGrafo().getAncho(),
						nodoDeRevisionDeCalidad.getGrafo().getAlto() / 2),
				new Punto(0, nodoDeQAFinalYEntrega.getGrafo().getAlto() / 2), 5, 6);

		// Se crea la interaccion de retroalimentacion
		f = new FabricaDeRelacion("RectaSegmentada", true);
		// The result is cast to MRelacion so its line implementation can be cast to
		// RectaSegmentada and its middle segment moved by (0, -10) from the start point, against
		// the libreto's pizarra field.
		Arco arco = (MRelacion) crearInteraccion(pizarraContenedora, f, nodoDeRevisionDeCalidad,
				nodoDePlanAdaptativoDelCiclo,
				new Punto((int) (0.5 * nodoDeRevisionDeCalidad.getGrafo().getAncho()),
						nodoDeRevisionDeCalidad.getGrafo().getAlto()),
				new Punto(nodoDePlanAdaptativoDelCiclo.getGrafo().getAncho() / 2,
						nodoDePlanAdaptativoDelCiclo.getGrafo().getAlto()),
				5, 5);
		((RectaSegmentada) arco.getImplementadorDeRecta())
				.correrSegmentoIntermedioAPartirDelPuntoInicial(new Punto(0, -10), pizarra);
	}

	/**
	 * Despliega la interfaz grafica con los nodos de uso relativos a este libreto
	 * 
	 * @param plantilla Es el panel que contiene los campos de la interfaz grafica
	 */
	@Override
	public void desplegarLibreto(Group plantilla) {
		// Se colocan los valores iniciales de los componentes graficos
		super.desplegarLibreto(plantilla);
		// super runs first; the combos filled here hold the localized methodology and activity
		// names that construirElemento later turns into nodes.
		this.CMetodologia = diligenciarRolyComboConMetodologias(plantilla,
				WizardDeLibretos.idioma.getString("metodologia"), WizardDeLibretos.idioma.getString("ASD"));
		this.CIniciacionDelProyecto = diligenciarRolyComboConActividades(plantilla,
				WizardDeLibretos.idioma.getString("actividad"),
				WizardDeLibretos.idioma.getString("iniciacionDelProyecto"));
		this.CPlanAdaptativoDelCiclo = diligenciarRolyComboConActividades(plantilla,
				WizardDeLibretos.idioma.getString("actividad"),
				WizardDeLibretos.idioma.getString("planAdaptativoDelCiclo"));
		this.CIngenieriaDeComponentes = diligenciarRolyComboConActividades(plantilla,
				WizardDeLibretos.idioma.getString("actividad"),
				WizardDeLibretos.idioma.getString("ingenieriaDeComponentes"));
		this.CRevisionDeCalidad = diligenciarRolyComboConActividades(plantilla,
				WizardDeLibretos.idioma.getString("actividad"),
				WizardDeLibretos.idioma.getString("revisionDeCalidad"));
		this.CQAFinalYEntrega = diligenciarRolyComboConActividades(plantilla,
				WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma.getString("QAfinalYEntrega"));
	}
}
