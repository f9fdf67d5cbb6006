package com.admin;

import com.admin.entrada.Entrada;
import com.aia.logica.api.ILicenciable;

import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.eclipse.swt.widgets.Display;

/**
 * registro is a LinkedHashMap, so entries keep the order the jars were read.
 */
public class Almacen
{
	public String categoria;
	public URLClassLoader cargador;
	public HashMap<String,Info> registro = new LinkedHashMap<String,Info>();
	public void cargarProxys(final Admin admin, final String categoria,
	final Entrada entrada,Display display)
	{
		// Each element gets its own syncExec; one failure is printed and the loop goes on with the
		// next.
		for(final Info info: registro.values())
		{
			display.syncExec(new Runnable(){
	//PASO 1
	//creando la instancia para luego emular el constructor
	@Override
	public void run()
	{
		Class clase = admin.getClase(info.clase);
		try
		{
			// Elements whose class does not load are skipped silently.
			if(clase != null && entrada != null) {
				//el nombre al crear la instacia proxy  es el mismo
				ILicenciable licenciable = (ILicenciable)admin.getElemento(info.nombre);
				System.out.println(info.nombre);
				//PASO 2
				//le pasamos todo como parametros a la entrada
				entrada.actualizar(new Object[]{categoria,clase.getName(),licenciable});
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}});
		}//for
	}
}
