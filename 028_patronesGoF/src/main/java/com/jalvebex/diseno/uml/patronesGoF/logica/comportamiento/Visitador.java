/*
 * Builds a UML class diagram of the Visitor arrangement from the class names a user picks in eight
 * combos. desplegarPatron adds the combos to the template. construirClasificador reads their text
 * to create, fill and place the classes. construirNotas hangs code notes under the two concrete
 * elements, and construirRelaciones draws the note links, associations and generalizations. Each
 * of these steps reads fields that the previous one sets, so they only work in that order; an
 * earlier call meets null fields.
 */
package com.jalvebex.diseno.uml.patronesGoF.logica.comportamiento;

import com.jalvebex.Punto;
import com.jalvebex.central.Album;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.MarcoDeTrabajo;
import com.uml.logica.componentes.patrones.Patron;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacionUnidireccional;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import java.util.ResourceBundle;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * Each role keeps three things: the combo holding the chosen class name, the diagram node, and the
 * Clase taken from that node. The shared helpers come from Patron.
 */
public class Visitador extends Patron {
	
	/**
	 * Set in desplegarPatron and read later only through getText, so its current text becomes the
	 * class name.
	 */
	Combo CClasesDeCliente;
	  Nodo nodoDeCliente;
	  /**
	   * Filled by construirClasificador from the node's graph; its width and height later place
	   * the relation endpoints.
	   */
	  Clase Cliente;

	  Combo CClasesDeVisitador;
	  Nodo nodoDeVisitador;
	  /**
	   * Holds the class for the Visitador role, which shares the name of the enclosing class.
	   */
	  Clase Visitador;

	  Combo CClasesDeVisitadorConcreto1;
	  Nodo nodoDeVisitadorConcreto1;
	  Clase VisitadorConcreto1;

	  Combo CClasesDeVisitadorConcreto2;
	  Nodo nodoDeVisitadorConcreto2;
	  Clase VisitadorConcreto2;

	  Combo CClasesDeEstructuraDeObjeto;
	  Nodo nodoDeEstructuraDeObjeto;
	  Clase EstructuraDeObjeto;

	  Combo CClasesDeElemento;
	  Nodo nodoDeElemento;
	  Clase Elemento;

	  Combo CClasesDeElementoConcretoA;
	  Nodo nodoDeElementoConcretoA;
	  Clase ElementoConcretoA;
	  /**
	   * Kept because its code becomes the note text and it is the owner passed to crearEnlace.
	   */
	  Operacion aceptarA;
	  /**
	   * Assigned in construirNotas and used as the link target in construirRelaciones.
	   */
	  Nodo nodoDeNotaaceptarA;
	  Nota notaaceptarA;

	  Combo CClasesDeElementoConcretoB;
	  Nodo nodoDeElementoConcretoB;
	  Clase ElementoConcretoB;
	  Operacion aceptarB;
	  Nodo nodoDeNotaaceptarB;
	  Nota notaaceptarB;

	  public Visitador(MarcoDeTrabajo mt, ResourceBundle[] idioma_ModeloCasos, Album album, String RUTA_BASE_Patrones) {
	    super(mt, idioma_ModeloCasos, album, RUTA_BASE_Patrones);
	  }

	  /**
	   * Creates every class before anything is aligned, then aligns and stacks them, so the later
	   * steps see final positions and sizes. The coordinates passed here are only starting points,
	   * because the alignment and hierarchy calls at the end move the classes.
	   */
	  protected void construirClasificador() {
	    this.nodoDeCliente = crearClaseUbicandola(this.CClasesDeCliente, false, 50, 50);
	    this.Cliente = ((Clase)this.nodoDeCliente.getGrafo());

	    // Passes true for this flag here and for Elemento, the two classes that the
	    // generalizations point to; every other class passes false.
	    this.nodoDeVisitador = crearClaseUbicandola(this.CClasesDeVisitador, true, 370, 50);
	    this.Visitador = ((Clase)this.nodoDeVisitador.getGrafo());

	    // The parameter type is read from the concrete-element combos. Each visit operation
	    // therefore names the class the user chose, and those combos must already exist when this
	    // runs.
	    crearOperacionParaLaClaseDada(this.Visitador, "+", getClave("visitarElementoConcretoA"), new String[][] { { "elm", this.CClasesDeElementoConcretoA.getText() } }, "void", false, true, null);
	    crearOperacionParaLaClaseDada(this.Visitador, "+", getClave("visitarElementoConcretoB"), new String[][] { { "elm", this.CClasesDeElementoConcretoB.getText() } }, "void", false, true, null);

	    this.nodoDeVisitadorConcreto1 = crearClaseUbicandola(this.CClasesDeVisitadorConcreto1, false, 200, 200);
	    this.VisitadorConcreto1 = ((Clase)this.nodoDeVisitadorConcreto1.getGrafo());
	    // Both concrete visitors repeat the two visit signatures with the second-to-last flag
	    // false, while the Visitador versions pass true.
	    crearOperacionParaLaClaseDada(this.VisitadorConcreto1, "+", getClave("visitarElementoConcretoA"), new String[][] { { "elm", this.CClasesDeElementoConcretoA.getText() } }, "void", false, false, null);
	    crearOperacionParaLaClaseDada(this.VisitadorConcreto1, "+", getClave("visitarElementoConcretoB"), new String[][] { { "elm", this.CClasesDeElementoConcretoB.getText() } }, "void", false, false, null);

	    this.nodoDeVisitadorConcreto2 = crearClaseUbicandola(this.CClasesDeVisitadorConcreto2, false, 550, 200);
	    this.VisitadorConcreto2 = ((Clase)this.nodoDeVisitadorConcreto2.getGrafo());
	    crearOperacionParaLaClaseDada(this.VisitadorConcreto2, "+", getClave("visitarElementoConcretoA"), new String[][] { { "elm", this.CClasesDeElementoConcretoA.getText() } }, "void", false, false, null);
	    crearOperacionParaLaClaseDada(this.VisitadorConcreto2, "+", getClave("visitarElementoConcretoB"), new String[][] { { "elm", this.CClasesDeElementoConcretoB.getText() } }, "void", false, false, null);

	    this.nodoDeEstructuraDeObjeto = crearClaseUbicandola(this.CClasesDeEstructuraDeObjeto, false, 50, 350);
	    this.EstructuraDeObjeto = ((Clase)this.nodoDeEstructuraDeObjeto.getGrafo());

	    this.nodoDeElemento = crearClaseUbicandola(this.CClasesDeElemento, true, 320, 300);
	    this.Elemento = ((Clase)this.nodoDeElemento.getGrafo());
	    crearOperacionParaLaClaseDada(this.Elemento, "+", getClave("aceptar"), new String[][] { { "v", this.CClasesDeVisitador.getText() } }, "void", false, true, null);

	    this.nodoDeElementoConcretoA = crearClaseUbicandola(this.CClasesDeElementoConcretoA, false, 200, 450);
	    this.ElementoConcretoA = ((Clase)this.nodoDeElementoConcretoA.getGrafo());
	    // Builds the body that the note shows. If the key resolves to visitarElementoConcretoA,
	    // the text is "v.visitarElementoConcretoA(this)", calling back the visitor with the
	    // element itself.
	    StringBuffer codigo = new StringBuffer();
	    codigo.append(new StringBuilder("v.").append(getClave("visitarElementoConcretoA")).append("(this)").toString());
	    this.aceptarA = crearOperacionParaLaClaseDada(this.ElementoConcretoA, "+", getClave("aceptar"), new String[][] { { "v", this.CClasesDeVisitador.getText() } }, "void", false, false, codigo);
	    crearOperacionParaLaClaseDada(this.ElementoConcretoA, "+", getClave("operacionA"), "void", false, false, null);

	    this.nodoDeElementoConcretoB = crearClaseUbicandola(this.CClasesDeElementoConcretoB, false, 500, 450);
	    this.ElementoConcretoB = ((Clase)this.nodoDeElementoConcretoB.getGrafo());
	    // Starts a new buffer so the body for B does not carry over A's text.
	    codigo = new StringBuffer();
	    codigo.append(new StringBuilder("v.").append(getClave("visitarElementoConcretoB")).append("(this)").toString());
	    this.aceptarB = crearOperacionParaLaClaseDada(this.ElementoConcretoB, "+", getClave("aceptar"), new String[][] { { "v", this.CClasesDeVisitador.getText() } }, "void", false, false, codigo);
	    crearOperacionParaLaClaseDada(this.ElementoConcretoB, "+", getClave("operacionB"), "void", false, false, null);

	    // Called before the alignment and hierarchy calls, which read the positions and sizes of
	    // the classes.
	    this.pizarra.actualizarEnBuffer();
	    // Puts Cliente and EstructuraDeObjeto on the same centre X, and the next call does the
	    // same for Visitador and Elemento.
	    alinearGrafosAlMayorCentroEnX(new AGrafo[] { this.Cliente, this.EstructuraDeObjeto }, 0);
	    alinearGrafosAlMayorCentroEnX(new AGrafo[] { this.Visitador, this.Elemento }, 0);
	    organizarComoJerarquia(this.Visitador, new AGrafo[] { this.VisitadorConcreto1, this.VisitadorConcreto2 });
	    organizarComoJerarquia(this.Elemento, new AGrafo[] { this.ElementoConcretoA, this.ElementoConcretoB });
	    // Runs after the hierarchy has moved Elemento, so EstructuraDeObjeto ends on the same row.
	    // It started at y 350 and Elemento at 300.
	    this.EstructuraDeObjeto.setPosicionY(this.Elemento.getPosicionY());
	  }

	  /**
	   * Puts each note 20 units below its element's bottom edge. For example, an element at y 450
	   * that is 60 high gives a note at y 530.
	   */
	  protected void construirNotas()
	  {
	    this.nodoDeNotaaceptarA = crearNotaUbicandola(this.aceptarA.getCodigo(), this.ElementoConcretoA.getPosicionX(), this.ElementoConcretoA.getPosicionY() + this.ElementoConcretoA.getAlto() + 20);

	    this.nodoDeNotaaceptarB = crearNotaUbicandola(this.aceptarB.getCodigo(), this.ElementoConcretoB.getPosicionX(), this.ElementoConcretoB.getPosicionY() + this.ElementoConcretoB.getAlto() + 20);
	  }

	  /**
	   * Endpoints are offsets inside each class box. For a class 120 wide, Punto(getAncho() / 2,
	   * 0) is (60, 0), the top centre. Punto(getAncho(), 30) is the right edge, 30 down.
	   */
	  protected void construirRelaciones()
	  {
	    crearEnlace(this.aceptarA, this.nodoDeElementoConcretoA, this.nodoDeNotaaceptarA, 6, 10, null);
	    crearEnlace(this.aceptarB, this.nodoDeElementoConcretoB, this.nodoDeNotaaceptarB, 6, 10, null);

	    FabricaDeARelacion f = new FabricaDeAsociacionUnidireccional(true, false);
	    crearRelacion(f, this.nodoDeCliente, this.nodoDeVisitador, null, new Punto(this.Cliente.getAncho(), 30), new Punto(0, 30), 5, 6);
	    f = new FabricaDeGeneralizacion(true, false);
	    // Keeps the first generalization's arc so that unirRelaciones can attach the second
	    // subclass to it; only that subclass's start point is given.
	    Arco arco3 = crearRelacion(f, this.nodoDeVisitadorConcreto1, this.nodoDeVisitador, null, new Punto(this.VisitadorConcreto1.getAncho() / 2, 0), new Punto(this.Visitador.getAncho() / 2, this.Visitador.getAlto()), 6, 10);
	    f = new FabricaDeGeneralizacion(true, false);
	    unirRelaciones(arco3, f, this.nodoDeVisitadorConcreto2, null, new Punto(this.VisitadorConcreto2.getAncho() / 2, 0), 6);

	    f = new FabricaDeAsociacionUnidireccional(true, false);
	    crearRelacion(f, this.nodoDeEstructuraDeObjeto, this.nodoDeElemento, null, new Punto(this.EstructuraDeObjeto.getAncho(), 30), new Punto(0, 30), 5, 6);
	    f = new FabricaDeGeneralizacion(true, false);
	    arco3 = crearRelacion(f, this.nodoDeElementoConcretoA, this.nodoDeElemento, null, new Punto(this.ElementoConcretoA.getAncho() / 2, 0), new Punto(this.Elemento.getAncho() / 2, this.Elemento.getAlto()), 6, 10);
	    f = new FabricaDeGeneralizacion(true, false);
	    unirRelaciones(arco3, f, this.nodoDeElementoConcretoB, null, new Punto(this.ElementoConcretoB.getAncho() / 2, 0), 6);

	    // Uses the "RectaSegmentada" style for this association, from Cliente's bottom centre to
	    // EstructuraDeObjeto's top centre.
	    f = new FabricaDeAsociacionUnidireccional("RectaSegmentada", true, false);
	    crearRelacion(f, this.nodoDeCliente, this.nodoDeEstructuraDeObjeto, null, new Punto(this.Cliente.getAncho() / 2, this.Cliente.getAlto()), new Punto(this.EstructuraDeObjeto.getAncho() / 2, 0), 10, 6);
	  }

	  /**
	   * Calls the parent first, then adds one labelled combo per role in diagram order. The first
	   * key is the shown label and the second is the default class name.
	   */
	  @Override
	  public void desplegarPatron(Composite plantilla)
	  {
	    super.desplegarPatron(plantilla);
	    this.CClasesDeCliente = diligenciarRolyComboConClases(plantilla, getClave("Cliente"), getClave("Cliente"));
	    this.CClasesDeVisitador = diligenciarRolyComboConClases(plantilla, getClave("Visitador"), getClave("Visitador"));
	    this.CClasesDeVisitadorConcreto1 = diligenciarRolyComboConClases(plantilla, getClave("VisitadorConcreto1"), getClave("VisitadorConcreto1"));
	    this.CClasesDeVisitadorConcreto2 = diligenciarRolyComboConClases(plantilla, getClave("VisitadorConcreto2"), getClave("VisitadorConcreto2"));
	    this.CClasesDeEstructuraDeObjeto = diligenciarRolyComboConClases(plantilla, getClave("Estructura_De_Objeto"), getClave("EstructuraDeObjeto"));
	    this.CClasesDeElemento = diligenciarRolyComboConClases(plantilla, getClave("Elemento"), getClave("Elemento"));
	    this.CClasesDeElementoConcretoA = diligenciarRolyComboConClases(plantilla, getClave("Elemento_ConcretoA"), getClave("ElementoConcretoA"));
	    this.CClasesDeElementoConcretoB = diligenciarRolyComboConClases(plantilla, getClave("Elemento_ConcretoB"), getClave("ElementoConcretoB"));
	  }
}
