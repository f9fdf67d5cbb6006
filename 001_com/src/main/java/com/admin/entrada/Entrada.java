/*
 * Shows a modal loading window with a license image, a progress bar and, when enabled, a pie chart
 * and a table of loaded items. It can instead place just a 3D pie chart inside a given composite.
 * Each call to actualizar handles one loaded item, passed as an array of kind, name and licensable
 * object: it advances the bar, counts the item by kind, rebuilds the chart data and adds a table
 * row. muestras, the expected item count, must be set before entrar, since the bar and every slice
 * percentage divide by it; cerrar closes the window.
 */
package com.admin.entrada;

import static com.garronor.LandF.*;
import static com.prilelio.Ini.*;

import com.aia.logica.api.ILicenciable;
import com.aia.logica.componentes.Licencia;
import com.prilelio.Ini;
import com.patrones.gof.observador.IObservador;

import java.awt.Color;
import java.util.ResourceBundle;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PiePlot3D;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.experimental.chart.swt.ChartComposite;

public class Entrada implements IObservador
{
	/**
	 * Bundle that supplies every visible text of the window and chart.
	 */
	public static ResourceBundle idioma=Ini.getRecursoDelIdioma("com.admin.entrada.idioma",Entrada.class);
	public int muestras,nComponentes,
	nPlugins,nComplementos,nFramework;
	DefaultPieDataset dataset;PiePlot plot;ChartComposite composite;Table tabla;
	public Shell pantallaso;
	Image image;
	Label mensaje,etiqueta;
	Progreso barra;
	public Shell shell;
	/**
	 * Number of actualizar calls so far; drives the progress bar, which slice is pulled out and
	 * how far the table scrolls.
	 */
	int avance=0;
	Group GBarra;
	/**
	 * Items counted per kind in actualizar: cfw frameworks, cpl plugins, cco components, cct
	 * complementos.
	 */
	int cfw,cpl,cco,cct;
	/**
	 * True only when the property is a boolean and is true; decides whether entrar builds the
	 * chart and table in the standalone window.
	 */
	public static boolean
	conEstadisticas=esBooleanaLaPropiedad("conEstadisticas")
																								&&
																								esVerdaderaLaPropiedad("conEstadisticas");
	/**
	 * Shared font, replaced on each entrar and disposed with the shell or composite that entrar
	 * set up.
	 */
	public static Font fuente;
	
	public Entrada(Shell shell,Image imagen)
	{
		this.shell=shell;
		image=imagen;
	}
	
	private void crearImagen()
	{
		Group Lic=new Group(pantallaso,SWT.SHADOW_NONE);
		Lic.setText(idioma.getString("Licencia"));
		Lic.setLayout(new GridLayout());
		Lic.setBackground(SWT_BLANCO_REAL);
		etiqueta=new Label(Lic,SWT.NONE);
		etiqueta.setLayoutData(new GridData(GridData.FILL_BOTH));
		etiqueta.setImage(image);
	}
	
	private void crearBarra()
	{
		GBarra=new Group(pantallaso,SWT.NONE);
		GBarra.setBackground(SWT_BLANCO_REAL);
		GBarra.setText(idioma.getString("Archivos"));
		GBarra.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout gl=new GridLayout(4,true);
		gl.verticalSpacing=0;
		GBarra.setLayout(gl);
		barra=new Progreso(GBarra,muestras);
		mensaje=new Label(GBarra,SWT.NONE);
		mensaje.setFont(fuente);
		mensaje.setBackground(SWT_BLANCO_REAL);
		mensaje.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,true,false,4,1));
		mensaje.setText(idioma.getString("Cargando")+"...");
		pantallaso.pack();
	}

	private void centraPatallaso(Display display)
	{
		Rectangle splashRect=pantallaso.getBounds();
		Rectangle displayRect=display.getBounds();
		int x=(displayRect.width-splashRect.width)/2;
		int y=(displayRect.height-splashRect.height)/2;
		pantallaso.setLocation(x,y);
	}
	
	/**
	 * With a null composite, builds and opens the standalone modal window; otherwise only adds a
	 * 3D chart to c.
	 */
	public void entrar(Composite c)
	{
		Font f=fuente=new Font(null,"Tahoma",8,SWT.FLAT);
		if(c==null)
		{
			pantallaso=new Shell(shell,SWT.APPLICATION_MODAL|SWT.BORDER|SWT.TITLE|SWT.CLOSE);
			pantallaso.addDisposeListener(d->f.dispose());
			GridLayout gl=new GridLayout();
			gl.verticalSpacing=0;
			pantallaso.setLayout(gl);
			pantallaso.setBackground(SWT_BLANCO_REAL);
			crearImagen();
			if(conEstadisticas)
				crearEstadisticaYCargables();
			crearBarra();
			// Centering must come after crearBarra, because it packs this shell and only then are
			// its bounds final.
			centraPatallaso(shell.getDisplay());
			pantallaso.open();
			while(pantallaso.getDisplay().readAndDispatch());
		}
		else
		{
			c.addDisposeListener(d->f.dispose());
			c.setBackground(SWT_BLANCO_REAL);
			crearEstadistica(c);
		}
	}
	
	public void entrar()
	{
		entrar(null);
	}
	
	/**
	 * Matches the kind to its slice position (COMPLEMENTO 0, COMPONENTE 1, FRAMEWORK 2, PLUGIN 3),
	 * so only the slice of the kind just loaded is pulled out.
	 */
	private boolean separarCarga(String cad,int i)
	{
		if(cad.equals("COMPLEMENTO")&&i==0||cad.equals("COMPONENTE")&&i==1
										||cad.equals("FRAMEWORK")&&i==2||cad.equals("PLUGIN")&&i==3)return true;
		return false;
	}
	
	/**
	 * Rebuilds the flat chart's data from the counters; plot and composite must already exist.
	 * Each label ends in its count, so keys change on every call and colors and explode values are
	 * set again. Example: muestras=20 and cct=5 give 25.0 for complementos.
	 */
	public void setDataSet(String cad)
	{
		dataset=new DefaultPieDataset();
		int[] porcentajes={cct,cco,cfw,cpl};
		String[] claves={idioma.getString("Complementos")+"\n"+cct,
		idioma.getString("Componentes")+"\n"+cco,
		idioma.getString("Frameworks")+"\n"+cfw,
		idioma.getString("Plugins")+"\n"+cpl};
		for(int i=0;i<claves.length;i++)
		{
			// The multiplication stays in int and only the division is done in float.
			dataset.setValue(claves[i],new Double((float)(porcentajes[i]*100)/muestras));
			plot.setExplodePercent(claves[i],separarCarga(cad,i)?.1:0);
		}
		Color[] colores={Color.cyan,Color.red,Color.pink,Color.orange};
		for(int i=0;i<colores.length;i++)
			plot.setSectionPaint(claves[i],colores[i]);
		int sum=cco+cct+cfw+cpl;
		// Unloaded items become a near-white Falta slice; with muestras=20 and counts summing to
		// 12 it gets 40.0.
		if(sum<muestras)
		{
			dataset.setValue(idioma.getString("Falta")+"\n",new Double((float)((muestras-sum)*100)/muestras));
			plot.setSectionPaint(idioma.getString("Falta")+"\n",new Color(250,250,250));
		}
		plot.setDataset(dataset);
		composite.update();
	}
			
	protected void createContents()
	{
		JFreeChart piechart=ChartFactory.createPieChart("AIA",null,false,false,false);
		plot=(PiePlot)piechart.getPlot();
		// An empty kind pulls no slice out; composite was created before this call, which
		// setDataSet needs for its update.
		setDataSet("");
		plot.setLabelFont(new java.awt.Font("Tahoma",0,9));
		plot.setLabelBackgroundPaint(Color.white);
		plot.setLabelOutlinePaint(Color.white);
		plot.setLabelShadowPaint(Color.white);
		plot.setOutlineVisible(false);
		plot.setIgnoreZeroValues(true);
		plot.setBackgroundPaint(Color.white);
		composite.setChart(piechart);
	}
	
	/**
	 * Same as setDataSet, but fills the 3D plot it is given; the dataset field is still replaced.
	 */
	public void setDataSet2(String cad,PiePlot3D plot)
	{
		dataset=new DefaultPieDataset();
		int[] porcentajes={cct,cco,cfw,cpl};
		String[] claves={idioma.getString("Complementos")+"\n"+cct,
		idioma.getString("Componentes")+"\n"+cco,
		idioma.getString("Frameworks")+"\n"+cfw,
		idioma.getString("Plugins")+"\n"+cpl};
		for(int i=0;i<claves.length;i++)
		{
			dataset.setValue(claves[i],new Double((float)(porcentajes[i]*100)/muestras));
			plot.setExplodePercent(claves[i],separarCarga(cad,i)?.1:0);
		}
		Color[] colores={Color.cyan,Color.red,Color.pink,Color.orange};
		for(int i=0;i<colores.length;i++)
			plot.setSectionPaint(claves[i],colores[i]);
		int sum=cco+cct+cfw+cpl;
		if(sum<muestras)
		{
			dataset.setValue(idioma.getString("Falta")+"\n",new Double((float)((muestras-sum)*100)/muestras));
			plot.setSectionPaint(idioma.getString("Falta")+"\n",new Color(250,250,250));
		}
		plot.setDataset(dataset);
		composite.update();
	}
	
	protected void createContents2()
	{
		JFreeChart piechart=ChartFactory.createPieChart3D("AIA",null,false,false,false);
		PiePlot3D plot=(PiePlot3D)piechart.getPlot();
		setDataSet2("",plot);
		plot.setLabelFont(new java.awt.Font("Tahoma",0,9));
		plot.setLabelBackgroundPaint(Color.white);
		plot.setLabelOutlinePaint(Color.white);
		plot.setLabelShadowPaint(Color.white);
		plot.setOutlineVisible(false);
		plot.setIgnoreZeroValues(true);
		plot.setBackgroundPaint(Color.white);
		composite.setChart(piechart);
	}
	
	/**
	 * Lays the chart group and the loaded-items table side by side in two equal columns; the chart
	 * is held to a 190 pixel height.
	 */
	private void crearEstadisticaYCargables()
	{
		Composite c=new Composite(pantallaso,SWT.NONE);
		c.setBackground(SWT_BLANCO);
		c.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout gl=new GridLayout(2,true);
		gl.marginWidth=0;
		gl.horizontalSpacing=3;
		c.setLayout(gl);
		
		Group Torta=new Group(c,SWT.NONE);
		Torta.setBackground(SWT_BLANCO_REAL);
		Torta.setText(idioma.getString("Estadísticas"));
		Torta.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,true,1,1));
		Torta.setLayout(new GridLayout());
		composite=new ChartComposite(Torta,SWT.NONE);
		GridData gd=new GridData(SWT.FILL,SWT.FILL,true,false);
		gd.heightHint=190;
		composite.setLayoutData(gd);
		FillLayout fl=new FillLayout();
		composite.setLayout(fl);
		composite.setBackground(SWT_BLANCO_REAL);
		createContents();
		
		Group Cargables=new Group(c,SWT.NONE);
		Cargables.setText(idioma.getString("Cargables"));
		Cargables.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,true,1,1));
		Cargables.setLayout(new GridLayout());
		Cargables.setBackground(SWT_BLANCO);
		tabla=new Table(Cargables,18);
		tabla.setLayoutData(new GridData(GridData.FILL_BOTH));
		tabla.setFont(fuente);
	}
	
	/**
	 * Embedded variant: only the 3D chart, filling the given composite; no table or bar is
	 * created.
	 */
	private void crearEstadistica(Composite s)
	{
		composite=new ChartComposite(s,SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		composite.setLayout(new FillLayout());
		composite.setBackground(SWT_BLANCO_REAL);
		createContents2();
	}
	
	/**
	 * pizarra must be an Object[] holding the kind string, the item name and an ILicenciable.
	 * syncExec runs the work on the UI thread and makes the caller wait for it. A kind outside the
	 * four cases still advances the bar but has no counter, so it shows up in the Falta slice.
	 */
	public void actualizar(Object pizarra)
	{
		pantallaso.getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				Object[] objectos=(Object[])pizarra;
				Licencia lic=((ILicenciable)objectos[2]).getLicencia();
				avance++;
				mensaje.setText(idioma.getString("Cargando")+"..."+": "+(String)objectos[1]+"  ");
				mensaje.update();
				barra.dibujar(avance,fuente);
				switch((String)objectos[0])
				{
					case"COMPLEMENTO":
						cct++;
					break;
					case"COMPONENTE":
						cco++;
					break;
					case"FRAMEWORK":
						cfw++;
					break;
					case"PLUGIN":
						cpl++;
					break;
				}
				if(tabla!=null)
				{
					// The last item pulls no slice out, so the finished chart is shown flat.
					setDataSet(avance<muestras?(String)objectos[0]:"");
					TableItem ti=new TableItem(tabla,SWT.NONE);
					ti.setImage(lic.getImagen());
					ti.setText(lic.getNombre());
					// Once eleven rows exist, scrolls so the newest rows stay in view; avance=15
					// puts row 4 at the top.
					if(tabla.getItemCount()>=11)tabla.setTopIndex(avance-11);
				}	
				// Sin el ciclo de eventos corriendo, GTK solo pinta la pantalla si se despachan aqui
				while(pantallaso.getDisplay().readAndDispatch());
			}
		});
	}
	
	/**
	 * SWT disposes a closed shell, so closing also runs the listener that disposes the font.
	 */
	public void cerrar()
	{
		pantallaso.close();
	}
}
