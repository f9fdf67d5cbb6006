/*
 * Adds a cascading entry to a UML class node's popup menu that links the class to a state diagram
 * and copies that diagram's states and transitions into the class. montarItem builds the submenu,
 * hands diagram generation to montarLaGeneracionDeUnDiagrama, and adds a load item when the
 * state-diagram element exists. On selection, each open work frame whose package path and file
 * name match the class tracer's destination is passed to cargarEstadosYTransiciones. That method
 * writes an enum attribute plus an estadoActual attribute first, then merges transition triggers
 * and effects into the class operations.
 */
package com.jalvebex.diseno.uml.maquinacion;

import com.aia.MarcoIngenierilArtistico;
import com.aia.logica.api.IConectable;
import com.aia.logica.api.ILicenciable;
import com.aia.logica.componentes.Licencia;
import com.aia.logica.plataforma.conectables.componente.AComponente;
import com.jalvebex.central.Album;
import com.conectores.ITrazadorRastreador;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.componentes.menus.MenuGeneral;
import com.gui.logica.componentes.modificadoresDeTexto.ModificadorConImagen;
import com.gui.logica.componentes.modificadoresDeTexto.ModificadorConImagenYColor;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.prilelio.Ini;
import com.uml.MarcoDeTrabajoUML;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.transiciones.Transicion;
import com.uml.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeEstados;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.Estado;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.BarraDeSincronizacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.EstadoDeDecision;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.EstadoFinal;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.EstadoHistorico;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.EstadoHistoricoProfundo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.EstadoInicial;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Caracteristica;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.componentes.VerificadorDeAtributo;

import fGrafico.IModificadorDeTexto;
import fGrafico.IVerificadorDeSintaxis;

import java.util.List;
import java.util.ResourceBundle;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ToolBar;

/**
 * <b><i>Maquinacion</i></b><br>
 * Vincula una clase UML con su diagrama de estados y carga en ella los estados
 * y las transiciones de ese diagrama.
 */
public class Maquinacion extends MenuGeneral implements ILicenciable,IConectable
{
	/**
	 * Assigned inside hacerProxy while album is statically initialized, not in this declaration,
	 * so it is set before any instance code reads it.
	 */
	public static ResourceBundle idioma;

	public static final Album album = hacerProxy();

	/**
	 * Loads the language bundle into idioma as a side effect and builds the Album under the
	 * segments AIA and UML. Calling it again reassigns idioma.
	 */
	public static Album hacerProxy()
	{
		idioma=Ini.getRecursoDelIdioma("com.jalvebex.diseno.uml.maquinacion.idioma",Maquinacion.class);
		return new Album(new String[] { "AIA", "UML" },"Maquinacion", Maquinacion.class);
	}
	public static final String RUTA_BASE_Maquinacion = "AIA_UML_Maquinacion/";

	/**
	 * atributos de instancia
	 */
	transient AComponente componente=crearComponenteParaDescribirlo();



	/**
	 * The anonymous component describes this plugin; getLicencia below forwards to it.
	 */
	private AComponente crearComponenteParaDescribirlo()
	{
		return new AComponente()
		{

			@Override
			public Licencia getLicencia()
			{

				// condiciones, nombre and tipo are keys translated through idioma. proveedor is
				// used as is, and icono serves both as the stored icon and as the key for the
				// album image.
				Licencia licencia=new Licencia();
				licencia.setIcono(descripcion.icono);
				licencia.setImagen(album.getImagen(descripcion.icono));
				licencia.setCondiciones(idioma.getString(descripcion.condiciones));
				licencia.setNombre(idioma.getString(descripcion.nombre));
				licencia.setProveedor(descripcion.proveedor);
				licencia.setTipo(idioma.getString(descripcion.tipo));
				return licencia;
			}

			public Class getClase()
			{

				return Maquinacion.class;
			}
		};
	}



	public void accion(Menu menu)
	{

	}

	public void accion(ToolBar barra)
	{

	}

	public Licencia getLicencia()
	{

		return componente.getLicencia();
	}


	/**
	 * Linear search for an exact name match that returns on the first hit and gives false for an
	 * empty list. Because the enum attribute's name is its whole text, it matches only an
	 * identical state list.
	 */
	private boolean existeLaCaracteristica(List<Caracteristica> caracteristicas, String nombreAComprobar)
	{
		for(Caracteristica atributo_i:caracteristicas)
		{
			if(atributo_i.getNombre().equals(nombreAComprobar))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Compares unique operation signatures and returns the existing instance, so the caller can
	 * update it in place. It returns null when there is no match.
	 */
	private Operacion existeLaOperacion(List<Operacion> operaciones, Operacion operacionAComprobar)
	{
		for(Operacion operacion_i:operaciones)
		{
			if(operacion_i.getFirmaUnicaParaLaOperacion().equals(operacionAComprobar.getFirmaUnicaParaLaOperacion()))
			{
				return operacion_i;
			}
		}
		return null;
	}




	/**
	 * Builds the enum from the diagram's nodes in list order. For example, the nodes initial,
	 * Esperando, Activo and final give "estados{Esperando,Activo}" with estadoInicial "Esperando".
	 * The first plain state in node order becomes the initial value, not the target of the initial
	 * pseudostate.
	 */
	private void cagarEstados(Clase clase, DiagramaDeEstados de)
	{
		List<Nodo> nodos=de.getPizarra().getNodos();
		if(nodos.isEmpty())
		{
			return;
		}
		String estadoInicial="";
		String atributoDeTipoNuevo="estados{";
		// k counts the states taken so far; it picks the initial state and decides when a comma
		// goes before a name.
		int k=0;
		for(Nodo nodo_i:nodos)
		{
			AGrafo grafo=nodo_i.getGrafo();
			if(grafo instanceof Estado)
			{
				// Pseudostates (initial, final, synchronization bar, decision, and both history
				// kinds) are not states of the enum.
				if(grafo instanceof EstadoInicial || grafo instanceof EstadoFinal||grafo instanceof BarraDeSincronizacion||grafo instanceof EstadoDeDecision)
				{
					continue;
				}
				if(grafo instanceof EstadoHistorico||grafo instanceof EstadoHistoricoProfundo)
				{
					continue;
				}
				if(k==0)
				{
					estadoInicial=grafo.getNombre();
				}else
				{
					atributoDeTipoNuevo+=",";
				}
				atributoDeTipoNuevo+=grafo.getNombre();
				k++;
			}
		}
		atributoDeTipoNuevo+="}";
		// Reached when no node is a plain state, so the class is left untouched.
		if(atributoDeTipoNuevo.equals("estados{}"))
		{
			return;
		}

		Atributo atributo=armarAtributo(clase, atributoDeTipoNuevo, "enum","");

		// The enum attribute's name is its whole text. An earlier enum of other states is replaced
		// in place, while an existing estadoActual is kept unchanged.
		for(int i=0;i<clase.getEstructura().size();i++)
		{
			if(clase.getEstructura().get(i).getNombre().startsWith("estados{"))
			{
				clase.getEstructura().set(i,atributo);
			}
		}
		// If a replacement already happened, the list now holds this same name, so the attribute
		// is added only when no enum existed.
		if(!existeLaCaracteristica(clase.getEstructura(),atributoDeTipoNuevo))
		{
			clase.getEstructura().add(atributo);
		}
		// With the example above the default value is "estados.Esperando", and the type "estados"
		// refers to the enum by its short name.
		atributo=armarAtributo(clase, "estadoActual", "estados","estados."+estadoInicial);

		if(!existeLaCaracteristica(clase.getEstructura(),"estadoActual"))
		{
			clase.getEstructura().add(atributo);
		}
	}

	/**
	 * Define el primer elemento de la fima grafica de un atributo
	 *
	 * @param rutaDeVisivilidad
	 * @param verificador
	 * @return primera linea de texto de la firma de la caracteristica
	 */
	private LineaDeTexto definirLineaDeTexto(Clase clase, String rutaDeVisivilidad, IVerificadorDeSintaxis verificador)
	{
		// Returns an empty text line whose image modifier shows the given visibility icon and
		// whose verifier checks the attribute syntax.
		LineaDeTexto lt = null;

		IModificadorDeTexto mt =new ModificadorConImagen(rutaDeVisivilidad, null, true);

		lt = new LineaDeTexto("", null, (byte) 6,mt);

		lt.setVerificador(verificador);

		return lt;
	}


	/**
	 * Crea un nuevo Atributo.
	 *
	 * @param nombre: del atributo
	 * @param tipo: tipo del atributo
	 * @param valor del atributo
	 */
	private Atributo armarAtributo(Clase clase, String nombre, String tipo, String valor)
	{

		// Every attribute built here is private ("-").
		Atributo atributo = new Atributo(clase);
		String textoVisibilidad =new String();

		atributo.setVisibilidad("-");

		textoVisibilidad = "AIA_GaleriaGrafica_UML/visibilidad/private.png";

		atributo.setTipo(tipo);
		atributo.setNombre(nombre);

		IVerificadorDeSintaxis verificador=new VerificadorDeAtributo(atributo);

		// This first signature line exists so that its visibility can be copied onto the final
		// line below.
		atributo.setFirma(definirLineaDeTexto(clase, textoVisibilidad, verificador));

		atributo.setValor(valor);

		ModificadorConImagenYColor color =null;
		// When features are not iconizable, the line is built with a null modifier.
		if(AClasificador.isCaracteristicaIconizable())
		{
			// The icon path comes from getAcceso, so it follows the visibility set above.
			String rutaDeVisivilidad="AIA_GaleriaGrafica_UML/visibilidad/"+atributo.getAcceso()+".png";
			color =new ModificadorConImagenYColor(rutaDeVisivilidad, null, true, MarcoDeTrabajoUML.portaColoreador);
		}

		LineaDeTexto lt = new LineaDeTexto("", null, (byte) 6,color);

		lt.setVisible(atributo.getFirma().isVisible());
		atributo.setFirma(lt);

		// Runs last, once name, type, value and signature line are all set.
		atributo.firmar();

		return atributo;


	}


	private void cargarEstadosYTransiciones(Clase clase, DiagramaDeEstados de)
	{
		// States go first, so the enum and estadoActual are written before the operations are
		// merged.
		cagarEstados(clase,de);

		crargarTransiciones( clase, de);
	}

	/**
	 * Each Transicion arc contributes its trigger and its effect. Operations with a blank name are
	 * skipped.
	 */
	private void crargarTransiciones(Clase clase, DiagramaDeEstados de)
	{
		List<Arco> arcos=de.getPizarra().getArcos();

		if(arcos.isEmpty())
		{
			return;
		}
		for(Arco arco_i:arcos)
		{
			if(arco_i instanceof Transicion)
			{
			Transicion t=(Transicion)arco_i;
			Operacion operaciones[]=new Operacion[]{t.getTransicion().getTrigger(),t.getTransicion().getEfecto()};
			Operacion operacion_hallada=null;
			for(Operacion ope_i:operaciones)
			{
				if(ope_i.getNombre().trim().isEmpty())
				{
					continue;
				}

				// When no match exists, the transition's own Operacion object is added to the
				// class. When one exists, its fields are overwritten with the transition's fields,
				// but the existing object and its name are kept. If the trigger and effect share a
				// signature, the effect finds the trigger just added.
				if((operacion_hallada=existeLaOperacion(clase.getComportamiento(), ope_i))==null)
				{

					clase.getComportamiento().add(ope_i);
				}else
				{

					operacion_hallada.setVisibilidad(ope_i.getVisibilidad());
					operacion_hallada.setParametros(ope_i.getParametros());
					operacion_hallada.setRetorno(ope_i.getRetorno());
					operacion_hallada.setPropiedades(ope_i.getPropiedades());
					operacion_hallada.setAlcanceDeClasificador(ope_i.isAlcanceDeClasificador());
					operacion_hallada.setAbstracta(ope_i.isAbstracta());
					operacion_hallada.setCodigo(ope_i.getCodigo());
					operacion_hallada.setDocumentacion(ope_i.getDocumentacion());
				}
			}
			}
		}
	}

	public MenuItem montarItem(Menu popupmenu)
	{
		// The caller must have stored "nodo" and "pizarra" on the popup menu, and the node's graph
		// must be a Clase or the cast fails.
		Nodo nodo=(Nodo)popupmenu.getData("nodo");// obtenemos el nodo al cual se le da clizq
		Pizarra data=(Pizarra)popupmenu.getData("pizarra");// obtenemos la pizarra
		Clase clase=(Clase)nodo.getGrafo();
		MenuItem menuItem= new MenuItem(popupmenu, SWT.CASCADE);
		menuItem.setImage(album.getImagen("AIA_UML_Maquinacion/vincularMaquinaDeEstados.png"));
		menuItem.setText(idioma.getString("VincularMaquinaDeEstados"));
		Menu menu =new Menu(popupmenu.getShell(), SWT.DROP_DOWN);
		menuItem.setMenu(menu);

		// Diagram generation is delegated with the plugin name of the state-diagram element.
		montarLaGeneracionDeUnDiagrama(nodo, menu, menuItem,data, new String[]	{"nombreDelPlugin","DiagramaDeEstadosDeUML"} );
		/*
		 * Para cargar los estados se necesita:
		 * 1) que exista el elemento diagrama de estados (DiagramaDeEstadosDeUML).
		 * 2) un archivo .des abierto con el mismo directorio y nombre que el destino
		 * del trazador de la clase.
		 */
		if(!MarcoIngenierilArtistico.admin.existeElElemento("DiagramaDeEstadosDeUML"))
		{
			//salir
			return menuItem;
		}

		// Created only when the DiagramaDeEstadosDeUML element exists; otherwise the submenu holds
		// only the generation entries.
		MenuItem	actionItem = new MenuItem(menu, SWT.PUSH);
		actionItem.setImage(album.getImagen("AIA_UML_Maquinacion/cargarEstados.png"));
		actionItem.setText(idioma.getString("CargarEstados"));

		// para que la opcion se active el destino del trazador debe ser un archivo .des
		actionItem.setEnabled(clase.getTrazadorRastreador()!=null && clase.getTrazadorRastreador().getNombreDestino()!=null &&
				clase.getTrazadorRastreador().getNombreDestino().endsWith(".des"));
		actionItem.addListener(SWT.Selection, evento->
		{
			// The tracer is read again at click time, so the destination in use is the one current
			// when the item is selected.
			ITrazadorRastreador itr=clase.getTrazadorRastreador();
			String dird=itr.getDirectorioDestino();
			String nomd=itr.getNombreDestino();
			for(MarcoDeTrabajo	mt_i:MarcoDeTrabajo.getListaMarcoDeTrabajos())
			{
				MarcoGrafico mg=mt_i.getMarcoGrafico();
				// Every matching frame is cast to DiagramaDeEstados and loaded, so more than one
				// match loads more than once. The board is refreshed even when nothing matched.
				if(mg.getRutaDelPaquete().equals(dird) && mg.getNombreDeArchivo().equals(nomd))
				{
					DiagramaDeEstados de=(DiagramaDeEstados)mg;
					cargarEstadosYTransiciones(clase, de);
				}
			}
			data.actualizar();
	});
		return menuItem;//retornar
	}

	/**
	 * This menu contributes no categories, tooltips or images; these three getters return null
	 * rather than empty arrays.
	 */
	public String[] getCategorias()
	{
		return null;
	}

	public String[] getToolTips()
	{
		return null;
	}

	public Image[] getImagenes()
	{
		return null;
	}
}
