/*
 * Draws a four-class diagram template on the shared pizarra. desplegarPatron creates the role
 * combos for Cliente, Sujeto, SujetoReal and Proxy, construirClasificador draws and aligns those
 * classes, construirNotas places a note for Proxy's peticion operation, and construirRelaciones
 * links everything. The methods share the class, node, rol and peticion fields, so they only work
 * in that order. For instance, the note needs peticion and Proxy's aligned position, and the link
 * needs the note node.
 */
package com.jalvebex.diseno.uml.patronesGoF.logica.estructurales;

import com.jalvebex.Punto;
import com.jalvebex.central.Album;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.puente.RectaSegmentada;
import com.gui.MarcoDeTrabajo;
import com.uml.logica.componentes.patrones.Patron;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacionUnidireccional;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeComposicion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import java.util.ResourceBundle;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class Proxy extends Patron {

	/**
	 * Each Combo is set by desplegarPatron. The text of CClasesDeSujetoReal also becomes the type
	 * of the rol attribute in the Proxy class.
	 */
	Combo CClasesDeCliente;
	Nodo nodoDeCliente;
	Clase Cliente;
	Combo CClasesDeSujeto;
	Nodo nodoDeSujeto;
	Clase Sujeto;
	Combo CClasesDeSujetoReal;
	Nodo nodoDeSujetoReal;
	Clase SujetoReal;
	Combo CClasesDeProxy;
	Nodo nodoDeProxy;
	Clase Proxy;
	Atributo rol;
	Operacion peticion;
	Nodo nodoDeNotaPeticion;
	Nota notaPeticion;

	public Proxy(MarcoDeTrabajo mt, ResourceBundle[] idioma_ModeloCasos, Album album, String RUTA_BASE_Patrones) {
		super(mt, idioma_ModeloCasos, album, RUTA_BASE_Patrones);
	}

	@Override
	protected void construirClasificador() {
		nodoDeCliente = crearClaseUbicandola(CClasesDeCliente, false, 50, 50);
		Cliente = (Clase) nodoDeCliente.getGrafo();
		nodoDeSujeto = crearClaseUbicandola(CClasesDeSujeto, true, 310, 50);
		Sujeto = (Clase) nodoDeSujeto.getGrafo();
		// Sujeto and SujetoReal both get a peticion operation with no body; only the Sujeto call
		// passes true as the last flag.
		crearOperacionParaLaClaseDada(Sujeto, "+", getClave("peticion"), "void", false, true, null);

		nodoDeSujetoReal = crearClaseUbicandola(CClasesDeSujetoReal, false, 100, 200);
		SujetoReal = (Clase) nodoDeSujetoReal.getGrafo();
		crearOperacionParaLaClaseDada(SujetoReal, "+", getClave("peticion"), "void", false, false, null);

		nodoDeProxy = crearClaseUbicandola(CClasesDeProxy, false, 400, 200);
		Proxy = (Clase) nodoDeProxy.getGrafo();
		// rol is kept for the composition from Proxy to SujetoReal that construirRelaciones draws.
		rol = crearAtributoParaLaClaseDada(Proxy, new Punto(1, 1), true, false, new String[] { "-",
				getClave("sujetoReal"), CClasesDeSujetoReal.getText() });
		// The body delegates to the keyed sujetoReal member, giving text such as
		// sujetoReal.peticion(); when the keys resolve to those words. The note later shows this
		// text.
		StringBuffer codigo = new StringBuffer();
		codigo.append(getClave("sujetoReal") + "." + getClave("peticion") + "();");

		peticion = crearOperacionParaLaClaseDada(Proxy, "+", getClave("peticion"), "void", false, false, codigo);
		// The buffer is refreshed, and alignment runs only once all four classes exist. Sujeto and
		// Proxy share the larger center X with the hierarchy gap, Cliente and SujetoReal do so
		// with no gap, and SujetoReal and Proxy are set to the greater Y.
		pizarra.actualizarEnBuffer();
		alinearGrafosAlMayorCentroEnX(new AGrafo[] { Sujeto, Proxy }, ESPACIO_Y_DE_JERARQUIA);
		alinearGrafosAlMayorCentroEnX(new AGrafo[] { Cliente, SujetoReal }, 0);
		alinearGrafosAlMayorY(new AGrafo[] { SujetoReal, Proxy });
	}

	@Override
	protected void construirNotas() {
		// The note goes at Proxy's X, 20 below its bottom edge after alignment. For example, Proxy
		// at y 200 with height 60 puts the note at y 280.
		nodoDeNotaPeticion = crearNotaUbicandola(peticion.getCodigo(), Proxy.getPosicionX(), Proxy.getPosicionY()
				+ Proxy.getAlto() + 20);
	}

	@Override
	protected void construirRelaciones() {
		// The link passes a null style, unlike the composition below, whose arc is cast to
		// RectaSegmentada because its factory names that style.
		crearEnlace(peticion, nodoDeProxy, nodoDeNotaPeticion, 6, 10, null);
		FabricaDeARelacion f = new FabricaDeAsociacionUnidireccional(true, false);
		crearRelacion(f, nodoDeCliente, nodoDeSujeto, null, new Punto(Cliente.getAncho(), 30), new Punto(0, 30), 5, 6);
		f = new FabricaDeGeneralizacion(true, false);
		// arco must stay this generalization for unirRelaciones, which joins Proxy's
		// generalization onto it.
		Arco arco = crearRelacion(f, nodoDeSujetoReal, nodoDeSujeto, null,
				new Punto(SujetoReal.getAncho() / 2, 0), new Punto(Sujeto.getAncho() / 2, Sujeto.getAlto()), 6, 10);
		f = new FabricaDeGeneralizacion(true, false);
		unirRelaciones(arco, f, nodoDeProxy, null, new Punto(Proxy.getAncho() / 2, 0), 6);
		f = new FabricaDeComposicion("RectaSegmentada", true, false);
		// The composition runs from Proxy's left edge to SujetoReal's right edge, 30 below each
		// top, which suits Proxy starting to the right of SujetoReal.
		arco = crearRelacion(f, nodoDeProxy, nodoDeSujetoReal, rol, new Punto(0, 30), new Punto(SujetoReal.getAncho(),
				30), 6, 5);
		((RectaSegmentada) arco.getImplementadorDeRecta()).inicializarCalculosConLosPuntosInicialYFinal();
	}

	@Override
	public void desplegarPatron(Composite plantilla) {
		super.desplegarPatron(plantilla);
		// Combos are added after the base setup, and each is read later by construirClasificador.
		CClasesDeCliente = diligenciarRolyComboConClases(plantilla, getClave("Cliente"), getClave("Cliente"));
		CClasesDeSujeto = diligenciarRolyComboConClases(plantilla, getClave("Sujeto"), getClave("Sujeto"));
		CClasesDeSujetoReal = diligenciarRolyComboConClases(plantilla, getClave("Sujeto_Real"),
				getClave("SujetoReal"));
		CClasesDeProxy = diligenciarRolyComboConClases(plantilla, getClave("Proxy"), getClave("Proxy"));
	}

}
