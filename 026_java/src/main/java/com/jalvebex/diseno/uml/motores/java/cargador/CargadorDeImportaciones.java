package com.jalvebex.diseno.uml.motores.java.cargador;

import com.gui.logica.api.ICategoria;

import java.awt.Point;

public class CargadorDeImportaciones extends ACargadorDeModelo{
    
    public CargadorDeImportaciones(){
        busqueda = RECURISVA;
    }
    
    
    /**
     * Looks only at the text before the first "class" (or "interface" when there is no "class").
     * The name lies between "import " and the
     * first ';', e.g. "import java.util.List;" gives "java.util.List" (7 to 21). The package line
     * must already be removed so that the first ';' belongs to the import.
     */
    private String hallarImportacion(String fuente, Point limites){
        
            int hastaClass =  fuente.indexOf("class");
            if( hastaClass < 0 )
                hastaClass = fuente.indexOf("interface");
            String s = null;
            
            
            if( hastaClass > -1 ){
                
                s = fuente.substring(0, hastaClass );
                
                if( s.contains("import") ){
                    
		            int iFinal = s.indexOf(";");
		            
		            if( iFinal > -1 ){
		                int iInicial = s.indexOf("import");
		                s = s.substring(iInicial + 7, iFinal);
		                limites.x =  iInicial;
		                limites.y =  iFinal + 1;
		                isSintaxisCorrecta = true;
		            }
	            }else
                    s = null;
            }
                
            
            
        
        return s;
    }
    
    private void cargarImportacion( String importacion, ICategoria categoria){
        categoria.setImportacion( importacion );
    }
    
    
    
    protected String hallarCadena(String fuente, Point limites) {
        return hallarImportacion(fuente, limites);
    }
    
    protected void cargarCadena(String cad, ICategoria categoria) {
        cargarImportacion(cad, categoria);
    }
	@Override
	protected boolean isPrimeroComentario(String funet, int desdeComentario)
	{
		return false;
	}
}
