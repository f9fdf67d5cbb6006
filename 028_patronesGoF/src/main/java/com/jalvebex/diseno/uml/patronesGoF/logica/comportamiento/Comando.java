/*
 * Instances the Command pattern into the diagram: Cliente, Invocador, Receptor, Comando and
 * ComandoConcreto. ComandoConcreto's ejecutar operation carries a code body that calls the
 * receiver and is shown in an attached note. desplegarPatron fills the role combos,
 * construirClasificador creates and aligns the classes from them, and construirNotas places the
 * note using the aligned position and ejecutar. construirRelaciones links that note and draws the
 * associations, aggregation and generalization, so these steps depend on running in that order.
 */
package com.jalvebex.diseno.uml.patronesGoF.logica.comportamiento;

import com.jalvebex.Punto;
import com.jalvebex.central.Album;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.puente.RectaSegmentada;
import com.gui.MarcoDeTrabajo;
import com.uml.logica.componentes.patrones.Patron;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAgregacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacionUnidireccional;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import java.util.ResourceBundle;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class Comando extends Patron{
	
	Combo CClasesDeCliente;
	Nodo nodoDeCliente;
	Clase Cliente;
	Combo CClasesDeInvocador;
	Nodo nodoDeInvocador;
	Clase Invocador;
	Combo CClasesDeReceptor;
	Nodo nodoDeReceptor;
	Clase Receptor;
	Combo CClasesDeComando;
	Nodo nodoDeComando;
	/**
	 * In expressions inside this class, Comando names this field, not the class, because a
	 * variable obscures a type of the same name.
	 */
	Clase Comando;
	Combo CClasesDeComandoConcreto;
	Nodo nodoDeComandoConcreto;
	Clase ComandoConcreto;	
	/**
	 * estado attribute of ComandoConcreto, used as the role of its association to Receptor.
	 */
	Atributo rol;
	/**
	 * Kept so construirNotas can show its code and construirRelaciones can link it to that note.
	 */
	Operacion ejecutar;
	Nodo nodoDeNotaEjecutar;
	Nota notaEjecutar;
	
	public Comando(MarcoDeTrabajo mt, ResourceBundle[] idioma_modeloCasos,Album album, String RUTA_BASE_Patrones) {
		super(mt, idioma_modeloCasos,album, RUTA_BASE_Patrones);		
	}

	@Override
	protected void construirClasificador() {
		//CREA LAS CLASES CLIENTE,INVOCADOR,RECEPTOR,COMANDO Y COMANDOCONCRETO(EN ESE ORDEN)
		nodoDeCliente=crearClaseUbicandola(CClasesDeCliente,false,50,50);
		Cliente=(Clase)nodoDeCliente.getGrafo();
		// Starting grid: Cliente (50,50), Invocador (230,50) above Receptor (230,180), and Comando
		// (460,50) above ComandoConcreto (460,180); the alignments below then adjust these
		// positions.
		nodoDeInvocador=crearClaseUbicandola(CClasesDeInvocador,true,230,50);
		Invocador=(Clase)nodoDeInvocador.getGrafo();
		nodoDeReceptor=crearClaseUbicandola(CClasesDeReceptor,false,230,180);
		Receptor=(Clase)nodoDeReceptor.getGrafo();	
		crearOperacionParaLaClaseDada(Receptor,"+",getClave("accion"),"void",false,false,null);
		nodoDeComando=crearClaseUbicandola(CClasesDeComando,true,460,50);
		Comando=(Clase)nodoDeComando.getGrafo();	
		crearOperacionParaLaClaseDada(Comando,"+",getClave("ejecutar"),"void",false,true,null);
		nodoDeComandoConcreto=crearClaseUbicandola(CClasesDeComandoConcreto,false,460,180);
		ComandoConcreto=(Clase)nodoDeComandoConcreto.getGrafo();
		// Builds the body "estado.accion();" from the same keys used for the attribute below and
		// for the Receptor operation above. The call therefore names a real attribute and
		// operation.
		StringBuffer codigo=new StringBuffer();
		codigo.append(getClave("estado")+"."+getClave("accion")+"();");
		ejecutar=crearOperacionParaLaClaseDada(ComandoConcreto,"+",getClave("ejecutar"),"void",false,false,codigo);
		// Visibility - and type from the Receptor combo text, matching the estado named in the
		// body above.
		rol=crearAtributoParaLaClaseDada(ComandoConcreto,new Punto(1,1),true,false,new String[]{"-",getClave("estado"),CClasesDeReceptor.getText()});	
		//ACTIVA LA PIZARRA.
		pizarra.actualizarEnBuffer();
		//ALINEAR LAS CLASES EN JERARQUIA.				
		alinearGrafosAlMayorCentroEnX(new AGrafo[]{Comando,ComandoConcreto},ESPACIO_Y_DE_JERARQUIA);			
		//ALINEAR LAS CLASES EN ASOCIACION.
		alinearGrafosAlMayorCentroEnX(new AGrafo[]{Invocador,Receptor},ESPACIO_Y_DE_ASOCIACION);
		//ALINEAR EN Y EL RECEPTOR Y EL COMANDO CONCRETO.
		alinearGrafosAlMayorY(new AGrafo[]{Receptor,ComandoConcreto});
	}

	@Override
	protected void construirNotas() {
		// Placed 20 units right of and below ComandoConcreto's bottom-right corner after
		// alignment; at (460,180) with size 120×60 the note sits at (600,260).
		nodoDeNotaEjecutar=crearNotaUbicandola(
		ejecutar.getCodigo()				
		,ComandoConcreto.getPosicionX()+ComandoConcreto.getAncho()+20
		,ComandoConcreto.getPosicionY()+ComandoConcreto.getAlto()+20
		);
	}

	@Override
	protected void construirRelaciones() {
		// Links the ejecutar operation of the ComandoConcreto node to the note; the note node must
		// already exist, so construirNotas runs first.
		Arco arco=crearEnlace(
			ejecutar
				,nodoDeComandoConcreto
				,nodoDeNotaEjecutar
				,5
				,10
				,"RectaSegmentada"
				);
		//RELACION CLIENTE(CON RECEPTOR)
		FabricaDeARelacion f=new FabricaDeAsociacionUnidireccional("RectaSegmentada",true,false);
		// The association uses RectaSegmentada, and the cast right after this call relies on
		// that.
		arco=crearRelacion(f,nodoDeCliente,nodoDeReceptor,null,new Punto(Cliente.getAncho(),30),new Punto(0,30),5,6);		
		((RectaSegmentada)arco.getImplementadorDeRecta()).inicializarCalculosConLosPuntosInicialYFinal();		
		//RELACION INVOCADOR(CON COMANDO)
		f=new FabricaDeAgregacion("RectaSegmentada",true,false);		
		// Aggregation from Invocador's right edge to Comando's left edge, both at y 30.
		crearRelacion(f,nodoDeInvocador,nodoDeComando,null,new Punto(Invocador.getAncho(),30),new Punto(0,30),5,6);		
		//RELACION COMANDOCONCRETO(CON COMANDO)
		f=new FabricaDeGeneralizacion(false,false);
		// Unlike the other relations here, this uses the two-argument factory, so no
		// RectaSegmentada is requested. The line runs from ComandoConcreto's top centre to
		// Comando's bottom centre.
		arco=crearRelacion(f,nodoDeComandoConcreto,nodoDeComando,null,new Punto(ComandoConcreto.getAncho()/2,0),new Punto(Comando.getAncho()/2,Comando.getAlto()),6,10);
		//RELACION COMANDOCONCRETO(CON RECEPTOR).
		f=new FabricaDeAsociacionUnidireccional("RectaSegmentada",true,false);
		// Starts on ComandoConcreto's left edge and ends on Receptor's right edge, since Receptor
		// lies to its left, and carries rol.
		crearRelacion(f,nodoDeComandoConcreto,nodoDeReceptor,rol,new Punto(0,30),new Punto(Receptor.getAncho(),30),6,5);								
	}

	@Override
	public void desplegarPatron(Composite plantilla) {
		/*
		 * despliega la totalidad del patron.
		 */
		super.desplegarPatron(plantilla);
		// Each combo assigned here is read in construirClasificador; the Receptor combo's text
		// also becomes the type of estado.
		CClasesDeCliente=diligenciarRolyComboConClases(plantilla
													,getClave("Cliente")
													,getClave("Cliente")
													);
		CClasesDeInvocador=diligenciarRolyComboConClases(plantilla
													,getClave("Invocador")
													,getClave("Invocador")
													);
		CClasesDeComando=diligenciarRolyComboConClases(plantilla
													,getClave("Comando")
													,getClave("Comando")
													);
		CClasesDeComandoConcreto=diligenciarRolyComboConClases(plantilla
													,getClave("Comando_Concreto")
													,getClave("ComandoConcreto")
													);
		CClasesDeReceptor=diligenciarRolyComboConClases(plantilla
													,getClave("Receptor")
													,getClave("Receptor")
													);
	}

}
