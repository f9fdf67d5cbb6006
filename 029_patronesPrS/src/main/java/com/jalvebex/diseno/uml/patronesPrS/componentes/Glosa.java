/*
 * Holds one note's identifier with its code and documentation text, plus the label, operation,
 * note and graph node that callers fill in through the public fields.
 */
package com.jalvebex.diseno.uml.patronesPrS.componentes;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Label;

public class Glosa {
	public Label LOPeracion;
	public Operacion operacion;
	public String ID_CodigoDeLaNota;
	public StringBuffer codigo;
	public StringBuffer docmto;
	public Nota nota;
	public Nodo nodoDeNota;

	public Glosa(String ID_Codigo,StringBuffer codigo,StringBuffer docmto) {
		this.ID_CodigoDeLaNota = ID_Codigo;
		this.codigo = codigo;
		this.docmto = docmto;
	}
	/**
	 * Stores the operation and gives it this glosa's code and documentation buffers; a null
	 * operation throws here.
	 */
	public void motarOperacionCodigoYDocumentacion(Operacion o_i){
		operacion = o_i;
		operacion.setCodigo(codigo);
		operacion.setDocumentacion(docmto);
	}
}
