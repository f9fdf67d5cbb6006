/*
 * Holds one row of results for the metrics table: measure text, description, recommendation,
 * rating image and an optional extra object, each with a getter and setter. The fields keep
 * placeholder text until a measurer overwrites them.
 */
package com.jalvebex.diseno.uml.metrica.logica;

import com.jalvebex.diseno.uml.metrica.Medidor;
import com.gui.logica.api.IMedicion;

import org.eclipse.swt.graphics.Image;

public class Medicion implements IMedicion {
	public String medida = "medida";	
	public String descripsion = "descripcion";
	public String recomendacion = "recomendacion";
	/**
	 * Each new instance looks up the help image through Medidor.album, so creating one first
	 * initialises Medidor.
	 */
	public Image imagen = Medidor.album.getImagen(Medidor.RUTA_BASE_MetricaUML+"ayuda.png");
	public Object datoExtra;
	
	public String getDescripsion() {
		return descripsion;
	}
	public void setDescripsion(String descripsion) {
		this.descripsion = descripsion;
	}
	public String getMedida() {
		return medida;
	}
	public void setMedida(String medida) {
		this.medida = medida;
	}
	public String getRecomendacion() {
		return recomendacion;
	}
	public void setRecomendacion(String recomendacion) {
		this.recomendacion = recomendacion;
	}
    public Image getImagen() {
        return imagen;
    }
    public void setImagen(Image imagen) {
        this.imagen = imagen;
    }
	public Object getDatoExtra() {
		return datoExtra;
	}
	public void setDatoExtra(Object datoExtra) {
		this.datoExtra = datoExtra;
	}

}
