/*
 * Builds a UML class diagram of the Builder arrangement (Director, Constructor,
 * ConstructorConcreto and Producto) from class names chosen in four combos. desplegarPatron
 * creates the combos, and construirClasificador reads their text to create and place the classes.
 * construirNotas places a code note under the Director, and construirRelaciones draws the note
 * link, aggregation, generalization and dependency. Each step reads fields set by the one before
 * it, so that call order is required.
 */
package com.jalvebex.diseno.uml.patronesGoF.logica.creacionales;

import com.jalvebex.Punto;
import com.jalvebex.central.Album;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.MarcoDeTrabajo;
import com.uml.logica.componentes.patrones.Patron;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAgregacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeDependencia;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import java.util.ResourceBundle;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class Constructor extends Patron {
  Combo CClasesDeDirector;
  Nodo nodoDeDirector;
  Clase Director;
  /**
   * Created with a null first argument in construirClasificador and passed to the aggregation
   * relation; the visibility is "-", the name is the constructor key and the type is the chosen
   * Constructor class.
   */
  Atributo rol;
  Operacion construir;
  Nodo nodoDeNota;
  Nota nota;

  Combo CClasesDeConstructor;
  Nodo nodoDeConstructor;
  Clase Constructor;

  Combo CClasesDeConstructorConcreto;
  Nodo nodoDeConstructorConcreto;
  Clase ConstructorConcreto;

  /**
   * The product keeps only its node; its Clase is cast from the node each time it is needed.
   */
  Combo CClasesDeProducto;
  Nodo nodoDeProducto;

  public Constructor(MarcoDeTrabajo mt, ResourceBundle[] idioma_ModeloCasos, Album album, String RUTA_BASE_Patrones) {
    super(mt, idioma_ModeloCasos, album, RUTA_BASE_Patrones);
  }

  protected void construirClasificador() {
    this.nodoDeDirector = crearClaseUbicandola(this.CClasesDeDirector, false, 50, 50);
    this.Director = ((Clase)this.nodoDeDirector.getGrafo());
    this.rol = crearAtributoParaLaClaseDada(null, new Punto(1, 1), true, false, new String[] { "-", getClave("constructor"), this.CClasesDeConstructor.getText() });
    // The note text has two lines: a comment line made of "//" plus the key, then an indented call
    // made of the constructor key, a dot, the construirParte key and "();".
    StringBuffer codigo = new StringBuffer();
    codigo.append(new StringBuilder("//").append(getClave("para_todos_los_objetos")).append("\n").toString());
    codigo.append(new StringBuilder("   ").append(getClave("constructor")).append(".").append(getClave("construirParte")).append("();").toString());
    this.construir = crearOperacionParaLaClaseDada(this.Director, "+", getClave("construir"), "void", false, false, codigo);

    this.nodoDeConstructor = crearClaseUbicandola(this.CClasesDeConstructor, true, 300, 50);
    this.Constructor = ((Clase)this.nodoDeConstructor.getGrafo());
    crearOperacionParaLaClaseDada(this.Constructor, "+", getClave("construirParte"), "void", false, true, null);

    this.nodoDeConstructorConcreto = crearClaseUbicandola(this.CClasesDeConstructorConcreto, false, 300, 150);
    this.ConstructorConcreto = ((Clase)this.nodoDeConstructorConcreto.getGrafo());
    crearOperacionParaLaClaseDada(this.ConstructorConcreto, "+", getClave("construirParte"), "void", false, false, null);
    // The return type of getResultado is the class name in the product combo, so that combo must
    // already be filled.
    crearOperacionParaLaClaseDada(this.ConstructorConcreto, "+", getClave("getResultado"), this.CClasesDeProducto.getText(), false, false, null);

    this.nodoDeProducto = crearClaseUbicandola(this.CClasesDeProducto, false, 450, 150);

    this.pizarra.actualizarEnBuffer();
    // Aligns the two builder classes on the same centre X before Producto is placed, because that
    // placement reads where ConstructorConcreto ended up.
    alinearGrafosAlMayorCentroEnX(new AGrafo[] { this.Constructor, this.ConstructorConcreto }, this.ESPACIO_Y_DE_JERARQUIA);

    ((Clase)this.nodoDeProducto.getGrafo()).setPosicionX(this.ConstructorConcreto.getPosicionX() + this.ConstructorConcreto.getAncho() + 50);
    ((Clase)this.nodoDeProducto.getGrafo()).setPosicionY(this.ConstructorConcreto.getPosicionY());
  }

  protected void construirNotas()
  {
    // Puts the note 20 units below the Director's bottom edge, at the Director's left X.
    this.nodoDeNota = crearNotaUbicandola(this.construir.getCodigo(), this.Director.getPosicionX(), this.Director.getPosicionY() + this.Director.getAlto() + 20);
  }

  protected void construirRelaciones()
  {
    crearEnlace(this.construir, this.nodoDeDirector, this.nodoDeNota, 10, 6, null);
    FabricaDeARelacion f = new FabricaDeAgregacion(true, false);
    // The aggregation carries the rol attribute and runs from the Director's right edge to the
    // Constructor's left edge, both 40 units down.
    crearRelacion(f, this.nodoDeDirector, this.nodoDeConstructor, this.rol, new Punto(this.Director.getAncho(), 40), new Punto(0, 40), 5, 6);
    f = new FabricaDeGeneralizacion(true, false);
    // ">> 1" halves the width the same way "/ 2" does for non-negative widths. It joins the top
    // centre of ConstructorConcreto to the bottom centre of Constructor.
    crearRelacion(f, this.nodoDeConstructorConcreto, this.nodoDeConstructor, null, new Punto(this.ConstructorConcreto.getAncho() >> 1, 0), new Punto(this.Constructor.getAncho() >> 1, this.Constructor.getAlto()), 6, 10);
    f = new FabricaDeDependencia(true, false);
    crearRelacion(f, this.nodoDeConstructorConcreto, this.nodoDeProducto, null, new Punto(this.ConstructorConcreto.getAncho(), 40), new Punto(0, 40), 5, 6);
  }

  /**
   * Calls the parent first, then adds one labelled combo per role. The first key is the label and
   * the second is the default class name.
   */
  @Override
  public void desplegarPatron(Composite plantilla)
  {
    super.desplegarPatron(plantilla);
    this.CClasesDeDirector = diligenciarRolyComboConClases(plantilla, getClave("Director"), getClave("Director"));
    this.CClasesDeConstructor = diligenciarRolyComboConClases(plantilla, getClave("Constructor"), getClave("Constructor"));
    this.CClasesDeConstructorConcreto = diligenciarRolyComboConClases(plantilla, getClave("Constructor_Concreto"), getClave("ConstructorConcreto"));
    this.CClasesDeProducto = diligenciarRolyComboConClases(plantilla, getClave("Producto"), getClave("Producto"));
  }
}
