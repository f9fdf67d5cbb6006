package com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;

import java.io.Serializable;

/**
 * Lo comun a atributos y operaciones: visibilidad (+ - # ~), nombre, tipo, propiedades, si es del
 * clasificador (estatica) y su firma, la linea de texto con que se muestra en la caja.
 */
public abstract class Caracteristica implements Serializable {
	static final long serialVersionUID = 1705197201;

	protected AClasificador contexto;
	protected String visibilidad = "+";
	protected String nombre = "";
	protected String propiedades = "";
	protected boolean alcanceDeClasificador;
	protected LineaDeTexto firma;
	/**
	 * La firma que tenia antes de que firmar la cambiara, para hallar lo que la usaba.
	 */
	public String remplazada = "";

	public Caracteristica(AClasificador contexto) {
		this.contexto = contexto;
	}

	public AClasificador getContexto() {
		return contexto;
	}

	public void setContexto(AClasificador contexto) {
		this.contexto = contexto;
	}

	public String getVisibilidad() {
		return visibilidad;
	}

	public void setVisibilidad(String visibilidad) {
		this.visibilidad = visibilidad;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getPropiedades() {
		return propiedades;
	}

	public void setPropiedades(String propiedades) {
		this.propiedades = propiedades;
	}

	public boolean isAlcanceDeClasificador() {
		return alcanceDeClasificador;
	}

	public void setAlcanceDeClasificador(boolean alcanceDeClasificador) {
		this.alcanceDeClasificador = alcanceDeClasificador;
	}

	public LineaDeTexto getFirma() {
		return firma;
	}

	public void setFirma(LineaDeTexto firma) {
		this.firma = firma;
	}

	/**
	 * La firma en texto UML, sin la linea que la muestra.
	 */
	public abstract String getFirmaComoTexto();

	/**
	 * Escribe la firma; sin linea de texto aun, le crea una.
	 */
	public void firmar() {
		if (firma == null)
			firma = new LineaDeTexto(null);
		else if (!firma.getTexto().equals(getFirmaComoTexto()))
			remplazada = firma.getTexto();
		firma.setTexto(getFirmaComoTexto());
	}

	protected String conPropiedades(String texto) {
		return (propiedades == null || propiedades.length() == 0) ? texto : texto + " {" + propiedades + "}";
	}

	// Lo que lee y escribe un motor de codigo: acceso, modificadores, anotacion y linea en el fuente

	static final List<String> MODIFICADORES = Arrays.asList("final", "synchronized", "native", "transient", "volatile", "strictfp");

	protected String anotacion = "";
	protected int linea;

	public String getAnotacion() {
		return anotacion;
	}

	public void setAnotacion(String anotacion) {
		this.anotacion = anotacion;
	}

	public int getLinea() {
		return linea;
	}

	public void setLinea(int linea) {
		this.linea = linea;
	}

	/**
	 * public, private, protected o package, segun la visibilidad + - # ~.
	 */
	public String getAcceso() {
		return "+".equals(visibilidad) ? "public" : "-".equals(visibilidad) ? "private" : "#".equals(visibilidad) ? "protected" : "package";
	}

	/**
	 * "static " si es del clasificador, y los modificadores de Java que tenga en sus propiedades.
	 */
	public String getAlcanceyPropiedades() {
		String s = alcanceDeClasificador ? "static " : "";
		for (String p : propiedades.split("[\\s,]+"))
			if (MODIFICADORES.contains(p))
				s += p + " ";
		return s;
	}

	/**
	 * Lee las anotaciones y modificadores de una declaracion de Java ("@A public static final int
	 * x") y da las palabras que quedan ("int", "x").
	 */
	public List<String> cargarModificadores(String declaracion) {
		List<String> resto = new ArrayList<String>();
		String anotaciones = "", otras = "";
		visibilidad = "~";
		alcanceDeClasificador = false;
		for (String t : declaracion.trim().split("\\s+")) {
			if (t.startsWith("@"))
				anotaciones += (anotaciones.length() > 0 ? "\n" : "") + t;
			else if (t.equals("public") || t.equals("private") || t.equals("protected"))
				visibilidad = t.equals("public") ? "+" : t.equals("private") ? "-" : "#";
			else if (t.equals("static"))
				alcanceDeClasificador = true;
			else if (MODIFICADORES.contains(t) || t.equals("abstract") || t.equals("default"))
				otras += (otras.length() > 0 ? " " : "") + t;
			else if (t.length() > 0)
				resto.add(t);
		}
		anotacion = anotaciones;
		propiedades = otras;
		return resto;
	}
}
