package com.prilelio;

import com.garronor.LandF;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.Section;

/**
 * <h3>UI</h3>
 * Toolkit de los componentes de la GUI
 *
 */
public class UI 
{
	/**
	 * Built when the class loads, from the display of the loading thread. Display.getCurrent
	 * returns null off a UI thread, so UI must first be used from the SWT thread.
	 */
	public FormToolkit ft = new FormToolkit(Display.getCurrent());
	
	// instancia unica
	public static final UI ui = new UI();
	
	// getter de creacion de cada uno de los componentes de SWT y JFace
	public Combo crearCombo(Composite c, int opciones)
	{
		// The viewer is only used to build the combo; callers fill the combo directly.
		Combo combo= new ComboViewer(c, opciones).getCombo();
		ft.paintBordersFor(combo);
		return combo;
	}
	public Section crearSeccion(Composite c, String texto, int opciones)
	{
		Section seccion = ft.createSection(c, opciones);
		seccion.setText(texto);
		ft.createCompositeSeparator(seccion);
		return seccion;
	}
	
	public Composite crearComposite(Composite c, int opciones)
	{
		return ft.createComposite(c, opciones);
	}
	
	
	public Label crearLabel(Composite c, String texto)
	{
		Label l = ft.createLabel(c,texto);
		return l;
	}
	public Label crearLabel(Composite c, String texto, int opcion)
	{
		Label l = ft.createLabel(c,texto,opcion);
		return l;
	}
	public Text crearTexto(Composite c, String texto)
	{
		Text t = ft.createText(c,texto);
		return t;
	}
	public Text crearTexto(Composite c, String texto, int opciones)
	{
		Text t = ft.createText(c,texto, opciones);
		return t;
	}
	public Button crearBoton(Composite c, String texto, int opciones)
	{
		Button b = ft.createButton(c,texto,opciones);
		return b;
	}
	public ExpandableComposite crearExpandibleComposite(Composite c, String texto, int opciones, boolean expandido)
	{
		ExpandableComposite xc= ft.createExpandableComposite(c, opciones);
    	// Assumes c uses a GridLayout.
    	xc.setLayoutData(new GridData(GridData.FILL_BOTH));
    	ft.paintBordersFor(xc);
		xc.setText(texto);
		xc.setExpanded(expandido);
		xc.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				Composite padre = xc;
				// Lays out every ancestor up to, but not including, the Shell so the new size
				// propagates. The loop ends because every control's top ancestor is a Shell.
				while (!((padre = padre.getParent()) instanceof Shell)) 
					padre.layout(true);
			}
		});
		return xc;
	}
	public Form crearForma(Composite c, String texto)
	{
		// Uses the toolkit's orientation as the form style.
		return crearForma(c, texto, ft.getOrientation());
	}
	public Form crearForma(Composite c, String texto, int estilo){
		
		Form f = new Form(c,estilo);
		
		
		f.setBackground(ft.getColors().getBackground());
		f.setForeground(ft.getColors().getColor(IFormColors.TITLE));
		f.setFont(JFaceResources.getHeaderFont());
		f.getBody().setLayout(new GridLayout());
		f.setSeparatorVisible(true);
		
		// Overrides the title colour set a few lines above; the later call wins.
		f.setForeground(LandF.SWT_COLOR_DE_FUENTE_DE_FORMA);
		f.setText(texto);
				
		return f;
	}
	
	public Table crearTabla(Composite c, int opciones)
	{
		Table t = ft.createTable(c, opciones);
		ft.paintBordersFor(t);
		return t;
	}
	public Label crearSeparador(Composite c, int opciones)
	{
		Label l = ft.createSeparator(c, opciones);		
		return l;
	}
	public Tree crearArbol(Composite c, int opciones)
	{
		Tree t = ft.createTree(c, opciones);
		
		ft.paintBordersFor(t);
		return t;
	}
	
	public Hyperlink crearLink(Composite c, String texto, int opciones)
	{
		Hyperlink hl = ft.createHyperlink(c, texto, opciones);
		ft.paintBordersFor(hl);
		return hl;
	}
	
	public StyledText crearTextoEstilo(Composite c, String texto, int opciones)
	{
		StyledText st = new StyledText(c , opciones);
		st.setText(texto);
		return st;
	}
	
	
	/**
	 * Applies the toolkit colours and registers c so the toolkit paints borders around its
	 * children.
	 */
	public void adaptar(Composite c){
		
		ft.adapt(c);
		ft.paintBordersFor(c);
		
	}
	
	
	/*
	 *   -- METODOS DE TIPO GETTER DE SECCIONES		
	 */
	/**
	 * demarca una seccion.<br> 
	 * de la seccion siempre queda pintando el titulo. incluso la linea 
	 * <table><tr> <td bgcolor="99ccff"> <h1>TITULO</h1> </td> </tr><tr><td bgcolor="FF0000"></td></tr></table>
	 * @param padre el padre de la seccion
	 * @param titulo el titulo de la seccion
	 * @param col el numero de columnas en el area de contenido
	 * @param tamIgual si las columnas seran del mismo ancho
	 * @return {seccion, contenido}: la seccion que es la demarcacion y el contenido que es el area
	 */
	public Composite[]crearSeccion(Composite padre, String titulo, int col, boolean tamIgual)
	{
		return crearSeccion(padre, titulo, col, tamIgual, true);
	}
	
	public Composite[]crearSeccion(Composite padre, String titulo, int col, boolean tamIgual, boolean verticalFill)
	{
		return crearSeccion(padre, titulo, col, tamIgual, verticalFill, false);
	}
	
	/**
	 * Replaces padre's own layout data and layout, so padre must sit in a GridLayout parent, and
	 * any layout set on it earlier is lost. Returns {section, content}; children go into index 1.
	 */
	public Composite[]crearSeccion(Composite padre, String titulo, int col, boolean tamIgual, boolean verticalFill,
			boolean conEsucha)
	{
		
		padre.setLayoutData(new GridData(GridData.FILL_BOTH));
		padre.setLayout(new GridLayout());
		
		Section seccion = ui.crearSeccion(padre, titulo,
				Section.EXPANDED | Section.TREE_NODE);
		seccion.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, verticalFill));
		seccion.marginWidth = -1;
		seccion.setBackground(LandF.SWT_COLOR_DE_CABEZA_DE_SECCION);
		
		if(conEsucha)
			seccion.addExpansionListener(new ExpansionAdapter() 
			{
				public void expansionStateChanged(ExpansionEvent e)
				{
					((GridData) seccion.getLayoutData()).grabExcessVerticalSpace= seccion
							.isExpanded();
					padre.layout();
				}
			});
		
		Composite CLinea = ui.crearComposite(seccion, SWT.FLAT);
    	CLinea.setLayoutData(new GridData(GridData.FILL_BOTH));
    	
    	GridLayout gl = new GridLayout();
    	gl.marginWidth=0;
    	gl.marginHeight=0;
    	// Leaves a one-pixel strip of CLinea's line-coloured background visible under the content
    	// composite, which draws the section's bottom line.
    	gl.marginBottom=1;
    	CLinea.setLayout(gl);
    	CLinea.setBackground(LandF.SWT_COLOR_DE_LINEA_DE_SECCION);
    	seccion.setClient(CLinea);
    	
    	Composite CCosas = ui.crearComposite(CLinea, SWT.FLAT);
    	CCosas.setLayoutData(new GridData(GridData.FILL_BOTH));
    	gl = new GridLayout(col, tamIgual);
    	gl.marginHeight=5;
    	gl.marginTop=-4;
    	gl.marginBottom=-2;
    	
    	
    	CCosas.setLayout(gl);
		
		return new Composite[]{seccion, CCosas};
	}
	
	
	
	/**
	 * demarca un dialogo.<br> 
	 * @param padre el padre de la forma
	 * @param titulo el titulo de la forma
	 * @return la forma pintada
	 */
	public Form crearFormaEncuadrada(Composite padre, String titulo)
	{
		
		Form Forma = ui.crearForma(padre, titulo, SWT.BORDER);
    	Forma.setLayoutData(new GridData(GridData.FILL_BOTH));

		Forma.getBody().setBackground(LandF.SWT_COLOR_DE_CUERPO_DE_DIALOGO);
		Forma.getHead().setBackground(LandF.SWT_COLOR_DE_CABEZA_DE_DIALOGO);
		
		return Forma;
	}
	/**
	 * agrega una nueva cabecera en el dialogo
	 * @param padre el padre
	 * @param titulo el titulo de la subforma
	 * @return la forma pintada
	 */
	public Form crearSubForma(Composite padre, String titulo)
	{
		Form Forma = ui.crearForma(padre, titulo, SWT.FLAT);
    	Forma.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Bold variant of the JFace text font, so the sub-form title stands out from plain text.
		Forma.setFont(JFaceResources.getFontRegistry().getBold("org.eclipse.jface.textfont"));
		Forma.setSeparatorVisible(true);
		return Forma;
	}
	
	/**
	 * ToolBar de la seccion
	 * @param seccion
	 */
	
	public ToolBar crearBarraDeSeccion(Section seccion){
		
		// Only the control is kept. The manager is local, so actions cannot be added through it
		// later.
		ToolBarManager toolBarManager = new ToolBarManager(SWT.FLAT);
		ToolBar toolbar = toolBarManager.createControl(seccion);
		
		// Shows the toolbar beside the section title.
		seccion.setTextClient(toolbar);
		ui.adaptar(toolbar);
		return toolbar;
	}
	
	/**
	 * adiciona un boton o accion
	 * @param forma
	 * @param accion
	 */
	
	public void adicionarItemABarraDeForma(Form forma, Action accion){
		
		IToolBarManager toolBarManager = forma.getToolBarManager();
		toolBarManager.add(accion);
		// Refreshes the form's toolbar so the new action appears.
		forma.updateToolBar();
		
	}
	
	
	//aVoid revisar los estilos que apliquen
	public Section crearSubSeccion(Composite padre, String titulo, int data,boolean conSeparador,
			boolean separadorVisibleSoloExtendido)
	{
		//crear seccion
		Section seccion = ui.crearSeccion(padre, titulo,
				Section.EXPANDED | Section.TREE_NODE);
				
		seccion.setLayoutData(new GridData(data));
		
		//cambiar el tamaño de la fuente
		FontRegistry fr = JFaceResources.getFontRegistry();
		// Nine-point font using the default font's face name. The key miFuente is registry-wide,
		// so every sub-section shares it, and each call overwrites the entry with the same data.
		FontData mf = new FontData(fr.defaultFont().getFontData()[0].getName(), 9, SWT.NORMAL);
		fr.put("miFuente", new FontData[] { mf });
		seccion.setFont(JFaceResources.getFontRegistry().get("miFuente"));
		
		
		//Agregar superbarra degradada
		if(conSeparador)
		{
			CLabel lg= new CLabel(seccion, SWT.FLAT);
			lg.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
			// Three colours need two percentages: colour 1 fades to colour 2 over the first 60% of
			// the width, and colour 2 fades to colour 3 over the rest, up to 100%.
			lg.setBackground(new Color[]
			                           {
												LandF.SWT_COLOR_DEGRADE_1_DE_SEPARADOR_DE_SECCION,
												LandF.SWT_COLOR_DEGRADE_2_DE_SEPARADOR_DE_SECCION, 
												LandF.SWT_COLOR_DEGRADE_3_DE_SEPARADOR_DE_SECCION
											},
									new int[]{60,100});
			
			seccion.setSeparatorControl(lg);
		}
		else
			seccion.getSeparatorControl().setVisible(false);
		
		if(separadorVisibleSoloExtendido)
			seccion.addExpansionListener(new ExpansionAdapter() 
			{
				public void expansionStateChanging(ExpansionEvent e) 
				{
					System.out.println("hola cambio");
				}
				public void expansionStateChanged(ExpansionEvent e)
				{
					// Non-short-circuit AND: the separator shows only when the section is expanded
					// and a separator was requested.
					seccion.getSeparatorControl().setVisible(e.getState() & conSeparador);
					
				}
			
			});
			
		return seccion;
	}
	
	public static int TEXTO_DE_SEPARADOR_AL_INICIO = 1;
	public static int TEXTO_DE_SEPARADOR_AL_CENTRO = 2;
	public static int TEXTO_DE_SEPARADOR_AL_FINAL = 3;
	public Composite crearSeparadorConTexto(Composite padre, String texto, int opcion )
	{
		
		Composite com1 = ui.crearComposite(padre, SWT.FLAT);
    	com1.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    	
    	// The column count must equal the number of labels created. Centred has separator, text
    	// and separator (3 columns); the other two options have the text plus one separator (2
    	// columns).
    	GridLayout gl = new GridLayout(opcion == TEXTO_DE_SEPARADOR_AL_CENTRO ? 3 : 2, false);
    	gl.marginWidth=0;
    	gl.marginHeight=0;
    	gl.verticalSpacing=0;
    	gl.horizontalSpacing=0;   	
    	com1.setLayout(gl);
    	
    	if (opcion != TEXTO_DE_SEPARADOR_AL_INICIO)
    		ui.crearLabel(com1, "", SWT.HORIZONTAL | SWT.SEPARATOR).setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, true));
    	
    	// The padding spaces keep the text off the separator lines.
    	ui.crearLabel(com1, " " + texto + " ").setLayoutData(new GridData(GridData.FILL, GridData.BEGINNING, false, true));
    	
    	if (opcion != TEXTO_DE_SEPARADOR_AL_FINAL)
    		ui.crearLabel(com1, "", SWT.HORIZONTAL | SWT.SEPARATOR).setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, true));
		
		return com1;
	}
		
	/**
	 * Formato de grupo para campos de datos
	 * @param col
	 * @param igualCol
	 */
    private GridLayout getLayoutDeCampo(int col, boolean igualCol)
    {
    	// Zero default margins with small explicit side margins keep field groups tight around
    	// their widgets.
    	GridLayout gl = new GridLayout(col, igualCol);
    	gl.marginWidth=0;
    	gl.marginHeight=0;
    	gl.marginLeft=3;
    	gl.marginRight=3;
    	gl.marginBottom=4;
    	gl.marginTop=1;
		return gl;
	}    
    
	/**
	 * Grupo para campos de datos 
	 * @param padre
	 * @param opcionesG Group.SHADOW_ETCHED_OUT
	 * @param gd new GridData(GridData.FILL_HORIZONTAL)
	 * @param nombre Nombre del campo
	 */
	public Group crearGrupoDeCampo(Composite padre, int opcionesG, GridData gd, String nombre)
	{
		//crear grupo
		Group grupo = new Group(padre, opcionesG);
		grupo.setLayoutData(gd);
		grupo.setText(nombre);
		ft.adapt(grupo);
		ft.paintBordersFor(grupo);
		// One column, so the single field widget fills the group.
		grupo.setLayout(getLayoutDeCampo(1,true));//automatico
		
		return grupo;
	}
	
	/**
	 * Grupo para campos de datos en modo texto
	 * @param padre
	 * @param opcionesG Group.SHADOW_ETCHED_OUT
	 * @param gd new GridData(GridData.FILL_HORIZONTAL)
	 * @param nombre Nombre del campo
	 * @param texto texto inicial
	 */
	public Text crearTextoAgrupado(Composite padre, int opcionesG,GridData gd,String nombre, String texto)
	{
		//crear grupo
		Group grupo = crearGrupoDeCampo(padre, opcionesG, gd, nombre);
		
		//crear texto
		Text TTexto = ui.crearTexto(grupo, texto);
		TTexto.setLayoutData(new GridData(GridData.FILL_BOTH));
		TTexto.setText(texto);
		
		return TTexto;
	}
	
	/**
	 * Grupo para campos de datos en modo combo
	 * @param padre
	 * @param opcionesG Group.SHADOW_ETCHED_OUT
	 * @param gd new GridData(GridData.FILL_HORIZONTAL)
	 * @param nombre Nombre del campo
	 * @param opcionesC opciones del combo
	 */
	public Combo crearComboAgrupado(Composite padre, int opcionesG,GridData gd,String nombre, int opcionesC)
	{
		return crearComboAgrupado( padre,  opcionesG, gd, nombre,  opcionesC,  null);
	}
	
	/**
	 * Grupo para campos de datos en modo combo
	 * @param padre
	 * @param opcionesG Group.SHADOW_ETCHED_OUT
	 * @param gd new GridData(GridData.FILL_HORIZONTAL)
	 * @param nombre Nombre del campo
	 * @param opcionesC opciones del combo
	 * @param items elementos del combo
	 */
	public Combo crearComboAgrupado(Composite padre, int opcionesG,GridData gd,String nombre, int opcionesC, String [] items)
	{
		//crear grupo
		Group grupo = crearGrupoDeCampo(padre, opcionesG, gd, nombre);
		
		//crear combo
		Combo CCombo = ui.crearCombo(grupo,  opcionesC);
		CCombo.setLayoutData(new GridData(GridData.FILL_BOTH));
		if (items != null)
			CCombo.setItems(items);
		
		return CCombo;
	}
	
	
	/**
	 * Grupo para campos de datos en modo boton
	 * @param padre
	 * @param opcionesG Group.SHADOW_ETCHED_OUT
	 * @param gd new GridData(GridData.FILL_HORIZONTAL)
	 * @param nombre Nombre del campo
	 * @param etiqueta Texto del boton
	 * @param tipo: Button.PUSH
	 */
	public Button crearBotonAgrupado(Composite padre, int opcionesG,GridData gd,String nombre, String etiqueta, int tipo)
	{
		//crear grupo
		Group grupo = crearGrupoDeCampo(padre, opcionesG, gd, nombre);
		
		//crear boton
		Button Boton = ui.crearBoton(grupo, etiqueta, tipo);
		Boton.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		return Boton;
	}
	
	/**
	 * agrupador para campos de datos
	 * @param padre
	 * @param opcionesG
	 * @param gd new GriData()
	 * @param nombre
	 * @param col
	 * @param igualCol
	 */
	public Group crearAgrupacionDeCampo(Composite padre, int opcionesG,GridData gd,String nombre, int col, boolean igualCol)
	{
		
		//crear subseccion
		Group agrupacion = new Group(padre, opcionesG);
		agrupacion.setLayoutData(gd);
		agrupacion.setText(nombre);
		agrupacion.setForeground(LandF.SWT_COLOR_DE_FUENTE_DE_FORMA);		
		ft.adapt(agrupacion);
		ft.paintBordersFor(agrupacion);
				
		agrupacion.setLayout(getLayoutDeCampo(col,igualCol));//automatico

		return agrupacion;
	}
	
	public Group crearAgrupacion(Composite padre, int opcionesG, GridData gd, String nombre, int col, boolean igualCol)
	{
		Group agrupacion = new Group(padre, opcionesG);
		agrupacion.setLayoutData(gd);
		agrupacion.setText(nombre);
		agrupacion.setForeground(LandF.SWT_COLOR_DE_FUENTE_DE_FORMA);	
		ft.adapt(agrupacion);
		ft.paintBordersFor(agrupacion);
		
		// Uses default GridLayout margins, unlike crearAgrupacionDeCampo, which uses the tighter
		// field margins.
		agrupacion.setLayout(new GridLayout(col, igualCol));
		
		return agrupacion;
	}
	
	public void adaptarASuave(Composite composite)
	{
		composite.setBackground(LandF.SWT_COLOR_DE_BACKGROUND_SUAVE);
	}
	
}
