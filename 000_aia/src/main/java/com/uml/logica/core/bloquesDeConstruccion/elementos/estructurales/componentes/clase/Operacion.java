package com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase;

import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.gui.logica.api.uml.IOperacion;

import com.gui.presentacion.marcoGrafico.dialogos.Parametro;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.enlaces.Enlace;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;

import java.util.ArrayList;
import java.util.List;

/**
 * Operacion: "visibilidad nombre(p1: T1, p2: T2): retorno {propiedades}", con el codigo de su
 * cuerpo y el enlace a la nota que lo muestra.
 */
public class Operacion extends Caracteristica implements IOperacion {
	static final long serialVersionUID = 1705197201;

	List<Parametro> parametros = new ArrayList<Parametro>();
	String retorno = "void";
	boolean abstracta;
	StringBuffer codigo = new StringBuffer();
	transient Enlace enlace;

	public Operacion(AClasificador contexto) {
		super(contexto);
	}

	public List<Parametro> getParametros() {
		return parametros;
	}

	public void setParametros(List<Parametro> parametros) {
		this.parametros = parametros;
	}

	public String getRetorno() {
		return retorno;
	}

	public void setRetorno(String retorno) {
		this.retorno = retorno;
	}

	public boolean isAbstracta() {
		return abstracta;
	}

	public void setAbstracta(boolean abstracta) {
		this.abstracta = abstracta;
	}

	public StringBuffer getCodigo() {
		return codigo;
	}

	public void setCodigo(StringBuffer codigo) {
		this.codigo = codigo;
	}

	public Enlace getEnlace() {
		return enlace;
	}

	public void setEnlace(Enlace enlace) {
		this.enlace = enlace;
	}

	public String getFirmaComoTexto() {
		StringBuilder texto = new StringBuilder(visibilidad + " " + nombre + "(");
		for (int i = 0; i < parametros.size(); i++) {
			Parametro p = parametros.get(i);
			texto.append(i > 0 ? ", " : "").append(p.getNombre()).append(": ").append(p.getTipo());
		}
		texto.append(")");
		if (retorno != null && retorno.length() > 0)
			texto.append(": ").append(retorno);
		return conPropiedades(texto.toString());
	}

	/**
	 * Pone los parametros de una lista de Java sin parentesis: "double monto, int n".
	 */
	public void cargarParametros(String lista) {
		parametros = new ArrayList<Parametro>();
		for (String p : dividirParametros(lista)) {
			String[] tipoYNombre = p.trim().split("\\s+");
			if (tipoYNombre.length > 1)
				parametros.add(new Parametro(tipoYNombre[tipoYNombre.length - 2], tipoYNombre[tipoYNombre.length - 1]));
		}
	}

	private static List<String> dividirParametros(String lista) {
		List<String> partes = new ArrayList<String>();
		StringBuilder actual = new StringBuilder();
		int nivel = 0;
		for (char c : lista.toCharArray()) {
			if (c == '<')
				nivel++;
			else if (c == '>')
				nivel--;
			if (c == ',' && nivel == 0) {
				partes.add(actual.toString());
				actual.setLength(0);
			} else if (nivel == 0 || !Character.isWhitespace(c))
				actual.append(c);
		}
		partes.add(actual.toString());
		return partes;
	}

	StringBuffer documentacion = new StringBuffer();
	boolean constructor;

	public StringBuffer getDocumentacion() {
		return documentacion;
	}

	public void setDocumentacion(StringBuffer documentacion) {
		this.documentacion = documentacion;
	}

	public boolean isConstructor() {
		return constructor;
	}

	public void setConstructor(boolean constructor) {
		this.constructor = constructor;
	}

	/**
	 * Misma operacion: mismo nombre y mismos tipos de parametros, en orden.
	 */
	public boolean isIgual(Operacion operacion) {
		if (!nombre.equals(operacion.nombre) || parametros.size() != operacion.parametros.size())
			return false;
		for (int i = 0; i < parametros.size(); i++)
			if (!parametros.get(i).getTipo().equals(operacion.parametros.get(i).getTipo()))
				return false;
		return true;
	}

	/**
	 * Lo que la distingue entre las de su clasificador, como isIgual: el nombre y los tipos de sus
	 * parametros, p. ej. "mover(int,int)".
	 */
	public String getFirmaUnicaParaLaOperacion() {
		StringBuilder firma = new StringBuilder(nombre + "(");
		for (int i = 0; i < parametros.size(); i++)
			firma.append(i > 0 ? "," : "").append(parametros.get(i).getTipo());
		return firma.append(")").toString();
	}

	String nombreDeInvocacion;
	String parametrosDeInvocacion;
	boolean _new;

	/**
	 * Lo que va antes del nombre al invocarla en una secuencia ("new ", "objeto."), o null.
	 */
	public String getNombreDeInvocacion() {
		return nombreDeInvocacion;
	}

	public void setNombreDeInvocacion(String nombreDeInvocacion) {
		this.nombreDeInvocacion = nombreDeInvocacion;
	}

	/**
	 * Los argumentos con que se la invoca en una secuencia, o null para usar los nombres de sus
	 * parametros.
	 */
	public String getParametrosDeInvocacion() {
		return parametrosDeInvocacion;
	}

	public void setParametrosDeInvocacion(String parametrosDeInvocacion) {
		this.parametrosDeInvocacion = parametrosDeInvocacion;
	}

	public boolean is_new() {
		return _new;
	}

	public void set_new(boolean _new) {
		this._new = _new;
	}

	/**
	 * Firma un constructor como se lo invoca: "new Nombre(p1: T1)".
	 */
	public void firmarConNew() {
		_new = true;
		firmar();
		firma.setTexto("new " + getFirmaComoTexto().substring(visibilidad.length() + 1));
	}

	/**
	 * Otra operacion igual, del mismo contexto, con su propia firma (los parametros, el codigo y la
	 * documentacion son los mismos).
	 */
	public Object getCopia() {
		Operacion copia = new Operacion(contexto);
		copia.visibilidad = visibilidad;
		copia.nombre = nombre;
		copia.propiedades = propiedades;
		copia.alcanceDeClasificador = alcanceDeClasificador;
		copia.parametros = new ArrayList<Parametro>(parametros);
		copia.retorno = retorno;
		copia.abstracta = abstracta;
		copia.codigo = codigo;
		copia.documentacion = documentacion;
		copia.constructor = constructor;
		copia.nombreDeInvocacion = nombreDeInvocacion;
		copia.parametrosDeInvocacion = parametrosDeInvocacion;
		copia._new = _new;
		if (firma != null) {
			copia.firma = new LineaDeTexto(firma.getTexto());
			copia.firma.setVisible(firma.isVisible());
		}
		return copia;
	}
}
