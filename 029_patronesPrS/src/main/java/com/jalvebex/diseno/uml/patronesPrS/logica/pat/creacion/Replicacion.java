/*
 * Generates a UML class diagram for a replication pattern with four roles: a replicator interface,
 * a class whose main uses it, a reproducible interface and a concrete reproducible class.
 * construirClasificador builds only the roles whose Paca is still empty, refreshes the buffer and
 * stacks each interface above its implementing class. construirNotas and construirRelaciones then
 * attach notes to the glosas created for reproducir and getReproduccion, and draw two realizations
 * and one dependency. The abstract and concrete copy operations both come from OSobre, so
 * crearOpracionesSobrecargadas has to fill it before crearIReproducible or crearCReproducible
 * runs.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.pat.creacion;

import com.jalvebex.Punto;
import com.jalvebex.diseno.uml.patronesPrS.componentes.Paca;
import com.jalvebex.diseno.uml.patronesPrS.logica.pat.Patron;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeDependencia;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeRealizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class Replicacion extends Patron {

	/**
	 * Both indexes are 0 because each one addresses a different role's glosas array: O_REPRODUCIR
	 * for PI_Replicador and O_GET_REPRODUCCION for PC_Reproducible and OSobre. Each of those roles
	 * has a single slot.
	 */
	int O_GET_REPRODUCCION = 0;
	int O_REPRODUCIR = 0;

	private Paca PI_Replicador = new Paca(getClave("Replicador"));
	private Paca PC_Replicadora = new Paca(getClave("ClaseReplicadora"));
	private Paca PI_Reproducible = new Paca(getClave("Reproducible"));
	private Paca PC_Reproducible = new Paca(getClave("ClaseReproducible"));
	
//================================================================================================
	public Replicacion(WizardDePatrones pWiz) {
		super(pWiz);
		this.pacas = new Paca[] {PI_Replicador,PC_Replicadora,PI_Reproducible,PC_Reproducible};
	}
//================================================================================================
	@Override
	protected void construirClasificador() {
		
		// Roles the user has already filled are left as they are. The generated code reads the
		// other roles' current names, so those names show up in the bodies.
		if ( PI_Replicador.esNulo() ) crearReplicador();		
		if ( PC_Replicadora.esNulo() ) crearReplicadora();		
		if ( PI_Reproducible.esNulo() ) crearIReproducible();
		if ( PC_Reproducible.esNulo() ) crearCReproducible();		
				
		this.actualizarEnBuffer();
		
		// Each interface goes above the class that realizes it, which matches the realization
		// arrows that run from the class's top to the interface's bottom.
		alinearGrafosAlMayorCentroEnX(new Paca[] {PI_Replicador,PC_Replicadora},ESPACIO_Y_DE_JERARQUIA);
		alinearGrafosAlMayorCentroEnX(new Paca[] {PI_Reproducible,PC_Reproducible},ESPACIO_Y_DE_JERARQUIA);
	}
//------------------------------------------------------------------------------------------------
	private void crearReplicador() {
		crearInterfaceUbicandola(PI_Replicador,50,50);
		// One glosa is created for the one slot, so glosas[O_REPRODUCIR] exists for the note and
		// the note link drawn later.
		PI_Replicador.crearGlosas(new int[] {O_REPRODUCIR}.length);
		codigo = new StringBuffer();
		// The generated body calls the reproducible's copy operation n times and collects the
		// results. For example, reproducir(cr,2) returns a list with two new copies.
		codigo.append("List "+getClave("reproducciones")+"=new ArrayList();\n");
		codigo.append("for(int i=0;i<n;i++){;\n");
		codigo.append("    "+getClave("reproducciones")+".add("+getClave("reproducible")+"."+getClave("getReproduccion")+"());\n");
		codigo.append("}\n");
		codigo.append("return "+getClave("reproducciones")+";\n");
		// The first parameter is typed with the current name of the reproducible interface, and
		// the return type is the raw List.
		operacion = crearOperacion("+",getClave("reproducir"),
				(new String[][] {	{getClave("reproducible"),PI_Reproducible.getTexto()},{"n","int"}}),
				"List",false,false,codigo,"default");				
		anexarGlosandoOperacion(PI_Replicador,operacion,false,codigo,getClave("reproducir"),O_REPRODUCIR);
		
		PI_Replicador.setImportacion("java.util.List");
		PI_Replicador.setImportacion("java.util.ArrayList");
	}
//------------------------------------------------------------------------------------------------
	private void crearReplicadora() {
			crearClaseUbicandola(PC_Replicadora,false,50,240);
			PC_Replicadora.operaciones = new Operacion[1];
			codigo = new StringBuffer();
			codigo.append("\n");
			// The sample main creates the replicator interface as an empty anonymous class and
			// asks it for two copies of a new concrete reproducible.
			codigo.append(PI_Replicador.getTexto()+" r =  new "+PI_Replicador.getTexto()+"(){};\n");
			codigo.append(PC_Reproducible.getTexto()+" cr = ");codigo.append("new "+PC_Reproducible.getTexto()+"();\n");
			codigo.append("List<"+PC_Reproducible.getTexto()+"> lr = r."+getClave("reproducir")+"(cr,2);");
			codigo.append("\n");
			// operaciones is sized 1, so the main is the class's only operation.
			PC_Replicadora.operaciones[0] = this.crearMain(PC_Replicadora,codigo);
			PC_Replicadora.setImportacion("java.util.List");
	}
//------------------------------------------------------------------------------------------------
	private void crearIReproducible() {
		crearInterfaceUbicandola(PI_Reproducible,520,50);
		// This takes the shared OSobre operation, so OSobre must already be built.
		this.anexarOperacionAbstracta(PI_Reproducible,OSobre[O_GET_REPRODUCCION]);
	}
//------------------------------------------------------------------------------------------------
	private void crearCReproducible() {
		crearClaseUbicandola(PC_Reproducible,false,520,240);		
		PC_Reproducible.crearGlosas(OSobre.length);
		codigo = new StringBuffer();
		// The concrete copy returns a fresh instance of the class's own current name.
		codigo.append(" return new "+PC_Reproducible.getTexto()+"();\n");	
		anexarGlosandoOperacion(PC_Reproducible,OSobre[O_GET_REPRODUCCION],false,codigo,getClave("getReproduccion"),O_GET_REPRODUCCION);
	}
//================================================================================================
	protected void construirNotas() {		
		crearNota(PI_Replicador,O_REPRODUCIR);
		crearNota(PC_Reproducible,O_GET_REPRODUCCION);
	}
	@Override
	protected void construirRelaciones() {
		crearEnlaceConNota_AbajoAIzquierda_A_Derecha(PI_Replicador,O_REPRODUCIR);
		// The note's Y is set 20 below PC_Replicadora's bottom edge, which assumes that class is
		// already placed and sized.
		PI_Replicador.glosas[O_REPRODUCIR].nota.setPosicionY(PC_Replicadora.getPosY()+PC_Replicadora.getAlto()+20);
		crearEnlaceConNota_AbajoAIzquierda_A_Derecha(PC_Reproducible,O_GET_REPRODUCCION);
		
		// The Punto offsets are relative to each box. For a box 120 wide, the arrow leaves at x 60
		// on its top edge and reaches the middle of the interface's bottom edge.
		FabricaDeARelacion f  =  new FabricaDeRealizacion(false,false);
		this.crearRelacion(f,PC_Replicadora,PI_Replicador,
				new Punto(PC_Replicadora.getAncho()/2,0),
				new Punto(PI_Replicador.getAncho()/2,PI_Replicador.getAlto()),
				6,10);
		f  =  new FabricaDeRealizacion(false,false);
		this.crearRelacion(f,PC_Reproducible,PI_Reproducible,
				new Punto(PC_Reproducible.getAncho()/2,0),
				new Punto(PI_Reproducible.getAncho()/2,PI_Reproducible.getAlto()),
				6,10);
		
		 // The dependency runs from the replicator's right edge to the reproducible's left edge,
		 // both at y 20. Its label is a reproducciones attribute typed by the reproducible
		 // interface, built on a fresh Paca rather than on any of the four roles.
		 f  =  new FabricaDeDependencia(true,false);
		 Atributo rol  =  crearAtributoParaLaClaseDada(new Paca(),new Punto(1,1),true,false,"-",getClave("reproducciones"),PI_Reproducible.getTexto());
		
		this.crearRelacion(f,PI_Replicador,PI_Reproducible,rol,
				new Punto(PI_Replicador.getAncho(),20),
				new Punto(0,20),
				5,6);
	}
//================================================================================================
	public void desplegarPatron(Group compo) {
		super.desplegarPatron(compo);		
	}
	//================================================================================================
	protected void crearOpracionesSobrecargadas() {		
		// One public operation returning Object serves both roles: it is abstract in the interface
		// and given a body in the class.
		OSobre =  new Operacion[] {crearOperacion("+",getClave("getReproduccion"),"Object",false,false)};		
	}
//================================================================================================
	protected void despliegueDelPatron(Composite compo) {
		// Each combo holds a lambda that regenerates its role on demand.
		cargarRolComboComandos(compo,PI_Replicador,() -> crearReplicador(),true);
		cargarRolComboComandos(compo,PC_Replicadora,() -> crearReplicadora(),false);
		cargarRolComboComandos(compo,PI_Reproducible,() -> crearIReproducible(),false);
		cargarRolComboComandos(compo,PC_Reproducible,() -> crearCReproducible(),true);
	}
}
