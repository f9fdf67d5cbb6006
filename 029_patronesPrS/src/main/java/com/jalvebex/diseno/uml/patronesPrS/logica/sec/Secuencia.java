/*
 * Builds a sequence diagram for a pattern wizard page and shows, on that page, a two-column table
 * of classes and instances. Subclasses fill in the diagram by implementing construirObjetos and
 * construirMensaje with the protected helpers here, which create objects, operations, messages,
 * declarations, statements and if blocks. Each object and message is added both to the pizarra and
 * to the local nodos and arcos lists. construirSecuencia runs the two builders, then
 * distribuirEnX, which reads those lists to place objects horizontally by the widest statement
 * attached to each one. The result is then passed to the pizarra.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.sec;

import com.garronor.LandF;
import com.jalvebex.Punto;
import com.jalvebex.diseno.uml.patronesPrS.componentes.Paca;
import com.jalvebex.diseno.uml.patronesPrS.logica.Instancia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.fGrafico.logica.patrones.fabricas.trazos.FabricaDeATrazo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.uml.IMensaje;
import com.gui.logica.api.uml.IObjeto;
import com.gui.logica.api.uml_e.IAdicionadorDeSentencia;
import com.gui.logica.componentes.modificadoresDeTexto.ModificadorConImagenYColor;
import com.gui.presentacion.marcoGrafico.dialogos.Parametro;
import com.prilelio.UI;
import com.uml.MarcoDeTrabajoUML;
import com.uml.logica.componentes.secuencia.AEstructura;
import com.uml.logica.componentes.secuencia.ASentencia;
import com.uml.logica.componentes.secuencia.FocoDeVida;
import com.uml.logica.componentes.secuencia.FocoFuente;
import com.uml.logica.componentes.secuencia.FocoObjetivo;
import com.uml.logica.componentes.secuencia.api.IEnunciado;
import com.uml.logica.componentes.secuencia.api.IIndagable;
import com.uml.logica.componentes.secuencia.api.IInstruccionable;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.fabricas.FabricaDeMensajeDeSecuencia;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.fabricas.FabricaDeMensajeDeSecuenciaCiclica;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.uml.logica.core.bloquesDeConstruccion.elementos.agrupacion.Sistema;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas.FabricaDeObjetoDeSecuencia;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.componentes.VerificadorDeOperacion;
import com.uml_ee.logica.core.diagramas.DiagramaDeSecuenciaExtendido;
import com.uml_ee.logica.core.sentencias.indagacion.If;
import com.uml_ee.logica.core.sentencias.indagacion.Indagacion;
import com.uml_ee.logica.core.sentencias.indagacion.fabricas.FabricaDeIf;
import com.uml_ee.logica.core.sentencias.instruccion.Declaracion;
import com.uml_ee.logica.core.sentencias.instruccion.Enunciado;
import com.uml_ee.logica.core.sentencias.instruccion.fabricas.FabricaDeDeclaracion;
import com.uml_ee.logica.core.sentencias.instruccion.fabricas.FabricaDeEnunciado;

import fGrafico.IModificadorDeTexto;
import fGrafico.INodo;
import fGrafico.IVerificadorDeSintaxis;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public abstract class Secuencia extends Instancia {
	
	/**
	 * Left edge, in pixels, where distribuirEnX begins placing the first object; subclasses may
	 * change it before construirSecuencia runs.
	 */
	protected int inicioEnX = 50;

	/**
	 * Shared factories: fe and fd make both full nodes (crear) and bare instructions
	 * (getInstruccion), and fif makes if nodes; each helper below draws from them.
	 */
	FabricaDeEnunciado fe = new FabricaDeEnunciado ();
	FabricaDeDeclaracion fd = new FabricaDeDeclaracion ();
	FabricaDeIf fif = new FabricaDeIf ();
	
	public Secuencia(WizardDePatrones wp) {
		super(wp);
	}
	
	protected WizardPage getPagina(){ return pWiz.pSec; }
	
	/**
	 * Adds a label and a text field to C_CCO, which has two columns, so each call fills one row;
	 * the text stretches horizontally but not vertically.
	 */
	protected Text cargarTexto(String etiqueta, String nombre) {
		UI.ui.crearLabel(C_CCO, etiqueta);
		Text TObjeto= UI.ui.crearTexto(C_CCO, nombre);
		GridData data = new GridData(SWT.FILL,SWT.CENTER, true, false);
		TObjeto.setLayoutData(data);
		return TObjeto;
	}

	/**
	 * Lays out the page as a grid with header labels "Clase" and "Instancia" over two columns,
	 * then appends the table of usable classifiers for the extended sequence diagram.
	 */
	public void desplegarSecuancia(Composite plantilla) {
		
		plantilla.setLayout(new GridLayout());
		
		C_CCO = UI.ui.crearComposite(plantilla, SWT.FLAT);
		
		GridLayout gl = new GridLayout(2,false);
		gl.horizontalSpacing = 3;
		gl.verticalSpacing = 3;
		C_CCO.setLayout(gl);
		C_CCO.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		// SWT colors hold native resources, so this one is disposed together with C_CCO by the
		// listener below.
		Color gris = new Color(null, 250, 250, 250);
		
		Label LRoles = new Label(C_CCO, 0);
		LRoles.setText(getClave("Clase"));
		LRoles.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		LRoles.setBackground(gris);
		LRoles.setForeground(LandF.SWT_COLOR_DE_FUENTE_DE_FORMA);
		LRoles.setAlignment(SWT.CENTER);
	
		Label LClases = new Label(C_CCO, SWT.FLAT);
		LClases.setText(getClave("Instancia"));
		LClases.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		LClases.setBackground(gris);
		LClases.setForeground(LandF.SWT_COLOR_DE_FUENTE_DE_FORMA);
		LClases.setAlignment(SWT.CENTER);
		
		C_CCO.addDisposeListener(e -> gris.dispose());
		
		crearTablaDeVisoresYLLamadoresAlosQuePuedeApuntarElClasificador(plantilla, USABLE, DiagramaDeSecuenciaExtendido.class);
		
	}
	
	/**
	 * Places each object at the centre of its own slot, in nodos order. Each slot is as wide as
	 * the object or its widest statement, whichever is larger, plus 30. Example with inicioEnX 50:
	 * an object 80 wide whose widest statement is 120 gets centre 50+40=90, and the next slot
	 * starts at 50+120+30=200.
	 */
	protected void distribuirEnX(){
		int HOLGURA_X = 30; //Separa los objetos para que se pricetee el centro de vida
		int posX = inicioEnX;
		int i = 0;
		for(;i < nodos.size(); i++){
			Nodo n_i = nodos.get(i);
			Objeto o_i = (Objeto)n_i.getGrafo();
			//el centro
			int ancho_o = o_i.getAnchoDeDibujo();
			int pos_obj = posX + ancho_o/2;
			o_i.setPosicionX(pos_obj);
			//El numero mas grande
			int ancho_s = sacarMaximoAnchoProducidoPorAlgunaSentencia(n_i);
			// When no statement is wider than the object (ancho_s is 0 with no messages), the slot
			// width falls back to the object's drawing width.
			posX += (ancho_s > ancho_o) ? ancho_s + HOLGURA_X: ancho_o + HOLGURA_X;
		}
	}
	
	/**
	 * Collects the target focus of every message in arcos that ends at n_i; identity comparison is
	 * used, so only this exact node matches.
	 */
	private List<FocoObjetivo> getFocosObjetivo(Nodo n_i){
		List<FocoObjetivo> focos = new ArrayList<FocoObjetivo>();
		for(Arco arco_i: arcos){
			if(arco_i.getNodoObjetivo() == n_i)
				focos.add((FocoObjetivo)((Mensaje)arco_i).getFocoObjetivo().getGrafo());
		}
		return focos;
	}
	
	/**
	 * For messages ending at n_i, takes the container of the source focus and keeps it only when
	 * it is a FocoDeVida, skipping focuses nested in other structures.
	 */
	private List<FocoDeVida> getFocosDeVida(Nodo n_i) {
		List<FocoDeVida> focos = new ArrayList<FocoDeVida>();
		for(Arco arco_i: arcos){
			if(arco_i.getNodoObjetivo() == n_i){
				FocoFuente ff = (FocoFuente)((Mensaje)arco_i).getFocoFuente().getGrafo();
				IAdicionadorDeSentencia ac = ff.getAdicionadorContenedor();
				if(ac instanceof FocoDeVida)
					focos.add((FocoDeVida)ac);
			}
		}
		return focos;
	}

	/**
	 * Returns the largest width measured on the pizarra across both focus lists; 0 when the node
	 * has no incoming messages.
	 */
	private int sacarMaximoAnchoProducidoPorAlgunaSentencia(Nodo n_i) {
		//Sentencias de De FocoObjetivo
		int lon = 0;
		for(FocoObjetivo fo: getFocosObjetivo(n_i)){
			int anc = fo.getMaximoAncho(pizarra);
			lon = anc > lon ? anc: lon;
		}
		for(FocoDeVida fv: getFocosDeVida(n_i)){
			int anc = fv.getMaximoAncho(pizarra);
			lon = anc > lon ? anc: lon;
		}
		return lon;
	}

	/**
	 * Builds an operation, gives it a firma line with a visibility icon, signs it and adds it to
	 * the classifier's behaviour. Each parametros row is {name, type}. A null parametros or codigo
	 * leaves those parts unset. A null clase skips the add, and the operation is returned
	 * unattached.
	 */
	protected Operacion crearOperacion(
			AClasificador clase, 
			String visibilidad, 
			String nombre, 
			String parametros[][],
			String retorno,
			boolean alcance,
			boolean abstracta,
			StringBuffer codigo,
			String propiedades){
			
			Operacion operacion = new Operacion(clase);
			operacion.setVisibilidad(visibilidad);
			operacion.setNombre(nombre);
			
			if (parametros != null) {
				List<Parametro> pars = new ArrayList<Parametro>();
				for (int i = 0; i < parametros.length; i++)
					pars.add(crearParametro(parametros[i][0], parametros[i][1]));
				operacion.setParametros(pars);
			}

			operacion.setRetorno(retorno);
			operacion.setAlcanceDeClasificador(alcance);
			operacion.setAbstracta(abstracta);
			if (codigo != null)
				operacion.setCodigo(codigo);
			
			operacion.setPropiedades(propiedades);
			
			IVerificadorDeSintaxis verificador = new VerificadorDeOperacion(operacion);
			// The icon path is built from the visibility word, so "#" gives
			// "AIA_UML_PatronesPrS/protected.png".
			LineaDeTexto firma = definirLineaDeTexto("AIA_UML_PatronesPrS/"+obtenerTextoDeVisibilidad(visibilidad)+".png", verificador, clase);
			operacion.setFirma(firma);
			// Signing comes after setFirma and every property is set, so the signature text is
			// built from the final values.
			operacion.firmar();
			
			if (clase != null)
				clase.getComportamiento().add(operacion);
			
			return operacion;
	}

	/**
	 * A text modifier with image and color is attached only while the static iconizable flag is
	 * on; otherwise the line has none. Its third argument is false only for a Sistema, so a null
	 * classifier yields true.
	 */
	private LineaDeTexto definirLineaDeTexto(String rutaDeVisivilidad, IVerificadorDeSintaxis verificador, AClasificador clasificador) {
		LineaDeTexto lt = null;
		IModificadorDeTexto mt = null;
		if(AClasificador.isCaracteristicaIconizable()){
			mt = new ModificadorConImagenYColor(rutaDeVisivilidad, pWiz.album, !(clasificador instanceof Sistema), MarcoDeTrabajoUML.portaColoreador);
		}
		lt = new LineaDeTexto("", null, (byte) 6, mt);
		lt.setVerificador(verificador);
		return lt;
	}

	/**
	 * Maps "-", "#" and "+" to private, protected and public; any other symbol, such as "~", stays
	 * "package". A null argument throws from equals.
	 */
	protected String obtenerTextoDeVisibilidad(String visibilidad) {
		String textoVisibilidad = "package";
		if(visibilidad.equals("-"))
			textoVisibilidad = "private";
		if(visibilidad.equals("#"))
			textoVisibilidad = "protected";
		if(visibilidad.equals("+"))
			textoVisibilidad = "public";
		return textoVisibilidad;
	}
	

	/**
	 * Builds and signs a parameter.
	 */
	protected Parametro crearParametro(String nombre, String tipo) {
		Parametro parametro = new Parametro();
		parametro.setNombre(nombre);
		parametro.setTipo(tipo);
		parametro.firmar();
		return parametro;
	}
	
	/**
	 * Creates a classifier node from the factory and registers it in both the pizarra and nodos.
	 * It keeps only the text after the last dot of the name, so "a.b.Foo" becomes "Foo", and links
	 * the object to its class. The cast to Objeto means the factory must produce objects.
	 */
	private Nodo crearClasificador(FabricaDeAArtefacto f, Clase clase, String nombre) {
		Nodo nodo = (Nodo)f.crear();
		pizarra.getNodos().add(nodo);
		nodos.add(nodo);
		if(nombre.contains("."))
			nombre = nombre.substring(nombre.lastIndexOf(".")+1);
		AClasificador clasificador = (AClasificador)nodo.getGrafo();
		clasificador.setNombreSimple(nombre);
		((Objeto)clasificador).setClase(clase);
		clasificador.setPaquete(pizarra.getRutaDelPaquete());
		clasificador.setCreado(true);
		// Static setter: once any classifier is created here, every later firma from
		// definirLineaDeTexto gets the image modifier.
		AClasificador.setCaracteristicaIconizable(true);
		return nodo;
	}
	
	/**
	 * The paca's node must hold a Clase, which becomes the class of the new sequence object.
	 */
	protected Nodo crearObjeto(Paca paca, String nombre) {
		Clase clase = (Clase)paca.nodo.getGrafo();
		return crearClasificador(new FabricaDeObjetoDeSecuencia(pizarra), clase, nombre);
	}
	
	/**
	 * Sets the source in the arc's rule adapter, the arc, the node's bindings and the line
	 * implementer, so that all four hold the same node.
	 */
	private void atarNodoFuente(Arco arco, Nodo nodoFuente){
		((AdaptadorAtable)arco.getRegla()).setNodoFuente(nodoFuente);
		arco.setNodoFuente(nodoFuente);
		nodoFuente.atar(arco);
		arco.getImplementadorDeRecta().setNodoFuente(nodoFuente);
	}
	
	/**
	 * Same binding as atarNodoFuente, for the target end; the target may be any INodo.
	 */
	private void atarNodoObjetivo(Arco arco, INodo nodoObjetivo){
		((AdaptadorAtable)arco.getRegla()).setNodoObjetivo(nodoObjetivo);
		arco.setNodoObjetivo(nodoObjetivo);
		nodoObjetivo.atar(arco);
		arco.getImplementadorDeRecta().setNodoObjetivo(nodoObjetivo);
	}	
	
	/**
	 * Synthetic mouse event aimed at the pizarra canvas, needed to add a sentence to a new
	 * lifeline focus; its coordinates keep their default of zero.
	 */
	private MouseEvent getEvento() {
		Event e = new Event();
    	e.widget = pizarra.canvas;
    	MouseEvent me = new MouseEvent(e);
    	return me;
	}
	
	/**
	 * Moves m's lifeline focus down by the current Y of mm's lifeline focus; both messages must
	 * have a source focus inside a FocoDeVida, or the cast fails.
	 */
	protected void desplazarEnY(Mensaje m, Mensaje mm) {
		int y = ((FocoDeVida)((FocoFuente)mm.getFocoFuente().getGrafo()).getAdicionadorContenedor()).getPosicionY();
		desplazarEnY(m, y);
	}

	/**
	 * Adds y to the Y of the lifeline focus holding m's source focus; a negative y moves it up.
	 */
	protected void desplazarEnY(Mensaje m, int y) {
		int offset = ((FocoDeVida)((FocoFuente)m.getFocoFuente().getGrafo()).getAdicionadorContenedor()).getPosicionY()+y;
		((FocoDeVida)((FocoFuente)m.getFocoFuente().getGrafo()).getAdicionadorContenedor()).setPosicionY(offset);
	}
	
	/**
	 * Fills in the source focus of a message. A two-entry array becomes start and end statements;
	 * any other length is read as a declaration {tipo, nombre, dimension, valor} and needs at
	 * least four entries. invocacion_parametros holds the invocation name and optionally its
	 * parameters, applied to the message's first operation.
	 */
	private void montarInvocacion(Mensaje mensaje, String[] enuns_decla, String[] invocacion_parametros){
		FocoFuente ff = (FocoFuente)(((IMensaje)mensaje)).getFocoFuente().getGrafo();
		ff.actualizarMarca();
		if(enuns_decla!=null){
			if(enuns_decla.length == 2){
				Enunciado enuI = fe.getInstruccion();
				enuI.valor = enuns_decla[0];
				Enunciado enuF = fe.getInstruccion();
				enuF.valor = enuns_decla[1];
				ff.setEnunciados(new IEnunciado[]{enuI, enuF});
			} else{
				Declaracion dec = fd.getInstruccion();
				dec.tipo = enuns_decla[0];
				dec.nombre = enuns_decla[1];
				dec.dimension = enuns_decla[2];
				dec.valor = enuns_decla[3];
				ff.setDeclaracion(dec);
			}
		}
		
		if(invocacion_parametros != null){
			Operacion operacion = mensaje.getOperacion(0);
			operacion.setNombreDeInvocacion(invocacion_parametros[0]);
			if(invocacion_parametros.length == 2)
				operacion.setParametrosDeInvocacion(invocacion_parametros[1]);
		}
	}
	
	/**
	 * Creates a message between two nodes and registers it in the pizarra and arcos. It binds both
	 * ends and attaches a copy of the operation with its firma visible, then sets up the
	 * invocation. Ends must be bound first, because the source focus is then placed on the source
	 * object.
	 */
	protected Mensaje crearMensaje(FabricaDeATrazo fms, Nodo nodoF, Nodo nodoO, Operacion operacion, 
						String[] enunciados_declaracion, String[] invocacion_parametros, 
						Mensaje mensajeContenedor, int indice, boolean objCreacion) {
		Mensaje mensaje = (Mensaje)fms.crear();
		mensaje.setCreado(true);
		pizarra.getArcos().add(mensaje);
		arcos.add(mensaje);
		atarNodoFuente(mensaje, nodoF);
		atarNodoObjetivo(mensaje, nodoO);

		// Later changes, such as the visible firma and the invocation name, go to the result of
		// getCopia rather than to the operation passed in.
		operacion = (Operacion)operacion.getCopia();
		operacion.getFirma().setVisible(true);
		mensaje.setOperacionSinoExisteOReacomodelaDePrimeraSiExisteODejeUnaSolaOperacionEnCasoDeSecuencia(operacion);
		montarInvocacion(mensaje,  enunciados_declaracion,  invocacion_parametros);
		// Without a container the source focus opens a new lifeline focus on the source object.
		// Otherwise it is inserted at indice in the container's target focus. A self message is
		// offset by (3, font height - 3), and other messages by (0, font height).
		if(mensajeContenedor == null)
			((IObjeto)nodoF.getGrafo()).adicionarSentenciaEnUnaNuevoFocoDeVida(((IMensaje)mensaje).getFocoFuente(), getEvento());
		else{
			FocoObjetivo fo = (FocoObjetivo) mensajeContenedor.getFocoObjetivo().getGrafo();
			Point pOffset = nodoF==nodoO? new Point(3, pizarra.alto_de_fuente-3): new Point(0, pizarra.alto_de_fuente);
			fo.adicionarSentencia(((IMensaje)mensaje).getFocoFuente(), indice, pOffset);
		}
		// For a creation message the target object is marked creatable, and its lifeline extension
		// point is set 25 pixels below the bottom of the source focus.
		if(objCreacion) {
			((Objeto)nodoO.getGrafo()).setCreable(objCreacion);
			FocoFuente ff = (FocoFuente)mensaje.getFocoFuente().getGrafo();
			((Objeto)nodoO.getGrafo()).getPuntoDeAlargueDeLaLineaDeVida().y = ff.getPosicionY() + ff.getAlto() + 25;
		}
		mensaje.getImplementadorDeRecta().setOffsetPuntoInicial(new Punto(0,0));
		return mensaje;
	}
	
	/**
	 * Builds a constructor named after the classifier with no return type. It is signed a second
	 * time after being marked constructor, using the new form when comoNew is set.
	 */
	protected Operacion crearCostructor(AClasificador clase, String visibilidad, String parametros[][], StringBuffer codigo, boolean comoNew) {
		Operacion operacion = crearOperacion(clase, visibilidad, clase.getNombre(), parametros, "", false, false, codigo, "");
		operacion.setConstructor(true);
		if(comoNew)
			operacion.firmarConNew();
		else
			operacion.firmar();
		return operacion;
	}
	
	/**
	 * Self message placed in a new lifeline focus; the index -1 is ignored because there is no
	 * container.
	 */
	protected Mensaje crearMensajeCiclico(
						Nodo nodo,
						Operacion operacion, 
						String[] enuniados_declaracion, 
						String[] invocacion_parametros){
		return crearMensaje(new FabricaDeMensajeDeSecuenciaCiclica(pizarra), nodo, nodo, operacion, enuniados_declaracion, invocacion_parametros, null, -1, false);
	}
	
	/**
	 * Self message in a new lifeline focus, optionally marking the object as created by it.
	 */
	protected Mensaje crearMensajeCiclico(
			Nodo nodo,
			Operacion operacion, 
			String[] enuniados_declaracion, 
			String[] invocacion_parametros, 
			boolean objCreacion){
		return crearMensaje(new FabricaDeMensajeDeSecuenciaCiclica(pizarra), nodo, nodo, operacion, enuniados_declaracion, invocacion_parametros, null, -1, objCreacion);
	}

	/**
	 * Self message nested at indice inside the target focus of mensajeContenedor.
	 */
	protected Mensaje crearMensajeCiclico(
			Nodo nodo,
			Operacion operacion, 
			String[] enuniados_declaracion, 
			String[] invocacion_parametros, 
			Mensaje mensajeContenedor, 
			int indice){
		return crearMensaje(new FabricaDeMensajeDeSecuenciaCiclica(pizarra), nodo, nodo, operacion, enuniados_declaracion, invocacion_parametros, mensajeContenedor, indice, false);
	}

	protected Mensaje crearMensajeCiclico(
			Nodo nodo,
			Operacion operacion, 
			String[] enuniados_declaracion, 
			String[] invocacion_parametros, 
			Mensaje mensajeContenedor, 
			int indice, 
			boolean objCreacion){
		return crearMensaje(new FabricaDeMensajeDeSecuenciaCiclica(pizarra), nodo, nodo, operacion, enuniados_declaracion, invocacion_parametros, mensajeContenedor, indice, objCreacion);
	}

	/**
	 * Message between two objects; a null container starts a new lifeline focus on nodoF.
	 */
	protected Mensaje crearMensajeLineal(
						Nodo nodoF, Nodo nodoO, 
						Operacion operacion, 
						String[] enuniados_declaracion, 
						String[] invocacion_parametros, 
						Mensaje mensajeContenedor, 
						int indice){
		return crearMensaje(new FabricaDeMensajeDeSecuencia(pizarra), nodoF, nodoO, operacion, enuniados_declaracion, invocacion_parametros, mensajeContenedor, indice, false);
	}

	protected Mensaje crearMensajeLineal(
			Nodo nodoF, Nodo nodoO, 
			Operacion operacion, 
			String[] enuniados_declaracion, 
			String[] invocacion_parametros, 
			Mensaje mensajeContenedor, 
			int indice, 
			boolean objCreacion){
		return crearMensaje(new FabricaDeMensajeDeSecuencia(pizarra), nodoF, nodoO, operacion, enuniados_declaracion, invocacion_parametros, mensajeContenedor, indice, objCreacion);
	}
	
	/**
	 * Fills the node's declaration from data in the order tipo, nombre, dimension, valor and signs
	 * it; fewer than four values throws.
	 */
	private Declaracion fabricarDeclaracion(Nodo nodeDec, String ... data) {
		IInstruccionable inst = (IInstruccionable)nodeDec.getGrafo();
		Declaracion dec = (Declaracion)inst.getInstruccion(); 
		dec.tipo = data[0];
		dec.nombre = data[1];
		dec.dimension = data[2];
		dec.valor = data[3];
		dec.firmar();
		return dec;
	}
	
	/**
	 * Returns a new declaration node that has not yet been placed.
	 */
	protected Nodo crearDeclaracion(String ... data) {
		Nodo nodo = (Nodo)fd.crear();
		fabricarDeclaracion(nodo, data);
		return nodo;
	}
		
	/**
	 * Only the first value is used as the statement text; calling with no arguments throws.
	 */
	protected Nodo crearEnunciado(String ... valor) {
		Nodo nodo = (Nodo)fe.crear();
		IInstruccionable inst = (IInstruccionable)nodo.getGrafo();
		Enunciado enu = (Enunciado)inst.getInstruccion();
		enu.valor = valor[0];
		enu.firmar();
		return nodo;
	}

	/**
	 * Inserts a statement node at indice in a structure, with no offset.
	 */
	protected void adicionarSentencia(AEstructura estrctura, Nodo nodo, int indice) {
		estrctura.adicionarSentencia(nodo, indice,  new Point(0,0));
	}
	
	/**
	 * Inserts a statement node into the target focus of a message, the body of the called
	 * operation.
	 */
	protected void adicionarSentencia(Mensaje mensaje, Nodo nodo, int indice) {
		FocoObjetivo fo = (FocoObjetivo) mensaje.getFocoObjetivo().getGrafo();
		fo.adicionarSentencia(nodo, indice, new Point(0, 0));
	}
	
	protected void adicionarDeclaracion(Mensaje mensaje, int indice, String ... data) {
		Nodo nodo = (Nodo)fd.crear();
		fabricarDeclaracion(nodo, data);
		adicionarSentencia(mensaje, nodo, indice);
	}
	
	protected void adicionarEnunciado(Mensaje mensaje, int indice, String ... valor) {
		adicionarSentencia(mensaje, crearEnunciado(valor), indice);
	}
	
	/**
	 * Builds an if node with data[0] as its proposition, replaces its firma with an empty text
	 * line, marks it created and refreshes its code.
	 */
	protected Nodo crearIf(String ... data) {
		Nodo nodo = (Nodo)fif.crear();
		IIndagable indagable = (IIndagable)nodo.getGrafo();
		If _if = (If) indagable.getIndagacion();
		_if.proposicion = data[0]; 
		_if.firmar();
		((Indagacion)indagable).firma = new LineaDeTexto(null);
		((ASentencia)indagable).setCreado(true);
		((ASentencia)indagable).actualizarCodigo();
		return nodo;
	}
	
	/**
	 * Returns the if so that callers can add statements inside it.
	 */
	protected Indagacion adicionarIf(Mensaje mensaje, int indice, String ... data) {
		Nodo  nodo = crearIf(data);
		adicionarSentencia(mensaje, nodo, indice);
		return (Indagacion)nodo.getGrafo();
	}
		
	/**
	 * The fixed order matters: messages need the objects to exist, and distribuirEnX measures
	 * statements that only exist once messages are built. The pizarra buffer is refreshed between
	 * steps so those sizes are current. Returns null.
	 */
	public Object[] construirSecuencia() {
		construirObjetos();
		pizarra.actualizarEnBuffer();
		construirMensaje();
		pizarra.actualizarEnBuffer();
		distribuirEnX();
		pizarra.actualizarEnBuffer();
		pizarra.carguePatronesYLibretos(nodos, arcos);	
		return null;
	}
	
	protected abstract void construirObjetos();
	protected abstract void construirMensaje();
	
}
