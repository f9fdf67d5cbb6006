/*
 * Work frame for the process modeling language. It builds a license from its description, fills
 * the palette with twenty-one factories, and returns a fresh ReglaDeInteraccion as its rule. Every
 * visible text, both the palette labels and the license strings, is read from the shared static
 * idioma bundle. Factories for elements receive this frame's board, while the interaction
 * factories take only false.
 */
package com.lmmps;

import com.aia.logica.api.ILicenciable;
import com.aia.logica.componentes.Descripcion;
import com.aia.logica.componentes.Licencia;
import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.jalvebex.central.Album;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.complementarios.informacionales.objeto.fabricas.FabricaDeDocumento;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.complementarios.informacionales.objeto.fabricas.FabricaDeNota;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.complementarios.informacionales.objeto.fabricas.FabricaDeTexto;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.cognitivos.objeto.fabricas.FabricaDeConocimientoBlando;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.cognitivos.objeto.fabricas.FabricaDeConocimientoDuro;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.artefacto.Interface;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.artefacto.fabricas.FabricaDeInsumo;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.artefacto.fabricas.FabricaDeInterface;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.artefacto.fabricas.FabricaDeResultado;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.estructurales.objeto.participante.fabricas.FabricaDeRol;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.fabricas.FabricaDeMetodologia;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.fabricas.FabricaDeProceso;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.fabricas.FabricaDeActividad;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.fabricas.FabricaDeActividadFinal;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.fabricas.FabricaDeActividadInicial;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.fabricas.FabricaDeFase;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.dinamicas.fabricas.FabricaDeFlujo;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.dinamicas.fabricas.FabricaDeGeneracion;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.FabricaDeRelacion;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.fabricas.FabricaDeRealizacion;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.fabricas.FabricaDeTenencia;
import com.lmmps.logica.core.bloquesDeConstruccion.interacciones.estaticas.fabricas.FabricaDeUso;
import com.lmmps.logica.core.reglas.conexiones.interacciones.ReglaDeInteraccion;
import com.prilelio.Ini;

import fGrafico.IAtable;
import fGrafico.IFabricador;

import java.util.ResourceBundle;

/**
 * Marco de trabajo del lenguaje de modelado de procesos de software (LMMPS): la paleta con sus
 * elementos e interacciones y la pizarra donde se dibujan; sus asistentes (antipatrones, libretos,
 * patrones) son los PLUGIN de su barra.
 */
public class MarcoDeTrabajoLMMPS extends MarcoDeTrabajo implements ILicenciable
{
	/**
	 * Loaded once for the class; it holds the palette keys in crearPaleta and the description keys
	 * read by getLicencia. A missing key makes getString throw MissingResourceException.
	 */
	public static final ResourceBundle idioma = Ini.getRecursoDelIdioma("com.lmmps.idioma", MarcoDeTrabajoLMMPS.class);
	/**
	 * Shared image album; getLicencia looks up the license image in it by the description's icon
	 * name.
	 */
	public static final Album album = new Album(new String[]{"AIA", "LMMPS"}, "LMMPS", MarcoDeTrabajoLMMPS.class);

	/**
	 * Its conditions, name and type fields are keys translated through idioma; the icon is an
	 * album key and the provider is used as it stands.
	 */
	Descripcion descripcion = new Descripcion(MarcoDeTrabajoLMMPS.class);

	/**
	 * Builds a new Licencia on every call. The icon is copied as is, the image comes from the
	 * album, conditions, name and type are translated, and the provider is copied untranslated.
	 */
	public Licencia getLicencia()
	{
		Licencia licencia = new Licencia();
		licencia.setIcono(descripcion.icono);
		licencia.setImagen(album.getImagen(descripcion.icono));
		licencia.setCondiciones(idioma.getString(descripcion.condiciones));
		licencia.setNombre(idioma.getString(descripcion.nombre));
		licencia.setProveedor(descripcion.proveedor);
		licencia.setTipo(idioma.getString(descripcion.tipo));
		return licencia;
	}

	protected void crearPaleta()
	{
		// Every factory that takes a board gets the same one, so each new element and its nested
		// container belong to this frame's board.
		Pizarra p = getMarcoGrafico().getPizarra();
		// The Interface entry is always created with Interface.ARRIBA.
		IFabricador[] fabricas = {new FabricaDeProceso(p), new FabricaDeMetodologia(p), new FabricaDeFase(p),
				new FabricaDeActividad(p), new FabricaDeActividadInicial(p), new FabricaDeActividadFinal(p),
				new FabricaDeRol(p), new FabricaDeInsumo(p), new FabricaDeResultado(p),
				new FabricaDeInterface(p, Interface.ARRIBA), new FabricaDeConocimientoBlando(p),
				new FabricaDeConocimientoDuro(p), new FabricaDeDocumento(p), new FabricaDeNota(p), new FabricaDeTexto(p),
				new FabricaDeFlujo(false), new FabricaDeGeneracion(false), new FabricaDeUso(false),
				new FabricaDeTenencia(false), new FabricaDeRealizacion(false), new FabricaDeRelacion(false)};
		// Runs parallel to fabricas: claves[i] is the idioma key for the label of fabricas[i],
		// e.g. index 9 pairs FabricaDeInterface with "Interface". Both arrays must keep the same
		// order and length, because a shorter claves makes the loop throw
		// ArrayIndexOutOfBoundsException.
		String[] claves = {"Proceso", "Metodologia", "Fase", "Actividad", "ActividadInicial", "ActividadFinal", "Rol",
				"Insumo", "Resultado", "Interface", "ConocimientoBlando", "ConocimientoDuro", "Documento", "Nota",
				"Texto", "Flujo", "Generacion", "Uso", "Tenencia", "Realizacion", "Relacion"};
		// Adds the factories in array order, each with null as its second argument and its
		// translated label.
		for (int i = 0; i < fabricas.length; i++)
			adicionarFabrica(fabricas[i], null, idioma.getString(claves[i]));
	}

	/**
	 * Creates a new rule on each call instead of sharing one.
	 */
	public IAtable getRegla()
	{
		return new ReglaDeInteraccion();
	}
}
