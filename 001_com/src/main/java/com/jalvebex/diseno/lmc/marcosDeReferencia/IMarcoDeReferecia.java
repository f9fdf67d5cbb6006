/*
 * Declares a frame's name, keywords, icon and operator packages, and by default inserts an
 * operator into the focused styled text.
 */
package com.jalvebex.diseno.lmc.marcosDeReferencia;

import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;

public interface IMarcoDeReferecia{
	
	/**
	 * Returns the focused editor, or the first one if none has focus; the array must not be empty.
	 */
	default StyledText escogerTexto(StyledText[] textos) {
		StyledText texto=textos[0];
		if(textos.length>1){
			for(int i=0;i<textos.length;i++)
				if(textos[i].isFocusControl()){
					texto=textos[i];
					break;
				}
		}else
			texto=textos[0];
		return texto;
	}
	
	default void meterOperadorRemplazando(Object obj,StyledText[] textos) {
		StyledText texto=escogerTexto(textos);
		if(texto!=null){
			Paquete p=(Paquete)((Object[])obj)[0];
			Point x1x2=texto.getSelection();
			StringBuffer s=new StringBuffer(texto.getText());
			// A non-empty selection is replaced; otherwise the operator goes in at the caret, so
			// caret 1 in ab with + gives a+b.
			if(x1x2.x!=x1x2.y){
				// reemplaza la seleccion por el operador
				s.replace(x1x2.x,x1x2.y,p.operador);
				texto.setText(s.toString());
			}else{
				int i=texto.getCaretOffset();
				s.insert(i,p.operador);
				texto.setText(s.toString());
			}
		}
	}

	String getNombre();
	
	String[] getPalabrasClaves();
	
	Image getIcono();

	boolean isDeObjetos();

	Paquete[] getPaquetes(StyledText[] textos);
}
