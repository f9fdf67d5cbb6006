/*
 * Tests the Patron helpers that build class diagrams. Jerarquia is a minimal pattern with one
 * parent and two children whose generalizations share a single trunk. abrir creates a shell and an
 * anonymous MarcoDeTrabajo whose graphic frame is a DiagramaDeClases, the frame the pattern is
 * drawn into. One test calls the attribute and operation helpers directly and checks their
 * signatures by argument position; the other runs construirPatron and checks the nodes, the arcs
 * and the points of their segmented lines.
 */
package com.uml.logica.componentes.patrones;

import static org.junit.Assert.*;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.puente.RectaSegmentada;
import com.gui.MarcoDeTrabajo;
import com.jalvebex.Punto;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeClases;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PatronTest
{
	Shell shell;
	MarcoDeTrabajo mt;

	/**
	 * Un patron de prueba: un padre y dos hijos cuyas generalizaciones llegan por un solo tronco.
	 */
	static class Jerarquia extends Patron
	{
		/**
		 * Kept as fields so the tests can inspect what the construction steps built.
		 */
		Nodo padre, hijo1, hijo2;
		Arco primera;
		Shell shell;

		Jerarquia(MarcoDeTrabajo mt, Shell shell)
		{
			// One bundle holding the key Padre, read in construirClasificador through getClave.
			super(mt, new ResourceBundle[]{new ListResourceBundle() {
				protected Object[][] getContents()
				{
					return new Object[][]{{"Padre", "Padre"}};
				}
			}}, null, "");
			// Needed by combo, which builds its Combo on this shell.
			this.shell = shell;
		}

		Combo combo(String nombre)
		{
			// A Combo on the test shell whose text carries the class name passed to
			// crearClaseUbicandola.
			Combo c = new Combo(shell, 0);
			c.setText(nombre);
			return c;
		}

		protected void construirClasificador()
		{
			// The parent goes at (150,50) with true, which the second test sees as isAbstracto;
			// the children go at (50,250) and (300,250) with false.
			padre = crearClaseUbicandola(combo(getClave("Padre")), true, 150, 50);
			hijo1 = crearClaseUbicandola(combo("Hijo1"), false, 50, 250);
			// A qualified name; the test expects the class to be named just Hijo2.
			hijo2 = crearClaseUbicandola(combo("com.x.Hijo2"), false, 300, 250);
		}

		protected void construirNotas()
		{
		}

		protected void construirRelaciones()
		{
			Clase p = (Clase)padre.getGrafo();
			// The first generalization runs from hijo1's top centre to the parent's bottom centre.
			primera = crearRelacion(new FabricaDeGeneralizacion(true, false), hijo1, padre, null,
					new Punto(hijo1.getGrafo().getAncho() / 2, 0), new Punto(p.getAncho() / 2, p.getAlto()), 6, 10);
			// The second generalization is joined to primera, so hijo2's line reaches the parent
			// along the same trunk, starting from hijo2's top centre.
			unirRelaciones(primera, new FabricaDeGeneralizacion(true, false), hijo2, null,
					new Punto(hijo2.getGrafo().getAncho() / 2, 0), 6);
		}
	}

	@Before
	public void abrir()
	{
		shell = new Shell(Display.getDefault());
		mt = new MarcoDeTrabajo() {
			{
				// An instance initializer sets the graphic frame before any test uses mt.
				marcoGrafico = new DiagramaDeClases(shell, this);
			}
		};
	}

	@After
	public void cerrar()
	{
		shell.dispose();
	}

	@Test
	public void atributosYOperacionesTomanSusDatosPorPosicion()
	{
		Jerarquia j = new Jerarquia(mt, shell);
		Clase c = new Clase();
		// Class, point, two flags, visibility and name: with no type given, the signature ends in
		// int, giving "+ x: int".
		Atributo x = j.crearAtributoParaLaClaseDada(c, new Punto(1, 1), true, false, "+", "x");
		assertEquals("+ x: int", x.getFirma().getTexto());
		// Extra values after the name add type, default and property, giving "- estado: Estado =
		// null {readOnly}"; with a null class it joins no class, so c still holds one attribute.
		Atributo rol = j.crearAtributoParaLaClaseDada(null, new Punto(3, 4), false, false, "-", "estado", "Estado", "null", "readOnly");
		assertEquals("- estado: Estado = null {readOnly}", rol.getFirma().getTexto());
		assertEquals("- estado", rol.getFirmaComoCadena().getTexto());
		// The short signature "- estado" is placed at the given point, x 3.
		assertEquals(3, rol.getFirmaComoCadena().getOffset().x);
		assertFalse(rol.getFirma().isVisible());
		assertEquals(1, c.getEstructura().size());

		// Parameters come as name and type pairs, and the return type follows; a null code gives
		// an empty code buffer.
		Operacion op = j.crearOperacionParaLaClaseDada(c, "#", "mover", new String[][]{{"x", "int"}, {"y", "int"}}, "void", true, false, null);
		assertEquals("# mover(x: int, y: int): void", op.getFirma().getTexto());
		assertEquals("", op.getCodigo().toString());
		// An interface operation with empty parameters, the abstract flag and property default
		// prints "+ ejecutar() {default}" and leaves c with two operations.
		Operacion abs = j.crearOperacionParaLaInterfaceDada(c, "+", "ejecutar", "", false, true, new StringBuffer("a();"), "default");
		assertEquals("+ ejecutar() {default}", abs.getFirma().getTexto());
		assertTrue(abs.isAbstracta());
		assertEquals(2, c.getComportamiento().size());
	}

	@Test
	public void unirRelacionesLlevaLasGeneralizacionesPorUnTronco()
	{
		Jerarquia j = new Jerarquia(mt, shell);
		// After building, the child name drops its package, the parent is abstract and the pattern
		// holds two arcs, the second ending at the parent.
		j.construirPatron();
		Clase hijo2 = (Clase)j.hijo2.getGrafo();
		assertEquals("Hijo2", hijo2.getNombre());
		assertTrue(((Clase)j.padre.getGrafo()).isAbstracto());
		assertEquals(2, j.getArcos().size());
		Arco segunda = j.getArcos().get(1);
		assertSame(j.padre, segunda.getNodoObjetivo());
		assertTrue(j.padre.getObservadores().contains(segunda));
		RectaSegmentada tronco = (RectaSegmentada)j.primera.getImplementadorDeRecta();
		RectaSegmentada rama = (RectaSegmentada)segunda.getImplementadorDeRecta();
		// Both lines end at the same point, index 3, and share the height of index 2, which is the
		// trunk's horizontal run.
		Punto[] pt = tronco.getPuntos(), pr = rama.getPuntos();
		assertEquals(pt[3].x, pr[3].x);
		assertEquals(pt[3].y, pr[3].y);
		assertEquals(pt[2].y, pr[2].y);
		// The branch starts at hijo2's top centre, and its first bend lies between that start and
		// the trunk's end.
		assertEquals(hijo2.getPosicionX() + hijo2.getAncho() / 2, pr[0].x);
		assertEquals(hijo2.getPosicionY(), pr[0].y);
		assertTrue(pr[1].y < pr[0].y && pr[1].y > pt[3].y);
		// The joined arc is also placed on the pizarra.
		assertTrue(j.pizarra.getArcos().contains(segunda));
	}
}
