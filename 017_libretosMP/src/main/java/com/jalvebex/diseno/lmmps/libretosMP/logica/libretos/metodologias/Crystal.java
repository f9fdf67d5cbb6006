/*
 * Builds the Crystal libreto: a methodology container with four side-by-side phases, each carrying
 * four free-text labels, and no interactions. desplegarLibreto creates the combos that
 * construirElemento reads, so it must run first. construirElemento creates the phases at
 * provisional positions and adds their labels and two divisions. It then calls
 * establecerElMaximoAncho, which makes every phase as wide as the widest one and lines them up
 * from x 20.
 */
package com.jalvebex.diseno.lmmps.libretosMP.logica.libretos.metodologias;

import com.garronor.Color;
import com.jalvebex.diseno.lmmps.libretosMP.WizardDeLibretos;
import com.jalvebex.diseno.lmmps.libretosMP.logica.Libreto;
import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.Metodologia;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.Actividad;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Group;

public class Crystal extends Libreto {

	// Parte logica
	CCombo CMetodologia;
	/**
	 * Created on the first call to construirElemento and reused on later calls.
	 */
	Nodo nodoDeMetodologia;
	Metodologia metodologia;

	CCombo CClaro;
	Nodo nodoDeClaro;
	/**
	 * Phase graphs are kept in fields so establecerElMaximoAncho can read and resize them after
	 * creation.
	 */
	Actividad Claro;

	CCombo CAmarillo;
	Nodo nodoDeAmarillo;
	Actividad Amarillo;

	CCombo CNaranja;
	Nodo nodoDeNaranja;
	Actividad Naranja;

	CCombo CRojo;
	Nodo nodoDeRojo;
	Actividad Rojo;

	// :: CONSTRUCCION DE elementos
	/**
	 * Construye el elemento en la pizarra
	 * 
	 * @return la pizarra en la que se construyeron las fases
	 */
	@Override
	protected Pizarra construirElemento() {
		// La construccion del elemento

		if (nodoDeMetodologia == null) {
			// 0. Crystal
			nodoDeMetodologia = crearMetodologiaUbicandola(CMetodologia, 50, 20);
			metodologia = (Metodologia) nodoDeMetodologia.getGrafo();
			metodologia.setColorDeRelleno(new Color(255, 255, 0));
		}

		Pizarra pizarra = null;

		if (nodoDeMetodologia != null) {
			metodologia = (Metodologia) nodoDeMetodologia.getGrafo();
			pizarra = metodologia.getContenedor().getPizarra();
			// The container is 230 high; the phase heights set below go from 170 down to 140.
			metodologia.getContenedor().setAlto(230);
			metodologia.getContenedor().setVisible(true);
			Perfil perfil = new Perfil("", "AIA_LMMPS_Libretos/crystal.png",
					WizardDeLibretos.album.getImagen("AIA_LMMPS_Libretos/crystal.png"), "", "");
			perfil.getImagenDeEstereotipo(metodologia);
			metodologia.setPerfil(perfil);
		} else {
			pizarra = this.pizarra;
		}

		// Se crea el libreto
		metodologia.setLibreto(crearLibreto("Libreto de Crystal"));

		// Se crean las fases para la metodologia de Crystal:
		// 1. Crystal Clear (claro)
		nodoDeClaro = crearActividadUbicandola(pizarra, CClaro, 20, 20);
		Claro = (Actividad) nodoDeClaro.getGrafo();
		Claro.setRepresentacion(2);
		Claro.setColorDeRelleno(new Color(254, 254, 254));
		Claro.getContenedor().setVisible(true);
		Claro.getContenedor().setAlto(170);
		// Labels are centred using the phase's width at this moment, before
		// establecerElMaximoAncho changes it.
		crearElTexto(nodoDeClaro, Claro, "L6", "E6", "D6", "C6");
		// 2. Crystal Yellow (amarillo)
		nodoDeAmarillo = crearActividadUbicandola(pizarra, CAmarillo, 100, 20);
		Amarillo = (Actividad) nodoDeAmarillo.getGrafo();
		Amarillo.setRepresentacion(2);
		Amarillo.setColorDeRelleno(new Color(255, 255, 0));
		Amarillo.getContenedor().setVisible(true);
		Amarillo.getContenedor().setAlto(160);
		crearElTexto(nodoDeAmarillo, Amarillo, "L20", "E20", "D20", "C20");
		// 3. Crystal Orange (naranja)
		nodoDeNaranja = crearActividadUbicandola(pizarra, CNaranja, 180, 20);
		Naranja = (Actividad) nodoDeNaranja.getGrafo();
		Naranja.setRepresentacion(2);
		Naranja.setColorDeRelleno(new Color(255, 200, 0));
		Naranja.getContenedor().setVisible(true);
		Naranja.getContenedor().setAlto(150);
		crearElTexto(nodoDeNaranja, Naranja, "L40", "E40", "D40", "C40");
		// 4. Crystal Red (rojo)
		nodoDeRojo = crearActividadUbicandola(pizarra, CRojo, 260, 20);
		Rojo = (Actividad) nodoDeRojo.getGrafo();
		Rojo.setRepresentacion(2);
		Rojo.setColorDeRelleno(new Color(255, 0, 0));
		Rojo.getContenedor().setVisible(true);
		Rojo.getContenedor().setAlto(140);
		crearElTexto(nodoDeRojo, Rojo, "L80", "E80", "D80", "C80");

		// La ubicacion de las divisiones
		List<Nodo> nodosDeDivisiones = new ArrayList<Nodo>();
		nodosDeDivisiones.add(crearDivision("x", 2, 170));
		nodosDeDivisiones.add(crearDivision("y", 1, 10));
		metodologia.getContenedor().setNodosDeDivisiones(nodosDeDivisiones, false);

		// Must run after all four phases exist, since it reads each of their widths.
		establecerElMaximoAncho();

		return pizarra;
	}

	/**
	 * Finds the widest phase using one GC on CClaro, gives every phase that width and places the
	 * phases edge to edge from x 20. The methodology width covers the four phases plus 40.
	 * Example: widths 60, 75, 70 and 90 give 90, x positions 20, 110, 200 and 290, and a
	 * methodology width of 400. The GC is disposed at the end.
	 */
	private void establecerElMaximoAncho() {
		// La actualizacion del ancho de las fases de la metodologia
		GC gc = new GC(CClaro);
		int maximoAncho = Claro.darMaximoAncho(gc);
		int anchoTemporal = Amarillo.darMaximoAncho(gc);
		maximoAncho = anchoTemporal > maximoAncho ? anchoTemporal : maximoAncho;
		anchoTemporal = Naranja.darMaximoAncho(gc);
		maximoAncho = anchoTemporal > maximoAncho ? anchoTemporal : maximoAncho;
		anchoTemporal = Rojo.darMaximoAncho(gc);
		maximoAncho = anchoTemporal > maximoAncho ? anchoTemporal : maximoAncho;
		Claro.getContenedor().setAncho(maximoAncho);
		Claro.setPosicionX(20);
		Amarillo.getContenedor().setAncho(maximoAncho);
		Amarillo.setPosicionX(20 + maximoAncho);
		Naranja.getContenedor().setAncho(maximoAncho);
		Naranja.setPosicionX(20 + 2 * maximoAncho);
		Rojo.getContenedor().setAncho(maximoAncho);
		Rojo.setPosicionX(20 + 3 * maximoAncho);
		metodologia.getContenedor().setAncho(4 * maximoAncho + 40);
		gc.dispose();
	}

	/**
	 * Adds the four strings as free text in the phase's container pizarra, each centred on the
	 * node and 30 lower than the one before, at y 20, 50, 80 and 110.
	 */
	private void crearElTexto(Nodo nodo, Actividad fase, String t1, String t2, String t3, String t4) {
		crearTextoLibre(fase.getContenedor().getPizarra(), t1, centrar(nodo.getGrafo(), t1), 20);
		crearTextoLibre(fase.getContenedor().getPizarra(), t2, centrar(nodo.getGrafo(), t2), 50);
		crearTextoLibre(fase.getContenedor().getPizarra(), t3, centrar(nodo.getGrafo(), t3), 80);
		crearTextoLibre(fase.getContenedor().getPizarra(), t4, centrar(nodo.getGrafo(), t4), 110);
	}

	/**
	 * Returns the left offset that centres the text, measured with a GC on CMetodologia that is
	 * disposed after use. Example: width 100 and text 30 wide give 35; text wider than the node
	 * gives a negative offset.
	 */
	private int centrar(AGrafo grafo, String texto) {
		GC gc = new GC(CMetodologia);
		int mitad = (grafo.getAncho() - gc.textExtent(texto).x) / 2;
		gc.dispose();
		return mitad;
	}

	/**
	 * Construye las interacciones en la pizarra del libreto
	 * 
	 * @param pizarraContenedora Es la pizarra en donde se deben construir las interacciones
	 */
	@Override
	protected void construirInteracciones(Pizarra pizarraContenedora) {
		// No hay interacciones en este libreto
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
		// super runs first; the combos filled here hold the localized names that construirElemento
		// turns into the methodology and the four phases.
		this.CMetodologia = diligenciarRolyComboConMetodologias(plantilla,
				WizardDeLibretos.idioma.getString("metodologia"), WizardDeLibretos.idioma.getString("Crystal"));
		this.CClaro = diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("fase"),
				WizardDeLibretos.idioma.getString("claro"));
		this.CAmarillo = diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("fase"),
				WizardDeLibretos.idioma.getString("amarillo"));
		this.CNaranja = diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("fase"),
				WizardDeLibretos.idioma.getString("naranja"));
		this.CRojo = diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("fase"),
				WizardDeLibretos.idioma.getString("rojo"));
	}
}
