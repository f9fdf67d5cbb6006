/*
 * Checks the Java engine in both directions. GeneradorDeCodigoDeClase turns a Clase into source
 * text in slot 0 of a two-slot array and records each operation's line. CargadorDeModeloDeClase
 * and CargadorDeModeloDeInterface parse source text, passed as a one-element array, back into the
 * model. The loaders also take a Pizarra, so each loading test first makes sure a Display exists
 * before creating the Shell.
 */
package com.jalvebex.diseno.uml.motores.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gui.presentacion.marcoGrafico.dialogos.Parametro;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.jalvebex.diseno.uml.motores.java.cargador.CargadorDeModeloDeClase;
import com.jalvebex.diseno.uml.motores.java.cargador.CargadorDeModeloDeInterface;
import com.jalvebex.diseno.uml.motores.java.generador.GeneradorDeCodigoDeClase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clasificador.Extension;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clasificador.Implementacion;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

public class GeneracionYCargaTest
{
	@Test
	public void generaPaqueteImportacionesEncabezadoAtributosYOperaciones()
	{
		Clase clase = new Clase("Cuenta");
		clase.setPaquete("banco");
		clase.setImportacion("java.util.List");
		// One extension and two implementations. The expected header joins the implementations
		// with a comma and no space, keeping the qualified name.
		clase.ponerExtension(new Extension("Base"));
		clase.ponerImplementacion(new Implementacion("Comparable"));
		clase.ponerImplementacion(new Implementacion("java.io.Serializable"));
		Atributo saldo = new Atributo(clase);
		saldo.setNombre("saldo");
		saldo.setTipo("double");
		saldo.setValor("0");
		clase.getEstructura().add(saldo);
		Operacion depositar = new Operacion(clase);
		depositar.setNombre("depositar");
		depositar.setRetorno("void");
		depositar.getParametros().add(new Parametro("double", "monto"));
		depositar.setCodigo(new StringBuffer("saldo+=monto;"));
		clase.getComportamiento().add(depositar);
		// Only slot 0 is checked here.
		String[] fuente = { "", "" };
		new GeneradorDeCodigoDeClase().generarCodigo(clase, fuente, null);
		String n = System.lineSeparator();
		assertEquals("package banco;" + n + "import java.util.List;" + n
				+ "public class Cuenta extends Base implements Comparable,java.io.Serializable{" + n
				+ "private double saldo=0;" + n
				+ "public void depositar(double monto){saldo+=monto;}" + n + "}", fuente[0]);
		// Lines count from 1: package is 1, import 2, class header 3, saldo 4, so depositar lands
		// on 5.
		assertEquals(5, depositar.getLinea());
	}

	@Test
	public void cargaUnFuenteEditadoConPlantillaThrowsYComentarios()
	{
		Display.getDefault();
		Pizarra pizarra = new Pizarra(new Shell(), null);
		Clase clase = new Clase("Vieja");
		// The source carries a type parameter T, a line comment between members, a throws clause,
		// braces nested inside a method body, and a method with no access modifier.
		String fuente = "package banco;\nimport java.util.List;\npublic class Cuenta<T> extends Base implements Comparable{\n"
				+ "private double saldo=0;\n// cuantos movimientos\nprotected static int movimientos;\n"
				+ "public void depositar(double monto) throws Exception {if(monto<0){throw new Exception();} saldo+=monto;}\n"
				+ "int total(int a, int b){return a+b;}\n}";
		new CargadorDeModeloDeClase().cargarModelo(new String[] { fuente }, clase, pizarra);
		// The name and package come from the source, replacing "Vieja".
		assertEquals("banco.Cuenta", clase.getNombreEnrutado());
		assertEquals("[java.util.List]", clase.getImportaciones().toString());
		assertEquals("T", clase.getPlantilla().get(0).getTexto());
		assertEquals("Base", clase.getExtensiones().get(0).getNombre());
		assertEquals("Comparable", clase.getImplementaciones().get(0).getNombre());
		// The comment line adds no member, so there are two attributes: saldo and movimientos.
		assertEquals(2, clase.getEstructura().size());
		Atributo movimientos = (Atributo) clase.getEstructura().get(1);
		// getAlcanceyPropiedades brings its own trailing space ("static "), which is why no
		// separator is added before the type.
		assertEquals("protected static int movimientos", movimientos.getAcceso() + " " + movimientos.getAlcanceyPropiedades() + movimientos.getTipo() + " " + movimientos.getNombre());
		assertEquals(2, clase.getComportamiento().size());
		Operacion depositar = clase.getComportamiento().get(0);
		assertEquals("depositar", depositar.getNombre());
		// The body must run past the inner if block's closing brace up to the method's final
		// statement.
		assertTrue(depositar.getCodigo().toString().endsWith("saldo+=monto;"));
		Operacion total = clase.getComportamiento().get(1);
		// A method without a modifier gets the access "package". The arguments come back as "int
		// a" and "int b" with the space after the comma dropped.
		assertEquals("int total package int a,int b", total.getRetorno() + " " + total.getNombre() + " " + total.getAcceso() + " "
				+ total.getParametros().get(0).getArgumento() + "," + total.getParametros().get(1).getArgumento());
	}

	@Test
	public void cargaUnaClaseCuyoComentarioNombraImportSinPuntoYComa()
	{
		Display.getDefault();
		Clase clase = new Clase("Vieja");
		// The comment contains "import" with no semicolon after it, and the loader must still
		// reach the class header and name it Nota.
		new CargadorDeModeloDeClase().cargarModelo(new String[] { "// important\npublic class Nota{\n}" }, clase,
				new Pizarra(new Shell(), null));
		assertEquals("Nota", clase.getNombreSimple());
	}

	@Test
	public void cargaUnaInterfaceConPaqueteImportacionYVariosPadres()
	{
		Display.getDefault();
		Interface interfaz = new Interface();
		String fuente = "package banco;\nimport java.util.List;\npublic interface Movible extends Comparable, java.io.Serializable{\nvoid mover(int d);\n}";
		new CargadorDeModeloDeInterface().cargarModelo(new String[] { fuente }, interfaz, new Pizarra(new Shell(), null));
		assertEquals("banco.Movible", interfaz.getNombreEnrutado());
		assertEquals("[java.util.List]", interfaz.getImportaciones().toString());
		// Both parents of the interface are kept in order, and the second keeps its qualified
		// name.
		assertEquals("java.io.Serializable", interfaz.getExtensiones().get(1).getNombre());
	}
}
