/*
 * A toolbar button that runs its ComandoSobrePizarra when pressed, after the inherited Boton press
 * handling.
 */
package com.jalvebex.diseno.selector;

import com.fGrafico.logica.patrones.comando.sobrePizarra.ComandoSobrePizarra;
import com.gui.logica.componentes.Boton;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Image;

public class BotonDeComando extends Boton {

	static final long serialVersionUID = 1705197204L;
	
	ComandoSobrePizarra comando;

	public BotonDeComando(String nombreConRuta, Image imagen, String tooltip, int tipo, ComandoSobrePizarra comando) {
		super(nombreConRuta, imagen, tooltip, tipo);
		this.comando=comando;
	}

	@Override
	public void mouseDown(MouseEvent e) {
		super.mouseDown(e);
		// escogido is read after super.mouseDown has handled the press, so the command runs only
		// when that flag is set at that point.
		if(escogido){
			comando.ejecutar();
		}
	}



}
