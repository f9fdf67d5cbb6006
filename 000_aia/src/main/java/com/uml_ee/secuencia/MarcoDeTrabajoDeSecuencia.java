/*
 * Plugs the extended sequence diagram into the AMarcoDeTrabajoUML_EE workspace by supplying its
 * album, its language bundle, a DiagramaDeSecuenciaExtendido as graphic frame, a palette with one
 * object factory, and ReglaDeMensaje as its tying rule. The album and bundle are static, so every
 * instance shares them, and DialogoDeMensaje reads its labels from the same bundle.
 */
package com.uml_ee.secuencia;

import com.uml_ee.AMarcoDeTrabajoUML_EE;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.jalvebex.central.Album;
import com.prilelio.Ini;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.ReglaDeMensaje;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas.FabricaDeObjetoDeSecuencia;
import com.uml_ee.logica.core.diagramas.DiagramaDeSecuenciaExtendido;

import fGrafico.IAtable;

import java.util.ResourceBundle;

import org.eclipse.swt.widgets.Composite;

/**
 * Marco de trabajo del diagrama de secuencia extendido: su paleta pone objetos; los mensajes y
 * sus sentencias los dibujan quienes replican un metodo (los patrones).
 */
public class MarcoDeTrabajoDeSecuencia extends AMarcoDeTrabajoUML_EE
{
	public static final Album album = new Album(new String[]{"AIA", "UML"}, "Secuencia", MarcoDeTrabajoDeSecuencia.class);
	/**
	 * Loaded once per class; the keys Objeto, EscogidoParaPrueba and Prueba used here and in
	 * DialogoDeMensaje must exist in it.
	 */
	public static final ResourceBundle idioma = Ini.getRecursoDelIdioma("com.uml_ee.secuencia.idioma", MarcoDeTrabajoDeSecuencia.class);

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
		return new DiagramaDeSecuenciaExtendido(padre, this);
	}

	protected void crearPaleta()
	{
		// The palette has a single entry, a sequence object factory bound to the frame's pizarra,
		// with a null image and its label taken from the bundle.
		adicionarFabrica(new FabricaDeObjetoDeSecuencia(getMarcoGrafico().getPizarra()), null, idioma.getString("Objeto"));
	}

	public IAtable getRegla()
	{
		// Each call builds a fresh rule instance.
		return new ReglaDeMensaje();
	}
}
