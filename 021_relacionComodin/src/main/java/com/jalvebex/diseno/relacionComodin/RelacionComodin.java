/*
 * Stands in for an arc whose concrete kind is not yet chosen. presentarDialogo pops up a menu of
 * the arc kinds whose rules accept the current source and target nodes; picking one builds that
 * arc through its factory, copies this arc into it, places it on the right board and removes the
 * wildcard. A mouse press while unreleased, or having no valid kind, removes the wildcard instead.
 */
package com.jalvebex.diseno.relacionComodin;

import com.jalvebex.central.Album;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.fGrafico.logica.patrones.puente.RectaSimpleCiclica;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.sysml.MarcoDeTrabajoSysML;
import com.uml.MarcoDeTrabajoUML;

import fGrafico.IAnidador;
import fGrafico.IContenedorDeGrafos;
import fGrafico.IFabricador;
import fGrafico.IMultiIcono;
import fGrafico.IPizarra;
import fGrafico.TRelacionComodin;

import java.lang.reflect.Constructor;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;

public class RelacionComodin extends Arco implements TRelacionComodin{
	
	static final long serialVersionUID=1705197204;
	AdaptadorAtable reglasDeAtado;
	
	Arco arcoQueRemplaza;

	/**
	 * The name is always empty and setNombre discards its value, even though the constructor
	 * passes a name to Arco.
	 */
	public String getNombre() {
		return "";
	}

	public void setNombre(String nombre) {
	}

	public RelacionComodin(String nombre,IMultiIcono iconos,AdaptadorAtable reglasDeAtado) {
		super(nombre, iconos, null, null, null,false);
		this.reglasDeAtado=reglasDeAtado;
	}
	
	public void presentarDialogo(IPizarra pizarra, Object entrada,int b) {
		Shell shell=pizarra.getComposite().getShell();
		final Menu menu=new Menu(shell,SWT.RIGHT | SWT.POP_UP);
		
		// Runs on the next mouse press anywhere in the display and then unregisters itself; the
		// wildcard is deleted only while isLiberado reports false.
		Listener listener=new Listener() {
			public void handleEvent(Event e) {
				if(!isLiberado()){
					borrarArco(pizarra);
					pizarra.actualizar();
					pizarra.cambiado();
				}
				pizarra.getComposite().getDisplay().removeFilter(SWT.MouseDown,this);
			}
		};
		
		pizarra.getComposite().getDisplay().addFilter(SWT.MouseDown,listener);
		
		// Each entry is read by position: index 1 names a rule class with a no-argument
		// constructor, 2 an image path, 3 the item text and 4 the factory class name; any failure
		// on an entry skips it without an item.
		List<String[]> ar=reglasDeAtado.getArcosYReglas();
		
		for(int i=0;i<ar.size();i++){
			try{
				AdaptadorAtable aa=(AdaptadorAtable)Class.forName(ar.get(i)[1]).newInstance();
				
				if(aa.isAtableAlNodoFuente(nodoFuente)&&aa.isAtableAlNodoObjetivo(nodoObjetivo)){
					final MenuItem actionItem=new MenuItem(menu,SWT.PUSH);
					actionItem.setImage(Album.rastrearImagen(ar.get(i)[2]));
					actionItem.setText(ar.get(i)[3]);
					actionItem.setData("fabrica", ar.get(i)[4]);
					actionItem.addListener (SWT.Selection, new Listener() {
						public void handleEvent(Event event){
							try{
								boolean esSysML=(((Pizarra)pizarra).getDirectorDeArtefactos()instanceof MarcoDeTrabajoSysML);
								boolean esUML=(((Pizarra)pizarra).getDirectorDeArtefactos()instanceof MarcoDeTrabajoUML);
								
								String fab=(String)actionItem.getData("fabrica");
								IFabricador fabrica=null;
								
								// Factories are tried with a no-argument constructor first; if
								// that fails on a SysML or UML board, a boolean constructor gets
								// true for SysML and false for UML. Otherwise fabrica stays null
								// and crear throws before anything changes, which the outer catch
								// swallows.
								try{
									fabrica=(IFabricador)Class.forName(fab).newInstance();
								}catch (Exception e) {
									// Fabricas sin constructor vacio reciben si el marco es SysML
									if(esSysML||esUML){
										Constructor<?> constructor=Class.forName(fab).getConstructor(boolean.class);
										fabrica=(IFabricador)constructor.newInstance(esSysML);
									}
								}
								
								arcoQueRemplaza=(Arco)fabrica.crear();
								
								// A self-loop, where source and target are the same node, gets a
								// cyclic straight-line drawer with free movement.
								if(nodoFuente==nodoObjetivo){
									RectaSimpleCiclica implementadorDeRecta=new RectaSimpleCiclica(RelacionComodin.this);
									implementadorDeRecta.setMovimientoLibre(true);
									arcoQueRemplaza.setImplemetadorDeRecta(implementadorDeRecta);
								}

								cargarA(arcoQueRemplaza);
								
								adcionarArco(pizarra);

								borrarArco(pizarra);
								
								Pizarra pizarraDondeSeCreoElComodin=((Pizarra)pizarra).obtenerLaPizarraPrincipalUsandoElArco(RelacionComodin.this);
								
								pizarraDondeSeCreoElComodin.hilador.correrHilado();
								
								pizarra.cambiado();
							}catch (Exception e) {}
						}
					});
				}
			}catch (Exception e) {}
		}
		
		// With no valid item the wildcard is removed at once, yet the empty menu is still made
		// visible.
		if(menu.getItemCount()==0){
			borrarArco(pizarra);
			pizarra.actualizar();
			pizarra.cambiado();
		}
		
		menu.setVisible(true);
	}
	
	/**
	 * Adds the new arc to a graph container's own board, or for a nesting element to its
	 * container's board; with no containing element it goes on the given board.
	 */
	private void adcionarArco(IPizarra pizarra) {
		if(arcoQueRemplaza.getElementoVisualEnElQueEstaContenido()!=null){
			if(arcoQueRemplaza.getElementoVisualEnElQueEstaContenido() instanceof IContenedorDeGrafos){
				((IPizarra)(((IContenedorDeGrafos)arcoQueRemplaza.getElementoVisualEnElQueEstaContenido())).getPizarra()).getArcos().add(arcoQueRemplaza);
			}
			if(arcoQueRemplaza.getElementoVisualEnElQueEstaContenido() instanceof IAnidador){
				((IPizarra)(((IAnidador)arcoQueRemplaza.getElementoVisualEnElQueEstaContenido()).getContenedor().getPizarra())).getArcos().add(arcoQueRemplaza);
			}
		}else{
			pizarra.getArcos().add(arcoQueRemplaza);
		}
	}

	/**
	 * Mirrors adcionarArco for this wildcard, using its own containing element and falling back to
	 * the active board.
	 */
	private void borrarArco(IPizarra pizarraActiva) {
		if(elementoVisualEnElQueEstaContenido!=null){
			if(elementoVisualEnElQueEstaContenido instanceof IContenedorDeGrafos){
				((IPizarra)(((IContenedorDeGrafos)elementoVisualEnElQueEstaContenido).getPizarra())).borrarArco(this);
			}
			if(elementoVisualEnElQueEstaContenido instanceof IAnidador){
				((IPizarra)(((IAnidador)elementoVisualEnElQueEstaContenido).getContenedor().getPizarra())).borrarArco(this);
			}
		}else{
			pizarraActiva.borrarArco(this);
		}
	}
}
