/*
 * Builds a UML pattern diagram where an Interpretado class holds a reference to an Interprete
 * interface, and two classes realize that interface with different output. It also generates the
 * Java bodies for all of them, including a main that swaps implementations at run time. Only roles
 * whose Paca is empty are created, and the two implementations are then arranged as a hierarchy
 * under the interface. crearInterpretado must run before crearInterprete, because it computes the
 * x position the interface is placed at. Notes attach to the gloss at O_INTEPRETAR, and the
 * relations connect the interface to its holder and its two implementations.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.pat.comportamiento;

import com.jalvebex.Punto;
import com.jalvebex.diseno.uml.patronesPrS.componentes.Paca;
import com.jalvebex.diseno.uml.patronesPrS.logica.pat.Patron;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.puente.RectaSegmentada;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAgregacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeRealizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;

public class Reinterpretacion extends Patron {

	/**
	 * Left edge for Interprete, set in crearInterpretado. It stays at its previous value, 0 at
	 * first, when Interpretado already exists.
	 */
	int x;
	/**
	 * Index of the single interpretar entry in OSobre and in each class's glosses.
	 */
	int O_INTEPRETAR = 0;
	private Paca PC_Interpretado = new Paca(getClave("Interpretado"));
	Atributo rol;
	private Paca PI_Interprete = new Paca(getClave("Interprete"));
	private Paca PC_InterpretadorA = new Paca(getClave("InterpreteA"));
	private Paca PC_InterpretadorB = new Paca(getClave("InterpreteB"));

	public Reinterpretacion(WizardDePatrones pWiz) {
		super(pWiz);
		pacas = new Paca[] { PC_Interpretado, PI_Interprete, PC_InterpretadorA, PC_InterpretadorB };
	}

	@Override
	protected void construirClasificador() {
		adicionarLibreriaSDeMarco(LIB_COMPUTACION, LIB_EMOTICONS);
		if (PC_Interpretado.esNulo()) {
			crearInterpretado();
		}
		if (PI_Interprete.esNulo()) {
			crearInterprete();
		}
		if (PC_InterpretadorA.esNulo()) {
			crearInterpretadorA();
		}
		if (PC_InterpretadorB.esNulo()) {
			crearInterpretadorB();
		}
		// The buffer is refreshed before organizarComoJerarquia so the layout works from current
		// sizes. The two implementations are then placed under Interprete regardless of which
		// roles were created just now.
		actualizarEnBuffer();
		organizarComoJerarquia(PI_Interprete, new Paca[] { PC_InterpretadorA, PC_InterpretadorB });

	}

	private void crearInterpretado() {
		crearClaseUbicandola(PC_Interpretado, false, 50, 50);
		// The private interprete field, whose attribute is later used as the role label on the
		// aggregation.
		rol = crearAtributoParaLaClaseDada(PC_Interpretado, new Punto(1, 1), true, false, "-",
				getClave("interprete"), PI_Interprete.getTexto());

		PC_Interpretado.operaciones = new Operacion[1];
		codigo = new StringBuffer();
		codigo.append("\n");
		// The generated main creates one Interpretado and calls interpretar twice, first with
		// InterpretadorA and then, after setInterprete, with InterpretadorB, showing the same
		// object delegating to different implementations.
		codigo.append(PC_Interpretado.getTexto() + " " + getClave("interpretado") + " = new " + PC_Interpretado.getTexto()
				+ "();\n");
		codigo.append(PC_InterpretadorA.getTexto() + " " + getClave("interprete") + "A = new "
				+ PC_InterpretadorA.getTexto() + "();\n");
		codigo.append(getClave("interpretado") + "." + getClave("setInterprete") + "(" + getClave("interprete")
				+ "A)" + ";\n");
		codigo.append(getClave("interpretado") + "." + getClave("interpretar") + "()" + ";\n");
		codigo.append(PC_InterpretadorB.getTexto() + " " + getClave("interprete") + "B = new "
				+ PC_InterpretadorB.getTexto() + "();\n");
		codigo.append(getClave("interpretado") + "." + getClave("setInterprete") + "(" + getClave("interprete")
				+ "B)" + ";\n");
		codigo.append(getClave("interpretado") + "." + getClave("interpretar") + "()" + ";");
		codigo.append("\n");
		PC_Interpretado.operaciones[0] = crearMain(PC_Interpretado, codigo);

		codigo = new StringBuffer();
		codigo.append("this." + getClave("interprete") + " = " + getClave("interprete") + ";\n");
		crearOperacionParaLaClaseDada(PC_Interpretado, "+", getClave("setInterprete"),
				new String[][] { { getClave("interprete"), PI_Interprete.getTexto() } }, "void", false,
				false, codigo);
		codigo = new StringBuffer();
		codigo.append("return " + getClave("interprete") + ";\n");
		crearOperacionParaLaClaseDada(PC_Interpretado, "+", getClave("getInterprete"),
				PI_Interprete.getTexto(), false, false, codigo);

		// One gloss per OSobre entry, so slot O_INTEPRETAR (0) exists for the note.
		PC_Interpretado.crearGlosas(OSobre.length);
		codigo = new StringBuffer();
		// The generated interpretar checks for null first, so calling it before setInterprete runs
		// the comment branch instead of dereferencing the field.
		codigo.append("if(" + getClave("interprete") + "==null){\n");
		codigo.append("   /*" + getClave("nota_resolver") + "*/\n");
		codigo.append("}else{\n");
		codigo.append("   " + getClave("interprete") + "." + getClave("interpretar") + "();\n");
		codigo.append("}");
		operacion = crearOperacionParaLaClaseDada(PC_Interpretado, "+", getClave("interpretar"),
				"void", false, false, codigo);
		glosarOperacion(PC_Interpretado, operacion, codigo, getClave("interpretar"), O_INTEPRETAR);

		actualizarEnBuffer();
		// Puts the interface 200 to the right of Interpretado. For example, at x 50 with width
		// 150, Interprete starts at 400.
		x = PC_Interpretado.getPosX() + PC_Interpretado.getAncho() + 200;
	}

	private void crearInterprete() {
		crearInterfaceUbicandola(PI_Interprete, x, 50);
		anexarOperacionAbstracta(PI_Interprete, OSobre[O_INTEPRETAR]);
	}

	private void crearInterpretadorA() {
		// -1 is passed for x, and 240 fixes the row below the interface; organizarComoJerarquia
		// later arranges both implementations under it.
		crearClaseUbicandola(PC_InterpretadorA, false, -1, 240);
		PC_InterpretadorA.setImportaciones(PAQ_COMPUTACION, PAQ_EMOTICONS);
		PC_InterpretadorA.crearGlosas(OSobre.length);
		codigo = new StringBuffer();
		// The two implementations differ only in the emoticon constant printed by interpretar,
		// which is what the main's two calls display.
		codigo.append("\nprint(HAPPY);\n");
		operacion = crearOperacionParaLaClaseDada(PC_InterpretadorA, "+", getClave("interpretar"),
				"void", false, false, codigo);
		glosarOperacion(PC_InterpretadorA, operacion, codigo, getClave("interpretar"), O_INTEPRETAR);
	}

	private void crearInterpretadorB() {
		crearClaseUbicandola(PC_InterpretadorB, false, -1, 240);
		PC_InterpretadorB.setImportaciones(PAQ_COMPUTACION, PAQ_EMOTICONS);
		PC_InterpretadorB.crearGlosas(OSobre.length);
		codigo = new StringBuffer();
		codigo.append("\nprint(SERIOUS);\n");
		operacion = crearOperacionParaLaClaseDada(PC_InterpretadorB, "+", getClave("interpretar"),
				"void", false, false, codigo);
		glosarOperacion(PC_InterpretadorB, operacion, codigo, getClave("interpretar"), O_INTEPRETAR);
	}

	@Override
	protected void construirNotas() {
		crearNota(PC_Interpretado, O_INTEPRETAR);
		crearNota(PC_InterpretadorA, O_INTEPRETAR);
		crearNota(PC_InterpretadorB, O_INTEPRETAR);
	}

	@Override
	protected void construirRelaciones() {
		Arco arco;
		crearEnlaceConNota_AbajoAIzquierda_A_Derecha(PC_Interpretado, O_INTEPRETAR);
		// The note links use opposite directions for A and B, so each link leads away from the
		// other implementation.
		crearEnlaceConNota_AbajoAIzquierda_A_Derecha(PC_InterpretadorA, O_INTEPRETAR);
		crearEnlaceConNota_AbajoADerecha_A_Izquierda(PC_InterpretadorB, O_INTEPRETAR);
		// Relaciones tipo Agregación
		FabricaDeARelacion f = new FabricaDeAgregacion("RectaSegmentada", true, false);
		// The aggregation runs from Interpretado's right edge at height 30 to Interprete's left
		// edge at 30.
		arco = crearRelacion(f, PC_Interpretado,
				PI_Interprete, rol, new Punto(
						PC_Interpretado.getAncho(), 30), new Punto(0, 30), 5, 6);
		((RectaSegmentada) (Object) arco.getImplementadorDeRecta()).inicializarCalculosConLosPuntosInicialYFinal();
		// Relación de realización.
		f = new FabricaDeRealizacion(true, false);
		// The realization runs from the top centre of InterpretadorA to the bottom centre of
		// Interprete. Its arc is kept so B's realization can be merged into it.
		arco = crearRelacion(f, PC_InterpretadorA,
				PI_Interprete, new Punto(PC_InterpretadorA.getAncho() / 2, 0),
				new Punto(PI_Interprete.getAncho() / 2, PI_Interprete.getAlto()), 6, 10);
		f = new FabricaDeRealizacion(true, false);
		// B's realization starts at its own top centre and is joined to the arc from A, so both
		// implementations share one line into the interface.
		unirRelaciones(arco, f, PC_InterpretadorB, new Punto(
				PC_InterpretadorB.getAncho() / 2, 0), 6);
	}

	@Override
	protected void crearOpracionesSobrecargadas() {
		// The single entry sits at index O_INTEPRETAR. Unlike the create calls in Regulacion, its
		// last flag is true.
		OSobre = new Operacion[] { crearOperacion("+", getClave("interpretar"), "void",
				false,
												true) };
	}

	@Override
	protected void despliegueDelPatron(Composite compo) {
		// The flag is true for the three classes and false for the interface. Each lambda rebuilds
		// only that role.
		cargarRolComboComandos(compo, PC_Interpretado, () -> crearInterpretado(), true);
		cargarRolComboComandos(compo, PI_Interprete, () -> crearInterprete(), false);
		cargarRolComboComandos(compo, PC_InterpretadorA, () -> crearInterpretadorA(), true);
		cargarRolComboComandos(compo, PC_InterpretadorB, () -> crearInterpretadorB(), true);
	}
}
