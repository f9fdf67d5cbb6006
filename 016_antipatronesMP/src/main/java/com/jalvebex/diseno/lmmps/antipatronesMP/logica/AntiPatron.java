/*
 * Base for wizard-built diagram templates: it creates nodes and arcs on a drawing board and
 * records each one it creates in its own lists. The contract runs in two steps. First,
 * desplegarAntiPatron and the diligenciarRolyCombo helpers build an SWT form in which each combo
 * offers a new name or an element already on any open board. Then construirAntiPatron calls the
 * subclass's construirElemento, which uses the crear helpers to reuse or create elements from
 * those combos and place them relative to the board's zoomed origin. Finally it wires interactions
 * and hands the recorded nodes and arcs to the board.
 */
package com.jalvebex.diseno.lmmps.antipatronesMP.logica;

import com.aia.MarcoIngenierilArtistico;
import com.garronor.Color;
import com.jalvebex.Punto;
import com.jalvebex.diseno.lmmps.antipatronesMP.WizardDeAntiPatrones;
import com.jalvebex.diseno.lmmps.antipatronesMP.api.IConstructor;
import com.jalvebex.diseno.lmmps.antipatronesMP.api.IDesplegador;
import com.conectores.ILibretista;
import com.conectores.ILibreto;
import com.fGrafico.logica.componentes.MultiIcono;
import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.fGrafico.logica.patrones.puente.ARecta;
import com.fGrafico.logica.patrones.puente.RectaSegmentada;
import com.fGrafico.logica.patrones.puente.RectaSimpleCiclica;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.Division;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.FirmaDeDivision;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.AElemento;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.complementarios.informacionales.objeto.Texto;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.complementarios.informacionales.objeto.fabricas.FabricaDeDocumento;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.complementarios.informacionales.objeto.fabricas.FabricaDeNota;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.complementarios.informacionales.objeto.fabricas.FabricaDeTexto;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.cognitivos.objeto.Blando;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.cognitivos.objeto.fabricas.FabricaDeConocimientoBlando;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.cognitivos.objeto.fabricas.FabricaDeConocimientoDuro;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.artefacto.Insumo;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.artefacto.Resultado;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.artefacto.fabricas.FabricaDeInsumo;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.artefacto.fabricas.FabricaDeInterface;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.artefacto.fabricas.FabricaDeResultado;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.participante.Rol;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.participante.fabricas.FabricaDeRol;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.Metodologia;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.Proceso;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.fabricas.FabricaDeMetodologia;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.fabricas.FabricaDeProceso;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.Actividad;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.Fase;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.fabricas.FabricaDeActividad;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.fabricas.FabricaDeActividadFinal;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.fabricas.FabricaDeActividadInicial;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.fabricas.FabricaDeFase;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.pauta.fabricas.FabricaDeIndicacion;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.FabricaDeInteraccion;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.MInteraccion;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.dinamicas.FabricaDeTransaccion;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.dinamicas.MTransaccion;

import fGrafico.IAnidador;
import fGrafico.INodo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Subclasses supply construirElemento and may override construirInteracciones; the field pizarra
 * is the board of the work frame given at construction, and it is also the source of the package
 * path for every element this class creates.
 */
public abstract class AntiPatron implements IConstructor, IDesplegador {

	protected Pizarra pizarra;
	/**
	 * Bit flags, combined with | and tested with & in getXinicial and getYinicial; only IZQUIERDA
	 * and ARRIBA are tested there, so any value lacking a bit falls to the right or bottom edge.
	 */
	public static final int DEREHCA = 1;
	public static final int IZQUIERDA = 2;
	public static final int ARRIBA = 4;
	public static final int ABAJO = 8;
	public static final int UBICACION = IZQUIERDA;
	/**
	 * Every node and arc created through this class is appended here as well as to the target
	 * board, so construirAntiPatron can pass exactly this wizard's additions to
	 * carguePatronesYLibretos.
	 */
	List<Nodo> nodos;
	List<Arco> arcos;
	/**
	 * Combo for choosing or naming the process; construirProceso reads it, so a subclass must
	 * create it before that call when nodoDeProceso is still null.
	 */
	protected CCombo CProceso;
	protected Nodo nodoDeProceso;
	protected Proceso proceso;

	public AntiPatron() {
		this(WizardDeAntiPatrones.mt);
	}

	/**
	 * Takes the board from the frame's graphic frame and starts both tracking lists empty.
	 */
	protected AntiPatron(MarcoDeTrabajo mt) {
		pizarra = mt.getMarcoGrafico().getPizarra();
		nodos = new ArrayList<Nodo>();
		arcos = new ArrayList<Arco>();
	}
	
	/**
	 * Uses the defaults dibujoVisible true and trazoContinuo false.
	 */
	protected Nodo crearDivision(String nombre, int posicion, int ubicacionXoY){
		return crearDivision(nombre, posicion, ubicacionXoY, true, false);
	}

	/**
	 * Builds a named divider line wrapped in its own Nodo with a fixed icon; when posicion is 1
	 * the ubicacionXoY coordinate is the X position, and for any other value it is the Y position.
	 * The node is returned but not added to any board or tracking list.
	 */
	protected Nodo crearDivision(String nombre, int posicion, int ubicacionXoY,boolean dibujoVisible, boolean trazoContinuo) {
		FirmaDeDivision firmaDeDivision = new FirmaDeDivision();
		firmaDeDivision.setNombre(nombre);
		firmaDeDivision.firmar();
		Division division = new Division((LineaDeTexto)firmaDeDivision.getFirma());
		division.setPosicion(posicion);
		division.setCortoneado(dibujoVisible);
		division.setTrazoContinuo(trazoContinuo);
		if(posicion == 1)
			division.setPosicionX(ubicacionXoY);
		else
			division.setPosicionY(ubicacionXoY);
		Nodo nodoDeDivision = new Nodo();
		nodoDeDivision.setNombre("division");
		nodoDeDivision.setIconos(new MultiIcono(new String[]{"AIA_LMMPS_AntipatronesMP/elemento/complementario/operacional/division.png","AIA_LMMPS_AntipatronesMP/elemento/complementario/operacional/division.png"},WizardDeAntiPatrones.album));
		nodoDeDivision.adicionarComponentesAGrafo(division);
		return nodoDeDivision;
	}
	
	
	/**
	 * Depth-first walk of a board: each node whose graph is exactly of class tipo (subclasses do
	 * not match, since getClass is compared) adds its routed name to the combo, and each graph
	 * that nests a container is searched too, so elements inside processes or phases are offered
	 * as well.
	 */
	private void cargarLosTiposDisponiblesRecursivamente(Pizarra pizarra, CCombo combo, Class tipo){
		// This local list shadows the field nodos; it is the scanned board's own list.
		List<Nodo>nodos = pizarra.getNodos();
		for(int j=0; j<nodos.size();j++){
			AGrafo grafo = nodos.get(j).getGrafo();
			if(grafo.getClass()==tipo)
				combo.add(((AElemento)grafo).getNombreEnrutado());
			if(grafo instanceof IAnidador)
				cargarLosTiposDisponiblesRecursivamente((Pizarra)((IAnidador)grafo).getContenedor().getPizarra(), combo, tipo);
		}
	}
	
	/**
	 * Fills the combo from every open work frame, not only the current one, so a name can appear
	 * more than once when several frames hold matching elements.
	 */
	private void cargarTiposDisponibles(CCombo combo, Class tipo){
		for(MarcoDeTrabajo mt: MarcoDeTrabajo.getListaMarcoDeTrabajos()){
			Pizarra pizarra =  mt.getMarcoGrafico().getPizarra();
			cargarLosTiposDisponiblesRecursivamente(pizarra, combo, tipo);
		}
	}
	
	/**
	 * Keeps the combo's data in step with what it shows: after a selection, the plain data holds
	 * the chosen existing Nodo and the key "pizarra" holds the board it lives on; both are null
	 * when the combo stands for a new element. crearElemento relies on this data to decide between
	 * reuse and creation.
	 */
	private void crearElEscuchaDelTipoConElQueSeCrearaUnElemento(final CCombo combo, final Class tipo){
		combo.addSelectionListener(new SelectionAdapter() {
			// Returns true on the first node whose routed name equals the combo text and whose
			// class is exactly tipo; for every other element it descends into that element's
			// container board, and a hit there also stops the search.
			private boolean cargarRecursivamenteElElementoEscogido(Pizarra pizarra, SelectionEvent e){
				List<Nodo>nodos = pizarra.getNodos();
				for(int j=0; j< nodos.size(); j++){
					AGrafo grafo = nodos.get(j).getGrafo();
					if(grafo instanceof AElemento){
						if(((AElemento)grafo).getNombreEnrutado().equals(combo.getText()) && grafo.getClass() == tipo){
							combo.setData(nodos.get(j));
							combo.setData("pizarra",pizarra);
							return true;
						}else
							if(cargarRecursivamenteElElementoEscogido(((AElemento)grafo).getContenedor().getPizarra(), e))return true;
					}
				}
				return false;
			}
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Clears any earlier choice first, so a failed search leaves the combo meaning a
				// new element.
				combo.setData(null);
				combo.setData("pizarra",null);
				// Index 0 is the name entry that diligenciarRolyComboConTiposDeElemento adds
				// before the existing elements, so only later entries trigger a search; the loop
				// breaks after the first frame that yields a match.
				if(((CCombo)e.widget).getSelectionIndex()>0){
					for(MarcoDeTrabajo mt: MarcoDeTrabajo.getListaMarcoDeTrabajos()){
						Pizarra pizarra =  mt.getMarcoGrafico().getPizarra();
						if(cargarRecursivamenteElElementoEscogido(pizarra,e))break;
					}
				}
			}
		});
		combo.addModifyListener(new ModifyListener() {
			
			@Override
			public void modifyText(ModifyEvent e) {
				// Any change to the text drops the stored node, so editing the name turns the
				// combo back into a request for a new element.
				combo.setData(null);
				combo.setData("pizarra",null);
			}
		});
	}
	
	/**
	 * Items are loaded before the listeners are attached.
	 */
	private void cargarElComboConLasTiposDisponibles(CCombo combo, Class tipo){
		cargarTiposDisponibles(combo,tipo);
		crearElEscuchaDelTipoConElQueSeCrearaUnElemento(combo,tipo);
	}


	/**
	 * Adds a label and a combo as one row of the form's two-column grid; the first item and the
	 * initial text are the suggested new name, followed by the routed names of existing elements
	 * of exactly class tipo.
	 */
	protected CCombo diligenciarRolyComboConTiposDeElemento(Class tipo, Group plantilla, String etiqueta, final String nombre){
		Label LClase = new Label(plantilla, SWT.NONE);
		LClase.setText(etiqueta);
		final CCombo combo = new CCombo(plantilla, SWT.FLAT);
		combo.add(nombre);
		cargarElComboConLasTiposDisponibles(combo,tipo);
		combo.setText(nombre);
		GridData data = new GridData(SWT.FILL,SWT.CENTER, true, false);
		combo.setLayoutData(data);
		return combo;
	}
	
	protected CCombo diligenciarRolyComboConConocimientoBlando(Group plantilla, String etiqueta, final String nombre){
		return diligenciarRolyComboConTiposDeElemento(Blando.class,plantilla, etiqueta, nombre);
	}

	protected CCombo diligenciarRolyComboConActividades(Group plantilla, String etiqueta, final String nombre){
		return diligenciarRolyComboConTiposDeElemento(Actividad.class,plantilla, etiqueta, nombre);
	}

	protected CCombo diligenciarRolyComboConFases(Group plantilla, String etiqueta, final String nombre){
		return diligenciarRolyComboConTiposDeElemento(Fase.class,plantilla, etiqueta, nombre);
	}

	protected CCombo diligenciarRolyComboConInsumos(Group plantilla, String etiqueta, final String nombre){
		return diligenciarRolyComboConTiposDeElemento(Insumo.class,plantilla, etiqueta, nombre);
	}

	protected CCombo diligenciarRolyComboConResultados(Group plantilla, String etiqueta, final String nombre){
		return diligenciarRolyComboConTiposDeElemento(Resultado.class,plantilla, etiqueta, nombre);
	}
	
	protected CCombo diligenciarRolyComboConProcesos(Group plantilla, String etiqueta, final String nombre){
		return diligenciarRolyComboConTiposDeElemento(Proceso.class,plantilla, etiqueta, nombre);
	}

	protected CCombo diligenciarRolyComboConMetodologias(Group plantilla, String etiqueta, final String nombre){
		return diligenciarRolyComboConTiposDeElemento(Metodologia.class,plantilla, etiqueta, nombre);
	}

	protected CCombo diligenciarRolyComboConTextos(Group plantilla, String etiqueta, final String nombre){
		return diligenciarRolyComboConTiposDeElemento(Texto.class,plantilla, etiqueta, nombre);
	}

	protected CCombo diligenciarRolyComboConRol(Group plantilla, String etiqueta, final String nombre){
		return diligenciarRolyComboConTiposDeElemento(Rol.class,plantilla, etiqueta, nombre);
	}
	
	/**
	 * This overload creates the process on the field board; the next takes the board explicitly.
	 * Both place it relative to the zoomed origin of the board given.
	 */
	protected Nodo crearProcesoUbicandolo(CCombo combo,int px, int py){
		return crearElementoUbicandolo(pizarra, new FabricaDeProceso(pizarra), combo, px, py);
	}
	
	protected Nodo crearProcesoUbicandolo(Pizarra pizarra,CCombo combo,int px, int py){
		return crearElementoUbicandolo(pizarra, new FabricaDeProceso(pizarra), combo, px, py);
	}

	protected Nodo crearMetodologiaUbicandola(CCombo combo, int px, int py){
		return crearElementoUbicandolo(pizarra, new FabricaDeMetodologia(pizarra), combo, px, py);
	}

	protected Nodo crearMetodologiaUbicandola(Pizarra pizarra, CCombo combo, int px, int py){
		return crearElementoUbicandolo(pizarra, new FabricaDeMetodologia(pizarra), combo, px, py);
	}

	protected Nodo crearActividadUbicandola(Pizarra pizarra,CCombo combo, int px, int py){
		return crearElementoUbicandolo(pizarra, new FabricaDeActividad(pizarra), combo, px, py);
	}

	protected Nodo crearActividadDeInicioUbicandola(Pizarra pizarra,CCombo combo, int px, int py){
		return crearElementoUbicandolo(pizarra, new FabricaDeActividadInicial(pizarra), combo, px, py);
	}

	protected Nodo crearActividadDeInicio(Pizarra pizarra,CCombo combo){
		return crearElemento(pizarra, new FabricaDeActividadInicial(pizarra), combo);
	}

	protected Nodo crearActividadDeFinUbicandola(Pizarra pizarra,CCombo combo, int px, int py){
		return crearElementoUbicandolo(pizarra, new FabricaDeActividadFinal(pizarra), combo, px, py);
	}

	protected Nodo crearActividadDeFin(Pizarra pizarra,CCombo combo){
		return crearElemento(pizarra, new FabricaDeActividadFinal(pizarra), combo);
	}

	protected Nodo crearActividad(Pizarra pizarra,CCombo combo){
		return crearElemento(pizarra, new FabricaDeActividad(pizarra), combo);
	}

	protected Nodo crearFase(Pizarra pizarra,CCombo combo){
		return crearElemento(pizarra, new FabricaDeFase(pizarra), combo);
	}

	protected Nodo crearFaseUbicandola(Pizarra pizarra,CCombo combo, int px, int py){
		return crearElementoUbicandolo(pizarra, new FabricaDeFase(pizarra), combo, px, py);
	}

	/**
	 * The int tipo is passed straight to FabricaDeInterface; its meaning lives in that factory.
	 */
	protected Nodo crearInterfaceUbicandola(Pizarra pizarra, CCombo combo, int px, int py, int tipo){
		return crearElementoUbicandolo(pizarra, new FabricaDeInterface(pizarra,tipo), combo, px, py);
	}

	protected Nodo crearInterfaceUbicandola(Pizarra pizarra, CCombo combo, int tipo){
		return crearElemento(pizarra, new FabricaDeInterface(pizarra,tipo), combo);
	}

	protected Nodo crearRol(Pizarra pizarra,CCombo combo){
		return crearElemento(pizarra, new FabricaDeRol(pizarra), combo);
	}

	protected Nodo crearRolUbicandolo(Pizarra pizarra,CCombo combo, int px, int py){
		return crearElementoUbicandolo(pizarra, new FabricaDeRol(pizarra), combo, px, py);
	}

	protected Nodo crearConocimientoBlando(Pizarra pizarra,CCombo combo){
		return crearElemento(pizarra, new FabricaDeConocimientoBlando(pizarra), combo);
	}

	protected Nodo crearConocimientoBlandoUbicandolo(Pizarra pizarra,CCombo combo, int px, int py){
		return crearElementoUbicandolo(pizarra, new FabricaDeConocimientoBlando(pizarra), combo, px, py);
	}
	
	protected Nodo crearConocimientoDuro(Pizarra pizarra, CCombo combo) {
		return crearElemento(pizarra, new FabricaDeConocimientoDuro(pizarra), combo);
	}

	protected Nodo crearConocimientoDuroUbicandolo(Pizarra pizarra,CCombo combo, int px, int py){
		return crearElementoUbicandolo(pizarra, new FabricaDeConocimientoDuro(pizarra), combo, px, py);
	}

	protected Nodo crearDocumentacion(Pizarra pizarra,CCombo combo){
		return crearElemento(pizarra, new FabricaDeDocumento(pizarra), combo);
	}

	protected Nodo crearNota(Pizarra pizarra,CCombo combo){
		return crearElemento(pizarra, new FabricaDeNota(pizarra), combo);
	}

	protected Nodo crearInsumoUbicandolo(Pizarra pizarra,CCombo combo, int x, int y){
		return crearElementoUbicandolo(pizarra, new FabricaDeInsumo(pizarra), combo, x, y);
	}

	protected Nodo crearInsumo(Pizarra pizarra,CCombo combo){
		return crearElemento(pizarra, new FabricaDeInsumo(pizarra), combo);
	}

	protected Nodo crearResultadoUbicandolo(Pizarra pizarra,CCombo combo, int x, int y){
		return crearElementoUbicandolo(pizarra, new FabricaDeResultado(pizarra), combo, x, y);
	}

	protected Nodo crearResultado(Pizarra pizarra,CCombo combo){
		return crearElemento(pizarra, new FabricaDeResultado(pizarra), combo);
	}

	protected Nodo crearTextoUbicandolo(Pizarra pizarra, CCombo combo, int x, int y) {
		return crearElementoUbicandolo(pizarra, new FabricaDeTexto(pizarra), combo, x, y);
	}

	/**
	 * Shared flag between crearElementoUbicandolo and crearElemento: the former sets it true, and
	 * the latter clears it when it reuses an existing process or methodology, so those are not
	 * moved.
	 */
	boolean ubicandoElemento = true;
	/**
	 * Always creates a new element named from cad. The part after the last dot is kept, so
	 * "a.b.Tarea" becomes "Tarea". The element joins both the given board and this class's list,
	 * and it takes its package from the field board, not the parameter.
	 */
	protected Nodo crearElemento(Pizarra pizarra,FabricaDeAArtefacto f,String cad){
		Nodo nodo = (Nodo)f.crear();
		pizarra.getNodos().add(nodo);
		nodos.add(nodo);
		String nombre = cad;
		if(nombre.contains("."))
			nombre = nombre.substring(nombre.lastIndexOf(".")+1);
		AElemento elemento = (AElemento)nodo.getGrafo();
		elemento.setNombreSimple(nombre);
		elemento.setPaquete(this.pizarra.getRutaDelPaquete());
		// firmar runs after the simple name and package are set.
		elemento.firmar();
		elemento.setAbstracto(false);
		elemento.setCreado(true);
		// This is a static setter on AElemento, so it affects the class as a whole rather than
		// this one element.
		AElemento.setCaracteristicaIconizable(true);
		return nodo;
	}
	
	/**
	 * If the combo holds an existing Nodo from a selection, that node is returned unchanged and
	 * nothing is added to any board or list; the node from the factory is then left unused.
	 * Otherwise the combo text is treated like cad in the other overload.
	 */
	protected Nodo crearElemento(Pizarra pizarra,FabricaDeAArtefacto f,CCombo combo){
		Nodo nodo = (Nodo)f.crear();
		if(combo.getData()!=null){
			Nodo nodoExistente = (Nodo)combo.getData();
			AGrafo grafoExistente = ((Nodo)combo.getData()).getGrafo();
			// Existing processes and methodologies keep their position; any other reused element
			// will still be moved by crearElementoUbicandolo.
			ubicandoElemento = !(grafoExistente instanceof Proceso) && !(grafoExistente instanceof Metodologia);
			return nodoExistente;
		}
		pizarra.getNodos().add(nodo);
		nodos.add(nodo);
		String nombre = combo.getText();
		if(nombre.contains("."))
			nombre = nombre.substring(nombre.lastIndexOf(".")+1);
		AElemento elemento = (AElemento)nodo.getGrafo();
		elemento.setNombreSimple(nombre);
		if(combo.getData()==null)
			elemento.setPaquete(this.pizarra.getRutaDelPaquete());
		elemento.firmar();
		elemento.setAbstracto(false);
		elemento.setCreado(true);
		AElemento.setCaracteristicaIconizable(true);
		return nodo;
	}

	/**
	 * Positions are relative to the visible area: with a zoomed origin of (100,40) and px 50, py
	 * 20, the graph lands at (150,60). The origin is read before creation, and the flag is reset
	 * before crearElemento so that an earlier reuse does not suppress placement.
	 */
	private Nodo crearElementoUbicandolo(Pizarra pizarra,FabricaDeAArtefacto f, CCombo combo, int px,	int py) {
		Point po = pizarra.getOrigenTeniendoEnCuentaElZoom();
		ubicandoElemento = true;
		Nodo nodo = crearElemento(pizarra, f, combo);
		if(ubicandoElemento)
			ubicarElGrafoDado(nodo.getGrafo(), po.x+px, po.y+py );
		return nodo;
	}

	/**
	 * Delegates with ubicacion 6.
	 */
	protected Nodo crearTextoLibre(Pizarra pizarra,String texto, int x, int y) {
		return crearTextoLibre(pizarra, texto, x, y, (byte) 6);
	}
	
	/**
	 * Places the new node at absolute x,y with no origin offset, then adds it to the board and to
	 * the tracking list; the nombre and rutaDeImagen given here have already been passed to the
	 * factory by the callers.
	 */
	private void  crearIndicacionOContraindicacion(FabricaDeAArtefacto f ,Pizarra pizarra,String nombre, String rutaDeImagen, int x, int y){
		Nodo nodo = (Nodo)f.crear();
		ubicarElGrafoDado(nodo.getGrafo(), x, y);
		pizarra.getNodos().add(nodo);
		nodos.add(nodo);
	}
	
	protected void  crearIndicacion(Pizarra pizarra,String nombre, String rutaDeImagen, int x, int y){
		FabricaDeIndicacion f = new FabricaDeIndicacion(pizarra, nombre, rutaDeImagen);
		crearIndicacionOContraindicacion(f,pizarra,nombre,rutaDeImagen,x,y);
	}

	protected void  crearContraindicacion(Pizarra pizarra,String nombre, String rutaDeImagen, int x, int y){
		FabricaDeIndicacion f = new FabricaDeIndicacion(pizarra, nombre, rutaDeImagen);
		crearIndicacionOContraindicacion(f,pizarra,nombre,rutaDeImagen,x,y);
	}

	/**
	 * Free text is placed at absolute board coordinates, unlike the Ubicando helpers, which add
	 * the zoomed origin.
	 */
	protected Nodo crearTextoLibre(Pizarra pizarra,String texto, int x, int y, byte ubicacion) {
		FabricaDeTexto f = new FabricaDeTexto(pizarra);
		Nodo nodo = (Nodo)f.crear();
		((Texto)nodo.getGrafo()).setNombre(texto);
		ubicarElGrafoDado(nodo.getGrafo(), x, y);
		pizarra.getNodos().add(nodo);
		nodos.add(nodo);
		return nodo;
	}
	
	protected void ponerColorDeRellenoAlElemento(Nodo nodo, Color color){
		AElemento elemento = (AElemento)nodo.getGrafo();
		elemento.setColorDeRelleno(color);
	}

	protected void ubicarElGrafoDado(AGrafo grafo, int px, int py){
		grafo.setPosicionX(px);
		grafo.setPosicionY(py);		
	}

	/**
	 * Returns an X just inside the node: with IZQUIERDA set, the left edge plus 1, otherwise the
	 * right edge minus 1. For a graph at x 10 with width 80, that gives 11 or 89.
	 */
	private int getXinicial(INodo nodo, int ubicacion) {
		
		if((ubicacion & IZQUIERDA)==IZQUIERDA)
			return ((AGrafo)nodo.getGrafo()).getPosicionX()+1;
		else
			return ((AGrafo)nodo.getGrafo()).getPosicionX()+((AGrafo)nodo.getGrafo()).getAncho()-1;
	}

	/**
	 * Same rule vertically: with ARRIBA set, top plus 1, otherwise bottom minus 1. For y 30 and
	 * height 50, that gives 31 or 79.
	 */
	private int getYinicial(INodo nodo, int ubicacion) {
		if((ubicacion & ARRIBA)==ARRIBA)
			return ((AGrafo)nodo.getGrafo()).getPosicionY()+1;
		else
			return ((AGrafo)nodo.getGrafo()).getPosicionY()+((AGrafo)nodo.getGrafo()).getAlto()-1;
	}
	
	/**
	 * Binds the source end in four places (the rule adapter, the arc, the node's list of arcs and
	 * the line implementer), which must agree for the line to follow the node.
	 */
	private void atarNodoFuente(Arco arco, Nodo nodoFuente){
		((AdaptadorAtable)arco.getRegla()).setNodoFuente( nodoFuente);
		arco.setNodoFuente( nodoFuente);
		nodoFuente.atar( arco );
		arco.getImplementadorDeRecta().setNodoFuente(nodoFuente);	
	}

	/**
	 * Also pins the line's start point just inside the edge chosen by ubicacion, and does so
	 * before the node and implementer are bound.
	 */
	private void atarNodoFuente(Arco arco, Nodo nodoFuente, int ubicacion){
		((AdaptadorAtable)arco.getRegla()).setNodoFuente( nodoFuente);
		arco.getImplementadorDeRecta().getPuntoInicial().x = getXinicial(nodoFuente,ubicacion);
		arco.getImplementadorDeRecta().getPuntoInicial().y = getYinicial(nodoFuente,ubicacion);		
		arco.setNodoFuente( nodoFuente);
		nodoFuente.atar( arco );
		arco.getImplementadorDeRecta().setNodoFuente(nodoFuente);	
	}

	/**
	 * Takes INodo because unirTransaccion binds to a node obtained from another line, not a Nodo.
	 */
	private void atarNodoObjetivo(Arco arco, INodo nodoObjetivo){
		((AdaptadorAtable)arco.getRegla()).setNodoObjetivo(nodoObjetivo );
		arco.setNodoObjetivo(nodoObjetivo );
		nodoObjetivo.atar( arco );
		arco.getImplementadorDeRecta().setNodoObjetivo(nodoObjetivo);			
	}

	private void atarNodoObjetivo(Arco arco, INodo nodoObjetivo, int ubicacion){
		((AdaptadorAtable)arco.getRegla()).setNodoObjetivo(nodoObjetivo );
		arco.getImplementadorDeRecta().getPuntoFinal().x = getXinicial(nodoObjetivo, ubicacion);
		arco.getImplementadorDeRecta().getPuntoFinal().y = getYinicial(nodoObjetivo, ubicacion);
		arco.setNodoObjetivo(nodoObjetivo );
		nodoObjetivo.atar( arco );
		arco.getImplementadorDeRecta().setNodoObjetivo(nodoObjetivo);			
	}
	
	protected Arco crearInteraccion(Pizarra pizarra,FabricaDeInteraccion f, Nodo nodoFuente, Nodo nodoObjetivo){
		return crearInteraccion(pizarra, f, nodoFuente, nodoObjetivo, null);
	}

	/**
	 * A loop on one node replaces the default line with a freely movable cyclic line before any
	 * end is bound, so binding reaches the new implementer. Segment points of a segmented line are
	 * computed only after both ends are bound, because they depend on both. The arc is recorded on
	 * the board and in arcos.
	 */
	protected Arco crearInteraccion(Pizarra pizarra,FabricaDeInteraccion f, Nodo nodoFuente, Nodo nodoObjetivo, String nombre){
		MInteraccion transaccion = (MInteraccion)f.crear();
		// With a null name, the stereotype text from the factory is kept.
		if(nombre!=null)
			transaccion.getEstereotipo().getLineaDeTexto().setTexto(nombre);
		if(nodoFuente == nodoObjetivo){
			ARecta implementadorDeRecta = new RectaSimpleCiclica( transaccion );
			implementadorDeRecta.setMovimientoLibre(true);
			transaccion.setImplemetadorDeRecta(implementadorDeRecta);
		}
		atarNodoFuente(transaccion,nodoFuente);
		atarNodoObjetivo(transaccion,nodoObjetivo);
		if(transaccion.getImplementadorDeRecta() instanceof RectaSegmentada)
			((RectaSegmentada)transaccion.getImplementadorDeRecta()).hallaPuntosDeLosSegmentos();
		pizarra.getArcos().add(transaccion);	
		arcos.add(transaccion);
		return transaccion;
	}


	
	protected Arco crearInteraccion(Pizarra pizarra,FabricaDeInteraccion f, Nodo nodoFuente, 
			Nodo nodoObjetivo, Punto offsetInicial, Punto offsetFinal, 
			int ubicacionInicial, int ubicacionFinal){
		return crearInteraccion(pizarra, f, nodoFuente, nodoObjetivo, 
								offsetInicial, offsetFinal, 
								ubicacionInicial,ubicacionFinal, 
								null);
	}
	
	/**
	 * Like the simpler overload, but each end starts at the node edge chosen by its ubicacion, and
	 * the offsets are applied after binding, before segments are computed.
	 */
	protected Arco crearInteraccion(Pizarra pizarra,FabricaDeInteraccion f, Nodo nodoFuente, 
			Nodo nodoObjetivo, Punto offsetInicial, Punto offsetFinal, 
			int ubicacionInicial, int ubicacionFinal, String nombre){
		MInteraccion transaccion = (MInteraccion)f.crear();
		if(nombre!=null)
			transaccion.getEstereotipo().getLineaDeTexto().setTexto(nombre);
		if(nodoFuente == nodoObjetivo){
			ARecta implementadorDeRecta = new RectaSimpleCiclica( transaccion );
			implementadorDeRecta.setMovimientoLibre(true);
			transaccion.setImplemetadorDeRecta(implementadorDeRecta);
		}		
		atarNodoFuente(transaccion,nodoFuente, ubicacionInicial);
		atarNodoObjetivo(transaccion,nodoObjetivo, ubicacionFinal);		
		transaccion.getImplementadorDeRecta().setOffsetPuntoInicial(offsetInicial);
		transaccion.getImplementadorDeRecta().setOffsetPuntoFinal(offsetFinal);
		if(transaccion.getImplementadorDeRecta() instanceof RectaSegmentada)
			((RectaSegmentada)transaccion.getImplementadorDeRecta()).hallaPuntosDeLosSegmentos();
		pizarra.getArcos().add(transaccion);	
		arcos.add(transaccion);
		return transaccion;
	}
	
	/**
	 * Creates a transaction whose source is nodoFuente and whose target is whatever
	 * unirRectasSegementadas returns when joining it onto an existing transaction's line. The
	 * target is bound without an edge choice, and only a start offset is set.
	 */
	protected void unirTransaccion(Pizarra pizarra, Arco transaccionExistente, 
								   FabricaDeTransaccion f, Nodo nodoFuente,
								   String rolProveedor, Punto offsetInicial, int ubicacionInicial){
		MTransaccion transaccion = (MTransaccion)f.crear();
				atarNodoFuente(transaccion,nodoFuente,ubicacionInicial);	
				INodo nodoObjetivo = transaccion.unirRectasSegementadas(transaccionExistente,null);
				atarNodoObjetivo(transaccion,nodoObjetivo);
				transaccion.getImplementadorDeRecta().setOffsetPuntoInicial(offsetInicial);
		pizarra.getArcos().add(transaccion);	
		arcos.add(transaccion);
	}

	protected List<Point> ordenenarEnLineaRecta(List<Nodo> nodos, Point p1, Point p2, int incrementoX, int incrementoY){
		return ordenenarEnLineaRecta(nodos, p1, p2, incrementoX, incrementoY,false);
	}

	/**
	 * Lays nodes out along the line from p1 toward p2 and returns, for each node, the left X and
	 * the coordinate where the next node will start. When moviendoSegunPosicionDePizarra is true,
	 * p1 and p2 are shifted in place by the zoomed origin, so the caller's points change.
	 */
	protected List<Point> ordenenarEnLineaRecta(List<Nodo> nodos, Point p1, Point p2, int incrementoX, int incrementoY, boolean moviendoSegunPosicionDePizarra){
		if(moviendoSegunPosicionDePizarra){
			Point po = pizarra.getOrigenTeniendoEnCuentaElZoom();
			p1.x+=po.x;
			p1.y+=po.y;
			p2.x+=po.x;
			p2.y+=po.y;
		}
		List<Point> puntos = new ArrayList<Point>();
		ubicacionVertical: {
			// Non-vertical lines with a nonzero incrementoY follow the slope; with only
			// incrementoX, nodes form a row centred on p1.y; if both increments are zero, nothing
			// is placed and the list is empty.
			if((p2.x-p1.x)!=0){
				if(incrementoY!=0){
					// The first node's half width is read, so nodos must not be empty in this
					// branch.
					int desplazamientoEnX = nodos.get(0).getGrafo().getAncho()/2;
					p1.x+=desplazamientoEnX;
					p2.x+=desplazamientoEnX;
					// Worked case: p1 (0,0) and p2 (100,200) with a first node 40 wide become
					// (20,0) and (120,200), so m is 2. A node 30 high with incrementoY 10 is
					// centred at x 20, placed at (0,0), and the next y is 40.
					double m = ((double)(p2.y-p1.y))/(p2.x-p1.x);
					int y = p1.y;
					for(Nodo nodo: nodos){
						int x = (int)(((y-p1.y)/m)+p1.x); 
						AGrafo grafo = nodo.getGrafo();
						desplazamientoEnX = grafo.getAncho()/2;
						ubicarElGrafoDado(grafo,x-desplazamientoEnX, y);				
						// The node height is added in the direction of incrementoY, so a negative
						// step stacks nodes upward without overlap.
						y+=incrementoY+grafo.getAlto()*(incrementoY<0?-1:1);
						puntos.add(new Point(x-desplazamientoEnX, y));				
					}
					break ubicacionVertical;
				}else if(incrementoX!=0){
					int x = p1.x;
					for(Nodo nodo: nodos){
						AGrafo grafo = nodo.getGrafo();
						int desplazamientoEnY = grafo.getAlto()/2;
						ubicarElGrafoDado(grafo,x,p1.y-desplazamientoEnY);				
						// The next X is the gap plus this node's width; for x 0, width 60 and gap
						// 15, the next node starts at 75.
						x+=incrementoX+grafo.getAncho();
						puntos.add(new Point(x, p1.y-desplazamientoEnY));
					}
				}
			}else{
				// Vertical line: each node is centred on p1.x and the next y is its bottom plus
				// incrementoY.
				int y = p1.y;
				for(Nodo nodo: nodos){
					AGrafo grafo = nodo.getGrafo();
					int desplazamientoEnX = grafo.getAncho()/2;
					ubicarElGrafoDado(grafo,p1.x -desplazamientoEnX, y);				
					y+=grafo.getAlto()+incrementoY;
					puntos.add(new Point(p1.x -desplazamientoEnX, y));
				}
			}
		}
		return puntos;	
	}

	/**
	 * The lookup by nombreDeComponente is tried only when some element's name starts with
	 * "Libreto"; null is returned when there is none or the lookup gives null. A found element
	 * must be an ILibretista, or the cast fails.
	 */
	protected ILibreto crearLibreto(String nombreDeComponente){		
		ILibretista libretista = null;
		if(MarcoIngenierilArtistico.admin.existeAlgunElementoQueInicieCon("Libreto")){
			libretista =(ILibretista)MarcoIngenierilArtistico.admin.getElemento(nombreDeComponente);
		}
		return libretista == null ? null : libretista.getLibreto();
	}

	@Override
	public void desplegarAntiPatron(Group plantilla) {
		// Two columns, matching the label-plus-combo rows added by
		// diligenciarRolyComboConTiposDeElemento; the two header labels fill the first row.
		GridLayout gridLayout = new GridLayout(2, false);
		plantilla.setLayout(gridLayout);
		Label LRoles = new Label(plantilla, SWT.NONE);
		LRoles.setText(WizardDeAntiPatrones.idioma.getString("Roles"));
		Label LClases = new Label(plantilla, SWT.FLAT);
		LClases.setText(WizardDeAntiPatrones.idioma.getString("ActividadesDisponibles"));
		GridData data = new GridData(SWT.CENTER,SWT.CENTER, true, false);
		LClases.setLayoutData(data);		
	}

	@Override
	public Object[] construirAntiPatron() {
		Pizarra pizarraContenedora = construirElemento();
		pizarra.actualizar();
		construirInteracciones(pizarraContenedora);
		pizarra.carguePatronesYLibretos(nodos, arcos);
		return null;
	}

	/**
	 * Creates the process once, 50,20 from the zoomed origin, with a yellow fill. A newly named
	 * process gets a 218 by 266 container, while a reused one keeps its size. Each call then sets
	 * the profile image and the centred watermark from paths under the AIA_LMMPS_AntipatronesMP
	 * prefix, and returns the process container's board, where the subclass should place inner
	 * elements.
	 */
	protected Pizarra construirProceso(String rutaPerfil, String rutaMarcaDeAgua) {
		if(nodoDeProceso==null){
			nodoDeProceso = crearProcesoUbicandolo(CProceso, 50, 20);						
			proceso = (Proceso)nodoDeProceso.getGrafo();
			proceso.setColorDeRelleno(new Color(255, 255, 0));
			if(CProceso.getData()==null){
				proceso.getContenedor().setAncho(218);
				proceso.getContenedor().setAlto(266);
			}
		}
		Pizarra pizarra = null;
		if(nodoDeProceso!=null){
			proceso = (Proceso)nodoDeProceso.getGrafo();
			pizarra = proceso.getContenedor().getPizarra();
			proceso.getContenedor().setMarcaDeAguaCentrada(true);
			proceso.getContenedor().setVisible(true);
			Perfil perfil = new Perfil("", "AIA_LMMPS_AntipatronesMP/"+rutaPerfil, WizardDeAntiPatrones.album.getImagen("AIA_LMMPS_AntipatronesMP/"+rutaPerfil), "", "");			
			perfil.getImagenDeEstereotipo(proceso);
			proceso.setPerfil(perfil);
			proceso.getContenedor().setRutaDeMarcaDeAgua("AIA_LMMPS_AntipatronesMP/"+rutaMarcaDeAgua);
		}
		return pizarra;
	}
	
	protected abstract Pizarra construirElemento();
	
	/**
	 * Empty by default; it receives the board returned by construirElemento.
	 */
	protected void construirInteracciones(Pizarra pizarraContenedora){		
	}

}
