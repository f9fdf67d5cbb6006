package com.uml.logica.core.bloquesDeConstruccion.conexiones.enlaces;

import com.fGrafico.logica.corazon.trazo.terminal.TerminalEnCirculo;
import com.jalvebex.Punto;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.Relacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.graphics.GC;

/**
 * Enlace discontinuo de un elemento a una nota. Si apunta a una operacion, sale de un circulito y
 * la nota muestra el codigo de esa operacion.
 */
public class Enlace extends Relacion {
	static final long serialVersionUID = 1705197201;

	public static final int RADIO = 5;

	Operacion operacionAlaQueApunta;

	public Enlace() {
		super("Enlace");
	}

	public Operacion getOperacionAlaQueApunta() {
		return operacionAlaQueApunta;
	}

	public void setOperacionAlaQueApunta(Operacion operacion) {
		this.operacionAlaQueApunta = operacion;
	}

	protected boolean isDiscontinua() {
		return true;
	}

	TerminalEnCirculo terminalInicial;

	public TerminalEnCirculo getTerminalInicial() {
		return terminalInicial;
	}

	public void setTerminalInicial(TerminalEnCirculo terminalInicial) {
		this.terminalInicial = terminalInicial;
	}

	/**
	 * La nota a la que llega el enlace pasa a mostrar este codigo.
	 */
	public void setCodigoAlaNota(StringBuffer codigo) {
		if (nodoObjetivo != null && nodoObjetivo.getGrafo() instanceof Nota)
			((Nota) nodoObjetivo.getGrafo()).setCodigo(codigo);
	}

	protected void dibujarTerminalInicial(GC gc, Punto siguiente, Punto punta) {
		if (terminalInicial != null)
			terminalInicial.dibujar(gc, siguiente, punta);
		else if (operacionAlaQueApunta != null)
			gc.drawOval(punta.x - RADIO, punta.y - RADIO, 2 * RADIO, 2 * RADIO);
	}
}
