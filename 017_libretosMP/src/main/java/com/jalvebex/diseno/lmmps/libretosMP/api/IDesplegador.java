package com.jalvebex.diseno.lmmps.libretosMP.api;

import org.eclipse.swt.widgets.Group;

/**
 * Interface para la interconexión de los componentes de tipo desplegador de
 * un libreto de metaprocesos
 */

public interface IDesplegador {

    /**
     * Metodo para el despliegue de informacion en forma grafica o de textos,
	 * sobre una parte de la GUI. Esto es basicamente un paso de parametros
	 * dentro del metodo para conectar con un componente capaz de devolver 
	 * algo para ser mostrado graficamente.
	 * 
	 * @param plantilla Group GUI de SWT donde se va a mostrar la lista de 
	 * nodos que sean manipulables
	 */
	public void desplegarLibreto(Group plantilla);
    
}
