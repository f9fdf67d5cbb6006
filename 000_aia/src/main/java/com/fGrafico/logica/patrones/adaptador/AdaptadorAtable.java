package com.fGrafico.logica.patrones.adaptador;

import fGrafico.IAtable;
import fGrafico.INodo;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Regla de un tipo de arco: que nodo fuente puede ir con que nodo objetivo. Cada par es
 * {tipo ("Estandar" o "Personalizada"), fuente, tipo de fuente, objetivo, tipo de objetivo}; los
 * pares estandar los da la subclase y los que el usuario fija se guardan en el archivo de
 * getRuta(), que desde entonces manda.
 */
public abstract class AdaptadorAtable implements IAtable, Serializable {
	static final long serialVersionUID = 1705197201;

	public static final String CARPETA_DE_REGLAS = "complementos/recursos/reglas/";
	static final String SEPARADOR = ";";

	protected INodo nodoFuente;
	protected INodo nodoObjetivo;

	public void setNodoFuente(INodo nodoFuente) {
		this.nodoFuente = nodoFuente;
	}

	public void setNodoObjetivo(INodo nodoObjetivo) {
		this.nodoObjetivo = nodoObjetivo;
	}

	public INodo getNodoFuente() {
		return nodoFuente;
	}

	public INodo getNodoObjetivo() {
		return nodoObjetivo;
	}

	/**
	 * Los pares que el lenguaje admite de fabrica.
	 */
	protected abstract List<String[]> getFuentesContraSusObjetivosEstandar();

	/**
	 * El nombre y el tipo del nodo tal como los lista getNodos(), o null si no es de este lenguaje.
	 */
	protected abstract String[] getNombreYTipo(INodo nodo);

	public String getRuta() {
		return CARPETA_DE_REGLAS + getClass().getName() + ".reg";
	}

	public List<String[]> getFuentesContraSusObjetivos() {
		File archivo = new File(getRuta());
		if (!archivo.exists())
			return getFuentesContraSusObjetivosEstandar();
		List<String[]> pares = new ArrayList<String[]>();
		try {
			for (String linea : Files.readAllLines(archivo.toPath(), StandardCharsets.UTF_8)) {
				if (linea.length() > 0)
					pares.add(linea.split(SEPARADOR, -1));
			}
		} catch (IOException e) {
			e.printStackTrace();
			return getFuentesContraSusObjetivosEstandar();
		}
		return pares;
	}

	public void setFuentesContraSusObjetivos(List<String[]> fuentesVsObjetivos) {
		File archivo = new File(getRuta());
		archivo.getParentFile().mkdirs();
		List<String> lineas = new ArrayList<String>();
		for (String[] par : fuentesVsObjetivos)
			lineas.add(String.join(SEPARADOR, par));
		try {
			Files.write(archivo.toPath(), lineas, StandardCharsets.UTF_8);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Recuerda el nodo: isAtableAlNodoObjetivo mira despues los pares que salen de el.
	 */
	public boolean isAtableAlNodoFuente(INodo nodo) {
		nodoFuente = nodo;
		String[] fuente = getNombreYTipo(nodo);
		if (fuente == null)
			return false;
		for (String[] par : getFuentesContraSusObjetivos()) {
			if (par[1].equals(fuente[0]) && par[2].equals(fuente[1]))
				return true;
		}
		return false;
	}

	public boolean isAtableAlNodoObjetivo(INodo nodo) {
		String[] objetivo = getNombreYTipo(nodo);
		if (objetivo == null)
			return false;
		String[] fuente = nodoFuente != null ? getNombreYTipo(nodoFuente) : null;
		for (String[] par : getFuentesContraSusObjetivos()) {
			if (par[3].equals(objetivo[0]) && par[4].equals(objetivo[1])
					&& (fuente == null || (par[1].equals(fuente[0]) && par[2].equals(fuente[1]))))
				return true;
		}
		return false;
	}
}
