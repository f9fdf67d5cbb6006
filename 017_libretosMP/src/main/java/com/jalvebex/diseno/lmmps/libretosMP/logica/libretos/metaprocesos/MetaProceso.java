package com.jalvebex.diseno.lmmps.libretosMP.logica.libretos.metaprocesos;

import com.garronor.Color;
import com.jalvebex.diseno.lmmps.libretosMP.WizardDeLibretos;
import com.jalvebex.diseno.lmmps.libretosMP.logica.Libreto;
import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.Proceso;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

/**
 * Builds a metaproceso holding three processes (gestion, estructuracion, innovacion), each with
 * four indications.
 */
public class MetaProceso extends Libreto {

	/**
	 * Each role keeps a combo, the node created from it and that node's Proceso. The combos exist
	 * only after desplegarLibreto has run.
	 */
	CCombo CMetaprocesoProceso;
	Nodo nodoDeMetaProceso;
	Proceso MetaProceso;

	CCombo CProcesoDeGestion;
	Nodo nodoDeProcesoDeGestion;
	Proceso ProcesoDeGestion;

	CCombo CProcesoDeEstructuracion;
	Nodo nodoDeProcesoDeEstructuracion;
	Proceso ProcesoDeEstructuracion;

	CCombo CProcesoDeInnovacion;
	Nodo nodoDeProcesoDeInnovacion;
	Proceso ProcesoDeInnovacion;

	public MetaProceso()
	{
	}

	/**
	 * Metodo para construir lo pedido por el metodo construirLibreto
	 * 
	 * @return Pizarra para la generacion de los elementos del patron
	 */
	protected Pizarra construirElemento() {

		/*
		 * 2. Metaproceso con los atributos de patron de su propio tipo. Tiene
		 * dentro 3 procesos. Aqui se toma el tablero que sirve para las demas
		 * operaciones.
		 */
		if (nodoDeMetaProceso == null) {

			// Created only on the first call. Later calls reuse the existing node, so the fill
			// colour is set just once.
			nodoDeMetaProceso = crearProcesoUbicandolo(this.CMetaprocesoProceso,
					50, 20);
			MetaProceso = (Proceso) nodoDeMetaProceso.getGrafo();
			//Se debe resaltar que esta información viene desde el patrón, por esto se le debe aplicar su color
			MetaProceso.setColorDeRelleno(new Color(255,255,0));
		}

		Pizarra pineles = null;
		if (nodoDeMetaProceso != null) {
			MetaProceso = (Proceso) nodoDeMetaProceso.getGrafo();
			// Child processes are placed on the metaproceso's inner pizarra, not on the outer one.
			pineles = MetaProceso.getContenedor().getPizarra();
			MetaProceso.getContenedor().setVisible(true);
			// The profile's path and its album image use the same resource name.
			Perfil p = new Perfil("", ""+WizardDeLibretos.RUTA_BASE_LibretosLMMPS+"metaproceso.png", WizardDeLibretos.album
					.getImagen(""+WizardDeLibretos.RUTA_BASE_LibretosLMMPS+"metaproceso.png"), "", "");
			p.getImagenDeEstereotipo(MetaProceso);
			MetaProceso.setPerfil(p);
		} else {
			pineles = pizarra;
		}
		
		//Le genera el libreto
		MetaProceso.setLibreto(crearLibreto("Libreto de MetaProcesos MetaProceso"));

		/*
		 * 3. Proceso de gestion con sus 4 indicaciones. Aqui se toma el
		 * tablero que sirve para las demas operaciones.
		 */
		nodoDeProcesoDeGestion = crearProcesoUbicandolo(pineles,
				this.CProcesoDeGestion, 10, 10);
		ProcesoDeGestion = (Proceso) nodoDeProcesoDeGestion.getGrafo();
		ProcesoDeGestion.setRutaDeImageComoDibujo(""+WizardDeLibretos.RUTA_BASE_LibretosLMMPS+"gestion.png");
		ProcesoDeGestion.getContenedor().setVisible(true);
		// Every child is 190 wide and 100 tall. At x=10 and x=290 the top pair spans 10..480 with
		// a 90-pixel gap. Innovacion at y=190 starts below their bottom edge at 110.
		ProcesoDeGestion.getContenedor().setAlto(100);
		ProcesoDeGestion.getContenedor().setAncho(190);
		Pizarra appo3 = ProcesoDeGestion.getContenedor().getPizarra();

		// Indications sit at y 10, 30, 50 and 70, 20 pixels apart, inside the 100-pixel-high
		// process.
		crearIndicacion(appo3, WizardDeLibretos.idioma.getString("estrategia"),
				""+WizardDeLibretos.RUTA_BASE_LibretosLMMPS+"indicacion.png", 10, 10);
		crearIndicacion(appo3, WizardDeLibretos.idioma.getString("organizacion"),
				""+WizardDeLibretos.RUTA_BASE_LibretosLMMPS+"indicacion.png", 10, 30);
		crearIndicacion(appo3, WizardDeLibretos.idioma.getString("produccion"),
				""+WizardDeLibretos.RUTA_BASE_LibretosLMMPS+"indicacion.png", 10, 50);
		crearIndicacion(appo3, WizardDeLibretos.idioma.getString("documentacion"),
				""+WizardDeLibretos.RUTA_BASE_LibretosLMMPS+"indicacion.png", 10, 70);

		/*
		 * 4. Proceso de estructuracion con sus 4 indicaciones. Aqui se toma el
		 * tablero que sirve para las demas operaciones.
		 */
		nodoDeProcesoDeEstructuracion = crearProcesoUbicandolo(pineles,
				CProcesoDeEstructuracion, 290, 10);

		ProcesoDeEstructuracion = (Proceso) nodoDeProcesoDeEstructuracion
				.getGrafo();
		ProcesoDeEstructuracion.setRutaDeImageComoDibujo(""+WizardDeLibretos.RUTA_BASE_LibretosLMMPS+"estructuracion.png");
		ProcesoDeEstructuracion.getContenedor().setVisible(true);
		ProcesoDeEstructuracion.getContenedor().setAlto(100);
		ProcesoDeEstructuracion.getContenedor().setAncho(190);
		Pizarra appo4 = ProcesoDeEstructuracion.getContenedor().getPizarra();

		crearIndicacion(appo4, WizardDeLibretos.idioma.getString("arquitectura"),
				""+WizardDeLibretos.RUTA_BASE_LibretosLMMPS+"indicacion.png", 10, 10);
		crearIndicacion(appo4, WizardDeLibretos.idioma.getString("pautas"), ""+WizardDeLibretos.RUTA_BASE_LibretosLMMPS+"indicacion.png", 10, 30);
		crearIndicacion(appo4, WizardDeLibretos.idioma.getString("mapaDeRuta"),
				""+WizardDeLibretos.RUTA_BASE_LibretosLMMPS+"indicacion.png", 10, 50);
		crearIndicacion(appo4, WizardDeLibretos.idioma.getString("contribucion"),
				""+WizardDeLibretos.RUTA_BASE_LibretosLMMPS+"indicacion.png", 10, 70);

		/*
		 * 5. Proceso de innovacion con sus 4 indicaciones. Aqui se toma el
		 * tablero que sirve para las demas operaciones.
		 */

		nodoDeProcesoDeInnovacion = crearProcesoUbicandolo(pineles, CProcesoDeInnovacion,
				155, 190);
		ProcesoDeInnovacion = (Proceso) nodoDeProcesoDeInnovacion.getGrafo();
		ProcesoDeInnovacion.setRutaDeImageComoDibujo(""+WizardDeLibretos.RUTA_BASE_LibretosLMMPS+"innovacion.png");
		ProcesoDeInnovacion.getContenedor().setVisible(true);
		ProcesoDeInnovacion.getContenedor().setAlto(100);
		ProcesoDeInnovacion.getContenedor().setAncho(190);
		Pizarra appo5 = ProcesoDeInnovacion.getContenedor().getPizarra();

		crearIndicacion(appo5, WizardDeLibretos.idioma.getString("comunicacion"),
				""+WizardDeLibretos.RUTA_BASE_LibretosLMMPS+"indicacion.png", 10, 10);
		crearIndicacion(appo5, WizardDeLibretos.idioma.getString("problemas"),
				""+WizardDeLibretos.RUTA_BASE_LibretosLMMPS+"indicacion.png", 10, 30);
		crearIndicacion(appo5, WizardDeLibretos.idioma.getString("mejora"), ""+WizardDeLibretos.RUTA_BASE_LibretosLMMPS+"indicacion.png", 10, 50);
		crearIndicacion(appo5, WizardDeLibretos.idioma.getString("conocimiento"),
				""+WizardDeLibretos.RUTA_BASE_LibretosLMMPS+"indicacion.png", 10, 70);
		
		//Se actualizan las pizarras y se ajusta el tamaño del metaproceso
		//para que contenga los procesos creados
		if (pineles!=pizarra)
			pizarra.actualizar();
		// The outer pizarra is refreshed only when it differs from pineles, so neither is
		// refreshed twice.
		pineles.actualizar();

		// Width reaches the right edge of estructuracion plus a 10 margin. With the values set
		// above, 290 + 190 + 10 = 490.
		MetaProceso.getContenedor().setAncho(
				ProcesoDeEstructuracion.getPosicionX()
						+ ProcesoDeEstructuracion.getContenedor().getAncho()+ 10);
		// Height reaches the bottom of innovacion plus a 10 margin. With the values set above, 190
		// + 100 + 10 = 300.
		MetaProceso.getContenedor()
				.setAlto(
						ProcesoDeInnovacion.getContenedor().getPosicionY()
								+ ProcesoDeInnovacion.getContenedor().getAlto()
								+ 10);
		
		// Returns the inner pizarra where the children were placed.
		return pineles;

	}//fin del metodo construir Elemento

	/**
	 * Definir un metodo para la construccion de las interacciones
	 * @param pizarraContenedora Pizarra contenedora de los elementos para
	 * crear los procesos de la manera en que se quiere
	 */
	protected void construirInteracciones(Pizarra pizarraContenedora) {
		// Este libreto no define interacciones
	}

	/**
	 * Metodo para el despliegue de informacion en forma grafica o de textos,
	 * sobre una parte de la GUI. Esto es basicamente un paso de parametros
	 * dentro del metodo para conectar con un componente capaz de devolver 
	 * algo para ser mostrado graficamente.
	 * 
	 * @param plantilla Group GUI de SWT donde se va a mostrar la lista de 
	 * nodos que sean manipulables
	 */
	public void desplegarLibreto( Group plantilla)
	{
		
		//Primero se procede a la búsqueda de los datos comunes en cualquier libreto
		//para el despliegue de la información
		super.desplegarLibreto(plantilla);
		
		// Runs after the common fields from super. The four combos appear in plantilla in this
		// order, each labelled "proceso" with its own role key.
		CMetaprocesoProceso = diligenciarRolyComboConProcesos(plantilla, WizardDeLibretos.idioma
				.getString("proceso"), WizardDeLibretos.idioma
				.getString("metaproceso"));
		CProcesoDeGestion = diligenciarRolyComboConProcesos(plantilla, WizardDeLibretos.idioma
				.getString("proceso"), WizardDeLibretos.idioma
				.getString("procesoDeGestion"));
		CProcesoDeEstructuracion = diligenciarRolyComboConProcesos(plantilla, WizardDeLibretos.idioma
				.getString("proceso"), WizardDeLibretos.idioma
				.getString("procesoDeEstructuracion"));
		CProcesoDeInnovacion = diligenciarRolyComboConProcesos(plantilla, WizardDeLibretos.idioma
				.getString("proceso"), WizardDeLibretos.idioma
				.getString("procesoDeInnovacion"));
		
	}//fin del método: desplegarLibreto
		
}
