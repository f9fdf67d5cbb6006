/*
 * Builds a two-class diagram in which the base class hands itself back only when a condition
 * defined by the subclass holds. construirClasificador adds the computation and emoticon
 * libraries, creates whichever role is empty (the base at (300,50) and the subclass at (300,240))
 * and aligns the two vertically. Notes and a generalization from subclass to base follow. Both
 * builders rely on OSobre having been filled by crearOpracionesSobrecargadas.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.pat.creacion;

import com.jalvebex.Punto;
import com.jalvebex.diseno.uml.patronesPrS.componentes.Paca;
import com.jalvebex.diseno.uml.patronesPrS.logica.pat.Patron;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;

public class Aprobacion extends Patron {
	/**
	 * O_SE_CUMPLE_CONDICION indexes OSobre and the subclass's glosses; O_CREAR and O_APROBAR index
	 * the base class's two glosses.
	 */
	int O_SE_CUMPLE_CONDICION=0;
	int O_CREAR=0, O_APROBAR=1;
	
	/** rolClase*/
	private Paca PCA_Aprobable= new Paca(getClave("Aprobable"));	
	private Paca PC_Condicionable= new Paca(getClave("ClaseCondicionable"));
	
	
	public Aprobacion(WizardDePatrones pWiz) {
		super(pWiz);
		pacas=new Paca[] {PCA_Aprobable,PC_Condicionable};
	}

	@Override
	protected void construirClasificador() {
		adicionarLibreriaSDeMarco(LIB_COMPUTACION,LIB_EMOTICONS);
		if(PCA_Aprobable.esNulo()) 										crearAprobable();
		if(PC_Condicionable.esNulo())										crearCondicionable();
		actualizarEnBuffer();
		alinearGrafosAlMayorCentroEnX(pacas,ESPACIO_Y_DE_JERARQUIA);
	}
	
	private void crearAprobable() {
		crearClaseUbicandola(PCA_Aprobable, true, 300, 50);		
		PCA_Aprobable.setImportaciones(PAQ_COMPUTACION,PAQ_EMOTICONS);
		PCA_Aprobable.operaciones=new Operacion[1];
		StringBuffer codigo=new StringBuffer();
		codigo.append("\n");
		// Traced: c1 is built with criterio false, so seCumpleCondicion is false, aprobar returns
		// null and SAD is printed first; c2 is built with true, gets itself back from crear, and
		// prints HAPPY.
		codigo.append(PC_Condicionable.getTexto()+" c1 = ("+PC_Condicionable.getTexto()+") "+"new "
						+PC_Condicionable.getTexto()+"(false)."+getClave("aprobar")+"();\n");
		codigo.append(PC_Condicionable.getTexto()+" c2 = ("+PC_Condicionable.getTexto()+") "+"new "
						+PC_Condicionable.getTexto()+"(true)."+getClave("aprobar")+"();");
		codigo.append("print((c1!=null?HAPPY:SAD)+\" \"+(c2!=null?HAPPY:SAD));");
		codigo.append("\n");
		PCA_Aprobable.operaciones[0]=crearMain(PCA_Aprobable, codigo);
		anexarOperacionAbstracta(PCA_Aprobable, OSobre[O_SE_CUMPLE_CONDICION]);
		PCA_Aprobable.crearGlosas(new int[] {O_CREAR,O_APROBAR}.length);
		codigo=new StringBuffer();
		// crear returns the receiver itself rather than a new object, so aprobar hands back the
		// same instance it was called on.
		codigo.append("return this;\n");
		operacion=crearOperacionParaLaClaseDada(PCA_Aprobable, "+", getClave("crear"), PCA_Aprobable.getTexto(), false, false, codigo);
		glosarOperacion(PCA_Aprobable, operacion, codigo, getClave("crear"),O_CREAR);
		codigo=new StringBuffer();
		// aprobar yields crear()'s result when the subclass's condition holds and null otherwise,
		// so callers must test for null, as the generated main does.
		codigo.append("return "+		getClave("seCumpleCondicion") + 	"()?\n");
		codigo.append(		getClave("crear") + "():null;");
		operacion=crearOperacionParaLaClaseDada(PCA_Aprobable, "+", getClave("aprobar"), PCA_Aprobable.getTexto(), false, false, codigo);
		glosarOperacion(PCA_Aprobable, operacion, codigo, getClave("aprobar"),O_APROBAR);		
	}

	private void crearCondicionable() {
		crearClaseUbicandola(PC_Condicionable, false, 300, 240);		
		crearAtributoParaLaClaseDada(PC_Condicionable, new Punto(1,1), false, true, "-", 
						getClave("criterio"), "boolean", "");
		PC_Condicionable.operaciones=new Operacion[1];
		codigo=new StringBuffer();
		// The generated constructor body copies the boolean argument into the criterio attribute,
		// which is the only input seCumpleCondicion reads.
		codigo.append("this." + 	getClave("criterio") 		+ " = " + getClave("criterio") +		";\n");
		PC_Condicionable.operaciones[0]=crearOperacionParaLaClaseDada(PC_Condicionable, "+", PC_Condicionable.getTexto(), new String[][] {{getClave("criterio"),"boolean"}}, "", false, false, codigo);
		// One gloss slot, since OSobre holds only seCumpleCondicion.
		PC_Condicionable.crearGlosas(OSobre.length);		
		codigo=new StringBuffer();
		codigo.append(" return "+getClave("criterio")+"==true;\n");			
		anexarGlosandoOperacion(PC_Condicionable, OSobre[O_SE_CUMPLE_CONDICION], false, codigo, getClave("seCumpleCondicion"),O_SE_CUMPLE_CONDICION);
	}
	
	@Override
	protected void construirNotas() {
		crearNota(PCA_Aprobable, O_APROBAR);
		crearNota(PCA_Aprobable, O_CREAR);
		crearNota(PC_Condicionable, O_SE_CUMPLE_CONDICION);
	}

	@Override
	protected void construirRelaciones() {
		crearEnlaceConNotaAIzquierda(PCA_Aprobable, O_APROBAR);
		crearEnlaceConNotaADerecha(PCA_Aprobable, O_CREAR);
		crearEnlaceConNotaAIzquierda(PC_Condicionable, O_SE_CUMPLE_CONDICION);
		FabricaDeARelacion f=new FabricaDeGeneralizacion(true,false);
		// The generalization runs from the subclass's top-centre to the base's bottom-centre, with
		// offsets computed from each box's size.
		crearRelacion(f,PC_Condicionable,PCA_Aprobable,new Punto(PC_Condicionable.getAncho()/2,0),
					  new Punto(PCA_Aprobable.getAncho()/2,PCA_Aprobable.getAlto()),6,10);
	}
	@Override
	protected void crearOpracionesSobrecargadas() {
		// The single hook is protected and returns boolean, and the subclass overrides it.
		OSobre=new Operacion[] {				
				crearOperacion("#", getClave("seCumpleCondicion"), "boolean", false, true),				
				};
	}
	
	@Override
	protected void despliegueDelPatron(Composite compo) {
		 // Each role is offered with a callback that reruns its builder.
		 cargarRolComboComandos(compo, PCA_Aprobable, 
				 () -> {crearAprobable();}, true );
		 cargarRolComboComandos(compo, PC_Condicionable, 
				 () -> {crearCondicionable();}, true );
	}
  
}
