/*
 * Builds the BigBang libreto diagram: a process holding two input texts (materia, energia), one
 * activity and an output text (interrogante). desplegarLibreto creates the combos, and
 * construirElemento uses them to create the nodes on the process's board. The interrogante is
 * stacked above the activity, while materia and energia sit on either side of the activity's
 * centre at the same row. The container is then sized around them. construirInteracciones draws
 * arrows from each input to the activity and from the activity to the interrogante, so it relies
 * on the nodes that construirElemento stores in the fields.
 */
package com.jalvebex.diseno.lmmps.libretosMP.logica.libretos.procesos;

import com.garronor.Color;
import com.jalvebex.Punto;
import com.jalvebex.diseno.lmmps.libretosMP.WizardDeLibretos;
import com.jalvebex.diseno.lmmps.libretosMP.logica.Libreto;
import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.complementarios.informacionales.objeto.Texto;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.Proceso;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.Actividad;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.FabricaDeRelacion;
import com.lmmps.logica.core.reglas.conexiones.interacciones.ReglaDeInteraccion;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Group;

public class BigBang extends Libreto
{
	CCombo CProceso;
	Nodo nodoDeProceso;
	Proceso proceso;
	
	/**
	 * Each group of fields holds the combo from desplegarLibreto, the node built from it and that
	 * node's cast model, which is used again for positioning and for the arrows.
	 */
	CCombo CMateria;
	Nodo nodoDeMateria;
	Texto Materia;
	
	CCombo CEnergia;
	Nodo nodoDeEnergia;
	Texto Energia;
	
	CCombo CBigBang;
	Nodo nodoDeBigBang;
	Actividad BigBang;
	
	CCombo CInterrogante;
	Nodo nodoDeInterrogante;
	Texto Interrogante;
	
	
	@Override
	protected Pizarra construirElemento() {
		// The process is created only on the first call, with a yellow fill; later calls reuse it.
		if(nodoDeProceso==null)
		{
			nodoDeProceso = crearProcesoUbicandolo(CProceso, 50,  20);
			proceso = (Proceso)(Object)nodoDeProceso.getGrafo();
			proceso.setColorDeRelleno(new Color(255,255,0));
		}
		Pizarra pizarra = null;
		if(nodoDeProceso != null)
		{
			proceso = (Proceso)(Object)nodoDeProceso.getGrafo();
			pizarra = proceso.getContenedor().getPizarra();
			// The 175 by 245 size set here is replaced at the end, once the real node positions
			// are known.
			proceso.getContenedor().setMarcaDeAguaCentrada(false);
			proceso.getContenedor().setAlto(245);
			proceso.getContenedor().setAncho(175);
			proceso.getContenedor().setVisible(true);
			Perfil perfil = new Perfil("",
					"AIA_LMMPS_Libretos/bigbang.png",
					WizardDeLibretos.album.getImagen("AIA_LMMPS_Libretos/bigbang.png"),
					"","");
			perfil.getImagenDeEstereotipo(proceso);
			proceso.setPerfil(perfil);
		}
		else
			pizarra = this.pizarra;
		
		proceso.setLibreto(crearLibreto("Libreto de BigBang"));
		
		// Materia and Energia start at (0,0) and stay out of the layout list, because they are
		// placed beside the activity further down.
		nodoDeMateria = crearTextoUbicandolo(pizarra,CMateria, 0, 0);
		Materia = (Texto)(Object)nodoDeMateria.getGrafo();
		
		nodoDeEnergia = crearTextoUbicandolo(pizarra,CEnergia, 0, 0);
		Energia = (Texto)(Object)nodoDeEnergia.getGrafo();
		
		List<Nodo> nodos = new ArrayList<Nodo>();
		
		// List order matters: interrogante first and the activity second, so puntos.get(1) below
		// is the activity's point.
		nodoDeInterrogante = crearTextoUbicandolo(pizarra,CInterrogante, 50, 20);
		nodos.add(nodoDeInterrogante);
		Interrogante = (Texto)(Object)nodoDeInterrogante.getGrafo();
		
		nodoDeBigBang = crearActividadUbicandola(pizarra,CBigBang, 50, 165);
		BigBang = (Actividad)(Object)nodoDeBigBang.getGrafo();
		nodos.add(nodoDeBigBang);
		BigBang.setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/bigbangProceso.png");
		
		
		if(pizarra != this.pizarra)
			this.pizarra.actualizar();
		
		pizarra.actualizar();
		
		//Vamos a ubicar todos los textos
		
		int margen = 10;
		
		// The column's x is half the activity's width plus margen; for example, a width of 100
		// gives 50+10=60.
		int xInicio = BigBang.getAncho()/2+margen;
		
		List<Point> puntos = ordenenarEnLineaRecta(nodos,new Point(xInicio,margen), new Point(xInicio,200), 0, 20);
		
		//Y ahora ubicamos los dos que van al lado de Big Bang
		Point p = new Point((int)(BigBang.getPosicionX()+BigBang.getAncho()/2), puntos.get(1).y);
		
		// Materia's right edge stops margen short of the activity's centre x, and Energia starts
		// margen past it; with p.x=150 and a Materia width of 40, Materia is at 100 and Energia at
		// 160.
		Materia.setPosicionX(p.x - nodoDeMateria.getGrafo().getAncho()-margen);
		Materia.setPosicionY(p.y);
		Energia.setPosicionX(p.x+margen);
		Energia.setPosicionY(p.y);
		// The width reaches the farther of BigBang's and Energia's right edges plus margen. The
		// height reaches the bottom of Materia plus margen.
		proceso
		.getContenedor().setAncho(Math.max(nodoDeBigBang
				.getGrafo().getPosicionX()+nodoDeBigBang
				.getGrafo().getAncho(), Energia.getPosicionX()+Energia.getAncho())+margen);
		proceso.getContenedor().setAlto(p.y+Materia.getAlto()+margen);
		
		return pizarra;
	}

	@Override
	protected void construirInteracciones(Pizarra pizarraContenedora) {
		// One factory serves all three arrows. Anchor points are offsets within each node: each
		// arrow starts at the top centre of its source, and the two input arrows end at 40% and
		// 60% of the activity's width along its bottom, so they do not meet at the same point.
		FabricaDeRelacion f = new FabricaDeRelacion(new ReglaDeInteraccion(),true);
		//Materia y Energía van hacia BigBang, y BigBang hacia el interrogante
		//Inicio izq Materia
		crearInteraccion(pizarraContenedora, f, nodoDeMateria, nodoDeBigBang,
				new Punto(nodoDeMateria.getGrafo().getAncho()/2,0),
				new Punto((int)(0.4*nodoDeBigBang.getGrafo().getAncho()),nodoDeBigBang.getGrafo().getAlto()),
				9,6);
		
		//Inicio der Energía
		crearInteraccion(pizarraContenedora, f, nodoDeEnergia, nodoDeBigBang,
				new Punto(nodoDeEnergia.getGrafo().getAncho()/2,0),
				new Punto((int)(0.6*nodoDeBigBang.getGrafo().getAncho()),nodoDeBigBang.getGrafo().getAlto()),
				9,5);
		
		//Desde BigBang hacia el interrogante
		crearInteraccion(pizarraContenedora, f, nodoDeBigBang, nodoDeInterrogante,
				new Punto(nodoDeBigBang.getGrafo().getAncho()/2,0),
				new Punto(nodoDeInterrogante.getGrafo().getAncho()/2,nodoDeInterrogante.getGrafo().getAlto()),
				9,5);
		
	}

	
	@Override
	public void desplegarLibreto(Group plantilla) {
		// The parent's form setup runs first; then come the process combo, two "entrada" text
		// combos, the activity combo and the "salida" text combo.
		super.desplegarLibreto(plantilla);
		
		CProceso = diligenciarRolyComboConProcesos(plantilla,WizardDeLibretos.idioma.getString("proceso"),
				WizardDeLibretos.idioma.getString("BigBang"));
		
		CMateria = diligenciarRolyComboConTextos(plantilla,
				WizardDeLibretos.idioma.getString("entrada"),WizardDeLibretos.idioma.getString("materia"));
		
		CEnergia = diligenciarRolyComboConTextos(plantilla,
				WizardDeLibretos.idioma.getString("entrada"),WizardDeLibretos.idioma.getString("energia"));
		
		CBigBang = diligenciarRolyComboConActividades(plantilla,
				WizardDeLibretos.idioma.getString("actividad"),WizardDeLibretos.idioma.getString("BigBang"));
		
		CInterrogante = diligenciarRolyComboConTextos(plantilla,
				WizardDeLibretos.idioma.getString("salida"),WizardDeLibretos.idioma.getString("interrogante"));
		
	}

}
