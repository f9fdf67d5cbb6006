/*
 * Builds a UML pattern diagram with three rule interfaces, a Regulador class that aggregates one
 * instance of each, and a Reformador subclass, along with the Java body text for their operations.
 * construirClasificador creates only the roles whose Paca is still empty. The order matters:
 * ReglaA sets x, ReglaB uses it, and ReglaC is placed last so it can be aligned to ReglaB and
 * Regulador. The Regulador's regular operation calls servicioA, servicioB and servicioC in
 * sequence, and Reformador overrides only servicioB. Notes and relations then attach to the
 * glosses created for the indexes below.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.pat.comportamiento;

import com.jalvebex.Punto;
import com.jalvebex.diseno.uml.patronesPrS.componentes.Paca;
import com.jalvebex.diseno.uml.patronesPrS.logica.pat.Patron;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAgregacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;

public class Regulacion extends Patron {

	/**
	 * Indexes 0 to 2 match the positions in OSobre and in the gloss arrays. O_REGULAR (3) is one
	 * past OSobre, which is why Regulador creates OSobre.length + 1 glosses.
	 */
	int O_SERVICIO_A = 0;
	int O_SERVICIO_B = 1;
	int O_SERVICIO_C = 2;
	int O_REGULAR = 3;
	/**
	 * Holds the horizontal start for ReglaB, computed in crearReglaA. If crearReglaA is skipped
	 * because ReglaA already exists, x keeps its earlier value, which starts at 0.
	 */
	int x;
	private Paca PI_ReglaA = new Paca(getClave("ReglaA"));
	Atributo rolA;
	private Paca PI_ReglaB = new Paca(getClave("ReglaB"));
	Atributo rolB;
	private Paca PI_ReglaC = new Paca(getClave("ReglaC"));
	Atributo rolC;
	private Paca PC_Regulador = new Paca(getClave("Regulador"));
	private Paca PC_Reformador = new Paca(getClave("Reformador"));

	public Regulacion(WizardDePatrones pWiz) {
		super(pWiz);
		// The order of this array is the order of the roles handed to the Patron base class.
		pacas = new Paca[] { PI_ReglaA, PI_ReglaB, PI_ReglaC, PC_Regulador, PC_Reformador };
	}

	@Override
	protected void construirClasificador() {
		adicionarLibreriaSDeMarco(LIB_COMPUTACION, LIB_EMOTICONS);
		// Each role is built only when its Paca is empty, so roles the user has already supplied
		// are kept. ReglaC is created last because its placement reads the positions of ReglaB and
		// Regulador.
		if (PI_ReglaA.esNulo()) {
			crearReglaA();
		}
		if (PI_ReglaB.esNulo()) {
			crearReglaB();
		}
		if (PC_Regulador.esNulo()) {
			crearRegulador();
		}
		if (PC_Reformador.esNulo()) {
			crearReformador();
		}
		if (PI_ReglaC.esNulo()) {
			crearReglaC();
		}
	}

	private void crearReglaC() {
		// Places ReglaC to the right of ReglaB with the same gap ReglaA used. For example, with
		// ReglaB at x 400 and width 120, the left edge is 520 + ESPACIO_X_DE_ASOCIACION + 150.
		crearInterfaceUbicandola(PI_ReglaC, PI_ReglaB.getPosX() + PI_ReglaB.getAncho()
				+ ESPACIO_X_DE_ASOCIACION + 150, 50);
		anexarOperacionAbstracta(PI_ReglaC, OSobre[O_SERVICIO_C]);
		// Puts both side interfaces at Regulador's row so the left and right aggregation lines,
		// both anchored at y 30, run level.
		PI_ReglaA.setPosY(PC_Regulador.getPosY());
		PI_ReglaC.setPosY(PC_Regulador.getPosY());
		actualizarEnBuffer();
	}

	private void crearReformador() {
		crearClaseUbicandola(PC_Reformador, false, -1, -1);
		// Slot 0 holds the constructor, which passes the three rules up to Regulador with
		// super(rA,rB,rC).
		PC_Reformador.operaciones = new Operacion[1];
		codigo = new StringBuffer();
		codigo.append("super(rA,rB,rC);\n");
		PC_Reformador.operaciones[0] = crearOperacionParaLaClaseDada(PC_Reformador,
				"+", PC_Reformador.getTexto(), new String[][] { { "rA", PI_ReglaA.getTexto() },
						{ "rB", PI_ReglaB.getTexto() }, { "rC", PI_ReglaC.getTexto() } }, "", false, false, codigo);
		// Creates one gloss per OSobre entry; only index O_SERVICIO_B is filled, for the
		// overriding servicioB.
		PC_Reformador.crearGlosas(OSobre.length);
		codigo = new StringBuffer();
		codigo.append(getClave("anotacion_reformada") + "\n");
		operacion = crearOperacionParaLaClaseDada(PC_Reformador, "#", getClave("servicioB"),
				"void", false, false, codigo);
		glosarOperacion(PC_Reformador, operacion, codigo, getClave("servicioB"), O_SERVICIO_B);
		actualizarEnBuffer();
		// Stacks ReglaB, Regulador and Reformador in one column. ReglaB and Regulador are aligned
		// first, so the second call starts from Regulador's updated position.
		alinearGrafosAlMayorCentroEnX(new Paca[]{PI_ReglaB, PC_Regulador}, ESPACIO_Y_DE_JERARQUIA);
		alinearGrafosAlMayorCentroEnX(new Paca[]{PC_Regulador, PC_Reformador}, ESPACIO_Y_DE_JERARQUIA);
	}

	private void crearRegulador() {
		crearClaseUbicandola(PC_Regulador, false, -1, -1);
		PC_Regulador.setImportaciones(PAQ_COMPUTACION, PAQ_EMOTICONS);

		// Creates the three private rule fields, which the constructor, setters and service
		// methods refer to through the same getClave names. The returned attributes become the
		// role labels on the aggregation lines.
		rolA = crearAtributoParaLaClaseDada(PC_Regulador, new Punto(1, 1), true, false, "-",
				getClave("reglaA"), PI_ReglaA.getTexto());
		rolB = crearAtributoParaLaClaseDada(PC_Regulador, new Punto(1, 1), true, false, "-",
				getClave("reglaB"), PI_ReglaB.getTexto());
		rolC = crearAtributoParaLaClaseDada(PC_Regulador, new Punto(1, 1), true, false, "-",
				getClave("reglaC"), PI_ReglaC.getTexto());

		codigo = new StringBuffer();
		codigo.append("this." + getClave("reglaA") + " = rA;\n");
		codigo.append("this." + getClave("reglaB") + " = rB;\n");
		codigo.append("this." + getClave("reglaC") + " = rC;\n");
		crearOperacionParaLaClaseDada(PC_Regulador, "+", PC_Regulador.getTexto(),
				new String[][] { { "rA", PI_ReglaA.getTexto() }, { "rB", PI_ReglaB.getTexto() },
						{ "rC", PI_ReglaC.getTexto() } },
				"", false, false, codigo);
		// The constructor above is not stored here, because this array is replaced right
		// afterwards. Slot 0 is kept for the generated main.
		PC_Regulador.operaciones = new Operacion[1];
		codigo = new StringBuffer();
		codigo.append("\n");
		// The main body builds three lambdas, one per rule interface, each printing a different
		// emoticon constant. It runs regular once on a Regulador and once on a Reformador, so the
		// two outputs differ only in servicioB.
		codigo.append(PI_ReglaA.getTexto() + " rA = ()->{print(SAD);};\n");
		codigo.append(PI_ReglaB.getTexto() + " rB = ()->{print(SERIOUS);};\n");
		codigo.append(PI_ReglaC.getTexto() + " rC = ()->{print(HAPPY);};\n");
		codigo.append(PC_Regulador.getTexto() + " " + getClave("contrato") + " =  new " + PC_Regulador.getTexto()
				+ "(rA,rB,rC);\n");
		codigo.append(getClave("contrato") + "." + getClave("regular") + "();\n");
		codigo.append("new " + PC_Reformador.getTexto() + "(rA,rB,rC)." + getClave("regular") + "();");
		codigo.append("\n");

		PC_Regulador.operaciones[0] = crearMain(PC_Regulador, codigo);

		// Four glosses are needed because O_REGULAR indexes slot 3.
		PC_Regulador.crearGlosas(OSobre.length + 1);
		codigo = new StringBuffer();
		codigo.append("this." + getClave("reglaA") + " = " + getClave("reglaA") + ";\n");
		crearOperacionParaLaClaseDada(PC_Regulador, "+", getClave("setReglaA"),
				new String[][] { { getClave("reglaA"), PI_ReglaA.getTexto() } }, "void", false, false,
				codigo);
		codigo = new StringBuffer();
		codigo.append("this." + getClave("reglaB") + " = " + getClave("reglaB") + ";\n");
		crearOperacionParaLaClaseDada(PC_Regulador, "+", getClave("setReglaB"),
				new String[][] { { getClave("reglaB"), PI_ReglaB.getTexto() } }, "void", false, false,
				codigo);
		codigo = new StringBuffer();
		codigo.append("this." + getClave("reglaC") + " = " + getClave("reglaC") + ";\n");
		crearOperacionParaLaClaseDada(PC_Regulador, "+", getClave("setReglaC"),
				new String[][] { { getClave("reglaC"), PI_ReglaC.getTexto() } }, "void", false, false,
				codigo);

		codigo = new StringBuffer();
		// Each protected servicio method forwards to the matching rule field. Only servicioA is
		// glossed here.
		codigo.append(getClave("reglaA") + "." + getClave("servicioA") + "();\n");
		operacion = crearOperacionParaLaClaseDada(PC_Regulador, "#", getClave("servicioA"),
				"void", false, false, codigo);
		glosarOperacion(PC_Regulador, operacion, codigo, getClave("servicioA"), O_SERVICIO_A);

		codigo = new StringBuffer();
		codigo.append(getClave("reglaB") + "." + getClave("servicioB") + "();\n");
		crearOperacionParaLaClaseDada(PC_Regulador, "#", getClave("servicioB"),
				"void", false, false, codigo);

		codigo = new StringBuffer();
		codigo.append(getClave("reglaC") + "." + getClave("servicioC") + "();\n");
		crearOperacionParaLaClaseDada(PC_Regulador, "#", getClave("servicioC"),
				"void", false, false, codigo);

		codigo = new StringBuffer();
		codigo.append(getClave("servicioA") + "();\n");
		codigo.append(getClave("servicioB") + "();\n");
		codigo.append(getClave("servicioC") + "();");
		// regular is emitted with the "final" modifier, so subclasses such as Reformador can
		// change the individual services but not the order in which they are called.
		operacion = crearOperacionParaLaClaseDada(PC_Regulador, "+", getClave("regular"),
				"void", false, false, codigo, "final");

		glosarOperacion(PC_Regulador, operacion, codigo, getClave("regular"), O_REGULAR);
	}

	private void crearReglaB() {
		crearInterfaceUbicandola(PI_ReglaB, x, 50);
		anexarOperacionAbstracta(PI_ReglaB, OSobre[O_SERVICIO_B]);
	}

	private void crearReglaA() {
		crearInterfaceUbicandola(PI_ReglaA, 50, 50);
		anexarOperacionAbstracta(PI_ReglaA, OSobre[O_SERVICIO_A]);
		actualizarEnBuffer();
		// For example, with ReglaA at x 50 and width 120, x = 170 + ESPACIO_X_DE_ASOCIACION + 150,
		// which becomes ReglaB's left edge.
		x = PI_ReglaA.getPosX() + PI_ReglaA.getAncho() + ESPACIO_X_DE_ASOCIACION + 150;
	}

	@Override
	protected void construirNotas() {
		// The notes use the same class-and-index pairs that were glossed in crearRegulador and
		// crearReformador.
		crearNota(PC_Regulador, O_REGULAR);
		crearNota(PC_Regulador, O_SERVICIO_A);
		crearNota(PC_Reformador, O_SERVICIO_B);
	}

	@Override
	protected void construirRelaciones() {
		crearEnlaceConNota_AbajoAIzquierda_A_Derecha(PC_Regulador, O_REGULAR);
		crearEnlaceConNotaAIzquierda(PC_Regulador, O_SERVICIO_A);
		// Relación de generalización
		Nota nota = PC_Regulador.glosas[O_REGULAR].nota;
		PC_Reformador.setPosY(nota.getPosicionY() + nota.getAlto() + (ESPACIO_Y_DE_JERARQUIA >> 1));
		crearEnlaceConNotaADerecha(PC_Reformador, O_SERVICIO_B);
		FabricaDeARelacion f = new FabricaDeGeneralizacion(true, false);
		// The generalization runs from the top centre of Reformador to the bottom centre of
		// Regulador.
		crearRelacion(f, PC_Reformador,
				PC_Regulador, new Punto(
						PC_Reformador.getAncho() / 2, 0), new Punto(
								PC_Regulador.getAncho() / 2,
								PC_Regulador.getAlto()), 6, 10);
		// Relaciones tipo Agregación
		f = new FabricaDeAgregacion("RectaSimple", true, false);
		// Regulador's left edge at height 30 is joined to ReglaA's right edge at 30. ReglaC
		// mirrors this on the right side, and ReglaB is joined top centre to bottom centre.
		crearRelacion(f, PC_Regulador,
				PI_ReglaA, rolA, new Punto(0, 30),
				new Punto(PI_ReglaA.getAncho(), 30), 6, 5);
		f = new FabricaDeAgregacion("RectaSimple", true, false);
		crearRelacion(f, PC_Regulador,
				PI_ReglaB, rolB, new Punto(
						PC_Regulador.getAncho() / 2, 0), new Punto(
								PI_ReglaB.getAncho() / 2,
								PI_ReglaB.getAlto()), 6, 10);
		f = new FabricaDeAgregacion("RectaSimple", true, false);
		crearRelacion(f, PC_Regulador,
				PI_ReglaC, rolC, new Punto(PC_Regulador.getAncho(), 30), new Punto(
						0, 30), 5, 6);
	}

	@Override
	protected void crearOpracionesSobrecargadas() {
		// The array positions must follow O_SERVICIO_A, O_SERVICIO_B and O_SERVICIO_C, because the
		// create methods index it with those constants.
		OSobre = new Operacion[] { crearOperacion("+", getClave("servicioA"), "void",
				false, false),
								crearOperacion("+", getClave("servicioB"), "void",
				false, false),
								crearOperacion("+", getClave("servicioC"),
						"void", false, false)
	};
	}

	@Override
	protected void despliegueDelPatron(Composite compo) {
		// Each combo receives the method that rebuilds its role. The flag is true for the two
		// classes and false for the three interfaces.
		cargarRolComboComandos(compo, PI_ReglaA, () -> crearReglaA(), false);
		cargarRolComboComandos(compo, PI_ReglaB, () -> crearReglaB(), false);
		cargarRolComboComandos(compo, PI_ReglaC, () -> crearReglaC(), false);
		cargarRolComboComandos(compo, PC_Regulador, () -> crearRegulador(), true);
		cargarRolComboComandos(compo, PC_Reformador, () -> crearReformador(), true);
	}
}
