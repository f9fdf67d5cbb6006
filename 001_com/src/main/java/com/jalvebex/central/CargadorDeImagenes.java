/*
 * Finds every .png and .jpg resource under the package of a given class and loads each one as an
 * SWT image. The class's code location decides the scan: inside a jar the entries are filtered by
 * the package prefix, and otherwise the package folder is walked recursively. Both scans produce
 * paths relative to that package, which getResourceAsStream then resolves against the same class.
 * Each call of cargarImagenes appends to the same list and returns it.
 */
package com.jalvebex.central;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;

public class CargadorDeImagenes {
    List<Imagen> imagenes=new ArrayList<Imagen>();
    Class pista;
    public CargadorDeImagenes(Class pista){
    	this.pista=pista;
    }
	private Image cargarImagen(String ruta){		
		InputStream sourceStream = this.pista.getResourceAsStream(ruta);
		ImageData source = new ImageData(sourceStream);	
		try {
			sourceStream.close();
		} catch (IOException e) {}
		return new org.eclipse.swt.graphics.Image(null, source);
 	}
	/**
	 * Builds package-relative paths, e.g. folder iconos holding a.png gives "iconos/a.png"; dir
	 * carries that prefix into the recursion.
	 */
	private void sacarArchivos(File f, String dir,List<String> rutasDeImagnes){
	        for(String f_i: f.list())
	        {
	            File nf = new File(f.getPath()+File.separator+f_i);
	            if(f_i.endsWith(".png")|| f_i.endsWith(".jpg"))
	            	rutasDeImagnes.add(dir+f_i)	;           	
	            if(nf.isDirectory())
	                sacarArchivos(nf,dir+f_i+'/',rutasDeImagnes);
	        }
	    }
 private void sacarDelJar(List<String> rutasDeImagnes,String path){
		try {
			JarFile jar=new JarFile(path);
			Enumeration<JarEntry> enums=jar.entries();
			while(enums.hasMoreElements())
			{
				String cad=enums.nextElement().getName();
				String paq=pista.getPackage().getName().replace(".", "/")+"/";
				if(cad.startsWith(paq) && (cad.endsWith(".png") || cad.endsWith(".jpg")))
				{
					 // Stripping the package prefix keeps the name relative, so
					 // getResourceAsStream on the class can find it.
					 rutasDeImagnes.add(cad.replace(paq,""));
				}
			}
			jar.close();
		} catch (IOException e) {			
			e.printStackTrace();
		}
		
	}
	private  String[] getRutasCargadasConPNGs()
	 {
		 List<String> rutasDeImagnes=new ArrayList<String>();
		 String path;
		 try {
			 path=pista.getProtectionDomain().
	    			getCodeSource().getLocation().toURI().getPath();
		 } catch (URISyntaxException e) {
			 path=pista.getProtectionDomain().
	    			getCodeSource().getLocation().getPath();
		 }
		 if(path.endsWith(".jar"))
			 sacarDelJar(rutasDeImagnes,path);	 
		 else{
			 File ruta=new File(path+ 
			 this.pista.getPackage().getName().replace('.', '/'));
			 sacarArchivos(ruta,"",rutasDeImagnes);
		 }
		return rutasDeImagnes.toArray(new String[0]);
	 }
	public  List<Imagen> cargarImagenes()
	{	
		for (String ruta_i : getRutasCargadasConPNGs()) {
			Imagen imagen=new Imagen(ruta_i);
			imagen.imagen=cargarImagen(ruta_i);
			imagenes.add(imagen);
		}	
		return imagenes;
	}
}
