package com.prilelio;

import java.util.Properties;

public class Entorno {
	
	static String pathBin;
	static String pathRT;
	static String pathProyecto;

	/**
	 * Rebuilt on each call from java.home, with every "jre" replaced by "jdk"; the pathBin field
	 * is not read.
	 */
	public static String getPathBin() {		
		Properties p = System.getProperties();
		String s = p.getProperty("java.home");//Debe apuntar a la JVD de la pc
		String pathBin = s.replace("jre","jdk");//para que apunte a JDK
	    return pathBin + "\\bin";
	}
	public static void setPathBin(String pathBin) {
		
		Entorno.pathBin = pathBin;
	}
	public static String getPathRT() {
		return pathRT;
	}
	public static void setPathRT(String pathRT) {
		Entorno.pathRT = pathRT;
	}
	public static String getPathProyecto() {	
		Properties p = System.getProperties();
		String s = p.getProperty("osgi.instance.area");
		// Unset outside OSGi, so this falls back to the working directory ending in a backslash,
		// unlike the other branch.
		if(s == null)
			pathProyecto = p.getProperty("user.dir") + "\\";
		else {//limpia la ruta de las barras en el medio y al final en el puro proyecto
			String fs = p.getProperty("file.separator");
			s = s.replace("/", fs);
			int inicio = s.startsWith("file:") ? 5 : 0;
			if (s.length() > inicio + 2 && s.charAt(inicio + 2) == ':')
				inicio++;//salta la barra antes de la letra de unidad
			pathProyecto = s.substring(inicio, s.length() -1);//para sacar el slash del final			
		}
		return pathProyecto;				
	}
	public static void setPathProyecto(String pathProyecto) {
		Entorno.pathProyecto = pathProyecto;
	}
	

}
