/*
 * Builds a UML class diagram of the Template Method roles: an abstract class and a concrete class
 * below it. construirClasificador reads both combos filled by desplegarPatron. It gives the
 * abstract class two primitive operations plus metodoPlantilla, whose code calls them in order,
 * and gives the concrete class the same two primitives. construirNotas shows that code in a note,
 * and construirRelaciones links it and draws the generalization.
 */
package com.jalvebex.diseno.uml.patronesGoF.logica.comportamiento;

import com.jalvebex.Punto;
import com.jalvebex.central.Album;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.MarcoDeTrabajo;
import com.uml.logica.componentes.patrones.Patron;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import java.util.ResourceBundle;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class MetodoPlantilla extends Patron 
{
	//Componentes de la Plantilla
	Combo CClasesDeClaseAbstracta;
	Nodo nodoDeClaseAbstracta;
	Clase ClaseAbstracta;
	/**
	 * Set in construirClasificador; construirNotas takes its code and construirRelaciones links it
	 * to the note.
	 */
	Operacion metodoPlantilla;
	Nodo nodoDeNotaDeMetodoPlantilla;
	Nota notaDeMetodoPlantilla;

	Combo CClasesDeClaseConcreta;
	Nodo nodoDeClaseConcreta;
	Clase ClaseConcreta;
	
	public MetodoPlantilla(MarcoDeTrabajo mt, ResourceBundle[] idioma_ModeloCasos, Album album,String RUTA_BASE_Patrones)
	{
		super(mt, idioma_ModeloCasos, album, RUTA_BASE_Patrones);
	}
	protected void construirClasificador() 
	{
		//Seleccionar teniendo en cuenta el combo de abajo-Ubicarlos
		nodoDeClaseAbstracta=crearClaseUbicandola(this.CClasesDeClaseAbstracta, true, 200,50);
		this.ClaseAbstracta=(Clase)nodoDeClaseAbstracta.getGrafo();
		crearOperacionParaLaClaseDada(this.ClaseAbstracta,"+",getClave("operacionPrimitiva1"),"void",false,true,null);
		crearOperacionParaLaClaseDada(this.ClaseAbstracta,"+",getClave("operacionPrimitiva2"),"void",false,true,null);
		
		// The body calls the two primitives in order, one per line; with key values a and b it
		// reads "a();\nb();".
		StringBuffer codigo=new StringBuffer();
		codigo.append(getClave("operacionPrimitiva1")+"();\n");
		codigo.append(getClave("operacionPrimitiva2")+"();");
		metodoPlantilla=crearOperacionParaLaClaseDada(this.ClaseAbstracta,"+",getClave("metodoPlantilla"),"void",false,false,codigo);
		
		//Seleccionar teniendo en cuenta el combo de abajo-Ubicarlos
		nodoDeClaseConcreta=crearClaseUbicandola(this.CClasesDeClaseConcreta, false, 200,200);
		this.ClaseConcreta=(Clase)nodoDeClaseConcreta.getGrafo();
		// The concrete class repeats both primitive names with the sixth argument false, unlike
		// the abstract class's versions.
		crearOperacionParaLaClaseDada(this.ClaseConcreta,"+",getClave("operacionPrimitiva1"),"void",false,false,null);
		crearOperacionParaLaClaseDada(this.ClaseConcreta,"+",getClave("operacionPrimitiva2"),"void",false,false,null);
		
		pizarra.actualizarEnBuffer();
		alinearGrafosAlMayorCentroEnX(new AGrafo[]{ClaseAbstracta,ClaseConcreta}, ESPACIO_Y_DE_JERARQUIA);
	}
	protected void construirNotas() 
	{
		// No position is given here, unlike Iterador's note; placement is left to crearNota and to
		// the link drawn next.
		nodoDeNotaDeMetodoPlantilla=crearNota(metodoPlantilla.getCodigo());
	}
	protected void construirRelaciones() 
	{
		// Needs both metodoPlantilla and the note node, so construirClasificador and
		// construirNotas must already have run.
		crearEnlaceConNotaADerecha(this.nodoDeClaseAbstracta,metodoPlantilla,this.nodoDeNotaDeMetodoPlantilla);
		FabricaDeARelacion f;
		f=new FabricaDeGeneralizacion(true, false);
		// The generalization joins the concrete class's top centre to the abstract class's bottom
		// centre, e.g. (60,0) and (50,alto) for widths 120 and 100.
		crearRelacion(f,this.nodoDeClaseConcreta,this.nodoDeClaseAbstracta,null,new Punto(this.ClaseConcreta.getAncho()/2,0),new Punto(this.ClaseAbstracta.getAncho()/2,this.ClaseAbstracta.getAlto()),6,10);
	}
	
	@Override
	public void desplegarPatron(Composite plantilla)
	{
		super.desplegarPatron(plantilla);
		
		this.CClasesDeClaseAbstracta=diligenciarRolyComboConClases(plantilla, getClave("Clase_Abstracta"), getClave("ClaseAbstracta"));
		this.CClasesDeClaseConcreta=diligenciarRolyComboConClases(plantilla, getClave("Clase_Concreta"), getClave("ClaseConcreta"));
	}
}
