/*
 * Generates a Configuracion pattern diagram: an abstract Configurable keeps a link to the next
 * Configurable, runs its own servicio and then hands off along that chain, and two concrete
 * subclasses each supply servicio. construirClasificador builds any missing role and then arranges
 * the two subclasses as a hierarchy under the parent. Notes document the chain operations and each
 * servicio override. The relations draw both generalizations as one merged arc, plus a
 * self-association for the link.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.pat.estructuracion;

import com.jalvebex.Punto;
import com.jalvebex.diseno.uml.patronesPrS.componentes.Paca;
import com.jalvebex.diseno.uml.patronesPrS.logica.pat.Patron;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacionUnidireccional;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;

/**
 * Patron Configuracion: cada configurable ejecuta su servicio y luego delega
 * en el siguiente configurable encadenado, cuyo orden puede cambiarse.
 */
public class Configuracion extends Patron
{
	/** identificadores de cada una de las operaciones sobrecargas */
	int O_SERVICIO = 0;

	/** identificadores de cada una de las notas del patron */
	int O_SET_SGTE = 0, O_GET_SGTE = 1, O_EJECUTAR = 2;

	/** Cada una de las paquetones correspondientes a las clases del patron */
	private Paca PCA_Configurable = new Paca(getClave("Configurable"));
	private Paca PC_ConfigurableA = new Paca(getClave("ConfigurableA"));
	private Paca PC_ConfigurableB = new Paca(getClave("ConfigurableB"));

	/** Construye un nuevo patron Configuracion en la interfaz grafica dada */
	public Configuracion(WizardDePatrones pWiz)
	{
		super(pWiz);
		// Fills the inherited pacas array with the parent first and then the two subclasses, in
		// the same order used by despliegueDelPatron.
		pacas = new Paca[]
		{ PCA_Configurable, PC_ConfigurableA, PC_ConfigurableB, };
	}

	/**
	 * Builds the roles and lays them out as a hierarchy; the vertical spacing is doubled only
	 * while organizarComoJerarquia runs.
	 */
	@Override
	protected void construirClasificador()
	{
		adicionarLibreriaSDeMarco(LIB_COMPUTACION, LIB_EMOTICONS);

		if (PCA_Configurable.esNulo())
			crearConfigurable();
		if (PC_ConfigurableA.esNulo())
			crearConfigurableA();
		if (PC_ConfigurableB.esNulo())
			crearConfigurableB();

		actualizarEnBuffer();
		// duplica la separacion vertical antes de organizar la jerarquia
		ESPACIO_Y_DE_JERARQUIA <<= 1;
		organizarComoJerarquia(PCA_Configurable, new Paca[]
		{ PC_ConfigurableA, PC_ConfigurableB });
		// Shifting right undoes the earlier shift exactly (e.g. 40 → 80 → 40), so later layouts
		// use the normal spacing.
		ESPACIO_Y_DE_JERARQUIA >>= 1;
	}

	private void crearConfigurable()
	{

		crearClaseUbicandola(PCA_Configurable, true, 250, 50);

		PCA_Configurable.atributos = new Atributo[1];
		// sgte is protected and typed as the Configurable class itself, which is what makes the
		// chain possible.
		PCA_Configurable.atributos[0] = crearAtributoParaLaClaseDada(
				PCA_Configurable, new Punto(1, 1), true, false, "#",
				getClave("sgte"), PCA_Configurable.getTexto());

		// Five slots: main, the abstract servicio, setSiguienteConfigurable,
		// getSiguienteConfigurable and ejecutarConfiguracion.
		PCA_Configurable.operaciones = new Operacion[5];

		codigo = new StringBuffer();
		codigo.append("\n");
		codigo.append(PCA_Configurable.getTexto() + " " + "A" + " = "
				+ " new " + PC_ConfigurableA.getTexto() + "();\n");
		codigo.append(PCA_Configurable.getTexto() + " " + "B" + " = "
				+ " new " + PC_ConfigurableB.getTexto() + "();\n");
		codigo.append("A." + getClave("setSiguienteConfigurable") + "(B);\n");
		codigo.append("A." + getClave("ejecutarConfiguracion") + "();\n");
		// The generated demo clears A's link before it points B at A; otherwise B→A→B would form a
		// cycle and ejecutarConfiguracion would recurse without end.
		codigo.append("A." + getClave("setSiguienteConfigurable") + "(null);\n");
		codigo.append("B." + getClave("setSiguienteConfigurable") + "(A);\n");
		codigo.append("B." + getClave("ejecutarConfiguracion") + "();");
		codigo.append("\n");
		PCA_Configurable.operaciones[0] = crearMain(PCA_Configurable, codigo);

		PCA_Configurable.operaciones[1] = anexarOperacionAbstracta(
				PCA_Configurable, OSobre[O_SERVICIO]);

		// Three gloss slots, indexed by O_SET_SGTE (0), O_GET_SGTE (1) and O_EJECUTAR (2).
		PCA_Configurable.crearGlosas(new int[]
		{ O_SET_SGTE, O_GET_SGTE, O_EJECUTAR }.length);

		codigo = new StringBuffer();
		codigo.append(getClave("sgte") + "=" + getClave("configurable") + ";\n");
		this.operacion = PCA_Configurable.operaciones[2] = crearOperacion(
				"+", getClave("setSiguienteConfigurable"),
				new String[][]
				{
					{ getClave("configurable"), PCA_Configurable.getTexto() } },
				"void", false, false, codigo, "");
		anexarGlosandoOperacion(PCA_Configurable, this.operacion, false, codigo,
				getClave("setSiguienteConfigurable"), O_SET_SGTE);

		codigo = new StringBuffer();
		codigo.append("return " + getClave("sgte") + ";\n");
		this.operacion = PCA_Configurable.operaciones[3] = crearOperacion(
				"+", getClave("getSiguienteConfigurable"), null,
				PCA_Configurable.getTexto(), false, false, codigo, "");
		anexarGlosandoOperacion(PCA_Configurable, this.operacion, false, codigo,
				getClave("getSiguienteConfigurable"), O_GET_SGTE);

		codigo = new StringBuffer();
		codigo.append(getClave("servicio") + "();\n");
		// ejecutarConfiguracion runs this object's servicio first and delegates only while a next
		// link exists, so a null sgte ends the chain.
		codigo.append("if(" + getClave("sgte") + "!=null){\n");
		codigo.append("   " + getClave("sgte") + "."
				+ getClave("ejecutarConfiguracion") + "();\n");
		codigo.append("}");
		this.operacion = PCA_Configurable.operaciones[4] = crearOperacion(
				"+", getClave("ejecutarConfiguracion"), null, "void",
				false, false, codigo, "");
		anexarGlosandoOperacion(PCA_Configurable, this.operacion, false, codigo,
				getClave("ejecutarConfiguracion"), O_EJECUTAR);
	}

	private void crearConfigurableA()
	{
		// Starting position only; organizarComoJerarquia in construirClasificador rearranges the
		// subclasses under the parent.
		crearClaseUbicandola(PC_ConfigurableA, false, 150, 200);

		PC_ConfigurableA.setImportaciones(PAQ_COMPUTACION, PAQ_EMOTICONS);
		PC_ConfigurableA.operaciones = new Operacion[1];
		// One gloss slot per overloaded operation, so slot O_SERVICIO (0) holds this override's
		// note.
		PC_ConfigurableA.crearGlosas(OSobre.length);

		codigo = new StringBuffer();
		codigo.append("\nSystem.out.println(SERIOUS);\n");
		PC_ConfigurableA.operaciones[0] = anexarGlosandoOperacion(
				PC_ConfigurableA, OSobre[O_SERVICIO], false, codigo,
				getClave("servicio"), O_SERVICIO);
	}

	private void crearConfigurableB()
	{
		crearClaseUbicandola(PC_ConfigurableB, false, 350, 200);

		PC_ConfigurableB.setImportaciones(PAQ_COMPUTACION, PAQ_EMOTICONS);
		PC_ConfigurableB.operaciones = new Operacion[1];
		PC_ConfigurableB.crearGlosas(OSobre.length);

		codigo = new StringBuffer();
		codigo.append("\nSystem.out.println(JOKE);\n");
		PC_ConfigurableB.operaciones[0] = anexarGlosandoOperacion(
				PC_ConfigurableB, OSobre[O_SERVICIO], false, codigo,
				getClave("servicio"), O_SERVICIO);
	}

	/**
	 * Crea todas las notas correspondientes a las operaciones sobrellevadas del
	 * patron
	 */
	@Override
	protected void construirNotas()
	{
		// These notes use the parent's three gloss slots, and then the single slot of each
		// subclass.
		crearNota(PCA_Configurable, O_GET_SGTE);
		crearNota(PCA_Configurable, O_SET_SGTE);
		crearNota(PCA_Configurable, O_EJECUTAR);

		crearNota(PC_ConfigurableA, O_SERVICIO);
		crearNota(PC_ConfigurableB, O_SERVICIO);
	}

	/** Crea todas las relaciones del patron */
	@Override
	protected void construirRelaciones()
	{
		// creando enlaces con notas
		crearEnlaceConNotaAIzquierda(PCA_Configurable, O_GET_SGTE);
		crearEnlaceConNotaADerecha(PCA_Configurable, O_SET_SGTE);
		crearEnlaceConNota_AbajoAIzquierda_A_Izquierda(PCA_Configurable, O_EJECUTAR);

		crearEnlaceConNota_AbajoAIzquierda_A_Derecha(PC_ConfigurableA, O_SERVICIO);
		crearEnlaceConNota_AbajoADerecha_A_Izquierda(PC_ConfigurableB, O_SERVICIO);

		FabricaDeARelacion f;
		f = new FabricaDeGeneralizacion(true, false);
		// The arc returned for ConfigurableA's generalization is reused so that ConfigurableB
		// joins the same arc through unirRelaciones.
		Arco arco = crearRelacion(
			f, PC_ConfigurableA, PCA_Configurable, new Punto(
					PC_ConfigurableA.getAncho() / 2, 0), new Punto(
					PCA_Configurable.getAncho() / 2, PCA_Configurable.getAlto()), 6,
			10);
		f = new FabricaDeGeneralizacion(true, false);
		unirRelaciones(
			arco, f, PC_ConfigurableB, new Punto(
					PC_ConfigurableB.getAncho() / 2, 0), 6);

		f = new FabricaDeAsociacionUnidireccional(true, false);
		// This is a self-association bound to sgte, drawn from near the parent's top-right corner
		// to its right edge at height 20.
		crearRelacion(
			f, PCA_Configurable, PCA_Configurable, PCA_Configurable.atributos[0],
			new Punto(PCA_Configurable.getAncho() - 20, 0), new Punto(
					PCA_Configurable.getAncho(), 20), 6, 5);
	}

	/**
	 * Conjunto de operaciones conflictivas que se resuelven llevando acabo la
	 * implementacion del patron de diseño correspondiente (en este caso
	 * Configuracion)
	 */
	@Override
	protected void crearOpracionesSobrecargadas()
	{
		// The single overloaded operation is protected, and O_SERVICIO (0) indexes it.
		OSobre = new Operacion[]
		{ crearOperacion("#", getClave("servicio"), "void", false, true) };
	}

	/**
	 * Permite obtener un acceso recto a todas las entidades del patron en si
	 * con el proposito de cargarlos al WizardDePatrones correspondiente
	 */
	@Override
	protected void despliegueDelPatron(Composite compo)
	{
		// Each role is paired with its rebuild method for the wizard.
		cargarRolComboComandos(compo, PCA_Configurable,
			() -> crearConfigurable(), true);
		cargarRolComboComandos(compo, PC_ConfigurableA,
			() -> crearConfigurableA(), true);
		cargarRolComboComandos(compo, PC_ConfigurableB,
			() -> crearConfigurableB(), true);
	}

}
