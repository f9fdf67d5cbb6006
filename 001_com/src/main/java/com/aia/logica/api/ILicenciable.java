/*
 * Declares one getter through which an implementer exposes its Licencia object.
 */
package com.aia.logica.api;

import com.aia.logica.componentes.Licencia;

public interface ILicenciable
{
    Licencia getLicencia();
}
