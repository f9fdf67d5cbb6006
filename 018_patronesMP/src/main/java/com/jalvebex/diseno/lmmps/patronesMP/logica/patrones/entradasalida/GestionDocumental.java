/*
 * Builds a document-handling pattern: a process node with an input document on one side and an
 * output document on the other. desplegarPatron adds three combos to the wizard group: one of
 * processes and two of documents. construirElemento turns those choices into an input document
 * node, a process node carrying this pattern's image profile, and an output document node, all on
 * the shared board. construirInteracciones then links the process to both documents. It reads the
 * node fields that construirElemento writes, and construirElemento reads the combos that
 * desplegarPatron fills, so the three calls depend on that order.
 */
package com.jalvebex.diseno.lmmps.patronesMP.logica.patrones.entradasalida;

import com.jalvebex.Punto;
import com.jalvebex.diseno.lmmps.patronesMP.WizardDePatrones;
import com.jalvebex.diseno.lmmps.patronesMP.logica.Patron;
import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.Proceso;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.dinamicas.fabricas.FabricaDeGeneracion;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.fabricas.FabricaDeUso;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Group;

public class GestionDocumental extends Patron {
	CCombo CProceso;
	Nodo nodoDeProceso;
	Proceso proceso;
	
	CCombo CDocumentacionDeEntrada;
	Nodo nodoDeDocumentacionDeEntrada;
	
	CCombo CDocumentacionDeSalida;
	Nodo nodoDeDocumentacionDeSalida;

	@Override
	protected Pizarra construirElemento() {
		// The list order (input document, process, output document) is the order in which the
		// nodes are handed to the line layout call at the end.
		List<Nodo> nodos= new ArrayList<Nodo>();
		
		this.nodoDeDocumentacionDeEntrada = this.crearDocumentacion(this.pizarra, this.CDocumentacionDeEntrada);
		nodos.add(this.nodoDeDocumentacionDeEntrada);
		
		// The process is created at (0,0), and the same node is then passed to the layout call
		// below with the other two.
		this.nodoDeProceso = this.crearProcesoUbicandolo(this.pizarra, this.CProceso, 0, 0);
		this.proceso = (Proceso) this.nodoDeProceso.getGrafo();
		
		// The profile takes its image from the wizard's album under the same path it stores, and
		// it is set on the process so the process carries this pattern's image.
		Perfil perfil= new Perfil("","AIA_LMMPS_PatronesMP/gestiondocumental.png",WizardDePatrones.album.getImagen("AIA_LMMPS_PatronesMP/gestiondocumental.png"),"","");
		perfil.getImagenDeEstereotipo(this.proceso);
		this.proceso.setPerfil(perfil);
		
		nodos.add(this.nodoDeProceso);
		
		this.nodoDeDocumentacionDeSalida = this.crearDocumentacion(this.pizarra, this.CDocumentacionDeSalida);
		nodos.add(this.nodoDeDocumentacionDeSalida);
		
		this.pizarra.actualizar();
		this.ordenenarEnLineaRecta(nodos, new Point(40,100), new Point(200,100), 60,0, true);
		
		return this.pizarra;
	}

	@Override
	protected void construirInteracciones(Pizarra pizarraContenedora) {
		// The use link runs from the process's left edge at half height to the input document's
		// right edge at half height; for example, a process 40 high anchors at (0,20).
		FabricaDeUso fu= new FabricaDeUso(true);
		this.crearInteraccion(pizarraContenedora, fu, this.nodoDeProceso, this.nodoDeDocumentacionDeEntrada, new Punto(0,this.nodoDeProceso.getGrafo().getAlto()/2), new Punto(this.nodoDeDocumentacionDeEntrada.getGrafo().getAncho(),this.nodoDeDocumentacionDeEntrada.getGrafo().getAlto()/2), 5, 6);
		
		// The generation link mirrors the use link on the other side: it runs from the process's
		// right edge at half height to the output document's left edge at half height.
		FabricaDeGeneracion fl= new FabricaDeGeneracion(true);
		this.crearInteraccion(pizarraContenedora, fl, this.nodoDeProceso, this.nodoDeDocumentacionDeSalida, new Punto(this.nodoDeProceso.getGrafo().getAncho(),this.nodoDeProceso.getGrafo().getAlto()/2), new Punto(0, this.nodoDeDocumentacionDeSalida.getGrafo().getAlto()/2), 5, 6);
	}

	@Override
	public void desplegarPatron(Group plantilla) {
		super.desplegarPatron(plantilla);
		this.CProceso= this.diligenciarRolyComboConProcesos(plantilla, WizardDePatrones.idioma.getString("proceso"), WizardDePatrones.idioma.getString("proceso"));
		
		// Both document combos get identical label and hint texts, so only their order tells them
		// apart: the first feeds the input node and the second feeds the output node.
		this.CDocumentacionDeEntrada= this.diligenciarRolyComboConDocumentos(plantilla, WizardDePatrones.idioma.getString("documento"), WizardDePatrones.idioma.getString("documento"));
		this.CDocumentacionDeSalida= this.diligenciarRolyComboConDocumentos(plantilla, WizardDePatrones.idioma.getString("documento"), WizardDePatrones.idioma.getString("documento"));
	}	
}
