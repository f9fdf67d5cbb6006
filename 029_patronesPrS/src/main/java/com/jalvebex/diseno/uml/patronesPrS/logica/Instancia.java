/*
 * Base for a pattern instance's wizard logic: it keeps the nodes and arcs it creates and can build
 * a table of every open workbench whose graphic frame has a given class. With the USABLE option
 * each row gets a clickable selection label. Clicking one clears the others, records that row's
 * frame and board in mg and pizarra, and sets escogida. It marks the subclass's page complete only
 * while a row is selected.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica;

import com.jalvebex.diseno.uml.patronesPrS.PrS;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.prilelio.UI;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.widgets.Form;

public abstract class Instancia {
	protected WizardDePatrones pWiz;
	protected List<Nodo> nodos;
	protected List<Arco> arcos;
	/**
	 * Bit flag tested against the opcion argument: opcion 1 has it and opcion 0 does not.
	 */
	protected int USABLE = 0x1;
	public MarcoGrafico mg;
	protected Pizarra pizarra;
	/**
	 * Selection labels of the current table, rebuilt on each table construction.
	 */
	protected ArrayList etiquetasDeLLamadores = new ArrayList();
	protected Composite C_CCO;
	public boolean escogida;

	public Instancia(WizardDePatrones wp){
		this.pWiz = wp;
		this.nodos = new ArrayList();
		this.arcos = new ArrayList();
	}

	/**
	 * Matches the label background to its parent and shows the GUI album image named after the
	 * state, so "escogido" loads comandos/escogido.png; then returns the state.
	 */
	private String setearEtiqueta(String onOff,Label l){
		l.setBackground(l.getParent().getBackground());
		l.setImage(MarcoDeTrabajo.albumDeGUI.getImagen(new StringBuilder("AIA_GaleriaGrafica_GUI/comandos/").append(onOff).append(".png").toString()));
		return onOff;
	}
	/**
	 * Returns a two-element array, with the composite at 0 and the label at 1; the composite has
	 * no vertical margin and centres the label.
	 */
	private Object[] crearCompositeYLabel(Table tabla){
		Composite c = new Composite(tabla,SWT.FLAT);	
		c.setBackground(tabla.getBackground());
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = 0;
		c.setLayout(gridLayout);
		Label label = new Label(c,SWT.FLAT);
		GridData data = new GridData(SWT.CENTER,SWT.CENTER,true,false);					
		label.setLayoutData(data);
		return new Object[]{c,label};
	}
	private Label crearLabel(Table tabla ,String onOff,TableItem ti,int col){
		Object[] cl = crearCompositeYLabel(tabla);
		setearEtiqueta(onOff,(Label)cl[1]);
		// The editor stretches the composite across the cell in column col of row ti.
		TableEditor ed = new TableEditor(tabla);
		ed.grabHorizontal= true;
		ed.setEditor((Composite)cl[0],ti,col);
		return (Label) cl[1];
	}
	/**
	 * Resets every other label to desescogido, both its listener state and its image, so at most
	 * one row stays selected.
	 */
	private void apagarEtiquetas(List<Label> etiquetas,Label lActual){
		for(Label l:etiquetas){
			if(l!=lActual){	
				if(l.getData() instanceof Escogedor)
					((Escogedor)l.getData()).onOff = "desescogido";
				setearEtiqueta("desescogido",l);
			}
		}		
	}

	protected abstract WizardPage getPagina();
	class Escogedor extends MouseAdapter{
		public String onOff;
		MarcoGrafico mg;
		public Escogedor(String onOff,MarcoGrafico mg) {
			this.onOff = onOff;
			this.mg = mg;
		}
		private void switchar() {
			this.onOff = this.onOff.equals("escogido")?"desescogido":"escogido"; 
		}

		/**
		 * Other labels are cleared before this one toggles, and the shared choice is wiped before
		 * being set again. Clicking a selected row therefore leaves mg and pizarra null and the
		 * page incomplete, while clicking an unselected one records this row's frame and board.
		 */
		public void mouseDown(MouseEvent e) {
			apagarEtiquetas(etiquetasDeLLamadores,(Label)e.widget);
			switchar();
			setearEtiqueta(onOff,(Label)e.widget);			
			Instancia.this.mg = null;
			pizarra = null;
			escogida = false;
			if(onOff.equals("escogido")){
				pizarra = mg.getPizarra();
				Instancia.this.mg = mg;
				escogida = true;
			}
			getPagina().setPageComplete(escogida);
		}
	}
	private Escogedor getEscuhaDeEscogenciaDeLLamador(String onOff,MarcoGrafico mg) {
		return new Escogedor(onOff,mg);
	}
	protected Table crearTablaDeVisoresYLLamadoresAlosQuePuedeApuntarElClasificador(Composite padre,int opcion,Class tDiagrama){
		Form FLLamableMirable=UI.ui.
				crearFormaEncuadrada(padre,"GrafosDisponibles");
		Table tabla = UI.ui.crearTabla(FLLamableMirable.getBody(),SWT.FLAT | SWT.V_SCROLL | SWT.H_SCROLL | Dialogo.OPCION );
		TableColumn tc = new TableColumn(tabla,SWT.LEFT);
		tc.setText("Grafo");
		TableLayout layout = new TableLayout();
		layout.addColumnData(new ColumnWeightData(80,10,true));
		// With opcion 1, 1 & 1 == 1 adds the Usable column weighted 20 beside Grafo's 80.
		if((opcion & this.USABLE)==this.USABLE){
			TableColumn tc_ll = new TableColumn(tabla,SWT.CENTER);
			tc_ll.setText("Usable");
			layout.addColumnData(new ColumnWeightData(20,10,true));
		}
		tabla.setLayout(layout);
		etiquetasDeLLamadores = new ArrayList();
		for( MarcoDeTrabajo mt:MarcoDeTrabajo.getListaMarcoDeTrabajos() ){
			MarcoGrafico mg = mt.getMarcoGrafico();
			Pizarra pizarraDelMG = mg.getPizarra();
			// The exact class comparison means frames of subclasses of tDiagrama are not listed.
			if(mg.getClass()== tDiagrama){
				TableItem ti = new TableItem(tabla,SWT.FLAT);
				ti.setText(mg.getNombreEnrutadoConExtrension());
				ti.setData(pizarraDelMG);
				ti.setImage(mg.getIcono());
				if ( (opcion & this.USABLE)==this.USABLE) {
					// A row whose board matches the current choice starts selected, and the
					// instance's page is marked complete.
					boolean b = this.pizarra==pizarraDelMG;
					String onOff = b?"escogido":"desescogido";
					if(b){
						escogida = true;
						getPagina().setPageComplete(true);
					}
					// Column 1 is the Usable column added above.
					Label LUsable = crearLabel(tabla ,onOff,ti,1);					
					Escogedor EUsable = getEscuhaDeEscogenciaDeLLamador(onOff,mg);
					LUsable.addMouseListener(EUsable);
					// The label carries its listener so apagarEtiquetas can reset that listener's
					// state.
					LUsable.setData(EUsable);
					this.etiquetasDeLLamadores.add(LUsable);				
				}				
			}
		}			
		tabla.setLayoutData(new GridData( GridData.FILL_BOTH));
		tabla.setHeaderVisible(true);
		tabla.setLinesVisible(true);
		return tabla;
	}

	protected String getClave(String clave) {
		return PrS.getClave(clave);
	}
}
