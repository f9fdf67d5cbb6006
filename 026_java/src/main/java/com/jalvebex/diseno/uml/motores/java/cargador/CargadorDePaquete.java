package com.jalvebex.diseno.uml.motores.java.cargador;

import com.gui.logica.api.ICategoria;

import java.awt.Point;

@SuppressWarnings("serial")
public class CargadorDePaquete extends ACargadorDeModelo 
{

	public CargadorDePaquete()
	{
		busqueda=4;
				
	}
	/**
	 * Busca la declaracion del paquete antes de la clase
	 * @param fuente
	 * @param limites
	 * @return
	 */
	private String hallarPaquete(String fuente, Point limites)
	{
		// Only the text before the first "class" (or "interface" when there is no "class") is
		// searched. With neither the result is null.
		int hastaClase =fuente.indexOf("class");
		if(hastaClase<0)
			hastaClase=fuente.indexOf("interface");
        String s = null;
        if(hastaClase>-1)
        {
            s=fuente.substring(0, hastaClase);
            
            if(s.contains("package"))
            {
            	int iFinal=s.indexOf(";");
            	
            	// If "package" is present but no ';' follows, the prefix is returned as it is and
            	// isSintaxisCorrecta stays unset.
            	if(iFinal>-1)
            	{
            		int iInicial=s.indexOf("package");
            		
            		// Skips "package" plus one character. For example, "package a.b;" yields
            		// "a.b".
            		s=s.substring(iInicial+"package".length()+1,iFinal);
        			
            		// This span starts at the keyword instead of at 0.
            		limites.x=iInicial;
        			limites.y=iFinal+1;
					
					isSintaxisCorrecta = true;
            	}
			}
            else
            	s=null;	
            	
         
            
        }       

		return s;
	}

	@Override
	protected void cargarCadena(String cad, ICategoria clasificador) 
	{
		cargarPaquete( cad, clasificador);	
		
	}

	/**
	 * se encarga de cargar la parte del paquete
	 * @param cad
	 * @param clasificador
	 */
	private void cargarPaquete(String cad, ICategoria clasificador) 
	{
		clasificador.setPaquete(cad);
		
		
	}
	@Override
	protected String hallarCadena(String fuente, Point limites)
	{
		return hallarPaquete( fuente, limites);
			
	}
	
	@Override
	protected boolean isPrimeroComentario(String funet, int desdeComentario)
	{
		//En esta busqueda no se busca el comentario porque no es necesario
		return false;
		
	}



}
