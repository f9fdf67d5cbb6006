/*
 * Generates a Combinacion pattern diagram in which a holder class keeps one piece of each of two
 * interfaces, forwards each interface's service to its piece, and offers a combinar operation that
 * calls both services. construirClasificador builds the six roles, building each only when it is
 * still missing, and then aligns them. Layout depends on creation order: the holder is placed to
 * the right of PiezaA, and PiezaB is placed to the right of the holder. construirNotas and
 * construirRelaciones then attach notes and connectors to the placed roles. despliegueDelPatron
 * gives the wizard a rebuild action for each role.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.pat.estructuracion;

import com.jalvebex.Punto;
import com.jalvebex.diseno.uml.patronesPrS.componentes.Paca;
import com.jalvebex.diseno.uml.patronesPrS.logica.pat.Patron;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAgregacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeRealizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;

/**
 * Patron Combinacion: un combinador construye un objeto mas grande a partir
 * de dos piezas intercambiables, cada una definida por su propia interfaz.
 */
public class Combinacion extends Patron
{
	/** identificadores de cada una de las operaciones sobrecargas */
	int O_SERVICIO_A = 0, O_SERVICIO_B = 1;

	/** identificadores de cada una de las notas del patron */
	int O_COMBINAR = 0;

	/** Cada una de las paquetones correspondientes a las clases del patron */
	private Paca PI_PiezaA = new Paca(getClave("PiezaA"));
	private Paca PC_PiezaA = new Paca(getClave("PiezaConcretaA"));

	private Paca PCA_Combinador = new Paca(getClave("Combinador"));
	/**
	 * The ClaseConcreta role is the class that the generated main instantiates as the Combinador,
	 * and it is the subclass in the generalization drawn under the holder.
	 */
	private Paca PCC_Combinador = new Paca(getClave("ClaseConcreta"));

	private Paca PI_PiezaB = new Paca(getClave("PiezaB"));
	private Paca PC_PiezaB = new Paca(getClave("PiezaConcretaB"));

	/** Construye un nuevo patron Combinacion en la interfaz grafica dada */
	public Combinacion(WizardDePatrones pWiz)
	{
		super(pWiz);
		// Fills the inherited pacas array with all six roles, in the same order in which
		// despliegueDelPatron lists them.
		pacas = new Paca[]
		{ PI_PiezaA, PC_PiezaA, PCA_Combinador, PCC_Combinador, PI_PiezaB,
				PC_PiezaB, };
	}

	/**
	 * Crea cada uno de los elementos clasificadores del patron.
	 */
	@Override
	protected void construirClasificador()
	{
		// The concrete pieces import PAQ_COMPUTACION and PAQ_EMOTICONS and print SERIOUS and JOKE,
		// names that the generated code does not declare itself.
		adicionarLibreriaSDeMarco(LIB_COMPUTACION, LIB_EMOTICONS);

		// verificando y en caso de ser necesario construyendo clasificadores
		if (PI_PiezaA.esNulo())
			crearIPiezaA();
		// The order of these checks matters: crearACombinador reads PiezaA's position, and
		// crearIPiezaB reads the Combinador's position and width.
		if (PC_PiezaA.esNulo())
			crearCPiezaA();

		if (PCA_Combinador.esNulo())
			crearACombinador();
		if (PCC_Combinador.esNulo())
			crearCCombinador();

		if (PI_PiezaB.esNulo())
			crearIPiezaB();
		if (PC_PiezaB.esNulo())
			crearCPiezaB();

		// alineacion de elementos
		actualizarEnBuffer();
		// crearCPiezaB places its class at the left column (50, 240), the same spot as PiezaA's
		// concrete class, and never aligns it; this call moves it under PI_PiezaB.
		alinearGrafosAlMayorCentroEnX(new Paca[]
		{ PI_PiezaB, PC_PiezaB, }, ESPACIO_Y_DE_JERARQUIA);
	}

	private void crearACombinador()
	{
		// x is placed past PiezaA's right edge, e.g. posX 50, width 120 and a spacing of 40 give
		// 50+120+40+100 = 310; y is fixed at 50.
		crearClaseUbicandola(PCA_Combinador, false, PI_PiezaA.getPosX()
				+ PI_PiezaA.getAncho() + ESPACIO_X_DE_ASOCIACION + 100, 50);

		// The order of these two attributes is relied on: construirRelaciones attaches the
		// aggregation to PiezaA through atributos[0] and the aggregation to PiezaB through
		// atributos[1].
		PCA_Combinador.atributos = new Atributo[2];
		PCA_Combinador.atributos[0] = crearAtributoParaLaClaseDada(
				PCA_Combinador, new Punto(1, 1), true, false, "-",
				getClave("piezaA"), PI_PiezaA.getTexto());
		PCA_Combinador.atributos[1] = crearAtributoParaLaClaseDada(
				PCA_Combinador, new Punto(1, 1), true, false, "-",
				getClave("piezaB"), PI_PiezaB.getTexto());

		// Six slots, filled in order: main, setPiezaA, servicioA, setPiezaB, servicioB, combinar.
		PCA_Combinador.operaciones = new Operacion[6];

		// The generated main builds a ClaseConcreta, gives it one concrete piece of each kind and
		// calls combinar; every type name comes from the roles' current text.
		codigo = new StringBuffer();
		codigo.append("\n");
		codigo.append(PCA_Combinador.getTexto() + " " + "union" + " = "
				+ " new " + PCC_Combinador.getTexto() + "();\n");
		codigo.append("union." + getClave("setPiezaA") + "(" + "new "
				+ PC_PiezaA.getTexto() + "());\n");
		codigo.append("union." + getClave("setPiezaB") + "(" + "new "
				+ PC_PiezaB.getTexto() + "());\n");
		codigo.append("union." + getClave("combinar") + "();");
		codigo.append("\n");
		PCA_Combinador.operaciones[0] = crearMain(PCA_Combinador, codigo);

		codigo = new StringBuffer();
		codigo.append("this." + getClave("piezaA") + "=" + getClave("piezaA")
				+ ";\n");
		PCA_Combinador.operaciones[1] = crearOperacionParaLaClaseDada(
				PCA_Combinador, "+", getClave("setPiezaA"),
				new String[][]
				{
					{ getClave("piezaA"), PI_PiezaA.getTexto() } },
				"void", false, false, codigo);

		// A single gloss slot, indexed by O_COMBINAR (0), which construirNotas and
		// construirRelaciones later use.
		PCA_Combinador.crearGlosas(new int[]
		{ O_COMBINAR }.length);

		codigo = new StringBuffer();
		codigo.append("if(" + getClave("piezaA") + "!=null){");
		codigo.append("   " + getClave("piezaA") + "." + getClave("servicioA")
				+ "();\n");
		codigo.append("}");
		// The holder's servicioA forwards to the stored piece only when one has been set, so
		// calling it before setPiezaA does nothing.
		PCA_Combinador.operaciones[2] = anexarOperacion(PCA_Combinador,
				OSobre[O_SERVICIO_A], codigo);

		codigo = new StringBuffer();
		codigo.append("this." + getClave("piezaB") + "=" + getClave("piezaB")
				+ ";\n");
		PCA_Combinador.operaciones[3] = crearOperacionParaLaClaseDada(
				PCA_Combinador, "+", getClave("setPiezaB"),
				new String[][]
				{
					{ getClave("piezaB"), PI_PiezaB.getTexto() } },
				"void", false, false, codigo);

		codigo = new StringBuffer();
		codigo.append("if(" + getClave("piezaB") + "!=null){");
		codigo.append("   " + getClave("piezaB") + "." + getClave("servicioB")
				+ "();\n");
		codigo.append("}");
		PCA_Combinador.operaciones[4] = anexarOperacion(PCA_Combinador,
				OSobre[O_SERVICIO_B], codigo);

		codigo = new StringBuffer();
		codigo.append(getClave("servicioA") + "();\n");
		codigo.append(getClave("servicioB") + "();");
		// combinar calls both services in order, A then B; the operation is kept in this.operacion
		// so that it can also be glossed into slot O_COMBINAR.
		this.operacion = PCA_Combinador.operaciones[5] = crearOperacion(
				"+", getClave("combinar"), null, "void", false, false,
				codigo, "");
		anexarGlosandoOperacion(PCA_Combinador, this.operacion, false, codigo,
				getClave("combinar"), O_COMBINAR);
	}

	private void crearCCombinador()
	{
		crearClaseUbicandola(PCC_Combinador, false, -1, -1);

		// Aligns the concrete class under the holder, so PCA_Combinador must already be placed;
		// construirRelaciones later overrides its y.
		actualizarEnBuffer();
		alinearGrafosAlMayorCentroEnX(new Paca[]
		{ PCA_Combinador, PCC_Combinador, }, ESPACIO_Y_DE_JERARQUIA);
	}

	private void crearIPiezaA()
	{
		crearInterfaceUbicandola(PI_PiezaA, 50, 50);
		// operaciones
		anexarOperacionAbstracta(PI_PiezaA, OSobre[O_SERVICIO_A]);
	}

	private void crearCPiezaA()
	{
		crearClaseUbicandola(PC_PiezaA, false, 50, 240);

		PC_PiezaA.setImportaciones(PAQ_COMPUTACION, PAQ_EMOTICONS);
		// OSobre.length (2) gloss slots are created, but only slot O_SERVICIO_A (0) is filled
		// here.
		PC_PiezaA.crearGlosas(OSobre.length);

		StringBuffer codigo = new StringBuffer();
		codigo.append("\nSystem.out.println(SERIOUS);\n");
		anexarGlosandoOperacion(PC_PiezaA, OSobre[O_SERVICIO_A], false, codigo,
				getClave("servicioA"), O_SERVICIO_A);

		// alineacion de elementos
		actualizarEnBuffer();
		alinearGrafosAlMayorCentroEnX(new Paca[]
		{ PI_PiezaA, PC_PiezaA, }, ESPACIO_Y_DE_JERARQUIA);
	}

	private void crearIPiezaB()
	{
		// PI_PiezaB goes to the right of the holder with the same gap formula used for the holder,
		// so the Combinador must exist first.
		crearInterfaceUbicandola(PI_PiezaB, PCA_Combinador.getPosX()
				+ PCA_Combinador.getAncho() + ESPACIO_X_DE_ASOCIACION + 100, 50);
		// operaciones
		anexarOperacionAbstracta(PI_PiezaB, OSobre[O_SERVICIO_B]);
	}

	private void crearCPiezaB()
	{
		crearClaseUbicandola(PC_PiezaB, false, 50, 240);
		PC_PiezaB.setImportaciones(PAQ_COMPUTACION, PAQ_EMOTICONS);
		// Two gloss slots again; this class fills only slot O_SERVICIO_B (1), which matches the
		// index its note and link use.
		PC_PiezaB.crearGlosas(OSobre.length);

		codigo = new StringBuffer();
		codigo.append("\nSystem.out.println(JOKE);\n");
		anexarGlosandoOperacion(PC_PiezaB, OSobre[O_SERVICIO_B], false, codigo,
				getClave("servicioB"), O_SERVICIO_B);
	}

	/**
	 * Crea todas las notas correspondientes a las operaciones sobrellevadas del
	 * patron
	 */
	@Override
	protected void construirNotas()
	{
		// Each note index matches the gloss slot filled when that role was built.
		crearNota(PC_PiezaA, O_SERVICIO_A);
		crearNota(PCA_Combinador, O_COMBINAR);
		crearNota(PC_PiezaB, O_SERVICIO_B);
	}

	/** Crea todas las relaciones del patron */
	@Override
	protected void construirRelaciones()
	{
		// creando enlaces con notas
		crearEnlaceConNota_AbajoAIzquierda_A_Derecha(PC_PiezaA, O_SERVICIO_A);
		crearEnlaceConNota_AbajoAIzquierda_A_Derecha(PCA_Combinador, O_COMBINAR);
		crearEnlaceConNota_AbajoAIzquierda_A_Derecha(PC_PiezaB, O_SERVICIO_B);

		// Moves the concrete subclass below the combinar note, spaced by ESPACIO_Y_DE_JERARQUIA,
		// so that note must already exist when this runs.
		PCC_Combinador.setPosY(PCA_Combinador.glosas[O_COMBINAR].nota.getPosicionY()
				+ PCA_Combinador.glosas[O_COMBINAR].nota.getAlto()
				+ ESPACIO_Y_DE_JERARQUIA);

		FabricaDeARelacion f;

		// PI_PiezaA<|..PC_PiezaA
		f = new FabricaDeRealizacion(false, false);
		// The realization goes from the top center of the concrete class to the bottom center of
		// its interface.
		crearRelacion(f, PC_PiezaA, PI_PiezaA, new Punto(
				PC_PiezaA.getAncho() / 2, 0), new Punto(
				PI_PiezaA.getAncho() / 2, PI_PiezaA.getAlto()), 6, 10);

		f = new FabricaDeRealizacion(false, false);
		crearRelacion(f, PC_PiezaB, PI_PiezaB, new Punto(
				PC_PiezaB.getAncho() / 2, 0), new Punto(
				PI_PiezaB.getAncho() / 2, PI_PiezaB.getAlto()), 6, 10);

		f = new FabricaDeRealizacion(true, false);
		// The holder sits between the two interfaces: its left edge links to PiezaA's right edge,
		// and its right edge links to PiezaB's left edge, both at height 20.
		crearRelacion(f, PCA_Combinador, PI_PiezaA, new Punto(0, 20),
				new Punto(PI_PiezaA.getAncho(), 20), 6, 5);

		f = new FabricaDeRealizacion(true, false);
		crearRelacion(f, PCA_Combinador, PI_PiezaB, new Punto(
				PCA_Combinador.getAncho(), 20), new Punto(0, 20), 5, 6);

		f = new FabricaDeGeneralizacion(true, false);
		crearRelacion(f, PCC_Combinador, PCA_Combinador, new Punto(
				PCC_Combinador.getAncho() / 2, 0), new Punto(
				PCA_Combinador.getAncho() / 2, PCA_Combinador.getAlto()), 6, 10);

		f = new FabricaDeAgregacion("RectaSimple", true, false);
		// The aggregations use the same edges lower down, at height 50, and are bound to the
		// attribute that holds each piece.
		crearRelacion(f, PCA_Combinador, PI_PiezaA,
				PCA_Combinador.atributos[0], new Punto(0, 50), new Punto(
						PI_PiezaA.getAncho(), 50), 6, 5);
		f = new FabricaDeAgregacion("RectaSimple", true, false);
		crearRelacion(f, PCA_Combinador, PI_PiezaB,
				PCA_Combinador.atributos[1], new Punto(PCA_Combinador
						.getAncho(), 50), new Punto(0, 50), 5, 6);
	}

	/**
	 * Conjunto de operaciones conflictivas que se resuelven llevando acabo la
	 * implementacion del patron de diseño correspondiente (en este caso
	 * Combinacion)
	 */
	@Override
	protected void crearOpracionesSobrecargadas()
	{
		// The order of this array defines O_SERVICIO_A (0) and O_SERVICIO_B (1).
		OSobre = new Operacion[]
		{ crearOperacion("+", getClave("servicioA"), "void", false, false),
				crearOperacion("+", getClave("servicioB"), "void", false,
						false) };
	}

	/**
	 * Permite obtener un acceso recto a todas las entidades del patron en si
	 * con el proposito de cargarlos al WizardDePatrones correspondiente
	 */
	@Override
	protected void despliegueDelPatron(Composite compo)
	{
		// Each role is paired with the method that rebuilds it, so the wizard can rebuild a role
		// on its own.
		cargarRolComboComandos(compo, PI_PiezaA, () -> crearIPiezaA(), false);
		cargarRolComboComandos(compo, PC_PiezaA, () -> crearCPiezaA(), true);

		cargarRolComboComandos(compo, PCA_Combinador,
			() -> crearACombinador(), true);
		cargarRolComboComandos(compo, PCC_Combinador,
			() -> crearCCombinador(), false);

		cargarRolComboComandos(compo, PI_PiezaB, () -> crearIPiezaB(), false);
		cargarRolComboComandos(compo, PC_PiezaB, () -> crearCPiezaB(), true);
	}

}
