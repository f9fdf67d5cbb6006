/*
 * Patron adapts AntiPatron to the patterns wizard. Every instance is bound to the framework held
 * in WizardDePatrones.mt. construirPatron and desplegarPatron forward to the inherited build and
 * display steps. Six protected helpers each call diligenciarRolyComboConTiposDeElemento with one
 * fixed element class, so subclasses can fill a role combo by naming only the kind they need.
 */
package com.jalvebex.diseno.lmmps.patronesMP.logica;

import com.jalvebex.diseno.lmmps.antipatronesMP.logica.AntiPatron;
import com.jalvebex.diseno.lmmps.patronesMP.WizardDePatrones;
import com.jalvebex.diseno.lmmps.patronesMP.api.IConstructor;
import com.jalvebex.diseno.lmmps.patronesMP.api.IDesplegador;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.complementarios.informacionales.objeto.Documento;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.complementarios.informacionales.objeto.Nota;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.cognitivos.objeto.Duro;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.artefacto.Interface;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.ActividadFinal;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.ActividadInicial;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

/**
 * Base de los patrones de procesos: construye, con las herramientas de los antipatrones (crear
 * elementos, llenar combos, trazar interacciones, ubicar en linea), sobre la pizarra del marco de
 * trabajo del asistente de patrones.
 */
public abstract class Patron extends AntiPatron implements IConstructor, IDesplegador {

	/**
	 * WizardDePatrones.mt is a static field read each time a pattern is created, so it has to be
	 * assigned before any subclass is instantiated.
	 */
	public Patron() {
		super(WizardDePatrones.mt);
	}

	/**
	 * Returns the array built by construirAntiPatron unchanged; no wrapping or copying happens
	 * here.
	 */
	public Object[] construirPatron() {
		return construirAntiPatron();
	}

	/**
	 * Renders the pattern into the given SWT group by handing it straight to desplegarAntiPatron.
	 */
	public void desplegarPatron(Group plantilla) {
		desplegarAntiPatron(plantilla);
	}

	/**
	 * Each of the six helpers differs only in the class token it passes; a new element kind needs
	 * one more method of this shape.
	 */
	protected CCombo diligenciarRolyComboConConocimientoDuro(Group plantilla, String etiqueta, final String nombre) {
		return diligenciarRolyComboConTiposDeElemento(Duro.class, plantilla, etiqueta, nombre);
	}

	protected CCombo diligenciarRolyComboConDocumentos(Group plantilla, String etiqueta, final String nombre) {
		return diligenciarRolyComboConTiposDeElemento(Documento.class, plantilla, etiqueta, nombre);
	}

	protected CCombo diligenciarRolyComboConNotas(Group plantilla, String etiqueta, final String nombre) {
		return diligenciarRolyComboConTiposDeElemento(Nota.class, plantilla, etiqueta, nombre);
	}

	/**
	 * Interface here is the lmmps artefact type imported above, not the UML Interface used by the
	 * diagram tests.
	 */
	protected CCombo diligenciarRolyComboConInterfaces(Group plantilla, String etiqueta, final String nombre) {
		return diligenciarRolyComboConTiposDeElemento(Interface.class, plantilla, etiqueta, nombre);
	}

	protected CCombo diligenciarRolyComboConActividadesIniciales(Group plantilla, String etiqueta, final String nombre) {
		return diligenciarRolyComboConTiposDeElemento(ActividadInicial.class, plantilla, etiqueta, nombre);
	}

	protected CCombo diligenciarRolyComboConActividadesFinales(Group plantilla, String etiqueta, final String nombre) {
		return diligenciarRolyComboConTiposDeElemento(ActividadFinal.class, plantilla, etiqueta, nombre);
	}
}
