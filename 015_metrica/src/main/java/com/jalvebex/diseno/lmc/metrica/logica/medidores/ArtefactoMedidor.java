package com.jalvebex.diseno.lmc.metrica.logica.medidores;

import com.jalvebex.diseno.lmc.metrica.Medidor;
import com.jalvebex.diseno.lmc.metrica.logica.Medicion;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.patrones.proximity.separador.IMedidor;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Table;

/***
 * Las metricas son medidas por simples calculos matematicos
 * pero estos deben expresar un contenido semantico conceptual.
 * Para realizar esta actividad se define esta clase base.
 */

public abstract class ArtefactoMedidor implements Serializable,IMedidor {
	/**
	 * Kept fixed so serialized medidores stay readable.
	 */
	static final long serialVersionUID=1705197201L;
	public Image determinarLaImagenSinRango(){
		return Medidor.album.getImagen(Medidor.RUTA_BASE_MetricaLMC+"aceptable.png");
	}
	public Image determinarLaImagenSegunElRago(float coeficiente) {
		// Default bands for an ascending metric: 0.3 gives mala.png, 0.5 gives aceptable.png, 0.8
		// gives buena.png.
		return determinarLaImagenSegunElRango(coeficiente,new float[] {0,.4f,.6f,1},true);
	}
	/**
	 * 
	 * @param coeficiente valor a clasificar
	 * @param rango rango de valores de referencia
	 * 0-1-2-3 son cuatro elemntos treemos tres bandas de mediciones
	 * 		0<1 Es rango inadecuado si es ascendente, adecuado si no
	 * 		1<2 Es rango aceptable
	 * 		2<3 Es rango adecuado si es ascendente, inadecuado si no
	 * @param isAscendente si los valores se comportan de menor a mayor la metrioca es ascendente
	 * @return la imagen de la banda en la que cae el coeficiente
	 */
	public Image determinarLaImagenSegunElRango(float coeficiente,float [] rango,boolean isAscendente) {
		// rango needs at least four ascending bounds. rango[1] and rango[2] both belong to the
		// middle band. A coefficient outside rango[0] to rango[3] matches no band, and the bare
		// base path is requested.
		String rutaDeImagen=Medidor.RUTA_BASE_MetricaLMC;
		if(rango[0] <= coeficiente && coeficiente < rango[1])
			rutaDeImagen+=(isAscendente)?"mala.png":"buena.png";
		if(rango[1] <= coeficiente && coeficiente <=rango[2])
			rutaDeImagen+="aceptable.png";
		if(rango[2] < coeficiente && coeficiente <=rango[3])		
			rutaDeImagen+=(isAscendente)?"buena.png":"mala.png";
		return Medidor.album.getImagen(rutaDeImagen);
	}

	/**
	 * Determina el numero de Artefactos de un tipo dado contenidos
	 * directamente en el contenedor del clasificador.
	 * 
	 * @param cm clasificador a recorrer
	 * @param c tipo de artefacto a contar
	 * @return el numero de artefactos del tipo dado
	 */
	protected int determinarNumeroDeArtefactos(AClasificador cm,Class c){
		// Counts only the nodes directly in the contenedor, without descending into nested ones.
		int contador=0;
		List<Nodo> nodos=cm.getContenedor().getNodos();
		for (int i=0;i<nodos.size();i++) {
			AGrafo grafo=(AGrafo)nodos.get(i).getGrafo();
				if(c.isInstance(grafo))
					contador++;
		}
		return contador;
	}
	/**
	 * The bundle must hold clave, clave_d and clave_r. The measure is printed as a float, so an
	 * int count of 3 shows as 3.0.
	 */
	protected Medicion setMedicion(Vector mediciones, String clave, float medida,boolean conRango,Object datoExtra){
		Medicion medicion = new Medicion();
		medicion.setImagen(conRango?determinarLaImagenSegunElRago(medida):determinarLaImagenSinRango());
		medicion.setMedida(Medidor.idioma.getString(clave)+"= "+medida);
		medicion.setDescripsion(Medidor.idioma.getString(clave+"_d"));
		medicion.setRecomendacion(Medidor.idioma.getString(clave+"_r"));
		medicion.setDatoExtra(datoExtra);
		mediciones.add(medicion);
		return medicion;
	}
	public Table crearTabla(Object contenedor){return null;}
	/**
	 * 
	 * @param presetancionDeLaMetrica
	 */
	public void actualizarTabla(Object presetancionDeLaMetrica){}
}
