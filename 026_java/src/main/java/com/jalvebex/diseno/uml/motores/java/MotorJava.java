/*
 * Connects a Java engine to the UML tool: it turns class and interface models into Java source,
 * writes and reads those sources as .java files under a board's project path, and adds menu
 * entries for class, interface, object and conceptual-method nodes. Menu listeners store keys in
 * the menu's data and call accion, generarCodigos or generarCodigosDePrueba. Each actualizacion
 * method then tells the board what happened by setting a numeric change state, notifying it as a
 * colleague and resetting the state to 0. The static idioma and album are filled once, when the
 * class is initialized, and DiagramaDeClases.motor records which engine is active.
 */
package com.jalvebex.diseno.uml.motores.java;

import com.GT.presentacion.AExplorador;
import com.aia.logica.api.IConectable;
import com.aia.logica.componentes.Licencia;
import com.aia.logica.componentes.Licenciador;
import com.jalvebex.central.Album;
import com.jalvebex.diseno.uml.motores.java.ambiente.DAmbiente;
import com.jalvebex.diseno.uml.motores.java.cargador.CargadorDeModeloDeClase;
import com.jalvebex.diseno.uml.motores.java.cargador.CargadorDeModeloDeInterface;
import com.jalvebex.diseno.uml.motores.java.generador.GeneradorDeCodigoDeClase;
import com.jalvebex.diseno.uml.motores.java.generador.GeneradorDeCodigoDeClaseDeMarco;
import com.jalvebex.diseno.uml.motores.java.generador.GeneradorDeCodigoDeInterface;
import com.jalvebex.diseno.uml.motores.java.probador.GeneradorDeLaPrueba;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fTextual.presentacion.Consola;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.ICargadorDeModelo;
import com.gui.logica.api.ICategoria;
import com.gui.logica.api.IGeneradorDeCodigo;
import com.gui.logica.api.IMotor;
import com.gui.logica.api.lmc.IMetodo;
import com.gui.logica.api.uml.IClase;
import com.gui.logica.api.uml.IExtension;
import com.gui.logica.api.uml.IImplementacion;
import com.gui.logica.api.uml.IInterface;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.partes.Pizarrita;
import com.prilelio.Ini;
import com.lmc.MarcoDeTrabajoLMC;
import com.lmc.logica.core.kernel.metodoConceptual.MetodoConceptual;
import com.patrones.gof.mediador.IColega;
import com.probador.logica.Asersion;
import com.probador.logica.Prueba;
import com.uml.logica.componentes.secuencia.FocoObjetivo;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.uml.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeClases;
import com.uml.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.uml.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Componente;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;

public class MotorJava extends Licenciador implements IMotor,IConectable {
	/**
	 * Has no initializer; it is assigned as a side effect of hacerProxy while album is
	 * initialized, so it is ready before any instance method reads a translated string.
	 */
	public static ResourceBundle idioma;
    /**
     * Initializing this field also loads idioma through hacerProxy, so the two static fields are
     * filled together.
     */
    public static final Album album = MotorJava.hacerProxy();
	public static Album hacerProxy() {
		idioma=Ini.getRecursoDelIdioma("com.jalvebex.diseno.uml.motores.java.idioma",MotorJava.class);
		Album nuevoAlbum = new Album(new String[] { "AIA", "UML", "Motores" }, "Java",MotorJava.class);
		return nuevoAlbum;
	}
	/**
	 * The icon path from descripcion is used twice: stored as is and looked up in album for the
	 * image. Conditions, name and type are resource keys translated through idioma, while the
	 * provider is copied untranslated.
	 */
	public Licencia getLicencia() {
		Licencia licencia = new Licencia();
		licencia.setIcono(descripcion.icono);
		licencia.setImagen(album.getImagen(descripcion.icono));
		licencia.setCondiciones(idioma.getString(descripcion.condiciones));
		licencia.setNombre(idioma.getString(descripcion.nombre));
		licencia.setProveedor(descripcion.proveedor);
		licencia.setTipo(idioma.getString(descripcion.tipo));
		return licencia;
	}
	/**
	 * Holds the loader chosen by the most recent cargarModelo call; it is cleared at the start of
	 * each call.
	 */
	ICargadorDeModelo cargador = null;

	public void cargarModelo(String[] inFuente, ICategoria outClasificador, Object inoutInfoExtra) {
		// Passes the text explorer's library list and then the graphical explorer's, the reverse
		// of the order used in accion's code-generation branch.
		AExplorador.copiarEntreLibrerias(com.fTextual.presentacion.Explorador.LIBRERIAS,com.gui.presentacion.explorador.Explorador.LIBRERIAS);
		cargador = null;
		// Only IClase and IInterface categories select a loader; if an object were both, the
		// interface loader would win because its check comes second.
		if (outClasificador instanceof IClase)
			cargador = new CargadorDeModeloDeClase();
		if (outClasificador instanceof IInterface)
			cargador = new CargadorDeModeloDeInterface();
		cargador.cargarModelo(inFuente, outClasificador, inoutInfoExtra);
	}

	/**
	 * Holds the generator chosen by the most recent generarCodigo call, replaced on every call in
	 * the same way as cargador.
	 */
	IGeneradorDeCodigo generador = null;

	public void generarCodigo(ICategoria inClasificador, String[] outFuente, Object inoutInfoExtra) {
		generador = null;
		// The same selection rule as cargarModelo: class first, then interface, with the later
		// match overriding.
		if (inClasificador instanceof IClase)
			generador = new GeneradorDeCodigoDeClase();
		if (inClasificador instanceof IInterface)
			generador = new GeneradorDeCodigoDeInterface();
		generador.generarCodigo(inClasificador, outFuente, inoutInfoExtra);

	}

	public String getExtension() {
		return ".java";
	}

	public String[] crearLaPrueba(String rutaDelProyecto, String rutaDelPaquete, String archivo,
			String[] nombresDeOperaciones, List<String> librerias) {
		// A new GeneradorDeLaPrueba is built per call, so nothing is kept between test creations.
		return (new GeneradorDeLaPrueba()).crearLaPrueba(rutaDelProyecto, rutaDelPaquete, archivo, nombresDeOperaciones,
				librerias);
	}

	public String[] getCategorias() {
		return new String[] { idioma.getString("Motores"), idioma.getString("Java") };
	}

	/**
	 * Positions must line up with getImagenes: montarItem reads index 2 for code generation, 3 for
	 * model loading, 4 to 6 for run, debug and test, 7 to 9 for their framework variants and 10
	 * for verification; the repeated texts differ only in their images.
	 */
	public String[] getToolTips() {
		return new String[] { idioma.getString("Motores"), idioma.getString("Java"), idioma.getString("GenerarCodigo"),idioma.getString("CargarModelo"),
				idioma.getString("Ejecutar"), idioma.getString("Depurar"), idioma.getString("Probar"), 
				idioma.getString("Ejecutar"), idioma.getString("Depurar"), idioma.getString("Probar"), idioma.getString("Verificar")
		};
	}
	/**
	 * Prefix of every image name looked up in album by getImagenes.
	 */
	public static final String RUTA_BASE_Generador = "AIA_UML_Motor_Java/";
	public Image[] getImagenes() {
		return  new Image[] { 
				album.getImagen(RUTA_BASE_Generador + "motores.png"),
				album.getImagen(RUTA_BASE_Generador + "motorJava.png"),
				album.getImagen(RUTA_BASE_Generador + "generarCodigo.png"),
				album.getImagen(RUTA_BASE_Generador + "cargarModelo.png"),
				album.getImagen(RUTA_BASE_Generador + "ejecutar.png"),
				album.getImagen(RUTA_BASE_Generador + "depurar.png"),
				album.getImagen(RUTA_BASE_Generador + "probar.png"),
				
				album.getImagen(RUTA_BASE_Generador + "ejecutarMarco.png"),
				album.getImagen(RUTA_BASE_Generador + "depurarMarco.png"),
				album.getImagen(RUTA_BASE_Generador + "probarMarco.png"),
				album.getImagen(RUTA_BASE_Generador + "verificarMarco.png")
	};
	}

	public void accion(ToolBar barra) {
		// Makes this engine the active one for class diagrams; both montarItem methods read this
		// static to decide selection and which entries to show.
		DiagramaDeClases.motor = this;

	}

	/**
	 * Every backslash in ruta becomes the platform separator; the package part comes with its dots
	 * already turned into folders, which are created when missing.
	 */
	private void crearElArchivo(String ruta, String nombreDeArchivo, String codigo, String extension) {
		File fuente;
		FileWriter fw;
		Properties p = System.getProperties();
		String fs = p.getProperty("file.separator");
		// An empty ruta writes the file into the working directory. Example: ruta "proj\com\a",
		// name "X", extension ".java" on a platform whose separator is "/" gives
		// "proj/com/a/X.java".
		if (ruta.length() > 0) {
			ruta =ruta.replace("\\", fs);
			new File(ruta).mkdirs();
			ruta += fs+ nombreDeArchivo + extension;

		} else
			ruta = nombreDeArchivo + extension;
		fuente = new File(ruta);
		// An IOException is written to a console titled with the path and is not passed on, so the
		// caller cannot tell the file was not written.
		try {
			fw = new FileWriter(fuente);
			fw.write(codigo);
			fw.close();
		} catch (IOException e) {
			new Consola(ruta).escribir(e + "\n");
		}
	}

	/**
	 * Only backslashes are converted here; the package part comes with its dots already turned
	 * into folders.
	 */
	private String cargarElArchivo(String ruta, String nombreDeArchivo, String extension) {
		File fuente;
		FileReader fr = null;
        Properties p = System.getProperties();
        String fs = p.getProperty("file.separator");
        // The separator is inserted before backslashes are replaced, so the name and extension
        // pass through the replacement too.
        String r=(ruta.length() > 0 ? ruta + fs + nombreDeArchivo : nombreDeArchivo) + extension;
        r = r.replace("\\", fs);
		fuente = new File(r);
		// The buffer is sized from the file length in bytes; the loop keeps reading until read
		// returns nothing more, and an empty file yields an empty string at once.
		char[] cb = new char[(int) fuente.length()];
		StringBuilder sb = new StringBuilder();
		try {
			fr = new FileReader(fuente);
			int n;
			while ((n = fr.read(cb)) > 0)
				sb.append(cb, 0, n);
			fr.close();
		} catch (IOException e) {
		}
		return sb.toString();
	}

	private void generarCodigo(Pizarra pizarra, AClasificador clasificador) {
		// The generator fills both slots and the whole array is stored on the classifier, but only
		// s[0] is written to disk.
		String[] s = new String[] { "", "" };
		generarCodigo(clasificador, s, pizarra);
		clasificador.setCodigo(s);
		// Example: a route name "com.a.b" becomes "\com\a\b" and is appended to the project path;
		// crearElArchivo later turns the backslashes into the platform separator.
		String rutaPaquete = (clasificador.getRutaDelNombre().length() > 0) ? "\\" + clasificador.getRutaDelNombre().replace(".", "\\")
				: "";
		String rutaDelProyecto = pizarra.getRutaDelProyecto();
		// When the board has no project path, the path of the board holding the classifier's
		// visual container is used instead.
		if(rutaDelProyecto==null){
			rutaDelProyecto=((Pizarrita)clasificador.getElementoVisualEnElQueEstaContenido()).getPizarra().getRutaDelProyecto();
		}
		crearElArchivo(rutaDelProyecto + rutaPaquete, clasificador.getNombreSimple(), s[0], getExtension());
	}

	private void generarCodigoDePrueba(Pizarra pizarra, Objeto objeto, List<Operacion> operaciones) {
		final Clase clase = (Clase) objeto.getClase();
		// The test class lives in the tested class's package and is named "Prueba_" plus its
		// simple name, with a static import of Asersion's members and an import of Prueba so the
		// generated bodies can use them unqualified.
		Clase claseDePrueba = new Clase("");
        claseDePrueba.setImportacion("static " + Asersion.class.getName() + ".*");
		claseDePrueba.setImportacion(Prueba.class.getName());
		claseDePrueba.setNombreSimple("Prueba_" + clase.getNombreSimple());
		claseDePrueba.setRutaDelNombre(clase.getRutaDelNombre());
		claseDePrueba.setComportamiento(operaciones);
		// Written through the same path as model classes, so the file lands next to the tested
		// class's source.
		generarCodigo(pizarra, claseDePrueba);
		objeto.setClaseDePrueba(claseDePrueba);

	}

	private Operacion sacarOperacionDePruba(Mensaje m_i) {
		Operacion operacionDePrueba = new Operacion(null);
		operacionDePrueba.setAnotacion("@Prueba");
		// Only the message's first operation names the test, e.g. a message calling "sumar" yields
		// "Prueba_sumar"; its body is the text the message holds as its test.
		operacionDePrueba.setNombre("Prueba_" + m_i.getOperacion(0).getNombre());
		operacionDePrueba.setCodigo(new StringBuffer(m_i.getPrueba()));
		return operacionDePrueba;
	}

	private List<Mensaje> sacarLosMensajesEscogidos(Pizarra pizarra, Objeto objeto) {
		List<Arco> arcos = pizarra.getArcos();
		List<Mensaje> mensajes = new ArrayList<Mensaje>();
		for (Arco arco_i : arcos) {
			// A message is taken when its target node's graph is this exact object, compared by
			// identity.
			if ((arco_i instanceof Mensaje) && arco_i.getNodoObjetivo().getGrafo() == objeto) {
				mensajes.add((Mensaje) arco_i);
			}
		}
		return mensajes;
	}

	private boolean generarCodigoDePrueba(Pizarra pizarra, Objeto objeto) {
		List<Operacion> operaciones = new ArrayList<Operacion>();
		for (Mensaje m_i : sacarLosMensajesEscogidos(pizarra, objeto)) {
			// Only messages marked for testing become operations; with none marked, nothing is
			// written and false is returned.
			if (m_i.estaEscogidoParaPrueba())
				operaciones.add(sacarOperacionDePruba(m_i));
		}
		if (!operaciones.isEmpty()) {
			generarCodigoDePrueba(pizarra, objeto, operaciones);
			return true;
		} else
			return false;
	}

	/**
	 * The code of the objects' classes, as for a run, is written before their test classes, and
	 * only nodes that received a test class are returned.
	 */
	private List<Nodo> generarCodigosDePrueba(Pizarra pizarra, List<Nodo> nodos) {
		List<Nodo> nodosDePrueba = new ArrayList<Nodo>();
		generarCodigos(pizarra, nodos);
		for (Nodo nodo_i : nodos) {
			if (nodo_i.getGrafo() instanceof Objeto) {
				Objeto objeto = (Objeto) nodo_i.getGrafo();
				Clase clase = (Clase) objeto.getClase();
				// Objects with no class are skipped, so they can never appear among the returned
				// test nodes.
				if (clase != null) {
					if (generarCodigoDePrueba(pizarra, objeto))
						nodosDePrueba.add(nodo_i);
				}
			}
		}
		return nodosDePrueba;
	}

	private void cargarModelo(Pizarra pizarra, Nodo nodo) {
		AClasificador clasificador = (AClasificador) nodo.getGrafo();
		String rutaPaquete = (clasificador.getRutaDelNombre().length() > 0)
				? "\\" + clasificador.getRutaDelNombre().replace(".", "\\")
				: "";
		String ra = pizarra.getRutaDelProyecto();
		// When the board has no project path, the path of the board that holds the classifier's
		// visual container is used instead.
		if(ra==null){
			ra=((Pizarrita)clasificador.getElementoVisualEnElQueEstaContenido()).getPizarra().getRutaDelProyecto();
		}
		// Reads from the same path generarCodigo writes to, so loading a model picks up the file
		// last generated or edited for this classifier.
		String codigo = cargarElArchivo(ra + rutaPaquete, clasificador.getNombreSimple(), getExtension());
		// The board is passed as the extra information and refreshed afterwards so the parsed
		// members show up.
		cargarModelo(new String[] { codigo }, clasificador, pizarra);
		pizarra.actualizar();
	}

	public void accion(Menu menu) {
		List<Nodo> nodos=new ArrayList<Nodo>();
		Nodo nodo = (Nodo) menu.getData("nodo");
		Pizarra pizarra = (Pizarra) menu.getData("pizarra");
		AClasificador clasificador=(AClasificador)(nodo.getGrafo());
		// A component node stands for every node on the component's own board, so one menu action
		// handles all of them; any other node is handled alone.
		if(clasificador instanceof Componente){
		   Pizarra pizarrac=clasificador.getContenedor().getPizarra();
		   nodos=pizarrac.getNodos();
		}
		else nodos.add(nodo);
		for(Nodo nodo_i:nodos){
			// The "Generar" key is stored by the menu listener just before this call and chooses
			// between writing code and loading the model.
			if (menu.getData("Generar").equals("GenerarCodigo")) {
				AExplorador.copiarEntreLibrerias(com.gui.presentacion.explorador.Explorador.LIBRERIAS,com.fTextual.presentacion.Explorador.LIBRERIAS);
				generarCodigo(pizarra, (AClasificador) nodo_i.getGrafo());
				// Each generated node is written, but the board is told the clicked node is the
				// current code node.
				actualizacionDeGenracionDeCodigo(pizarra, nodo);
			} else if (menu.getData("Generar").equals("GenerarModelo"))
				cargarModelo(pizarra, nodo_i);
		}

	}

	@Override
	public ToolItem montarItem(ToolBar barra) {
		ToolItem ti=IConectable.super.montarItem(barra);
		// Shows the tool item pressed only while this engine is the active one.
		ti.setSelection(DiagramaDeClases.motor == this);
		return ti;
	}

	private void actualizacionDeGenracionDeCodigo(Pizarra pizarra, Nodo nodo) {
		// The board is notified while the change state holds this code; resetting it to 0
		// afterwards keeps later cambiado calls from repeating this event. The other actualizacion
		// methods follow the same pattern with their own node setter and code.
		pizarra.setEstadoDeCambiado(4096);
		pizarra.setNodoDelCodigoActual(nodo);
		((IColega) pizarra).cambiado();
		pizarra.setEstadoDeCambiado(0);
	}

	private void actualizacionDeEjecucion(Pizarra pizarra, Nodo nodo) {
		pizarra.setNodoDeLaEjecucionActual(nodo);
		pizarra.setEstadoDeCambiado(16);
		((IColega) pizarra).cambiado();
		pizarra.setEstadoDeCambiado(0);
	}

	private void actualizacionDeDepuracion(Pizarra pizarra, Nodo nodo) {
		pizarra.setNodoDeLaDepuracionActual(nodo);
		pizarra.setEstadoDeCambiado(64);
		((IColega) pizarra).cambiado();
		pizarra.setEstadoDeCambiado(0);
	}

	private void actualizacionDePrueba(Pizarra pizarra, List<Nodo> nodosDePruena) {
		pizarra.setNodosDeLaPruebaActual(nodosDePruena);
		pizarra.setEstadoDeCambiado(48);
		((IColega) pizarra).cambiado();
		pizarra.setEstadoDeCambiado(0);
	}

	private void actualizacionDeAserto(Pizarra pizarra, Nodo nodo) {
		pizarra.setNodoDeLaPruebaActual(nodo);
		pizarra.setEstadoDeCambiado(144);
		((IColega) pizarra).cambiado();
		pizarra.setEstadoDeCambiado(0);
	}

	private void sacarJerarquiaDeInterface(Interface _interface, List lista) {
		// Together with verImplementaciones, verExtenciones and sacarJerarquiaDeClase this walks
		// the hierarchy depth first with no visited check, so shared ancestors may be added more
		// than once; sacarListaDeClasesAGenerar drops the repeats.
		lista.add(_interface);
		verExtenciones(lista, _interface.getExtensiones());
	}

	private void verImplementaciones(List lista, List<IImplementacion> impls) {
		if (impls == null)
			return;
		for (IImplementacion i_i : impls) {
			// Each implementation in the model must refer to an Interface, or the cast fails; one
			// outside the model (a library's) is skipped.
			if (i_i.getClasificador() != null)
				sacarJerarquiaDeInterface((Interface) (i_i.getClasificador()), lista);
		}
	}

	private void verExtenciones(List lista, List<IExtension> exts) {
		if (exts == null)
			return;
		for (IExtension e_i : exts) {
			ICategoria clas = e_i.getClasificador();
			// Extensions with no classifier are skipped; interface extensions also pass through
			// sacarJerarquiaDeClase, which reads their implementations as well.
			if (clas != null)
				sacarJerarquiaDeClase((AClasificador) clas, lista);
		}
	}

	private void sacarJerarquiaDeClase(AClasificador clase, List lista) {
		lista.add(clase);
		verImplementaciones(lista, clase.getImplementaciones());
		verExtenciones(lista, clase.getExtensiones());
	}

	private List<AClasificador> sacarListaDeClasesAGenerar(List<Nodo> nodos) {
		List<AClasificador> clasesAGenerar = new ArrayList<AClasificador>();
		for (Nodo nodo_i : nodos) {
			if (nodo_i.getGrafo() instanceof Objeto) {
				Objeto objeto = (Objeto) nodo_i.getGrafo();
				Clase clase = (Clase) objeto.getClase();
				if (clase != null) {
					List<AClasificador> lista = new ArrayList<AClasificador>();
					sacarJerarquiaDeClase(clase, lista);
					for (AClasificador c_j : lista) {
						// Repeats are detected by identity or by routed name, so the first
						// classifier seen for a name is the one generated.
						if (!estaLaClaseOInterface(clasesAGenerar, c_j))
							clasesAGenerar.add(c_j);
					}
				}
			}
		}
		return clasesAGenerar;
	}

	private void generarCodigos(Pizarra pizarra, List<Nodo> nodos) {
		List<AClasificador> clasesAGenerar = sacarListaDeClasesAGenerar(nodos);
		// Every classifier in the object classes' hierarchies is written before the target focuses
		// are refreshed and before the other classes on the same boards are generated.
		for (AClasificador c_i : clasesAGenerar)
			generarCodigo(pizarra, c_i);
		for (Nodo nodo_i : nodos) {
			if (nodo_i.getGrafo() instanceof Objeto) {
				Objeto objeto = (Objeto) nodo_i.getGrafo();
				Clase clase = (Clase) objeto.getClase();
				if (clase != null) {
					actualizarLineasDeCodigoEnLosfocosObjetivo(pizarra, objeto);
				}
			}
		}
		buscarPizarrasDeLasClasesGeneradasYGenerarLasDemasClases(clasesAGenerar);
	}

	private boolean estaLaClaseOInterface(List<AClasificador> clasesYaGeneradas, AClasificador clase) {
		// Example: two distinct classifiers whose routed names are both "com.a.X" count as the
		// same, so only one is generated.
		if (clasesYaGeneradas.contains(clase))
			return true;
		else {
			for (AClasificador c_i : clasesYaGeneradas) {
				if (c_i.getNombreEnrutado().equals(clase.getNombreEnrutado()))
					return true;
			}
			return false;
		}
	}

	private void buscarPizarrasDeLasClasesGeneradasYGenerarLasDemasClases(List clasesYaGeneradas) {
		for (MarcoDeTrabajo mt : MarcoDeTrabajo.getListaMarcoDeTrabajos()) {
			// Only class-diagram frameworks are scanned; a board is handled when at least one of
			// its classes was already generated.
			if (mt.getMarcoGrafico() instanceof DiagramaDeClases) {
				Pizarra pizarra = mt.getMarcoGrafico().getPizarra();
				for (Nodo n_i : pizarra.getNodos()) {
					AGrafo grafo_i = n_i.getGrafo();
					if (grafo_i instanceof Clase) {
						if (estaLaClaseOInterface(clasesYaGeneradas, (Clase) grafo_i)) {
							for (Nodo n_j : pizarra.getNodos()) {
								AGrafo grafo_j = n_j.getGrafo();
								// Interfaces on such a board are generated even when already in
								// the list; classes are generated only when not yet there.
								if (grafo_j instanceof Interface
										|| (grafo_j instanceof Clase
												&& !estaLaClaseOInterface(clasesYaGeneradas, (Clase) grafo_j)))
									this.generarCodigo(pizarra, (AClasificador) grafo_j);
							}
							// Stops scanning this board after its first matching class, since all
							// its remaining nodes were just handled.
							break;
						}
					}
				}
			}
		}
	}

	private boolean esObjetoEjecutable(Objeto objeto) {
		Clase clase = (Clase) objeto.getClase();
		// An object can be run or debugged only when its class has a main method.
		return (clase != null) ? clase.tieneMain() : false;
	}

	public MenuItem montarItem(Menu menu) {
		// Returns the last item created, or null when the node gets no entries.
		MenuItem mi = null;
		Nodo nodo = (Nodo) menu.getData("nodo");
		// Class, interface and object entries appear only when some engine is active, not
		// necessarily this one.
		if (DiagramaDeClases.motor != null) {
			if ((nodo.getGrafo() instanceof Clase) || (nodo.getGrafo() instanceof Interface)) {
				// The menu's "TipoDeBoton" data can override the item style; otherwise a push item
				// is built.
				int TipoDeBoton = (menu.getData("TipoDeBoton") != null)
						? ((Integer) menu.getData("TipoDeBoton")).intValue()
						: SWT.PUSH;

				mi = new MenuItem(menu, SWT.FLAT | TipoDeBoton);
				mi.setImage(getImagenes()[2]);
				mi.setText(getToolTips()[2]);
				mi.addListener(SWT.Selection, e -> {
					menu.setData("Evento", e);
					menu.setData("Generar", "GenerarCodigo");
					this.accion(menu);
				});
				mi = new MenuItem(menu, SWT.FLAT | TipoDeBoton);
				mi.setImage(getImagenes()[3]);
				mi.setText(getToolTips()[3]);
				mi.addListener(SWT.Selection, e -> {
					menu.setData("Evento", e);
					menu.setData("Generar", "GenerarModelo");
					this.accion(menu);
				});
			}
			// Test entries are offered for every instance object; run and debug entries are added
			// only when its class is runnable.
			if (nodo.getGrafo() instanceof Objeto && ((Objeto) nodo.getGrafo()).isObjeto()) {
				final Pizarra pizarra = (Pizarra) menu.getData("pizarra");
				final List<Nodo> nodos = pizarra.getNodos();

				int TipoDeBoton = (menu.getData("TipoDeBoton") != null)
						? ((Integer) menu.getData("TipoDeBoton")).intValue()
						: SWT.PUSH;
				if (this.esObjetoEjecutable((Objeto) nodo.getGrafo())) {
					mi = new MenuItem(menu, SWT.FLAT | TipoDeBoton);
					mi.setImage(getImagenes()[4]);
					mi.setText(getToolTips()[4]);
					mi.addListener(SWT.Selection, (e) -> {
						menu.setData("Evento", e);
						// Run and debug regenerate every object's code on the board before
						// notifying, so the running program matches the diagram.
						this.generarCodigos(pizarra, nodos);
						this.actualizacionDeEjecucion(pizarra, nodo);
					});

					mi = new MenuItem(menu, SWT.FLAT | TipoDeBoton);
					mi.setImage(getImagenes()[5]);
					mi.setText(getToolTips()[5]);
					mi.addListener(SWT.Selection, (e) -> {
						menu.setData("Evento", e);
						this.generarCodigos(pizarra, nodos);
						this.actualizacionDeDepuracion(pizarra, nodo);
					});
				}
				mi = new MenuItem(menu, SWT.FLAT | TipoDeBoton);
				mi.setImage(getImagenes()[6]);
				mi.setText(getToolTips()[6]);
				mi.addListener(SWT.Selection, (e) -> {
					menu.setData("Evento", e);
					List<Nodo> nodosDePruena = this.generarCodigosDePrueba(pizarra, nodos);
					this.actualizacionDePrueba(pizarra, nodosDePruena);
				});
			}
		} 
		// Conceptual-method entries do not depend on an active engine: each listener writes the
		// method's framework class source before notifying the board.
		if (nodo.getGrafo() instanceof IMetodo) {
			final Pizarra pizarra = (Pizarra) menu.getData("pizarra");
			MetodoConceptual servicio=(MetodoConceptual)nodo.getGrafo();
			
			
			int TipoDeBoton = (menu.getData("TipoDeBoton") != null)
					? ((Integer) menu.getData("TipoDeBoton")).intValue()
					: SWT.PUSH;
			mi = new MenuItem(menu, SWT.FLAT | TipoDeBoton);
			mi.setImage(getImagenes()[7]);
			mi.setText(getToolTips()[7]);
			mi.addListener(SWT.Selection, (e) -> {
				new GeneradorDeCodigoDeClaseDeMarco().crearElFuenteDeLaClase(servicio);
				this.actualizacionDeEjecucion(pizarra, nodo);
			});
			TipoDeBoton = (menu.getData("TipoDeBoton") != null)
					? ((Integer) menu.getData("TipoDeBoton")).intValue()
					: SWT.PUSH;
			mi = new MenuItem(menu, SWT.FLAT | TipoDeBoton);
			mi.setImage(getImagenes()[8]);
			mi.setText(getToolTips()[8]);
			mi.addListener(SWT.Selection, (e) -> {
				new GeneradorDeCodigoDeClaseDeMarco().crearElFuenteDeLaClase(servicio);
				this.actualizacionDeDepuracion(pizarra, nodo);
			});
			// The debug entry is disabled while the method is already being debugged.
			mi.setEnabled(!servicio.isDepurando());
			TipoDeBoton = (menu.getData("TipoDeBoton") != null)
					? ((Integer) menu.getData("TipoDeBoton")).intValue()
					: SWT.PUSH;
			mi = new MenuItem(menu, SWT.FLAT | TipoDeBoton);
			mi.setImage(getImagenes()[9]);
			mi.setText(getToolTips()[9]);
			mi.addListener(SWT.Selection, (e) -> {
				new GeneradorDeCodigoDeClaseDeMarco().crearElFuenteDeLaClase(servicio);
				new GeneradorDeCodigoDeClaseDeMarco().crearElFuenteDeLaClaseDePrueba(servicio);
				List<Nodo> nodosDePruena = new ArrayList<Nodo>();
				nodosDePruena.add(nodo);
				this.actualizacionDePrueba(pizarra, nodosDePruena);
			});
			// The verification entry is added only when the bit with value 4 is set in
			// CON_VERIFICACION.
			if((MarcoDeTrabajoLMC.CON_VERIFICACION&4)==4) {
			TipoDeBoton = (menu.getData("TipoDeBoton") != null)
					? ((Integer) menu.getData("TipoDeBoton")).intValue()
					: SWT.PUSH;
			mi = new MenuItem(menu, SWT.FLAT | TipoDeBoton);
			mi.setImage(getImagenes()[10]);
			mi.setText(getToolTips()[10]);
			mi.addListener(SWT.Selection, (e) -> {
				new GeneradorDeCodigoDeClaseDeMarco().crearElFuenteDeLaClase(servicio);
				new GeneradorDeCodigoDeClaseDeMarco().crearElFuenteDeLaClaseDePrueba(servicio);

				this.actualizacionDeAserto(pizarra, nodo);
			});
			}
		}
		return mi;
	}

	private void actualizarLineasDeCodigoEnLosfocosObjetivo(Pizarra pizarra, Objeto objeto) {
		List<Arco> arcos = pizarra.getArcos();
		// A new list replaces the old one on each call, so repeated runs do not pile up focuses.
		objeto.focosObjetivo = new ArrayList<FocoObjetivo>();
		for (Arco arco_i : arcos) {
			if ((arco_i instanceof Mensaje) && (arco_i.getNodoObjetivo().getGrafo() == objeto)) {
				// Only creation-mode messages aimed at this object contribute focuses, each
				// regenerating its code before it is stored.
				if (((Mensaje) arco_i).esMensajeModoCreacion()) {
					FocoObjetivo fo = (FocoObjetivo) ((Mensaje) arco_i).getFocoObjetivo().getGrafo();
					fo.generarCodigo("", 0);
					objeto.focosObjetivo.add(fo);
				}
			}
		}
	}

	@Override
	public void presonalizarAmbiente(Tree arbol, String[] COMPILADOR_JRE, List<String> LIBRERIAS) {
		// Environment setup is handed to a new DAmbiente with the same tree, compiler settings and
		// libraries.
		new DAmbiente().presonalizarAmbiente(arbol, COMPILADOR_JRE, LIBRERIAS);
	}

}
