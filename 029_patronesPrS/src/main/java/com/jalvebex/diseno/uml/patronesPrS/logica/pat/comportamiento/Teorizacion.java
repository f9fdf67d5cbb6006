package com.jalvebex.diseno.uml.patronesPrS.logica.pat.comportamiento;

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

public class Teorizacion extends Patron {
	int O_CUESTIONAR = 0;
	int O_PROPONER = 1;

	private Paca PI_Cuestion = new Paca (getClave("Cuestion"));
	private Paca PC_Cuestion = new Paca(getClave("CuestionConcreta"));
	
	private Paca PI_Propuesta = new Paca(getClave("Propuesta"));
	private Paca PC_Propuesta = new Paca(getClave("PropuestaConcreta"));
	
	public Teorizacion(WizardDePatrones pWiz) {
		super(pWiz);
		pacas = new Paca[]{PI_Cuestion,PC_Cuestion,PI_Propuesta,PC_Propuesta};
	}

	/************************ Construcción del patrón *************************/
	
	/*
	 * 1. CLASIFICADOR DEL PATRÓN.
	 * 2. RELACIONES ENTRE LOS CLASIFICADORES.
	 * 3. NOTACIÓN GRÁFICA DEL PATRÓN.
	 */
	
	/**
	 * 1. Se deben crear sus clasificadores, con los nombres de los
	 * participantes del patrón, sus atributos y operaciones. Se selecciona
	 * para en su constructor devolver un buffer con la información del patrón
	 */
	protected void construirClasificador() {
		adicionarLibreriaSDeMarco(LIB_COMPUTACION, LIB_EMOTICONS);
		// Only empty roles are built, so roles already filled are kept.
		if (PI_Cuestion.esNulo())
			crearICuestion();
		if (PC_Cuestion.esNulo())
			crearCCuestion();
		if (PI_Propuesta.esNulo())
			crearIPropuesta();
		if (PC_Propuesta.esNulo())
			crearCPropuesta();
		
		// En este punto se crean las instancias de los PCs para el Buffer.
		actualizarEnBuffer();
		// Each interface is aligned with its concrete class on the larger center x, with
		// interfaces at y 50 above classes at y 240.
		alinearGrafosAlMayorCentroEnX(new Paca[]{PI_Cuestion,PC_Cuestion}, ESPACIO_Y_DE_JERARQUIA);
		alinearGrafosAlMayorCentroEnX(new Paca[]{PI_Propuesta,PC_Propuesta}, ESPACIO_Y_DE_JERARQUIA);
	}
	
	private void crearICuestion() {
		crearInterfaceUbicandola(PI_Cuestion, 50,50);
		anexarOperacionAbstracta(PI_Cuestion, OSobre[O_CUESTIONAR]);
	}
	
	private void crearCCuestion() {
		crearClaseUbicandola(PC_Cuestion, false, 50,240);
		PC_Cuestion.setImportaciones(PAQ_COMPUTACION, PAQ_EMOTICONS);
		// One slot, for main().
		PC_Cuestion.operaciones = new Operacion[1];
		/* Mostrar main() en el grafo. */				
		codigo = new StringBuffer();
		codigo.append("\n");
		// The generated main assigns lambdas to Cuestion and Propuesta, so each interface must
		// keep exactly one abstract operation (plantear, resolver). A second one would stop that
		// code from compiling.
		codigo.append(PI_Cuestion.getTexto() + " " + getClave("cuestion") + " =  () -> {print(SERIOUS" + "+\"...?\");};\n");
		codigo.append(PI_Propuesta.getTexto() + " " + getClave("propuesta") + " =  (" + PI_Cuestion.getTexto() + ") -> {print(HAPPY" + "+\"...!\");};\n");
		// Worked: the propuesta lambda ignores its argument, so running main prints only the HAPPY
		// line ending in "...!"; plantear is never called.
		codigo.append(getClave("propuesta") + "." + getClave("resolver") + "(" + getClave("cuestion") + ");"); 
		codigo.append("\n");
		this.PC_Cuestion.operaciones[0] = crearMain(PC_Cuestion, codigo);
		// OSobre.length is 2, giving one glosa slot per constant.
		PC_Cuestion.crearGlosas(OSobre.length);
		codigo = new StringBuffer();
		codigo.append(getClave("anotacion_plantear") + "\n");
		anexarGlosandoOperacion(PC_Cuestion, OSobre[O_CUESTIONAR], false, codigo, getClave("plantear"), O_CUESTIONAR);	
	}
	
	private void crearIPropuesta() {
		crearInterfaceUbicandola(PI_Propuesta, 350,50);
		anexarOperacionAbstracta(PI_Propuesta, OSobre[O_PROPONER]);
	}
	
	private void crearCPropuesta() {
		crearClaseUbicandola(PC_Propuesta, false, 350,240);
		PC_Propuesta.crearGlosas(OSobre.length);
		codigo = new StringBuffer();
		codigo.append(getClave("anotacion_resolver") + "\n");
		anexarGlosandoOperacion(PC_Propuesta, OSobre[O_PROPONER], false, codigo, getClave("resolver"), O_PROPONER);
	}
	
	/*
	 * 2. Construir las notas que acompañan a las relaciones.
	 */
	protected void construirNotas() 
	{	
		crearNota(PC_Propuesta,O_PROPONER);
		crearNota(PC_Cuestion,O_CUESTIONAR);
	}
	
	/*
	 * 3. Se deben crear las relaciones entre los clasificadores asociados al patrón.  
	 * 4. Construir las notas que acompañan a las relaciones.
	 */
	protected void construirRelaciones() {		
		crearEnlaceConNota_AbajoAIzquierda_A_Derecha(PC_Cuestion,O_CUESTIONAR);
		
		// Worked: PC_Cuestion at y 240 and 100 high puts the note at y 360.
		PC_Cuestion.glosas[O_CUESTIONAR].nota.setPosicionY(PC_Cuestion.getPosY() + PC_Cuestion.getAlto() + 20);
		
		crearEnlaceConNota_AbajoADerecha_A_Izquierda(PC_Propuesta,O_PROPONER);
		
		FabricaDeARelacion f;
		//1.
		f = new FabricaDeRealizacion(false, false);
		crearRelacion(f, PC_Cuestion,PI_Cuestion,
		 					  new Punto(PC_Cuestion.getAncho()/2, 0),
							  new Punto(PI_Cuestion.getAncho()/2, PI_Cuestion.getAlto()), 6, 10);
		
		//2.
		f = new FabricaDeRealizacion(false, false);
		crearRelacion(f, PC_Propuesta,PI_Propuesta,
		 					  new Punto(PC_Propuesta.getAncho()/2, 0),
							  new Punto(PI_Propuesta.getAncho()/2, PI_Propuesta.getAlto()), 6, 10);
		
		//3. Dependencia
		f = new FabricaDeDependencia(true, false); 
		// The role attribute is built on a fresh Paca outside pacas, so no participant class gets
		// a propuesta attribute; it only labels the dependency.
		Atributo rol = crearAtributoParaLaClaseDada(new Paca(), new Punto(1, 1), true, false, "-", // <La clase .>-----> <otro Elemento>
				   getClave("propuesta"), this.PI_Propuesta.getTexto());
		// Dependency from Propuesta's left edge to Cuestion's right edge, both 20 below the top;
		// Propuesta sits to the right, at x 350.
		crearRelacion(f, PI_Propuesta, PI_Cuestion,
				 rol,
						                  new Punto(0,20), new Punto(PI_Cuestion.getAncho(), 20), 6, 5);
	}
	
	protected void crearOpracionesSobrecargadas() {
		// Slots are indexed by O_CUESTIONAR (0) and O_PROPONER (1). The type of resolver's
		// parameter is the Cuestion interface name at this moment.
		OSobre = new Operacion[2];
	
		OSobre[O_CUESTIONAR] = crearOperacion("+", getClave("plantear"), 
										   			   "void",
										   			   false,
										   			   false);					// void plantear()
		OSobre[O_PROPONER] = crearOperacion( "+", getClave("resolver"),
								            		  new String[][]{{getClave("cuestion"), PI_Cuestion.getTexto()}}, 
								            		  "void",
								            		  false,
								            		  false); 						// void resolver(<Cuestion>)
	}

	/************************** Despliegue del patrón *******************************/

	
	/*
	 * 2. Incluir las pestañas y los comandos que lleven a cargar el patrón de diseño
	 * a través del WizardDePatrones.
	 */
	protected void despliegueDelPatron(Composite compo) {		
		// The lambdas defer each crear call until its command is used.
		cargarRolComboComandos(compo, PI_Cuestion, () -> crearICuestion(), false);
		cargarRolComboComandos(compo, PC_Cuestion, () -> crearCCuestion(), true);
		cargarRolComboComandos(compo, PI_Propuesta, () -> crearIPropuesta(), false);
		cargarRolComboComandos(compo, PC_Propuesta, () -> crearCPropuesta(), true);
	} 
}
