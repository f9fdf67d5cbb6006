/*
 * Skeleton shared by the source loaders: a subclass finds one piece of Java source, reports its
 * span in a Point and loads it into an ICategoria, while this class cuts that span out and, in
 * recursive mode, repeats on what remains. Results come back as a two-slot array indexed by
 * FUENTE_RECORTADO and CADENA_HALLADA. Leading // comments can be gathered into comentario by
 * hallarComentario before a subclass parses its piece.
 */
package com.jalvebex.diseno.uml.motores.java.cargador;

import com.gui.logica.api.ICategoria;

import java.awt.Point;

public abstract class ACargadorDeModelo {
    /**
     * Indexes into the String[] returned by the loading methods: slot 0 holds the remaining
     * source, slot 1 the text found or null.
     */
    public final int FUENTE_RECORTADO = 0;
    public final int CADENA_HALLADA = 1;
    
    public final int RECURISVA = 3;
    public final int NO_RECURSIVA = 4;
    
    int busqueda;
    
    boolean isSintaxisCorrecta;
    
    String comentario;
    
    public ACargadorDeModelo(){
        busqueda = RECURISVA;
    }
    /**
     * Consumes // comments one by one while the subclass says the comment comes first, appending
     * each comment line without its newline to comentario and adding the consumed length to
     * limites.y. Example: "// a\nint x;" appends "// a", returns "\nint x;" and raises y by 4. Any
     * text before the "//" is dropped as well.
     */
    protected String hallarComentario( String fuente, Point limites ){
        
        int desdeComentario = fuente.indexOf("//");
        
        String s = fuente;
        if( desdeComentario > -1 && isPrimeroComentario(fuente,desdeComentario) ){
        	
		    String comentario = fuente.substring(desdeComentario);
			
			
		    int hastaFinal = desdeComentario + (( comentario.indexOf('\n') > -1 ) ? comentario.indexOf('\n'):comentario.length() );
			this.comentario += fuente.substring( desdeComentario, hastaFinal );
			
		    s = fuente.substring(hastaFinal);
		    limites.y += hastaFinal;
		    return hallarComentario(s, limites );
		}
        
        return s;
    }
    
    protected abstract boolean isPrimeroComentario(String fuente, int desdeComentario);
    
    protected abstract String hallarCadena(String fuente, Point limites);
    protected abstract void cargarCadena( String cad, ICategoria categoria );
    protected boolean sintaxisEsCorrecta(String cad ){ return isSintaxisCorrecta;}
    
    /**
     * limites.x is the start and limites.y the exclusive end of the span; the result is the source
     * without it, and a negative x yields null.
     */
    protected String sacarDelFuenteLaPorcionDeCadenaHallada(String fuente, Point limites){
        String s = null;
        if( limites.x > 0 )
            	s = fuente.substring( 0 , limites.x ) + fuente.substring(limites.y);
        else if( limites.x == 0 )
            s = fuente.substring(limites.y);
        
        return s;
    }
    
    
    private String[] cargarClasificadorRecortandoElFuenteNoRecursivo( 
    		String fuente,  
    		ICategoria categoria ){
        
        String cadenaHallada = null;
        String fuenteRecortado = fuente;
        Point limites = new Point(0,0);
        /*
        *	hallo la parte esencial del analisis y averiguo la sintaxis es correcta
        */
        cadenaHallada = hallarCadena(fuente, limites);
        
        // When nothing is found or the flag is false, the very same fuente object is returned as
        // the remaining source, which the recursive caller takes as the end.
        if( cadenaHallada != null && sintaxisEsCorrecta(cadenaHallada) ){
            /*
            *	saco la cadena hallada del fuente procesado(es como un patron del
            *	Cadena de Responsabilidad)
            */
            fuenteRecortado = sacarDelFuenteLaPorcionDeCadenaHallada(fuente, limites );
            /*
            *	cargo la entidad correspondiente
            */
            cargarCadena( cadenaHallada, categoria );
        }
        
        
        return new String[]{ fuenteRecortado, cadenaHallada };
    }
    /**
     * Repeats on the trimmed source until a pass finds nothing or leaves the source untrimmed. The
     * last result holds whatever is left. A null source gives null.
     */
    private String[] cargarClasificadorRecortandoElFuenteRecursivo( 
    		String fuente,  
    		ICategoria categoria){
        String[] cadenas = null;
        
        if( fuente != null ){
            cadenas = cargarClasificadorRecortandoElFuenteNoRecursivo( fuente, categoria );
            // != compares references, so recursion stops as soon as a pass hands back the same
            // String object it received.
            if( cadenas[CADENA_HALLADA] != null && cadenas[FUENTE_RECORTADO] != fuente )
                cadenas = 
                	cargarClasificadorRecortandoElFuenteRecursivo(
                		cadenas[FUENTE_RECORTADO], categoria );
        }
        
        return cadenas;
    }
    public String[] cargarClasificadorRecortandoElFuente( 
    		String fuente, 
    		ICategoria categoria ){
        
        // Any busqueda value other than RECURISVA gives a single pass.
        if( busqueda == RECURISVA )
            return cargarClasificadorRecortandoElFuenteRecursivo(fuente,categoria);
        
            return cargarClasificadorRecortandoElFuenteNoRecursivo( fuente, categoria );
    }
	public String getRutaDeIconoDeCargarModelo()
		{return "iconosDeMotorJava/generarModelo.png";}
    
}
