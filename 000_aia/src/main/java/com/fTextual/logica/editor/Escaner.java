/*
 * Classifies a word by the lists set for types 1 to 4 (constants, keywords, native types,
 * elaborations). Slot 0 is never filled, and 0 means an unknown word.
 */
package com.fTextual.logica.editor;

import fTextual.IEscaner;

import java.util.Arrays;
import java.util.List;

public class Escaner implements IEscaner
{
	List<String>[] palabras = new List[5];

	private void poner(int tipo, String[] lista)
	{
		palabras[tipo] = lista == null ? null : Arrays.asList(lista);
	}

	public void setConstantes(String[] constantes)
	{
		poner(1, constantes);
	}

	public void setPalabrasClave(String[] palabrasClave)
	{
		poner(2, palabrasClave);
	}

	public void setTipoDeDatoNativo(String[] tipos)
	{
		poner(3, tipos);
	}

	public void setElaboraciones(String[] elaboraciones)
	{
		poner(4, elaboraciones);
	}

	public int getTipo(String palabra)
	{
		// Lower types win: a word in both the constants and the keywords gets 1. Unset lists are
		// skipped.
		for (int i = 1; i < palabras.length; i++)
			if (palabras[i] != null && palabras[i].contains(palabra))
				return i;
		return 0;
	}
}
