package fTextual;

/**
 * Clasifica las palabras de un texto para colorearlas.
 */
public interface IEscaner
{
	public void setConstantes(String[] constantes);

	public void setElaboraciones(String[] elaboraciones);

	public void setPalabrasClave(String[] palabrasClave);

	public void setTipoDeDatoNativo(String[] tipos);

	/**
	 * 0 texto comun, 1 constante, 2 palabra clave, 3 tipo de dato nativo, 4 elaboracion.
	 */
	public int getTipo(String palabra);
}
