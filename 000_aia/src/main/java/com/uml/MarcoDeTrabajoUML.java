/*
 * Sets up the UML class-diagram workspace. Its graphic frame is a DiagramaDeClases, and its
 * attachment rule is a fresh ReglaUML on each request. crearPaleta registers one factory per
 * element and relation; each gets an image path and a label built from the same language key. The
 * license comes from an anonymous AComponente that reads the descripcion fields and resolves their
 * text through idioma. An extra wildcard relation is added only when the administrator can supply
 * it.
 */
package com.uml;

import com.aia.logica.api.IConectable;
import com.fTextual.logica.editor.Editor;
import com.aia.logica.api.ILicenciable;
import com.aia.logica.componentes.Licencia;
import com.aia.logica.plataforma.conectables.componente.AComponente;
import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.garronor.Color;
import com.garronor.LandF;
import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.jalvebex.central.Album;
import com.prilelio.Ini;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas.FabricaDeEnlace;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAgregacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacionUnidireccional;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeComposicion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeDependencia;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeRealizacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.reglas.ReglaUML;
import com.uml.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeClases;
import com.uml.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeSistema;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeClase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeComponente;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeInterface;

import fGrafico.IAtable;
import fGrafico.IFabricador;

import java.util.ResourceBundle;

import org.eclipse.swt.widgets.Composite;

/**
 * El marco de trabajo del diagrama de clases UML: su paleta crea clases, interfaces, sistemas,
 * componentes y notas, y las relaciones entre ellos (tambien la relacion comodin, si esta
 * cargada); su regla de atado es la del lenguaje UML.
 */
public class MarcoDeTrabajoUML extends MarcoDeTrabajo implements ILicenciable {
	public static final Album albumDeUML = new Album(new String[]{"AIA"}, "UML", MarcoDeTrabajoUML.class);
	public static final ResourceBundle idioma = Ini.getRecursoDelIdioma("com.uml.idioma", MarcoDeTrabajoUML.class);
	/**
	 * Prefix of every palette image path; adicionar appends a folder and the lower-cased key plus
	 * ".png".
	 */
	public static final String RUTA_BASE = ReglaUML.RUTA_BASE;
	/**
	 * Used both as the element name asked of admin and as the idioma key for its palette label.
	 */
	public static final String RELACION_COMODIN = "RelacionComodin";
	/**
	 * Etiquetas de los grupos que editan listas (adicionar, remplazar, borrar ...).
	 */
	public static final ResourceBundle etiquetas = Ini.getRecursoDelIdioma("com.uml.etiquetas", MarcoDeTrabajoUML.class);
	/**
	 * El editor de texto del codigo; sus colores los comparten los demas editores.
	 */
	public static Editor editor;
	/**
	 * El color con que se escriben las caracteristicas iconizables; sus modificadores lo comparten.
	 */
	public static final Color portaColoreador = new Color(LandF.COLOR_DE_FUENTE.r, LandF.COLOR_DE_FUENTE.g, LandF.COLOR_DE_FUENTE.b);

	/**
	 * transient keeps this helper out of Java serialization; it holds no state and rebuilds the
	 * license on each call.
	 */
	transient AComponente componente = new AComponente() {
		public Licencia getLicencia() {
			// Each call builds a new Licencia. The condiciones, nombre and tipo fields are idioma
			// keys, while icono and proveedor are copied as they are.
			Licencia licencia = new Licencia();
			licencia.setIcono(descripcion.icono);
			// The license image is looked up in the UML album under the icon's path.
			licencia.setImagen(albumDeUML.getImagen(descripcion.icono));
			licencia.setCondiciones(idioma.getString(descripcion.condiciones));
			licencia.setNombre(idioma.getString(descripcion.nombre));
			licencia.setProveedor(descripcion.proveedor);
			licencia.setTipo(idioma.getString(descripcion.tipo));
			return licencia;
		}

		public Class getClase() {
			return MarcoDeTrabajoUML.class;
		}
	};

	/**
	 * Delegates to the anonymous component, so both paths give the same license.
	 */
	public Licencia getLicencia() {
		return componente.getLicencia();
	}

	protected MarcoGrafico crearMarcoGrafico(Composite padre) {
		return new DiagramaDeClases(padre, this);
	}

	public IAtable getRegla() {
		return new ReglaUML();
	}

	/**
	 * Example: ("relaciones/", "AsociacionUnidireccional") loads RUTA_BASE +
	 * "relaciones/asociacionunidireccional.png" and labels the tool with idioma's
	 * "AsociacionUnidireccional". A missing key makes getString throw MissingResourceException.
	 */
	private void adicionar(IFabricador fabrica, String carpeta, String nombre) {
		adicionarFabrica(fabrica, albumDeUML.getImagen(RUTA_BASE + carpeta + nombre.toLowerCase() + ".png"),
				idioma.getString(nombre));
	}

	protected void crearPaleta() {
		// Needs the graphic frame to exist already. Element factories draw on this pizarra, while
		// relation factories are built only with false.
		Pizarra pizarra = getMarcoGrafico().getPizarra();
		adicionar(new FabricaDeClase(pizarra), "", "Clase");
		adicionar(new FabricaDeInterface(pizarra), "", "Interface");
		adicionar(new FabricaDeSistema(pizarra), "", "Sistema");
		adicionar(new FabricaDeComponente(pizarra), "", "Componente");
		adicionar(new FabricaDeNota(pizarra), "", "Nota");
		adicionar(new FabricaDeAsociacion(false), "relaciones/", "Asociacion");
		adicionar(new FabricaDeAsociacionUnidireccional(false), "relaciones/", "AsociacionUnidireccional");
		adicionar(new FabricaDeAgregacion(false), "relaciones/", "Agregacion");
		adicionar(new FabricaDeComposicion(false), "relaciones/", "Composicion");
		adicionar(new FabricaDeGeneralizacion(false), "relaciones/", "Generalizacion");
		adicionar(new FabricaDeRealizacion(false), "relaciones/", "Realizacion");
		adicionar(new FabricaDeDependencia(false), "relaciones/", "Dependencia");
		adicionar(new FabricaDeEnlace(false), "relaciones/", "Enlace");
		// Without an admin, or when it lacks the wildcard element, the palette keeps just the
		// built-in tools.
		if (admin != null && admin.existeElElemento(RELACION_COMODIN)) {
			// The element is built with a constructor taking an AdaptadorAtable, here a new
			// ReglaUML.
			Object comodin = admin.getElemento(RELACION_COMODIN, new Class[]{AdaptadorAtable.class},
					new Object[]{new ReglaUML()});
			// The object is added only if it is both a factory and a connectable. Its first image
			// and first tooltip are used for the tool.
			if (comodin instanceof IFabricador && comodin instanceof IConectable) {
				IConectable c = (IConectable) comodin;
				adicionarFabrica((IFabricador) comodin, c.getImagenes()[0], idioma.getString(RELACION_COMODIN))
						.setToolTipText(c.getToolTips()[0]);
			}
		}
	}
}
