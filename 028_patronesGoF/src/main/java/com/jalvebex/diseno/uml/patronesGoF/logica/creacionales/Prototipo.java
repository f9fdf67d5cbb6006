/*
 * Builds a UML class diagram of the prototype pattern from four class names picked in combo boxes.
 * The diagram has a client class with a prototype field and an operation, a prototype class, and
 * two concrete prototype classes whose clone operations carry generated Java code. desplegarPatron
 * creates the combos and must run first, because construirClasificador reads their text.
 * construirClasificador then fills the node, class and operation fields that construirNotas and
 * construirRelaciones read, so those two depend on it having run. Notes show the generated code,
 * and each note is linked to the class that owns the operation.
 */
package com.jalvebex.diseno.uml.patronesGoF.logica.creacionales;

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
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import java.util.ResourceBundle;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class Prototipo extends Patron {

    public Prototipo(MarcoDeTrabajo mt, ResourceBundle[] idioma_ModeloCasos, Album album, String RUTA_BASE_Patrones) {
        super(mt, idioma_ModeloCasos, album, RUTA_BASE_Patrones);
    }

    //CLASIFICADOR
    Combo CClasesDeCliente;
    /**
     * Each role keeps its combo, the diagram node made for it, the class held by that node and,
     * where there is one, its generated operation; the later build steps reach one another only
     * through these fields.
     */
    Nodo nodoDeCliente;
    Clase Cliente;
    Atributo rol;
    Operacion operacion;

    Nodo nodoDeNotaUnaOperacion;
    Nota notaDeOperacion;

    Combo CClasesDePrototipo;
    Nodo nodoDePrototipo;
    Clase Prototipo;
    Operacion clonar;

    Combo CClasesDePrototipoConcreto1;
    Nodo nodoDePrototipoConcreto1;
    Clase PrototipoConcreto1;
    Operacion clonarConcreto1;

    Nodo nodoDeNotaClonarConcreto1;
    Nota notaClonarConcreto1;

    Combo CClasesDePrototipoConcreto2;
    Nodo nodoDePrototipoConcreto2;
    Clase PrototipoConcreto2;
    Operacion clonarConcreto2;

    Nodo nodoDeNotaClonarConcreto2;
    Nota notaClonarConcreto2;

    protected void construirClasificador() {

        nodoDeCliente = crearClaseUbicandola(CClasesDeCliente, false, 50, 50);
        // The node's graph is cast to Clase, so crearClaseUbicandola must yield a node whose graph
        // is a class.
        Cliente = (Clase) nodoDeCliente.getGrafo();

        // The field's type is the prototype combo's text, and this same attribute later labels the
        // client-to-prototype association.
        rol = crearAtributoParaLaClaseDada(Cliente, new Punto(1, 1), true, false,
                new String[]{"-", getClave("prototipo"), CClasesDePrototipo.getText()});

        
        StringBuffer codigo = new StringBuffer();
        // With prototype text Forma and first concrete text Circulo, this line declares a Forma
        // field named by the prototype key and sets it to new Circulo(); the next line declares
        // Forma p from a clone call on that field.
        codigo.append(CClasesDePrototipo.getText() + " " + getClave("prototipo") + " = new " + CClasesDePrototipoConcreto1.getText() + "();\n");
        codigo.append(CClasesDePrototipo.getText() + " p = " + getClave("prototipo") + "." + getClave("clonar") + "();");
        operacion = crearOperacionParaLaClaseDada(Cliente, "+", getClave("operacion"), "void", false, false, codigo);
        
        
        nodoDePrototipo = crearClaseUbicandola(CClasesDePrototipo, true, 450, 50);
        Prototipo = (Clase) nodoDePrototipo.getGrafo();
        crearOperacionParaLaClaseDada(Prototipo, "+", getClave("clonar"), CClasesDePrototipo.getText(), false, true, null);
        
        
        nodoDePrototipoConcreto1 = crearClaseUbicandola(CClasesDePrototipoConcreto1, false, 270, 200);
        PrototipoConcreto1 = (Clase) nodoDePrototipoConcreto1.getGrafo();
        
        // A new buffer is started for each operation so its code does not include the client's
        // lines.
        codigo = new StringBuffer();
        codigo.append("//" + getClave("return_copia") + "\n");
        codigo.append("return new " + CClasesDePrototipoConcreto1.getText() + "(/*pars*/);");
        // The clone result type is the prototype combo's text, not the concrete class, so both
        // concrete classes keep the signature declared on the prototype class.
        clonarConcreto1 = crearOperacionParaLaClaseDada(PrototipoConcreto1, "+", getClave("clonar"), CClasesDePrototipo.getText(), false, false, codigo);
        
        
        nodoDePrototipoConcreto2 = crearClaseUbicandola(CClasesDePrototipoConcreto2, false, 510, 200);
        PrototipoConcreto2 = (Clase) nodoDePrototipoConcreto2.getGrafo();
        
        codigo = new StringBuffer();
        codigo.append("//" + getClave("return_copia") + "\n");
        codigo.append("return new " + CClasesDePrototipoConcreto2.getText() + "(/*pars*/);");
        clonarConcreto2 = crearOperacionParaLaClaseDada(PrototipoConcreto2, "+", getClave("clonar"), CClasesDePrototipo.getText(), false, false, codigo);
        


        pizarra.actualizarEnBuffer();

        // The horizontal spacing is set just before the layout call so organizarComoJerarquia uses
        // 25, and the value stays on this object afterwards.
        ESPACIO_X_DE_JERARQUIA = 25;
        organizarComoJerarquia(Prototipo, new AGrafo[]{PrototipoConcreto1, PrototipoConcreto2});

    }

    protected void construirNotas() {
        // Each note goes 100 units below its class, using positions read after the hierarchy
        // layout, so the notes follow where the layout put the classes.
        nodoDeNotaUnaOperacion = crearNotaUbicandola(operacion.getCodigo(), Cliente.getPosicionX(), Cliente.getPosicionY() + 100);
        
        nodoDeNotaClonarConcreto1 = crearNotaUbicandola(clonarConcreto1.getCodigo(), PrototipoConcreto1.getPosicionX(), PrototipoConcreto1.getPosicionY() + 100);
        nodoDeNotaClonarConcreto2 = crearNotaUbicandola(clonarConcreto2.getCodigo(), PrototipoConcreto2.getPosicionX(), PrototipoConcreto2.getPosicionY() + 100);
    }

    protected void construirRelaciones() {
        // Each operation is linked from its class node to the note holding its code.
        crearEnlace(operacion, nodoDeCliente, nodoDeNotaUnaOperacion, 6, 10, null);
        
        crearEnlace(clonarConcreto1, nodoDePrototipoConcreto1, nodoDeNotaClonarConcreto1, 6, 10, null);
        crearEnlace(clonarConcreto2, nodoDePrototipoConcreto2, nodoDeNotaClonarConcreto2, 6, 10, null);
        

        FabricaDeARelacion f = new FabricaDeAsociacionUnidireccional(true, false);
        // The association leaves the client's right edge at height 30, enters the prototype's left
        // edge at the same height, and carries rol as its label.
        crearRelacion(f, nodoDeCliente, nodoDePrototipo, rol, new Punto(Cliente.getAncho(), 30), new Punto(0, 30), 5, 6);
        
        f = new FabricaDeGeneralizacion(true, false);
        // Generalization runs from the top middle of the first concrete class to the bottom middle
        // of the prototype; for example, a width of 120 gives the start anchor (60, 0).
        Arco arco4 = crearRelacion(f, nodoDePrototipoConcreto1, nodoDePrototipo, null, new Punto(PrototipoConcreto1.getAncho() / 2, 0), new Punto(Prototipo.getAncho() / 2, Prototipo.getAlto()), 6, 10);
        f = new FabricaDeGeneralizacion(true, false);
        // The second concrete class is joined onto arco4 rather than drawn as a separate arrow,
        // starting from its own top middle, with a new factory made for it.
        unirRelaciones(arco4, f, nodoDePrototipoConcreto2, null, new Punto(PrototipoConcreto2.getAncho() / 2, 0), 6);

    }

    
    @Override
    public void desplegarPatron(Composite plantilla) {
        // Base setup runs before the four combos are added, and the combo fields must be set
        // before construirClasificador reads them.
        super.desplegarPatron(plantilla);
        
        CClasesDeCliente = diligenciarRolyComboConClases(plantilla, getClave("Cliente"), getClave("Cliente"));
        CClasesDePrototipo = diligenciarRolyComboConClases(plantilla, getClave("Prototipo"), getClave("Prototipo"));
        CClasesDePrototipoConcreto1 = diligenciarRolyComboConClases(plantilla, getClave("Prototipo_Concreto1"), getClave("PrototipoConcreto1"));
        CClasesDePrototipoConcreto2 = diligenciarRolyComboConClases(plantilla, getClave("Prototipo_Concreto2"), getClave("PrototipoConcreto2"));
        
        
    }
}
