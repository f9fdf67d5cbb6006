/*
 * Builds a code-and-fix process script: a process containing a specification activity, a
 * code-and-fix activity and a product result, laid out in one horizontal row and joined left to
 * right by two relations. desplegarLibreto fills the combos that construirElemento reads.
 * construirElemento keeps the three nodes in fields, which construirInteracciones then uses to
 * place the relation endpoints. The process container is resized so that it wraps the row.
 */
package com.jalvebex.diseno.lmmps.libretosMP.logica.libretos.procesos;

import com.garronor.Color;
import com.jalvebex.Punto;
import com.jalvebex.diseno.lmmps.libretosMP.WizardDeLibretos;
import com.jalvebex.diseno.lmmps.libretosMP.logica.Libreto;
import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.Proceso;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.Actividad;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.FabricaDeRelacion;
import com.lmmps.logica.core.reglas.conexiones.interacciones.ReglaDeInteraccion;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Group;

public class CodificacionReparacion extends Libreto {
	// El proceso
	CCombo CProceso;
	/**
	 * Guards creation of the process: it is created only when this is null; otherwise the existing
	 * node is reused.
	 */
	Nodo nodoDeProceso;
	Proceso proceso;

	// Las actividades:
	CCombo CEspecificacion, CCodificacionReparacion;
	Nodo nodoDeEspecificacion, nodoDeCodificacionReparacion;

	// Los resultados
	CCombo CProducto;
	Nodo nodoDeProducto;

	@Override
	protected Pizarra construirElemento() {
		// Creacion del proceso
		if (nodoDeProceso == null) {
			nodoDeProceso = crearProcesoUbicandolo(CProceso, 50, 20);
			this.proceso = (Proceso) nodoDeProceso.getGrafo();
			this.proceso.setColorDeRelleno(new Color(255, 0, 0));
		}

		Pizarra pizarra = null;

		if (nodoDeProceso != null) {
			proceso = (Proceso) nodoDeProceso.getGrafo();
			pizarra = proceso.getContenedor().getPizarra();
			// This height of 90 holds only until the end of construirElemento, where the height is
			// set again from the size of the code-and-fix activity.
			this.proceso.getContenedor().setAlto(90);
			this.proceso.getContenedor().setVisible(true);
			Perfil perfil = new Perfil("",
					"AIA_LMMPS_Libretos/codificacionreparacion.png",
					WizardDeLibretos.album
							.getImagen("AIA_LMMPS_Libretos/codificacionreparacion.png"),
					"", "");
			perfil.getImagenDeEstereotipo(this.proceso);
			this.proceso.setPerfil(perfil);
		} else {
			pizarra = this.pizarra;
		}
		this.proceso.setLibreto(crearLibreto("Libreto de Codificacion-Reparacion"));

		// Crear las actividades
		List<Nodo> nodos = new ArrayList<Nodo>();

		nodoDeEspecificacion = crearActividad(pizarra, CEspecificacion);
		nodos.add(nodoDeEspecificacion);
		// Each node is added to the layout list right after it is created, so the list order
		// (specification, code-and-fix, product) becomes the left-to-right order.
		ponerColorDeRellenoAlElemento(nodoDeEspecificacion, new Color(200, 40, 40));

		nodoDeCodificacionReparacion = crearActividad(pizarra, CCodificacionReparacion);
		((Actividad) nodoDeCodificacionReparacion.getGrafo()).setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/cicloCodificacionReparacion.png");
		nodos.add(nodoDeCodificacionReparacion);

		// The product is first placed at (0, 0) and is then moved by the row layout below.
		nodoDeProducto = crearResultadoUbicandolo(pizarra, CProducto, 0, 0);
		nodos.add(nodoDeProducto);
		ponerColorDeRellenoAlElemento(nodoDeProducto, new Color(200, 40, 200));

		// Forzar la actualizacion de los graficos
		if (pizarra != this.pizarra) {
			this.pizarra.actualizar();
		}
		pizarra.actualizar();

		// Ordenar en linea recta
		int margen = 10;
		// Both layout points share this Y value, so the row is horizontal. For example, an
		// activity height of 60 gives Y = 60/2 + 10 = 40.
		int coordenadaY = nodoDeCodificacionReparacion.getGrafo().getAlto() / 2
				+ margen;
		Point punto = new Point(margen, coordenadaY);
		// Passes 40 and 0 as the final two layout values, where the waterfall script passes 0 and
		// 4.
		ordenenarEnLineaRecta(nodos, punto, new Point(200, coordenadaY), 40, 0);

		// Reajustar el tama~no del proceso
		int x = nodoDeProducto.getGrafo().getPosicionX()
				+ nodoDeProducto.getGrafo().getAncho() + margen;
		// The width reaches a margin past the right edge of the product, and the height is the
		// code-and-fix activity's height plus a top and bottom margin (60 + 20 = 80).
		int y = nodoDeCodificacionReparacion.getGrafo().getAlto() + 2 * margen;

		proceso.getContenedor().setAncho(x);
		proceso.getContenedor().setAlto(y);
		return pizarra;
	}

	@Override
	protected void construirInteracciones(Pizarra pizarraContenedora) {
		// Both relations come from one factory built with a new ReglaDeInteraccion and the flag
		// true.
		FabricaDeRelacion f = new FabricaDeRelacion(new ReglaDeInteraccion(),
				true);

		// Each relation starts at the midpoint of the source node's right edge and ends at the
		// midpoint of the target node's left edge, which matches the row layout.
		crearInteraccion(pizarraContenedora, f, nodoDeEspecificacion,
				nodoDeCodificacionReparacion, new Punto(nodoDeEspecificacion
						.getGrafo().getAncho(), nodoDeEspecificacion.getGrafo()
						.getAlto() / 2),
				new Punto(0, nodoDeCodificacionReparacion.getGrafo().getAlto() / 2), 5, 6);

		// Reads sizes from nodoDeCodificacionReparacion and nodoDeProducto, so it depends on
		// construirElemento having set them first.
		crearInteraccion(pizarraContenedora, f, nodoDeCodificacionReparacion,
				nodoDeProducto, new Punto(nodoDeCodificacionReparacion.getGrafo()
						.getAncho(), nodoDeCodificacionReparacion.getGrafo()
						.getAlto() / 2),
				new Punto(0, nodoDeProducto.getGrafo().getAlto() / 2), 5, 6);
	}

	@Override
	public void desplegarLibreto(Group plantilla) {
		super.desplegarLibreto(plantilla);
		CProceso = diligenciarRolyComboConProcesos(plantilla, WizardDeLibretos.idioma
				.getString("proceso"), WizardDeLibretos.idioma.getString("CodificacionReparacion"));
		CEspecificacion = diligenciarRolyComboConActividades(plantilla, WizardDeLibretos.idioma
				.getString("actividad"), WizardDeLibretos.idioma.getString("especificacion"));
		CCodificacionReparacion = diligenciarRolyComboConActividades(plantilla,
				WizardDeLibretos.idioma.getString("actividad"), WizardDeLibretos.idioma
						.getString("codificacionReparacion"));
		// The product combo uses the "producto" key both for the role label and for the value
		// shown.
		CProducto = diligenciarRolyComboConResultados(plantilla, WizardDeLibretos.idioma
				.getString("producto"), WizardDeLibretos.idioma.getString("producto"));
	}

}
