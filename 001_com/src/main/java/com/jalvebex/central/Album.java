/*
 * A Central tree node that owns the images loaded from resources next to a given class.
 * Constructors place it in the static tree, load images through CargadorDeImagenes and append
 * them, sharing the list of an album already registered under the same name. Lookups search the
 * list by name, and static helpers find an album by a parent path or by a path whose prefix
 * encodes the parents. liberar walks the whole tree disposing every album's images.
 */
package com.jalvebex.central;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.swt.graphics.Image;

public class Album extends Central {
	List<Imagen> imagenes;
	
	/**
	 * Used by crearCentral when a missing level is created under an album, so such levels start
	 * with an empty list.
	 */
	private Album(Central padre,String nombre) {
		super(padre,nombre);
		crearElEspacioDelAlbum();
	}

	public Album(String[] padres, String nombre,Class pista) {
		super(padres, nombre);
		CargadorDeImagenes cargador=new CargadorDeImagenes(pista);
		List<Imagen> imagenes=cargador.cargarImagenes();
		// A level of this name made earlier stays in the tree, so this album fills and shares its list.
		if(getInstancia() instanceof Album)
			this.imagenes=((Album)getInstancia()).imagenes;
		if(!existeElEspacioDelAlbum())
			crearElEspacioDelAlbum();
		agregarImagesAlAlbum(imagenes);
	}

	public Album(String nombre,Class pista) {
		super(nombre);
		CargadorDeImagenes cargador=new CargadorDeImagenes(pista);
		List<Imagen> imagenes=cargador.cargarImagenes();
		if(!existeElEspacioDelAlbum())
			crearElEspacioDelAlbum();
		agregarImagesAlAlbum(imagenes);
	}
	private boolean existeElEspacioDelAlbum() {
		if(this.imagenes!=null)
			return true;
		return false;
	}

	@Override
	protected Central crearCentral(Central padre,String nombre){
		return new Album(padre,nombre);
	}
	private void crearElEspacioDelAlbum() {
		this.imagenes=new ArrayList<Imagen>();
	}

	private void agregarImagesAlAlbum(List<Imagen> imagenes) {
		this.imagenes.addAll(imagenes);
	}
	 public Image getImagen(String ruta)
	 {	 
		 for (Imagen img_i : imagenes) {
			if(img_i.equals(ruta))
				return img_i.imagen;
		 }
		 return null;
	 }
	 public Imagen getImagen(String ruta,int posicion[]){
		 // posicion[0] follows the scan: on a match it holds the match's index, with no match it
		 // is left at the last index, and for an empty list it is untouched.
		 int i=-1;
		 for (Imagen img_i : imagenes) {
			 i++;
			 posicion[0]=i;
			 if(img_i.equals(ruta))
				return img_i;
		 }
		 return null;
	 }
	 public Imagen getImagen(int posicion){
		 return imagenes.get(posicion);
	 }
	
	 /**
	  * Example: "a_b/x.png" gives rastro "a_b", two levels and {"a","b"}; a path without '/' makes
	  * substring throw.
	  */
	 public static String[] getPadres(String ruta){
		 int niveles=1;
		 String rastro=ruta.substring(0,ruta.indexOf("/"));
		 for (char car : rastro.toCharArray())
			if(car=='_')niveles++;
		 String padres[]=new String[niveles];
		 StringTokenizer st=new StringTokenizer(rastro,"_");
		 for (int i = 0;st.hasMoreElements();i++) 
			 padres[i]=st.nextToken();			 
		
		 return padres;	 
	 }
	 public static Image rastrearImagen(String ruta)
	 {
		 return getImagen(ruta,getPadres(ruta));
	 }
	public static Image getImagen(String ruta,String[] padres) {
		// The cast assumes the node at the end of the path is an Album; the result is null only
		// when some level is missing.
		Album album = (Album) situarseEnElUltimoPadre(padres);
		if (album == null)
			return null;
		for (Imagen img_i : album.imagenes) {
			if (img_i.nombre.equals(ruta))
				return img_i.imagen;
		}
		return null;
	}

	
	private static void Liberar(Central central) {
		// Children are released before this node, and only Album nodes hold images to release.
		for (Central central_i : central.hijos) 
			Liberar(central_i);
		
		if (central instanceof Album)
			liberarImagenes(((Album)central).imagenes);
	}
	private static void liberarImagenes(List<Imagen> imagenes) {
		for (Imagen img_i : imagenes) 
			img_i.imagen.dispose();		
	}
	public static void liberar() {
		for (Central cen_i : Central.origen.hijos) {
			Liberar(cen_i);
		}

	}
	/**
	 * The break is needed because removing from the list during the for-each would make the next
	 * iteration throw ConcurrentModificationException.
	 */
	public void liberarImagen(Image imagen)
	{
		for (Imagen img_i : imagenes) {
			if(img_i.imagen==imagen){
				img_i.imagen.dispose();
				imagenes.remove(img_i);
				break;
			}
		}
	}
}
