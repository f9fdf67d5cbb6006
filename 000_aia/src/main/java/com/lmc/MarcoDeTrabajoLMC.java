/*
 * Workbench for the LMC language. It widens the base layout to three columns and adds a right-hand
 * panel. That panel holds the chosen marco's criterio and one row of operator buttons for each
 * installed reference framework. Every mouse press on the pizarra first nests any palette-made
 * blocks into the processes under them, then picks the marco at the point and loads its criterio
 * into the panel. Text typed into the criterio is written back into the chosen marco only while
 * the text is editable and escoger is not filling it.
 */
package com.lmc;

import com.admin.IAdmin;
import com.aia.MarcoIngenierilArtistico;
import com.admin.Info;
import com.aia.logica.api.ILicenciable;
import com.aia.logica.componentes.Descripcion;
import com.aia.logica.componentes.Licencia;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.lmc.IProductorDeMarcoDeReferencia;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.jalvebex.diseno.lmc.marcosDeReferencia.IMarcoDeReferecia;
import com.jalvebex.diseno.lmc.marcosDeReferencia.Paquete;
import com.lmc.logica.core.kernel.FabricaDeMarcoConceptual;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.Elaboracion;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.Variable;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.fabricas.FabricaDeAnotacion;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.fabricas.FabricaDeEnunciado;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.fabricas.FabricaDeVariable;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Entrada;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeEntrada;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeSalida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.comprobacion.fabricas.FabricaDeTryCatch;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.elaboracion.comprobativa.fabricas.FabricaDeCatch;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.fabricas.FabricaDeIf;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.fabricas.FabricaDeIfElse;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.recursiva.fabricas.FabricaDeFor;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.recursiva.fabricas.FabricaDeWhile;
import com.lmc.logica.core.kernel.metodoConceptual.MetodoConceptual;
import com.lmc.logica.core.kernel.metodoConceptual.semantica.fabricas.FabricaDeProceso;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Marco de trabajo del lenguaje LMC: la paleta con sus bloques, la pizarra con sus procesos y, al
 * lado, el criterio del marco escogido con los operadores de cada marco de referencia instalado.
 */
public class MarcoDeTrabajoLMC extends MarcoDeTrabajo implements ILicenciable
{
	/** Con el valor 4, el menu de un proceso ofrece verificarlo. */
	public static int CON_VERIFICACION = 4;

	/**
	 * Gives getLicencia the icon, provider and the language keys it translates.
	 */
	Descripcion descripcion = new Descripcion(MarcoDeTrabajoLMC.class);
	/**
	 * Panel text showing the chosen marco's criterio; escoger fills it and its modify listener
	 * writes edits back.
	 */
	StyledText criterio;
	MarcoConceptual marcoEscogido;
	/**
	 * True only while escoger sets the text, so the modify listener does not copy that text back
	 * into the marco.
	 */
	boolean escogiendo;

	/**
	 * Builds a new Licencia on each call, translating condiciones, nombre and tipo through
	 * MarcoConceptual.idioma; the image is null when there is no album.
	 */
	public Licencia getLicencia()
	{
		Licencia licencia = new Licencia();
		licencia.setIcono(descripcion.icono);
		licencia.setImagen(MarcoIngenierilArtistico.album != null ? MarcoIngenierilArtistico.album.getImagen(descripcion.icono) : null);
		licencia.setCondiciones(MarcoConceptual.idioma.getString(descripcion.condiciones));
		licencia.setNombre(MarcoConceptual.idioma.getString(descripcion.nombre));
		licencia.setProveedor(descripcion.proveedor);
		licencia.setTipo(MarcoConceptual.idioma.getString(descripcion.tipo));
		return licencia;
	}

	public void abrir(Composite padre, String nombre, IAdmin admin)
	{
		// The base call runs first because it sets up composite and barra, which are used right
		// after it. The grid then grows to three columns and the bar spans all of them, so the
		// panel lands as the third column.
		super.abrir(padre, nombre, admin);
		((GridLayout)composite.getLayout()).numColumns = 3;
		((GridData)barra.getParent().getLayoutData()).horizontalSpan = 3;
		crearPanelDeMarcosDeReferencia(composite);
		final Pizarra pizarra = getMarcoGrafico().getPizarra();
		pizarra.canvas.addMouseListener(new MouseAdapter()
		{
			public void mouseDown(MouseEvent e)
			{
				// Nesting runs before the hit test, so a block dropped inside a process is already
				// in that process's body when the press is handled.
				anidarLoCreado(pizarra);
				Nodo nodo = pizarra.getNodoEn(e.x, e.y);
				// Only a node whose graph is a MarcoConceptual is asked for the marco at the press
				// point; escoger also accepts null and clears the panel in that case.
				if (nodo != null && nodo.getGrafo() instanceof MarcoConceptual)
					escoger(((MarcoConceptual)nodo.getGrafo()).buscarMarco(e.x, e.y));
			}
		});
		// Lays out again with all descendants so the newly added panel gets its size.
		composite.layout(true, true);
	}

	protected void crearPaleta()
	{
		Pizarra p = getMarcoGrafico().getPizarra();
		// The factories and the keys below are paired by index, so a new block needs an entry at
		// the same position in both arrays.
		FabricaDeMarcoConceptual[] fabricas = {new FabricaDeProceso(p), new FabricaDeVariable(p), new FabricaDeEntrada(p),
				new FabricaDeSalida(p), new FabricaDeEnunciado(p), new FabricaDeAnotacion(p), new FabricaDeIf(p),
				new FabricaDeIfElse(p), new FabricaDeFor(p), new FabricaDeWhile(p), new FabricaDeTryCatch(p), new FabricaDeCatch(p)};
		String[] claves = {"Proceso", "Variable", "Entrada", "Salida", "Enunciado", "Anotacion", "Si", "SiSino", "Para",
				"Mientras", "Intentar", "Capturar"};
		for (int i = 0; i < fabricas.length; i++)
			adicionarFabrica(fabricas[i], null, MarcoConceptual.idioma.getString(claves[i]));
	}

	/**
	 * El criterio del marco escogido y, por cada marco de referencia, sus operadores: escoger uno lo
	 * pone en el criterio.
	 */
	void crearPanelDeMarcosDeReferencia(Composite padre)
	{
		ScrolledComposite sc = new ScrolledComposite(padre, SWT.V_SCROLL);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, false, true);
		// Fixed 230-pixel column that fills the height; the panel scrolls vertically when it is
		// taller than that.
		gd.widthHint = 230;
		sc.setLayoutData(gd);
		Composite panel = new Composite(sc, SWT.NONE);
		panel.setLayout(new GridLayout(1, false));
		new Label(panel, SWT.NONE).setText(MarcoConceptual.idioma.getString("Criterio"));
		criterio = new StyledText(panel, SWT.BORDER | SWT.MULTI | SWT.WRAP);
		gd = new GridData(SWT.FILL, SWT.TOP, true, false);
		gd.heightHint = 60;
		criterio.setLayoutData(gd);
		criterio.setEditable(false);
		criterio.addModifyListener(e -> {
			// Writes back only for a real user edit. escogiendo skips escoger's own setText, and
			// the editable check skips the marco kinds whose criterio is read-only. After the
			// write, the pizarra is refreshed and marked as changed.
			if (!escogiendo && marcoEscogido != null && criterio.getEditable())
			{
				marcoEscogido.setCriterio(new StringBuffer(criterio.getText()));
				getMarcoGrafico().getPizarra().actualizar();
				getMarcoGrafico().getPizarra().cambiado();
			}
		});
		// Array holding the criterio text, handed to every framework's getPaquetes.
		StyledText[] textos = {criterio};
		for (IMarcoDeReferecia marco : getMarcosDeReferencia())
		{
			CLabel titulo = new CLabel(panel, SWT.NONE);
			titulo.setImage(marco.getIcono());
			titulo.setText(marco.getNombre());
			Composite operadores = new Composite(panel, SWT.NONE);
			RowLayout rl = new RowLayout();
			rl.marginLeft = rl.marginTop = rl.marginBottom = 0;
			operadores.setLayout(rl);
			gd = new GridData(SWT.FILL, SWT.TOP, true, false);
			gd.widthHint = 200;
			operadores.setLayoutData(gd);
			for (Paquete paquete : marco.getPaquetes(textos))
			{
				Button boton = new Button(operadores, SWT.PUSH | SWT.FLAT);
				boton.setImage(paquete.imagen);
				boton.setText(paquete.operador);
				boton.setToolTipText(paquete.asistencia);
				// Each button runs its paquete with the paquete itself as the only argument.
				boton.addListener(SWT.Selection, e -> paquete.ejecutar(new Object[]{paquete}));
			}
		}
		sc.setContent(panel);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		// The minimum size is measured at the column width, so the scroll bar appears only when
		// the content is taller than the view.
		sc.setMinSize(panel.computeSize(230, SWT.DEFAULT));
	}

	/**
	 * Los marcos de referencia instalados: los elementos cuyo nombre empieza con "Marco de
	 * Referencia".
	 */
	public List<IMarcoDeReferecia> getMarcosDeReferencia()
	{
		List<IMarcoDeReferecia> marcos = new ArrayList<IMarcoDeReferecia>();
		// Without an admin the list is empty. Elements whose name matches but that are not
		// IProductorDeMarcoDeReferencia are skipped.
		if (admin != null && admin.existeAlgunElementoQueInicieCon("Marco de Referencia"))
			for (Info info : admin.getInfosDeElementosQueInicienCon("Marco de Referencia"))
			{
				Object elemento = admin.getElemento(info.nombre);
				if (elemento instanceof IProductorDeMarcoDeReferencia)
					marcos.add(((IProductorDeMarcoDeReferencia)elemento).getMarcoDeReferencia());
			}
		return marcos;
	}

	/**
	 * Lleva el criterio del marco dado al panel; el de una variable, una entrada o una elaboracion
	 * no se edita alli.
	 */
	public void escoger(MarcoConceptual marco)
	{
		marcoEscogido = marco;
		// The flag is raised before setText and lowered after it, so the modify listener ignores
		// this change.
		escogiendo = true;
		criterio.setText(marco != null ? marco.getCriterio().toString() : "");
		escogiendo = false;
		// Editable only for a non-null marco that is not a Variable, an Entrada or an Elaboracion.
		criterio.setEditable(marco != null && !(marco instanceof Variable || marco instanceof Entrada || marco instanceof Elaboracion));
	}

	public MarcoConceptual getMarcoEscogido()
	{
		return marcoEscogido;
	}

	public StyledText getCriterio()
	{
		return criterio;
	}

	/**
	 * Un bloque que la paleta pone dentro de un proceso pasa al cuerpo del marco que lo recibe, antes
	 * del primero que quede debajo de el.
	 */
	void anidarLoCreado(Pizarra pizarra)
	{
		// Iterates over a copy, because a nested node is removed from the pizarra's own list
		// inside the loop.
		for (Nodo nodo : new ArrayList<Nodo>(pizarra.getNodos()))
		{
			// Only blocks are moved. Processes, which are MetodoConceptual, act as receivers and
			// are never nested themselves.
			if (!(nodo.getGrafo() instanceof MarcoConceptual) || nodo.getGrafo() instanceof MetodoConceptual)
				continue;
			MarcoConceptual bloque = (MarcoConceptual)nodo.getGrafo();
			// This loop walks the live list but breaks right after the removal, so it never
			// continues over the changed list.
			for (Nodo otro : pizarra.getNodos())
			{
				if (!(otro.getGrafo() instanceof MetodoConceptual))
					continue;
				MarcoConceptual receptor = ((MarcoConceptual)otro.getGrafo()).buscarMarco(bloque.posicionX, bloque.posicionY);
				// Climbs from the innermost marco at the block's position through its containers
				// until one accepts the block. If none accepts, this process is skipped.
				while (receptor != null && !receptor.aceptaMarco(bloque))
					receptor = (MarcoConceptual)receptor.getElementoVisualEnElQueEstaContenido();
				if (receptor == null)
					continue;
				List<Nodo> marcos = receptor.getCuerpo().getMarcos();
				int i = 0;
				// Finds the first body marco that is not above the block. With marcos at y 10, 40
				// and 80 and the block at y 50, i becomes 2.
				while (i < marcos.size() && marcos.get(i).getGrafo().posicionY < bloque.posicionY)
					i++;
				pizarra.getNodos().remove(nodo);
				receptor.getCuerpo().adicionarNodoConMarco(nodo);
				// Moves the body list's last entry to index i, so with the numbers above the block
				// ends third, before the marco at y 80.
				marcos.add(i, marcos.remove(marcos.size() - 1));
				pizarra.actualizar();
				break;
			}
		}
	}
}
