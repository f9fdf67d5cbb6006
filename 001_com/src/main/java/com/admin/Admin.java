/*
 * Finds element jars by category through the ACargador chain and keeps one Almacen per category,
 * each holding a name registry and a class loader. It then looks up, instantiates and finds
 * resources for the registered elements. setEntrada must run before cargar because both use
 * entrada. cargarMandatorios loads aia, and cargar loads the other four directories on the shell's
 * UI thread. Lookups scan almacenes in insertion order, so the first match wins.
 */
package com.admin;

import com.admin.cargador.ACargador;
import com.admin.cargador.Framer;
import com.admin.entrada.Entrada;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.widgets.Display;

public class Admin implements IAdmin
{
	List<Almacen> almacenes = new ArrayList<Almacen>();
	/**
	 * Each category string is routed along the chain FRAMEWORK, PLUGIN, COMPONENTE, COMPLEMENTO.
	 */
	ACargador cargador = new Framer();
	Entrada entrada;

	public void setEntrada(Entrada entrada)
	{
		this.entrada = entrada;
		// Both aia and componentes are counted as components because both are loaded under
		// COMPONENTE.
		entrada.muestras = cargador.contarTodo();
		entrada.nComponentes = cargador.contar("aia",COMPONENTE)
				+ cargador.contar("componentes",COMPONENTE);
		entrada.nComplementos = cargador.contar("complementos",COMPLEMENTO);
		entrada.nPlugins = cargador.contar("plugins",PLUGIN);
		entrada.nFramework = cargador.contar("frameworks",FRAMEWORK);
	}
	private Almacen crearLaCategoriaOCargarlaSiExiste(String categoria)
	{
		for(Almacen almcen_i: almacenes)
		{
			if(almcen_i.categoria.equals(categoria)) return almcen_i;
		}
		// The new Almacen is not listed yet; cargarLoaders adds it.
		return new Almacen();
	}
	public void cargarMandatorios()
	{
		cargarElementos("aia",COMPONENTE);
	}
	public void cargar()
	{
		entrada.entrar();
			try
			{
				Thread.sleep(1000L);
			}catch (Exception e)
			{
				e.printStackTrace();
			}
		// syncExec runs this on the display's thread and blocks until it ends; the Thread only
		// serves as a Runnable.
		entrada.shell.getDisplay().syncExec(new  Thread(new Runnable() {
			// Fixed pause after loading and before cerrar: 2000 ms with statistics, 1000 ms
			// otherwise.
			long MINIMO_T = (Entrada.conEstadisticas ? 2000
					:1000);
	private void asgurarUmMinimoDeTiempo()
	{
		try
		{
			Thread.sleep(MINIMO_T);
		}catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	@Override
	public void run()
	{
		System.out.println("total de cargables "+ entrada.muestras);
		cargarElementos("complementos",COMPLEMENTO);
		cargarElementos("componentes",COMPONENTE);
		cargarElementos("frameworks",FRAMEWORK);
		cargarElementos("plugins",PLUGIN);
		asgurarUmMinimoDeTiempo();				
		entrada.cerrar();
	}}));
	}
	private boolean estaCargadoEsteAlmacen(Almacen almacen)
	{
		if(almacen.cargador != null ) return true;
		return false;
	}
	private void cargarLoaders(Almacen almacen, List<URL> ClassPaths)
	{
		// For an already loaded category, its old URLs are inserted in front, so old [a.jar] and
		// new [b.jar] give [a.jar, b.jar]; the new loader then replaces the old one.
		if(estaCargadoEsteAlmacen(almacen))
		{
			URL[] urls = almacen.cargador.getURLs();
			for (int i = 0; i < urls.length; i++)
			{
				ClassPaths.add(i,urls[i]);
			}
		}else
		{
			almacenes.add(almacen);
		}
		// Parented by the system loader, so one category's loader does not see other categories'
		// jars.
		almacen.cargador = new URLClassLoader(
				ClassPaths.toArray(new URL[0]),
				ClassLoader.getSystemClassLoader());
	}
	private void cargarElementos(String rutaDeUbicacion,
			String categoria)
	{
		Almacen almacen = crearLaCategoriaOCargarlaSiExiste(categoria);
		almacen.categoria = categoria;
		List<URL> ClassPaths = cargador.cargar(almacen.registro,
				rutaDeUbicacion == null ? "."
						: rutaDeUbicacion,
						categoria);
		// Null means the directory was unreadable; an empty list still installs a loader.
		if(ClassPaths != null)
		{
			cargarLoaders(almacen, ClassPaths);	
			final Admin admin = this;
			// Display.getCurrent() is the calling thread's display, which inside cargar is the UI
			// thread.
			almacen.cargarProxys(admin, categoria,
					entrada, Display.getCurrent());
		}
	}
	/**
	 * Tries the loaders of almacenes n, n+1 and so on, moving on when loadClass throws, and
	 * returns null past the end.
	 */
	private Class getClase(String nombre, int n)
	{
		Class clase = null;
		try
		{
			if(n < almacenes.size()){
				clase = almacenes.get(n).cargador.loadClass(nombre);
			}
		}catch(Exception e)
		{ clase = getClase(nombre, n + 1);}
		return clase;
	}
	public Class getClase(String nombre)
	{
		return getClase(nombre, 0);
	}
	public boolean existeAlgunElementoQueInicieCon(String nombre)
	{
		for (int i = 0; i < almacenes.size(); i++)
		{
			Collection<Info> it = almacenes.get(i).registro.values();
			for (Info ic : it)
			{
				if(ic != null)
				{
					if(ic.nombre.startsWith(nombre))
						return true;
				}
			}
		}
		return false;
	}
	public List<Info> getInfosDeElementosQueInicienCon(String nombre)
	{
		List<Info> infos = new ArrayList<Info>();
		for (int i = 0; i < almacenes.size(); i++){
			Collection<Info> it = almacenes.get(i).registro.values();
			for (Info ic: it)
			{
				if(ic != null)
				{
					if(ic.nombre.startsWith(nombre)) infos.add(ic);
				}
			}
		}
		return infos;
	}
	public boolean existeElElemento(String nombre){
		Info ic = null;
		for (int i = 0; i < almacenes.size(); i++)
		{
			ic = almacenes.get(i).registro.get(nombre);
			if(ic != null) return true;
		}
		return false;
	}
	public Object getElemento(String nombre, Class[] par, Object[] arg)
	{
		Info ic = null;
		for (int i = 0; i < almacenes.size(); i++)
		{
			ic = almacenes.get(i).registro.get(nombre);
			if(ic != null) break;
		}
		// The first almacen holding the name supplies the class name, but getClase searches every
		// loader from the start.
		return ic != null ? getElementoConNombreDeLaClase(ic.clase, par, arg) : null;
	}
	private Object getElementoConNombreDeLaClase
		(String nombreDeLaClase,
				Class[] par, Object[] arg)
	{
		Object elemento = null;
		if(nombreDeLaClase !=null){
			try
			{
				Class c =  getClase(nombreDeLaClase, 0);
				// A null arg means the no-argument constructor; otherwise par must match a public
				// constructor, and any failure gives null.
				elemento = (arg == null) ? c.newInstance()
						: c.getConstructor(par).newInstance(arg);
			}catch (Exception e){return null;}
		}
		return elemento;
	}
	public Object getElemento(String nombre)
	{
		return   getElemento(nombre, null, null);
	}
	public Iterator<Info> getInfosDeElementosDisponiblesParaLaCategoriaDada(String categoria)
	{
		List<Info> lista = null;
		for (int i = 0; i < almacenes.size(); i++)
		{
			if(almacenes.get(i).categoria.equals(categoria)){
				// Info.compareTo reverses the comparison, so names come out descending, e.g. b
				// before a.
				lista = new ArrayList<Info>(almacenes.get(i).registro.values());
				//ordenandolos por nombre
				Collections.sort(lista);
			}
		}
		return lista == null ? Collections.<Info>emptyIterator() : lista.iterator();
	}

	public Info getInfoDeElemento(String nombre)
	{
		Info ic = null;
		for (int i = 0; i < almacenes.size(); i++)
		{
			ic = almacenes.get(i).registro.get(nombre);
			if(ic != null) break;
		}
		return ic;
	}

	public URL getRecurso(String categoria,String archivo)
	{
		URL url = null;
		// archivo is resolved relative to each class, as Class.getResource does, and the first hit
		// in that order is returned.
		Iterator<Info> i = getInfosDeElementosDisponiblesParaLaCategoriaDada(categoria);
		while(i.hasNext() && url == null)
		{
			Info ic = i.next();
			Class c = getClase(ic.clase);
			if(c != null)
			{
				url = c.getResource(archivo);
			}
		}
		return url;
	}

	public URL getRecursoDelElemento(
	String archivoParaAsociarleElURL,
	String clasePistaDentroDelElemento)
	{
		URL url = null;
		Class c = getClase(clasePistaDentroDelElemento);
		if(c != null)
		{
			url = c.getResource(archivoParaAsociarleElURL);
		}
		return url;
	}
	public List<Info> getListaDeElementos()
	{
		List<Info> ics = new ArrayList<Info>();
		for(Almacen cr : almacenes)
		{
			ArrayList<Info> lista = new ArrayList<Info>(cr.registro.values());
			ics.addAll(lista);
		}
		return ics;
	}
}
