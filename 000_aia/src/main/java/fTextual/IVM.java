package fTextual;

/**
 * Maquina con la que se compilan, corren y depuran los programas generados.
 */
public interface IVM
{
	/**
	 * 0 opciones del compilador, 1 de la maquina virtual, 2 argumentos del programa, 3 opciones de
	 * la maquina virtual al depurar, 4 opciones del depurador.
	 */
	public static final String[] opciones = { "", "", "",
			"-Xdebug -Xrunjdwp:transport=dt_socket,server=y,suspend=y,address=8080",
			"-connect com.sun.jdi.SocketAttach:hostname=localhost,port=8080" };
}
