package com.jalvebex.diseno.uml.motores.java.cargador;

import com.gui.logica.api.ICargadorDeModelo;
import com.gui.logica.api.ICategoria;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;

import java.util.Vector;

/**
 * Same sequence as the class loader but with the interface header loader. It does no note
 * relinking, and inoutInfoExtra is not used.
 */
public class CargadorDeModeloDeInterface implements ICargadorDeModelo{
    public void cargarModelo( String[] inFuente, ICategoria outClasificador, Object inoutInfoExtra ){
        /*
        *	cargo el paquete primero(solo uno)
        */
        CargadorDePaquete cargadorP = new CargadorDePaquete();
        String fuente = cargadorP.cargarClasificadorRecortandoElFuente( inFuente[0], outClasificador )[0];// restos del fuente
        
        /*
        *	cargo todas las importaciones segun los criterios del patron
        *	cadena de responsabilidad
        */
        CargadorDeImportaciones cargadorI = new CargadorDeImportaciones();
        ((AClasificador)outClasificador).setImportaciones( new Vector() );
        fuente = cargadorI.cargarClasificadorRecortandoElFuente( fuente, outClasificador )[0];// restos del fuente
        
        outClasificador.getEstructura().removeAll( outClasificador.getEstructura() );
        
        outClasificador.getComportamiento().removeAll( outClasificador.getComportamiento() );
        
        // The loop ends when the source becomes null or a full pass leaves it unchanged.
        while( fuente != null ){
            String fuenteAnterior = fuente;
            
            /*
            *	cargo la clase encabezacia por esa clase, segun los criterios del patron
            *	estado
            */
            CargadorDeNombreYModificadoresDeInterface cargadorC = new CargadorDeNombreYModificadoresDeInterface();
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
            
            
            // Stops the loop when text remains that no loader can consume.
            if( fuenteAnterior.equals(fuente) )
                break;
        }
        
    }
    
}
