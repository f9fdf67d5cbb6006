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

/**
 *Crea el patron <b>Composite</b> que permite tratar a los objetos compuestos de
 *forma homogenea como si fueran objetos simples.<br><br>
 *Se construyeron las clases <b>{@link #Hoja}</b> y <b>{@link #Compuesto}</b>
 *a partir de la clase <b>{@link #Componente}</b> a traves de las relaciones de
 *<b>Generalizacion</b>.<br><br>
 *Tambien fueron creadas las relacion de <b>Composicion</b> de la clase
 *<b>{@link #Compuesto}</b> a la clase <b>{@link #Componente}</b>, ya que su
 *rol es un objeto compuesto por una coleccion de <tt>componentes</tt>.<br><br>
 *El rol <b>Cliente</b> nos permite declarar el uso de todos los tipos de
 *<b>{@link #Hoja}</b> y del <b>{@link #Compuesto}</b> por intermedio del
 *<b>{@link #Componente}</b>,. La relacion que hay entre estas dos clases es
 *de <b>Asociacion Unidireccional</b>.<br><br>
 * @see com.uml.logica.componentes.patrones.Patron
 */
public class Componente extends Patron
{

	/**
	 * These combos are filled only in desplegarPatron, and construirClasificador reads their text.
	 * The pattern must therefore be displayed before it is built, or these fields are still null.
	 */
	Combo CClasesDeCliente;
	Nodo nodoDeCliente;
	Clase Cliente;
	
	Combo CClasesDeComponente;
	Nodo nodoDeComponente;
	/**
	 * This field has the same name as the enclosing class, so in expressions such as
	 * Componente.getAncho() the name means this field, not the type.
	 */
	Clase Componente;
	
	Combo CClasesDeHoja;
	Nodo nodoDeHoja;
	Clase Hoja;
	
	Combo CClasesDeCompuesto;
	Nodo nodoDeCompuesto;
	Clase Compuesto;
	
	Atributo rol;
	Operacion operacion;

	Nodo nodoDeNotaOperacion;
	Nota notaOperacion;
	
	public Componente(MarcoDeTrabajo mt, ResourceBundle[] idioma_ModeloCasos, Album album, String RUTA_BASE_Patrones)
	{
		super(mt, idioma_ModeloCasos, album, RUTA_BASE_Patrones);
	}
	
	protected void construirClasificador()
	{
		// Coordinates are on the board. Cliente at (50,50) sits left of Componente at (270,50),
		// and Hoja (200,200) and Compuesto (430,200) share the lower row.
		nodoDeCliente	=	crearClaseUbicandola(CClasesDeCliente, false, 50, 50);
		Cliente			= (Clase) nodoDeCliente.getGrafo();
		
		nodoDeComponente	=	crearClaseUbicandola(CClasesDeComponente, true, 270, 50);
		Componente			= (Clase) nodoDeComponente.getGrafo();
		
		crearOperacionParaLaClaseDada(Componente, "+", getClave("operacion"), "void", false, true, null);
		crearOperacionParaLaClaseDada(Componente, "+", getClave("adicionar"), new String[][]{{getClave("componente"),CClasesDeComponente.getText()}}, "void", false, false, null);
		crearOperacionParaLaClaseDada(Componente, "+", getClave("remover"), new String[][]{{getClave("componente"),CClasesDeComponente.getText()}}, "void", false, false, null);
		crearOperacionParaLaClaseDada(Componente, "+", getClave("getHijo"), new String[][]{{"a","int"}}, CClasesDeHoja.getText(), false, false, null);
		
		nodoDeHoja	=	crearClaseUbicandola(CClasesDeHoja, false, 200, 200);
		Hoja		= (Clase) nodoDeHoja.getGrafo();
		
		crearOperacionParaLaClaseDada(Hoja, "+", getClave("operacion"), "void", false, false, null);
		
		nodoDeCompuesto	=	crearClaseUbicandola(CClasesDeCompuesto, false, 430, 200);
		Compuesto		= (Clase) nodoDeCompuesto.getGrafo();
		
		// The attribute type is built from the combo text, so a class chosen as "Grafico" gives
		// "List<Grafico>". It is kept in rol so the composition in construirRelaciones can carry
		// it.
		rol =	crearAtributoParaLaClaseDada(Compuesto, new Punto(1,1), true, false, new String[]{"-",getClave("hijo"),"List<"+CClasesDeComponente.getText()+">"});
		crearOperacionParaLaClaseDada(Compuesto, "+", getClave("adicionar"), new String[][]{{getClave("componente"),CClasesDeComponente.getText()}}, "void", false, false, null);
		crearOperacionParaLaClaseDada(Compuesto, "+", getClave("remover"), new String[][]{{getClave("componente"),CClasesDeComponente.getText()}}, "void", false, false, null);
		crearOperacionParaLaClaseDada(Compuesto, "+", getClave("getHijo"), new String[][]{{"i","int"}}, CClasesDeHoja.getText(), false, false, null);
		
		// The body has two lines: a comment holding the translated loop text, then the call
		// "g.<operacion>();". The note under Compuesto shows this same text.
		StringBuffer codigo	=	new StringBuffer();
		codigo.append("//"+getClave("para_todo_g_en_hijo")+"\n");
		codigo.append("g."+getClave("operacion")+"();");
		// This is kept in this.operacion because construirNotas and construirRelaciones both read
		// it, so both must run after this method.
		this.operacion	=	crearOperacionParaLaClaseDada(Compuesto, "+", getClave("operacion"), "void", false, false, codigo);
		pizarra.actualizarEnBuffer();
		
		// This runs only after every member of the four classes has been added and the board
		// buffer refreshed.
		organizarComoJerarquia(Componente, new AGrafo[]{Hoja,Compuesto});
	}
	
	protected void construirNotas()
	{
		// The note is left-aligned with Compuesto and 20 units below its bottom edge; Compuesto at
		// y=200 with height 90 puts the note at y=310.
		nodoDeNotaOperacion	=	crearNotaUbicandola(this.operacion.getCodigo(),Compuesto.getPosicionX(),Compuesto.getPosicionY()+Compuesto.getAlto()+20);
	}
	
	protected void construirRelaciones()
	{
		// This needs nodoDeNotaOperacion, so construirNotas must run first.
		crearEnlace(operacion, nodoDeCompuesto, nodoDeNotaOperacion, 6, 10,null);
		
		//Relacion : relaciona el cliente y la clase componente
		FabricaDeARelacion f	=	new FabricaDeAsociacionUnidireccional(true,false);
		// Anchors are relative to each class: from Cliente's right edge to Componente's left edge,
		// both 30 units down. A Cliente 120 wide starts the line at (120,30).
		crearRelacion(f, nodoDeCliente, nodoDeComponente, null,
				new Punto(this.Cliente.getAncho(),30), new Punto(0,30),5, 6);
		
		//Relacion de composicion que hay de compuesto a componente
		f	= 	new FabricaDeComposicion("RectaSegmentada", true, false);
		// Both ends sit on the right edges at height 30. The cast below relies on the arc being
		// segmented, matching the "RectaSegmentada" name given to the factory.
		Arco arco2	=	crearRelacion(f, nodoDeCompuesto, nodoDeComponente, rol,
							new Punto(Compuesto.getAncho(),30), new Punto(Componente.getAncho(),30),5,5);
		((RectaSegmentada)arco2.getImplementadorDeRecta()).correrSegmentoIntermedioAPartirDelPuntoInicial(new Punto(-60,0),pizarra);
		
		//Relaciones de generalizacion que hay vayan a partir de las clases hoja y compuesto hacia el componente
		f = 	new FabricaDeGeneralizacion(true, false);
		// This runs from the top centre of Hoja to the bottom centre of Componente; a Hoja 100
		// wide starts at (50,0). arco2 now holds this arc, not the composition.
		arco2	= 	crearRelacion(f, nodoDeHoja, nodoDeComponente,
						null, new Punto(Hoja.getAncho()/2,0), new Punto(Componente.getAncho()/2,Componente.getAlto()), 6, 10);
		
		f = 	new FabricaDeGeneralizacion(true, false);
		// Compuesto's generalization is joined onto the Hoja arc in arco2, so both subclasses meet
		// in one arrow into Componente.
		unirRelaciones(arco2, f, nodoDeCompuesto, null, new Punto(Compuesto.getAncho()/2,0), 6);
	}
	
	@Override
	public void desplegarPatron(Composite plantilla)
	{
		super.desplegarPatron(plantilla);
		
		// These must be assigned before construirClasificador, which reads the combos' text.
		this.CClasesDeCliente		= diligenciarRolyComboConClases(plantilla, getClave("Cliente"),getClave("Cliente"));
		this.CClasesDeComponente	= diligenciarRolyComboConClases(plantilla, getClave("Componente"),getClave("Componente"));
		this.CClasesDeHoja			= diligenciarRolyComboConClases(plantilla, getClave("Hoja"),getClave("Hoja"));
		this.CClasesDeCompuesto		= diligenciarRolyComboConClases(plantilla, getClave("Compuesto"),getClave("Compuesto"));
	}
}
