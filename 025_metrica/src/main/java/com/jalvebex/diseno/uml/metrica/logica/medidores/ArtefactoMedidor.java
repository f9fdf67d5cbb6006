/*
 * Base for the per-element measurers. It counts elements in a classifier's container, maps a
 * number to a rating image by range, and builds translated measurement rows that subclasses
 * collect and store on the measured element.
 */
package com.jalvebex.diseno.uml.metrica.logica.medidores;

import com.jalvebex.diseno.uml.metrica.Medidor;
import com.jalvebex.diseno.uml.metrica.logica.Medicion;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.patrones.proximity.separador.IMedidor;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Table;

public abstract class ArtefactoMedidor implements Serializable,IMedidor {
	static final long serialVersionUID = 1705197201;
	
	
	/**
	 * Used by setMedicion when a value is recorded without a range.
	 */
	public Image determinarLaImagenSinRango(){		
		return Medidor.album.getImagen(Medidor.RUTA_BASE_MetricaUML+"aceptable.png");
	}


	/**
	 * The default range is ascending. For example, 0.2 gives mala, 0.4 and 0.5 aceptable and 0.8
	 * buena. Any negative value, or any count above 1 such as 3, matches no band and keeps
	 * relativa.
	 */
	public Image determinarLaImagenSegunElRago(float coeficiente){
		return determinarLaImagenSegunElRango(coeficiente,new float[]{0,0.4f,0.6f,1},true);
	}



	/**
	 * rango needs at least four bounds: [r0,r1) gives the low band, [r1,r2] the middle band and
	 * (r2,r3] the high band. Values outside all three, including NaN, keep relativa. With
	 * isAscendente false the outer images swap, so 0.2 on the default bounds gives buena instead
	 * of mala.
	 */
	public Image determinarLaImagenSegunElRango(float coeficiente,float [] rango,boolean isAscendente){
		String rutaDeImagen =  Medidor.RUTA_BASE_MetricaUML+"relativa.png";

		if (rango[0]<=coeficiente && coeficiente< rango[1]) {
			rutaDeImagen = Medidor.RUTA_BASE_MetricaUML+ (isAscendente?"mala.png":"buena.png");
		}
		if (rango[1]<=coeficiente && coeficiente<= rango[2]) {
			rutaDeImagen = Medidor.RUTA_BASE_MetricaUML+"aceptable.png";
		}
		if (rango[2]<coeficiente && coeficiente<= rango[3]) {
			rutaDeImagen = Medidor.RUTA_BASE_MetricaUML+(isAscendente?"buena.png":"mala.png");
		}

		return Medidor.album.getImagen(rutaDeImagen);
	}
	
	
	/**
	 * Counts only the direct nodes of the classifier's container whose graph is an instance of c,
	 * so instances of subclasses of c are counted too.
	 */
	protected int determinarNumeroDeArtefactos(AClasificador cm,Class c){
		int contador = 0;
		List<Nodo> nodos = cm.getContenedor().getNodos();
		for(int i =0;i<nodos.size();i++){
			AGrafo grafo = ((Nodo)nodos.get(i)).getGrafo(); 
			if (c.isInstance(grafo))contador++;
		}				
		return contador;		
	}

	
	/**
	 * Looks up the three texts under clave and under clave plus the suffixes _d and _r, then
	 * appends the row to mediciones and returns it. The value prints as a float, so a count of 3
	 * shows as the translated clave followed by "= 3.0".
	 */
	protected Medicion setMedicion(Vector mediciones,String clave,float medida,boolean conRango,Object datoExtra){
		Medicion medicion = new Medicion();
		medicion.imagen = conRango?determinarLaImagenSegunElRago(medida):determinarLaImagenSinRango();
		medicion.medida = Medidor.idioma.getString(clave)+"= "+medida;
		medicion.descripsion =Medidor.idioma.getString(clave+"_d");
		medicion.recomendacion=Medidor.idioma.getString(clave+"_r");
		medicion.datoExtra = datoExtra;
		mediciones.add(medicion);
		return medicion;
	}
	
	public void actualizarTabla(Object presetancionDeLaMetrica){
	}
	
	public Table crearTabla(Object contenedor){
		return null;
	}
	

}
