package com.sysml;

import com.gui.MarcoDeTrabajo;

/**
 * El marco de trabajo de SysML. Ningun lenguaje SysML se registra aun; la relacion comodin lo
 * distingue del de UML para crear las fabricas de sus relaciones.
 */
public class MarcoDeTrabajoSysML extends MarcoDeTrabajo {
}
