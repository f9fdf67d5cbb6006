/*
 * Rebuilds a class model from Java source and then repairs note links on the drawing board. The
 * source is cut down in stages: the package, then the imports, then rounds of class header,
 * attributes and operations, each loader getting the text the previous one left. Afterwards each
 * link that pointed at an operation of this class is moved onto the equal newly loaded operation,
 * or its note is deleted when no equal one was loaded. The extra argument is cast to Pizarra.
 */
package com.jalvebex.diseno.uml.motores.java.cargador;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.logica.api.ICargadorDeModelo;
import com.gui.logica.api.ICategoria;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.enlaces.Enlace;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import fGrafico.INodo;

import java.util.List;
import java.util.Vector;

public class CargadorDeModeloDeClase implements ICargadorDeModelo{
    public void cargarModelo( String[] inFuente, ICategoria outClasificador, Object inoutInfoExtra ){
        /*
        *	cargo el paquete primero(solo uno)
        */
        CargadorDePaquete cargadorP = new CargadorDePaquete();
        // Only inFuente[0] is read; slot 0 of each result is the trimmed source handed to the next
        // loader.
        String fuente = cargadorP.cargarClasificadorRecortandoElFuente( inFuente[0], outClasificador )[0];// restos del fuente
        
        /*
        *	cargo todas las importaciones segun los criterios del patron
        *	cadena de responsabilidad
        */
        CargadorDeImportaciones cargadorI = new CargadorDeImportaciones();
        ((AClasificador)outClasificador).setImportaciones( new Vector() );
        // Imports go into the fresh Vector set just above, so imports from an earlier load do not
        // remain.
        fuente = cargadorI.cargarClasificadorRecortandoElFuente( fuente, outClasificador )[0];// restos del fuente
        
        
        /*
        *	cargo la clase encabezacia por esa clase, segun los criterios del patron
        *	estado
        */
        outClasificador.getEstructura().removeAll( outClasificador.getEstructura() );
        // operaciones keeps the list object returned here; it is handed to
        // restablecerElPosibleEnlaceAnota once loading ends.
        List operaciones = outClasificador.getComportamiento();
        outClasificador.getComportamiento().removeAll( outClasificador.getComportamiento() );
        while( fuente != null ){
            String fuenteAnterior = fuente;
            CargadorDeNombreYModificadoresDeClase cargadorC = new CargadorDeNombreYModificadoresDeClase();
            fuente = cargadorC.cargarClasificadorRecortandoElFuente( fuente, outClasificador )[0];
            /*
            *	cargo el atributo contenido en la clase, segun los criterios del patron
            *	Cadena de Responsabilidad
            */
            CargadorDeAtributo cargadorA = new CargadorDeAtributo();
            fuente = cargadorA.cargarClasificadorRecortandoElFuente( fuente, outClasificador )[0];// restos del fuente
            
            /*
            *	cargo las operaciones contenidas en la clase, segun los criterios del patron
            *	Cadena de Responsabilidad
            */
            CargadorDeOperacion cargadorO = new CargadorDeOperacion();
            fuente = cargadorO.cargarClasificadorRecortandoElFuente( fuente, outClasificador )[0];// restos del fuente
            
            
            // A round that trims nothing would repeat forever, so the loop stops here; a null
            // fuente makes equals false and the loop condition then ends it.
            if( fuenteAnterior.equals(fuente) )
                break;
        }
        
       	restablecerElPosibleEnlaceAnota(operaciones,outClasificador,(Pizarra)inoutInfoExtra);
        
    }
    
    /**
     * True when one end of the link is a Nota and the other end's category has the same routed
     * name as clase; the non-note end is cast to ICategoria, so it has to be one.
     */
    private boolean elEnlaceCorrespondeAUnaOperacionDeEstaClase(ICategoria clase,Enlace enlace){
    	if(enlace.getNodoFuente().getGrafo() instanceof Nota && 
    			((ICategoria)enlace.getNodoObjetivo().getGrafo()).getNombreEnrutado().equals(clase.getNombreEnrutado()))
    		return true;
    	if(enlace.getNodoObjetivo().getGrafo() instanceof Nota && 
    			((ICategoria)enlace.getNodoFuente().getGrafo()).getNombreEnrutado().equals(clase.getNombreEnrutado()))
    		return true;
    	
    	return false;
    }
    
    private void restablecerElPosibleEnlaceAnota(List operaciones,ICategoria clase,Pizarra pizarra){
    	List<Arco> arcos = pizarra.getArcos();
        if(!arcos.isEmpty()){
        	Arco arco = null;
        	for(int i = 0;i<arcos.size();i++){
        		arco = arcos.get(i);
        		
        		if(arco instanceof Enlace){
        			
        			Operacion operacionAnterior = ((Enlace)arco).getOperacionAlaQueApunta();
        			
        			if(operacionAnterior!=null){
	        			boolean noExisteLaOperacion = true;
	        			for(int j = 0;j<operaciones.size();j++){
	        				
	        				Operacion operacion = (Operacion)operaciones.get(j);
	        				
	        				// A match needs the old operation to be equal to a loaded one and the
	        				// link to belong to this class.
	        				if(operacionAnterior.isIgual(operacion)&&elEnlaceCorrespondeAUnaOperacionDeEstaClase(clase,(Enlace)arco)){
	        					noExisteLaOperacion = false;
	        					Nota nota = null;
	        					if(((Enlace)arco).getNodoFuente().getGrafo() instanceof Nota){
		        					nota = (Nota)((Enlace)arco).getNodoFuente().getGrafo();
	        					}
	        					if(((Enlace)arco).getNodoObjetivo().getGrafo() instanceof Nota){
		        					nota = (Nota)((Enlace)arco).getNodoObjetivo().getGrafo();
	        					}
	        					// nota is set here because the check above guarantees one end is a
	        					// Nota; the note takes the new operation's code, the link moves to
	        					// the new operation, and the old operation loses its link, code
	        					// and documentation.
	        					nota.setCodigo(operacion.getCodigo());
	        					((Enlace) arco).setOperacionAlaQueApunta(operacion);
	        					operacion.setEnlace(((Enlace)arco));
	        					operacionAnterior.setEnlace(null);
	        					operacionAnterior.setCodigo(null);
	        					operacionAnterior.setDocumentacion(null);
	        				}
	        			}
	        			// No equal operation was loaded for this class's link, so the note at its
	        			// end is removed from the board.
	        			if(noExisteLaOperacion&&elEnlaceCorrespondeAUnaOperacionDeEstaClase(clase,(Enlace)arco)){
	        				INodo nodo = null;
	        				if(((Enlace)arco).getNodoFuente().getGrafo() instanceof Nota)
	        					nodo = ((Enlace)arco).getNodoFuente(); 
		        			if(((Enlace) arco).getNodoObjetivo().getGrafo() instanceof Nota)
		        				nodo = ((Enlace)arco).getNodoObjetivo();
		        			pizarra.borrarNodo((Nodo)nodo);
		        			
	        			}
        			}
        		}
        		
        		
        	}
        }
    }
}
