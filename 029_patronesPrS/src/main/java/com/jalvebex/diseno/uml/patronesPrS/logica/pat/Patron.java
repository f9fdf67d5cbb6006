/*
 * Builds UML class-diagram patterns from a wizard: it places classifiers, attributes, operations,
 * notes, note links and relationships on the current board (pizarra) and records them in the
 * inherited nodos and arcos lists. construirPatron fixes the order of the steps: subclasses create
 * classifiers, an optional alinear hook arranges them, then notes and then relations are added,
 * with the board buffer refreshed between steps so later geometry reads current positions and
 * sizes. At the end, crearUnMomento hands the collected nodes and arcs to the board.
 * desplegarPatron builds the SWT page where each role (Paca) gets a combo and two tool buttons,
 * and the combos can bind a role to a Clase or Interface already drawn in any open workspace.
 * Anchor points and note positions are computed from node bounds, using the bit flags below to
 * pick sides.
 */
package com.jalvebex.diseno.uml.patronesPrS.logica.pat;

import com.GT.presentacion.AExplorador;
import com.admin.Info;
import com.aia.MarcoIngenierilArtistico;
import com.garronor.LandF;
import com.jalvebex.Punto;
import com.jalvebex.central.Album;
import com.jalvebex.diseno.uml.patronesPrS.componentes.Glosa;
import com.jalvebex.diseno.uml.patronesPrS.componentes.IConstructor;
import com.jalvebex.diseno.uml.patronesPrS.componentes.IDesplegador;
import com.jalvebex.diseno.uml.patronesPrS.componentes.Paca;
import com.jalvebex.diseno.uml.patronesPrS.logica.Instancia;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.CreadorDeClase;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.DialogoDeOperacionNota;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.WizardDePatrones;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.corazon.trazo.terminal.TerminalEnCirculo;
import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.fGrafico.logica.patrones.puente.ARecta;
import com.fGrafico.logica.patrones.puente.RectaSegmentada;
import com.fGrafico.logica.patrones.puente.RectaSimpleCiclica;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.uml.IExtension;
import com.gui.logica.api.uml.IOperacion;
import com.gui.logica.componentes.modificadoresDeTexto.ModificadorConImagenYColor;
import com.gui.presentacion.explorador.Explorador;
import com.gui.presentacion.marcoGrafico.dialogos.Parametro;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.prilelio.UI;
import com.uml.MarcoDeTrabajoUML;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.enlaces.Enlace;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas.FabricaDeEnlace;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.Generalizacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.Realizacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.Relacion;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.RelacionClienteProveedor;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.uml.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeClases;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.uml.logica.core.bloquesDeConstruccion.elementos.agrupacion.Sistema;
import com.uml.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeSistema;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Caracteristica;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.componentes.VerificadorDeAtributo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.componentes.VerificadorDeOperacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clasificador.Extension;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clasificador.Implementacion;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeClase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeInterface;

import fGrafico.IAnidador;
import fGrafico.IModificadorDeTexto;
import fGrafico.INodo;
import fGrafico.IVerificadorDeSintaxis;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public abstract class Patron extends Instancia implements IConstructor, IDesplegador {
	// Bit flags combined to indicate on which side of a node an arc is attached
	public static final int DEREHCA = 1 << 0;
	/**
	 * Flags are tested as (ubicacion & FLAG) == FLAG. getXinicial only checks IZQUIERDA and
	 * getYinicial only checks ARRIBA, so DEREHCA and ABAJO act as the fallback whenever those bits
	 * are absent. For example, IZQUIERDA|ABAJO anchors one pixel inside the left edge and one
	 * pixel above the bottom edge.
	 */
	public static final int IZQUIERDA = 1 << 1;
	public static final int ARRIBA = 1 << 2;
	public static final int ABAJO = 1 << 3;

	public static final int UBICACION = IZQUIERDA;
	/**
	 * Horizontal gap in pixels between a classifier and a note placed beside it; Y_PARA_NOTA is
	 * the vertical gap for notes placed under it.
	 */
	public static final int X_PARA_NOTA = 20;
	public static final int Y_PARA_NOTA = 20;

	/**
	 * Mutable statics read by organizarComoJerarquia: the horizontal gap between sibling children
	 * and the vertical gap between the parent's bottom edge and the children's row. They are
	 * shared by every instance, so changing them affects every hierarchy laid out afterwards.
	 */
	public static int ESPACIO_X_DE_JERARQUIA = 10;
	public static int ESPACIO_Y_DE_JERARQUIA = 40;

	protected int ESPACIO_Y_DE_ASOCIACION = 40;
	protected int ESPACIO_X_DE_ASOCIACION = 40;
	protected int DELTA = 10;

	/**
	 * Framework names in the form expected by getLibreriasDeMarcosDeReferencia, which looks up
	 * registry elements whose names begin with the given text.
	 */
	public static String LIB_COMPUTACION = "Marco de Referencia de Computación";
	public static String LIB_CONJUNTOS = "Marco de Referencia de Conjuntos";
	public static String LIB_CONSTANTES = "Marco de Referencia de Constantes";
	public static String LIB_ESTADISTICA = "Marco de Referencia de Estadística";
	public static String LIB_MATEMATICA = "Marco de Referencia de Matemática";
	public static String LIB_PROBABILIDAD = "Marco de Referencia de Probabilidad";
	public static String LIB_EMOTICONS = "Marco de Referencia de Emoticons";

	/**
	 * Static import declarations without the leading import keyword, each naming all members of
	 * one reference-framework class.
	 */
	public static String PAQ_COMPUTACION = "static com.jalvebex.diseno.lmc.marcosDeReferencia.computacion.Computacion.*";
	public static String PAQ_CONJUNTOS = "static com.jalvebex.diseno.lmc.marcosDeReferencia.conjuntos.Conjuntos.*";
	public static String PAQ_CONSTANTES = "static com.jalvebex.diseno.lmc.marcosDeReferencia.constantes.Constantes.*";
	public static String PAQ_ESTADISTICA = "static com.jalvebex.diseno.lmc.marcosDeReferencia.estadistica.Estadistica.*";
	public static String PAQ_MATEMATICA = "static com.jalvebex.diseno.lmc.marcosDeReferencia.matematica.Matematica.*";
	public static String PAQ_PROBABILIDAD = "static com.jalvebex.diseno.lmc.marcosDeReferencia.probabilidad.Probabilidad.*";
	public static String PAQ_EMOTICONS = "static com.jalvebex.diseno.lmc.marcosDeReferencia.emoticons.Emoticons.*";

	/**
	 * Overridden operations that subclasses fill in crearOpracionesSobrecargadas. The edit button
	 * repoints entries at edited class operations by comparing signature text, and the
	 * restore-link dialog receives the array. Null entries are skipped everywhere they are read.
	 */
	protected Operacion[] OSobre;
	protected Clase[] CSobre;

	/**
	 * Roles of the pattern; each Paca carries the role's combo, node, classifier and glosas that
	 * the Paca overloads below read and write.
	 */
	public Paca[] pacas;

	protected Operacion operacion;
	protected StringBuffer codigo;

	/**
	 * Only forwards the wizard; its album, RUTA_BASE_Patrones, pPat and language entries are read
	 * later through pWiz.
	 */
	public Patron( WizardDePatrones pWiz ) {
		super( pWiz );
	}

	/**
	 * Every pattern is shown on the wizard's shared pattern page.
	 */
	@Override
	protected WizardPage getPagina() {
		return pWiz.pPat;
	}

	/**
	 * Builds the signature line for an attribute or operation. The line starts empty and uses
	 * verificador for syntax checks. While the classifier-wide iconizable switch is on, it also
	 * gets a modifier that draws the visibility icon at rutaDeVisivilidad and colours the text,
	 * with the boolean false only for a Sistema. Otherwise the modifier stays null.
	 */
	private LineaDeTexto definirLineaDeTexto( String rutaDeVisivilidad, IVerificadorDeSintaxis verificador,
			AClasificador clasificador ) {
		LineaDeTexto lt = null;
		IModificadorDeTexto mt = null;

		if ( AClasificador.isCaracteristicaIconizable() ) {
			mt = new ModificadorConImagenYColor( rutaDeVisivilidad, pWiz.album, !( clasificador instanceof Sistema ),
					MarcoDeTrabajoUML.portaColoreador );
		}

		lt = new LineaDeTexto( "", null, ( byte ) 6, mt );
		lt.setVerificador( verificador );

		return lt;
	}

	/**
	 * Depth-first walk of one board. It adds the routed name of every node whose graph class is
	 * exactly Clase or Interface; subclasses are excluded because getClass is compared rather than
	 * instanceof. It then descends into the nested board of any graph implementing IAnidador.
	 * Names are added in traversal order and duplicates are not filtered.
	 */
	private void cargarLosTiposDisponiblesRecursivamente( Pizarra pizarra, Combo combo ) {
		List<Nodo> nodos = pizarra.getNodos();

		for ( int j = 0; j < nodos.size(); j++ ) {
			AGrafo grafo = nodos.get( j ).getGrafo();

			if ( grafo.getClass() == Clase.class || grafo.getClass() == Interface.class ) {
				combo.add( ( ( AClasificador ) grafo ).getNombreEnrutado() );
			}

			if ( grafo instanceof IAnidador ) {
				cargarLosTiposDisponiblesRecursivamente(
						( Pizarra ) ( ( IAnidador ) grafo ).getContenedor().getPizarra(), combo );
			}
		}
	}

	/**
	 * Fills the combo from the main board of every open workspace, so a role can reuse a
	 * classifier drawn in another diagram.
	 */
	private void cargarTiposDisponibles( Combo combo ) {
		for ( MarcoDeTrabajo marco : MarcoDeTrabajo.getListaMarcoDeTrabajos() ) {
			Pizarra pizarra = marco.getMarcoGrafico().getPizarra();
			cargarLosTiposDisponiblesRecursivamente( pizarra, combo );
		}
	}

	/**
	 * Keeps the combo's data in step with its text. Picking an entry stores the matching Nodo as
	 * the default data and its board under the key pizarra, while any text change clears both.
	 * crearClasificadorUbicandolo reads this pair to decide whether to reuse an existing node
	 * instead of creating one.
	 */
	private void crearElEscuchaDelTipoConElQueSeCrearaUnElemento( Combo combo ) {
		combo.addSelectionListener( new SelectionAdapter() {
			// Searches a board and its nested boards for the first AClasificador whose routed name
			// equals the combo text and whose class is exactly Clase or Interface. Unlike the
			// loading walk, recursion enters every classifier's container board, not only
			// IAnidador graphs. It returns true as soon as one is found, so all enclosing loops
			// stop.
			private boolean cargarRecursivamenteElElementoEscogido( Pizarra pizarra, SelectionEvent e ) {
				List<Nodo> nodos = pizarra.getNodos();

				for ( int j = 0; j < nodos.size(); j++ ) {
					AGrafo grafo = nodos.get( j ).getGrafo();

					if ( grafo instanceof AClasificador ) {
						if ( ( ( AClasificador ) grafo ).getNombreEnrutado().equals( combo.getText() ) ) {
							if ( grafo.getClass() == Clase.class || grafo.getClass() == Interface.class ) {
								combo.setData( nodos.get( j ) );
								combo.setData( "pizarra", pizarra );

								return true;
							}
						}

						if ( cargarRecursivamenteElElementoEscogido(
								( ( AClasificador ) grafo ).getContenedor().getPizarra(), e ) ) {
							return true;
						}
					}
				}

				return false;
			}

			@Override
			public void widgetSelected( SelectionEvent e ) {
				// Cleared first so that a failed search leaves no binding from an earlier pick.
				combo.setData( null );
				combo.setData( "pizarra", null );

				// Index 0 is the role's default name, added before the available types in
				// diligenciarRolyComboConClases. Choosing it therefore means a new classifier, and
				// no lookup is done.
				if ( ( ( Combo ) e.widget ).getSelectionIndex() > 0 ) {
					for ( MarcoDeTrabajo marco : MarcoDeTrabajo.getListaMarcoDeTrabajos() ) {
						Pizarra pizarra = marco.getMarcoGrafico().getPizarra();

						if ( cargarRecursivamenteElElementoEscogido( pizarra, e ) ) {
							break;
						}
					}
				}
			}
		} );

		combo.addModifyListener( new ModifyListener() {
			public void modifyText( ModifyEvent e ) {
				// Typing a name by hand drops the binding, so a free-text name leads to a new
				// classifier rather than a reused node.
				combo.setData( null );
				combo.setData( "pizarra", null );
			}
		} );
	}

	/**
	 * Loads the available type names and then attaches the listeners that bind a pick to its node.
	 */
	private void cargarElComboConLasTiposDisponibles( Combo combo ) {
		cargarTiposDisponibles( combo );
		crearElEscuchaDelTipoConElQueSeCrearaUnElemento( combo );
	}

	/**
	 * Adds public static void main(String[] args) with the given body to the class. Its signature
	 * line is hidden, so the operation stays in the class's behaviour list without showing in the
	 * diagram.
	 */
	protected Operacion crearMain( Clase clase, StringBuffer codigo ) {
		Operacion main = crearOperacionParaLaClaseDada( clase, "+", "main", new String[][] { { "args", "String[]" } },
				"void", true, false, codigo );
		main.getFirma().setVisible( false );

		return main;
	}

	/**
	 * Builds a label and an editable combo for one role. The role's default name is inserted as
	 * item 0 ahead of the available types and is also set as the text, so the initial state means
	 * a new classifier named after the role. The combo fills its cell horizontally and takes extra
	 * width.
	 */
	protected Combo diligenciarRolyComboConClases( Composite plantilla, String etiqueta, String nombre ) {
		new Label( plantilla, SWT.NONE ).setText( etiqueta );

		Combo combo = new Combo( plantilla, SWT.FLAT );
		combo.add( nombre );

		cargarElComboConLasTiposDisponibles( combo );

		combo.setText( nombre );

		GridData data = new GridData( SWT.FILL, SWT.CENTER, true, false );
		combo.setLayoutData( data );

		return combo;
	}

	/**
	 * The three combo-driven wrappers differ only in the factory (Sistema, Clase or Interface),
	 * each built on the current board.
	 */
	protected Nodo crearSistemaUbicandolo( Combo combo, boolean isAbstracta, int px, int py ) {
		return crearClasificadorUbicandolo( new FabricaDeSistema( pizarra ), combo, isAbstracta, px, py );
	}

	protected Nodo crearClaseUbicandola( Combo combo, boolean isAbstracta, int px, int py ) {
		return crearClasificadorUbicandolo( new FabricaDeClase( pizarra ), combo, isAbstracta, px, py );
	}

	protected Nodo crearInterfaceUbicandola( Combo combo, boolean isAbstracta, int px, int py ) {
		return crearClasificadorUbicandolo( new FabricaDeInterface( pizarra ), combo, isAbstracta, px, py );
	}

	/**
	 * When the combo is bound to an existing node, that node is returned and the freshly created
	 * one is left unused, with no name, package or position applied. Otherwise the new node joins
	 * both the board and nodos and is named from the combo text's last dotted segment; for
	 * example, util.Pila gives Pila and a name without dots is used whole. It is then given the
	 * board's package, the abstract flag and the position px,py.
	 */
	private Nodo crearClasificadorUbicandolo( FabricaDeAArtefacto fabrica, Combo combo, boolean isAbstracta, int px,
			int py ) {
		Nodo nodo = ( Nodo ) fabrica.crear();

		if ( combo.getData() != null ) {
			Nodo nodoExistente = ( Nodo ) combo.getData();
			return nodoExistente;
		}

		if ( combo.getData( "pizarra" ) == pizarra ) {
			pizarra.borrarNodo( ( Nodo ) combo.getData() );
		}

		pizarra.getNodos().add( nodo );
		nodos.add( nodo );

		String nombre = combo.getText();
		if ( nombre.contains( "." ) ) {
			nombre = nombre.substring( nombre.lastIndexOf( "." ) + 1 );
		}

		AClasificador clasificador = ( AClasificador ) nodo.getGrafo();
		clasificador.setNombreSimple( nombre );

		if ( combo.getData() == null ) {
			clasificador.setPaquete( pizarra.getRutaDelPaquete() );
		} else {
			clasificador.setPaquete( ( ( Pizarra ) combo.getData( "pizarra" ) ).getRutaDelPaquete() );
		}

		// Abstractness only ever turns on here: an abstract flag already set by the factory is
		// kept even when isAbstracta is false.
		clasificador.setAbstracto( clasificador.isAbstracto() || isAbstracta );
		clasificador.setCreado( true );

		// Switches icon drawing on for all classifiers, so features created afterwards through
		// definirLineaDeTexto get visibility icons.
		AClasificador.setCaracteristicaIconizable( true );
		ubicarElGrafoDado( clasificador, px, py );

		return nodo;
	}

	/**
	 * Paca-based wrappers that pass the role to the Paca version of crearClasificadorUbicandolo.
	 */
	protected Nodo crearSistemaUbicandolo( Paca paca, boolean isAbstracta, int px, int py ) {
		return crearClasificadorUbicandolo( new FabricaDeSistema( pizarra ), paca, isAbstracta, px, py );
	}

	protected Nodo crearInterfaceUbicandola( Paca paca, boolean isAbstracta, int px, int py ) {
		return crearClasificadorUbicandolo( new FabricaDeInterface( pizarra ), paca, isAbstracta, px, py );
	}

	/**
	 * Maps a UML visibility symbol to the base name of its icon file: - gives private, # protected
	 * and + public, and anything else, including ~, gives package. Callers join the result as
	 * RUTA_BASE_Patrones + name + .png, so # yields RUTA_BASE_Patrones + protected.png.
	 * visibilidad must not be null, because equals is called on it.
	 */
	protected String obtenerTextoDeVisibilidad( String visibilidad ) {
		String textoVisibilidad = "package";

		if ( visibilidad.equals( "-" ) ) {
			textoVisibilidad = "private";
		}

		if ( visibilidad.equals( "#" ) ) {
			textoVisibilidad = "protected";
		}

		if ( visibilidad.equals( "+" ) ) {
			textoVisibilidad = "public";
		}

		return textoVisibilidad;
	}

	/**
	 * Sets only the top-left corner; width and height stay as the graph computes them.
	 */
	protected void ubicarElGrafoDado( AGrafo grafo, int px, int py ) {
		grafo.setPosicionX( px );
		grafo.setPosicionY( py );
	}

	/**
	 * Overload that passes an empty initial value.
	 */
	protected void crearAtributoParaLaClaseDada( Clase clase, String visibilidad, String nombre, String tipo,
			boolean alcance, boolean visible ) {
		crearAtributoParaLaClaseDada( clase, visibilidad, nombre, tipo, "", alcance, visible );
	}

	/**
	 * Creates an attribute owned by the class and fills in its fields. It then gives it a
	 * signature line checked by VerificadorDeAtributo and showing the visibility icon, renders it
	 * with firmar, sets its visibility and appends it to the class structure.
	 */
	protected void crearAtributoParaLaClaseDada( Clase clase, String visibilidad, String nombre, String tipo,
			String valor, boolean alcance, boolean visible ) {
		Atributo atributo = new Atributo( clase );

		atributo.setVisibilidad( visibilidad );
		atributo.setNombre( nombre );
		atributo.setAlcanceDeClasificador( alcance );
		atributo.setTipo( tipo );
		atributo.setValor( valor );

		IVerificadorDeSintaxis verificador = new VerificadorDeAtributo( atributo );

		atributo.setFirma( definirLineaDeTexto(
				pWiz.RUTA_BASE_Patrones + obtenerTextoDeVisibilidad( visibilidad ) + ".png", verificador, clase ) );
		atributo.firmar();

		atributo.getFirma().setVisible( visible );

		clase.getEstructura().add( atributo );
	}

	/**
	 * datos is positional: visibility, name, type, initial value and properties. Missing entries
	 * default to -, empty, int, empty and empty. For example, {"+", "n"} gives a public attribute
	 * n of type int. The icon path reads datos[0] directly, so at least one entry is needed even
	 * though the visibility itself has a default.
	 */
	protected Atributo crearAtributoParaLaClaseDada( AClasificador clase, Punto offset, boolean visible, boolean alcance,
			String... datos ) {
		Atributo atributo = new Atributo( clase );

		atributo.setVisibilidad( datos.length > 0 ? datos[ 0 ] : "-" );
		atributo.setNombre( datos.length > 1 ? datos[ 1 ] : "" );
		atributo.setAlcanceDeClasificador( alcance );
		atributo.setTipo( datos.length > 2 ? datos[ 2 ] : "int" );
		atributo.setValor( datos.length > 3 ? datos[ 3 ] : "" );
		atributo.setPropiedades( datos.length > 4 ? datos[ 4 ] : "" );

		IVerificadorDeSintaxis verificador = new VerificadorDeAtributo( atributo );

		atributo.setFirma( definirLineaDeTexto(
				pWiz.RUTA_BASE_Patrones + obtenerTextoDeVisibilidad( datos[ 0 ] ) + ".png", verificador, clase ) );

		atributo.firmar();

		// A non-null offset shifts where the signature text is drawn; null keeps the default
		// placement.
		if ( offset != null ) {
			atributo.getFirmaComoCadena().setOffset( offset );
		}

		atributo.getFirma().setVisible( visible );

		// With a null classifier the attribute is built and returned but not added to any
		// structure.
		if ( clase != null ) {
			clase.getEstructura().add( atributo );
		}

		return atributo;
	}

	/**
	 * These overloads differ only in whether parameters and properties are given. All of them
	 * funnel into crearOperacionParaElClasificadorDado, using null parameters or empty properties
	 * as defaults.
	 */
	protected Operacion crearOperacionParaLaClaseDada( AClasificador clase, String visibilidad, String nombre,
			String retorno, boolean alcance, boolean abstracta, StringBuffer codigo ) {
		return crearOperacionParaElClasificadorDado( clase, visibilidad, nombre, null, retorno, alcance, abstracta,
				codigo, "" );
	}

	protected Operacion crearOperacionParaLaClaseDada( AClasificador clase, String visibilidad, String nombre,
			String retorno, boolean alcance, boolean abstracta, StringBuffer codigo, String propiedades ) {
		return crearOperacionParaElClasificadorDado( clase, visibilidad, nombre, null, retorno, alcance, abstracta,
				codigo, propiedades );
	}

	protected Operacion crearOperacionParaLaClaseDada( AClasificador clase, String visibilidad, String nombre,
			String[][] parametros, String retorno, boolean alcance, boolean abstracta, StringBuffer codigo ) {
		return crearOperacionParaElClasificadorDado( clase, visibilidad, nombre, parametros, retorno, alcance,
				abstracta, codigo, "" );
	}

	protected Operacion crearOperacionParaLaClaseDada( AClasificador clase, String visibilidad, String nombre,
			String[][] parametros, String retorno, boolean alcance, boolean abstracta, StringBuffer codigo,
			String propiedades ) {
		return crearOperacionParaElClasificadorDado( clase, visibilidad, nombre, parametros, retorno, alcance,
				abstracta, codigo, propiedades );
	}

	protected Operacion crearOperacionParaLaInterfaceDada( AClasificador interface_, String visibilidad, String nombre,
			String retorno, boolean alcance, boolean abstracta, StringBuffer codigo, String propiedades ) {
		return crearOperacionParaElClasificadorDado( interface_, visibilidad, nombre, null, retorno, alcance, abstracta,
				codigo, propiedades );
	}

	protected Operacion crearOperacionParaLaInterfaceDada( AClasificador interface_, String visibilidad, String nombre,
			String[][] parametros, String retorno, boolean alcance, boolean abstracta, StringBuffer codigo,
			String propiedades ) {
		return crearOperacionParaElClasificadorDado( interface_, visibilidad, nombre, parametros, retorno, alcance,
				abstracta, codigo, propiedades );
	}

	/**
	 * Builds an operation for the classifier. Parameters are given as {name, type} rows; for
	 * example, {{"args","String[]"}} yields one Parametro. A null codigo skips setCodigo. The
	 * signature line uses VerificadorDeOperacion and the visibility icon. The operation is
	 * appended to the classifier's behaviour list unless clase is null, which is how the
	 * crearOperacion overloads produce operations with no owner.
	 */
	protected Operacion crearOperacionParaElClasificadorDado( AClasificador clase, String visibilidad, String nombre,
			String[][] parametros, String retorno, boolean alcance, boolean abstracta, StringBuffer codigo,
			String propiedades ) {
		Operacion operacion = new Operacion( clase );

		operacion.setVisibilidad( visibilidad );
		operacion.setNombre( nombre );

		// A null parametros leaves the parameter list as the constructor set it; each row needs at
		// least two entries, name then type.
		if ( parametros != null ) {
			List<Parametro> pars = new ArrayList<>();
			for ( int i = 0; i < parametros.length; i++ ) {
				pars.add( crearParametro( parametros[ i ][ 0 ], parametros[ i ][ 1 ] ) );
			}

			operacion.setParametros( pars );
		}

		operacion.setRetorno( retorno );
		operacion.setAlcanceDeClasificador( alcance );
		operacion.setAbstracta( abstracta );
		if ( codigo != null ) {
			operacion.setCodigo( codigo );
		}

		operacion.setPropiedades( propiedades );

		IVerificadorDeSintaxis verificador = new VerificadorDeOperacion( operacion );

		operacion.setFirma( definirLineaDeTexto(
				pWiz.RUTA_BASE_Patrones + obtenerTextoDeVisibilidad( visibilidad ) + ".png", verificador, clase ) );

		operacion.firmar();

		if ( clase != null ) {
			clase.getComportamiento().add( operacion );
		}

		return operacion;
	}

	/**
	 * Creates a Parametro with the given name and type and renders its signature with firmar.
	 */
	protected Parametro crearParametro( String nombre, String tipo ) {
		Parametro parametro = new Parametro();
		parametro.setNombre( nombre );
		parametro.setTipo( tipo );
		parametro.firmar();

		return parametro;
	}

	/**
	 * Creates a note holding codigo and places it at px,py. The node always joins nodos, but it
	 * goes on the board only when the target is a class diagram, as checked by esValidoElDiagrama.
	 */
	protected Nodo crearNotaUbicandola( StringBuffer codigo, int px, int py ) {
		boolean valido = esValidoElDiagrama();

		FabricaDeNota fabrica = new FabricaDeNota( pizarra );

		Nodo nodo = ( Nodo ) fabrica.crear();

		Nota nota = ( ( Nota ) nodo.getGrafo() );
		nota.setCreado( true );
		nota.setCodigo( codigo );

		if ( valido ) {
			pizarra.getNodos().add( nodo );
		}

		nodos.add( nodo );

		ubicarElGrafoDado( nota, px, py );

		return nodo;
	}

	/**
	 * Same as crearNotaUbicandola without a position; the note-link helpers place the note
	 * afterwards from the class geometry.
	 */
	protected Nodo crearNota( StringBuffer codigo ) {
		boolean valido = esValidoElDiagrama();

		FabricaDeNota fabrica = new FabricaDeNota( pizarra );

		Nodo nodo = ( Nodo ) fabrica.crear();

		Nota nota = ( ( Nota ) nodo.getGrafo() );
		nota.setCreado( true );
		nota.setCodigo( codigo );

		if ( valido ) {
			pizarra.getNodos().add( nodo );
		}

		nodos.add( nodo );

		return nodo;
	}

	/**
	 * Creates an Enlace from a classifier node to a note for the given operation. The link and the
	 * operation refer to each other, which is why remplazar later moves both references together.
	 * Endpoints are anchored by the side flags, and the offsets depend only on whether the start
	 * flags include IZQUIERDA. Left gives (0,0) and (5,0); otherwise the start offset is the
	 * source width and the end offset is half the target height, so width 120 and height 60 give
	 * (120,0) and (0,30). A null tipoDeRecta uses the factory's default line type.
	 */
	protected Arco crearEnlace( Operacion operacion, Nodo nodoFuente, Nodo nodoObjetivo, int ubicacionInicial,
			int ubicacionFinal, String tipoDeRecta ) {
		boolean valido = esValidoElDiagrama();

		FabricaDeEnlace fabrica = ( tipoDeRecta != null ) ? new FabricaDeEnlace( tipoDeRecta, true, false )
				: new FabricaDeEnlace( true, false );
		Enlace enlace = ( Enlace ) fabrica.crear();
		enlace.setCreado( true );
		enlace.setOperacionAlaQueApunta( operacion );
		operacion.setEnlace( enlace );

		atarNodoFuente( enlace, nodoFuente, ubicacionInicial );
		atarNodoObjetivo( enlace, nodoObjetivo, ubicacionFinal );

		if ( ( ubicacionInicial & IZQUIERDA ) == IZQUIERDA ) {
			enlace.getImplementadorDeRecta().setOffsetPuntoInicial( new Punto( 0, 0 ) );
			enlace.getImplementadorDeRecta().setOffsetPuntoFinal( new Punto( 5, 0 ) );
		} else {
			enlace.getImplementadorDeRecta().setOffsetPuntoInicial(
					new Punto( nodoFuente.getGrafo().getAncho(), 0 ) );
			enlace.getImplementadorDeRecta().setOffsetPuntoFinal(
					new Punto( 0, nodoObjetivo.getGrafo().getAlto() / 2 ) );
		}

		// Segmented lines recompute their segments here, after both endpoints and both offsets are
		// set.
		if ( enlace.getImplementadorDeRecta() instanceof RectaSegmentada ) {
			( ( RectaSegmentada ) enlace.getImplementadorDeRecta() ).inicializarCalculosConLosPuntosInicialYFinal();
		}

		// On the board only for class diagrams; always recorded in arcos, which crearUnMomento
		// hands over at the end.
		if ( valido ) {
			pizarra.getArcos().add( enlace );
		}

		arcos.add( enlace );

		return enlace;
	}

	/**
	 * Puts the note to the left of the class, its right edge X_PARA_NOTA pixels before the class's
	 * left edge and its top DY pixels above the link's start. For example, class x=200 and note
	 * width 80 give x = 200 - 80 - 20 = 100. actualizarEnBuffer refreshes the board before any
	 * size is read.
	 */
	private void ubicarNotaAIzquierda( AGrafo clase, Arco arco, AGrafo nota, int DY ) {
		actualizarEnBuffer();

		nota.setPosicionY( arco.getPuntoInicial().y - DY );
		nota.setPosicionX( clase.getPosicionX() - nota.getAncho() - X_PARA_NOTA );
	}

	/**
	 * Puts the note to the right, at class x + class width + X_PARA_NOTA; for example, x=200 and
	 * width 120 give 340. Vertical placement matches the left case.
	 */
	private void ubicarNotaADerecha( AGrafo clase, Arco arco, AGrafo nota, int DY ) {
		actualizarEnBuffer();

		nota.setPosicionY( arco.getPuntoInicial().y - DY );
		nota.setPosicionX( clase.getPosicionX() + clase.getAncho() + X_PARA_NOTA );
	}

	/**
	 * Puts the note below the class, left edges aligned: y = class y + class height + Y_PARA_NOTA.
	 */
	private void ubicarNota_AbajoIzquierda_A_Derecha( AGrafo clase, Arco arco, AGrafo nota ) {
		actualizarEnBuffer();

		nota.setPosicionY( clase.getPosicionY() + clase.getAlto() + Y_PARA_NOTA );
		nota.setPosicionX( clase.getPosicionX() );
	}

	/**
	 * Puts the note below the class so that its right edge is DX pixels right of the class's left
	 * edge. For example, class x=200, note width 80 and DX=10 give x=130.
	 */
	private void ubicarNota_AbajoIzquierda_A_Izquierda( AGrafo clase, Arco arco, AGrafo nota, int DX ) {
		actualizarEnBuffer();

		nota.setPosicionY( clase.getPosicionY() + clase.getAlto() + Y_PARA_NOTA );
		nota.setPosicionX( clase.getPosicionX() - nota.getAncho() + DX );
	}

	/**
	 * Puts the note below the class so that its left edge is DX pixels left of the class's right
	 * edge. For example, x=200, width 120 and DX=10 give 310.
	 */
	private void ubicarNota_AbajoDerecha_A_Derecha( AGrafo clase, Arco arco, AGrafo nota, int DX ) {
		actualizarEnBuffer();

		nota.setPosicionY( clase.getPosicionY() + clase.getAlto() + Y_PARA_NOTA );
		nota.setPosicionX( clase.getPosicionX() + clase.getAncho() - DX );
	}

	/**
	 * Puts the note below the class with right edges aligned: x = class x + class width - note
	 * width.
	 */
	private void ubicarNota_AbajoDerecha_A_Izquierda( AGrafo clase, Arco arco, AGrafo nota ) {
		actualizarEnBuffer();

		nota.setPosicionY( clase.getPosicionY() + clase.getAlto() + Y_PARA_NOTA );
		nota.setPosicionX( clase.getPosicionX() + clase.getAncho() - nota.getAncho() );
	}

	/**
	 * The arc is created before the note is placed because the note's y is computed from the arc's
	 * start point. Afterwards the end point is moved to the start's y so the line is horizontal.
	 * The end offset points at the note's right edge, DY below its top, which matches the note top
	 * sitting DY above the start.
	 */
	protected void crearEnlaceConNotaAIzquierda( Nodo nodoDeGrafo, Operacion operacion, Nodo nodoDeNota ) {
		int DY = 10;
		Arco arco = crearEnlace( operacion, nodoDeGrafo, nodoDeNota, IZQUIERDA | ABAJO, DEREHCA | ARRIBA, null );
		ubicarNotaAIzquierda( nodoDeGrafo.getGrafo(), arco, nodoDeNota.getGrafo(), DY );

		arco.getPuntoFinal().y = arco.getPuntoInicial().y;
		arco.getImplementadorDeRecta().getOffsetPuntoFinal().x = nodoDeNota.getGrafo().getAncho();
		arco.getImplementadorDeRecta().getOffsetPuntoFinal().y = DY;
	}

	/**
	 * Mirror of the left case. The start flags lack IZQUIERDA, so crearEnlace left the end offset
	 * x at 0, the note's left edge, and only the y offset DY is set here.
	 */
	protected void crearEnlaceConNotaADerecha( Nodo nodoDeGrafo, Operacion operacion, Nodo nodoDeNota ) {
		int DY = 10;
		Arco arco = crearEnlace( operacion, nodoDeGrafo, nodoDeNota, DEREHCA | ABAJO, IZQUIERDA | ARRIBA, null );
		ubicarNotaADerecha( nodoDeGrafo.getGrafo(), arco, nodoDeNota.getGrafo(), DY );

		arco.getPuntoFinal().y = arco.getPuntoInicial().y;
		arco.getImplementadorDeRecta().getOffsetPuntoFinal().y = DY;
	}

	/**
	 * Note under the class with left edges aligned. Copying the start x to the end makes the link
	 * vertical, and it ends DX>>1 = 5 pixels in from the note's left edge, at its top.
	 */
	protected void crearEnlaceConNota_AbajoAIzquierda_A_Derecha( Nodo nodoDeGrafo, Operacion operacion,
			Nodo nodoDeNota ) {
		int DX = 10;
		Arco arco = crearEnlace( operacion, nodoDeGrafo, nodoDeNota, IZQUIERDA | ARRIBA, IZQUIERDA | ABAJO, null );
		ubicarNota_AbajoIzquierda_A_Derecha( nodoDeGrafo.getGrafo(), arco, nodoDeNota.getGrafo() );

		arco.getPuntoFinal().x = arco.getPuntoInicial().x;

		arco.getImplementadorDeRecta().getOffsetPuntoFinal().x = DX >> 1;
		arco.getImplementadorDeRecta().getOffsetPuntoFinal().y = 0;
	}

	/**
	 * Note under the class extending to the left; the vertical link ends at note width minus 5, so
	 * width 80 gives an end offset x of 75.
	 */
	protected void crearEnlaceConNota_AbajoAIzquierda_A_Izquierda( Nodo nodoDeGrafo, Operacion operacion,
			Nodo nodoDeNota ) {
		int DX = 10;
		Arco arco = crearEnlace( operacion, nodoDeGrafo, nodoDeNota, IZQUIERDA | ARRIBA, DEREHCA | ABAJO, null );
		ubicarNota_AbajoIzquierda_A_Izquierda( nodoDeGrafo.getGrafo(), arco, nodoDeNota.getGrafo(), DX );

		arco.getPuntoFinal().x = arco.getPuntoInicial().x;

		arco.getImplementadorDeRecta().getOffsetPuntoFinal().x = nodoDeNota.getGrafo().getAncho() - ( DX >> 1 );
		arco.getImplementadorDeRecta().getOffsetPuntoFinal().y = 0;
	}

	/**
	 * Note starting DX before the class's right edge; the end offset x is (DX>>1) - 1 = 4.
	 */
	protected void crearEnlaceConNota_AbajoADerecha_A_Derecha( Nodo nodoDeGrafo, Operacion operacion,
			Nodo nodoDeNota ) {
		int DX = 10;
		Arco arco = crearEnlace( operacion, nodoDeGrafo, nodoDeNota, DEREHCA | ARRIBA, IZQUIERDA | ABAJO, null );
		ubicarNota_AbajoDerecha_A_Derecha( nodoDeGrafo.getGrafo(), arco, nodoDeNota.getGrafo(), DX );

		arco.getPuntoFinal().x = arco.getPuntoInicial().x;

		arco.getImplementadorDeRecta().getOffsetPuntoFinal().x = ( DX >> 1 ) - 1;
		arco.getImplementadorDeRecta().getOffsetPuntoFinal().y = 0;
	}

	/**
	 * Note right-aligned under the class; the end offset x is note width - 5 - 1, so width 80
	 * gives 74.
	 */
	protected void crearEnlaceConNota_AbajoADerecha_A_Izquierda( Nodo nodoDeGrafo, Operacion operacion,
			Nodo nodoDeNota ) {
		int DX = 10;
		Arco arco = crearEnlace( operacion, nodoDeGrafo, nodoDeNota, DEREHCA | ARRIBA, IZQUIERDA | ABAJO, null );
		ubicarNota_AbajoDerecha_A_Izquierda( nodoDeGrafo.getGrafo(), arco, nodoDeNota.getGrafo() );

		arco.getPuntoFinal().x = arco.getPuntoInicial().x;

		arco.getImplementadorDeRecta().getOffsetPuntoFinal().x = nodoDeNota.getGrafo().getAncho() - ( DX >> 1 ) - 1;
		arco.getImplementadorDeRecta().getOffsetPuntoFinal().y = 0;
	}

	/**
	 * Anchor x one pixel inside the node: the left edge + 1 when IZQUIERDA is set, otherwise the
	 * right edge - 1. For example, x=100 and width 50 give 101 or 149.
	 */
	private int getXinicial( INodo nodo, int ubicacion ) {
		if ( ( ubicacion & IZQUIERDA ) == IZQUIERDA ) {
			return ( ( AGrafo ) nodo.getGrafo() ).getPosicionX() + 1;
		}

		return ( ( AGrafo ) nodo.getGrafo() ).getPosicionX() + ( ( AGrafo ) nodo.getGrafo() ).getAncho() - 1;
	}

	/**
	 * Anchor y one pixel inside the node: the top + 1 when ARRIBA is set, otherwise the bottom -
	 * 1.
	 */
	private int getYinicial( INodo nodo, int ubicacion ) {
		if ( ( ubicacion & ARRIBA ) == ARRIBA ) {
			return ( ( AGrafo ) nodo.getGrafo() ).getPosicionY() + 1;
		}

		return ( ( AGrafo ) nodo.getGrafo() ).getPosicionY() + ( ( AGrafo ) nodo.getGrafo() ).getAlto() - 1;
	}

	/**
	 * Binds the arc's start to the node in every place that tracks it: the rule adapter, the arc,
	 * the node's attached arcs and the line implementer. It also sets the start point from the
	 * side flags. getRegla must return an AdaptadorAtable for the cast to succeed. An Enlace that
	 * points at an operation and starts on a Clase or Interface gets a circle terminal of size 5
	 * at its start.
	 */
	protected void atarNodoFuente( Arco arco, Nodo nodoFuente, int ubicacion ) {
		( ( AdaptadorAtable ) arco.getRegla() ).setNodoFuente( nodoFuente );

		arco.getImplementadorDeRecta().getPuntoInicial().x = getXinicial( nodoFuente, ubicacion );
		arco.getImplementadorDeRecta().getPuntoInicial().y = getYinicial( nodoFuente, ubicacion );

		arco.setNodoFuente( nodoFuente );

		nodoFuente.atar( arco );
		arco.getImplementadorDeRecta().setNodoFuente( nodoFuente );

		if ( ( ( nodoFuente.getGrafo() instanceof Clase ) || ( nodoFuente.getGrafo() instanceof Interface ) ) ) {
			if ( arco instanceof Enlace ) {
				if ( ( ( Enlace ) arco ).getOperacionAlaQueApunta() != null ) {
					( ( Enlace ) arco ).setTerminalInicial( new TerminalEnCirculo( false, 5 ) );
				}
			}
		}
	}

	/**
	 * Binding without side flags, so the end point is not set here; unirRelaciones uses it with a
	 * target obtained by merging lines.
	 */
	protected void atarNodoObjetivo( Arco arco, INodo nodoObjetivo ) {
		( ( AdaptadorAtable ) arco.getRegla() ).setNodoObjetivo( nodoObjetivo );

		arco.setNodoObjetivo( nodoObjetivo );
		nodoObjetivo.atar( arco );
		arco.getImplementadorDeRecta().setNodoObjetivo( nodoObjetivo );
	}

	/**
	 * End-side counterpart of atarNodoFuente: it sets the end point from the side flags and then
	 * binds the target in the same places.
	 */
	protected void atarNodoObjetivo( Arco arco, INodo nodoObjetivo, int ubicacion ) {
		( ( AdaptadorAtable ) arco.getRegla() ).setNodoObjetivo( nodoObjetivo );

		arco.getImplementadorDeRecta().getPuntoFinal().x = getXinicial( nodoObjetivo, ubicacion );
		arco.getImplementadorDeRecta().getPuntoFinal().y = getYinicial( nodoObjetivo, ubicacion );

		arco.setNodoObjetivo( nodoObjetivo );
		nodoObjetivo.atar( arco );
		arco.getImplementadorDeRecta().setNodoObjetivo( nodoObjetivo );
	}

	/**
	 * Mirrors a generalization into the source classifier's extension list, only when both ends
	 * are classes or both are interfaces; mixed pairs add nothing. The first graph component of
	 * each node is taken as its classifier, and a missing list is created before the Extension is
	 * added.
	 */
	private void ponerExtension( Relacion relacion ) {
		AClasificador fuente = ( AClasificador ) relacion.getNodoFuente().getComponentesAGrafo().get( 0 );
		AClasificador objetivo = ( AClasificador ) relacion.getNodoObjetivo().getComponentesAGrafo().get( 0 );

		if ( fuente instanceof Clase && objetivo instanceof Clase ) {
			List<IExtension> extensiones = fuente.getExtensiones() != null ? fuente.getExtensiones()
					: new ArrayList<IExtension>();
			extensiones.add( new Extension( objetivo ) );
			fuente.setExtensiones( extensiones );
		}

		else if ( fuente instanceof Interface && objetivo instanceof Interface ) {
			List<IExtension> extensiones = fuente.getExtensiones() != null ? fuente.getExtensiones()
					: new ArrayList<IExtension>();
			extensiones.add( new Extension( objetivo ) );
			fuente.setExtensiones( extensiones );
		}
	}

	/**
	 * Records a realization as an Implementacion on the source, only when a class points to an
	 * interface.
	 */
	private void ponerImplementacion( Relacion relacion ) {
		AClasificador fuente = ( AClasificador ) relacion.getNodoFuente().getComponentesAGrafo().get( 0 );
		AClasificador objetivo = ( AClasificador ) relacion.getNodoObjetivo().getComponentesAGrafo().get( 0 );

		if ( fuente instanceof Clase && objetivo instanceof Interface ) {
			( ( Clase ) fuente ).ponerImplementacion( new Implementacion( objetivo ) );
		}
	}

	/**
	 * Builds a coloured text modifier whose icon is chosen by the visibility symbol +, -, # or ~;
	 * any other symbol leaves the icon path empty.
	 */
	protected IModificadorDeTexto definirModificador( String visivilidad, Album album, String RUTA_BASE_Patrones ) {
		String rutaDeVisivilidad = "";

		switch ( visivilidad ) {
		case "+":
			rutaDeVisivilidad = RUTA_BASE_Patrones + "public.png";
			break;
		case "-":
			rutaDeVisivilidad = RUTA_BASE_Patrones += "private.png";
			break;
		case "#":
			rutaDeVisivilidad = RUTA_BASE_Patrones += "protected.png";
			break;
		case "~":
			rutaDeVisivilidad = RUTA_BASE_Patrones += "package.png";
			break;
		}

		IModificadorDeTexto mt = new ModificadorConImagenYColor( rutaDeVisivilidad, album, true,
				MarcoDeTrabajoUML.portaColoreador );
		return mt;
	}

	/**
	 * Creates a relationship arc between two nodes. After anchoring and setting offsets, segmented
	 * lines compute their segment points. A non-null atr becomes the supplier role, which requires
	 * the factory to produce a RelacionClienteProveedor. Generalizations and realizations are also
	 * mirrored into the classifier models. The arc goes on the board only for class diagrams but
	 * always goes into arcos.
	 */
	protected Arco crearRelacion( FabricaDeARelacion fabrica, Nodo nodoFuente, Nodo nodoObjetivo, Atributo atr,
			Punto offsetInicial, Punto offsetFinal, int ubicacionInicial, int ubicacionFinal ) {
		boolean valido = esValidoElDiagrama();

		Relacion relacion = ( Relacion ) fabrica.crear();
		relacion.setCreado( true );

		// A self-relation swaps in a freely movable cyclic line. This must happen before
		// atarNodoFuente, because anchoring writes into whichever implementer the relation holds
		// at that moment.
		if ( nodoFuente == nodoObjetivo ) {
			ARecta implementadorDeRecta = new RectaSimpleCiclica( relacion );
			implementadorDeRecta.setMovimientoLibre( true );

			relacion.setImplemetadorDeRecta( implementadorDeRecta );
		}

		atarNodoFuente( relacion, nodoFuente, ubicacionInicial );
		atarNodoObjetivo( relacion, nodoObjetivo, ubicacionFinal );

		relacion.getImplementadorDeRecta().setOffsetPuntoInicial( offsetInicial );
		relacion.getImplementadorDeRecta().setOffsetPuntoFinal( offsetFinal );

		if ( relacion.getImplementadorDeRecta() instanceof RectaSegmentada ) {
			( ( RectaSegmentada ) relacion.getImplementadorDeRecta() ).hallaPuntosDeLosSegmentos();
		}

		if ( atr != null ) {
			( ( RelacionClienteProveedor ) relacion ).setRolDelProveedor( atr );
		}

		if ( relacion instanceof Generalizacion ) {
			ponerExtension( relacion );
		} else if ( relacion instanceof Realizacion ) {
			ponerImplementacion( relacion );
		}

		if ( valido ) {
			pizarra.getArcos().add( relacion );
		}

		arcos.add( relacion );

		return relacion;
	}

	/**
	 * Adds a relationship that joins an existing segmented one. Only the source is anchored by
	 * flags; the target is whatever node unirRectasSegementadas returns for the existing arc,
	 * bound without side flags. rolProveedor renames the supplier role object the relation already
	 * holds. Unlike crearRelacion, the arc is added to the board without checking the diagram
	 * type.
	 */
	protected void unirRelaciones( Arco relacionExistente, FabricaDeARelacion fabrica, Nodo nodoFuente,
			String rolProveedor, Punto offsetInicial, int ubicacionInicial ) {
		Relacion relacion = ( Relacion ) fabrica.crear();
		relacion.setCreado( true );

		atarNodoFuente( relacion, nodoFuente, ubicacionInicial );
		INodo nodoObjetivo = relacion.unirRectasSegementadas( relacionExistente, null );
		atarNodoObjetivo( relacion, nodoObjetivo );

		relacion.getImplementadorDeRecta().setOffsetPuntoInicial( offsetInicial );

		if ( rolProveedor != null ) {
			( ( RelacionClienteProveedor ) relacion ).getRolDelProveedor().setNombre( rolProveedor );
		}

		if ( relacion instanceof Generalizacion ) {
			ponerExtension( relacion );
		} else if ( relacion instanceof Realizacion ) {
			ponerImplementacion( relacion );
		}

		pizarra.getArcos().add( relacion );

		arcos.add( relacion );
	}

	/**
	 * Returns the largest horizontal centre, x + width/2, among the graphs, or -1 for an empty
	 * array. For example, (x=0, w=100) gives 50 and (x=80, w=40) gives 100, so the result is 100.
	 */
	private int hallarCentroDeAlineadoX( AGrafo[] grafos ) {
		int centro = -1;

		for ( AGrafo g : grafos ) {
			int c = g.getPosicionX() + ( g.getAncho() >> 1 );

			if ( c > centro ) {
				centro = c;
			}
		}

		return centro;
	}

	/**
	 * Vertical counterpart: the largest y + height/2, or -1 for an empty array.
	 */
	private static int hallarCentroDeAlineadoY( AGrafo[] grafos ) {
		int centro = -1;

		for ( AGrafo g : grafos ) {
			int c = g.getPosicionY() + ( g.getAlto() >> 1 );

			if ( c > centro ) {
				centro = c;
			}
		}

		return centro;
	}

	/**
	 * Shifts each graph so its centre x equals centro, forming a column. When espacio_y > 0, each
	 * graph after the first is put espacio_y below the previous one's bottom while the first keeps
	 * its y; for example, previous y=10, height 50 and gap 40 give y=100.
	 */
	private static void alinearCentrosEnX( AGrafo[] grafos, int espacio_y, int centro ) {
		for ( int i = 0; i < grafos.length; i++ ) {
			AGrafo g = grafos[ i ];

			int c = g.getPosicionX() + ( g.getAncho() >> 1 );
			g.setPosicionX( g.getPosicionX() + ( centro - c ) );

			if ( ( i > 0 ) && ( espacio_y > 0 ) ) {
				g.setPosicionY( grafos[ i - 1 ].getPosicionY() + grafos[ i - 1 ].getAlto() + espacio_y );
			}
		}
	}

	/**
	 * Row counterpart: it matches centre y to centro, and when espacio_x > 0 it places each graph
	 * espacio_x to the right of the previous one's right edge.
	 */
	private static void alinearCentrosEnY( AGrafo[] grafos, int espacio_x, int centro ) {
		for ( int i = 0; i < grafos.length; i++ ) {
			AGrafo g = grafos[ i ];

			int c = g.getPosicionY() + ( g.getAlto() >> 1 );
			g.setPosicionY( g.getPosicionY() + ( centro - c ) );

			if ( ( i > 0 ) && ( espacio_x > 0 ) ) {
				g.setPosicionX( grafos[ i - 1 ].getPosicionX() + grafos[ i - 1 ].getAncho() + espacio_x );
			}
		}
	}

	/**
	 * Aligns to the rightmost centre found among the graphs.
	 */
	protected void alinearGrafosAlMayorCentroEnX( AGrafo[] grafos, int espacio_y ) {
		alinearCentrosEnX( grafos, espacio_y, hallarCentroDeAlineadoX( grafos ) );
	}

	public static void alinearGrafosAlMayorCentroEnY( AGrafo[] grafos, int espacio_x ) {
		alinearCentrosEnY( grafos, espacio_x, hallarCentroDeAlineadoY( grafos ) );
	}

	/**
	 * Moves every graph to the largest y, aligning their tops; the array must be non-empty because
	 * hallarMayorY reads element 0.
	 */
	public static void alinearGrafosAlMayorY( AGrafo[] grafos ) {
		alinearEnY( grafos, hallarMayorY( grafos ) );
	}

	private static void alinearEnY( AGrafo[] grafos, int max_y ) {
		for ( AGrafo g : grafos ) {
			g.setPosicionY( max_y );
		}
	}

	private static int hallarMayorY( AGrafo[] grafos ) {
		int max_y = grafos[ 0 ].getPosicionY();

		for ( int i = 1; i < grafos.length; i++ ) {
			if ( grafos[ i ].getPosicionY() > max_y ) {
				max_y = grafos[ i ].getPosicionY();
			}
		}

		return max_y;
	}

	/**
	 * Moves every graph to the smallest x, aligning their left edges; the array must be non-empty.
	 */
	protected void alinearGrafosAlMenorX( AGrafo[] grafos ) {
		alinearEnX( grafos, hallarMenorX( grafos ) );
	}

	private void alinearEnX( AGrafo[] grafos, int min_x ) {
		for ( AGrafo g : grafos ) {
			g.setPosicionX( min_x );
		}
	}

	private int hallarMenorX( AGrafo[] grafos ) {
		int min_x = grafos[ 0 ].getPosicionX();

		for ( int i = 1; i < grafos.length; i++ ) {
			if ( grafos[ i ].getPosicionX() < min_x ) {
				min_x = grafos[ i ].getPosicionX();
			}
		}

		return min_x;
	}

	/**
	 * Lays the children in one row ESPACIO_Y_DE_JERARQUIA below the parent, spread around the
	 * parent's centre. With an odd count, the middle child is centred under the parent and the
	 * others fan out from its edges. With an even count, the fan starts 2*ESPACIO_X_DE_JERARQUIA
	 * either side of the parent's centre.
	 */
	public static void organizarComoJerarquia( AGrafo padre, AGrafo[] hijos ) {
		boolean impar = ( ( hijos.length % 2 ) == 1 );

		int posX = padre.getPosicionX();
		int posY = padre.getPosicionY() + padre.getAlto() + ESPACIO_Y_DE_JERARQUIA;

		int ancho = padre.getAncho();
		int centro = ancho >> 1;
		int posXIzq = posX + centro - ( ESPACIO_X_DE_JERARQUIA << 1 );
		int posXDer = posX + centro + ( ESPACIO_X_DE_JERARQUIA << 1 );

		AGrafo g_central = null;
		if ( impar ) {
			// hijos.length >> 1 is the middle index, so 3 children give index 1; index 0 then goes
			// left and index 2 goes right.
			g_central = hijos[ hijos.length >> 1 ];
			int g_centro = g_central.getAncho() >> 1;
			g_central.setPosicionX( posX + ( centro - g_centro ) );
			g_central.setPosicionY( posY );
			posXIzq = g_central.getPosicionX() - ESPACIO_X_DE_JERARQUIA;
			posXDer = g_central.getPosicionX() + g_central.getAncho() + ESPACIO_X_DE_JERARQUIA;
		}

		boolean izd_der = true;
		// Children below index length/2 go leftwards in index order, so index 0 ends nearest the
		// middle; the rest go rightwards. Trace: parent x=100, w=100, y=0, h=50, two children of
		// width 60. posY is 90 and posXIzq starts at 130, so child 0 lands at x=70 and child 1 at
		// x=170.
		for ( int i = 0; i < hijos.length; i++ ) {
			izd_der = i < ( hijos.length / 2 );

			if ( g_central != hijos[ i ] ) {
				if ( izd_der ) {
					posXIzq -= hijos[ i ].getAncho();
					hijos[ i ].setPosicionX( posXIzq );
					posXIzq -= ESPACIO_X_DE_JERARQUIA;
				} else {
					hijos[ i ].setPosicionX( posXDer );
					posXDer += hijos[ i ].getAncho() + ESPACIO_X_DE_JERARQUIA;
				}

				hijos[ i ].setPosicionY( posY );
			}
		}
	}

	/**
	 * Hands all collected nodes and arcs to the board in one call at the end of construction;
	 * skipped when there is no board.
	 */
	private void crearUnMomento() {
		if ( pizarra != null ) {
			pizarra.carguePatronesYLibretos( nodos, arcos );
		}
	}

	/**
	 * Fixed order of the abstract steps. The buffer refresh between them lets note placement read
	 * class sizes and arc start points, and lets relations read final positions. Always returns
	 * null.
	 */
	@Override
	public Object[] construirPatron() {
		construirClasificador();
		actualizarEnBuffer();

		alinear();

		construirNotas();
		actualizarEnBuffer();

		construirRelaciones();
		actualizarEnBuffer();

		crearUnMomento();

		return null;
	}

	/**
	 * Localized text for a key, read from the first entry of the wizard's idioma_ModeloCasos.
	 */
	@Override
	public String getClave( String clave ) {
		return pWiz.idioma_ModeloCasos[ 0 ].getString( clave );
	}

	protected abstract void construirClasificador();

	/**
	 * Optional hook that runs between classifier creation and notes; the default does nothing.
	 */
	protected void alinear() {
	}

	protected abstract void construirNotas();

	protected abstract void construirRelaciones();

	/**
	 * True when the classifier already has an operation whose displayed signature text equals that
	 * of operacion. The comparison is by text, not identity, and a null operacion always gives
	 * false.
	 */
	private boolean esta( AClasificador clase, Operacion operacion ) {
		for ( IOperacion o : clase.getComportamiento() ) {
			if ( operacion != null && o.getFirma().getTexto().equals( operacion.getFirma().getTexto() ) ) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Adds an abstract copy with no body.
	 */
	protected Operacion anexarOperacionAbstracta( Paca paca, Operacion operacion ) {
		return anexarOperacion( paca, operacion, true, null );
	}

	protected Operacion anexarOperacion( Paca paca, Operacion operacion, StringBuffer codigo ) {
		return anexarOperacion( paca, operacion, false, codigo );
	}

	/**
	 * Adds a copy of an operation, such as one from crearOperacion with no owner, to the role's
	 * classifier. The copy is re-parented with setContexto and given its own body and abstract
	 * flag. Returns the copy, or null when operacion is null or one with the same signature text
	 * is already there, so repeated calls add it only once.
	 */
	protected Operacion anexarOperacion( Paca paca, Operacion operacion, boolean abstracta, StringBuffer codigo ) {
		AClasificador clase_interface = paca.clasificador;

		if ( operacion != null && !esta( clase_interface, operacion ) ) {
			Operacion o = ( Operacion ) operacion.getCopia();
			o.setContexto( clase_interface );
			clase_interface.getComportamiento().add( o );
			o.setCodigo( codigo );
			o.setAbstracta( abstracta );

			return o;
		}

		return null;
	}

	/**
	 * Stores in slot i of the role's glosas a Glosa tying the operation to its code; a null code
	 * becomes an empty buffer. paca.glosas must already be large enough for index i.
	 */
	protected void glosarOperacion( Paca paca, Operacion operacion, StringBuffer codigo, String id, int i ) {
		paca.glosas[ i ] = new Glosa( id, new StringBuffer(), new StringBuffer() );
		paca.glosas[ i ].codigo = ( codigo != null ) ? codigo : new StringBuffer( "" );
		paca.glosas[ i ].operacion = operacion;
	}

	/**
	 * Same as anexarOperacion but also records the added copy as glosa i. Nothing is recorded when
	 * the operation is null or already present, so that slot keeps its previous value.
	 */
	protected Operacion anexarGlosandoOperacion( Paca paca, Operacion operacion, boolean abstracta, StringBuffer codigo,
			String id, int i ) {
		if ( operacion != null ) {
			AClasificador clase_interface = paca.clasificador;

			if ( !esta( clase_interface, operacion ) ) {
				Operacion o = ( Operacion ) operacion.getCopia();
				o.setContexto( clase_interface );
				clase_interface.getComportamiento().add( o );
				o.setCodigo( codigo );
				o.setAbstracta( abstracta );

				glosarOperacion( paca, o, codigo, id, i );

				return o;
			}
		}

		return null;
	}

	/**
	 * One tool-bar button with an icon from the wizard's album and a tooltip.
	 */
	private ToolItem crearItemDeBarra( ToolBar barra, String ruta, String tooltip ) {
		ToolItem botonItem = new ToolItem( barra, 10485760 );
		botonItem.setImage( pWiz.album.getImagen( ruta ) );
		botonItem.setToolTipText( tooltip );

		return botonItem;
	}

	/**
	 * Tool bar styled through UI.ui.adaptar and given its own grid cell in the role row.
	 */
	private ToolBar crearLaBarra( Composite Criterio ) {
		ToolBar barra = new ToolBar( Criterio, SWT.FLAT );
		UI.ui.adaptar( barra );
		barra.setLayoutData( new GridData( 3 ) );

		return barra;
	}

	protected abstract void crearOpracionesSobrecargadas();

	protected abstract void despliegueDelPatron( Composite plantilla );

	/**
	 * Builds the page: a three-column grid with shaded header labels, then one row per role added
	 * by despliegueDelPatron. After the rows exist, crearOpracionesSobrecargadas fills OSobre.
	 * Finally, the table of viewers and callers for class diagrams is added to the outer
	 * composite.
	 */
	@Override
	public void desplegarPatron( Composite plantilla ) {
		plantilla.setLayout( new GridLayout() );
		plantilla.setLayoutData( new GridData( GridData.FILL_BOTH ) );

		C_CCO = UI.ui.crearComposite( plantilla, SWT.FLAT );
		GridLayout gl = new GridLayout( 3, false );
		gl.horizontalSpacing = 3;
		gl.verticalSpacing = 3;
		C_CCO.setLayout( gl );
		C_CCO.setLayoutData( new GridData( GridData.FILL_BOTH ) );

		// The header colour is created here and so must be disposed here; the dispose listener
		// below releases it together with C_CCO.
		final Color gris = new Color( null, 250, 250, 250 );

		Label LRoles = new Label( C_CCO, SWT.NONE );
		LRoles.setText( getClave( "Clase" ) );
		LRoles.setLayoutData( new GridData( SWT.FILL, SWT.FILL, false, false, 1, 1 ) );
		LRoles.setBackground( gris );
		LRoles.setForeground( LandF.SWT_COLOR_DE_FUENTE_DE_FORMA );
		LRoles.setAlignment( SWT.CENTER );

		Label LClases = new Label( C_CCO, SWT.FLAT );
		LClases.setText( getClave( "ClasesDisponibles" ) );
		LClases.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, false, 1, 1 ) );
		LClases.setBackground( gris );
		LClases.setForeground( LandF.SWT_COLOR_DE_FUENTE_DE_FORMA );
		LClases.setAlignment( SWT.CENTER );

		Label LEditar = new Label( C_CCO, SWT.FLAT );
		LEditar.setText( getClave( "Editar" ) );
		LEditar.setLayoutData( new GridData( SWT.FILL, SWT.FILL, false, false, 1, 1 ) );
		LEditar.setBackground( gris );
		LEditar.setForeground( LandF.SWT_COLOR_DE_FUENTE_DE_FORMA );
		LEditar.setAlignment( SWT.CENTER );

		C_CCO.addDisposeListener( e -> gris.dispose() );

		despliegueDelPatron( C_CCO );
		crearOpracionesSobrecargadas();

		crearTablaDeVisoresYLLamadoresAlosQuePuedeApuntarElClasificador( plantilla, USABLE, DiagramaDeClases.class );
	}

	/**
	 * Row used by cargarRolComboComandos: a label, a combo holding only the role name without the
	 * available types or selection listeners, and a tool bar. Its two buttons are written into
	 * item[0] (edit class) and item[1] (restore link), so item must have length 2.
	 */
	private Combo diligenciarRolyComboConClases2( Composite plantilla, String etiqueta, String nombre, ToolItem[] item ) {
		Label LRoles = UI.ui.crearLabel( plantilla, etiqueta, SWT.NONE );
		LRoles.setText( etiqueta );
		LRoles.setLayoutData( new GridData( 1 ) );

		Combo combo = UI.ui.crearCombo( plantilla, SWT.FLAT );
		combo.add( nombre );

		combo.setText( nombre );

		GridData data = new GridData( GridData.FILL_HORIZONTAL );
		combo.setLayoutData( data );

		ToolBar barra = crearLaBarra( plantilla );

		item[ 0 ] = crearItemDeBarra( barra, pWiz.RUTA_BASE_Patrones + "editarClase.png", getClave( "EditarClase" ) );
		item[ 1 ] = crearItemDeBarra( barra, pWiz.RUTA_BASE_Patrones + "operacionEnlace.png", "RestablecerEnlace" );

		return combo;
	}

	/**
	 * Points each OSobre entry at the class operation whose remplazada text equals that entry's
	 * signature text, so the array follows operations replaced during editing.
	 */
	private void actualizarOperacionesDeLaClaseALasOperacionesSobrecargadas( AClasificador clase ) {
		for ( IOperacion o : clase.getComportamiento() ) {
			for ( int i = 0; i < OSobre.length; i++ ) {
				if ( OSobre[ i ] != null
						&& ( ( Caracteristica ) o ).remplazada.equals( OSobre[ i ].getFirma().getTexto() ) ) {
					OSobre[ i ] = ( Operacion ) o;
				}
			}
		}
	}

	/**
	 * Points the glosa at the class operation whose signature text matches the glosa's current
	 * operation, keeping the glosa on the live object after editing.
	 */
	private void actualizarOperacionesDeLaClaseALasGlosas( AClasificador clase, Glosa glosa ) {
		for ( IOperacion o : clase.getComportamiento() ) {
			if ( glosa.operacion != null && o.getFirma().getTexto().equals( glosa.operacion.getFirma().getTexto() ) ) {
				glosa.operacion = ( Operacion ) o;
			}
		}
	}

	/**
	 * For each class operation whose remplazada text matches an OSobre entry, calls remplazar with
	 * that entry and the operation's index.
	 */
	private void actualizarOperacionesDeLasOperacionesSobrecargadasALasClases( AClasificador clase ) {
		List<Operacion> operaciones = clase.getComportamiento();

		for ( int i = 0; i < operaciones.size(); i++ ) {
			for ( int j = 0; j < OSobre.length; j++ ) {
				if ( OSobre[ j ] != null
						&& ( ( Caracteristica ) operaciones.get( i ) ).remplazada.equals( OSobre[ j ].getFirma()
								.getTexto() ) ) {
					remplazar( clase, operaciones, OSobre[ j ], i );
				}
			}
		}
	}

	/**
	 * Moves the note link from operacionAnterior to the operation at index i. The link is pointed
	 * at the new operation and given a new buffer with its code, and the operation refers back to
	 * the link. Then operacionAnterior is removed from the list and the operation is inserted at
	 * index i.
	 */
	private void remplazar( AClasificador clase, List<Operacion> operaciones, Operacion operacionAnterior, int i ) {
		Operacion operacion = operaciones.get( i );

		Enlace enlace = operacionAnterior.getEnlace();
		if ( enlace != null ) {
			enlace.setOperacionAlaQueApunta( operacion );
			enlace.setCodigoAlaNota( new StringBuffer( operacion.getCodigo() ) );

			operacion.setEnlace( enlace );
		}

		operaciones.remove( operacionAnterior );
		operaciones.add( i, operacion );
	}

	/**
	 * Wires the two buttons; both first create the role's classifier through creador if it does
	 * not exist yet. Edit opens the node's dialog on the board and then, for each glosa, resyncs
	 * the glosa and OSobre with the edited operations. Restore link opens DialogoDeOperacionNota
	 * over the classifier's operations, OSobre and glosas, showing it only when aprobar returns
	 * non-null.
	 */
	private void cargarComando( ToolItem[] item, Paca paca, CreadorDeClase creador, boolean tieneGlosa ) {
		item[ 0 ].addListener( SWT.Selection, event -> {
			if ( paca.clasificador == null ) {
				creador.crear();
			}

			paca.nodo.presentarDialogo( pizarra, null, -1 );
			if ( paca.glosas != null ) {
				for ( Glosa glosa : paca.glosas ) {
					actualizarOperacionesDeLaClaseALasGlosas( paca.clasificador, glosa );
					actualizarOperacionesDeLaClaseALasOperacionesSobrecargadas( paca.clasificador );
					actualizarOperacionesDeLasOperacionesSobrecargadasALasClases( paca.clasificador );
				}
			}
		} );

		item[ 1 ].addListener( SWT.Selection, event -> {
			if ( paca.clasificador == null ) {
				creador.crear();
			}

			DialogoDeOperacionNota dlg = new DialogoDeOperacionNota( ( List ) paca.clasificador.getComportamiento(), OSobre,
					paca.glosas, pWiz.album, pWiz.RUTA_BASE_Patrones ).aprobar();

			if ( dlg != null ) {
				dlg.mostrar();
			}
		} );

		// The restore-link button is enabled only when tieneGlosa is true.
		item[ 1 ].setEnabled( tieneGlosa );
	}

	/**
	 * Creates the row for a role inside a Group and stores its combo in paca.combo, which the Paca
	 * version of crearClasificadorUbicandolo checks later.
	 */
	protected void cargarRolComboComandos( Group plantilla, String etiqueta, String nombre, Paca paca,
			CreadorDeClase creador, boolean tieneGlosa ) {
		ToolItem item[] = new ToolItem[ 2 ];
		paca.combo = diligenciarRolyComboConClases2( plantilla, etiqueta, nombre, item );
		cargarComando( item, paca, creador, tieneGlosa );
	}

	/**
	 * Same as above, using paca.nombre as both the label and the initial combo text.
	 */
	protected void cargarRolComboComandos( Composite plantilla, Paca paca, CreadorDeClase creador, boolean tieneGlosa ) {
		ToolItem item[] = new ToolItem[ 2 ];
		paca.combo = diligenciarRolyComboConClases2( plantilla, paca.nombre, paca.nombre, item );
		cargarComando( item, paca, creador, tieneGlosa );
	}

	/**
	 * Creates the note for glosa IDOeracion from its operation's code and keeps both the node and
	 * the Nota in the glosa; a glosa without an operation gets no note.
	 */
	protected void crearNota( Paca paca, int IDOeracion ) {
		if ( paca.glosas[ IDOeracion ].operacion != null ) {
			paca.glosas[ IDOeracion ].nodoDeNota = crearNota( paca.glosas[ IDOeracion ].operacion.getCodigo() );
			paca.glosas[ IDOeracion ].nota = ( Nota ) paca.glosas[ IDOeracion ].nodoDeNota.getGrafo();
		}
	}

	/**
	 * The Paca overloads below pass the role's node and glosa IDOeracion's operation and note
	 * node, so crearNota(paca, IDOeracion) must run first.
	 */
	protected void crearEnlaceConNota_AbajoAIzquierda_A_Derecha( Paca paca, int IDOeracion ) {
		crearEnlaceConNota_AbajoAIzquierda_A_Derecha( paca.nodo, paca.glosas[ IDOeracion ].operacion,
				paca.glosas[ IDOeracion ].nodoDeNota );
	}

	protected void crearEnlaceConNota_AbajoAIzquierda_A_Izquierda( Paca paca, int IDOeracion ) {
		crearEnlaceConNota_AbajoAIzquierda_A_Izquierda( paca.nodo, paca.glosas[ IDOeracion ].operacion,
				paca.glosas[ IDOeracion ].nodoDeNota );
	}

	protected void crearEnlaceConNota_AbajoADerecha_A_Izquierda( Paca paca, int IDOeracion ) {
		crearEnlaceConNota_AbajoADerecha_A_Izquierda( paca.nodo, paca.glosas[ IDOeracion ].operacion,
				paca.glosas[ IDOeracion ].nodoDeNota );
	}

	protected void crearEnlaceConNotaAIzquierda( Paca paca, int IDOeracion ) {
		crearEnlaceConNotaAIzquierda( paca.nodo, paca.glosas[ IDOeracion ].operacion,
				paca.glosas[ IDOeracion ].nodoDeNota );
	}

	protected void crearEnlaceConNota_AbajoADerecha_A_Derecha( Paca paca, int IDOeracion ) {
		crearEnlaceConNota_AbajoADerecha_A_Derecha( paca.nodo, paca.glosas[ IDOeracion ].operacion,
				paca.glosas[ IDOeracion ].nodoDeNota );
	}

	protected void crearEnlaceConNotaADerecha( Paca paca, int IDOeracion ) {
		crearEnlaceConNotaADerecha( paca.nodo, paca.glosas[ IDOeracion ].operacion,
				paca.glosas[ IDOeracion ].nodoDeNota );
	}

	/**
	 * Creates the interface as non-abstract and stores its node in the paca.
	 */
	protected void crearInterfaceUbicandola( Paca paca, int px, int py ) {
		paca.setNodo( crearInterfaceUbicandola( paca, false, px, py ) );
	}

	/**
	 * Creates the class and stores its node in the paca, also returning it.
	 */
	protected Nodo crearClaseUbicandola( Paca paca, boolean isAbstracta, int px, int py ) {
		Nodo nodo = crearClasificadorUbicandolo( new FabricaDeClase( pizarra ), paca, isAbstracta, px, py );
		paca.setNodo( nodo );

		return nodo;
	}

	/**
	 * Same as crearMain(Clase, ...) but on the role's classifier.
	 */
	protected Operacion crearMain( Paca paca, StringBuffer codigo ) {
		Operacion main = crearOperacionParaLaClaseDada( paca.clasificador, "+", "main",
				new String[][] { { "args", "String[]" } }, "void", true, false, codigo );
		main.getFirma().setVisible( false );

		return main;
	}

	/**
	 * Adds public String toString() as an instance, non-abstract operation with the given body.
	 */
	protected Operacion creartoString( Paca paca, StringBuffer codigo ) {
		return crearOperacionParaLaClaseDada( paca, "+", "toString", "String", false, false, codigo );
	}

	protected Atributo crearAtributoParaLaClaseDada( Paca paca, Punto offset, boolean visible, boolean alcance,
			String... datos ) {
		return crearAtributoParaLaClaseDada( paca.clasificador, offset, visible, alcance, datos );
	}

	protected Operacion crearOperacionParaLaClaseDada( Paca paca, String visibilidad, String nombre, String retorno,
			boolean alcance, boolean abstracta, StringBuffer codigo ) {
		return crearOperacionParaLaClaseDada( paca.clasificador, visibilidad, nombre, retorno, alcance, abstracta,
				codigo );
	}

	protected Operacion crearOperacionParaLaClaseDada( Paca paca, String visibilidad, String nombre,
			String[][] parametros, String retorno, boolean alcance, boolean abstracta, StringBuffer codigo ) {
		return crearOperacionParaLaClaseDada( paca.clasificador, visibilidad, nombre, parametros, retorno, alcance,
				abstracta, codigo );
	}

	protected Operacion crearOperacionParaLaClaseDada( Paca paca, String visibilidad, String nombre,
			String[][] parametros, String retorno, boolean alcance, boolean abstracta, StringBuffer codigo,
			String propiedades ) {
		return crearOperacionParaLaClaseDada( paca.clasificador, visibilidad, nombre, parametros, retorno, alcance,
				abstracta, codigo, propiedades );
	}

	protected Operacion crearOperacionParaLaClaseDada( Paca paca, String visibilidad, String nombre, String retorno,
			boolean alcance, boolean abstracta, StringBuffer codigo, String propiedades ) {
		return crearOperacionParaElClasificadorDado( paca.clasificador, visibilidad, nombre, null, retorno, alcance,
				abstracta, codigo, propiedades );
	}

	/**
	 * Collects each role's classifier in order; roles must already be created, because the
	 * alignment helpers read every entry.
	 */
	protected AGrafo[] getGrafos( Paca pacas[] ) {
		AGrafo[] grafos = new AGrafo[ pacas.length ];

		for ( int i = 0; i < grafos.length; i++ ) {
			grafos[ i ] = pacas[ i ].clasificador;
		}

		return grafos;
	}

	protected void alinearGrafosAlMayorY( Paca pacas[] ) {
		alinearGrafosAlMayorY( getGrafos( pacas ) );
	}

	protected void alinearGrafosAlMayorCentroEnX( Paca pacas[], int espacio_y ) {
		alinearGrafosAlMayorCentroEnX( getGrafos( pacas ), espacio_y );
	}

	/**
	 * Places the roles' classifiers as children under the first role's classifier.
	 */
	protected void organizarComoJerarquia( Paca paca, Paca[] pacas ) {
		organizarComoJerarquia( paca.clasificador, getGrafos( pacas ) );
	}

	/**
	 * Relationship overloads that use each role's node as source and target.
	 */
	protected Arco crearRelacion( FabricaDeARelacion fabrica, Paca pacaFuente, Paca pacaObjetivo, Atributo atr,
			Punto offsetInicial, Punto offsetFinal, int ubicacionInicial, int ubicacionFinal ) {
		return crearRelacion( fabrica, pacaFuente.nodo, pacaObjetivo.nodo, atr, offsetInicial, offsetFinal,
				ubicacionInicial, ubicacionFinal );
	}

	protected Arco crearRelacion( FabricaDeARelacion fabrica, Paca pacaFuente, Paca pacaObjetivo, Punto offsetInicial,
			Punto offsetFinal, int ubicacionInicial, int ubicacionFinal ) {
		return crearRelacion( fabrica, pacaFuente.nodo, pacaObjetivo.nodo, null, offsetInicial, offsetFinal,
				ubicacionInicial, ubicacionFinal );
	}

	protected void unirRelaciones( Arco relacionExistente, FabricaDeARelacion fabrica, Paca pacaFuente,
			Punto offsetInicial, int ubicacionInicial ) {
		unirRelaciones( relacionExistente, fabrica, pacaFuente.nodo, null, offsetInicial, ubicacionInicial );
	}

	/**
	 * Operations with no owning classifier, which anexarOperacion and anexarGlosandoOperacion can
	 * copy into a role.
	 */
	protected Operacion crearOperacion( String visibilidad, String nombre, String[][] parametros, String retorno,
			boolean alcance, boolean abstracta, StringBuffer codigo, String propiedades ) {
		return crearOperacionParaElClasificadorDado( null, visibilidad, nombre, parametros, retorno, alcance, abstracta,
				codigo, propiedades );
	}

	protected Operacion crearOperacion( String visibilidad, String nombre, String[][] parametros, String retorno,
			boolean alcance, boolean abstracta, StringBuffer codigo ) {
		return crearOperacionParaElClasificadorDado( null, visibilidad, nombre, parametros, retorno, alcance, abstracta,
				codigo, "" );
	}

	protected Operacion crearOperacion( String visibilidad, String nombre, String[][] parametros, String retorno,
			boolean alcance, boolean abstracta ) {
		return crearOperacionParaElClasificadorDado( null, visibilidad, nombre, parametros, retorno, alcance, abstracta,
				null, "" );
	}

	protected Operacion crearOperacion( String visibilidad, String nombre, String retorno, boolean alcance,
			boolean abstracta, StringBuffer codigo, String propiedades ) {
		return crearOperacionParaElClasificadorDado( null, visibilidad, nombre, null, retorno, alcance, abstracta,
				codigo, propiedades );
	}

	protected Operacion crearOperacion( String visibilidad, String nombre, String retorno, boolean alcance,
			boolean abstracta, StringBuffer codigo ) {
		return crearOperacionParaElClasificadorDado( null, visibilidad, nombre, null, retorno, alcance, abstracta,
				codigo, "" );
	}

	protected Operacion crearOperacion( String visibilidad, String nombre, String retorno, boolean alcance,
			boolean abstracta ) {
		return crearOperacionParaElClasificadorDado( null, visibilidad, nombre, null, retorno, alcance, abstracta, null,
				"" );
	}

	/**
	 * For each framework name, asks the admin registry for elements whose names start with it and
	 * collects the relative path componentes\ plus the jar of each element. If any were found, the
	 * shared utility jar path is appended last; with none the result is null rather than an empty
	 * array.
	 */
	private String[] getLibreriasDeMarcosDeReferencia( String... marcos ) {
		List<String> importaciones = new ArrayList<>();

		for ( String marco : marcos ) {
			if ( MarcoIngenierilArtistico.admin.existeAlgunElementoQueInicieCon( marco ) ) {
				List<Info> componentes = MarcoIngenierilArtistico.admin.getInfosDeElementosQueInicienCon( marco );

				for ( Info infoComponente : componentes ) {
					importaciones.add( "componentes\\" + infoComponente.jar );
				}
			}
		}

		if ( !importaciones.isEmpty() ) {
			importaciones.add( "aia\\com.aia.utilidades.jar" );
			return importaciones.toArray( new String[ importaciones.size() ] );
		}

		return null;
	}

	/**
	 * Adds each jar to the explorer's library list as a path under the working directory. The
	 * absolute path of "." ends with a dot, so cutting at the last '.' keeps the directory with
	 * its trailing separator; for example, /base/. becomes /base/.
	 */
	protected void adicionarLibreriaSDeMarco( String... libs ) {
		String[] libres = getLibreriasDeMarcosDeReferencia( libs );

		if ( libres == null ) {
			return;
		}

		String raiz = new File( "." ).getAbsolutePath();
		raiz = raiz.substring( 0, raiz.lastIndexOf( '.' ) );

		for ( String lib : libres ) {
			AExplorador.adicionarLibreria( raiz + lib, Explorador.LIBRERIAS );
		}
	}

	/**
	 * True only when the target frame mg is a class diagram; this gates whether notes, links,
	 * relations and Paca-created classifiers are placed on the board.
	 */
	protected boolean esValidoElDiagrama() {
		return mg instanceof DiagramaDeClases;
	}

	/**
	 * Paca version: reuses the node bound to the role's combo when one was picked. Otherwise it
	 * creates a node, adds it to the board only for class diagrams and always to nodos, and names
	 * it from paca.getTexto's last dotted segment, also writing that name into the visible name
	 * line. When the role has no combo, the package is left as the factory set it.
	 */
	protected Nodo crearClasificadorUbicandolo( FabricaDeAArtefacto fabrica, Paca paca, boolean isAbstracta, int px,
			int py ) {
		boolean valido = esValidoElDiagrama();

		Nodo nodo = ( Nodo ) fabrica.crear();

		if ( paca.combo != null ) {
			if ( paca.combo.getData() != null ) {
				Nodo nodoExistente = ( Nodo ) paca.combo.getData();
				return nodoExistente;
			}

			if ( paca.combo.getData( "pizarra" ) == pizarra ) {
				pizarra.borrarNodo( ( Nodo ) paca.combo.getData() );
			}
		}

		if ( valido ) {
			pizarra.getNodos().add( nodo );
		}

		nodos.add( nodo );

		String nombre = paca.getTexto();
		if ( nombre.contains( "." ) ) {
			nombre = nombre.substring( nombre.lastIndexOf( "." ) + 1 );
		}

		AClasificador clasificador = ( AClasificador ) nodo.getGrafo();
		clasificador.setNombreSimple( nombre );

		clasificador.getNombreEnLineaDeTexto().setTexto( nombre );

		if ( paca.combo != null ) {
			if ( paca.combo.getData() == null ) {
				clasificador.setPaquete( pizarra.getRutaDelPaquete() );
			} else {
				clasificador.setPaquete( ( ( Pizarra ) paca.combo.getData( "pizarra" ) ).getRutaDelPaquete() );
			}
		}

		clasificador.setAbstracto( clasificador.isAbstracto() || isAbstracta );
		clasificador.setCreado( true );

		AClasificador.setCaracteristicaIconizable( true );
		ubicarElGrafoDado( clasificador, px, py );

		return nodo;
	}

	/**
	 * Builds without the page: it runs crearOpracionesSobrecargadas itself, the step
	 * desplegarPatron otherwise performs, and then the normal construction.
	 */
	public Object[] construirPatronPorDebajo() {
		crearOpracionesSobrecargadas();

		return construirPatron();
	}

	/**
	 * Refreshes the board's buffer when a board exists; construirPatron and the note placers call
	 * it before reading positions and sizes.
	 */
	protected void actualizarEnBuffer() {
		if ( pizarra != null ) {
			pizarra.actualizarEnBuffer();
		}
	}
}
