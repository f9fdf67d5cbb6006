/*
 * Builds a two-class diagram in which a subclass supplies two object-producing hooks and the base
 * class turns each hook into a list-returning loop. construirClasificador creates whichever role
 * is still empty, placing the base at (300,50) and the subclass at (300,240), then aligns both on
 * one vertical axis. construirNotas and construirRelaciones then attach notes to the glossed
 * operations and draw the generalization. The role builders index OSobre, so
 * crearOpracionesSobrecargadas must have filled it before either builder runs.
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

public class Acumulacion extends Patron {
	/**
	 * The O_GET_* values index OSobre and the subclass's glosses, while O_REPRODUCIR and O_COPIAR
	 * index the base class's glosses, so equal numbers here point into different arrays.
	 */
	int O_GET_REPRODUCCION=0;
	int O_GET_COPIA=1;
	int O_REPRODUCIR=0;
	int O_COPIAR=1;	
	private Paca PCA_Acumulable= new Paca(getClave("Acumulable"));	
	private Paca PC_Acumulable= new Paca(getClave("ClaseAcumulable"));
	
	public Acumulacion(WizardDePatrones pWiz) {
		super(pWiz);
		pacas=new Paca[] {PCA_Acumulable,PC_Acumulable};
	}

	@Override
	protected void construirClasificador() {
		// Each role is built only when its esNulo() check is true, so a role already present keeps
		// its content.
		if(PCA_Acumulable.esNulo()) 			crearAAcumulable();
		if(PC_Acumulable.esNulo())				crearCAcumulable();
		actualizarEnBuffer();
		alinearGrafosAlMayorCentroEnX(pacas,ESPACIO_Y_DE_JERARQUIA);
	}
	
	private void crearAAcumulable() {
		crearClaseUbicandola(PCA_Acumulable, true, 300, 50);
		// One slot, filled next with the generated main, which declares obj with the base type,
		// instantiates the subclass and calls both list methods with 5.
		PCA_Acumulable.operaciones=new Operacion[1];
		StringBuffer codigo=new StringBuffer();
		codigo.append("\n");
		codigo.append(PCA_Acumulable.getTexto()+" obj = new "+PC_Acumulable.getTexto()+"();\n");
		codigo.append("List lr = obj." 	+ 	getClave("reproducir")  	+"(5);\n");
		codigo.append("List lc = obj." 	+ 	getClave("copiar")  	+"(5);");
		codigo.append("\n");
		PCA_Acumulable.operaciones[0]=crearMain(PCA_Acumulable, codigo);				 
		PCA_Acumulable.setImportacion("java.util.List");
		PCA_Acumulable.setImportacion("java.util.ArrayList");
		anexarOperacionAbstracta(PCA_Acumulable, OSobre[O_GET_REPRODUCCION]);
		// Two gloss slots: reproducir goes in slot 0 and copiar in slot 1, matching the
		// glosarOperacion indexes below.
		PCA_Acumulable.crearGlosas(new int[] {O_REPRODUCIR,O_COPIAR}.length);
		codigo=new StringBuffer();
		// Generated body of reproducir calls the getReproduccion hook n times and collects the
		// results, so n = 5 yields a list of five objects and n <= 0 yields an empty list.
		codigo.append("List l = new ArrayList();\n");
		codigo.append("for(int i=0;i<n;i++){\n");
		codigo.append("    l.add("+getClave("getReproduccion")+"());\n");
		codigo.append("}\n");
		codigo.append("return l;");
		operacion=crearOperacionParaLaClaseDada(PCA_Acumulable, "+", getClave("reproducir"), new String[][] {{"n","int"}}, "List", false, false, codigo);
		glosarOperacion(PCA_Acumulable, operacion, codigo, getClave("reproducir"),O_REPRODUCIR);
		anexarOperacionAbstracta(PCA_Acumulable, OSobre[O_GET_COPIA]);
		codigo=new StringBuffer();
		codigo.append("List l = new ArrayList();\n");
		codigo.append("for(int i=0;i<n;i++){\n");
		codigo.append("    l.add("+getClave("getCopia")+"());\n");
		codigo.append("}\n");
		codigo.append("return l;");
		operacion=crearOperacionParaLaClaseDada(PCA_Acumulable, "+", getClave("copiar"), new String[][] {{"n","int"}}, "List", false, false, codigo);
		glosarOperacion(PCA_Acumulable, operacion, codigo, getClave("copiar"),O_COPIAR);
	}
	
	private void crearCAcumulable() {
		crearClaseUbicandola(PC_Acumulable, false, 300, 240);			
		crearAtributoParaLaClaseDada(PC_Acumulable, new Punto(1,1), true, false, "-", getClave("estado"), "Object","");
		// Gloss slots are sized to OSobre, one per overridden hook.
		PC_Acumulable.crearGlosas(OSobre.length);		
		codigo=new StringBuffer();
		// getReproduccion builds a fresh instance without touching estado, whereas getCopia below
		// also copies estado into the new instance; that difference is what separates the two
		// lists the base class produces.
		codigo.append(PC_Acumulable.getTexto()+" cr="+"new "+PC_Acumulable.getTexto()+"();\n");
		codigo.append("return cr;\n");
		anexarGlosandoOperacion(PC_Acumulable, OSobre[O_GET_REPRODUCCION], false, codigo, getClave("getReproduccion"),O_GET_REPRODUCCION);  
		codigo=new StringBuffer();
		codigo.append(PC_Acumulable.getTexto()+" cc="+"new "+PC_Acumulable.getTexto()+"();\n");
		codigo.append("cc."+getClave("estado") + "="	+	getClave("estado") + ";\n");
		codigo.append("return cc;");
		anexarGlosandoOperacion(PC_Acumulable, OSobre[O_GET_COPIA], false, codigo, getClave("getCopia"),O_GET_COPIA);  		
	}

	@Override
	protected void construirNotas() {			
		crearNota(PCA_Acumulable, O_REPRODUCIR);
		crearNota(PCA_Acumulable, O_COPIAR);
		crearNota(PC_Acumulable, O_GET_REPRODUCCION);
		crearNota(PC_Acumulable, O_GET_COPIA);		
		actualizarEnBuffer();		
	}

	@Override
	protected void construirRelaciones() {			
		crearEnlaceConNotaAIzquierda(PCA_Acumulable, O_REPRODUCIR);
		crearEnlaceConNotaADerecha(PCA_Acumulable, O_COPIAR);
		crearEnlaceConNotaAIzquierda(PC_Acumulable, O_GET_REPRODUCCION);
		crearEnlaceConNotaADerecha(PC_Acumulable, O_GET_COPIA);
		FabricaDeARelacion f;
		f=new FabricaDeGeneralizacion(true,false);
		// The generalization runs from the subclass's top-centre to the base's bottom-centre, with
		// offsets taken from each box's width and height (a box 120 wide gives x = 60).
		crearRelacion(f,PC_Acumulable,PCA_Acumulable,new Punto(PC_Acumulable.getAncho()/2,0),
					  new Punto(PCA_Acumulable.getAncho()/2,PCA_Acumulable.getAlto()),6,10);
	}
	
	@Override
	protected void crearOpracionesSobrecargadas() {
		// Both hooks are protected and return the base type, so the subclass overrides can feed
		// the base class's loops.
		OSobre=new Operacion[] {
										crearOperacion("#", getClave("getReproduccion"), PCA_Acumulable.getTexto(), false, true),
										crearOperacion("#", getClave("getCopia"),PCA_Acumulable.getTexto(), false, true)										
									};
	}
	
	@Override
	protected void despliegueDelPatron(Composite compo) {
		 // Each role is offered with a callback that reruns its builder.
		 cargarRolComboComandos(compo, PCA_Acumulable, 
				 () -> {crearAAcumulable();}, true );
		 cargarRolComboComandos(compo, PC_Acumulable, 
				 () -> {crearCAcumulable();}, true );
	}
  
}
