/*
 * Contract that Admin implements. The four category strings match the CATEGORIA values of the
 * ACargador chain and the manifest sections that are counted. CLAVE equals ACargador's default
 * CATEGORIA. NOMBRE, CLASE, PADRE and EXTENSION match the manifest attribute keys the loaders
 * read.
 */
package com.admin;

import java.net.URL;
import java.util.Iterator;
import java.util.List;

public interface IAdmin
{	
	String FRAMEWORK = "FRAMEWORK";
	String PLUGIN = "PLUGIN";
	String COMPONENTE = "COMPONENTE";
	String COMPLEMENTO = "COMPLEMENTO";

	String CLAVE="Elemento";
	String NOMBRE="nombre";
	String CLASE="clase";
	String PADRE="padre";
	String EXTENSION="extension";

	String MENU_PRINCIPAL = "MENU_PRINCIPAL";
	String BARRA = "BARRA";
	String MENU_DE_EXPLORADOR = "MENU_DE_EXPLORADOR";
	String MENU_EMERGENTE = "MENU_EMERGENTE";

	void cargar();
	Class getClase(String nombre);
	boolean existeAlgunElementoQueInicieCon(String nombre);
	List<Info> getInfosDeElementosQueInicienCon(String nombre);
	boolean existeElElemento(String nombre);
	Object getElemento(String nombre, Class[] par, Object[] arg);
	Object getElemento(String nombre);
	Iterator<Info> getInfosDeElementosDisponiblesParaLaCategoriaDada(String categoria);
	Info getInfoDeElemento(String nombre);
	URL getRecurso(String categoria, String archivo);
	URL getRecursoDelElemento(
			String archivoParaAsociarleElURL,
			String clasePistaDentroDelElemento);
	List<Info> getListaDeElementos();
}
