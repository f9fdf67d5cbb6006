/*
 * Builds the PesoLigero pattern diagram template on the shared pizarra. desplegarPatron adds one
 * role combo per participant. The three construir methods then read those combos to draw five
 * classes, one note and the links between them. The methods depend on each other's fields, so they
 * only work in order: desplegarPatron first, then construirClasificador, which sets the factory
 * class, its getPesoLigero operation and rol. construirNotas needs that operation's code, and
 * construirRelaciones needs the note node and every class node.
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
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAgregacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacionUnidireccional;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import java.util.ResourceBundle;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class PesoLigero extends Patron {

	/**
	 * Each Combo field is assigned in desplegarPatron and read when its class is created. The text
	 * of CClasesDePesoLigero is also used in rol's list type and as getPesoLigero's return type,
	 * so it must be filled before construirClasificador runs.
	 */
	Combo CClasesDeFabricaPesoLigero;
	Nodo nodoDeFabricaPesoLigero;
	Clase FabricaPesoLigero;
	Atributo rol;
	Operacion getPesoLigero;
	Nodo nodoDeNotaGetPesoLigero;
	Nota notaDeGetPesoLigero;
	Combo CClasesDePesoLigero;
	Nodo nodoDePesoLigero;
	Clase PesoLigero;
	Combo CClasesDePesoLigeroConcreto;
	Nodo nodoDePesoLigeroConcreto;
	Clase PesoLigeroConcreto;
	Combo CClasesDePesoLigeroConcretoSinCompartir;
	Nodo nodoDePesoLigeroConcretoSinCompartir;
	Clase PesoLigeroConcretoSinCompartir;
	Combo CClasesDeCliente;
	Nodo nodoDeCliente;
	Clase Cliente;

	public PesoLigero(MarcoDeTrabajo mt, ResourceBundle[] idioma_ModeloCasos, Album album, String RUTA_BASE_Patrones) {
		super(mt, idioma_ModeloCasos, album, RUTA_BASE_Patrones);
	}

	@Override
	protected void construirClasificador() {
		// Class nodes start at fixed coordinates. The boolean argument is true only for the
		// PesoLigero node, which construirNotas later makes the parent of the two concrete
		// classes.
		nodoDeFabricaPesoLigero = crearClaseUbicandola(CClasesDeFabricaPesoLigero, false, 50, 50);
		FabricaPesoLigero = (Clase) nodoDeFabricaPesoLigero.getGrafo();
		// rol is kept because construirRelaciones attaches it to the aggregation from the factory
		// to PesoLigero. Its type wraps the PesoLigero combo text, giving for example List<Forma>
		// when that combo shows Forma.
		rol = crearAtributoParaLaClaseDada(FabricaPesoLigero, new Punto(1, 1), true, false, new String[] { "#",
				getClave("pesosLigeros"), "List<" + CClasesDePesoLigero.getText() + ">" });
		// The operation body is built as text: if the keyed entry is not null it is returned,
		// otherwise two localized comment lines follow. construirNotas later shows this same text
		// in a note through getCodigo.
		StringBuffer codigo = new StringBuffer();
		codigo.append("if(" + getClave("pesoLigero") + "[key]!=null){\n");
		codigo.append("return " + getClave("pesoLigero") + "[key];\n");
		codigo.append("}else{\n");
		codigo.append("//" + getClave("new_pesoligero_adicionandolo_a_pool") + "\n");
		codigo.append("//" + getClave("return_el_new_pesoligero") + "}");
		getPesoLigero = crearOperacionParaLaClaseDada(FabricaPesoLigero, "+", getClave("getPesoLigero"),
				CClasesDePesoLigero.getText(), false, false, codigo);

		nodoDePesoLigero = crearClaseUbicandola(CClasesDePesoLigero, true, 430, 50);
		PesoLigero = (Clase) nodoDePesoLigero.getGrafo();
		// PesoLigero and both concrete classes get the same operacion signature, with one Object
		// parameter keyed estadoExtrinsico. Only this first call passes true as the last flag.
		crearOperacionParaLaClaseDada(PesoLigero, "+", getClave("operacion"), new String[][] { { getClave("estadoExtrinsico"), "Object" } }, "void",
				false, true, null);

		nodoDePesoLigeroConcreto = crearClaseUbicandola(CClasesDePesoLigeroConcreto, false, 200, 240);
		PesoLigeroConcreto = (Clase) nodoDePesoLigeroConcreto.getGrafo();
		crearOperacionParaLaClaseDada(PesoLigeroConcreto, "+", getClave("operacion"), new String[][] { { getClave("estadoExtrinsico"), "Object" } },
				"void", false, false, null);
		crearAtributoParaLaClaseDada(PesoLigeroConcreto, "-", getClave("estadoIntrinsico"), "Object", false, true);

		nodoDePesoLigeroConcretoSinCompartir = crearClaseUbicandola(CClasesDePesoLigeroConcretoSinCompartir, false, 500,
				240);
		PesoLigeroConcretoSinCompartir = (Clase) nodoDePesoLigeroConcretoSinCompartir.getGrafo();
		crearOperacionParaLaClaseDada(PesoLigeroConcretoSinCompartir, "+", getClave("operacion"),
				new String[][] { { getClave("estadoExtrinsico"), "Object" } }, "void", false, false, null);
		crearAtributoParaLaClaseDada(PesoLigeroConcretoSinCompartir, "-", getClave("todoEstado"), "Object", false,
				true);

		nodoDeCliente = crearClaseUbicandola(CClasesDeCliente, false, 50, 350);
		Cliente = (Clase) nodoDeCliente.getGrafo();
	}

	@Override
	protected void construirNotas() {
		// The note sits 20 units right of and 20 below the factory's bottom-right corner. With the
		// factory at (50, 50) and a size of 120 by 80, the note lands at (190, 150).
		nodoDeNotaGetPesoLigero = crearNotaUbicandola(getPesoLigero.getCodigo(), FabricaPesoLigero.getPosicionX()
				+ FabricaPesoLigero.getAncho() + 20, FabricaPesoLigero.getPosicionY() + FabricaPesoLigero.getAlto()
				+ 20);
		// The buffer is refreshed before the note's height is read on the next line.
		pizarra.actualizarEnBuffer();
		// The hierarchy gap runs from PesoLigero's bottom edge down to the note's bottom edge,
		// plus DELTA. For example, a note at y 150 with height 100 and PesoLigero at y 50 with
		// height 60 give 250 - 110 = 140, plus DELTA. The gap is set just before
		// organizarComoJerarquia places the subclasses, so it grows with the note's height.
		ESPACIO_Y_DE_JERARQUIA = nodoDeNotaGetPesoLigero.getGrafo().getPosicionY()
				+ nodoDeNotaGetPesoLigero.getGrafo().getAlto() - (PesoLigero.getPosicionY() + PesoLigero.getAlto())
				+ DELTA;
		organizarComoJerarquia(PesoLigero, new AGrafo[] { PesoLigeroConcreto, PesoLigeroConcretoSinCompartir });
	}

	@Override
	protected void construirRelaciones() {
		// The link joins the getPesoLigero operation in the factory to its note, so construirNotas
		// must have run first.
		Arco arco = crearEnlace(getPesoLigero, nodoDeFabricaPesoLigero, nodoDeNotaGetPesoLigero, 5, 10,
				"RectaSegmentada");
		FabricaDeARelacion f = new FabricaDeAsociacionUnidireccional("RectaSegmentada", true, false);
		// Anchor points are offsets from each class's own size: here the top middle of Cliente and
		// the bottom middle of the factory. The RectaSegmentada cast that follows holds because
		// this factory was built with that style name.
		arco = crearRelacion(f, nodoDeCliente, nodoDeFabricaPesoLigero, null, new Punto(Cliente.getAncho() / 2, 0),
				new Punto(FabricaPesoLigero.getAncho() / 2, FabricaPesoLigero.getAlto()), 6, 10);
		((RectaSegmentada) arco.getImplementadorDeRecta()).inicializarCalculosConLosPuntosInicialYFinal();

		f = new FabricaDeAgregacion("RectaSegmentada", true, false);
		// The aggregation carries rol and runs from the factory's right edge to PesoLigero's left
		// edge, both 30 below the top.
		arco = crearRelacion(f, nodoDeFabricaPesoLigero, nodoDePesoLigero, rol, new Punto(FabricaPesoLigero.getAncho(),
				30), new Punto(0, 30), 5, 6);
		((RectaSegmentada) arco.getImplementadorDeRecta()).inicializarCalculosConLosPuntosInicialYFinal();
		f = new FabricaDeGeneralizacion(true, false);
		// arco must still hold this generalization when unirRelaciones runs below, because the
		// second subclass is joined onto it. Generalization factories take no style name, and
		// their arcs are not cast.
		arco = crearRelacion(f, nodoDePesoLigeroConcreto, nodoDePesoLigero, null, new Punto(PesoLigeroConcreto
				.getAncho() / 2, 0), new Punto(PesoLigero.getAncho() / 2, PesoLigero.getAlto()), 6, 10);

		f = new FabricaDeGeneralizacion(true, false);
		unirRelaciones(arco, f, nodoDePesoLigeroConcretoSinCompartir, null, new Punto(
				PesoLigeroConcretoSinCompartir.getAncho() / 2, 0), 6);
		f = new FabricaDeAsociacionUnidireccional("RectaSegmentada", true, false);
		// Both associations from Cliente leave its right edge at half height and end at the bottom
		// middle of a concrete class. correrSegmentoIntermedioAlInicio is applied to each arc with
		// the pizarra.
		arco = crearRelacion(f, nodoDeCliente, nodoDePesoLigeroConcreto, null, new Punto(Cliente.getAncho(), Cliente
				.getAlto() / 2), new Punto(PesoLigeroConcreto.getAncho() / 2, PesoLigeroConcreto.getAlto()), 6, 10);
		((RectaSegmentada) arco.getImplementadorDeRecta()).correrSegmentoIntermedioAlInicio(pizarra);
		f = new FabricaDeAsociacionUnidireccional("RectaSegmentada", true, false);
		arco = crearRelacion(f, nodoDeCliente, nodoDePesoLigeroConcretoSinCompartir, null, new Punto(
				Cliente.getAncho(), Cliente.getAlto() / 2), new Punto(PesoLigeroConcretoSinCompartir.getAncho() / 2,
				PesoLigeroConcretoSinCompartir.getAlto()), 6, 5);
		((RectaSegmentada) arco.getImplementadorDeRecta()).correrSegmentoIntermedioAlInicio(pizarra);

	}

	@Override
	public void desplegarPatron(Composite plantilla) {
		super.desplegarPatron(plantilla);

		// Each call gets two getClave texts and returns the combo that construirClasificador later
		// reads.
		CClasesDeCliente = diligenciarRolyComboConClases(plantilla, getClave("Cliente"), getClave("Cliente"));

		CClasesDeFabricaPesoLigero = diligenciarRolyComboConClases(plantilla,
				getClave("Fabrica_De_Peso_Ligero"), getClave("FabricaDePesoLigero"));
		CClasesDePesoLigero = diligenciarRolyComboConClases(plantilla, getClave("Peso_Ligero"),
				getClave("PesoLigero"));
		CClasesDePesoLigeroConcreto = diligenciarRolyComboConClases(plantilla,
				getClave("Peso_Ligero_Concreto"), getClave("PesoLigeroConcreto"));
		CClasesDePesoLigeroConcretoSinCompartir = diligenciarRolyComboConClases(plantilla,
				getClave("Peso_Ligero_Concreto_Sin_Compartir"), getClave("PesoLigeroConcretoSinCompartir"));
	}

}
