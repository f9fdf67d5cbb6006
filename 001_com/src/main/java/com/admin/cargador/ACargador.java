package com.admin.cargador;

import com.admin.Info;

import java.io.File;
import java.io.FileFilter;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * Chain of loaders: each subclass sets its CATEGORIA and the next link; the last link has no next.
 */
public abstract class ACargador
{
	// siguiente cargador de la cadena, cada uno
	// atiende su propia categoria
	protected ACargador sgte;
	/**Sinonimo de Elemento, Clave*/
	public String CATEGORIA = "Elemento";
	public static final String NOMBRE="nombre";
	public static final String CLASE="clase";
	/**
	 * Saca los archivos jar de
	 * este directorio
	 * 
	 * @param directorio
	 * @return
	 */
	protected File[] sacarArchivos(String directorio)
	{
		File f = new File(directorio);
		if(f.canRead() && f.isDirectory())
		{
			//Filtrar solo los Archivos	jar
			File[] files = f.listFiles(new FileFilter(){
				public boolean accept(File fileToBeFiltered)
				{
					return fileToBeFiltered.getName()
					.endsWith(".jar");
				}
			});
			return files;
		}else System.out.println("Error: No existe el directorio");
		return null;
	}
	/**
	 * @param atributos 
	 * @see {@link #cargar(HashMap, String, String)}
	 * */
	protected abstract void completarInfo(Info info, Attributes atributos);

	/**
	 * Se encarga de ubicar el cargador de 
	 * acuerdo a la categoria dada 
	 * recorriendo la cadena de cargadores
	 * 
	 * @param categoria
	 * @return
	 */
	private ACargador situarCategoria(String categoria)
	{
		// An unknown category reaches a link whose sgte is null and throws NullPointerException.
		return (CATEGORIA.equals(categoria)) ? this
				: sgte.situarCategoria(categoria);
	}
	/**
	 * Cuenta jar's cuyo manifest tiene una
	 * seccion con el nombre de esta categoria
	 * @param directorio
	 * @param categoria
	 * @return
	 */
	public int contar(String directorio, String categoria)
	{
		int n = 0;
		File[] files = sacarArchivos(directorio);
		if(files == null) return n;
		for (File archivoJar : files)
		{
			try
			{
				JarFile archivo = new JarFile(archivoJar);
				// The manifest is read before closing; a jar without one throws and is skipped.
				Manifest m;
				try
				{
					m = archivo.getManifest();
				}finally{
					//no olvidar cerrar siempre
					archivo.close();
				}
				// Looks up the per-entry section named after the category, not the main
				// attributes.
				Attributes atributos = m.getAttributes(categoria);
				n += atributos != null ? 1 : 0;
			}catch(Exception e){}
		}
		return n;
	}
	/**
	 * Cuenta el total de jar's
	 * que poseen una categoria en su
	 * manifest
	 * @return
	 */
	public int contarTodo()
	{
		// Directory and category pairs must mirror those Admin loads, or the total will not match
		// what is loaded.
		return  contar("aia", "COMPONENTE")
				+ contar("frameworks", "FRAMEWORK")
				+ contar("plugins", "PLUGIN")
				+ contar("componentes", "COMPONENTE")
				+ contar("complementos", "COMPLEMENTO");
	}

	/**Analiza los manifest en busca de la categoria, usa a
	 * {@link #completarInfo(Info, Attributes)} para finalmente
	 * guardar Manifest-Attributes bajo un {@link Info}.
	 * Considera categoria un
	 * <tt>cada uno de los grupos en los que se integran
	 * los elementos (pluggins, componentes,complementos)
	 * que conforman el programa</tt>
	 * @param registro
	 * @param directorio
	 * @return
	 */
	public List<URL> cargar(HashMap<String,Info> registro,
			String directorio, String categoria)
	{
		// Null only when the directory is unusable; an empty list when no jar qualifies.
		File[] files = sacarArchivos(directorio);
		if(files != null)
		{
			ArrayList<URL> urls = new ArrayList<URL>();
			//ubicamos al cargador de acuerdo
			//a la categoria, asi podremos usar sus metodos
			ACargador cargadorDeLaCategoria =
					situarCategoria(categoria);
			for(File archivoJar : files)
			{
				try
				{
					JarFile archivo = new JarFile(archivoJar);
					Manifest m;
					try
					{
						m = archivo.getManifest();
					}finally{
						//no olvidar cerrar siempre
						archivo.close();
					}
					Attributes atributos = m.getAttributes(categoria);
					String nc = atributos.getValue(NOMBRE);
					String ncbc = atributos.getValue(CLASE);
					// Info is built before the null check, so a missing nombre or clase throws
					// here and the jar is skipped.
					Info info=new Info(archivoJar.getName(), nc, ncbc);
					cargadorDeLaCategoria.completarInfo(info, atributos);
					if(! (nc == null || ncbc == null)){
						urls.add(archivoJar.toURI().toURL());
						// A duplicate nombre replaces the earlier Info, but both jar URLs stay on
						// the class path.
						registro.put(nc,info);
					}else throw new Exception();
				}catch(Exception e){}
			}//for 
			return urls;
		}//if files != null
		return null;
	}
}
