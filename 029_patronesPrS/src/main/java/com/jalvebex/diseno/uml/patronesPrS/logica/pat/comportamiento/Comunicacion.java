/*
 * Draws the communication pattern as a UML diagram: a communicator, an emitter and a receiver
 * role, each with an interface and a concrete class, plus notes and relations.
 * construirClasificador builds only roles whose Paca is still empty. It goes in an order where
 * each concrete class advances the shared x used to place the next column, and the receiver step
 * ends by aligning the columns and centering the communicator interface. The overloaded operations
 * in OSobre, indexed by the O_ constants, are shared between interfaces and classes, and the
 * codigo buffer and operacion field are reused for every generated method body.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.pat.comportamiento;

import com.jalvebex.Punto;
import com.jalvebex.diseno.uml.patronesPrS.componentes.Paca;
import com.jalvebex.diseno.uml.patronesPrS.logica.pat.Patron;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeDependencia;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeRealizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Composite;

public class Comunicacion extends Patron {
	
	/**
	 * Running horizontal position, set after the concrete communicator and after the concrete
	 * emitter, and read when placing the next interface and class.
	 */
	int x;
	/**
	 * These index into OSobre and into each class's glosas, so they must match the order of the
	 * array built in crearOpracionesSobrecargadas.
	 */
	int O_EMITIR = 0, O_RECIBIR = 1, O_GETMENSAJE = 2;
	private Paca PI_Comunicador = new Paca(getClave("Comunicador"));
    private Paca PC_Comunicador = new Paca(getClave("ComunicadorConcreto"));
    private Paca PI_Emisor = new Paca(getClave("Emisor"));
    private Paca PC_Emisor = new Paca(getClave("EmisorConcreto"));
    private Paca PI_Receptor = new Paca(getClave("Receptor"));
    private Paca PC_Receptor = new Paca(getClave("ReceptorConcreto"));
	
	public Comunicacion(WizardDePatrones pWiz){
		super(pWiz);
        // pacas lists all six roles, one entry for each Paca field above.
        pacas = new Paca[]{
        					PI_Comunicador,
        					PC_Comunicador,
        					PI_Emisor,
							PC_Emisor,
        					PI_Receptor,
        					PC_Receptor
        				};
	}

	protected void construirClasificador() {
		adicionarLibreriaSDeMarco(LIB_COMPUTACION,LIB_EMOTICONS);
		// The concrete communicator is built first because it sets x, which the emitter interface
		// and class then use; the emitter in turn sets x for the receiver.
		if(PC_Comunicador.esNulo()) crearCComunicador();
		if(PI_Comunicador.esNulo()) crearIComunicador();
		if(PI_Emisor.esNulo()) crearIEmisor();
		if(PC_Emisor.esNulo()) crearCEmisor();
		if(PI_Receptor.esNulo()) crearIReceptor();
		if(PC_Receptor.esNulo()) crearCReceptor();
	}
	private void crearIComunicador() {
		crearInterfaceUbicandola(PI_Comunicador,-1,50);
	}
	private void crearCComunicador() {
		crearClaseUbicandola(PC_Comunicador,false,50,50);
		PC_Comunicador.setImportaciones(PAQ_COMPUTACION,PAQ_EMOTICONS);
		// Four slots, filled below in this order: main, getMensaje, recibir, emitir.
		PC_Comunicador.operaciones = new Operacion[4];		
		// The generated main builds an emitter and a receiver and has each call the other, then
		// does the same with one communicator that plays both parts.
		codigo = new StringBuffer();codigo.append("\n");
		codigo.append(PI_Emisor.getTexto()+" e =  new "+PC_Emisor.getTexto()+"();\n");
		codigo.append(PI_Receptor.getTexto()+" r =  new "+PC_Receptor.getTexto()+"();\n");
		codigo.append(" e."+getClave("emitir")+"(r);\n");
		codigo.append(" r."+getClave("recibir")+"(e);\n");
		codigo.append(PI_Comunicador.getTexto()+" c =  new "+PC_Comunicador.getTexto()+"();\n");
		codigo.append(" c."+getClave("emitir")+"(c);\n");
		codigo.append(" c."+getClave("recibir")+"(c);");codigo.append("\n");
		PC_Comunicador.operaciones[0] = crearMain(PC_Comunicador,codigo);
		// One glosa slot for each overloaded operation, so glosarOperacion can store notes by O_
		// index.
		PC_Comunicador.crearGlosas(OSobre.length);	
		codigo = new StringBuffer();
		codigo.append("return JOKE;\n");
		this.operacion = crearOperacionParaLaClaseDada(PC_Comunicador,"+",getClave("getMensaje"),"Object",false,false,codigo);
		glosarOperacion(PC_Comunicador,this.operacion,codigo,getClave("getMensaje"),O_GETMENSAJE);
		PC_Comunicador.operaciones[1] = this.operacion;
		codigo = new StringBuffer();
		codigo.append("\nprint((String)"+getClave("hablante")+"."+getClave("getMensaje")+"());\n");				
		// The parameter type is read from the emitter interface's combo, so it follows whatever
		// name that role currently shows.
		this.operacion = crearOperacionParaLaClaseDada(PC_Comunicador,"+",getClave("recibir"),new String[][]{{getClave("hablante"),PI_Emisor.combo.getText()}},"void",false,false,codigo);
		glosarOperacion(PC_Comunicador,this.operacion,codigo,getClave("recibir"),O_RECIBIR);
		PC_Comunicador.operaciones[2] = this.operacion;
		codigo = new StringBuffer();
		codigo.append(getClave("escucha")+"."+getClave("recibir")+"(this);\n");			
		codigo.append(getClave("escucha")+"."+getClave("getMensaje")+"();");
		this.operacion = crearOperacionParaLaClaseDada(PC_Comunicador,"+",getClave("emitir"),new String[][]{{getClave("escucha"),PI_Receptor.combo.getText()}},"void",false,false,codigo);
		glosarOperacion(PC_Comunicador,this.operacion,codigo,getClave("emitir"),O_EMITIR);
		PC_Comunicador.operaciones[3] = this.operacion;
		actualizarEnBuffer();
		// The next column starts two association gaps to the right of this class: with posX 50,
		// width 120 and a gap of 20, x becomes 50 + 120 + 40 = 210.
		x = PC_Comunicador.getPosX() + PC_Comunicador.getAncho() + (ESPACIO_X_DE_ASOCIACION << 1);
	}
	private void crearIEmisor() {
		crearInterfaceUbicandola(PI_Emisor,x,150);
		anexarOperacionAbstracta(PI_Emisor,OSobre[O_GETMENSAJE]);
		anexarOperacionAbstracta(PI_Emisor,OSobre[O_EMITIR]);
	}
	private void crearCEmisor() {
		crearClaseUbicandola(PC_Emisor,false,x,240);
		PC_Emisor.setImportaciones(PAQ_COMPUTACION,PAQ_EMOTICONS);
		PC_Emisor.operaciones = new Operacion[2];
		PC_Emisor.crearGlosas(OSobre.length);
		codigo = new StringBuffer();
		codigo.append("return JOKE;\n");
		// Reuses the shared getMensaje from OSobre, so the class and its interface list the same
		// operation object.
		anexarOperacion(PC_Emisor,OSobre[O_GETMENSAJE],codigo);
		PC_Emisor.operaciones[0] = OSobre[O_GETMENSAJE];
		codigo = new StringBuffer();
		codigo.append(getClave("escucha")+"."+getClave("recibir")+"(this);\n");			
		codigo.append(getClave("escucha")+"."+getClave("getMensaje")+"();");
		this.operacion = crearOperacionParaLaClaseDada(PC_Emisor,"+",getClave("emitir"),new String[][]{{getClave("escucha"),PI_Receptor.combo.getText()}},"void",false,false,codigo);
		glosarOperacion(PC_Emisor,this.operacion,codigo,getClave("emitir"),O_EMITIR);
		PC_Emisor.operaciones[1] = this.operacion;
		actualizarEnBuffer();
		// Shifting by four association gaps (<< 2) leaves wider room before the receiver column
		// than the two gaps used before the emitter column.
		x = PC_Emisor.getPosX() + PC_Emisor.getAncho() + (ESPACIO_X_DE_ASOCIACION << 2);
	}
	private void crearIReceptor() {
		crearInterfaceUbicandola(PI_Receptor,x,150);
		anexarOperacionAbstracta(PI_Receptor,OSobre[O_GETMENSAJE]);
		anexarOperacionAbstracta(PI_Receptor,OSobre[O_RECIBIR]);
	}
	private void crearCReceptor() {
		crearClaseUbicandola(PC_Receptor,false,x,240);
		PC_Receptor.setImportaciones(PAQ_COMPUTACION,PAQ_EMOTICONS);
		PC_Receptor.operaciones = new Operacion[2];
		PC_Receptor.crearGlosas(OSobre.length);		
		codigo = new StringBuffer();
		codigo.append("return JOKE;\n");
		anexarOperacion(PC_Receptor,OSobre[O_GETMENSAJE],codigo);
		PC_Receptor.operaciones[0] = OSobre[O_GETMENSAJE];
		codigo = new StringBuffer();
		codigo.append(getClave("hablante")+"."+getClave("getMensaje")+"();\n");				
		// recibir is the shared OSobre operation, given its body and glosa here in one call.
		anexarGlosandoOperacion(PC_Receptor,OSobre[O_RECIBIR],false,codigo,getClave("recibir"), O_RECIBIR);		
		PC_Receptor.operaciones[1] = OSobre[O_RECIBIR];
		actualizarEnBuffer();
		// Runs here because the emitter and receiver columns both exist only once this last role
		// is built.
		alinearGrafosAlMayorCentroEnX(new Paca[]{PI_Emisor,PC_Emisor},ESPACIO_Y_DE_JERARQUIA);
		alinearGrafosAlMayorCentroEnX(new Paca[]{PI_Receptor,PC_Receptor},ESPACIO_Y_DE_JERARQUIA);
		// centra la interfaz comunicadora entre el emisor y el receptor
		int x1 = PI_Emisor.getPosX()+PI_Emisor.getAncho(), x2 = PI_Receptor.getPosX();
		// Example: an emitter interface ending at x1 = 180, a receiver at x2 = 300 and a
		// communicator width of 60 give 180 + 60 − 30 = 210.
		PI_Comunicador.setPosX(x1+(x2-x1)/2-(PI_Comunicador.getAncho()/2));
	}
	/**
	 * One note for each generated method that has a glosa: recibir on the receiver, emitir on the
	 * emitter, and both on the concrete communicator.
	 */
	protected void construirNotas() {
		crearNota(PC_Receptor,O_RECIBIR);
		crearNota(PC_Emisor,O_EMITIR);
		crearNota(PC_Comunicador,O_EMITIR);
		crearNota(PC_Comunicador,O_RECIBIR);
	}
	protected void construirRelaciones() {
		// These four links match the four notes from construirNotas by class and O_ index.
		crearEnlaceConNota_AbajoAIzquierda_A_Derecha(PC_Emisor,O_EMITIR);
		crearEnlaceConNota_AbajoADerecha_A_Izquierda(PC_Receptor,O_RECIBIR);
		crearEnlaceConNota_AbajoAIzquierda_A_Derecha(PC_Comunicador,O_EMITIR);
		crearEnlaceConNotaADerecha(PC_Comunicador,O_RECIBIR);
		FabricaDeARelacion f = new FabricaDeGeneralizacion("RectaSegmentada",true,false);
		// Anchors run from the bottom center of the communicator interface to the top center of
		// each sub-interface.
		crearRelacion(f,PI_Comunicador,PI_Emisor,new Punto(PI_Comunicador.getAncho()/2,PI_Comunicador.getAlto()),new Punto(PI_Emisor.getAncho()/2,0),6,10);
		f = new FabricaDeGeneralizacion("RectaSegmentada",true,false);
		crearRelacion(f,PI_Comunicador,PI_Receptor,new Punto(PI_Comunicador.getAncho()/2,PI_Comunicador.getAlto()),new Punto(PI_Receptor.getAncho()/2,0),6,10);
		f = new FabricaDeRealizacion(true,false);
		// Joins the concrete communicator's right edge to the interface's left edge, both 15
		// pixels down.
		crearRelacion(f,PC_Comunicador,PI_Comunicador,new Punto(PC_Comunicador.getAncho(),15),new Punto(0,15),5,6);
		f = new FabricaDeRealizacion(false,false);
		// Concrete classes sit below their interfaces (y 240 against 150), so these join the
		// class's top center to the interface's bottom center.
		crearRelacion(f,PC_Emisor,PI_Emisor,new Punto(PC_Emisor.getAncho()/2,0),new Punto(PI_Emisor.getAncho()/2,PI_Emisor.getAlto()),6,10);
		f = new FabricaDeRealizacion(false,false);
		crearRelacion(f,PC_Receptor,PI_Receptor,new Punto(PC_Receptor.getAncho()/2,0),new Punto(PI_Receptor.getAncho()/2,PI_Receptor.getAlto()),6,10);
		f = new FabricaDeDependencia(true,false);
		// Two dependencies, one each way, drawn at heights 15 and 30 so the two lines do not
		// overlap.
		crearRelacion(f,PI_Emisor,PI_Receptor,new Punto(PI_Emisor.getAncho(),15),new Punto(0,15),5,6);
		crearRelacion(f,PI_Receptor,PI_Emisor,new Punto(0,30),new Punto(PI_Emisor.getAncho(),30),5,6);
	}
	protected void crearOpracionesSobrecargadas() {
		// This order fixes the O_ indexes: emitir 0, recibir 1, getMensaje 2. Parameter types come
		// from the receiver and emitter interface combos as they read when this runs.
		OSobre = new Operacion[]{
				crearOperacion("+",getClave("emitir"),new String[][]{{getClave("escucha"),PI_Receptor.combo.getText()}},"void",false,false),
				crearOperacion("+",getClave("recibir"),new String[][]{{getClave("hablante"),PI_Emisor.combo.getText()}},"void",false,false),
				crearOperacion("+",getClave("getMensaje"),"Object",false,false)
			};		
	}
	protected void despliegueDelPatron(Composite compo) {
		// One combo for each role, each with a callback that rebuilds only that role.
		cargarRolComboComandos(compo,PI_Comunicador,() -> crearIComunicador(),false);
        cargarRolComboComandos(compo,PC_Comunicador,() -> crearCComunicador(),true);
        cargarRolComboComandos(compo,PI_Emisor,() -> crearIEmisor(),false);
        cargarRolComboComandos(compo,PC_Emisor,() -> crearCEmisor(),false);
        cargarRolComboComandos(compo,PI_Receptor,() -> crearIReceptor(),false);
        cargarRolComboComandos(compo,PC_Receptor,() -> crearCReceptor(),false);
	}
}
