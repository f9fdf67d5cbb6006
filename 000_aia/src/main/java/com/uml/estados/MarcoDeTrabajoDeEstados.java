/*
 * Sets up the UML state-diagram workspace. It uses a DiagramaDeEstados as graphic frame and fills
 * the palette with one state factory per state class, then a transition factory. Its license text
 * comes from the state-diagram language bundle.
 */
package com.uml.estados;

import com.aia.logica.api.ILicenciable;
import com.aia.logica.componentes.Descripcion;
import com.aia.logica.componentes.Licencia;
import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.prilelio.Ini;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.transiciones.fabricas.FabricaDeTransicion;
import com.uml.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeEstados;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.Estado;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas.FabricaDeEstado;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.BarraDeSincronizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.EstadoDeDecision;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.EstadoFinal;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.EstadoHistorico;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.EstadoHistoricoProfundo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.EstadoInicial;

import java.util.List;
import java.util.ResourceBundle;

import org.eclipse.swt.widgets.Composite;

/**
 * Marco de trabajo del diagrama de estados UML (el FRAMEWORK "DiagramaDeEstadosDeUML"): la paleta
 * con los estados, los pseudoestados y la transicion, y un DiagramaDeEstados como marco grafico.
 */
public class MarcoDeTrabajoDeEstados extends MarcoDeTrabajo implements ILicenciable
{
	/**
	 * Also read by DialogoDeTextos to label its fields.
	 */
	public static final ResourceBundle idioma = Ini.getRecursoDelIdioma("com.uml.estados.idioma", MarcoDeTrabajoDeEstados.class);

	Descripcion descripcion = new Descripcion(MarcoDeTrabajoDeEstados.class);

	/**
	 * Unlike the class-diagram license, this one sets no image, only the icon name.
	 */
	public Licencia getLicencia()
	{
		Licencia licencia = new Licencia();
		licencia.setIcono(descripcion.icono);
		licencia.setCondiciones(idioma.getString(descripcion.condiciones));
		licencia.setNombre(idioma.getString(descripcion.nombre));
		licencia.setProveedor(descripcion.proveedor);
		licencia.setTipo(idioma.getString(descripcion.tipo));
		return licencia;
	}

	protected MarcoGrafico crearMarcoGrafico(Composite padre)
	{
		return new DiagramaDeEstados(padre, this);
	}

	protected void crearPaleta()
	{
		// Each state class gets its own FabricaDeEstado, with no image. Its label key is the
		// simple class name, so EstadoInicial.class is labelled with idioma's "EstadoInicial".
		for (Class<? extends Estado> tipo : List.of(Estado.class, EstadoInicial.class, EstadoFinal.class, BarraDeSincronizacion.class,
				EstadoDeDecision.class, EstadoHistorico.class, EstadoHistoricoProfundo.class))
			adicionarFabrica(new FabricaDeEstado(tipo), null, idioma.getString(tipo.getSimpleName()));
		// The transition tool is always added last, after the seven state tools.
		adicionarFabrica(new FabricaDeTransicion(), null, idioma.getString("Transicion"));
	}
}
