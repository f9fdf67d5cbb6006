/*
 * Work frame for use-case realization diagrams. It hands its image album and language bundle to
 * AMarcoDeTrabajoUML_EE for the license, creates a DiagramaDeRealizacionDeCasos as its drawing
 * area, and fills the palette with five factories. crearPaleta reads the board through
 * getMarcoGrafico, so it relies on the graphic frame already existing.
 */
package com.uml_ee.realizacion;

import com.uml_ee.AMarcoDeTrabajoUML_EE;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.jalvebex.central.Album;
import com.prilelio.Ini;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeRealizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeActor;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeCasoDeUso;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeColaboracion;
import com.uml_ee.logica.core.diagramas.DiagramaDeRealizacionDeCasos;

import java.util.ResourceBundle;

import org.eclipse.swt.widgets.Composite;

/**
 * Marco de trabajo del diagrama de realizacion de casos de uso: actores, casos de uso,
 * colaboraciones, y asociaciones y realizaciones entre ellos.
 */
public class MarcoDeTrabajoDeRealizacion extends AMarcoDeTrabajoUML_EE
{
	/**
	 * Shared by every instance; the language bundle below supplies both the license texts and the
	 * palette labels.
	 */
	public static final Album album = new Album(new String[]{"AIA", "UML"}, "Realizacion", MarcoDeTrabajoDeRealizacion.class);
	public static final ResourceBundle idioma = Ini.getRecursoDelIdioma("com.uml_ee.realizacion.idioma", MarcoDeTrabajoDeRealizacion.class);

	protected Album getAlbum()
	{
		return album;
	}

	protected ResourceBundle getIdioma()
	{
		return idioma;
	}

	protected MarcoGrafico crearMarcoGrafico(Composite padre)
	{
		return new DiagramaDeRealizacionDeCasos(padre, this);
	}

	protected void crearPaleta()
	{
		Pizarra p = getMarcoGrafico().getPizarra();
		// The three element factories receive the same board, and every palette entry is labelled
		// from the idioma bundle by a fixed key.
		adicionarFabrica(new FabricaDeActor(p), null, idioma.getString("Actor"));
		adicionarFabrica(new FabricaDeCasoDeUso(p), null, idioma.getString("CasoDeUso"));
		adicionarFabrica(new FabricaDeColaboracion(p), null, idioma.getString("Colaboracion"));
		adicionarFabrica(new FabricaDeAsociacion(false, false), null, idioma.getString("Asociacion"));
		adicionarFabrica(new FabricaDeRealizacion(false, false), null, idioma.getString("Realizacion"));
	}
}
