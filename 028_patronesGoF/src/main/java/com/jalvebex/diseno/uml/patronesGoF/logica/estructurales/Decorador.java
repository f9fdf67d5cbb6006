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
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeComposicion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import java.util.ResourceBundle;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * Crea el patron <b>Decorator</b> que permite aadir responsabilidades a los
 * objetos de forma dinamica.<br><br>
 * Se construyeron las clases <b>{@link #ComponenteConcreto}</b> y
 * <b>{@link #Decorador}</b> a partir de la clase <b>{@link #Componente}</b> a
 * travz de las relaciones de <b>Generalizacion</b>.<br><br>
 * Tambien fueron creadas las clases <b>{@link #DecoradorConcretoA}</b> y
 * <b>{@link #DecoradorConcretoB}</b> como subclases de Decorator.
 * Ambas clases extendieron de la clase <b>{@link #Decorador}</b> Decorator
 * a traves de las relaciones de <b>Generalizacion</b>.
 * Cada uno de los Decoradores Concretos pueden agregar un estado especifico
 * que se almacena en un atributo (decoradorConcretoA) o un comportamiento
 * adicional (decoradorConcretoB).<br><br>
 * A su vez las clases <b>{@link #DecoradorConcretoA}</b> y
 * <b>{@link #DecoradorConcretoB}</b> llaman a las operaciones en su
 * componente.<br><br>
 * Por su parte, la clase <b>{@link #Decorador}</b>, el cual define una
 * operacion realizando programacion donde va hacia los objetos que decora.<br>
 * El Decorador se construyo como una extension de la relacion de
 * <b>Composicion</b> de la clase <b>{@link #Decorador}</b> a la clase
 * <b>{@link #Componente}</b>, donde el rol es un objeto compuesto por
 * un elemento <tt>componente</tt> y en este caso concreto, la clase
 * <b>{@link #ComponenteConcreto}</b>.<br>
 * @see com.uml.logica.componentes.patrones.Patron
 */
public class Decorador extends Patron
{
	/**
	 * These combos are filled only in desplegarPatron and read in construirClasificador, so the
	 * pattern must be displayed before it is built.
	 */
	Combo CClasesDeComponente;
	Nodo nodoDeComponente;
	Clase Componente;
	
	Combo CClasesDeComponenteConcreto;
	Nodo nodoDeComponenteConcreto;
	Clase ComponenteConcreto;
	
	Combo CClasesDeDecorador;
	Nodo nodoDeDecorador;
	/**
	 * This field has the same name as the enclosing class, so Decorador.getAncho() and similar
	 * calls read this field.
	 */
	Clase Decorador;
	
	Atributo rol;
	Operacion operacion;

	Nodo nodoDeNotaOperacion;
	Nota notaOperacion;
	
	Combo CClasesDeDecoradorConcretoA;
	Nodo nodoDeDecoradorConcretoA;
	Clase DecoradorConcretoA;
	
	Combo CClasesDeDecoradorConcretoB;
	Nodo nodoDeDecoradorConcretoB;
	Clase DecoradorConcretoB;
	Operacion operacionConcreta;
	
	Nodo nodoDeNotaOperacionConcreta;
	Nota notaOperacionConcreta;
	
	public Decorador(MarcoDeTrabajo mt, ResourceBundle[] idioma_ModeloCasos, Album album, String RUTA_BASE_Patrones)
	{
		super(mt, idioma_ModeloCasos, album, RUTA_BASE_Patrones);
	}
	
	protected void construirClasificador()
	{
		// The layout uses three rows: Componente at y=50, ComponenteConcreto and Decorador at
		// y=200, and the two concrete decorators at y=300.
		nodoDeComponente	=	crearClaseUbicandola(CClasesDeComponente, true, 185, 50);
		Componente			= (Clase) nodoDeComponente.getGrafo();
		
		crearOperacionParaLaClaseDada(Componente, "+", getClave("operacion"), "void", false, true, null);
		
		nodoDeComponenteConcreto	=	crearClaseUbicandola(CClasesDeComponenteConcreto, false, 100, 200);
		ComponenteConcreto			= (Clase) nodoDeComponenteConcreto.getGrafo();
		
		crearOperacionParaLaClaseDada(ComponenteConcreto, "+", getClave("operacion"), "void", false, false, null);
		
		nodoDeDecorador	=	crearClaseUbicandola(CClasesDeDecorador, false, 250, 200);
		Decorador		= (Clase) nodoDeDecorador.getGrafo();
		
		// This is a protected attribute typed by the Componente combo text, kept in rol so the
		// composition arc can carry it.
		rol = crearAtributoParaLaClaseDada(Decorador, new Punto(1,1), true, false, new String[]{"#",getClave("componente"),this.CClasesDeComponente.getText()});
		
		StringBuffer codigo	=	new StringBuffer();
		// Decorador's body forwards to the wrapped object as "componente.operacion();" with
		// translated names.
		codigo.append(getClave("componente")+"."+getClave("operacion")+"();");
		operacion	=	crearOperacionParaLaClaseDada(Decorador, "+", getClave("operacion"), "void", false, false, codigo);
		
		nodoDeDecoradorConcretoA	=	crearClaseUbicandola(CClasesDeDecoradorConcretoA, false, 150, 300);
		DecoradorConcretoA			= (Clase) nodoDeDecoradorConcretoA.getGrafo();
		
		crearOperacionParaLaClaseDada(DecoradorConcretoA, "+", getClave("operacion"), "void", false, false, null);
		crearAtributoParaLaClaseDada(DecoradorConcretoA, "-", getClave("estado"), "Object", false, true);
		
		nodoDeDecoradorConcretoB	=	crearClaseUbicandola(CClasesDeDecoradorConcretoB, false, 325, 300);
		DecoradorConcretoB			= (Clase) nodoDeDecoradorConcretoB.getGrafo();
		
		codigo	=	new StringBuffer();
		// The super call comes first and the extra behaviour second; the note shows both lines in
		// that order.
		codigo.append("super."+getClave("operacion")+"();\n");
		codigo.append(getClave("comportamientoAdicional")+"();");
		operacionConcreta	=	crearOperacionParaLaClaseDada(DecoradorConcretoB, "+", getClave("operacion"), "void", false, false, codigo);
		
		crearOperacionParaLaClaseDada(DecoradorConcretoB, "+", getClave("comportamientoAdicional"), "void", false, false, null);
		
		pizarra.actualizarEnBuffer();
		
		// Decorador is a child in the first call and the parent in the second.
		organizarComoJerarquia(Componente, new AGrafo[]{ComponenteConcreto,Decorador});
		organizarComoJerarquia(Decorador, new AGrafo[]{DecoradorConcretoA,DecoradorConcretoB});
	}
	
	protected void construirNotas()
	{
		// The note is 20 units right of Decorador with its top 29 above Decorador's bottom edge.
		// Decorador at (250,200), 100 wide and 80 tall, gives (370,251).
		nodoDeNotaOperacion	=	crearNotaUbicandola(this.operacion.getCodigo(),Decorador.getPosicionX()+Decorador.getAncho()+20,Decorador.getPosicionY()+Decorador.getAlto()-29);
		// This uses the same rule with 49 above the bottom edge. DecoradorConcretoB at (325,300),
		// 120 wide and 90 tall, gives (465,341).
		nodoDeNotaOperacionConcreta	=	crearNotaUbicandola(this.operacionConcreta.getCodigo(),DecoradorConcretoB.getPosicionX()+DecoradorConcretoB.getAncho()+20,DecoradorConcretoB.getPosicionY()+DecoradorConcretoB.getAlto()-49);
	}
	
	protected void construirRelaciones()
	{
		// Both notes come from construirNotas, which must run first.
		crearEnlace(operacion, nodoDeDecorador, nodoDeNotaOperacion, 9, 10,null);
		crearEnlace(operacionConcreta, nodoDeDecoradorConcretoB, nodoDeNotaOperacionConcreta, 9, 10,null);
		
		//Relacion de composicion que hay de decorador a componente
		FabricaDeARelacion f	= 	new FabricaDeComposicion("RectaSegmentada", true, false);
		// The cast below relies on the arc being segmented, matching the "RectaSegmentada" name
		// given to the factory. The middle segment is then shifted 50 units.
		Arco arco2	=	crearRelacion(f, nodoDeDecorador, nodoDeComponente,rol,
				new Punto(Decorador.getAncho(),30), new Punto(Componente.getAncho(),30),5,5);
		((RectaSegmentada)arco2.getImplementadorDeRecta()).correrSegmentoIntermedioAPartirDelPuntoInicial(new Punto(-50,0),pizarra);
		
		//Relacion de ComponenteConcreto a Componente
		f = 	new FabricaDeGeneralizacion(true, false);
		// arco2 now holds the ComponenteConcreto generalization, so the next call joins Decorador
		// onto the arrow into Componente.
		arco2	= 	crearRelacion(f, nodoDeComponenteConcreto, nodoDeComponente,null,
				new Punto(ComponenteConcreto.getAncho()/2,0), new Punto(Componente.getAncho()/2,Componente.getAlto()) ,6, 10);
		
		f = 	new FabricaDeGeneralizacion(true, false);
		unirRelaciones(arco2, f, nodoDeDecorador, null, new Punto(Decorador.getAncho()/2,0),6);
		
		f = 	new FabricaDeGeneralizacion(true, false);
		// arco2 is reassigned again, so DecoradorConcretoB joins the arrow into Decorador, not the
		// one into Componente.
		arco2	= 	crearRelacion(f, nodoDeDecoradorConcretoA, nodoDeDecorador,null,
				new Punto(DecoradorConcretoA.getAncho()/2,0), new Punto(Decorador.getAncho()/2,Decorador.getAlto()) ,6, 10);
		f = 	new FabricaDeGeneralizacion(true, false);
		unirRelaciones(arco2, f, nodoDeDecoradorConcretoB, null, new Punto(DecoradorConcretoB.getAncho()/2,0),6);
	}
	
	@Override
	public void desplegarPatron(Composite plantilla)
	{
		super.desplegarPatron(plantilla);
		
		// These must be assigned before construirClasificador reads the combos.
		this.CClasesDeComponente			=	diligenciarRolyComboConClases(plantilla, getClave("Componente"),getClave("Componente"));
		this.CClasesDeComponenteConcreto	=	diligenciarRolyComboConClases(plantilla, getClave("Componente_Concreto"),getClave("ComponenteConcreto"));
		this.CClasesDeDecorador				=	diligenciarRolyComboConClases(plantilla, getClave("Decorador"),getClave("Decorador"));
		this.CClasesDeDecoradorConcretoA	=	diligenciarRolyComboConClases(plantilla, getClave("Decorador_ConcretoA"),getClave("DecoradorConcretoA"));
		this.CClasesDeDecoradorConcretoB	=	diligenciarRolyComboConClases(plantilla, getClave("Decorador_ConcretoB"),getClave("DecoradorConcretoB"));
	}
}
