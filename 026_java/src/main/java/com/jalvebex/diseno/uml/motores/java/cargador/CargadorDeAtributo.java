/*
 * Loads attribute declarations: each statement up to the first ';' that contains no parentheses,
 * together with the // comment lines before it, is passed to categoria.cargarAtributo, repeating
 * while matches are found.
 */
package com.jalvebex.diseno.uml.motores.java.cargador;

import com.gui.logica.api.ICategoria;

import java.awt.Point;

public class CargadorDeAtributo extends ACargadorDeModelo{
    
    public CargadorDeAtributo(){
        busqueda = RECURISVA;
    }
    private String hallarAtributo(String fuente, Point limites){
        
        int hastaPuntoYComa =  fuente.indexOf(";");
            
        String s = null;
        
            
        if( hastaPuntoYComa > -1 ){
	            
            s = fuente.substring(0, hastaPuntoYComa );
            
            // Text with either parenthesis is not taken as an attribute; returning null ends the
            // pass and leaves that text in the source.
            if( !s.contains("(") && !s.contains(")") ){
                limites.x =  0;
                // Adds to y because hallarComentario may already have moved it past comments; for
                // "// a\nint x;" y goes from 4 to 11, the whole input.
                limites.y += hastaPuntoYComa + 1;
                isSintaxisCorrecta = true;
            }else
                s = null;
        }
	            
        return s;
    }
    
    private void cargarAtributo( String cad, ICategoria categoria){
        categoria.cargarAtributo(cad,comentario);
    }
    
    protected String hallarCadena(String fuente, Point limites) {
        // Reset on every find so one attribute's comments are not passed on to the next.
        comentario = "";
        fuente = hallarComentario(fuente,limites);
        return hallarAtributo(fuente, limites);
    }
    
    protected void cargarCadena(String cad, ICategoria categoria) {
        cargarAtributo(cad, categoria);
    }
	@Override
	protected boolean isPrimeroComentario(String fuente, int desdeComentario)
	{
		int hastaPuntoYComa =  fuente.indexOf(";");
			
		String s = null;
		
		if( hastaPuntoYComa > -1 ){
			s = fuente.substring(0, hastaPuntoYComa );
			// A comment belongs to this attribute only when it starts before that first ';'.
			return (!s.contains("(") && !s.contains(")") &&
					  desdeComentario < hastaPuntoYComa );
		}
		return false;
	}
}
