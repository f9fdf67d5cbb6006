package com.jalvebex.diseno.uml.motores.java.cargador;

import com.gui.logica.api.ICategoria;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clasificador.Extension;

import java.awt.Point;
import java.util.StringTokenizer;

@SuppressWarnings("serial")
public class CargadorDeNombreYModificadoresDeInterface extends ACargadorDeModelo 
{

	public CargadorDeNombreYModificadoresDeInterface()
	{
		busqueda=4;
		
	}

	@Override
	protected String hallarCadena(String fuente, Point limites)
	{
		// comentario is neither reset nor searched for here.
		return hallarNombreYModificadoresDeInterface(fuente, limites);
		
	}
	
	private String hallarNombreYModificadoresDeInterface(String fuente, Point limites) 
	{
		// The header is the text before the first '{'. With no '{' the result is null, and limites
		// and isSintaxisCorrecta stay unchanged.
		int hastaCorchete=fuente.indexOf("{");
		String s = null;
		if(hastaCorchete>-1)
		{
			s=fuente.substring(0, hastaCorchete);
			//si se encuentra alguno de los modificadores y el nombre de la interfaz
			if(s.contains("interface"))
			{			
				// The consumed span runs from 0 to just past the '{'.
				limites.x=0;
				limites.y=hastaCorchete+1;
				
				isSintaxisCorrecta=true;
				
	        }
		}	        
        
		return s;
		
	}
	@Override
	protected boolean sintaxisEsCorrecta(String cadena) 
	{
		// Ignores cadena and returns the flag from the last search. That flag is never cleared in
		// this class.
		return isSintaxisCorrecta;
		
	}
	@Override
	protected void cargarCadena(String cad, ICategoria clasificador) 
	{
		cargarNombreYModificadoresDeInterface(cad, clasificador);
		
	}
	
	/**
	 * se encarga de cargar las partes del nombre de la interface
	 * @param cad
	 * @param clasificador
	 */
	private void cargarNombreYModificadoresDeInterface(String cad, ICategoria clasificador) 
	{
		// '<' and '>' are not delimiters here, so "interface Lista<T> extends X" yields interface,
		// Lista<T>, extends, X.
		StringTokenizer st= new StringTokenizer(cad,"\n\r\t ,");
        while(st.hasMoreTokens() && !st.nextToken().equals("interface"));
        //Se carga el nombre de la interfaz
            clasificador.setNombreSimple(leerNombre(st));
        //Se carga la extension
        ((AClasificador)clasificador).inicializarExtensiones();
        if(st.hasMoreTokens() && st.nextToken().equals("extends"))
        {
        	// The "extends" keyword was already read. Every parent of the comma list is recorded.
            while(st.hasMoreTokens())
            	clasificador.ponerExtension(new Extension(leerNombre(st)));	
        }
        
    }
	
	private String leerNombre(StringTokenizer st)
	{
		String nombre = st.nextToken();
		while(st.hasMoreTokens() && (nombre.length() - nombre.replace("<", "").length()) > (nombre.length() - nombre.replace(">", "").length()))
			nombre += ", " + st.nextToken();
		return nombre;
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
		// True only when the first '{' lies after desdeComentario.
		if(fuente.indexOf("{")>desdeComentario)		
			return true;
		
		return false;
		
	}	
}
