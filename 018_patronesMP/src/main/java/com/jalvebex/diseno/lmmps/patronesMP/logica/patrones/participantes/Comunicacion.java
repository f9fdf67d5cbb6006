/*
 * Builds the communication pattern on a board: a process, sender and receiver roles, a channel
 * interface and a message note, each picked through a combo. desplegarPatron adds the five combos
 * to the template group. construirElemento reads them, stores every node it creates in a field and
 * lays the nodes out. construirInteracciones links the nodes held in those fields, so it must run
 * after construirElemento.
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
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.fabricas.FabricaDeTenencia;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.fabricas.FabricaDeUso;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Group;

public class Comunicacion extends Patron {

	CCombo CProceso;
	Nodo nodoDeProceso;
	Proceso proceso;

	CCombo CEmisor;
	Nodo nodoDeEmisor;

	CCombo CCanal;
	Nodo nodoDeCanal;

	CCombo CReceptor;
	Nodo nodoDeReceptor;

	CCombo CMensaje;
	Nodo nodoDeMensaje;

	protected Pizarra construirElemento() {
		List<Nodo> nodos1 = new ArrayList<Nodo>();
		List<Nodo> nodos2 = new ArrayList<Nodo>();

		// The cast below assumes the node's graph is a Proceso; any other type throws
		// ClassCastException.
		nodoDeProceso = this.crearProcesoUbicandolo(this.CProceso, 190, 30);
		proceso = (Proceso) nodoDeProceso.getGrafo();
		// The profile's image comes from the wizard's shared album under the same path the profile
		// records.
		Perfil perfil = new Perfil("",
				"AIA_LMMPS_PatronesMP/comunicacion.png", WizardDePatrones.album
						.getImagen("AIA_LMMPS_PatronesMP/comunicacion.png"),
				"", "");
		perfil.getImagenDeEstereotipo(proceso);
		proceso.setPerfil(perfil);

		// The sender joins both lists: nodos1 holds the row sender, channel, receiver, and nodos2
		// holds the column sender, message.
		nodoDeEmisor = this.crearRol(this.pizarra, this.CEmisor);
		nodos1.add(nodoDeEmisor);
		nodos2.add(nodoDeEmisor);

		nodoDeMensaje = this.crearNota(this.pizarra, this.CMensaje);
		nodos2.add(nodoDeMensaje);

		nodoDeCanal = this.crearInterfaceUbicandola(this.pizarra, this.CCanal,
				4);
		nodos1.add(nodoDeCanal);

		nodoDeReceptor = this.crearRol(this.pizarra, this.CReceptor);
		nodos1.add(nodoDeReceptor);

		this.pizarra.actualizar();
		// The column runs down x = 95 from y 150 to 250, and the row runs along y = 150 from x 60
		// to 200; each call's number pair is non-zero only on its own axis.
		this.ordenenarEnLineaRecta(nodos2, new Point(95, 150), new Point(95,
				250), 0, 20, true);
		this.ordenenarEnLineaRecta(nodos1, new Point(60, 150), new Point(200,
				150), 60, 0, true);

		return pizarra;
	}

	/**
	 * Anchors are relative to each node's box: (width, height/2) is the right-edge middle and (0,
	 * height/2) the left. A sender 80 wide and 40 tall starts the realization at (80,20).
	 */
	protected void construirInteracciones(Pizarra pizarraContenedora) {
		FabricaDeRealizacion fr = new FabricaDeRealizacion(true);
		crearInteraccion(pizarraContenedora, fr, nodoDeEmisor, nodoDeCanal,
				new Punto(nodoDeEmisor.getGrafo().getAncho(), nodoDeEmisor
						.getGrafo().getAlto() / 2), new Punto(0, nodoDeCanal
						.getGrafo().getAlto() / 2), 5, 6);
		// One uso factory serves two links: receiver to the channel's right edge, and process
		// bottom centre to channel top centre.
		FabricaDeUso fu = new FabricaDeUso(true);
		crearInteraccion(pizarraContenedora, fu, nodoDeReceptor, nodoDeCanal,
				new Punto(0, nodoDeReceptor.getGrafo().getAlto() / 2),
				new Punto(nodoDeCanal.getGrafo().getAncho(), nodoDeCanal
						.getGrafo().getAlto() / 2), 5, 6);
		crearInteraccion(pizarraContenedora, fu, nodoDeProceso, nodoDeCanal,
				new Punto(nodoDeProceso.getGrafo().getAncho() / 2, nodoDeProceso
						.getGrafo().getAlto()), new Punto(nodoDeCanal.getGrafo()
						.getAncho() / 2, 0), 9, 6);
		FabricaDeTenencia ft = new FabricaDeTenencia(true);
		// Ownership runs from the sender's bottom centre to the message's top centre, following
		// the column laid out in construirElemento.
		crearInteraccion(pizarraContenedora, ft, nodoDeEmisor, nodoDeMensaje,
				new Punto(nodoDeEmisor.getGrafo().getAncho() / 2, nodoDeEmisor
						.getGrafo().getAlto()), new Punto(nodoDeMensaje
						.getGrafo().getAncho() / 2, 0), 9, 6);
	}

	public void desplegarPatron(Group plantilla) {
		super.desplegarPatron(plantilla);

		this.CProceso = this.diligenciarRolyComboConProcesos(plantilla,
				WizardDePatrones.idioma.getString("proceso"),
				WizardDePatrones.idioma.getString("proceso"));
		this.CEmisor = this.diligenciarRolyComboConRol(plantilla,
				WizardDePatrones.idioma.getString("rol"),
				WizardDePatrones.idioma.getString("emisor"));
		this.CMensaje = this.diligenciarRolyComboConNotas(plantilla,
				WizardDePatrones.idioma.getString("nota"),
				WizardDePatrones.idioma.getString("mensaje"));
		this.CCanal = this.diligenciarRolyComboConInterfaces(plantilla,
				WizardDePatrones.idioma.getString("interface"),
				WizardDePatrones.idioma.getString("canal"));
		this.CReceptor = this.diligenciarRolyComboConRol(plantilla,
				WizardDePatrones.idioma.getString("rol"),
				WizardDePatrones.idioma.getString("receptor"));
	}

}
