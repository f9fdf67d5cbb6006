/*
 * Builds a UML diagram of the singleton pattern from one class name chosen in a combo. The class
 * gets an instance field, a private constructor and a public getInstancia operation whose body is
 * generated lazy-creation code, shown in a linked note, plus an association from the class to
 * itself. desplegarPatron must fill the combo before construirClasificador runs, and
 * construirNotas and construirRelaciones then read the fields it set.
 */
package com.jalvebex.diseno.uml.patronesGoF.logica.creacionales;

import com.jalvebex.Punto;
import com.jalvebex.central.Album;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.MarcoDeTrabajo;
import com.uml.logica.componentes.patrones.Patron;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacionUnidireccional;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import java.util.ResourceBundle;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class Singleton extends Patron {

    public Singleton(MarcoDeTrabajo mt, ResourceBundle[] idioma_ModeloCasos, Album album, String RUTA_BASE_Patrones) {
        super(mt, idioma_ModeloCasos, album, RUTA_BASE_Patrones);
    }

    //CLASIFICADOR
    Combo CClasesDeSinlgeton;
    Nodo nodoDeSingleton;
    Clase Singleton;
    Atributo rol;
    Operacion getInstancia;

    Nodo nodoDeNota;
    Nota nota;

    protected void construirClasificador() {

        nodoDeSingleton = crearClaseUbicandola(CClasesDeSinlgeton, false, 200, 50);
        Singleton = (Clase) nodoDeSingleton.getGrafo();

        rol = crearAtributoParaLaClaseDada(Singleton, new Punto(1, 1), true, true,
                new String[]{"-", getClave("instancia"), CClasesDeSinlgeton.getText()});
        // Constructor privado
        crearOperacionParaLaClaseDada(Singleton, "-", CClasesDeSinlgeton.getText(), "", false, false, null);


        StringBuffer codigo = new StringBuffer();
        // For class text Config, the body checks the instance field for null, assigns new Config()
        // only in that case, and returns the field, so the object is created on the first call.
        codigo.append("if(" + getClave("instancia") + " == null){\n");
        codigo.append("   " + getClave("instancia") + " = new " + CClasesDeSinlgeton.getText() + "();\n");
        codigo.append("}\n");
        codigo.append("return " + getClave("instancia") + ";\n");
        getInstancia = crearOperacionParaLaClaseDada(Singleton, "+", getClave("getInstancia"), CClasesDeSinlgeton.getText(), true, false, codigo);

    }

    protected void construirNotas() {
        // The note sits 20 units below the class's bottom edge; a class at Y 50 with height 80
        // puts the note at 150.
        nodoDeNota = crearNotaUbicandola(getInstancia.getCodigo(), Singleton.getPosicionX(), Singleton.getPosicionY() + Singleton.getAlto() + 20);

    }

    protected void construirRelaciones() {
        FabricaDeARelacion f  = new FabricaDeAsociacionUnidireccional(true, false);
        // This is a self-association: it leaves the top edge 20 units left of the right corner,
        // re-enters the right edge 20 units down to form a loop, and is labelled by the instance
        // field.
        crearRelacion(f,nodoDeSingleton,nodoDeSingleton,rol,new Punto(Singleton.getAncho()-20,0), new Punto(Singleton.getAncho(),20), 6, 5);
        
        crearEnlace(getInstancia, nodoDeSingleton, nodoDeNota, 6, 10, null);
    }
    
    @Override
    public void desplegarPatron(Composite plantilla) {
        super.desplegarPatron(plantilla);
        
        CClasesDeSinlgeton = diligenciarRolyComboConClases(plantilla, getClave("Singleton"), getClave("Singleton"));
        
    }
}
