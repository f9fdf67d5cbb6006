package com.gui.logica.componentes.menus;

import com.aia.MarcoIngenierilArtistico;
import com.aia.logica.componentes.TrazadorRastreador;
import com.conectores.IContenedorDeTrazadorRastreador;
import com.conectores.ITrazadorRastreador;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

/**
 * Base de los plug-ins del menu emergente de un nodo que vinculan su grafo con otro diagrama.
 */
public class MenuGeneral
{
	/**
	 * Pone en menu el item que genera el diagrama del nodo en el marco de trabajo que nombra el dato
	 * "nombreDelPlugin". datos son pares clave, valor que quedan como datos de menuItem. El diagrama
	 * se llama como el grafo, con la extension de su marco grafico, en la carpeta del diagrama de la
	 * pizarra, y su archivo pasa a ser el destino del trazador del grafo. Si ese diagrama ya esta
	 * abierto, solo se muestra; si el trazador ya tiene destino, se abre ese archivo, si existe.
	 */
	public void montarLaGeneracionDeUnDiagrama(Nodo nodo, Menu menu, MenuItem menuItem, Pizarra pizarra, String[] datos)
	{
		for (int i = 0; i + 1 < datos.length; i += 2)
			menuItem.setData(datos[i], datos[i + 1]);
		String nombreDelMarco = (String)menuItem.getData("nombreDelPlugin");
		MenuItem item = new MenuItem(menu, SWT.PUSH);
		item.setText(MarcoDeTrabajo.getTexto("GenerarDiagrama"));
		item.setEnabled(MarcoIngenierilArtistico.admin.existeElElemento(nombreDelMarco));
		item.addListener(SWT.Selection, e -> generarDiagrama(nodo, pizarra, nombreDelMarco));
	}

	void generarDiagrama(Nodo nodo, Pizarra pizarra, String nombreDelMarco)
	{
		IContenedorDeTrazadorRastreador contenedor = (IContenedorDeTrazadorRastreador)nodo.getGrafo();
		ITrazadorRastreador trazador = contenedor.getTrazadorRastreador();
		MarcoDeTrabajo abierto = buscarAbierto(trazador);
		if (abierto != null)
		{
			abierto.getComposite().getShell().setActive();
			return;
		}
		MarcoDeTrabajo mt = MarcoIngenierilArtistico.abrirMarcoDeTrabajo(nombreDelMarco);
		MarcoGrafico mg = mt.getMarcoGrafico();
		File archivo = trazador != null && trazador.getNombreDestino() != null ? new File(trazador.getDirectorioDestino(), trazador.getNombreDestino())
				: new File(pizarra.getMarcoGrafico().getRutaDelPaquete(), nodo.getGrafo().getNombre() + mg.getExtension());
		mg.setRutaDelArchivo(archivo.getPath());
		if (archivo.exists())
		{
			try
			{
				mg.abrir(archivo.getPath());
			} catch (Exception e)
			{
				mt.avisar(e);
			}
		}
		if (mt.getComposite().getShell() != MarcoIngenierilArtistico.shell)
			mt.getComposite().getShell().setText(mg.getNombreDeArchivo());
		if (trazador == null)
		{
			trazador = new TrazadorRastreador();
			contenedor.setTrazadorRastreador(trazador);
		}
		trazador.setDirectorioDestino(mg.getRutaDelPaquete());
		trazador.setNombreDestino(mg.getNombreDeArchivo());
		pizarra.cambiado();
	}

	/**
	 * El marco de trabajo abierto cuyo diagrama es el destino del trazador, o null.
	 */
	MarcoDeTrabajo buscarAbierto(ITrazadorRastreador trazador)
	{
		if (trazador == null || trazador.getNombreDestino() == null)
			return null;
		for (MarcoDeTrabajo mt : MarcoDeTrabajo.getListaMarcoDeTrabajos())
		{
			MarcoGrafico mg = mt.getMarcoGrafico();
			if (trazador.getNombreDestino().equals(mg.getNombreDeArchivo()) && trazador.getDirectorioDestino().equals(mg.getRutaDelPaquete()))
				return mt;
		}
		return null;
	}
}
