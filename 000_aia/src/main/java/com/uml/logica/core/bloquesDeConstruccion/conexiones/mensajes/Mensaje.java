package com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.puente.RectaSimple;
import com.gui.logica.api.uml.IMensaje;
import com.gui.presentacion.marcoGrafico.dialogos.Parametro;
import com.uml.logica.componentes.secuencia.AFoco;
import com.uml.logica.componentes.secuencia.FocoFuente;
import com.uml.logica.componentes.secuencia.FocoObjetivo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.uml_ee.secuencia.DialogoDeMensaje;

import fGrafico.IPizarra;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/**
 * Mensaje de una secuencia: sale de su foco fuente, una sentencia del objeto que lo envia, y abre
 * su foco objetivo en el objeto que lo recibe, a la misma altura. Lleva la operacion que invoca;
 * sobre la flecha va la linea de codigo de la invocacion (en modo llamado) o la firma.
 * Uno ciclico vuelve al mismo objeto; uno de creacion llega a la cabecera del objeto que crea.
 */
public class Mensaje extends Arco implements IMensaje
{
	static final long serialVersionUID = 1705197201;

	public static final int SALIENTE = 25;

	protected Nodo focoFuente;
	protected Nodo focoObjetivo;
	protected List<Operacion> operaciones = new ArrayList<Operacion>();
	protected boolean creado;
	protected boolean modoLlamado;
	protected boolean escogidoParaPrueba;
	protected StringBuffer prueba = new StringBuffer();
	protected int[] trazo = new int[0];

	public Mensaje(boolean ciclico)
	{
		super("Mensaje", null, null, new RectaSimple(), null, ciclico);
		focoFuente = new Nodo(new FocoFuente(this));
		focoObjetivo = new Nodo(new FocoObjetivo(this));
	}

	public Nodo getFocoFuente()
	{
		return focoFuente;
	}

	public Nodo getFocoObjetivo()
	{
		return focoObjetivo;
	}

	public boolean isCiclico()
	{
		return ciclico;
	}

	public boolean isCreado()
	{
		return creado;
	}

	public void setCreado(boolean creado)
	{
		this.creado = creado;
	}

	/**
	 * En modo llamado el mensaje se rotula con su invocacion (el codigo); si no, con la firma de
	 * su operacion.
	 */
	public void setModoLLamado(boolean modoLlamado)
	{
		this.modoLlamado = modoLlamado;
	}

	public boolean isModoLLamado()
	{
		return modoLlamado;
	}

	public List<Operacion> getOperaciones()
	{
		return operaciones;
	}

	/**
	 * La operacion en la posicion i, o null si no la hay.
	 */
	public Operacion getOperacion(int i)
	{
		return i >= 0 && i < operaciones.size() ? operaciones.get(i) : null;
	}

	/**
	 * La operacion pasa a ser la primera: se agrega si no esta (por su firma) o se sube si esta.
	 * En una secuencia el mensaje invoca una sola, asi que las demas se quitan.
	 */
	public void setOperacionSinoExisteOReacomodelaDePrimeraSiExisteODejeUnaSolaOperacionEnCasoDeSecuencia(Operacion operacion)
	{
		for (int i = operaciones.size() - 1; i >= 0; i--)
			if (operaciones.get(i) == operacion || mismaFirma(operaciones.get(i), operacion))
				operaciones.remove(i);
		operaciones.add(0, operacion);
		while (operaciones.size() > 1)
			operaciones.remove(operaciones.size() - 1);
	}

	private static boolean mismaFirma(Operacion a, Operacion b)
	{
		return a.getFirma() != null && b.getFirma() != null && a.getFirma().getTexto().equals(b.getFirma().getTexto());
	}

	/**
	 * Un mensaje de creacion invoca un constructor, o se invoca con "new".
	 */
	public boolean esMensajeModoCreacion()
	{
		Operacion operacion = getOperacion(0);
		return operacion != null && (operacion.isConstructor()
				|| operacion.getNombreDeInvocacion() != null && operacion.getNombreDeInvocacion().trim().equals("new"));
	}

	public boolean estaEscogidoParaPrueba()
	{
		return escogidoParaPrueba;
	}

	public void setEscogidoParaPrueba(boolean escogidoParaPrueba)
	{
		this.escogidoParaPrueba = escogidoParaPrueba;
	}

	public StringBuffer getPrueba()
	{
		return prueba;
	}

	public void setPrueba(StringBuffer prueba)
	{
		this.prueba = prueba;
	}

	/**
	 * Escoge o no el mensaje para la prueba de su objeto objetivo, con el codigo de esa prueba.
	 */
	public void presentarDialogo(IPizarra pizarra, Object info, int opciones)
	{
		DialogoDeMensaje dialogo = new DialogoDeMensaje(getInvocacion(), escogidoParaPrueba, prueba);
		dialogo.mostrar();
		if (!dialogo.aceptado)
			return;
		escogidoParaPrueba = dialogo.escogido;
		prueba = dialogo.prueba;
		pizarra.cambiado();
		pizarra.actualizar();
	}

	/**
	 * La invocacion en codigo: prefijo de invocacion (o "objetivo." si no lo hay y el mensaje va a
	 * otro objeto), nombre y argumentos (los de invocacion, o los nombres de los parametros).
	 */
	public String getInvocacion()
	{
		Operacion operacion = getOperacion(0);
		if (operacion == null)
			return "";
		String argumentos = operacion.getParametrosDeInvocacion();
		if (argumentos == null)
		{
			List<String> nombres = new ArrayList<String>();
			if (operacion.getParametros() != null)
				for (Parametro p : operacion.getParametros())
					nombres.add(p.getNombre());
			argumentos = String.join(", ", nombres);
		}
		String prefijo = operacion.getNombreDeInvocacion();
		if (prefijo == null)
			prefijo = ciclico || !(getObjetivo() != null) ? "" : getObjetivo().getNombreSimple() + ".";
		return prefijo + operacion.getNombre() + "(" + argumentos + ")";
	}

	private Objeto getFuente()
	{
		return nodoFuente != null && nodoFuente.getGrafo() instanceof Objeto ? (Objeto) nodoFuente.getGrafo() : null;
	}

	private Objeto getObjetivo()
	{
		return nodoObjetivo != null && nodoObjetivo.getGrafo() instanceof Objeto ? (Objeto) nodoObjetivo.getGrafo() : null;
	}

	private boolean llegaALaCabecera()
	{
		return !ciclico && getObjetivo() != null && getObjetivo().isCreable() && esMensajeModoCreacion();
	}

	/**
	 * Organiza el foco objetivo a partir de la altura de la flecha y devuelve donde acaba. Un
	 * mensaje de creacion baja la cabecera del objeto creado hasta la flecha; uno ciclico abre su
	 * foco corrido a la derecha del que lo envia.
	 */
	public int organizarObjetivo(GC gc, int yDeLaFlecha)
	{
		Objeto objetivo = getObjetivo();
		if (objetivo == null)
			return yDeLaFlecha;
		int centro = objetivo.getPosicionX(), y = yDeLaFlecha;
		if (ciclico)
		{
			centro = ((FocoFuente) focoFuente.getGrafo()).getPosicionX() - AFoco.MARGEN + AFoco.ANCHO_DE_FOCO / 2;
			y += gc.getFontMetrics().getHeight() / 2;
		}
		else if (llegaALaCabecera())
		{
			objetivo.getPuntoDeAlargueDeLaLineaDeVida().y = yDeLaFlecha - objetivo.getAlto() / 2;
			y = yDeLaFlecha + objetivo.getAlto() / 2 + AFoco.MARGEN;
		}
		FocoObjetivo fo = (FocoObjetivo) focoObjetivo.getGrafo();
		return y + fo.organizarFoco(gc, centro, y);
	}

	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
	{
		Objeto fuente = getFuente(), objetivo = getObjetivo();
		if (fuente == null || objetivo == null)
			return;
		Objeto.organizarSecuencia(pintor, pizarra);
		FocoFuente ff = (FocoFuente) focoFuente.getGrafo();
		FocoObjetivo fo = (FocoObjetivo) focoObjetivo.getGrafo();
		int y = ff.getYDeLaFlecha();
		int xi = fuente.getPosicionX() + AFoco.ANCHO_DE_FOCO / 2;
		if (ff.getAdicionadorContenedor() instanceof AFoco)
			xi = ((AFoco) ff.getAdicionadorContenedor()).getPosicionX() + AFoco.ANCHO_DE_FOCO;
		int xf;
		if (ciclico)
		{
			xf = fo.getPosicionX() + AFoco.ANCHO_DE_FOCO;
			int yf = fo.getPosicionY() + AFoco.MARGEN;
			trazo = new int[]{xi, y, xf + SALIENTE, y, xf + SALIENTE, yf, xf, yf};
		}
		else
		{
			xf = llegaALaCabecera() ? objetivo.getPosicionX() - objetivo.getAncho() / 2 : fo.getPosicionX();
			if (xf < xi)
			{
				xi = fuente.getPosicionX() - AFoco.ANCHO_DE_FOCO / 2;
				xf = llegaALaCabecera() ? objetivo.getPosicionX() + objetivo.getAncho() / 2 : fo.getPosicionX() + AFoco.ANCHO_DE_FOCO;
			}
			trazo = new int[]{xi, y, xf, y};
		}
		getPuntoInicial().x = xi;
		getPuntoInicial().y = y;
		getPuntoFinal().x = trazo[trazo.length - 2];
		getPuntoFinal().y = trazo[trazo.length - 1];

		Color cfa = pintor.getForeground();
		Color cba = pintor.getBackground();
		Color contorno = crearColor(colorDeContorno);
		pintor.setForeground(contorno);
		pintor.setBackground(contorno);
		int ga = pintor.getLineWidth();
		if (escogido || sobrepasado)
			pintor.setLineWidth(2);
		pintor.setLineStyle(llegaALaCabecera() ? SWT.LINE_DASH : SWT.LINE_SOLID);
		pintor.drawPolyline(trazo);
		pintor.setLineStyle(SWT.LINE_SOLID);
		pintor.setLineWidth(ga);
		int n = trazo.length;
		pintor.fillPolygon(punta(trazo[n - 4], trazo[n - 3], trazo[n - 2], trazo[n - 1]));
		Operacion operacion = getOperacion(0);
		String rotulo = modoLlamado || operacion == null || operacion.getFirma() == null ? ff.getLineaDeInvocacion() : operacion.getFirma().getTexto();
		Point t = pintor.textExtent(rotulo);
		pintor.setForeground(cfa);
		if (ciclico)
			pintor.drawText(rotulo, xf + SALIENTE + 3, y - t.y, true);
		else
			pintor.drawText(rotulo, xf > xi ? xi + AFoco.MARGEN : xi - AFoco.MARGEN - t.x, y - t.y, true);
		pintor.setForeground(contorno);
		pintor.setBackground(cba);
		fo.dibujar(pintor, pizarra, aColor, token);
		pintor.setForeground(cfa);
		contorno.dispose();
	}

	private static int[] punta(int xp, int yp, int x, int y)
	{
		double angulo = Math.atan2(y - yp, x - xp), abertura = Math.PI / 7;
		int l = 10;
		return new int[]{x, y,
				(int) Math.round(x - l * Math.cos(angulo - abertura)), (int) Math.round(y - l * Math.sin(angulo - abertura)),
				(int) Math.round(x - l * Math.cos(angulo + abertura)), (int) Math.round(y - l * Math.sin(angulo + abertura))};
	}

	/**
	 * Cierto si el raton cae cerca de algun tramo del trazo con que se dibujo.
	 */
	public boolean determinarEscogencia(MouseEvent e)
	{
		for (int i = 0; i + 3 < trazo.length; i += 2)
		{
			double dx = trazo[i + 2] - trazo[i], dy = trazo[i + 3] - trazo[i + 1], l2 = dx * dx + dy * dy;
			double t = l2 == 0 ? 0 : Math.max(0, Math.min(1, ((e.x - trazo[i]) * dx + (e.y - trazo[i + 1]) * dy) / l2));
			if (Math.hypot(e.x - (trazo[i] + t * dx), e.y - (trazo[i + 1] + t * dy)) <= TOLERANCIA)
				return true;
		}
		return false;
	}
}
