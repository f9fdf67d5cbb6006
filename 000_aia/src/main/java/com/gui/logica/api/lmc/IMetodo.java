package com.gui.logica.api.lmc;

/**
 * Marco de LMC que se convierte en un metodo ejecutable.
 */
public interface IMetodo
{
}
