/*
 * Builds a spiral-process script at fixed coordinates: a process with a fixed size and a
 * watermark, four text notes for the quadrants, a hidden prototype result, a hidden planning
 * activity and a visible nested process. Nothing is connected, so construirInteracciones draws
 * nothing. The combos filled in desplegarLibreto provide the choices that construirElemento reads
 * when it creates each element.
 */
package com.jalvebex.diseno.lmmps.libretosMP.logica.libretos.procesos;

import com.garronor.Color;
import com.jalvebex.diseno.lmmps.libretosMP.WizardDeLibretos;
import com.jalvebex.diseno.lmmps.libretosMP.logica.Libreto;
import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.artefacto.Resultado;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.Proceso;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.Actividad;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

public class Espiral extends Libreto {

	// El proceso
	CCombo CProceso;
	/**
	 * Guards creation of the main process, so a process that already exists is reused instead of
	 * created again.
	 */
	Nodo nodoDeProceso;
	Proceso proceso;

	// Las actividades
	CCombo CPlaneacion;
	Nodo nodoDePlaneacion;
	Actividad Planeacion;

	// Los procesos secundarios
	CCombo CProcesoYPrueba;
	Nodo nodoDeProcesoYPrueba;
	Proceso ProcesoYPrueba;

	// Los resultados:
	CCombo CPrototipos;
	Nodo nodoDePrototipos;
	Resultado Prototipos;

	@Override
	protected Pizarra construirElemento() {
		// Creacion del proceso
		if (nodoDeProceso == null) {
			nodoDeProceso = crearProcesoUbicandolo(CProceso, 50, 20);
			this.proceso = (Proceso) nodoDeProceso.getGrafo();
			this.proceso.setColorDeRelleno(new Color(255, 255, 0));
		}

		Pizarra pizarra = null;

		if (nodoDeProceso != null) {
			proceso = (Proceso) this.nodoDeProceso.getGrafo();
			pizarra = proceso.getContenedor().getPizarra();
			// The container gets a fixed size of 310 by 300 and a non-centred watermark, because
			// all children below are placed at hard-coded points inside it.
			proceso.getContenedor().setRutaDeMarcaDeAgua(
					"AIA_LMMPS_Libretos/espirales.png");
			proceso.getContenedor().setMarcaDeAguaCentrada(false);
			proceso.getContenedor().setAncho(310);
			proceso.getContenedor().setAlto(300);
			proceso.getContenedor().setVisible(true);
			Perfil perfil = new Perfil("", "AIA_LMMPS_Libretos/espiral.png",
					WizardDeLibretos.album
							.getImagen("AIA_LMMPS_Libretos/espiral.png"), "",
					"");
			perfil.getImagenDeEstereotipo(this.proceso);
			this.proceso.setPerfil(perfil);
		} else {
			pizarra = this.pizarra;
		}
		this.proceso.setLibreto(crearLibreto("Libreto de Espiral"));

		// Indicaciones:
		crearIndicacion(pizarra, WizardDeLibretos.idioma.getString("objetivos"),
				"AIA_LMMPS_Libretos/objetivo.png", 40, 40);
		crearContraindicacion(pizarra, WizardDeLibretos.idioma.getString("restricciones"),
				"AIA_LMMPS_Libretos/restriccion.png", 40, 60);
		crearIndicacion(pizarra, WizardDeLibretos.idioma.getString("alternativas"),
				"AIA_LMMPS_Libretos/alternativa.png", 40, 80);
		crearContraindicacion(pizarra, WizardDeLibretos.idioma.getString("riesgos"),
				"AIA_LMMPS_Libretos/riesgo.png", 200, 40);

		// Los resultados
		nodoDePrototipos = crearResultadoUbicandolo(pizarra, CPrototipos, 205,
				95);
		// The node's graph is cast to Resultado; the prototype result is created with an orange
		// fill and its container hidden.
		Prototipos = (Resultado) nodoDePrototipos.getGrafo();
		Prototipos.setColorDeRelleno(new Color(255, 128, 64));
		Prototipos.getContenedor().setVisible(false);

		// Las actividades
		nodoDePlaneacion = crearActividadUbicandola(pizarra, CPlaneacion, 40,
				200);
		// The planning activity is green, placed at (40, 200) and also hidden.
		Planeacion = (Actividad) nodoDePlaneacion.getGrafo();
		Planeacion.setColorDeRelleno(new Color(128, 255, 128));
		Planeacion.getContenedor().setVisible(false);

		// This overload receives the board of the main process, so the second process is nested
		// inside it at (200, 200) and, unlike the two elements above, stays visible.
		nodoDeProcesoYPrueba = crearProcesoUbicandolo(pizarra, CProcesoYPrueba,
				200, 200);
		ProcesoYPrueba = (Proceso) nodoDeProcesoYPrueba.getGrafo();
		ProcesoYPrueba.setColorDeRelleno(new Color(128, 128, 255));

		return pizarra;
	}

	@Override
	protected void construirInteracciones(Pizarra pizarraContenedora) {
		// No hay interacciones que dibujar.
	}

	@Override
	public void desplegarLibreto(Group plantilla) {
		super.desplegarLibreto(plantilla);

		CProceso = diligenciarRolyComboConProcesos(plantilla, WizardDeLibretos.idioma
				.getString("proceso"), WizardDeLibretos.idioma.getString("Espiral"));

		CPlaneacion = diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma
				.getString("actividad"), WizardDeLibretos.idioma.getString("planeacion"));

		// The nested process uses a process combo, not an activity combo, because it is created as
		// a Proceso.
		CProcesoYPrueba = diligenciarRolyComboConProcesos(plantilla, WizardDeLibretos.idioma
				.getString("proceso"), WizardDeLibretos.idioma.getString("procesoYPrueba"));

		CPrototipos = diligenciarRolyComboConResultados(plantilla, WizardDeLibretos.idioma
				.getString("prototipos"), WizardDeLibretos.idioma.getString("prototipos"));
	}

}
