package com.uml.logica.componentes.patrones;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.fGrafico.logica.patrones.puente.ARecta;
import com.fGrafico.logica.patrones.puente.RectaSegmentada;
import com.fGrafico.logica.patrones.puente.RectaSimpleCiclica;
import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.dialogos.Parametro;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.jalvebex.Punto;
import com.jalvebex.central.Album;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.enlaces.Enlace;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas.FabricaDeEnlace;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.Relacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.RelacionClienteProveedor;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.uml.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeSistema;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeClase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeInterface;

import fGrafico.IAnidador;
import fGrafico.IFabricador;
import fGrafico.INodo;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Un patron que se arma sobre la pizarra del marco de trabajo: la pagina del patron muestra un
 * rol con su combo de clases por fila, y construirPatron crea los clasificadores, las notas y las
 * relaciones, en ese orden.
 */
public abstract class Patron {
	// Lados de un nodo donde se ata un arco, combinables
	public static final int DERECHA = 1 << 0;
	public static final int IZQUIERDA = 1 << 1;
	public static final int ARRIBA = 1 << 2;
	public static final int ABAJO = 1 << 3;

	public static final int X_PARA_NOTA = 20;

	public static int ESPACIO_X_DE_JERARQUIA = 10;
	public static int ESPACIO_Y_DE_JERARQUIA = 40;

	protected int ESPACIO_Y_DE_ASOCIACION = 40;
	protected int ESPACIO_X_DE_ASOCIACION = 40;
	protected int DELTA = 10;

	protected MarcoDeTrabajo mt;
	protected ResourceBundle[] idioma_ModeloCasos;
	protected Album album;
	protected String RUTA_BASE_Patrones;
	protected Pizarra pizarra;

	protected List<Nodo> nodos = new ArrayList<Nodo>();
	protected List<Arco> arcos = new ArrayList<Arco>();

	public Patron(MarcoDeTrabajo mt, ResourceBundle[] idioma_ModeloCasos, Album album, String RUTA_BASE_Patrones) {
		this.mt = mt;
		this.idioma_ModeloCasos = idioma_ModeloCasos;
		this.album = album;
		this.RUTA_BASE_Patrones = RUTA_BASE_Patrones;
		this.pizarra = mt.getMarcoGrafico().getPizarra();
	}

	public List<Nodo> getNodos() {
		return nodos;
	}

	public List<Arco> getArcos() {
		return arcos;
	}

	public String getClave(String clave) {
		return idioma_ModeloCasos[0].getString(clave);
	}

	protected abstract void construirClasificador();

	protected void alinear() {
	}

	protected abstract void construirNotas();

	protected abstract void construirRelaciones();

	protected void actualizarEnBuffer() {
		pizarra.actualizarEnBuffer();
	}

	/**
	 * Clasificadores, tamanos al dia, alineacion, notas, relaciones (sus puntos salen de las
	 * posiciones finales) y por ultimo la pizarra recibe lo creado como un solo paso.
	 */
	public Object[] construirPatron() {
		construirClasificador();
		actualizarEnBuffer();

		alinear();

		construirNotas();
		actualizarEnBuffer();

		construirRelaciones();
		actualizarEnBuffer();

		pizarra.carguePatronesYLibretos(nodos, arcos);
		return null;
	}

	/**
	 * Prepara la plantilla: dos columnas, rol y combo.
	 */
	public void desplegarPatron(Composite plantilla) {
		plantilla.setLayout(new GridLayout(2, false));
	}

	private void cargarLosTiposDisponiblesRecursivamente(Pizarra pizarra, Combo combo) {
		for (Nodo nodo : pizarra.getNodos()) {
			AGrafo grafo = nodo.getGrafo();
			if (grafo.getClass() == Clase.class || grafo.getClass() == Interface.class)
				combo.add(((AClasificador) grafo).getNombreEnrutado());
			if (grafo instanceof IAnidador)
				cargarLosTiposDisponiblesRecursivamente((Pizarra) ((IAnidador) grafo).getContenedor().getPizarra(), combo);
		}
	}

	private boolean buscarElElementoEscogido(Pizarra pizarra, Combo combo) {
		for (Nodo nodo : pizarra.getNodos()) {
			AGrafo grafo = nodo.getGrafo();
			if ((grafo.getClass() == Clase.class || grafo.getClass() == Interface.class)
					&& ((AClasificador) grafo).getNombreEnrutado().equals(combo.getText())) {
				combo.setData(nodo);
				combo.setData("pizarra", pizarra);
				return true;
			}
			if (grafo instanceof IAnidador
					&& buscarElElementoEscogido((Pizarra) ((IAnidador) grafo).getContenedor().getPizarra(), combo))
				return true;
		}
		return false;
	}

	/**
	 * El combo lista las clases e interfaces de todos los marcos abiertos. Escoger una (no el
	 * nombre por defecto, el primero) guarda su nodo en el combo, y el patron la usa en vez de
	 * crear otra; escribir un nombre la suelta.
	 */
	private void cargarElComboConLasTiposDisponibles(final Combo combo) {
		for (MarcoDeTrabajo marco : MarcoDeTrabajo.getListaMarcoDeTrabajos())
			cargarLosTiposDisponiblesRecursivamente(marco.getMarcoGrafico().getPizarra(), combo);
		combo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				combo.setData(null);
				combo.setData("pizarra", null);
				if (combo.getSelectionIndex() > 0) {
					for (MarcoDeTrabajo marco : MarcoDeTrabajo.getListaMarcoDeTrabajos())
						if (buscarElElementoEscogido(marco.getMarcoGrafico().getPizarra(), combo))
							break;
				}
			}
		});
		combo.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				if (combo.getSelectionIndex() <= 0) {
					combo.setData(null);
					combo.setData("pizarra", null);
				}
			}
		});
	}

	protected Combo diligenciarRolyComboConClases(Composite plantilla, String etiqueta, String nombre) {
		new Label(plantilla, SWT.NONE).setText(etiqueta);
		Combo combo = new Combo(plantilla, SWT.FLAT);
		combo.add(nombre);
		cargarElComboConLasTiposDisponibles(combo);
		combo.setText(nombre);
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		return combo;
	}

	protected Nodo crearSistemaUbicandolo(Combo combo, boolean isAbstracta, int px, int py) {
		return crearClasificadorUbicandolo(new FabricaDeSistema(pizarra), combo, isAbstracta, px, py);
	}

	protected Nodo crearClaseUbicandola(Combo combo, boolean isAbstracta, int px, int py) {
		return crearClasificadorUbicandolo(new FabricaDeClase(pizarra), combo, isAbstracta, px, py);
	}

	protected Nodo crearInterfaceUbicandola(Combo combo, boolean isAbstracta, int px, int py) {
		return crearClasificadorUbicandolo(new FabricaDeInterface(pizarra), combo, isAbstracta, px, py);
	}

	/**
	 * Un nodo escogido en el combo se usa tal cual. Si no, uno nuevo con el nombre del combo (sin
	 * paquete: "com.x.Foo" da "Foo") en el paquete de la pizarra, ubicado en (px, py).
	 */
	private Nodo crearClasificadorUbicandolo(IFabricador fabrica, Combo combo, boolean isAbstracta, int px, int py) {
		if (combo.getData() != null)
			return (Nodo) combo.getData();

		Nodo nodo = (Nodo) fabrica.crear();
		pizarra.getNodos().add(nodo);
		nodos.add(nodo);

		String nombre = combo.getText();
		if (nombre.contains("."))
			nombre = nombre.substring(nombre.lastIndexOf(".") + 1);

		AClasificador clasificador = (AClasificador) nodo.getGrafo();
		clasificador.setNombreSimple(nombre);
		clasificador.setPaquete(pizarra.getRutaDelPaquete());
		clasificador.setAbstracto(clasificador.isAbstracto() || isAbstracta);
		clasificador.setCreado(true);
		ubicarElGrafoDado(clasificador, px, py);
		return nodo;
	}

	protected void ubicarElGrafoDado(AGrafo grafo, int px, int py) {
		grafo.setPosicionX(px);
		grafo.setPosicionY(py);
	}

	protected void crearAtributoParaLaClaseDada(Clase clase, String visibilidad, String nombre, String tipo,
			boolean alcance, boolean visible) {
		crearAtributoParaLaClaseDada(clase, visibilidad, nombre, tipo, "", alcance, visible);
	}

	protected void crearAtributoParaLaClaseDada(Clase clase, String visibilidad, String nombre, String tipo,
			String valor, boolean alcance, boolean visible) {
		crearAtributoParaLaClaseDada(clase, null, visible, alcance, visibilidad, nombre, tipo, valor);
	}

	/**
	 * datos por posicion: visibilidad, nombre, tipo, valor, propiedades; por defecto "-", "",
	 * "int", "" y "". Sin clase, el atributo queda suelto (un rol de relacion). offset desplaza su
	 * etiqueta de rol.
	 */
	protected Atributo crearAtributoParaLaClaseDada(AClasificador clase, Punto offset, boolean visible,
			boolean alcance, String... datos) {
		Atributo atributo = new Atributo(clase);
		atributo.setVisibilidad(datos.length > 0 ? datos[0] : "-");
		atributo.setNombre(datos.length > 1 ? datos[1] : "");
		atributo.setAlcanceDeClasificador(alcance);
		atributo.setTipo(datos.length > 2 ? datos[2] : "int");
		atributo.setValor(datos.length > 3 ? datos[3] : "");
		atributo.setPropiedades(datos.length > 4 ? datos[4] : "");
		atributo.firmar();
		if (offset != null)
			atributo.getFirmaComoCadena().setOffset(offset);
		atributo.getFirma().setVisible(visible);
		if (clase != null)
			clase.getEstructura().add(atributo);
		return atributo;
	}

	protected Operacion crearOperacionParaLaClaseDada(AClasificador clase, String visibilidad, String nombre,
			String retorno, boolean alcance, boolean abstracta, StringBuffer codigo) {
		return crearOperacionParaElClasificadorDado(clase, visibilidad, nombre, null, retorno, alcance, abstracta,
				codigo, "");
	}

	protected Operacion crearOperacionParaLaClaseDada(AClasificador clase, String visibilidad, String nombre,
			String[][] parametros, String retorno, boolean alcance, boolean abstracta, StringBuffer codigo) {
		return crearOperacionParaElClasificadorDado(clase, visibilidad, nombre, parametros, retorno, alcance,
				abstracta, codigo, "");
	}

	protected Operacion crearOperacionParaLaInterfaceDada(AClasificador interface_, String visibilidad,
			String nombre, String retorno, boolean alcance, boolean abstracta, StringBuffer codigo,
			String propiedades) {
		return crearOperacionParaElClasificadorDado(interface_, visibilidad, nombre, null, retorno, alcance,
				abstracta, codigo, propiedades);
	}

	/**
	 * Cada fila de parametros es {nombre, tipo}. Sin codigo la operacion guarda el suyo (vacio).
	 */
	protected Operacion crearOperacionParaElClasificadorDado(AClasificador clase, String visibilidad,
			String nombre, String[][] parametros, String retorno, boolean alcance, boolean abstracta,
			StringBuffer codigo, String propiedades) {
		Operacion operacion = new Operacion(clase);
		operacion.setVisibilidad(visibilidad);
		operacion.setNombre(nombre);
		if (parametros != null) {
			List<Parametro> pars = new ArrayList<Parametro>();
			for (String[] p : parametros) {
				Parametro parametro = new Parametro();
				parametro.setNombre(p[0]);
				parametro.setTipo(p[1]);
				parametro.firmar();
				pars.add(parametro);
			}
			operacion.setParametros(pars);
		}
		operacion.setRetorno(retorno);
		operacion.setAlcanceDeClasificador(alcance);
		operacion.setAbstracta(abstracta);
		if (codigo != null)
			operacion.setCodigo(codigo);
		operacion.setPropiedades(propiedades);
		operacion.firmar();
		if (clase != null)
			clase.getComportamiento().add(operacion);
		return operacion;
	}

	protected Nodo crearNotaUbicandola(StringBuffer codigo, int px, int py) {
		Nodo nodo = crearNota(codigo);
		ubicarElGrafoDado(nodo.getGrafo(), px, py);
		return nodo;
	}

	protected Nodo crearNota(StringBuffer codigo) {
		Nodo nodo = (Nodo) new FabricaDeNota(pizarra).crear();
		Nota nota = (Nota) nodo.getGrafo();
		nota.setCreado(true);
		nota.setCodigo(codigo);
		pizarra.getNodos().add(nodo);
		nodos.add(nodo);
		return nodo;
	}

	/**
	 * Enlace de la operacion (en nodoFuente) a la nota que muestra su codigo. Desde la izquierda va
	 * de la esquina de la fuente; si no, del borde derecho de la fuente a media altura de la nota.
	 */
	protected Arco crearEnlace(Operacion operacion, Nodo nodoFuente, Nodo nodoObjetivo, int ubicacionInicial,
			int ubicacionFinal, String tipoDeRecta) {
		FabricaDeEnlace fabrica = (tipoDeRecta != null) ? new FabricaDeEnlace(tipoDeRecta, true, false)
				: new FabricaDeEnlace(true, false);
		Enlace enlace = (Enlace) fabrica.crear();
		enlace.setCreado(true);
		enlace.setOperacionAlaQueApunta(operacion);
		operacion.setEnlace(enlace);

		atarNodoFuente(enlace, nodoFuente, ubicacionInicial);
		atarNodoObjetivo(enlace, nodoObjetivo, ubicacionFinal);

		if ((ubicacionInicial & IZQUIERDA) == IZQUIERDA) {
			enlace.getImplementadorDeRecta().setOffsetPuntoInicial(new Punto(0, 0));
			enlace.getImplementadorDeRecta().setOffsetPuntoFinal(new Punto(5, 0));
		} else {
			enlace.getImplementadorDeRecta().setOffsetPuntoInicial(new Punto(nodoFuente.getGrafo().getAncho(), 0));
			enlace.getImplementadorDeRecta().setOffsetPuntoFinal(new Punto(0, nodoObjetivo.getGrafo().getAlto() / 2));
		}
		if (enlace.getImplementadorDeRecta() instanceof RectaSegmentada)
			((RectaSegmentada) enlace.getImplementadorDeRecta()).inicializarCalculosConLosPuntosInicialYFinal();

		pizarra.getArcos().add(enlace);
		arcos.add(enlace);
		return enlace;
	}

	/**
	 * La nota va a la derecha de la clase, con su borde de arriba DY sobre la salida del enlace,
	 * y el enlace queda horizontal.
	 */
	protected void crearEnlaceConNotaADerecha(Nodo nodoDeGrafo, Operacion operacion, Nodo nodoDeNota) {
		int DY = 10;
		Arco arco = crearEnlace(operacion, nodoDeGrafo, nodoDeNota, DERECHA | ABAJO, IZQUIERDA | ARRIBA, null);
		actualizarEnBuffer();
		AGrafo clase = nodoDeGrafo.getGrafo();
		arco.getImplementadorDeRecta().actualizarPuntos();
		nodoDeNota.getGrafo().setPosicionY(arco.getImplementadorDeRecta().getPuntoInicial().y - DY);
		nodoDeNota.getGrafo().setPosicionX(clase.getPosicionX() + clase.getAncho() + X_PARA_NOTA);
		arco.getImplementadorDeRecta().getOffsetPuntoFinal().x = 0;
		arco.getImplementadorDeRecta().getOffsetPuntoFinal().y = DY;
	}

	/**
	 * Un pixel dentro del borde: IZQUIERDA da x+1, si no el borde derecho; ARRIBA da y+1, si no
	 * el de abajo.
	 */
	private static Punto getPuntoDeAtado(INodo nodo, int ubicacion) {
		AGrafo g = (AGrafo) nodo.getGrafo();
		int x = ((ubicacion & IZQUIERDA) == IZQUIERDA) ? g.getPosicionX() + 1 : g.getPosicionX() + g.getAncho() - 1;
		int y = ((ubicacion & ARRIBA) == ARRIBA) ? g.getPosicionY() + 1 : g.getPosicionY() + g.getAlto() - 1;
		return new Punto(x, y);
	}

	protected void atarNodoFuente(Arco arco, Nodo nodoFuente, int ubicacion) {
		((AdaptadorAtable) arco.getRegla()).setNodoFuente(nodoFuente);
		Punto p = getPuntoDeAtado(nodoFuente, ubicacion);
		arco.getImplementadorDeRecta().getPuntoInicial().x = p.x;
		arco.getImplementadorDeRecta().getPuntoInicial().y = p.y;
		arco.setNodoFuente(nodoFuente);
		nodoFuente.atar(arco);
		arco.getImplementadorDeRecta().setNodoFuente(nodoFuente);
	}

	protected void atarNodoObjetivo(Arco arco, INodo nodoObjetivo) {
		((AdaptadorAtable) arco.getRegla()).setNodoObjetivo(nodoObjetivo);
		arco.setNodoObjetivo(nodoObjetivo);
		nodoObjetivo.atar(arco);
		arco.getImplementadorDeRecta().setNodoObjetivo(nodoObjetivo);
	}

	protected void atarNodoObjetivo(Arco arco, INodo nodoObjetivo, int ubicacion) {
		Punto p = getPuntoDeAtado(nodoObjetivo, ubicacion);
		arco.getImplementadorDeRecta().getPuntoFinal().x = p.x;
		arco.getImplementadorDeRecta().getPuntoFinal().y = p.y;
		atarNodoObjetivo(arco, nodoObjetivo);
	}

	/**
	 * Una relacion de un nodo a si mismo lleva trazo ciclico. Los desplazamientos van despues de
	 * atar los extremos, y los segmentos se calculan con ellos. atr, si lo hay, es el rol del
	 * proveedor.
	 */
	protected Arco crearRelacion(FabricaDeARelacion fabrica, Nodo nodoFuente, Nodo nodoObjetivo, Atributo atr,
			Punto offsetInicial, Punto offsetFinal, int ubicacionInicial, int ubicacionFinal) {
		Relacion relacion = (Relacion) fabrica.crear();
		relacion.setCreado(true);
		if (nodoFuente == nodoObjetivo) {
			ARecta implementadorDeRecta = new RectaSimpleCiclica(relacion);
			implementadorDeRecta.setMovimientoLibre(true);
			relacion.setImplemetadorDeRecta(implementadorDeRecta);
		}
		atarNodoFuente(relacion, nodoFuente, ubicacionInicial);
		atarNodoObjetivo(relacion, nodoObjetivo, ubicacionFinal);
		relacion.getImplementadorDeRecta().setOffsetPuntoInicial(offsetInicial);
		relacion.getImplementadorDeRecta().setOffsetPuntoFinal(offsetFinal);
		if (relacion.getImplementadorDeRecta() instanceof RectaSegmentada)
			((RectaSegmentada) relacion.getImplementadorDeRecta()).hallaPuntosDeLosSegmentos();
		if (atr != null)
			((RelacionClienteProveedor) relacion).setRolDelProveedor(atr);

		pizarra.getArcos().add(relacion);
		arcos.add(relacion);
		return relacion;
	}

	/**
	 * Una relacion mas desde nodoFuente al objetivo de relacionExistente, por su mismo tronco
	 * (asi varias generalizaciones a un padre llegan con una sola flecha).
	 */
	protected void unirRelaciones(Arco relacionExistente, FabricaDeARelacion fabrica, Nodo nodoFuente,
			String rolProveedor, Punto offsetInicial, int ubicacionInicial) {
		Relacion relacion = (Relacion) fabrica.crear();
		relacion.setCreado(true);
		atarNodoFuente(relacion, nodoFuente, ubicacionInicial);
		relacion.getImplementadorDeRecta().setOffsetPuntoInicial(offsetInicial);
		INodo nodoObjetivo = relacion.unirRectasSegementadas(relacionExistente, null);
		atarNodoObjetivo(relacion, nodoObjetivo);
		if (rolProveedor != null)
			((RelacionClienteProveedor) relacion).getRolDelProveedor().setNombre(rolProveedor);

		pizarra.getArcos().add(relacion);
		arcos.add(relacion);
	}

	/**
	 * Centra todos en x en el mayor centro; con espacio_y > 0 los apila, cada uno espacio_y bajo
	 * el anterior.
	 */
	protected void alinearGrafosAlMayorCentroEnX(AGrafo[] grafos, int espacio_y) {
		int centro = -1;
		for (AGrafo g : grafos)
			centro = Math.max(centro, g.getPosicionX() + (g.getAncho() >> 1));
		for (int i = 0; i < grafos.length; i++) {
			AGrafo g = grafos[i];
			g.setPosicionX(centro - (g.getAncho() >> 1));
			if (i > 0 && espacio_y > 0)
				g.setPosicionY(grafos[i - 1].getPosicionY() + grafos[i - 1].getAlto() + espacio_y);
		}
	}

	/**
	 * Lo mismo en el otro eje: centra en y y los encadena de izquierda a derecha.
	 */
	public static void alinearGrafosAlMayorCentroEnY(AGrafo[] grafos, int espacio_x) {
		int centro = -1;
		for (AGrafo g : grafos)
			centro = Math.max(centro, g.getPosicionY() + (g.getAlto() >> 1));
		for (int i = 0; i < grafos.length; i++) {
			AGrafo g = grafos[i];
			g.setPosicionY(centro - (g.getAlto() >> 1));
			if (i > 0 && espacio_x > 0)
				g.setPosicionX(grafos[i - 1].getPosicionX() + grafos[i - 1].getAncho() + espacio_x);
		}
	}

	public static void alinearGrafosAlMayorY(AGrafo[] grafos) {
		int max_y = grafos[0].getPosicionY();
		for (AGrafo g : grafos)
			max_y = Math.max(max_y, g.getPosicionY());
		for (AGrafo g : grafos)
			g.setPosicionY(max_y);
	}

	protected void alinearGrafosAlMenorX(AGrafo[] grafos) {
		int min_x = grafos[0].getPosicionX();
		for (AGrafo g : grafos)
			min_x = Math.min(min_x, g.getPosicionX());
		for (AGrafo g : grafos)
			g.setPosicionX(min_x);
	}

	/**
	 * Los hijos en una fila ESPACIO_Y_DE_JERARQUIA bajo el padre: la primera mitad hacia la
	 * izquierda desde el centro (hijos[0] el mas cercano), el resto hacia la derecha; con un
	 * numero impar el del medio queda centrado bajo el padre.
	 */
	public static void organizarComoJerarquia(AGrafo padre, AGrafo[] hijos) {
		int posX = padre.getPosicionX();
		int posY = padre.getPosicionY() + padre.getAlto() + ESPACIO_Y_DE_JERARQUIA;
		int centro = padre.getAncho() >> 1;
		int posXIzq = posX + centro - (ESPACIO_X_DE_JERARQUIA << 1);
		int posXDer = posX + centro + (ESPACIO_X_DE_JERARQUIA << 1);

		AGrafo g_central = null;
		if ((hijos.length % 2) == 1) {
			g_central = hijos[hijos.length >> 1];
			g_central.setPosicionX(posX + centro - (g_central.getAncho() >> 1));
			g_central.setPosicionY(posY);
			posXIzq = g_central.getPosicionX() - ESPACIO_X_DE_JERARQUIA;
			posXDer = g_central.getPosicionX() + g_central.getAncho() + ESPACIO_X_DE_JERARQUIA;
		}
		for (int i = 0; i < hijos.length; i++) {
			if (g_central == hijos[i])
				continue;
			if (i < hijos.length / 2) {
				posXIzq -= hijos[i].getAncho();
				hijos[i].setPosicionX(posXIzq);
				posXIzq -= ESPACIO_X_DE_JERARQUIA;
			} else {
				hijos[i].setPosicionX(posXDer);
				posXDer += hijos[i].getAncho() + ESPACIO_X_DE_JERARQUIA;
			}
			hijos[i].setPosicionY(posY);
		}
	}
}
