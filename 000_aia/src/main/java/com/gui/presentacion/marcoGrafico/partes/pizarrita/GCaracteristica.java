/*
 * Base for a panel that edits a list of signed characteristics. Subclasses supply the list, the
 * input widgets and the labels, and this class keeps a Table that mirrors the list by each item's
 * signature text. crearTabla attaches a popup menu whose items call comandar, which changes the
 * list at the selected row and then reloads the table. The add and replace methods refuse blank
 * signatures, and adding also refuses a duplicate text. cargarOpcionesDeComnado has to run before
 * crearTabla, because the menu only receives the commands whose bits are already set in
 * opcionesDeComando.
 */
package com.gui.presentacion.marcoGrafico.partes.pizarrita;

import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.preferencias.Icono;
import com.prilelio.UI;

import fGrafico.IFirmable;

import java.util.Collections;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.widgets.Form;

/**
 * Grupo que edita una lista de caracteristicas firmables: un texto (lo arma la subclase), los
 * botones adicionar y remplazar, y una tabla con las firmas cuyo menu ofrece los comandos de
 * getOpcionesDeComando (BORRAR, SUBIR, BAJAR, EDITAR).
 */
public abstract class GCaracteristica
{
	/**
	 * Each command is a separate bit, so several of them combine into one int with |.
	 */
	public static final int BORRAR = 1, SUBIR = 4, BAJAR = 8, EDITAR = 16;

	public Form FMensaje;
	public Button BAgregar, BRemplazar;
	public Table tablaDeCaracterictica;
	/**
	 * Bit mask built by cargarOpcionesDeComnado; it stays 0, which hides every menu command, until
	 * that method runs.
	 */
	int opcionesDeComando;

	public abstract List getLista();

	protected abstract int[] getOpcionesDeComando();

	public abstract void cargarCaracteristicas();

	public abstract void adicionarListener();

	public abstract IFirmable armar(boolean isDeExistencia);

	public abstract void existeLaCaracteristica(List caracteristicas, Object caracteristica);

	public abstract void recargar(Object caracteristica);

	public abstract void inicializarInterface();

	protected abstract String getMensaje();

	protected abstract String getEtiqueta(String cad);

	public IFirmable armar()
	{
		return armar(false);
	}

	/**
	 * ORs together the options the subclass returns. For {BORRAR, EDITAR} the mask is 1 | 16 = 17,
	 * so SUBIR (4) and BAJAR (8) get no menu item.
	 */
	public void cargarOpcionesDeComnado()
	{
		opcionesDeComando = 0;
		for (int opcion : getOpcionesDeComando())
			opcionesDeComando |= opcion;
	}

	private void crearComando(Menu menu, final int comando, String etiqueta)
	{
		if ((opcionesDeComando & comando) == 0)
			return;
		MenuItem item = new MenuItem(menu, SWT.PUSH);
		item.setText(getEtiqueta(etiqueta));
		// The listener captures only the command, so each click acts on whatever row is selected
		// at that moment.
		item.addListener(SWT.Selection, e -> comandar(comando));
	}

	private void comandar(int comando)
	{
		int i = tablaDeCaracterictica.getSelectionIndex();
		List lista = getLista();
		// With no row selected, neither the list nor the table is touched.
		if (i < 0)
			return;
		// SUBIR and BAJAR swap the item with its neighbour and move i along with it, so the
		// selection follows the item; on the first or last row they change nothing but still
		// reload the table.
		if (comando == BORRAR)
			lista.remove(i);
		else if (comando == SUBIR && i > 0)
			Collections.swap(lista, i, --i);
		else if (comando == BAJAR && i < lista.size() - 1)
			Collections.swap(lista, i, ++i);
		else if (comando == EDITAR)
			recargar(lista.get(i));
		// Rebuilding the table drops the selection, so the selection is set again below.
		cargarLaCaracteristicaComandable(lista, tablaDeCaracterictica);
		// After BORRAR on the last row, i equals the new size, so no row stays selected.
		if (i < lista.size())
			tablaDeCaracterictica.setSelection(i);
	}

	public Table crearTabla(Composite padre)
	{
		padre.setLayout(new GridLayout());
		Table tabla = UI.ui.crearTabla(padre, SWT.FLAT | SWT.SINGLE | SWT.V_SCROLL | SWT.FULL_SELECTION | Dialogo.OPCION);
		tabla.setLayoutData(new GridData(GridData.FILL_BOTH));
		Menu menu = new Menu(tabla);
		// Items are added as Editar, Subir, Bajar, Borrar, each one only if its bit is in
		// opcionesDeComando.
		crearComando(menu, EDITAR, "Editar");
		crearComando(menu, SUBIR, "Subir");
		crearComando(menu, BAJAR, "Bajar");
		crearComando(menu, BORRAR, "Borrar");
		tabla.setMenu(menu);
		return tabla;
	}

	public void cargarLaCaracteristicaComandable(List caracteristicas, Table tabla)
	{
		// Rebuilds the table from scratch with one row per item in list order, casting each item
		// to IFirmable to read its signature text.
		tabla.removeAll();
		for (Object c : caracteristicas)
			new TableItem(tabla, SWT.NONE).setText(((IFirmable) c).getFirma().getTexto());
	}

	/**
	 * posicion -1 pone la caracteristica al final. No se agrega una vacia ni una que ya este.
	 */
	public void agregarCaracteristicaComandable(IFirmable caracteristica, List caracteristicas, Table tabla, int posicion)
	{
		// A signature that is blank after trimming, or whose text equals one already listed,
		// leaves list and table unchanged. With three items, posicion 1 inserts between the first
		// and the second.
		if (caracteristica.getFirma().getTexto().trim().length() == 0 || buscar(caracteristicas, caracteristica) > -1)
			return;
		caracteristicas.add(posicion < 0 ? caracteristicas.size() : posicion, caracteristica);
		cargarLaCaracteristicaComandable(caracteristicas, tabla);
	}

	/**
	 * Cambia la caracteristica escogida en la tabla.
	 */
	public void remplazarCaracteristicaComandable(IFirmable caracteristica, List caracteristicas, Table tabla)
	{
		int i = tabla.getSelectionIndex();
		if (i < 0 || caracteristica.getFirma().getTexto().trim().length() == 0)
			return;
		// Replaces in place at the selected row, without the duplicate check that agregar makes,
		// so two rows can end up with the same text.
		caracteristicas.set(i, caracteristica);
		cargarLaCaracteristicaComandable(caracteristicas, tabla);
	}

	/**
	 * Linear search by exact signature text; returns the first matching index, or -1.
	 */
	private int buscar(List caracteristicas, IFirmable caracteristica)
	{
		String firma = caracteristica.getFirma().getTexto();
		for (int i = 0; i < caracteristicas.size(); i++)
			if (((IFirmable) caracteristicas.get(i)).getFirma().getTexto().equals(firma))
				return i;
		return -1;
	}

	/**
	 * Avisa en FMensaje si lo escrito en el combo ya esta en la lista, y solo deja adicionar lo
	 * que no esta.
	 */
	public boolean existeLaCaracteristica(Form mensaje, Combo combo, List caracteristicas, IFirmable caracteristica)
	{
		// mensaje and BAgregar are each checked for null, so this also works before the form or
		// the buttons exist.
		boolean existe = buscar(caracteristicas, caracteristica) > -1;
		if (mensaje != null)
			mensaje.setMessage(existe ? getEtiqueta("Ya_existe") : getMensaje(), existe ? IMessageProvider.WARNING : IMessageProvider.NONE);
		if (BAgregar != null)
			BAgregar.setEnabled(!existe);
		return existe;
	}

	public void crearBotonesDeRemplazarAdicionarCaracteristica(Composite padre, Icono[] iconos)
	{
		Composite c = UI.ui.crearComposite(padre, SWT.FLAT);
		c.setLayout(new GridLayout(2, true));
		c.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		// The buttons are kept in fields so that existeLaCaracteristica can enable or disable
		// BAgregar; no listeners are attached here.
		BAgregar = UI.ui.crearBoton(c, getEtiqueta("Adicionar"), SWT.PUSH);
		BRemplazar = UI.ui.crearBoton(c, getEtiqueta("Remplazar"), SWT.PUSH);
	}

	public static Form ponerMensaje(Composite padre, String mensaje)
	{
		return ponerMensaje(padre, mensaje, null);
	}

	/**
	 * Forma de una linea con el mensaje y, debajo, los iconos con su ayuda.
	 */
	public static Form ponerMensaje(Composite padre, String mensaje, Icono[] iconos)
	{
		Form forma = UI.ui.crearForma(padre, "");
		forma.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		forma.setMessage(mensaje, IMessageProvider.NONE);
		if (iconos != null)
		{
			// Two columns place each icon's image beside its help text, one row per icon.
			forma.getBody().setLayout(new GridLayout(2, false));
			for (Icono icono : iconos)
			{
				new Label(forma.getBody(), SWT.NONE).setImage(icono.imagen);
				UI.ui.crearLabel(forma.getBody(), icono.ayuda);
			}
		}
		return forma;
	}
}
