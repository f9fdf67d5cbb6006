package com.uml.logica.core.bloquesDeConstruccion.elementos;

import com.gui.logica.api.ICategoria;
import com.gui.logica.api.uml.IExtension;
import com.gui.logica.api.uml.IImplementacion;
import com.gui.presentacion.marcoGrafico.partes.Pizarrita;
import com.uml.estados.DialogoDeTextos;
import fGrafico.IPizarra;
import fGrafico.ILineaDeTexto;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.patrones.proximity.separador.IMedible;
import com.fGrafico.logica.patrones.proximity.separador.IMedidor;
import com.gui.logica.api.IMedicion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Caracteristica;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import java.util.ArrayList;
import java.util.List;


import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/**
 * Clasificador UML: nombre simple en un paquete, abstracto o no, con su estructura (atributos) y
 * su comportamiento (operaciones). Se dibuja como caja de tres compartimentos que se mide al
 * dibujarse.
 */
public abstract class AClasificador extends AGrafo implements ICategoria, IMedible {
	static final long serialVersionUID = 1705197201;

	public static final int MARGEN = 4;
	public static final int ANCHO_MINIMO = 80;

	static boolean caracteristicaIconizable;

	protected String nombreSimple = "";
	protected String paquete = "";
	protected boolean abstracto;
	protected boolean creado;
	protected List<Caracteristica> estructura = new ArrayList<Caracteristica>();
	protected List<Operacion> comportamiento = new ArrayList<Operacion>();

	public static boolean isCaracteristicaIconizable() {
		return caracteristicaIconizable;
	}

	public static void setCaracteristicaIconizable(boolean iconizable) {
		caracteristicaIconizable = iconizable;
	}

	public String getNombreSimple() {
		return nombreSimple;
	}

	public void setNombreSimple(String nombreSimple) {
		this.nombreSimple = nombreSimple;
	}

	protected LineaDeTexto nombreEnLineaDeTexto = new LineaDeTexto("");

	/**
	 * La linea con que se muestra el nombre: su texto y su alineacion.
	 */
	public LineaDeTexto getNombreEnLineaDeTexto() {
		return nombreEnLineaDeTexto;
	}

	public String getNombre() {
		return nombreSimple;
	}

	public void setNombre(String nombre) {
		nombreSimple = nombre;
	}

	public String getPaquete() {
		return paquete;
	}

	public void setPaquete(String paquete) {
		this.paquete = paquete == null ? "" : paquete;
	}

	/**
	 * "paquete.Nombre", o el nombre solo si no hay paquete.
	 */
	public String getNombreEnrutado() {
		return paquete.length() == 0 ? nombreSimple : paquete + "." + nombreSimple;
	}

	public boolean isAbstracto() {
		return abstracto;
	}

	public void setAbstracto(boolean abstracto) {
		this.abstracto = abstracto;
	}

	public boolean isCreado() {
		return creado;
	}

	public void setCreado(boolean creado) {
		this.creado = creado;
	}

	public List<Caracteristica> getEstructura() {
		return estructura;
	}

	public List<Operacion> getComportamiento() {
		return comportamiento;
	}

	// Lo que lee y escribe un motor de codigo (ICategoria)

	protected List<String> importaciones = new ArrayList<String>();
	protected String visibilidad = "public";
	protected boolean hoja;
	protected List<ILineaDeTexto> plantilla = new ArrayList<ILineaDeTexto>();
	protected List<IExtension> extensiones = new ArrayList<IExtension>();
	protected List<IImplementacion> implementaciones = new ArrayList<IImplementacion>();
	protected String[] codigo;
	protected Pizarrita contenedor;

	public List<String> getImportaciones() {
		return importaciones;
	}

	public void setImportaciones(List<String> importaciones) {
		this.importaciones = importaciones;
	}

	public void setImportacion(String importacion) {
		importaciones.add(importacion.trim());
	}

	public String getVisibilidad() {
		return visibilidad;
	}

	public boolean isHoja() {
		return hoja;
	}

	/**
	 * El paquete, con puntos.
	 */
	public String getRutaDelNombre() {
		return getPaquete();
	}

	public void setRutaDelNombre(String rutaDelNombre) {
		setPaquete(rutaDelNombre);
	}

	public List<ILineaDeTexto> getPlantilla() {
		return plantilla;
	}

	public void ponerPlantilla(ILineaDeTexto parametro) {
		plantilla.add(parametro);
	}

	public void inicializarPlantilla() {
		plantilla = new ArrayList<ILineaDeTexto>();
	}

	public List<IExtension> getExtensiones() {
		return extensiones;
	}

	public void setExtensiones(List<IExtension> extensiones) {
		this.extensiones = extensiones;
	}

	public void ponerExtension(IExtension extension) {
		extensiones.add(extension);
	}

	public void inicializarExtensiones() {
		extensiones = new ArrayList<IExtension>();
	}

	public List<IImplementacion> getImplementaciones() {
		return implementaciones;
	}

	public void ponerImplementacion(IImplementacion implementacion) {
		implementaciones.add(implementacion);
	}

	public void inicializarImplementaciones() {
		implementaciones = new ArrayList<IImplementacion>();
	}

	/**
	 * La pizarra propia de un clasificador que anida otros, o null.
	 */
	public Pizarrita getContenedor() {
		return contenedor;
	}

	/**
	 * El codigo generado, en [0] el del archivo.
	 */
	public String[] getCodigo() {
		return codigo;
	}

	public void setCodigo(String[] codigo) {
		this.codigo = codigo;
	}

	/**
	 * Agrega el atributo de una declaracion de Java sin su punto y coma: "private int x[]=0".
	 */
	public void cargarAtributo(String declaracion, String comentario) {
		Atributo atributo = new Atributo(this);
		String d = declaracion.trim();
		if (d.indexOf('=') > -1) {
			atributo.setValor(d.substring(d.indexOf('=') + 1).trim());
			d = d.substring(0, d.indexOf('='));
		}
		List<String> palabras = atributo.cargarModificadores(d);
		String nombre = palabras.get(palabras.size() - 1);
		if (nombre.indexOf('[') > -1) {
			atributo.setMultiplicidad(nombre.substring(nombre.indexOf('[')));
			nombre = nombre.substring(0, nombre.indexOf('['));
		}
		atributo.setNombre(nombre);
		atributo.setTipo(palabras.size() > 1 ? palabras.get(palabras.size() - 2) : "");
		atributo.firmar();
		estructura.add(atributo);
	}

	/**
	 * Agrega la operacion de una declaracion de Java con su cuerpo, o sin el punto y coma si es
	 * abstracta; su documentacion es el comentario /** que la precede o, si no lo hay, los "//".
	 */
	public void cargarOperacion(String declaracion, String comentario) {
		Operacion operacion = new Operacion(this);
		String d = declaracion.trim();
		if (d.startsWith("/**") && d.indexOf("*/") > -1) {
			operacion.setDocumentacion(new StringBuffer(d.substring(3, d.indexOf("*/")).trim()));
			d = d.substring(d.indexOf("*/") + 2).trim();
		} else if (comentario != null)
			operacion.setDocumentacion(new StringBuffer(comentario));
		int abre = d.indexOf('('), cierra = d.indexOf(')', abre);
		int llave = d.indexOf('{', cierra);
		if (llave > -1)
			operacion.setCodigo(new StringBuffer(d.substring(llave + 1, d.lastIndexOf('}'))));
		List<String> palabras = operacion.cargarModificadores(d.substring(0, abre));
		operacion.setAbstracta(operacion.getPropiedades().contains("abstract"));
		operacion.setNombre(palabras.get(palabras.size() - 1));
		if (palabras.size() > 1)
			operacion.setRetorno(palabras.get(palabras.size() - 2));
		else {
			operacion.setRetorno("");
			operacion.setConstructor(true);
		}
		operacion.cargarParametros(d.substring(abre + 1, cierra));
		operacion.firmar();
		comportamiento.add(operacion);
	}

	/**
	 * Cambia el nombre; una clase o una interface edita tambien sus atributos y operaciones.
	 */
	public void presentarDialogo(IPizarra pizarra, Object info, int opciones) {
		DialogoDeTextos.pedirNombre(getNombre(), getNombre(), this::setNombre, pizarra);
	}

	/**
	 * Lo que va sobre el nombre (un estereotipo), o null.
	 */
	protected String getEstereotipo() {
		return null;
	}

	protected void dibujarContenido(GC pintor) {
		dibujarCaja(pintor);
	}

	private List<List<String>> getLineas() {
		List<String> cabecera = new ArrayList<String>();
		if (getEstereotipo() != null)
			cabecera.add(getEstereotipo());
		cabecera.add(nombreSimple);
		if (abstracto)
			cabecera.add("{abstract}");
		List<String> atributos = new ArrayList<String>();
		for (Caracteristica a : estructura)
			if (a.getFirma() != null && a.getFirma().isVisible())
				atributos.add(a.getFirma().getTexto());
		List<String> operaciones = new ArrayList<String>();
		for (Operacion o : comportamiento)
			if (o.getFirma() != null && o.getFirma().isVisible())
				operaciones.add(o.getFirma().getTexto());
		return List.of(cabecera, atributos, operaciones);
	}

	/**
	 * Fija ancho y alto segun lo que muestra: la linea mas ancha y el numero de lineas; uno con
	 * redimensionador no baja del tamano que se le dio.
	 */
	protected void medir(GC gc) {
		int altoDeLinea = gc.getFontMetrics().getHeight();
		int ancho = ANCHO_MINIMO, lineas = 0;
		for (List<String> compartimento : getLineas()) {
			lineas += compartimento.size();
			for (String s : compartimento)
				ancho = Math.max(ancho, gc.textExtent(s).x + 2 * MARGEN);
		}
		int alto = lineas * altoDeLinea + 6 * MARGEN;
		this.ancho = redimensionador != null ? Math.max(this.ancho, ancho) : ancho;
		this.alto = redimensionador != null ? Math.max(this.alto, alto) : alto;
	}

	/**
	 * El tamano se mide con lo que muestra hoy, aunque aun no se haya dibujado.
	 */
	public int getAncho() {
		Medidor.medir(this::medir);
		return ancho;
	}

	public int getAlto() {
		Medidor.medir(this::medir);
		return alto;
	}

	/**
	 * Dibuja la caja en su posicion, medida: cabecera (estereotipo, nombre, "{abstract}"),
	 * atributos visibles y operaciones visibles.
	 */
	protected void dibujarCaja(GC gc) {
		medir(gc);
		List<List<String>> lineas = getLineas();
		int altoDeLinea = gc.getFontMetrics().getHeight();
		int x = posicionX, y = posicionY;
		gc.fillRectangle(x, y, ancho, alto);
		gc.drawRectangle(x, y, ancho, alto);
		int yy = y + MARGEN;
		for (String s : lineas.get(0)) {
			Point t = gc.textExtent(s);
			gc.drawText(s, x + (ancho - t.x) / 2, yy, true);
			yy += altoDeLinea;
		}
		for (int i = 1; i < 3; i++) {
			yy += MARGEN;
			gc.drawLine(x, yy, x + ancho, yy);
			yy += MARGEN;
			for (String s : lineas.get(i)) {
				gc.drawText(s, x + MARGEN, yy, true);
				yy += altoDeLinea;
			}
		}
	}

	// Lo que mide un IMedidor (IMedible)

	protected transient IMedidor medidor;
	protected transient List<IMedicion> mediciones;

	public void setMedidor(IMedidor medidor) {
		this.medidor = medidor;
	}

	public IMedidor getMedidor() {
		return medidor;
	}

	/**
	 * El medidor deja sus mediciones con setMediciones.
	 */
	public void medir() {
		medidor.realizarMedicion(this);
	}

	public List<IMedicion> getMedidicones() {
		return mediciones;
	}

	public void setMediciones(List<IMedicion> mediciones) {
		this.mediciones = mediciones;
	}
}
