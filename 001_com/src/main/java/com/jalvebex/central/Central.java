/*
 * Keeps a named tree of nodes under one static root, origen. Each constructor joins its node to
 * the parent's child list unless a child of that name already exists; in that case the new node
 * keeps its parent link but stays out of the tree. Paths of names are resolved level by level from
 * the root, either creating missing levels through crearCentral or returning null.
 */
package com.jalvebex.central;

import java.util.ArrayList;
import java.util.List;

public class Central {
	final static Central origen=new Central();
	 String nombre;
	 Central padre;	
	 List<Central> hijos;
	 Central pCategoriaActual;
	private Central(){
      	this.nombre="Origen";         
 		padre = null;
		hijos=new ArrayList<Central>();
	}
	protected Central(Central padre,String nombre)
	{	
		this.nombre = nombre;
		this.padre=padre;
		hijos=new ArrayList<Central>();
		pCategoriaActual=this;
		if(!existeLaCentralHijo(nombre))
		this.padre.hijos.add(this);
	}
	public Central(String nombre)
	{
		this.nombre=nombre;
		padre=origen;
		hijos=new ArrayList<Central>();
		pCategoriaActual=this;
		if(!existeLaCentralHijo(nombre))		
		padre.hijos.add(this);
	}
	public Central(String[] padres,String nombre) {
		super();
		// For {"a","b"}, existing nodes a and b are followed; a missing b is made by a's
		// crearCentral, which links itself to a and then becomes the parent.
		this.pCategoriaActual=situarseEnElUltimoPadreCreandoLaJerarquiaSiNoExiste(padres);
		this.nombre = nombre;		
		this.padre =this.pCategoriaActual;
		hijos=new ArrayList<Central>();
		if(!existeLaCentralHijo(nombre))		 
		padre.hijos.add(this);		
	}
	/**
	 * Reads padre, so every constructor has to set padre before calling this.
	 */
	protected boolean existeLaCentralHijo(String nombre)
	{
		for (Central cen_i : padre.hijos) {
			if(cen_i.nombre.equals(nombre))
				return true;
		}
		return false;
	}
	protected Central crearCentral(Central padre,String nombre){
		return new Central(padre,nombre);
	}
	private static Central buscarElUltimoPadreCreandoLaJerarquiaSiNoExiste(String[] padres,Central padre,int nivel){
		if(nivel==padres.length)return padre;

		for (Central hijo_i: padre.hijos) 
			if(hijo_i.nombre.equals(padres[nivel]))
				return buscarElUltimoPadreCreandoLaJerarquiaSiNoExiste(padres,hijo_i,nivel+1);		
		return buscarElUltimoPadreCreandoLaJerarquiaSiNoExiste(padres,padre.crearCentral(padre,padres[nivel]),nivel+1);		
	}
	private static Central situarseEnElUltimoPadreCreandoLaJerarquiaSiNoExiste(String[] padres){		
		return buscarElUltimoPadreCreandoLaJerarquiaSiNoExiste(padres,origen,0);
	}
	private static Central buscarElUltimoPadre(String[] padres,Central padre,int nivel){
		if(nivel==padres.length)return padre;
		for (Central hijo_i: padre.hijos) 
			if(hijo_i.nombre.equals(padres[nivel]))
				return buscarElUltimoPadre(padres,hijo_i,nivel+1);		
		return null;
	}
	public static Central situarseEnElUltimoPadre(String padres[]){		
		return buscarElUltimoPadre(padres, origen, 0);
	}
	 /**
	  * pCategoriaActual is the parent only for nodes built from a path, so there this returns the
	  * node first registered under this name; otherwise it searches this node's own children.
	  */
	 public Central getInstancia(){		
		for (Central cen_i : pCategoriaActual.hijos) 		
			if(cen_i.nombre.equals(nombre))			
				return cen_i;					
		
		return this;
	}
}
