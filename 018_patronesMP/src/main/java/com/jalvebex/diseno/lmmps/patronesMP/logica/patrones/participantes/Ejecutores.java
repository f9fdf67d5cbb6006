/*
 * Builds the executors pattern: a realizer role, a process and a consumer role placed in one row,
 * where the realizer realizes the process and the consumer uses it. desplegarPatron adds the three
 * combos. construirElemento reads them, keeps the nodes in fields and lays them out.
 * construirInteracciones needs those fields, so it follows construirElemento.
 */
package com.jalvebex.diseno.lmmps.patronesMP.logica.patrones.participantes;

import com.jalvebex.Punto;
import com.jalvebex.diseno.lmmps.patronesMP.WizardDePatrones;
import com.jalvebex.diseno.lmmps.patronesMP.logica.Patron;
import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.Proceso;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.fabricas.FabricaDeRealizacion;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.fabricas.FabricaDeUso;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Group;

public class Ejecutores extends Patron {

	CCombo CProceso;
	Nodo nodoDeProceso;
	Proceso proceso;

	CCombo CRealizador;
	Nodo nodoDeRealizador;

	CCombo CConsumidor;
	Nodo nodoDeConsumidor;

	protected Pizarra construirElemento() {
		// Nodes are added in the order realizer, process, consumer before the list is handed to
		// the row arrangement.
		List<Nodo> nodos = new ArrayList<Nodo>();

		nodoDeRealizador = this.crearRol(this.pizarra, this.CRealizador);
		nodos.add(nodoDeRealizador);
		nodoDeProceso = this.crearProcesoUbicandolo(this.CProceso, 170, 100);
		// The cast assumes the new node's graph is a Proceso; any other type throws
		// ClassCastException.
		proceso = (Proceso) nodoDeProceso.getGrafo();
		Perfil perfil = new Perfil("",
				"AIA_LMMPS_PatronesMP/ejecutores.png", WizardDePatrones.album
						.getImagen("AIA_LMMPS_PatronesMP/ejecutores.png"), "",
				"");
		perfil.getImagenDeEstereotipo(proceso);
		proceso.setPerfil(perfil);
		nodos.add(nodoDeProceso);
		nodoDeConsumidor = this.crearRol(this.pizarra, this.CConsumidor);
		nodos.add(nodoDeConsumidor);

		this.pizarra.actualizar();

		// The row runs along y = 100 from x 40 to 200.
		this.ordenenarEnLineaRecta(nodos, new Point(40, 100), new Point(200,
				100), 60, 0, true);

		return pizarra;
	}

	protected void construirInteracciones(Pizarra pizarraContenedora) {
		FabricaDeRealizacion fr = new FabricaDeRealizacion(true);
		// Realization goes from the realizer's right-edge middle to the process's left-edge
		// middle; for a process 100 wide and 50 tall, the end anchor is (0,25).
		crearInteraccion(pizarraContenedora, fr, nodoDeRealizador,
				nodoDeProceso, new Punto(nodoDeRealizador.getGrafo().getAncho(),
						nodoDeRealizador.getGrafo().getAlto() / 2), new Punto(
						0, nodoDeProceso.getGrafo().getAlto() / 2), 5, 6);
		FabricaDeUso fu = new FabricaDeUso(true);
		// Use goes from the consumer's left-edge middle to the process's right-edge middle, which
		// is (100,25) for the same 100 by 50 process.
		crearInteraccion(pizarraContenedora, fu, nodoDeConsumidor,
				nodoDeProceso, new Punto(0, nodoDeConsumidor.getGrafo()
						.getAlto() / 2), new Punto(nodoDeProceso.getGrafo()
						.getAncho(), nodoDeProceso.getGrafo().getAlto() / 2),
				5, 6);
	}

	public void desplegarPatron(Group plantilla) {
		super.desplegarPatron(plantilla);
		CProceso = this.diligenciarRolyComboConProcesos(plantilla,
				WizardDePatrones.idioma.getString("proceso"),
				WizardDePatrones.idioma.getString("proceso"));
		CRealizador = this.diligenciarRolyComboConRol(plantilla,
				WizardDePatrones.idioma.getString("rol"),
				WizardDePatrones.idioma.getString("realizador"));
		CConsumidor = this.diligenciarRolyComboConRol(plantilla,
				WizardDePatrones.idioma.getString("rol"),
				WizardDePatrones.idioma.getString("consumidor"));
	}

}
