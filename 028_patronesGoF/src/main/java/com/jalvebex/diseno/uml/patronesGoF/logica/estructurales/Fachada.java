/*
 * Builds a Facade diagram from two combo selections: an interface node and a system node, joined
 * by a dependency that runs from the system to the interface. The calls must happen in a set
 * order. desplegarPatron fills the combos that construirClasificador reads. construirClasificador
 * sets the nodes and the system that construirRelaciones then uses.
 */
package com.jalvebex.diseno.uml.patronesGoF.logica.estructurales;

import com.jalvebex.Punto;
import com.jalvebex.central.Album;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.MarcoDeTrabajo;
import com.uml.logica.componentes.patrones.Patron;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeDependencia;
import com.uml.logica.core.bloquesDeConstruccion.elementos.agrupacion.Sistema;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;

import java.util.ResourceBundle;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * Crea el patron <b>Facade</b> que proporciona una interfaz unificada en lugar
 * de un conjunto de interfaces. <br><br>
 * Se creo la relacion de <b>Dependencia</b> de la parta de
 * <b>{@link #SistemaDeFachada}</b> hacia <b>{@link #Fachada}</b>.<br><br>
 * @see com.uml.logica.componentes.patrones.Patron
 */
public class Fachada extends Patron
{
	Combo CInterfacesDeFachada;
	Nodo nodoDeFachada;
	Interface Fachada;
	
	Combo CSistemasDeFachada;
	Nodo nodoDeSistemaFachada;
	Sistema SistemaDeFachada;
	
	public Fachada(MarcoDeTrabajo mt, ResourceBundle[] idioma_ModeloCasos, Album album, String RUTA_BASE_Patrones)
	{
		super(mt, idioma_ModeloCasos, album, RUTA_BASE_Patrones);
	}
	
	protected void construirClasificador()
	{
		// The interface goes at (250, 50), to the right of the system at (50, 50), so the
		// dependency runs left to right.
		nodoDeFachada	=	crearInterfaceUbicandola(CInterfacesDeFachada, false, 250, 50);
		Fachada			= (Interface) nodoDeFachada.getGrafo();
		
		nodoDeSistemaFachada	=	crearSistemaUbicandolo(CSistemasDeFachada, false, 50, 50);
		SistemaDeFachada		= (Sistema) nodoDeSistemaFachada.getGrafo();
	}
	
	/**
	 * Left empty because this pattern adds no notes.
	 */
	protected void construirNotas()
	{
	}
	
	protected void construirRelaciones()
	{
		//Relacion : relaciona el subsistema con el Facade
		FabricaDeARelacion f	=	new FabricaDeDependencia("RectaSegmentada", true, false);
		// The start point is on the system's right edge (x equals its width, y = 15) and the end
		// point is on the interface's left edge (x = 0, y = 13).
		crearRelacion(f, nodoDeSistemaFachada, nodoDeFachada, null,
				new Punto(this.SistemaDeFachada.getAncho(),15), new Punto(0,13),5, 6);
	}

	@Override
	public void desplegarPatron(Composite plantilla)
	{
		super.desplegarPatron(plantilla);
		
		// The interface and system combos must exist before construirClasificador reads them.
		this.CInterfacesDeFachada		= diligenciarRolyComboConClases(plantilla, getClave("Fachada"),getClave("Fachada"));
		this.CSistemasDeFachada			= diligenciarRolyComboConClases(plantilla, getClave("Sistema"),getClave("Sistema"));

	}
}
