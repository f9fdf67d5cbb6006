/*
 * Generates a UML class diagram for a registry-based singleton. An abstract class keeps a final
 * map from class name to instance, and its constructor registers the instance through
 * singularizar. A concrete subclass's main checks that two constructions give the same object.
 * construirClasificador adds the frame libraries, creates any empty role, refreshes the buffer and
 * lays the two roles out as a hierarchy. construirRelaciones then draws a self-association on
 * attribute 0 and a generalization, so crearASingularidad must have populated atributos before
 * that.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.pat.creacion;

import com.jalvebex.Punto;
import com.jalvebex.diseno.uml.patronesPrS.componentes.Paca;
import com.jalvebex.diseno.uml.patronesPrS.logica.pat.Patron;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacionUnidireccional;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;

public class Singularizacion extends Patron {
	int O_SINGULARIZAR = 0;
	private Paca PCA_Singularidad = new Paca(getClave("Singularidad"));
	private Paca PCC_Singularidad = new Paca(getClave("SingularidadConcreta"));	
//===================================================================================
	public Singularizacion(WizardDePatrones pWiz) {
		super(pWiz);
		pacas = new Paca[] {PCA_Singularidad,PCC_Singularidad};
	}
//===================================================================================
	protected void construirClasificador() {
		// The concrete role's main calls print with HAPPY or SAD, and that role imports
		// PAQ_COMPUTACION and PAQ_EMOTICONS.
		adicionarLibreriaSDeMarco(LIB_COMPUTACION,LIB_EMOTICONS);
		
		if ( PCA_Singularidad.esNulo() ) this.crearASingularidad();
		if ( PCC_Singularidad.esNulo() ) this.crearCSingularidad();
		
		actualizarEnBuffer();
		
		organizarComoJerarquia(PCA_Singularidad,	new Paca[] {PCC_Singularidad});
	}
//-----------------------------------------------------------------------------------
	private void crearASingularidad() {
		String cad_singularidades = getClave("singularidades");
		String cad_singularidad =  getClave("singularidad");
		String cad_singularizar =  getClave("singularizar");
		String cad_getSingularidad = getClave("getSingularidad");		
		String cad_nombre = getClave("nombre");
		// The array is allocated before the class is created. Slot 0 holds the registry map, which
		// the self-association later uses as its label.
		PCA_Singularidad.atributos = new Atributo[1];
		crearClaseUbicandola( PCA_Singularidad,true, 100,50);		
		String cadA=PCA_Singularidad.getTexto();
		
		// The map is keyed by class name and typed with the abstract class's current name. For
		// example, a class named Singularidad gets Map<String,Singularidad>, initialised with a
		// new HashMap and final.
		PCA_Singularidad.atributos[0] = 
			crearAtributoParaLaClaseDada
										(PCA_Singularidad,
												new Punto(1,1),true,true,
                                                "-",
												cad_singularidades,
												"Map<String,"+cadA+">",
												"new HashMap<String,"+cadA+">()",
												"final"
										);
		PCA_Singularidad.setImportaciones("java.util.Map" , "java.util.HashMap");

		codigo = new StringBuffer();
		codigo.append(cad_singularizar+"();");
		// Visibility "#", the class's own name and an empty return type make this a protected
		// constructor. Its body calls singularizar, so every construction goes through the
		// registry.
		crearOperacionParaLaClaseDada(PCA_Singularidad,
										"#",
										cadA,
										"",
										false,
										false,
										codigo);
		
		
		PCA_Singularidad.crearGlosas(new int[] {O_SINGULARIZAR}.length);
		codigo = new StringBuffer();
		// The generated lookup is keyed by the runtime class name. The first instance of each
		// subclass stores itself, and later ones get that first instance back; for example, a
		// second new Concreta() returns the first one.
		codigo.append(cadA+" "+cad_singularidad+" = "+cad_singularidades+"."+"get(getClass().getName());\n");
		codigo.append("if("+cad_singularidad+" == null){\n");
		codigo.append("   "+cad_singularidades+".put(getClass().getName(),this);\n");
		codigo.append("   "+cad_singularidad+" = this;\n");
		codigo.append("}\n");
		codigo.append("return "+cad_singularidad+";");
		operacion = crearOperacion(
										"+",
									    cad_singularizar,
									    null,
									    cadA,
									    false,
									    false,
									    codigo,
									    ""									    
									  );
		anexarGlosandoOperacion(PCA_Singularidad,operacion,false,codigo,cad_singularizar,O_SINGULARIZAR);
/*==================================================================================*/	
		codigo = new StringBuffer("return "+cad_singularidades+".get(cls.getName());");
		String[][] pars1 = { {"cls","Class"} };
		crearOperacionParaLaClaseDada(PCA_Singularidad,
									    "+",
									    cad_getSingularidad,
									    pars1,
									    cadA,
									    true,
									    false,
									    codigo);
		codigo = new StringBuffer("return "+cad_singularidades+".get("+cad_nombre+");");
		String[][] pars2 = { {cad_nombre,"String"} };
		crearOperacionParaLaClaseDada(PCA_Singularidad,
									    "+",
									    cad_getSingularidad,
									    pars2,
									    cadA,
									    true,
									    false,
									    codigo);
	}
//-----------------------------------------------------------------------------------
	private void crearCSingularidad() {		
		// The -1 coordinates fix no position; organizarComoJerarquia places this class under the
		// abstract one afterwards.
		crearClaseUbicandola(PCC_Singularidad,false,-1,-1);		
		PCC_Singularidad.setImportaciones(PAQ_COMPUTACION,PAQ_EMOTICONS);
	    String cad_singularizar =  getClave("singularizar");
	    String cadA=PCA_Singularidad.getTexto();
	    String cadC=PCC_Singularidad.getTexto();
	    
	    codigo.append("\n");
		codigo = new StringBuffer();        
        // The two objects are built separately, but both register under the same class name, so
        // s1==s2 holds and HAPPY is printed.
        codigo.append(cadA+" s1 = ("+cadC+") new "+cadC+"()."+cad_singularizar+"();\n");
        codigo.append(cadA+" s2 = ("+cadA+") new "+cadC+"()."+cad_singularizar+"();\n");
        codigo.append("print(s1==s2?HAPPY:SAD);");
        codigo.append("\n");
         
        // operaciones is replaced by a one-element array holding just the main.
        this.PCC_Singularidad.operaciones = new Operacion[] {crearMain(PCC_Singularidad,codigo)};				
	}

//===================================================================================
	protected void construirNotas() {		
		crearNota(PCA_Singularidad,O_SINGULARIZAR);
	}
//-----------------------------------------------------------------------------------		
	@Override
	protected void construirRelaciones() {
		crearEnlaceConNota_AbajoADerecha_A_Derecha(PCA_Singularidad,O_SINGULARIZAR);		
		FabricaDeARelacion f  =  new FabricaDeAsociacionUnidireccional(true,false);		
		// The self-association leaves the top edge 20 short of the right corner and re-enters the
		// right edge 20 down, labelled with the registry attribute.
		this.crearRelacion(f,PCA_Singularidad,PCA_Singularidad, PCA_Singularidad.atributos[0],
				new Punto(PCA_Singularidad.getAncho()-20,0),
				new Punto(PCA_Singularidad.getAncho(),20),
				6,5);
		
		f  =  new FabricaDeGeneralizacion(true,false);		
		// The generalization runs from the top middle of the concrete class to the bottom middle
		// of the abstract one.
		this.crearRelacion(f,PCC_Singularidad,PCA_Singularidad,
				new Punto(PCC_Singularidad.getAncho()/2,0),
				new Punto(PCA_Singularidad.getAncho()/2,PCA_Singularidad.getAlto()),
				6,10);
	}
//===================================================================================
	protected void crearOpracionesSobrecargadas() {
	}
//===================================================================================
	protected void despliegueDelPatron(Composite grupo) {
		// Each role's combo holds a lambda that regenerates that role.
		cargarRolComboComandos(grupo,PCA_Singularidad,() -> this.crearASingularidad(),true);
		cargarRolComboComandos(grupo,PCC_Singularidad,() -> this.crearCSingularidad(),false);
	}
}
