package com.aia.logica.componentes;

import com.aia.logica.plataforma.conectables.componente.AComponente;

/**
 * Base de los elementos que no son componentes de dibujo pero dan su licencia con los datos de
 * descripcion.properties.
 */
public abstract class Licenciador extends AComponente
{
}
