/*
 * Builds the FDD script diagram: a methodology container holding five coloured activity nodes in
 * one row, each linked to the next. desplegarLibreto fills the combos, construirElemento creates
 * the methodology once and the activities on every call, and construirInteracciones chains the
 * stored nodes with four arcs, so the calls must follow that order.
 */
package com.jalvebex.diseno.lmmps.libretosMP.logica.libretos.metodologias;

import com.garronor.Color;
import com.jalvebex.Punto;
import com.jalvebex.diseno.lmmps.libretosMP.WizardDeLibretos;
import com.jalvebex.diseno.lmmps.libretosMP.logica.Libreto;
import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.Metodologia;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.FabricaDeRelacion;
import com.lmmps.logica.core.reglas.conexiones.interacciones.ReglaDeInteraccion;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Group;

public class FDD extends Libreto{

	/**
	 * Combo for the methodology, the node built from it (kept so it is created only once), and
	 * that node's graph as a Metodologia.
	 */
	CCombo CMetodologia;
	Nodo nodoDeMetodologia;
	Metodologia metodologia;
	
	
	/**
	 * One combo and one node per activity; the combos are filled in desplegarLibreto, and the
	 * nodes are set in construirElemento and read in construirInteracciones.
	 */
	CCombo CDesarrollarModeloGeneral;
	Nodo nodoDeDesarrollarModeloGeneral;
	CCombo CConstruirListaDeRasgos;
	Nodo nodoDeConstruirListaDeRasgo;
	CCombo CPlanearPorRasgos;
	Nodo nodoDePlanearPorRasgos;
	CCombo CDiseñarPorRasgos;
	Nodo nodoDeDiseñarPorRasgos;
	CCombo CConstruirPorRasgos;
	Nodo nodoDeConstruirPorRasgos;


	/**
	 * Creates the methodology on first use and the five activities on every call, lays them out in
	 * a row, widens the container to fit, and returns the board used.
	 */
	@Override
	protected Pizarra construirElemento() {
		// Only the first call builds the methodology at (50, 20) and paints it red; later calls
		// reuse the stored node.
		if(nodoDeMetodologia == null){
			nodoDeMetodologia = crearMetodologiaUbicandola(CMetodologia, 50, 20);
			metodologia = (Metodologia)nodoDeMetodologia.getGrafo();
			metodologia.setColorDeRelleno(new Color(255,0,0));
			
		}
		Pizarra pizarra = null;
		if (nodoDeMetodologia != null) {
			metodologia = (Metodologia) nodoDeMetodologia.getGrafo();

			pizarra = metodologia.getContenedor().getPizarra();
			// The container's height is fixed at 90, while its width is only known after the row
			// is laid out below.
			metodologia.getContenedor().setAlto(90);
			metodologia.getContenedor().setVisible(true);

			String nombreIcono = "AIA_LMMPS_Libretos/fdd.png";
			Perfil perfil = new com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil("",
					"AIA_LMMPS_Libretos/fdd.png", WizardDeLibretos.album.getImagen(nombreIcono), "", "");
			perfil.getImagenDeEstereotipo(metodologia);

			metodologia.setPerfil(perfil);
		} else {
			pizarra = this.pizarra;
		}
		metodologia.setLibreto(crearLibreto("Libreto de FDD"));
		List<Nodo> nodos = new ArrayList<Nodo>();

		
		// The activities go into nodos in the same order they are chained later, each with its own
		// fill colour.
		nodoDeDesarrollarModeloGeneral = crearActividad(pizarra, CDesarrollarModeloGeneral);
		nodos.add(nodoDeDesarrollarModeloGeneral);
		ponerColorDeRellenoAlElemento(nodoDeDesarrollarModeloGeneral, new Color(200, 40, 40));
		nodoDeConstruirListaDeRasgo = crearActividad(pizarra, CConstruirListaDeRasgos);
		nodos.add(nodoDeConstruirListaDeRasgo);
		ponerColorDeRellenoAlElemento(nodoDeConstruirListaDeRasgo, new Color(200, 200, 40));

		nodoDePlanearPorRasgos = crearActividad(pizarra, CPlanearPorRasgos);
		nodos.add(nodoDePlanearPorRasgos);
		ponerColorDeRellenoAlElemento(nodoDePlanearPorRasgos, new Color(200, 40, 200));
		nodoDeDiseñarPorRasgos = crearActividad(pizarra, CDiseñarPorRasgos);
		nodos.add(nodoDeDiseñarPorRasgos);
		ponerColorDeRellenoAlElemento(nodoDeDiseñarPorRasgos, new Color(40, 200, 200));
		nodoDeConstruirPorRasgos = crearActividad(pizarra, CConstruirPorRasgos);
		nodos.add(nodoDeConstruirPorRasgos);
		ponerColorDeRellenoAlElemento(nodoDeConstruirPorRasgos, new Color(100, 100, 200));
		
		// If the methodology's board is not the inherited one, both are refreshed before the row
		// is arranged.
		if (pizarra != this.pizarra) {
			this.pizarra.actualizar();
		}
		pizarra.actualizar();
		
		// Lays the row from (10, 50) toward (200, 50) with the arguments 40 and 0; the returned
		// points are not used here.
		ordenenarEnLineaRecta(nodos, new Point(10,50), new Point(200,50), 40, 0);
		// The last node in the list closes the row, so its right edge plus 10 sets the width. At x
		// 330 and 80 wide, the container becomes 420 wide.
		int x = nodoDeConstruirPorRasgos.getGrafo().getPosicionX() + nodoDeConstruirPorRasgos.getGrafo().getAncho() + 10;
		metodologia.getContenedor().setAncho(x);

		return pizarra;
	}

	/**
	 * Chains each activity to the next, from the middle of the source's right edge to the middle
	 * of the target's left edge. These are plain arcs with no segment shifting, and they rely on
	 * the nodes set by construirElemento.
	 */
	@Override
	protected void construirInteracciones(Pizarra pizarraContenedora) {
		// Built from a new ReglaDeInteraccion rather than a line type name, and shared by all four
		// arcs.
		FabricaDeRelacion f = new FabricaDeRelacion(new ReglaDeInteraccion(), true);
		crearInteraccion(pizarraContenedora,
				f,
				nodoDeDesarrollarModeloGeneral,
				nodoDeConstruirListaDeRasgo,
				new Punto(nodoDeDesarrollarModeloGeneral.getGrafo().getAncho(),(nodoDeDesarrollarModeloGeneral.getGrafo().getAlto() / 2)),
				new Punto(0,(nodoDeConstruirListaDeRasgo.getGrafo().getAlto() / 2)),
				5,6);
		
		crearInteraccion(pizarraContenedora,
				f,
				nodoDeConstruirListaDeRasgo,
				nodoDePlanearPorRasgos,
				new Punto(nodoDeConstruirListaDeRasgo.getGrafo().getAncho(),(nodoDeConstruirListaDeRasgo.getGrafo().getAlto() / 2)),
				new Punto(0,(nodoDePlanearPorRasgos.getGrafo().getAlto() / 2)),
				5,6);

		crearInteraccion(pizarraContenedora,
				f,
				nodoDePlanearPorRasgos,
				nodoDeDiseñarPorRasgos,
				new Punto(nodoDePlanearPorRasgos.getGrafo().getAncho(),(nodoDePlanearPorRasgos.getGrafo().getAlto() / 2)),
				new Punto(0,(nodoDeDiseñarPorRasgos.getGrafo().getAlto() / 2)),
				5,6);
		
		crearInteraccion(pizarraContenedora,
				f,
				nodoDeDiseñarPorRasgos,
				nodoDeConstruirPorRasgos,
				new Punto(nodoDeDiseñarPorRasgos.getGrafo().getAncho(),(nodoDeDiseñarPorRasgos.getGrafo().getAlto() / 2)),
				new Punto(0,(nodoDeConstruirPorRasgos.getGrafo().getAlto() / 2)),
				5,6);
		
	}

	/**
	 * Calls the parent first, then adds one combo per element to plantilla, labelled with
	 * localized strings from WizardDeLibretos.idioma. The design step's combo uses the key
	 * "disenarPorRasgos".
	 */
	@Override
	public void desplegarLibreto(Group plantilla) {
		super.desplegarLibreto(plantilla);
		
		CMetodologia = diligenciarRolyComboConMetodologias(plantilla, WizardDeLibretos.idioma.getString("metodologia"),
				WizardDeLibretos.idioma.getString("FDD"));
		
		CDesarrollarModeloGeneral = diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("actividad"),
				WizardDeLibretos.idioma.getString("desarrollarModeloGeneral"));
		CConstruirListaDeRasgos = diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("actividad"),
				WizardDeLibretos.idioma.getString("construirListaDeRasgos"));
		CPlanearPorRasgos = diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("actividad"),
				WizardDeLibretos.idioma.getString("planearPorRasgos"));		
		CDiseñarPorRasgos = diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("actividad"),
				WizardDeLibretos.idioma.getString("disenarPorRasgos"));
		CConstruirPorRasgos = diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma.getString("actividad"),
				WizardDeLibretos.idioma.getString("construirPorRasgos"));
	}
}
