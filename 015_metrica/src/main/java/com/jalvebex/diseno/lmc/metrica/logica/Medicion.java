package com.jalvebex.diseno.lmc.metrica.logica;

import com.jalvebex.diseno.lmc.metrica.Medidor;
import com.gui.logica.api.IMedicion;

import org.eclipse.swt.graphics.Image;

/**
 * The field defaults are placeholder texts; ArtefactoMedidor.setMedicion replaces the image, texts
 * and extra data. Creating one loads the help icon from Medidor's album, which initializes Medidor
 * first.
 */
public class Medicion implements IMedicion{
	public String medida ="Metrica";
	public String descripsion ="Descripcion";
	public String recomendacion ="Recomendacion";
	public Image imagen= Medidor.album.getImagen("AIA_LMC_Metrica/ayuda.png");
	public Object rutaDeAyuda ="/manual/manual.html";
	/**
	 * Null unless set; Medidor.actualizarTabla stores it as the row's data.
	 */
	public Object datoExtra;
	/**
	 * @return the descripsion
	 */
	public String getDescripsion() {
		return descripsion;
	}
	/**
	 * @param descripsion the descripsion to set
	 */
	public void setDescripsion(String descripsion) {
		this.descripsion = descripsion;
	}
	/**
	 * @return the medida
	 */
	public String getMedida() {
		return medida;
	}
	/**
	 * @param medida the medida to set
	 */
	public void setMedida(String medida) {
		this.medida = medida;
	}
	/**
	 * @return the recomendacion
	 */
	public String getRecomendacion() {
		return recomendacion;
	}
	/**
	 * @param recomendacion the recomendacion to set
	 */
	public void setRecomendacion(String recomendacion) {
		this.recomendacion = recomendacion;
	}
	/**
	 * @return the rutaDeAyuda
	 */
	public Object getRutaDeAyuda() {
		return rutaDeAyuda;
	}
	/**
	 * @param rutaDeAyuda the rutaDeAyuda to set
	 */
	public void setRutaDeAyuda(Object rutaDeAyuda) {
		this.rutaDeAyuda = rutaDeAyuda;
	}
	/**
	 * @return the imagen
	 */
	public Image getImagen() {
		return imagen;
	}
	/**
	 * @param imagen the imagen to set
	 */
	public void setImagen(Image imagen) {
		this.imagen = imagen;
	}
	/**
	 * @return the datoExtra
	 */
	public Object getDatoExtra() {
		return datoExtra;
	}
	/**
	 * @param datoExtra the datoExtra to set
	 */
	public void setDatoExtra(Object datoExtra) {
		this.datoExtra = datoExtra;
	}
	
}
