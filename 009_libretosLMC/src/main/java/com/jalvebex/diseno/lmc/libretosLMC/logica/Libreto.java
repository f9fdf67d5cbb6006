/*
 * Base for libretos that add process elements to the workspace's whiteboard from a wizard form.
 * Subclasses implement construirMetodo, and construirLibreto runs it and then hands the nodes it
 * collected to the whiteboard. Form helpers create a label and combo pair. For the Proceso type,
 * the combo is filled with the names of existing processes found on every workspace's whiteboard,
 * including nested containers. Choosing one stores its node in the combo's data, and crearMarco
 * then reuses that node instead of creating a new one. The flag ubicandoElemento passes from
 * crearMarco to crearMarcoUbicandolo whether the node still needs a position.
 */
package com.jalvebex.diseno.lmc.libretosLMC.logica;

import com.aia.MarcoIngenierilArtistico;
import com.jalvebex.diseno.lmc.libretosLMC.WizardDeLibretos;
import com.jalvebex.diseno.lmc.libretosLMC.api.IConstructor;
import com.jalvebex.diseno.lmc.libretosLMC.api.IDesplegador;
import com.conectores.ILibretista;
import com.conectores.ILibreto;
import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.presentacion.marcoGrafico.dialogos.Parametro;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.metodoConceptual.MetodoConceptual;
import com.lmc.logica.core.kernel.metodoConceptual.semantica.abierto.Proceso;
import com.lmc.logica.core.kernel.metodoConceptual.semantica.fabricas.FabricaDeProceso;

import fGrafico.IAnidador;

import java.util.ArrayList;
import java.util.Iterator;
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

public abstract class Libreto implements IConstructor, IDesplegador {
	protected Pizarra pizarra;

	/**
	 * Powers of two (1, 2, 4, 8), so directions can be combined with bitwise OR.
	 */
	public static final int DEREHCA = 1;
	public static final int IZQUIERDA = 2;
	public static final int ARRIBA = 4;
	public static final int ABAJO = 8;

	public static final int UBICACION = 2;

	/**
	 * Nodes newly created by this libreto; reused nodes chosen in a combo are never added, so
	 * construirLibreto hands only new ones to the whiteboard.
	 */
	List<Nodo> nodos;
	protected CCombo CProceso;
	protected Nodo nodoDeProceso;
	protected Proceso Proceso;

	/**
	 * Reads the static workspace set by the wizard, which throws if no wizard was created with a
	 * MarcoDeTrabajo before this.
	 */
	public Libreto() {
		pizarra = WizardDeLibretos.mt.getMarcoGrafico().getPizarra();
		nodos = new ArrayList<Nodo>();
	}

	protected void crearProceso(String rutaDeImagen) {
		// The process node is created only on the first call; later calls reuse it and only
		// replace its profile.
		if (nodoDeProceso == null) {
			nodoDeProceso = crearProcesoUbicandolo(CProceso, 50, 20);
			Proceso = (Proceso) nodoDeProceso.getGrafo();
		}
		if (nodoDeProceso != null) {
			Proceso = (Proceso) nodoDeProceso.getGrafo();
			// The image path serves both as the profile's route and as the key for loading its
			// image from the album.
			Perfil perfil = new Perfil("nombre", rutaDeImagen, WizardDeLibretos.album
					.getImagen(rutaDeImagen), "decripcion", "categoria");
			perfil.getImagenDeEstereotipo(Proceso);
			Proceso.setPerfil(perfil);
		}
	}

	protected Parametro crearParametro(String tipo, String nombre) {
		return crearParametro(tipo, nombre, null);
	}

	protected Parametro crearParametro(String tipo, String nombre, String valor) {
		// A null valor selects the two-argument constructor; either way the parameter is signed
		// before it is returned.
		Parametro par = valor == null ? new Parametro(tipo, nombre)
				: new Parametro(tipo, nombre, valor);
		par.firmar();
		return par;
	}

	protected ILibreto crearLibreto(String nombreDeComponente) {
		ILibretista libretista = null;
		// The lookup runs only if some registered element name starts with "Libreto"; otherwise,
		// or if the lookup finds nothing, the result is null.
		if (MarcoIngenierilArtistico.admin.existeAlgunElementoQueInicieCon("Libreto")) {
			libretista = (ILibretista) MarcoIngenierilArtistico.admin.getElemento(nombreDeComponente);
		}
		return libretista == null ? null : libretista.getLibreto();
	}

	public void desplegarLibreto(Group plantilla) {
		// Two columns, so each label and combo pair added later by
		// diligenciarRolyComboConTiposDeMarco fills one row under these two headers.
		GridLayout gridLayout = new GridLayout(2, false);
		plantilla.setLayout(gridLayout);
		Label LRoles = new Label(plantilla, SWT.NONE);
		LRoles.setText(getEtiqueta("Roles"));
		Label LClases = new Label(plantilla, SWT.FLAT);
		LClases.setText(getEtiqueta("MarcosDisponibles"));
		GridData data = new GridData(SWT.CENTER, SWT.CENTER, true, false);
		LClases.setLayoutData(data);
	}

	/**
	 * Llama el metodo construirMetodo y se lo envia a la pizarra para que los
	 * pinte.
	 */
	public Object[] construirLibreto() {
		construirMetodo();
		// The ArrayList returned by construirMetodo is ignored; the whiteboard receives the
		// collected nodes plus an empty list, and callers get null.
		pizarra.carguePatronesYLibretos(nodos, new ArrayList<>());
		return null;
	}

	/**
	 * Construye el metodo mediante un libreto.
	 */
	protected abstract Pizarra construirMetodo();

	/**
	 * Reset to true before each placement; crearMarco sets it to false when it reuses an existing
	 * Proceso, so that element keeps its current position.
	 */
	boolean ubicandoElemento = true;

	private void cargarLosTiposDisponiblesRecursivamente(Pizarra pizarra,CCombo combo,Class tipo) {
		List<Nodo> nodos = pizarra.getNodos();
		for (int j = 0; j < nodos.size(); j++) {
			AGrafo grafo = (AGrafo) nodos.get(j).getGrafo();
			// Exact class match, so subclasses of tipo are not listed; equal names found in
			// different places are all added.
			if (grafo.getClass() == tipo) {
				combo.add(((MarcoConceptual) grafo).getNombre());
			}
			// Descends into the whiteboard of every nesting container, so processes inside nested
			// diagrams are listed too.
			if (grafo instanceof IAnidador) {
				cargarLosTiposDisponiblesRecursivamente((Pizarra) ((IAnidador) grafo)
						.getContenedor().getPizarra(),combo,tipo);
			}
		}
	}

	private void crearElEscuchaDelTipoConElQueSeCrearaUnElemento(
			final CCombo combo,final Class tipo) {
		combo.addSelectionListener(new SelectionAdapter() {
			private boolean cargarRecursivamenteElElementoEscogido(
					List<Nodo> nodos, SelectionEvent e) {
				for (int j = 0; j < nodos.size(); j++) {
					AGrafo grafo = (AGrafo) nodos.get(j).getGrafo();
					if (grafo instanceof MarcoConceptual) {
						// A match needs both the shown name and the exact class; the pizarra
						// stored with it is this Libreto's own field.
						if (((MarcoConceptual) grafo).getNombre().equals(combo.getText()) && grafo.getClass() == tipo) {
							combo.setData(nodos.get(j));
							combo.setData("pizarra", pizarra);
							return true;
						}
						// A conceptual method's frames are searched as well, so processes kept
						// inside a method can be chosen.
						if (grafo instanceof MetodoConceptual
								&& cargarRecursivamenteElElementoEscogido(
										((MetodoConceptual) grafo).getMarcos(),e)) {
							return true;
						}
					}
					if (grafo instanceof IAnidador
							&& cargarRecursivamenteElElementoEscogido(((Pizarra) ((IAnidador) grafo)
									.getContenedor().getPizarra()).getNodos(),e)) {
						return true;
					}
				}
				return false;
			}

			public void widgetSelected(SelectionEvent e) {
				// Clears the earlier choice first, so a search that finds nothing leaves no stale
				// node for crearMarco.
				combo.setData(null);
				combo.setData("pizarra", null);
				// Index 0 holds the default name added first in
				// diligenciarRolyComboConTiposDeMarco; choosing it keeps the data empty, so a new
				// element is created.
				if (((CCombo) e.widget).getSelectionIndex() > 0) {
					Pizarra pizarra;
					for (Iterator iterator = MarcoDeTrabajo
							.getListaMarcoDeTrabajos().iterator(); iterator
							.hasNext();) {
						MarcoDeTrabajo mt = (MarcoDeTrabajo) iterator.next();
						pizarra = mt.getMarcoGrafico().getPizarra();
						// Workspaces are searched in list order, and the first match wins.
						if (cargarRecursivamenteElElementoEscogido(pizarra
								.getNodos(),e)) {
							break;
						}
					}
				}
			}
		});
		// Any text change drops the association, so a typed name leads crearMarco to create a new
		// node rather than reuse one.
		combo.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				combo.setData(null);
				combo.setData("pizarra", null);
			}
		});
	}

	private void cargarTiposDisponibles(CCombo combo, final Class tipo) {
		Pizarra pizarra;
		for (MarcoDeTrabajo mt : MarcoDeTrabajo.getListaMarcoDeTrabajos()) {
			pizarra = mt.getMarcoGrafico().getPizarra();
			cargarLosTiposDisponiblesRecursivamente(pizarra,combo,tipo);
		}
	}

	private void cargarElComboConLasTiposDisponibles(CCombo combo,Class tipo) {
		cargarTiposDisponibles(combo, tipo);
		crearElEscuchaDelTipoConElQueSeCrearaUnElemento(combo, tipo);
	}

	protected CCombo diligenciarRolyComboConTiposDeMarco(Class tipo,Group plantilla,
			String etiqueta, String nombre) {
		Label label = new Label(plantilla, SWT.NONE);
		label.setText(etiqueta);
		CCombo combo = new CCombo(plantilla, SWT.FLAT);
		combo.add(nombre);
		// Only the Proceso type gets the existing names and the selection listener; other types
		// show only the default name.
		if (tipo == Proceso.class) {
			cargarElComboConLasTiposDisponibles(combo,tipo);
		}
		combo.setText(nombre);
		GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		combo.setLayoutData(data);
		return combo;
	}

	protected CCombo diligenciarRolyComboConProcesos(Group plantilla,
			String etiqueta, String nombre) {
		return diligenciarRolyComboConTiposDeMarco(Proceso.class,plantilla, etiqueta, nombre);
	}

	protected Nodo crearMarco(Pizarra pizarra, FabricaDeAArtefacto f,CCombo combo) {
		Nodo nodo;
		nodo = (Nodo) f.crear();
		// A node chosen in the combo is returned as it is, without being added to the whiteboard
		// or to nodos.
		if(combo.getData() != null){
			nodo = (Nodo)combo.getData(); 
			AGrafo grafoExistente = ((Nodo)combo.getData()).getGrafo();
			ubicandoElemento = !(grafoExistente instanceof Proceso);
			return nodo;
		}
		pizarra.getNodos().add(nodo);
		nodos.add(nodo);
		String nombre = combo.getText();
		// Keeps the text after the last dot; for example, "a.b.Venta" becomes "Venta".
		if(nombre.contains(".")){
			nombre = nombre.substring(nombre.lastIndexOf(".")+1);
		}
		((MarcoConceptual)nodo.getGrafo()).setCriterio(new StringBuffer(nombre));
		((MarcoConceptual)nodo.getGrafo()).setCreado(true);
		return nodo;
	}

	protected void ubicarElGrafoDado(AGrafo grafo,int px,int py){
		grafo.setPosicionX(px);
		grafo.setPosicionY(py);
	}

	private Nodo crearMarcoUbicandolo(Pizarra pizarra, FabricaDeAArtefacto f,
			CCombo combo,int px,int py) {
		// Offsets are relative to the zoom-adjusted origin; with an origin of (100, 40),
		// crearProceso's offset of (50, 20) places the node at (150, 60).
		Point po = pizarra.getOrigenTeniendoEnCuentaElZoom();
		ubicandoElemento = true;
		Nodo nodo = crearMarco(pizarra, f,combo);
		if(ubicandoElemento)ubicarElGrafoDado(nodo.getGrafo(),po.x + px,po.y + py);
		return nodo; 
	}

	protected Nodo crearProcesoUbicandolo(CCombo combo,int px, int py) {
		return crearMarcoUbicandolo(pizarra, new FabricaDeProceso(pizarra),combo,px,py);
	}
	
	protected String getEtiqueta(String clave){
		return WizardDeLibretos.idioma.getString(clave);
	}
}
