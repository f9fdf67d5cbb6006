/*
 * Builds sequence diagrams on a bare MarcoGrafico pizarra, without a workspace, using helpers that
 * add objects, signed operations, messages and statement nodes. Objeto.organizarSecuencia then
 * runs on a GC drawn over an offscreen image. The first test checks the order of the generated
 * code and the vertical placement of the foci, the created object's header and the statements. The
 * second checks that a sequence message keeps just one operation, how its call text is built, and
 * the code an If generates.
 */
package com.uml.logica.componentes.secuencia;

import static org.junit.Assert.*;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.fabricas.FabricaDeMensajeDeSecuencia;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.fabricas.FabricaDeMensajeDeSecuenciaCiclica;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.uml_ee.logica.core.sentencias.indagacion.If;
import com.uml_ee.logica.core.sentencias.indagacion.fabricas.FabricaDeIf;
import com.uml_ee.logica.core.sentencias.instruccion.Enunciado;
import com.uml_ee.logica.core.sentencias.instruccion.Instruccion;
import com.uml_ee.logica.core.sentencias.instruccion.fabricas.FabricaDeEnunciado;

import java.util.Arrays;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Las reglas con que se organiza una secuencia: las sentencias de un foco van una debajo de otra
 * en el orden de su indice, un mensaje abre su foco objetivo a la altura de su flecha y la
 * sentencia que lo envia baja hasta donde ese foco acaba; uno de creacion baja la cabecera del
 * objeto creado hasta la flecha.
 */
public class SecuenciaTest
{
	Shell shell;
	Pizarra pizarra;
	Nodo a, b;

	/**
	 * The object node is added straight to the pizarra's node list at the given x.
	 */
	Nodo objeto(int x)
	{
		Nodo n = new Nodo(new Objeto());
		n.getGrafo().setPosicionX(x);
		pizarra.getNodos().add(n);
		return n;
	}

	Operacion operacion(String nombre, boolean constructor)
	{
		// An operation with a null owner; firmar builds its signature after name and constructor
		// flag are set.
		Operacion o = new Operacion(null);
		o.setNombre(nombre);
		o.setConstructor(constructor);
		o.firmar();
		return o;
	}

	Mensaje mensaje(boolean ciclico, Nodo f, Nodo o, Operacion op)
	{
		// The cyclic factory serves a message from an object to itself, such as main; the message
		// is tied, given its operation and added to the arcs.
		Mensaje m = (Mensaje) (ciclico ? new FabricaDeMensajeDeSecuenciaCiclica(pizarra) : new FabricaDeMensajeDeSecuencia(pizarra)).crear();
		m.atar(f, o);
		m.setOperacionSinoExisteOReacomodelaDePrimeraSiExisteODejeUnaSolaOperacionEnCasoDeSecuencia(op);
		pizarra.getArcos().add(m);
		return m;
	}

	Nodo enunciado(String valor)
	{
		// A statement node whose Enunciado valor holds the code line; the generated code adds the
		// semicolon.
		Nodo n = (Nodo) new FabricaDeEnunciado().crear();
		((Enunciado) ((Instruccion) n.getGrafo()).getInstruccion()).valor = valor;
		return n;
	}

	void organizar()
	{
		// organizarSecuencia needs a GC, which a 600 by 600 offscreen image provides; both are
		// disposed by hand because SWT resources are not garbage collected.
		Image imagen = new Image(Display.getDefault(), 600, 600);
		GC gc = new GC(imagen);
		Objeto.organizarSecuencia(gc, pizarra);
		gc.dispose();
		imagen.dispose();
	}

	@Before
	public void abrir()
	{
		shell = new Shell(Display.getDefault());
		// The frame gets no workspace, so only its pizarra is used.
		pizarra = new MarcoGrafico(shell, null).getPizarra();
		a = objeto(100);
		b = objeto(300);
	}

	@After
	public void cerrar()
	{
		shell.dispose();
	}

	@Test
	public void elFocoObjetivoSeAbreEnLaFlechaYLaSentenciaBajaHastaSuFin()
	{
		Mensaje main = mensaje(true, a, a, operacion("main", false));
		((Objeto) a.getGrafo()).adicionarSentenciaEnUnaNuevoFocoDeVida(main.getFocoFuente(), null);
		Mensaje crea = mensaje(false, a, b, operacion("B", true));
		// The invocation name "new " together with the constructor B makes the call text new B();
		// b is marked as creatable.
		crea.getOperacion(0).setNombreDeInvocacion("new ");
		((Objeto) b.getGrafo()).setCreable(true);
		FocoObjetivo enMain = (FocoObjetivo) main.getFocoObjetivo().getGrafo();
		// x++ is added with index 5 and the creation with index 0, so the creation comes first
		// even though it was added second.
		enMain.adicionarSentencia(enunciado("x++"), 5, new Point(0, 0));
		enMain.adicionarSentencia(crea.getFocoFuente(), 0, new Point(0, 15));
		FocoObjetivo enB = (FocoObjetivo) crea.getFocoObjetivo().getGrafo();
		// Both statements get index 0; the one added last ends up first, z++ before y++, as
		// checked below.
		enB.adicionarSentencia(enunciado("y++"), 0, new Point(0, 0));
		enB.adicionarSentencia(enunciado("z++"), 0, new Point(0, 0));
		organizar();

		String codigo = enMain.generarCodigo("\t", 1);
		assertEquals("\tnew B();\n\tx++;\n", codigo);

		FocoFuente ff = (FocoFuente) crea.getFocoFuente().getGrafo();
		Objeto creado = (Objeto) b.getGrafo();
		// The sending focus sits at enMain's top plus MARGEN plus the 15 px offset it was added
		// with.
		assertEquals(enMain.getPosicionY() + AFoco.MARGEN + 15, ff.getPosicionY());
		// The created object's header is centred on the arrow: its y is the arrow y minus half the
		// object's height.
		assertEquals(ff.getYDeLaFlecha() - creado.getAlto() / 2, creado.getYDeCabecera());
		// enB opens below the header, at the arrow y plus half the height plus MARGEN.
		assertEquals(ff.getYDeLaFlecha() + creado.getAlto() / 2 + AFoco.MARGEN, enB.getPosicionY());
		// The sending focus stretches down to at least enB's bottom, and x++ starts no higher than
		// that bottom.
		assertTrue(ff.getPosicionY() + ff.getAlto() >= enB.getPosicionY() + enB.getAlto());
		ASentencia xmasmas = (ASentencia) enMain.getSentencias().get(1).getGrafo();
		assertTrue(xmasmas.getPosicionY() >= enB.getPosicionY() + enB.getAlto());
		assertEquals(Arrays.asList("z++;", "y++;"), Arrays.asList(((ASentencia) enB.getSentencias().get(0).getGrafo()).getLineas().get(0),
				((ASentencia) enB.getSentencias().get(1).getGrafo()).getLineas().get(0)));
		assertTrue(enMain.getPosicionX() > a.getGrafo().getPosicionX() - AFoco.ANCHO_DE_FOCO / 2);
	}

	@Test
	public void unMensajeDeSecuenciaInvocaUnaSolaOperacionYUnIfGuardaLasSuyas()
	{
		// igual has the same name as primera but is a separate object.
		Operacion primera = operacion("correr", false), otra = operacion("parar", false), igual = operacion("correr", false);
		Mensaje m = mensaje(false, a, b, primera);
		// A sequence message keeps one operation: after otra and then igual, only igual remains.
		m.setOperacionSinoExisteOReacomodelaDePrimeraSiExisteODejeUnaSolaOperacionEnCasoDeSecuencia(otra);
		m.setOperacionSinoExisteOReacomodelaDePrimeraSiExisteODejeUnaSolaOperacionEnCasoDeSecuencia(igual);
		assertEquals(Arrays.asList(igual), m.getOperaciones());
		((Objeto) b.getGrafo()).setNombreSimple("b");
		// The call text prefixes the receiver's simple name, giving b.correr(); with an empty
		// invocation name and parameters "1, 2" it becomes correr(1, 2).
		assertEquals("b.correr()", m.getInvocacion());
		igual.setNombreDeInvocacion("");
		igual.setParametrosDeInvocacion("1, 2");
		assertEquals("correr(1, 2)", m.getInvocacion());

		Nodo n = (Nodo) new FabricaDeIf().crear();
		// The node's graph is an If, and its getIndagacion is cast to If again to reach
		// proposicion.
		If si = (If) ((If) n.getGrafo()).getIndagacion();
		si.proposicion = "b != null";
		si.adicionarSentencia(enunciado("b.correr()"), 0, new Point(0, 0));
		// The statement is indented with a tab and ends with a semicolon inside the braces.
		si.actualizarCodigo();
		assertEquals("if (b != null) {\n\tb.correr();\n}", si.getCodigo());
	}
}
