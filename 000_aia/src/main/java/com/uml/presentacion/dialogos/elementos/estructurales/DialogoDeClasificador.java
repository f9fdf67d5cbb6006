/*
 * Builds a modal dialog that edits a class or interface: a name field, plus one Hoja per feature
 * list, each a table of four-cell string rows with edit fields and buttons. getFila and poner
 * convert between features and rows. Edits touch only the tables and each Hoja's originales until
 * acceptance. Then extraerInformacion writes the name, rebuilds both model lists (re-signing only
 * changed rows) and sets aceptado, which editar checks after mostrar.
 */
package com.uml.presentacion.dialogos.elementos.estructurales;

import com.aia.MarcoIngenierilArtistico;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.presentacion.marcoGrafico.dialogos.Parametro;
import com.uml.MarcoDeTrabajoUML;
import com.uml.estados.DialogoDeTextos;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Caracteristica;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import fGrafico.IPizarra;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Dialogo de una clase o una interface: su nombre, sus atributos (visibilidad, nombre, tipo, valor
 * inicial) y sus operaciones (visibilidad, nombre, parametros "tipo nombre, ...", retorno), cada
 * lista en una tabla con botones para adicionar, remplazar y borrar la fila escogida. Al aceptar,
 * lo que cambio se pone en el clasificador y se vuelve a firmar.
 */
public class DialogoDeClasificador extends Dialogo
{
	/**
	 * Combo order of the visibility symbols. When a row is selected, a text not in this array
	 * falls back to index 0, "+".
	 */
	static final String[] VISIBILIDADES = {"+", "-", "#", "~"};

	AClasificador clasificador;
	Text TNombre;
	Hoja atributos, operaciones;
	/**
	 * Set only in extraerInformacion; while it is false, editar registers no change.
	 */
	boolean aceptado;

	public DialogoDeClasificador(AClasificador clasificador)
	{
		super(new Shell(MarcoIngenierilArtistico.shell, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE));
		shell.setText(clasificador.getNombre());
		this.clasificador = clasificador;
	}

	/**
	 * Muestra el dialogo del clasificador; lo aceptado se redibuja y queda para deshacer.
	 */
	public static void editar(AClasificador clasificador, IPizarra pizarra)
	{
		DialogoDeClasificador dialogo = new DialogoDeClasificador(clasificador);
		dialogo.mostrar();
		// Only an accepted dialog reaches registrarCambio; a cancelled edit registers nothing on
		// the board.
		if (dialogo.aceptado)
			DialogoDeTextos.registrarCambio(pizarra);
	}

	static String texto(String clave)
	{
		return MarcoDeTrabajoUML.etiquetas.getString(clave);
	}

	/**
	 * Turns a feature into the four table cells. Any feature that is not an Atributo is cast to
	 * Operacion, and each of its parameters' argument texts is joined with ", " before the return
	 * type. Example: two parameters whose argument texts are "int a" and "String b" give the cell
	 * "int a, String b".
	 */
	static String[] getFila(Caracteristica c)
	{
		if (c instanceof Atributo)
			return new String[]{c.getVisibilidad(), c.getNombre(), ((Atributo)c).getTipo(), ((Atributo)c).getValor()};
		Operacion o = (Operacion)c;
		return new String[]{o.getVisibilidad(), o.getNombre(),
				o.getParametros().stream().map(Parametro::getArgumento).collect(Collectors.joining(", ")), o.getRetorno()};
	}

	/**
	 * Inverse of getFila: writes the four cells back into the feature and re-signs it. For an
	 * operation, cargarParametros parses the parameter cell, and an empty return cell marks it as
	 * a constructor, so clearing Retorno turns an operation into a constructor. Expects exactly
	 * four cells, as getEditada and leerFila produce.
	 */
	static void poner(Caracteristica c, String[] fila)
	{
		c.setVisibilidad(fila[0]);
		c.setNombre(fila[1]);
		if (c instanceof Atributo)
		{
			((Atributo)c).setTipo(fila[2]);
			((Atributo)c).setValor(fila[3]);
		} else
		{
			Operacion o = (Operacion)c;
			o.cargarParametros(fila[2]);
			o.setRetorno(fila[3]);
			o.setConstructor(fila[3].isEmpty());
		}
		c.firmar();
	}

	/**
	 * Una lista de caracteristicas: su tabla, lo que cada fila era al abrir (null si es nueva) y los
	 * campos con que se edita la fila.
	 */
	class Hoja
	{
		/**
		 * Creates a fresh feature of this sheet's kind, bound to the classifier. It is used to
		 * read the default visibility and to build every row added in the dialog.
		 */
		Supplier<Caracteristica> nueva;
		/**
		 * Parallel to the table rows: entry i is the feature shown in row i, or null for a row
		 * added here. Adding and deleting keep both lists in step, and extraer depends on equal
		 * indices.
		 */
		List<Caracteristica> originales = new ArrayList<Caracteristica>();
		Table tabla;
		Combo CVisibilidad;
		/**
		 * Edit fields for cells 1 to 3: name, type or parameters, value or return. Cell 0, the
		 * visibility, is edited through CVisibilidad.
		 */
		Text[] textos = new Text[3];

		/**
		 * Fills the table from the current features, then lays out the edit row and buttons on a
		 * four-column grid, and finally registers the sheet as a dialog item under the translated
		 * title.
		 */
		Hoja(String titulo, String[] columnas, List<? extends Caracteristica> caracteristicas, Supplier<Caracteristica> nueva)
		{
			this.nueva = nueva;
			Composite hoja = new Composite(hojasDelDialgo, SWT.NONE);
			hoja.setLayout(new GridLayout(4, false));
			tabla = new Table(hoja, SWT.FULL_SELECTION | SWT.SINGLE | OPCION);
			tabla.setHeaderVisible(true);
			GridData gd = new GridData(GridData.FILL_BOTH);
			gd.horizontalSpan = 4;
			gd.heightHint = 120;
			tabla.setLayoutData(gd);
			for (String c : columnas)
				new TableColumn(tabla, SWT.NONE).setText(texto(c));
			for (Caracteristica c : caracteristicas)
			{
				originales.add(c);
				new TableItem(tabla, SWT.NONE).setText(getFila(c));
			}
			for (TableColumn c : tabla.getColumns())
				c.setWidth(c.getParent().indexOf(c) == 0 ? 95 : 130);
			for (String c : columnas)
				new Label(hoja, SWT.NONE).setText(texto(c));
			CVisibilidad = new Combo(hoja, SWT.READ_ONLY);
			CVisibilidad.setItems(VISIBILIDADES);
			// Preselects the visibility a new feature gets by default; nueva.get() creates a
			// throwaway feature just to read it.
			CVisibilidad.select(Arrays.asList(VISIBILIDADES).indexOf(nueva.get().getVisibilidad()));
			for (int i = 0; i < textos.length; i++)
			{
				textos[i] = new Text(hoja, OPCION);
				GridData g = new GridData(GridData.FILL_HORIZONTAL);
				g.widthHint = 120;
				textos[i].setLayoutData(g);
			}
			Composite botones = new Composite(hoja, SWT.NONE);
			botones.setLayout(new RowLayout());
			gd = new GridData();
			gd.horizontalSpan = 4;
			botones.setLayoutData(gd);
			// Adds the edited row only when its name cell is not empty, with a null original, so
			// extraer creates a new feature for it.
			crearBoton(botones, "Adicionar").addListener(SWT.Selection, e -> {
				if (!getEditada()[1].isEmpty())
				{
					originales.add(null);
					new TableItem(tabla, SWT.NONE).setText(getEditada());
				}
			});
			// Replaces only the selected row's text. Its original stays, so extraer later updates
			// that same feature in place.
			crearBoton(botones, "Remplazar").addListener(SWT.Selection, e -> {
				if (tabla.getSelectionIndex() > -1 && !getEditada()[1].isEmpty())
					tabla.getItem(tabla.getSelectionIndex()).setText(getEditada());
			});
			// Removes the row and its original at the same index, keeping the two lists aligned.
			crearBoton(botones, "Borrar").addListener(SWT.Selection, e -> {
				int i = tabla.getSelectionIndex();
				if (i > -1)
				{
					originales.remove(i);
					tabla.remove(i);
				}
			});
			// Copies the selected row into the combo and edit fields, so Replace starts from the
			// current values.
			tabla.addListener(SWT.Selection, e -> {
				if (tabla.getSelectionIndex() < 0)
					return;
				String[] fila = leerFila(tabla.getItem(tabla.getSelectionIndex()));
				CVisibilidad.select(Math.max(0, Arrays.asList(VISIBILIDADES).indexOf(fila[0])));
				for (int i = 0; i < textos.length; i++)
					textos[i].setText(fila[i + 1]);
			});
			llenarItem(hoja, texto(titulo), null);
		}

		Button crearBoton(Composite padre, String clave)
		{
			Button boton = new Button(padre, SWT.PUSH);
			boton.setText(texto(clave));
			return boton;
		}

		/**
		 * The edit fields as a row: name, type and value are trimmed, and visibility is the
		 * combo's text.
		 */
		String[] getEditada()
		{
			return new String[]{CVisibilidad.getText(), textos[0].getText().trim(), textos[1].getText().trim(), textos[2].getText().trim()};
		}

		String[] leerFila(TableItem item)
		{
			return new String[]{item.getText(0), item.getText(1), item.getText(2), item.getText(3)};
		}

		/**
		 * Deja en la lista las filas de la tabla en su orden: lo que no cambio, como estaba.
		 */
		void extraer(List lista)
		{
			List<Caracteristica> resultado = new ArrayList<Caracteristica>();
			for (int i = 0; i < tabla.getItemCount(); i++)
			{
				// Example: originales [a, null] with two rows keeps feature a, updated only if its
				// row differs from getFila(a), and creates one new feature for row 1. Unchanged
				// rows skip poner, so they are not re-signed.
				Caracteristica c = originales.get(i) != null ? originales.get(i) : nueva.get();
				String[] fila = leerFila(tabla.getItem(i));
				if (!Arrays.equals(fila, getFila(c)))
					poner(c, fila);
				resultado.add(c);
			}
			// The list is cleared and refilled in table order only after every row is converted,
			// so a failure in poner leaves the list's membership as it was.
			lista.clear();
			lista.addAll(resultado);
		}
	}

	protected void cargarHojasDelDialogo()
	{
		Composite hoja = new Composite(hojasDelDialgo, SWT.NONE);
		hoja.setLayout(new GridLayout(2, false));
		new Label(hoja, SWT.NONE).setText(texto("Nombre"));
		TNombre = new Text(hoja, OPCION);
		TNombre.setText(clasificador.getNombre());
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = 200;
		TNombre.setLayoutData(gd);
		// The name sheet's title is the classifier's class simple name looked up in the idioma
		// bundle.
		llenarItem(hoja, MarcoDeTrabajoUML.idioma.getString(clasificador.getClass().getSimpleName()), null);
		// Attribute rows come from getEstructura and operation rows from getComportamiento, the
		// same getters extraerInformacion writes back through.
		atributos = new Hoja("Atributos", new String[]{"Visibilidad", "Nombre", "Tipo", "ValorInicial"}, clasificador.getEstructura(),
				() -> new Atributo(clasificador));
		operaciones = new Hoja("Operaciones", new String[]{"Visibilidad", "Nombre", "Parametros", "Retorno"},
				clasificador.getComportamiento(), () -> new Operacion(clasificador));
	}

	protected void extraerInformacion()
	{
		// A blank name field keeps the current name rather than clearing it.
		if (!TNombre.getText().trim().isEmpty())
			clasificador.setNombre(TNombre.getText().trim());
		atributos.extraer(clasificador.getEstructura());
		operaciones.extraer(clasificador.getComportamiento());
		// Set last, so editar sees acceptance only after the name and both lists were written.
		aceptado = true;
	}

	/**
	 * Nothing is written to the classifier before acceptance, so cancelling has nothing to
	 * restore.
	 */
	protected void cancelar()
	{
	}
}
