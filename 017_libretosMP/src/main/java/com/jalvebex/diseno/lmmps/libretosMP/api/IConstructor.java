package com.jalvebex.diseno.lmmps.libretosMP.api;

/**
 * Clase para la interface de acceso de componentes controlada desde el
 * plugin que muestra las alternativas de construcción de metaprocesos
 */

public interface IConstructor {

    
    /**
     * Construir el libreto de procesos para el metaproceso que sea escogido
     * 
     * @return Objeto[]: los elementos generados al construir el libreto
     */
    public Object[] construirLibreto();
    
}//fin de la interface IConstructor
