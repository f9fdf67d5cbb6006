package com.gui.presentacion.marcoGrafico;

import com.fTextual.logica.vm.Corrida;
import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.repositorio.entidades.THoja;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * El marco grafico de un marco de trabajo: la pizarra, dentro de un contenedor con barras de
 * desplazamiento, y el archivo del diagrama que muestra. Un lenguaje lo extiende para su diagrama.
 */
public class MarcoGrafico
{
	protected MarcoDeTrabajo marcoDeTrabajo;
	protected Composite composite;
	protected Pizarra pizarra;
	protected Image icono;
	protected String rutaDelArchivo;
	protected String rutaDelProyecto;
	protected boolean cambiado;

	public MarcoGrafico(Composite padre, MarcoDeTrabajo marcoDeTrabajo)
	{
		this.marcoDeTrabajo = marcoDeTrabajo;
		composite = new Composite(padre, SWT.H_SCROLL | SWT.V_SCROLL);
		composite.setLayout(new FillLayout());
		composite.getHorizontalBar().setVisible(false);
		composite.getVerticalBar().setVisible(false);
		pizarra = new Pizarra(composite, this);
	}

	public Pizarra getPizarra()
	{
		return pizarra;
	}

	public Composite getComposite()
	{
		return composite;
	}

	public MarcoDeTrabajo getMarcoDeTrabajo()
	{
		return marcoDeTrabajo;
	}

	public Image getIcono()
	{
		return icono;
	}

	public void setIcono(Image icono)
	{
		this.icono = icono;
	}

	/**
	 * Si un motor dejo la pizarra en estado de mostrar codigo, correr, depurar o probar, lo hace.
	 */
	public void cambiado()
	{
		cambiado = true;
		if (pizarra != null)
			Corrida.atender(pizarra);
	}

	public boolean isCambiado()
	{
		return cambiado;
	}

	/**
	 * Ruta completa del archivo del diagrama, con su extension; sin archivo aun, la que tendria en
	 * la carpeta "proyecto" con el nombre de su marco de trabajo.
	 */
	public String getNombreEnrutadoConExtrension()
	{
		if (rutaDelArchivo != null)
			return rutaDelArchivo;
		return new File(getRutaDelPaquete(), getNombreDelMarco() + getExtension()).getPath();
	}

	private String getNombreDelMarco()
	{
		return marcoDeTrabajo != null && marcoDeTrabajo.getNombre() != null ? marcoDeTrabajo.getNombre() : getClass().getSimpleName();
	}

	public boolean tieneArchivo()
	{
		return rutaDelArchivo != null;
	}

	public void setRutaDelArchivo(String rutaDelArchivo)
	{
		this.rutaDelArchivo = rutaDelArchivo;
	}

	/**
	 * Nombre del archivo del diagrama, sin carpeta y con su extension (el destino de un trazador,
	 * p. ej. "Foco.des"); "" si aun no tiene archivo.
	 */
	public String getNombreDeArchivo()
	{
		return rutaDelArchivo == null ? "" : new File(rutaDelArchivo).getName();
	}

	/**
	 * La extension de los archivos de este tipo de diagrama (p. ej. ".des"); si no la fija, el nombre
	 * de su marco de trabajo (p. ej. ".lmmps").
	 */
	public String getExtension()
	{
		return "." + getNombreDelMarco().toLowerCase();
	}

	/**
	 * Carpeta del archivo del diagrama; sin archivo aun, la carpeta "proyecto" de la del programa.
	 */
	public String getRutaDelPaquete()
	{
		return rutaDelArchivo == null ? new File("proyecto").getAbsolutePath() : new File(rutaDelArchivo).getParent();
	}

	public String getRutaDelProyecto()
	{
		return rutaDelProyecto != null ? rutaDelProyecto : getRutaDelPaquete();
	}

	public void setRutaDelProyecto(String rutaDelProyecto)
	{
		this.rutaDelProyecto = rutaDelProyecto;
	}

	/**
	 * Guarda en su archivo las hojas de la pizarra (sus nodos y arcos).
	 */
	public void guardar() throws IOException
	{
		new File(rutaDelArchivo).getAbsoluteFile().getParentFile().mkdirs();
		try (ObjectOutputStream salida = new ObjectOutputStream(new FileOutputStream(rutaDelArchivo)))
		{
			salida.writeObject(new ArrayList<THoja>(pizarra.getHojas()));
		}
		cambiado = false;
	}

	/**
	 * Lee las hojas del archivo dado y las pone en la pizarra; el archivo pasa a ser el suyo.
	 */
	public void abrir(String ruta) throws IOException, ClassNotFoundException
	{
		try (ObjectInputStream entrada = new ObjectInputStream(new FileInputStream(ruta)))
		{
			pizarra.setHojas((List<THoja>)entrada.readObject());
		}
		rutaDelArchivo = ruta;
		cambiado = false;
	}
}
