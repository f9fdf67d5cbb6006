/*
 * Measures UML elements on a class diagram opened through MarcoDeTrabajo with a bare Admin.
 * generarMetrica runs Medidor on a node through its menu data and finds the viewer's Table among
 * the child shells. It turns each row into "measure | rating" by matching the row's icon against
 * the album images. Expected rows are written as resource keys, and enElIdioma translates them.
 * The tests cover a class's attribute and operation counts, a system's coupling counts and ratios,
 * and an interface's depth through multiple extensions.
 */
package com.jalvebex.diseno.uml.metrica;

import static org.junit.Assert.*;

import com.admin.Admin;
import com.aia.MarcoIngenierilArtistico;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.IMedicion;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.jalvebex.diseno.uml.metrica.logica.medidores.MedidorDeClase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.agrupacion.Sistema;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clasificador.Extension;

import java.util.List;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MedidorTest
{
	Shell shell;
	Pizarra pizarra;

	@Before
	public void abrir()
	{
		shell = new Shell(Display.getDefault());
		MarcoIngenierilArtistico.shell = shell;
		MarcoDeTrabajo mt = new MarcoDeTrabajo();
		mt.abrir(shell, "DiagramaDeClasesDeUML", new Admin());
		pizarra = mt.getMarcoGrafico().getPizarra();
	}

	@After
	public void cerrar()
	{
		shell.dispose();
	}

	/**
	 * Las filas con el nombre de cada medida (la clave antes del =) en el idioma del medidor.
	 */
	static String[] enElIdioma(String... filas)
	{
		// Only the key before the first '=' is translated; the rest is kept. For example,
		// "Clase_ni= 0.0 | mala" becomes the text for Clase_ni followed by "= 0.0 | mala". The
		// array is changed in place.
		for (int i = 0; i < filas.length; i++)
			filas[i] = Medidor.idioma.getString(filas[i].substring(0, filas[i].indexOf('='))) + filas[i].substring(filas[i].indexOf('='));
		return filas;
	}

	static Image imagen(String calificacion)
	{
		// Icons are compared by identity, so this relies on the album returning the same Image
		// object for the same path.
		return Medidor.album.getImagen(Medidor.RUTA_BASE_MetricaUML + calificacion + ".png");
	}

	Nodo poner(AGrafo grafo, int x, int y)
	{
		Nodo nodo = new Nodo(grafo);
		grafo.mover(x, y, 1);
		pizarra.adicionarNodo(nodo);
		return nodo;
	}

	/**
	 * Generar metrica sobre el nodo: la tabla del visor, fila por fila, "medida | calificacion".
	 */
	String[] generarMetrica(Nodo nodo)
	{
		Menu menu = new Menu(shell);
		menu.setData("nodo", nodo);
		menu.setData("pizarra", pizarra);
		// accion opens the viewer. The last Table found among the child shells is used, and if
		// there is none, tabla stays null and the next line fails.
		new Medidor().accion(menu);
		Table tabla = null;
		for (Shell s : shell.getShells())
			for (Control c : s.getChildren())
				if (c instanceof Table)
					tabla = (Table)c;
		String[] filas = new String[tabla.getItemCount()];
		for (int i = 0; i < filas.length; i++)
		{
			TableItem item = tabla.getItem(i);
			for (String c : new String[]{"buena", "aceptable", "mala", "relativa"})
				if (item.getImage(0) == imagen(c))
					filas[i] = item.getText(1) + " | " + c;
		}
		return filas;
	}

	void atributo(Clase clase, String visibilidad, String nombre)
	{
		Atributo a = new Atributo(clase);
		a.setVisibilidad(visibilidad);
		a.setNombre(nombre);
		clase.getEstructura().add(a);
	}

	void operacion(Clase clase, String visibilidad, String nombre)
	{
		Operacion o = new Operacion(clase);
		o.setVisibilidad(visibilidad);
		o.setNombre(nombre);
		clase.getComportamiento().add(o);
	}

	@Test
	public void midiendoUnaClaseElVisorMuestraSusCuentas()
	{
		Clase foco = new Clase("Foco");
		atributo(foco, "-", "potencia");
		atributo(foco, "-", "encendido");
		atributo(foco, "#", "marca");
		atributo(foco, "+", "MAXIMO");
		operacion(foco, "+", "encender");
		String[] filas = generarMetrica(poner(foco, 10, 10));
		// Two private, one protected and one public attribute give na 4, napri 2, napro 1 and
		// napub 1. The single public operation gives no 1 and nopub 1.
		assertArrayEquals(enElIdioma("Clase_ni= 0.0 | mala", "Clase_p= 0.0 | mala", "Clase_na= 4.0 | relativa",
				"Clase_napri= 2.0 | relativa", "Clase_napro= 1.0 | buena", "Clase_napub= 1.0 | buena",
				"Clase_no= 1.0 | buena", "Clase_nopri= 0.0 | mala", "Clase_nopro= 0.0 | mala",
				"Clase_nopub= 1.0 | buena"), filas);
	}

	/**
	 * Un sistema estirado sobre dos clases (una abstracta) y una interface, con un arco que sale a
	 * una clase de afuera y dos que llegan.
	 */
	@Test
	public void midiendoUnSistemaCuentaSusArcosYLoQueEncierra()
	{
		Sistema sistema = new Sistema();
		Nodo nodo = poner(sistema, 0, 0);
		sistema.setAncho(400);
		sistema.setAlto(300);
		Clase abstracta = new Clase("Figura");
		abstracta.setAbstracto(true);
		poner(abstracta, 20, 60);
		poner(new Clase("Circulo"), 150, 60);
		poner(new Interface(), 20, 180);
		Nodo afuera = poner(new Clase("Lienzo"), 600, 0);
		Nodo otro = poner(new Clase("Pincel"), 600, 200);
		// One arc leaves the system and two arrive, giving ce 1 and ca 2. i = 1/3 matches ce / (ce
		// + ca), and a = 2/3 matches the two abstract types among the three enclosed elements.
		new Arco().atar(nodo, afuera);
		new Arco().atar(afuera, nodo);
		new Arco().atar(otro, nodo);
		assertArrayEquals(enElIdioma("Sistema_ce= 1.0 | buena", "Sistema_ca= 2.0 | relativa",
				"Sistema_i= 0.33333334 | buena", "Sistema_nca= 2.0 | relativa", "Sistema_ncc= 1.0 | buena",
				"Sistema_a= 0.6666667 | buena"), generarMetrica(nodo));
	}

	/**
	 * La profundidad es la del camino mas largo a una raiz; 0.4 cae en la banda aceptable.
	 */
	@Test
	public void profundidadPorElCaminoMasLargoYBandaDe04()
	{
		Interface raiz = new Interface(), padre = new Interface(), otraRaiz = new Interface(), hija = new Interface();
		// hija reaches raiz through padre in two steps and reaches otraRaiz in one. The longer
		// path gives a depth of 2.
		padre.ponerExtension(new Extension(raiz));
		hija.ponerExtension(new Extension(padre));
		hija.ponerExtension(new Extension(otraRaiz));
		Medidor medidor = new Medidor();
		medidor.realizarMedicion(hija);
		List<IMedicion> m = hija.getMedidicones();
		// The depth is the second measurement recorded on the interface.
		assertEquals(Medidor.idioma.getString("Interface_p") + "= 2.0", m.get(1).getMedida());
		// A value of exactly 0.4 is rated aceptable.
		assertSame(imagen("aceptable"), new MedidorDeClase().determinarLaImagenSegunElRago(0.4f));
	}
}
