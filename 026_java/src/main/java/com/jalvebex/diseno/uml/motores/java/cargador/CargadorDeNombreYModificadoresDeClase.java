package com.jalvebex.diseno.uml.motores.java.cargador;

import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.gui.logica.api.ICategoria;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clasificador.Extension;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clasificador.Implementacion;

import java.awt.Point;
import java.util.StringTokenizer;

@SuppressWarnings("serial")
public class CargadorDeNombreYModificadoresDeClase extends ACargadorDeModelo 
{

	public CargadorDeNombreYModificadoresDeClase()
	{
		busqueda=4;
		
	}
	/**
	 * Clears comentario so a comment from an earlier element is not carried over, then searches
	 * for the header in the string hallarComentario returns.
	 */
	@Override
	protected String hallarCadena(String fuente, Point limites) 
	{
		comentario="";
		fuente=hallarComentario(fuente, limites);
		
		return hallarNombreYModificadoresDeClase(fuente, limites);
		
	}

	private String hallarNombreYModificadoresDeClase(String fuente, Point limites) 
	{
		// Only the text before the first '{' is taken as the header. With no '{' the result is
		// null, and limites and isSintaxisCorrecta are left unchanged.
		int hastaCorchete=fuente.indexOf("{");
		String s = null;
		if(hastaCorchete>-1)
		{
			//asignamos el nombre, que son los modificadores mas el nombre de la clase
			s=fuente.substring(0, hastaCorchete);
			//verificamos si tiene los modificadores mas el nombre de la clase
			if(s.contains("class"))
			{
				// The consumed span runs from 0 to just past the '{'. For example, "public class A
				// {" has '{' at 15, so limites.y becomes 16.
				limites.x=0;
				limites.y=hastaCorchete+1;
				
				// Only ever set to true in this class, never cleared.
				isSintaxisCorrecta = true;
				
	        }
		}	        
        
		return s;
		
	}
	
	@Override
	protected void cargarCadena(String cad, ICategoria clasificador) 
	{
		cargarNombreYModificadoresDeClase(cad, clasificador);
		
	}
	/**
	 * se encarga de cargar las partes del nombre de la clase
	 * @param cad
	 * @param clasificador
	 */
	private void cargarNombreYModificadoresDeClase(String cad, ICategoria clasificador) 
	{
		// '<', '>' and ',' are delimiters, so "class Par<K, V>" yields the tokens class, Par, K,
		// V. The loop below discards tokens up to and including "class".
		StringTokenizer st= new StringTokenizer(cad,"\n\r\t ,<>");
        while(st.hasMoreTokens() && !st.nextToken().equals("class"));
        //se carga el nombre de la clase
            clasificador.setNombreSimple(st.nextToken());
        ((Clase)clasificador).inicializarPlantilla();
        // When '<' follows the name, each token up to the first '>' is added as a template line.
        String resto=cad.substring(cad.indexOf(clasificador.getNombreSimple(), cad.indexOf("class"))+clasificador.getNombreSimple().length()).trim();
        if(resto.startsWith("<")) for(StringTokenizer sp=new StringTokenizer(resto.substring(0, resto.indexOf(">")),"\n\r\t ,<");sp.hasMoreTokens();st.nextToken())
        {
            clasificador.ponerPlantilla(new LineaDeTexto(sp.nextToken(), (byte) 6));	
        }
        //se carga los modificadores de la clase
            ((AClasificador)clasificador).inicializarExtensiones();
        String siguiente="";
        while(st.hasMoreTokens() && !(siguiente=st.nextToken()).equals("extends") && !siguiente.equals("implements"));
        if(siguiente.equals("extends"))
        {
        	// Tokens are read up to the "extends" keyword. Only one parent name is read
        	// after it; its type arguments are skipped up to "implements".
            clasificador.ponerExtension(new Extension(st.nextToken()));	
            while(st.hasMoreTokens() && !(siguiente=st.nextToken()).equals("implements"));
        }
        ((Clase)clasificador).inicializarImplementaciones();
        if(siguiente.equals("implements"))
        {
        	// The "implements" keyword was already read. Every remaining token becomes an implementation.
            do
            	clasificador.ponerImplementacion(new Implementacion(st.nextToken()));
            while(st.hasMoreTokens()); 
        }
        
    }
	/**
	 * <table><tr><td valign="top">
	 * Precondiciones:<BR>
	 * </td></tr>
	 * <tr><td>
	 * - <code> fuente &ne; null ||! fuente.isEmpty() </code> <BR>
	 * - <code> desdeComentario >= 0 </code> <BR>
	 * </td></tr>
	 * <tr><td>
	 * Poscondiciones: <BR>
	 * - <code> resultado</code> es verdadero si se ecuentra un <code> {</code> despues del comentario
	 * - <code> resultado</code> es falso si no se ecuentra un <code> {</code> despues del comentario
	 * </td></tr>
	 * @param fuente
	 * @param desdeComentario
	 * @return  abre corchete despues del comentario? 
	 */
	@Override
	protected boolean isPrimeroComentario(String fuente, int desdeComentario) 
	{
		// True only when the first '{' lies after desdeComentario. A missing '{' gives -1 and
		// therefore false.
		if(fuente.indexOf("{")>desdeComentario)		
			return true;
		
		return false;
		
	}
}
