package com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones;

import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.puente.ARecta;
import com.fGrafico.logica.patrones.puente.RectaSegmentada;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.jalvebex.Punto;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clasificador.Vinculo;

import fGrafico.INodo;
import fGrafico.IPizarra;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;

/**
 * Relacion UML entre dos nodos. Cada tipo dice su trazo (continuo o discontinuo) y las terminales
 * de sus extremos.
 */
public abstract class Relacion extends Arco {
	static final long serialVersionUID = 1705197201;

	public static final int TAMANO_DE_TERMINAL = 12;

	protected boolean creado;

	public Relacion(String nombre) {
		super(nombre, null, null, null, null, false);
	}

	public boolean isCreado() {
		return creado;
	}

	public void setCreado(boolean creado) {
		this.creado = creado;
	}

	/**
	 * La lista del clasificador fuente en la que esta relacion pone a su objetivo (sus
	 * extensiones, sus implementaciones ...), o null si no pone nada.
	 */
	protected List getVinculos(AClasificador fuente) {
		return null;
	}

	/**
	 * El vinculo que se pone en esa lista por el objetivo.
	 */
	protected Vinculo vincular(AClasificador objetivo) {
		return null;
	}

	private List getVinculosDeLaFuente() {
		if (nodoFuente == null || nodoObjetivo == null || !(nodoFuente.getGrafo() instanceof AClasificador)
				|| !(nodoObjetivo.getGrafo() instanceof AClasificador))
			return null;
		List vinculos = getVinculos((AClasificador) nodoFuente.getGrafo());
		if (vinculos != null)
			vinculos.removeIf(v -> ((Vinculo) v).getClasificador() == nodoObjetivo.getGrafo());
		return vinculos;
	}

	/**
	 * Atada a sus dos clasificadores, la fuente guarda el vinculo con el objetivo (que el motor de
	 * codigo lee), una sola vez.
	 */
	private void vincular() {
		List vinculos = getVinculosDeLaFuente();
		if (vinculos != null)
			vinculos.add(vincular((AClasificador) nodoObjetivo.getGrafo()));
	}

	public void setNodoFuente(INodo nodoFuente) {
		getVinculosDeLaFuente();
		super.setNodoFuente(nodoFuente);
		vincular();
	}

	public void setNodoObjetivo(INodo nodoObjetivo) {
		getVinculosDeLaFuente();
		super.setNodoObjetivo(nodoObjetivo);
		vincular();
	}

	public void liberar() {
		getVinculosDeLaFuente();
		super.liberar();
	}

	protected boolean isDiscontinua() {
		return false;
	}

	/**
	 * Dibuja la terminal del extremo final (en punta), que llega desde previo.
	 */
	protected void dibujarTerminalFinal(GC gc, Punto previo, Punto punta) {
	}

	/**
	 * Dibuja la terminal del extremo inicial, del que sale hacia siguiente.
	 */
	protected void dibujarTerminalInicial(GC gc, Punto siguiente, Punto punta) {
	}

	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token) {
		Color cba = pintor.getBackground();
		Color cfa = pintor.getForeground();
		Color contorno = crearColor(colorDeContorno);
		Color relleno = crearColor(colorDeRelleno);
		pintor.setForeground(contorno);
		pintor.setBackground(relleno);
		int ga = pintor.getLineWidth();
		if (escogido || sobrepasado)
			pintor.setLineWidth(2);
		dibujarRelacion(pintor);
		pintor.setLineWidth(ga);
		pintor.setForeground(cfa);
		pintor.setBackground(cba);
		contorno.dispose();
		relleno.dispose();
	}

	public void dibujarRelacion(GC gc) {
		gc.setLineStyle(isDiscontinua() ? SWT.LINE_DASH : SWT.LINE_SOLID);
		getImplementadorDeRecta().dibujar(gc);
		gc.setLineStyle(SWT.LINE_SOLID);
		Punto[] p = getImplementadorDeRecta().getPuntosVisibles();
		dibujarTerminalFinal(gc, p[p.length - 2], p[p.length - 1]);
		dibujarTerminalInicial(gc, p[1], p[0]);
	}

	/**
	 * Los tres vertices de una punta de flecha en punta, que llega desde previo: {punta, ala1,
	 * ala2}, en x,y seguidos.
	 */
	protected static int[] puntaDeFlecha(Punto previo, Punto punta) {
		double angulo = Math.atan2(punta.y - previo.y, punta.x - previo.x);
		double abertura = Math.PI / 7;
		return new int[]{punta.x, punta.y,
				(int) Math.round(punta.x - TAMANO_DE_TERMINAL * Math.cos(angulo - abertura)),
				(int) Math.round(punta.y - TAMANO_DE_TERMINAL * Math.sin(angulo - abertura)),
				(int) Math.round(punta.x - TAMANO_DE_TERMINAL * Math.cos(angulo + abertura)),
				(int) Math.round(punta.y - TAMANO_DE_TERMINAL * Math.sin(angulo + abertura))};
	}

	/**
	 * Rombo con vertice en punta, que llega desde previo.
	 */
	protected static int[] rombo(Punto previo, Punto punta) {
		double angulo = Math.atan2(punta.y - previo.y, punta.x - previo.x);
		double mitad = TAMANO_DE_TERMINAL / 2.0, ancho = TAMANO_DE_TERMINAL / 3.0;
		double cx = punta.x - mitad * Math.cos(angulo), cy = punta.y - mitad * Math.sin(angulo);
		return new int[]{punta.x, punta.y,
				(int) Math.round(cx - ancho * Math.sin(angulo)), (int) Math.round(cy + ancho * Math.cos(angulo)),
				(int) Math.round(punta.x - 2 * mitad * Math.cos(angulo)), (int) Math.round(punta.y - 2 * mitad * Math.sin(angulo)),
				(int) Math.round(cx + ancho * Math.sin(angulo)), (int) Math.round(cy - ancho * Math.cos(angulo))};
	}

	/**
	 * Hace que esta relacion llegue al mismo objetivo que existente por su mismo tronco: ambas
	 * pasan a ser rectas segmentadas que comparten el segmento intermedio y el punto final.
	 * Devuelve el nodo objetivo comun.
	 */
	public INodo unirRectasSegementadas(Arco existente, Pizarra pizarra) {
		if (pizarra != null)
			pizarra.actualizarEnBuffer();
		RectaSegmentada tronco = segmentar(existente);
		RectaSegmentada propia = segmentar(this);
		propia.unirA(tronco);
		return existente.getNodoObjetivo();
	}

	private static RectaSegmentada segmentar(Arco arco) {
		ARecta recta = arco.getImplementadorDeRecta();
		if (recta instanceof RectaSegmentada)
			return (RectaSegmentada) recta;
		RectaSegmentada segmentada = new RectaSegmentada();
		segmentada.setNodoFuente(recta.getNodoFuente());
		segmentada.setNodoObjetivo(recta.getNodoObjetivo());
		segmentada.setOffsetPuntoInicial(recta.getOffsetPuntoInicial());
		segmentada.setOffsetPuntoFinal(recta.getOffsetPuntoFinal());
		segmentada.getPuntoInicial().x = recta.getPuntoInicial().x;
		segmentada.getPuntoInicial().y = recta.getPuntoInicial().y;
		segmentada.getPuntoFinal().x = recta.getPuntoFinal().x;
		segmentada.getPuntoFinal().y = recta.getPuntoFinal().y;
		arco.setImplemetadorDeRecta(segmentada);
		if (recta.getNodoObjetivo() != null)
			segmentada.inicializarCalculosConLosPuntosInicialYFinal();
		return segmentada;
	}
}
