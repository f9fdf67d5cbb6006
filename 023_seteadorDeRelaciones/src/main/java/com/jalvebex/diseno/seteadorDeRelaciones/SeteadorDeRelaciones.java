/*
 * Opens a modal SWT dialog, launched from a toolbar action, for editing which node pairs each
 * relation arc of a language allows. The arcs, nodes and language info come from the IAtable
 * stored under "regla" on the toolbar. A combo picks the arc, and a square table of nodes against
 * nodes holds one Interseccion per allowed source/target pair. Each arc's rule class is loaded by
 * name and built by reflection, first to read its pairs into the intersecciones matrix and then,
 * on OK or on switching arcs, to write the matrix back. The three colors double as an open-dialog
 * flag: while they exist a second crearDialogo returns at once, and they are disposed with the
 * shell.
 */
package com.jalvebex.diseno.seteadorDeRelaciones;

import com.aia.logica.api.IConectable;
import com.aia.logica.componentes.Licencia;
import com.aia.logica.componentes.Licenciador;
import com.jalvebex.central.Album;
import com.gui.logica.api.ISeteadorDeRelaciones;
import com.prilelio.Ini;

import fGrafico.IAtable;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;

public class SeteadorDeRelaciones extends Licenciador implements ISeteadorDeRelaciones,IConectable {
	/**
	 * Shared by every instance; getLicencia and getImagenes load their images through it.
	 */
	public static final Album album=hacerProxy();
	public static Album hacerProxy(){
		return new Album(new String[]{"AIA","GUI"},"SeteadorDeRelaciones",SeteadorDeRelaciones.class);
	}
	public static final ResourceBundle idioma=Ini.getRecursoDelIdioma("com.jalvebex.diseno.seteadorDeRelaciones.idioma",SeteadorDeRelaciones.class);

		/**
		 * Positions inside each node array: name, type, image path, tooltip. Node matching in
		 * crearInterseccionYPonerImagenEnLaTabla compares the first two.
		 */
		static final int NODO_i=0;
		static final int TIPO_NODO_i=1;
		static final int IMAGEN_NODO_i=2;
		static final int TOOLTIP_NODO_i=3;
		
		/**
		 * Positions inside each arc array: arc, rule class name, image path, tooltip. The combo
		 * shows the tooltip entry, read as the literal index 3.
		 */
		static final int ARCO_i=0;
		static final int REGLA_i=1;
		static final int ARCO_IMAGEN_i=2;
		static final int TOOLTIP_ARCO_i=3;
		

		/**
		 * Positions inside the language info list: the language name, also shown as the corner
		 * tooltip, and the corner image path.
		 */
		static final int LENGUAJE_ESQUINA=0;
		static final int IMAGEN_ESQUINA=1;
		
		Shell shell;
	
		Combo CArcos;
		Button BEstandar;
		Button BPersonalizada;
		/**
		 * Texts pass through the language bundle, while the icon and provider are copied as they
		 * are.
		 */
		public Licencia getLicencia(){
			Licencia out=new Licencia();
			out.setIcono(descripcion.icono);
			out.setImagen(album.getImagen(descripcion.icono));
			out.setCondiciones(idioma.getString(descripcion.condiciones));
			out.setNombre(idioma.getString(descripcion.nombre));
			out.setProveedor(descripcion.proveedor);
			out.setTipo(idioma.getString(descripcion.tipo));
			return out;
		}
		/**
		 * The corner height and each column's width; the literal 17s for the corner width, header
		 * height and column width keep those strips the same size as one cell.
		 */
		final int TAMANO=17;//Ancho y Largo de los cuadraditos
		
		
		Composite esquina;
		Composite cabecera;
		Composite columna;
		
		public Table tabla;

		
		String tipo;
		/**
		 * Combo position of the arc whose pairs the table currently shows. The combo listener
		 * reads it before overwriting it, so it still names the old arc during a switch.
		 */
		int indice;
		
		boolean huboAlgunCambio;
		boolean falloAlGravar;

		public Color COLOR_PERSONALIZADA;
		public Color COLOR_ESTANDAR;
		public Color COLOR_DE_DIVISION;
		

		List<String[]> arcosYreglas;
		List<String[]> nodos;
		List<String> info;
		
		ToolDeImagen miToolImagen;
		/**
		 * Indexed [source node][target node] in nodos order; null means that pair is not allowed.
		 */
		Interseccion[][] intersecciones;
		ContructorYDestructorDeInetersecciones constructorYdestructorDeIntreseccion; 
		
		Button ok;
		Button cancel;
	

		private void gravarLaConfiguracionDeLaRelacion() {
			if(huboAlgunCambio){
				// Uses indice, not the combo, because by now the combo already shows the new arc
				// while the table still holds the old arc's pairs.
				String[] arco_regla_imagen_tooltip=arcosYreglas.get(indice);
				actualizarCadaFuenteContraSusObjetivoAcoredeAlaTabla(arco_regla_imagen_tooltip);
				System.out.println("se regitraron cambios y se gravo");
			}else{System.out.println("no se regitraron cambios");}
			
		}


		private void crearGrupoDeNombre(Group GRelacion) {
			Group GNombre=new Group(GRelacion, SWT.NONE);
			GNombre.setLayout(new GridLayout(1, false));
			GNombre.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			GNombre.setText(idioma.getString("Nombre"));
			
			CArcos=new Combo(GNombre, SWT.READ_ONLY);
			CArcos.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			// An empty arc list leaves the combo with nothing selected, so the later lookup of the
			// current arc throws; accion catches that.
			for(int i=0;i<arcosYreglas.size();i++){
				String  arco=arcosYreglas.get(i)[3];
				CArcos.add(arco);
			}
			CArcos.setVisibleItemCount(6);
			// Matches indice, which inicializar sets to 0.
			CArcos.select(0);
			CArcos.addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent e){
					int indiceNuevo=CArcos.getSelectionIndex();
					System.out.println("indice anterior"+indice+" indice nuevo"+indiceNuevo);
					// Reselecting the current arc does nothing. Otherwise the old arc is saved
					// first, because the reload below clears every intersection before refilling.
					if(indiceNuevo!=indice){
						gravarLaConfiguracionDeLaRelacion();
						cargarImagenesEnLosBotones();
						actualizarLaTablaAcoredeACadaFuenteContraSusObjetivo();
						indice=indiceNuevo;
						huboAlgunCambio=false;
						}
					}
				});
			}

		private void crearGrupoDeTipo(Group GRelacion) {
			Group GTipo;
			GTipo=new Group(GRelacion,SWT.NONE);
			GTipo.setLayout(new GridLayout(2, false));
			GTipo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			GTipo.setText(idioma.getString("Tipo"));
			{
			BEstandar=new Button(GTipo, SWT.RADIO);
			BEstandar.setText(idioma.getString("Estandar"));
			// The stored key, not the translated label, is what the listener copies into tipo, so
			// tipo does not depend on the language in use.
			BEstandar.setData("tipo","Estandar");
			BEstandar.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			
			BPersonalizada=new Button(GTipo, SWT.RADIO);
			BPersonalizada.setText(idioma.getString("Personalizada"));
			BPersonalizada.setData("tipo","Personalizada");
			BPersonalizada.setSelection(true);
			
			BPersonalizada.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			SelectionListener sl=new SelectionAdapter(){
				public void widgetSelected(SelectionEvent e){
					tipo=(String)e.widget.getData("tipo");
				}
			};
			BEstandar.addSelectionListener(sl);
			BPersonalizada.addSelectionListener(sl);
			// Matches the radio preselected above.
			tipo="Personalizada";
			}
			// Reads the combo selection, so crearGrupoDeNombre must run before this method.
			cargarImagenesEnLosBotones();
		}
		private static Button crearBotonOK(Composite c, int posicion, boolean habilitado) {
			Button OK=new Button(c, SWT.PUSH);
			String ok=idioma.getString("Aceptar");
			// A bare "Ok" is padded with spaces so the button is not narrower than its neighbour.
			OK.setText(ok.equals("Ok")?"   Ok   ":ok);
			GridData data=new GridData();
			data.horizontalAlignment=posicion;
			data.grabExcessHorizontalSpace=true;
			OK.setLayoutData(data);
			OK.setEnabled(habilitado);
			return OK;
		}
		private static Button crearBotonCancel(Composite c, int posicion, boolean habilitado) {
			Button Cancel=new Button(c, SWT.PUSH);
			Cancel.setText(idioma.getString("Cancelar"));
			GridData data=new GridData();
			data.horizontalAlignment=SWT.LEFT;
			data.grabExcessHorizontalSpace=true;
			Cancel.setLayoutData(data);
			return Cancel;
		}

		private void crearOkCancel(final List<String[]> reglas){
			Composite COkCancel=new Composite(shell, SWT.FLAT);
			GridLayout gridLayout=new GridLayout(2, false);
			COkCancel.setLayout(gridLayout);
			COkCancel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
			
				// The shared listener below compares e.widget against these fields, so they must
				// be assigned before it runs.
				ok=crearBotonOK(COkCancel,SWT.RIGHT,true);
				cancel=crearBotonCancel(COkCancel, SWT.LEFT, true);
			Listener s=e->{
				// OK and Cancel share this listener. Only OK writes the table back, to the rule of
				// the arc now selected in the combo. Both then close the shell and the image
				// tooltip if it is still open, unless OK could not write the table back.
				if(e.widget==ok){
					String[] arco_regla_imagen_tooltip=reglas.get(CArcos.getSelectionIndex());
					actualizarCadaFuenteContraSusObjetivoAcoredeAlaTabla(arco_regla_imagen_tooltip);
					if(falloAlGravar){
						return;
					}
				}

					shell.close();
					
					// The tooltip is checked first because calling close on a disposed SWT widget
					// throws.
					if(!miToolImagen.MiToolTip.isDisposed()){
						miToolImagen.MiToolTip.close();
					}
				
			};
			ok.addListener(SWT.Selection,s);
			cancel.addListener(SWT.Selection,s);
		}
		private boolean inicializar(){
			// Null colors mean no dialog is open; creating them marks one as open, and false tells
			// crearDialogo to go on.
			if(COLOR_PERSONALIZADA==null){
				indice=0;
				COLOR_PERSONALIZADA=new Color(null,255,200,25);
				COLOR_ESTANDAR=new Color(null,100,100,255);
				COLOR_DE_DIVISION=new Color(null,200,200,200);
				return false;
			}else{return true;}
			
		}
		private void liberarDialogoFallido(){
			if(shell!=null && !shell.isDisposed()){
				// A visible shell belongs to a running dialog, so neither it nor the colors are
				// touched.
				if(shell.isVisible()) return;
				shell.dispose();
			}
			if(COLOR_PERSONALIZADA!=null)
				liberarColores();
		}
		/**
		 * Setting the fields back to null lets the next crearDialogo pass the inicializar check.
		 */
		private void liberarColores(){
			COLOR_PERSONALIZADA.dispose();
			COLOR_PERSONALIZADA=null;
			COLOR_ESTANDAR.dispose();
			COLOR_ESTANDAR=null;
			COLOR_DE_DIVISION.dispose();
			COLOR_DE_DIVISION=null;
		}
		public void crearDialogo(List<String[]> arcosYreglas,List<String[]> nodos,List<String> info){
			if(inicializar()){
				return;
			}
			this.arcosYreglas=arcosYreglas;
			
			this.nodos=nodos;
			this.info=info;
			// One cell per ordered pair of nodes, so n nodes give an n by n matrix that starts
			// empty.
			intersecciones=new Interseccion[nodos.size()][nodos.size()];
			Display display = Display.getCurrent();
			shell = new Shell(display);
			GridLayout gridLayout=new GridLayout(1,false);
			shell.setLayout(gridLayout);
			
			// Created before the table, which registers it as a mouse listener.
			miToolImagen=new ToolDeImagen(this, shell);

			{
				Group GRelacion= new Group(shell,SWT.FLAT);
				GRelacion.setLayout(new GridLayout(2,false));
				GRelacion.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
				GRelacion.setText(idioma.getString("Relacion"));
				
				crearGrupoDeNombre(GRelacion);

				crearGrupoDeTipo(GRelacion);
				
			}
			// Builds tabla, which the next call hooks mouse listeners onto.
			crearLaTablaAcoredeACadaFuenteContraSusObjetivo();
			crearElContructorYDestructorDeInetersecciones();
			crearOkCancel(arcosYreglas);

			// Below 10 nodes the width is fixed at 510; otherwise 18 pixels per node. Both sides
			// are cut down to a multiple of 17: with 20 nodes, 360 has a remainder of 3, giving
			// 357 wide and 240-3=237 high.
			int tam =nodos.size()<10?510:nodos.size()*18;
			int alto=(tam*2/3)-(tam%17);
			tam=tam-(tam%17);
			shell.setSize(tam,alto);

			// Freeing the colors on dispose is what allows the dialog to be opened again later.
			shell.addListener(SWT.Dispose,e->liberarColores());
			
			shell.open();
			// Blocks the caller until the shell is disposed, so accion returns only after OK or
			// Cancel.
			while (!shell.isDisposed()){
				if (!display.readAndDispatch()) display.sleep();
			}
		

			
		}
		/**
		 * Each call registers two more paint listeners, each outlining a 16 by 15 box at x 20 in
		 * its type's color.
		 */
		private void cargarImagenesEnLosBotones() {
			String[] arco_regla_imagen_tooltip=getArcoReglaImagenYTooltipActual();

			String imagen=arco_regla_imagen_tooltip[ARCO_IMAGEN_i];
			
			BEstandar.setImage(Album.rastrearImagen(imagen));
			BEstandar.addListener(SWT.Paint, e->{
				e.gc.setForeground(COLOR_ESTANDAR);
				e.gc.drawRectangle(20,0,16,15);
			});
			BPersonalizada.setImage(Album.rastrearImagen(imagen));
			BPersonalizada.addListener(SWT.Paint, e->{
				e.gc.setForeground(COLOR_PERSONALIZADA);
				e.gc.drawRectangle(20,0,16,15);
			});
		}
		private void crearElContructorYDestructorDeInetersecciones(){
			constructorYdestructorDeIntreseccion=new ContructorYDestructorDeInetersecciones(this);
			tabla.addMouseListener(constructorYdestructorDeIntreseccion);
			tabla.addMouseMoveListener(constructorYdestructorDeIntreseccion);
		}
		/**
		 * The corner shares the first grid row with the header, and the column shares the second
		 * with the table, giving an L-shaped frame around the cells.
		 */
		private void crearLaEsquina(Group GTabla) {
			esquina=new Composite(GTabla,SWT.FLAT);
			GridData data=new GridData(SWT.FILL, SWT.FILL, false, false);
			data.heightHint=TAMANO;//alto de esquina
			data.widthHint=17;//ancho de esquina
			esquina.setLayoutData(data);
			esquina.addPaintListener(new PaintListener(){
				public void paintControl(PaintEvent e){
					e.gc.drawImage(Album.rastrearImagen(info.get(IMAGEN_ESQUINA)),0,0);
				}
			});

			esquina.setToolTipText(info.get(LENGUAJE_ESQUINA));
		}
		private void crearLaCabecera(Group GTabla) {
			cabecera=new Composite(GTabla,SWT.FLAT);
			GridData data=new GridData(SWT.FILL, SWT.FILL, true, false);
			data.heightHint=17;//alto de la cabecera
			cabecera.setLayoutData(data);
		}
		private void crearLaColumna(Group GTabla) {
			columna=new Composite(GTabla,SWT.FLAT);
			GridData data=new GridData(SWT.FILL, SWT.FILL, false, true);
			data.widthHint=17;//ancho de columnas
			columna.setLayoutData(data);
		}

		private void crearLaTablaAcoredeACadaFuenteContraSusObjetivo(){
			Group GTabla=new Group(shell,SWT.FLAT);
			GTabla.setText(idioma.getString("Configuracion"));
			GridLayout gl=new GridLayout(2,false);
			gl.verticalSpacing=2;
			gl.horizontalSpacing=2;
			GTabla.setLayout(gl);
			GTabla.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, true));
			
			crearLaEsquina(GTabla);
			crearLaCabecera(GTabla);
			crearLaColumna(GTabla);		
			
			tabla=new Table(GTabla,545260288);
			GridData data=new GridData(SWT.FILL, SWT.FILL, true, true);
			tabla.setLayoutData(data);
			
			// Header and column each get their own instance, which paints that strip and shows
			// tooltips as the mouse moves over it.
			CorrimientoYTooltip corriminetoYtooltipDeCabecera =new CorrimientoYTooltip(this,1);
			CorrimientoYTooltip corriminetoYtooltipDeColumna=new CorrimientoYTooltip(this,2);
			cabecera.addPaintListener(corriminetoYtooltipDeCabecera);
			cabecera.addMouseMoveListener(corriminetoYtooltipDeCabecera);
			columna.addPaintListener(corriminetoYtooltipDeColumna);
			columna.addMouseMoveListener(corriminetoYtooltipDeColumna);
			// The header and column are separate composites, so they are redrawn by hand whenever
			// the table scrolls or the arrow keys move it.
			tabla.getHorizontalBar().addListener(SWT.Selection,e->{
				cabecera.redraw();
			});
			tabla.addTraverseListener(new TraverseListener(){
				public void keyTraversed(TraverseEvent e){
					switch(e.keyCode){
					case SWT.ARROW_UP: columna.redraw(); break;
					case SWT.ARROW_DOWN: columna.redraw(); break;
					case SWT.ARROW_LEFT: cabecera.redraw(); break;
					case SWT.ARROW_RIGHT: cabecera.redraw(); break;
					}
				}
			});
			tabla.getVerticalBar().addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent e){
					columna.redraw();
				}
			});

			/** Ciclo encargado de crear las columnas de la tabla*/
			for( int i=0; i<nodos.size(); i++)
			{
				// One fixed-width column per node, labelled with the node's image; the rows below
				// follow the same node order.
				TableColumn tci= new TableColumn(tabla, SWT.FLAT);
				tci.setWidth(TAMANO);
				tci.setResizable(false);
				tci.setImage(Album.rastrearImagen(nodos.get(i)[IMAGEN_NODO_i]));
				}
			
			/** Ciclo para crear las filas de la tabla*/
			for(int i =0; i<nodos.size();i++ ){
				new TableItem(tabla, SWT.CENTER);
			}	
			
			actualizarLaTablaAcoredeACadaFuenteContraSusObjetivo();
			tabla.setLinesVisible(true);

			
			/*Al mover el mouse sobre la tabla damos la orden de actualizar hasta gener una buena interaccion*/
			tabla.addMouseMoveListener(miToolImagen);
			tabla.addMouseTrackListener(miToolImagen);
			
			/** Evento que pinta las celdas*/
			tabla.addPaintListener(new PaintListener(){
				public void paintControl(PaintEvent e){
					// Every non-null intersection is drawn with the image of the arc now selected
					// in the combo.
					Image imagen= Album.rastrearImagen(getArcoReglaImagenYTooltipActual()[ARCO_IMAGEN_i]);
					for(int i=0; i<intersecciones.length;i++){
						for(int j=0;j<intersecciones[i].length;j++){
							if(intersecciones[i][j]!=null){
								intersecciones[i][j].dibujar(e.gc, imagen);
							}
						}
					}
				}

			});
						
			
			

		}
		String[] getArcoReglaImagenYTooltipActual() {
			return arcosYreglas.get(CArcos.getSelectionIndex());
		}
		private void crearInterseccionYPonerImagenEnLaTabla(String fuente,String tipoDeFunte,String objetivo,String tipoDeObjetivo,String tipo,String[] reglaYimagen){
			// A node matches only when both its name and its type are equal. If several nodes
			// match, every matching pair gets an intersection; if none match, the pair is dropped
			// silently.
			for(int i=0;i<nodos.size();i++){
				String[] nodoFuenteTipoImagenTooltip=nodos.get(i);
				//y encontrar la fuente correcta
				if(nodoFuenteTipoImagenTooltip[0].equals(fuente) && nodoFuenteTipoImagenTooltip[1].equals(tipoDeFunte)){
					//buscar el objetivo correcto
					for (int j=0;j<nodos.size();j++){						
						String[] nodoObjetivoTipoImagenTooltip=nodos.get(j);
						if(nodoObjetivoTipoImagenTooltip[0].equals(objetivo) && nodoObjetivoTipoImagenTooltip[1].equals(tipoDeObjetivo)){
							Interseccion inter=new Interseccion(i,j,this);
							inter.set(fuente, tipoDeFunte, objetivo, tipoDeObjetivo, tipo);
							intersecciones[i][j]=inter;

						}
					}
				}
			}
			tabla.redraw();
		}
		private  void resetearTabla(){
			if(	tabla!=null){
				for(int i=0; i<intersecciones.length;i++){
					// The matrix is square, so its outer length bounds both indices.
					for(int j=0;j<intersecciones.length;j++){
						ContructorYDestructorDeInetersecciones.quitarInterseccion(this,new Point(i,j));					
					}
				}
			}
			else{return;}
		}
		private void actualizarLaTablaAcoredeACadaFuenteContraSusObjetivo() {
			resetearTabla();
			String[] arco_regla_imagen_tooltip=getArcoReglaImagenYTooltipActual();
			
			try {
				// For "sysml" the rule class is built through its boolean constructor with true;
				// for any other language, through its no-argument constructor.
				Constructor clase=info.get(LENGUAJE_ESQUINA).equals("sysml")?
				Class.forName(arco_regla_imagen_tooltip[REGLA_i]).getConstructor(boolean.class)
				:Class.forName(arco_regla_imagen_tooltip[REGLA_i]).getConstructor();
				IAtable regla =(IAtable) (info.get(LENGUAJE_ESQUINA).equals("sysml")?clase.newInstance(true):clase.newInstance());
				
				// Each entry is read as type, source name, source type, target name, target type,
				// in that order.
				for(Iterator<String[]> i=regla.getFuentesContraSusObjetivos().iterator();i.hasNext();){
					String[] fo=i.next();

					crearInterseccionYPonerImagenEnLaTabla(fo[1],fo[2],fo[3],fo[4],fo[0],arco_regla_imagen_tooltip);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} 
			
		}
		private void actualizarCadaFuenteContraSusObjetivoAcoredeAlaTabla(String[] arco_regla_imagen_tooltip) {
			
			// Reset on every call, so the flag only ever reports the latest save.
			falloAlGravar=false;
			List<String[]> fuentesYobjetivosAcordeAlaTabla=new ArrayList<String[]>();
			for(int i=0;i<intersecciones.length;i++){
				for(int j=0;j<intersecciones[i].length;j++){
					if(intersecciones[i][j]!=null){
						// Pairs are collected row by row, in source node order, then target node
						// order.
						fuentesYobjetivosAcordeAlaTabla.add(intersecciones[i][j].getInterseccionComoLista());
					}
				}
			}
				try {
					Constructor clase=info.get(LENGUAJE_ESQUINA).equals("sysml")?
					Class.forName(arco_regla_imagen_tooltip[REGLA_i]).getConstructor(boolean.class)
					:Class.forName(arco_regla_imagen_tooltip[REGLA_i]).getConstructor();
					// A fresh rule instance is built, in the same way as in
					// actualizarLaTablaAcoredeACadaFuenteContraSusObjetivo, just to receive the
					// pairs.
					IAtable regla =(IAtable) (info.get(LENGUAJE_ESQUINA).equals("sysml")?clase.newInstance(true):clase.newInstance());

					regla.setFuentesContraSusObjetivos(fuentesYobjetivosAcordeAlaTabla);
				} catch (Exception e) {
					// The OK listener checks this flag and keeps the dialog open when it is set.
					falloAlGravar=true;
					e.printStackTrace();
				} 
			
		}

		//Mis getters
		public String[] getCategorias() { return null; }
		public String[] getToolTips() {
			return new String[]{idioma.getString("SeteadorDeRelaciones")};
		}
		public Image[] getImagenes() {
			// One image, matching the single tooltip returned by getToolTips.
			return new Image[]{album.getImagen("AIA_GUI_SeteadorDeRelaciones/seteador.png")};
		}
		//Mis Acciones
		public void accion(ToolBar barra) {
			try{
			// Any failure here or in crearDialogo, such as a missing "regla" entry, goes to
			// liberarDialogoFallido instead of the caller.
			IAtable atable=(IAtable) barra.getData("regla");
			crearDialogo(atable.getArcosYReglas(),atable.getNodos(),atable.getInfoDelLenguaje());
			}catch(Exception e){/*los errores se ignoran*/
				liberarDialogoFallido();
			}
		}
		public void accion(Menu menu) {
		}
	
}
