/*
 * Builds a single-tab dialog where the user picks class and source files of a component from a
 * tree, the jar tool to run and the output path, then starts the jar tool. Every change to the
 * checkboxes, the tree selection or either path runs activarODesactivarBotonDeGenerarElJar. That
 * method re-tests both paths and enables the generate button only when both pass and at least one
 * of source or binary is ticked. The generate button has two listeners: one builds the argument
 * list and starts the tool, the other shows a timed progress window. The jar path is static, so it
 * is shared by every dialog opened in the same JVM.
 */
package com.jalvebex.diseno.uml.organizadorJar.presentacion;

import com.jalvebex.diseno.uml.organizadorJar.OrganizadorJar;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.MarcoDeTrabajo;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.Componente;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class DialogoDeOrganizacion extends Dialogo {

	/**
	 * Starts as the Java home directory. A path chosen with the browse button replaces it for
	 * later dialogs too.
	 */
	static String ruta_jar = System.getProperty("java.home");
	String comando;
	Componente componente;
	Explorador explorador;
	Button BFuente, BBinario;
	Label LJarExe;
	Text TRutaDelJarExe;
	Text TRutaDelArchivoOrganizadoJar;
	Label LComponenteJar;
	Button BGenerarJar;
	boolean validoJarExe, validoOrganizadoJar;
	int MUESTRAS = 20;

	/**
	 * Only stores the inputs. The widgets are created in cargarHojasDelDialogo.
	 */
	public DialogoDeOrganizacion(Shell shell,String comando, Componente componente) {
		super(shell);
		this.comando = comando;
		this.componente = componente;
	}

	@Override
	protected void extraerInformacion() {

	}

	@Override
	protected void cancelar() {
	}

	@Override
	protected void cargarHojasDelDialogo() {
		// The tab content is built on the inherited hojasDelDialgo folder and wrapped in one tab
		// item.
		Composite padre = new Composite(hojasDelDialgo, SWT.NONE);
		llenarDialogoDeArchivos(padre);
		CTabItem item = new CTabItem(hojasDelDialgo, SWT.NONE);
		item.setControl(padre);
		item.setText(OrganizadorJar.idioma.getString("Organizacion"));
	}

	/**
	 * The correct icon is set first and replaced only if the launch fails. Both failure types are
	 * treated the same way.
	 */
	private boolean probarLaRutaJarExe() {
		this.LJarExe.setImage(OrganizadorJar.album.getImagen(OrganizadorJar.RUTA_BASE_OrganizadorJar+"jarExeCorrecto.png"));
		this.LJarExe.setToolTipText(OrganizadorJar.idioma.getString("Jar_exe_correcto"));
		// The test launch runs in the current working directory.
		File f = new File(".");
		try {
			// Validity means the text could be started as a process; the process is launched
			// and then destroyed on every check.
			Runtime.getRuntime().exec(new String[]{this.TRutaDelJarExe.getText()}, null, f).destroy();
			return true;
		}catch (IOException e) {
			this.LJarExe.setImage(OrganizadorJar.album.getImagen(OrganizadorJar.RUTA_BASE_OrganizadorJar+"jarExeIncorrecto.png"));
			this.LJarExe.setToolTipText(OrganizadorJar.idioma.getString("Jar_exe_incorrecto"));
			return false;
		}catch (IllegalArgumentException e) {
			this.LJarExe.setImage(OrganizadorJar.album.getImagen(OrganizadorJar.RUTA_BASE_OrganizadorJar+"jarExeIncorrecto.png"));
			this.LJarExe.setToolTipText(OrganizadorJar.idioma.getString("Jar_exe_incorrecto"));
			return false;
		}
	}

	/**
	 * The path passes if the file can be created or already exists. createNewFile returns false
	 * for an existing file, so that file is kept and still passes, while a newly made file is
	 * deleted again. For example, a missing parent folder makes createNewFile throw, so the path
	 * fails.
	 */
	private boolean probarLaRutaDelArchivoOrganizadoJar() {
		this.LComponenteJar.setImage(OrganizadorJar.album
				.getImagen(OrganizadorJar.RUTA_BASE_OrganizadorJar+"componenteJarCorrecto.png"));
		this.LComponenteJar.setToolTipText(OrganizadorJar.idioma.getString("File_jar_correcto"));

		File f = new File(this.TRutaDelArchivoOrganizadoJar.getText());
		try {
			if (f.createNewFile())
				f.delete();
			return true;
		} catch (IOException e) {
			this.LComponenteJar.setImage(OrganizadorJar.album
					.getImagen(OrganizadorJar.RUTA_BASE_OrganizadorJar+"componenteJarIncorrecto.png"));
			this.LComponenteJar.setToolTipText(OrganizadorJar.idioma.getString("File_jar_incorrecto"));
			return false;
		}
	}

	private void activarODesactivarBotonDeGenerarElJar() {
		// Both tests run on separate lines before the && below, so both icons are refreshed even
		// when the first test fails.
		boolean rutaJarExe = this.probarLaRutaJarExe();
		boolean rutaDelArchivoOrganizadoJar = this.probarLaRutaDelArchivoOrganizadoJar();
		
		// For example, a valid tool, a valid output path and only Fuente ticked enable the button;
		// with neither box ticked it stays disabled.
		this.BGenerarJar.setEnabled(rutaJarExe && rutaDelArchivoOrganizadoJar && (this.BFuente.getSelection() || this.BBinario.getSelection()));
	}

	private String sacarLaRutaDelProyecto() {
		// Returns the project path of the first work frame in the list, or "" when the list is
		// empty.
		for (Iterator<MarcoDeTrabajo> i = MarcoDeTrabajo.getListaMarcoDeTrabajos().iterator(); i.hasNext();) {
			MarcoDeTrabajo mt_i = i.next();
			return mt_i.getMarcoGrafico().getRutaDelProyecto();
		}
		return "";
	}

	private void crearSeccionDeArchivosASelecccionar(Composite padre) {
		Group GArchivos = new Group(padre, SWT.FLAT);
		GArchivos.setLayout(new GridLayout(1, true));
		GArchivos.setLayoutData(new GridData(GridData.FILL_BOTH));
		GArchivos.setText(OrganizadorJar.idioma.getString("Seleccione_archivos"));
		this.explorador = new Explorador(GArchivos, this.componente, SWT.FLAT);
		this.explorador.getArbol().setLayoutData(new GridData(GridData.FILL_BOTH));
		// Fills the tree from the pizarra of the component's container.
		this.explorador.crearArbolDeArchivos(this.componente.getContenedor().getPizarra());

		Composite c = new Composite(GArchivos, SWT.FLAT);
		c.setLayout(new GridLayout(5, true));
		c.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Label l = new Label(c, SWT.FLAT);
		l.setText(OrganizadorJar.idioma.getString("Incluir"));
		l.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_CENTER));

		this.BFuente = new Button(c, SWT.CHECK);
		this.BFuente.setText(OrganizadorJar.idioma.getString("Fuente"));
		this.BFuente.setImage(OrganizadorJar.album.getImagen(OrganizadorJar.RUTA_BASE_OrganizadorJar+"fuente.png"));
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		this.BFuente.setLayoutData(gd);

		this.BBinario = new Button(c, SWT.CHECK);
		this.BBinario.setText(OrganizadorJar.idioma.getString("Binario"));
		this.BBinario.setImage(OrganizadorJar.album.getImagen(OrganizadorJar.RUTA_BASE_OrganizadorJar+"binario.png"));
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		this.BBinario.setLayoutData(gd);
		SelectionListener escuchaDelBoton =new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				activarODesactivarBotonDeGenerarElJar();
			}
		};
		this.BFuente.addSelectionListener(escuchaDelBoton);
		this.BBinario.addSelectionListener(escuchaDelBoton);
		
		// Both boxes start disabled. Only the tree listener enables them, once the selection
		// contains that kind of file.
		this.BFuente.setEnabled(false);
		this.BBinario.setEnabled(false);

		
		
		SelectionListener escuchaDelArbol = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (explorador.hayFuentes()) {
					BFuente.setEnabled(true);
				} else {
					// A box is unticked before it is disabled, so a choice the user can no longer
					// see cannot keep the generate button enabled.
					BFuente.setSelection(false);
					BFuente.setEnabled(false);
				}
				if (explorador.hayBinarios()) {
					BBinario.setEnabled(true);
				} else {
					BBinario.setSelection(false);
					BBinario.setEnabled(false);
				}
				activarODesactivarBotonDeGenerarElJar();
			}
		};
		this.explorador.getArbol().addSelectionListener(escuchaDelArbol);
	}

	private void crearSeccionDeSeleccionDeRutaDelJarExeYLugarDeCreacionDelComponenteJar(Composite padre) {
		Group c = new Group(padre, SWT.FLAT);
		c.setText(OrganizadorJar.idioma.getString("Seleccione_ubicaciones"));
		c.setLayout(new GridLayout(4, false));
		c.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL));

		this.LJarExe = new Label(c, SWT.FLAT);
		new Label(c, SWT.FLAT).setText(OrganizadorJar.idioma.getString("JarExe"));
		this.LJarExe.setImage(OrganizadorJar.album.getImagen(OrganizadorJar.RUTA_BASE_OrganizadorJar+"Jar_exe_correcto.png"));
		this.LJarExe.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_CENTER));

		// Read-only, so only the browse button can change this path.
		this.TRutaDelJarExe = new Text(c,SWT.FLAT | SWT.READ_ONLY);
		this.TRutaDelJarExe.setText(ruta_jar);
		this.TRutaDelJarExe.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		Button boton = new Button(c, SWT.FLAT);
		boton.setText("browser");
		boton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evento) {
				FileDialog fd = new FileDialog(TRutaDelJarExe.getShell(), SWT.OPEN);
				fd.setFilterPath(ruta_jar);

				String ruta = fd.open();
				if (ruta != null) {
					// Cancelling the dialog returns null and leaves the previous path. Either way
					// the checks run again.
					ruta_jar = ruta;
					TRutaDelJarExe.setText(ruta_jar);
				}
				activarODesactivarBotonDeGenerarElJar();
			}
		});
		this.LComponenteJar = new Label(c, SWT.FLAT);
		
		new Label(c, SWT.FLAT).setText(OrganizadorJar.idioma.getString("ArchivoJar"));
		this.LComponenteJar.setImage(OrganizadorJar.album
				.getImagen(OrganizadorJar.RUTA_BASE_OrganizadorJar+"componenteJarCorrecto.png"));
		this.LComponenteJar.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_CENTER));

		this.TRutaDelArchivoOrganizadoJar = new Text(c,SWT.FLAT);
		// If there is no work frame the project path is "", so the default becomes a path that
		// starts at the separator.
		final String rutaDelProyecto = sacarLaRutaDelProyecto();
		// For example, project "/p", package a.b and name N give "/p/a/b/N.jar".
		final String directorio = rutaDelProyecto + File.separator + this.componente.getPaquete().replace('.', File.separatorChar)+File.separator;
		final String nombreDeArchivoJar = this.componente.getNombreSimple() + ".jar";
		this.TRutaDelArchivoOrganizadoJar.setText(directorio + nombreDeArchivoJar);
		this.TRutaDelArchivoOrganizadoJar.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		boton = new Button(c, SWT.FLAT);
		boton.setText("browser");
		boton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evento) {
				FileDialog fd = new FileDialog(TRutaDelArchivoOrganizadoJar.getShell(), SWT.SAVE);
				fd.setFilterExtensions(new String[] { "*.jar" });
				fd.setFilterPath(directorio);
				fd.setFileName(nombreDeArchivoJar);
				String ruta = fd.open();
				if (ruta != null) {
					TRutaDelArchivoOrganizadoJar.setText(ruta);
				}
				activarODesactivarBotonDeGenerarElJar();
			}
		});
		// Every keystroke re-runs both checks, including the trial launch of the jar tool.
		this.TRutaDelArchivoOrganizadoJar.addModifyListener(new ModifyListener(){

			@Override
			public void modifyText(ModifyEvent e) {
				activarODesactivarBotonDeGenerarElJar();
			}});
		}

	private void crearSeccionDeGeneracionDelJar(Composite padre) {
		// The button starts enabled. The check at the end of llenarDialogoDeArchivos disables it
		// until the inputs are valid.
		this.BGenerarJar = new Button(padre,SWT.FLAT);
		this.BGenerarJar.setText(OrganizadorJar.idioma.getString("GenerarJar"));
		this.BGenerarJar.setImage(OrganizadorJar.album.getImagen(OrganizadorJar.RUTA_BASE_OrganizadorJar+"generarJar.png"));
		this.BGenerarJar.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		this.BGenerarJar.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evento) {
				// Each step appends to argumentos in this order. buscarJDK resets it first, so
				// repeated clicks do not accumulate arguments.
				buscarJDK();
				iniciarComando();
				sacarNombre();
				sacarArhcivos();
				ejecutarComando();
			}
			private List<String> argumentos;

			private void buscarJDK() {
				argumentos = new ArrayList<String>();
				// The tool path is the first element, so it becomes the program that
				// ProcessBuilder runs.
				argumentos.add(TRutaDelJarExe.getText());
			}
			
			private void iniciarComando() {
				// Options c, v and f: create, verbose, and take the archive name from the next
				// argument.
				argumentos.add("cvf");
			}
			private void sacarNombre() {
				// Appends ".jar" only when missing, e.g. "out" gives "out.jar".
				argumentos.add(TRutaDelArchivoOrganizadoJar.getText() + (TRutaDelArchivoOrganizadoJar.getText().endsWith(".jar")?"":".jar"));
			}

			private String cambiarSeparadorPuntoPorSeparadorParaDisco(String cad) {
				// Every dot is replaced, not just the first.
				String cadena = cad ;
				if (cad.contains("."))
					cadena = cad.replace(".", File.separator);
				return cadena;
			}

			private void agregarArchivo(String ruta, String archivo) {
				// "-C dir file" makes the jar tool switch into dir and add file under its relative
				// path, e.g. "-C /p a/b/C.class".
				argumentos.addAll(Arrays.asList("-C", ruta, archivo));
			}
			private void sacarArhcivos() {
				// Names are split on spaces, so a name that contains a space becomes two tokens.
				StringTokenizer nombres = new StringTokenizer(explorador.sacarNombres(), " ");
				String ruta = sacarLaRutaDelProyecto();
				while (nombres.hasMoreElements()) {
					// Dots become the platform separator, e.g. "a.b.C" becomes "a/b/C", which is
					// taken from the project folder so the jar entry is "a/b/C.class".
					String archivo = cambiarSeparadorPuntoPorSeparadorParaDisco(new String(nombres.nextToken()));
					// With both boxes ticked, each name adds two -C triples, one for ".class" and
					// one for ".java".
					if(BBinario.getSelection())					
						agregarArchivo(ruta, archivo + ".class");
					if(BFuente.getSelection())					
						agregarArchivo(ruta, archivo + ".java");
					
				}
			}
			
			
			private void ejecutarComando() {
				// Runs in the current working directory. Each -C entry names its own folder.
				File f = new File(".");
				try {
					// Each path is passed as one argument, and the tool's output goes to this
					// program's own streams.
					new ProcessBuilder(argumentos).directory(f).inheritIO().start();
				} catch (IOException e) {
					// A start failure is only printed. The progress window still opens, because it
					// is driven by the second listener.
					e.printStackTrace();
				}
			}
		});
		// Added after the command listener, so SWT runs it second. ProcessBuilder.start returns once
		// the process starts, so this bar is not tied to the jar process.
		this.BGenerarJar.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				mostrarElPogreso();
			}			
		});
	}

	/**
	 * The sections must be built in this order before the final check, which reads widgets from
	 * all three.
	 */
	private void llenarDialogoDeArchivos(Composite padre) {
		GridLayout gridLayout = new GridLayout(1, true);
		padre.setLayout(gridLayout);
		padre.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL));

		crearSeccionDeArchivosASelecccionar(padre);
		crearSeccionDeSeleccionDeRutaDelJarExeYLugarDeCreacionDelComponenteJar(padre);
		crearSeccionDeGeneracionDelJar(padre);

		activarODesactivarBotonDeGenerarElJar();
	}
	private void mostrarElPogreso() {
		// The bar has one unit per file to pack.
		final int maximo = this.explorador.getNumeroDeArchivosAOrganiza();
		final Shell s = new Shell();
		final GridLayout gl = new GridLayout(1, true);
		s.setLayout(gl);
		s.setText(OrganizadorJar.idioma.getString("CreandoJar"));
		new Label(s, SWT.FLAT).setText(OrganizadorJar.idioma.getString("Grabando")+"...");
		final ProgressBar progressBar = new ProgressBar(s, SWT.HORIZONTAL);
		progressBar.setMinimum(0);
		progressBar.setMaximum(maximo);
		
	

		final Display display = s.getDisplay();
		// The button stays disabled until the worker thread's final asyncExec enables it again.
		BGenerarJar.setEnabled(false);
		new Thread() {
			public void run() {
				// The loop and its sleeps run on this thread. The maximo > 0 guard skips it when
				// there are no files and avoids dividing by zero below. Otherwise it takes
				// maximo + 1 steps.
				for (int progreso = 0; progreso<= maximo && maximo > 0; progreso++) {
					final int paso = progreso;
					// asyncExec is used to switch execution to UI thread and
					// return immediately
					display.asyncExec(new Runnable() {
						public void run() {
							if (!progressBar.isDisposed())
								progressBar.setSelection(paso);

							// The last step closes the window. With maximo 0 no step runs, so the
							// window stays open until the user closes it.
							if(paso >= maximo && !s.isDisposed() )
								s.close();
						}
					});

					// t0 and t1 are read one after the other, so each step sleeps 1000/maximo ms
					// by integer division. For example, maximo 4 gives 250 ms over 5 steps, about
					// 1.25 s, and maximo above 1000 gives 0 ms.
					long t0 = System.currentTimeMillis();
					long t1 = System.currentTimeMillis();
					try {
						Thread.sleep((t0-t1)<1000/maximo?1000/maximo:0);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// Runs even when the loop is skipped, so the button always comes back once the
				// thread ends.
				display.asyncExec(new Runnable() {
					public void run() {
						if (!BGenerarJar.isDisposed())
							BGenerarJar.setEnabled(true);
					}
				});
			}
		}.start();

		// pack runs before the window is centred because the centring needs its final size.
		s.pack();

		// Centres the window on the dialog's inherited shell, using integer halves of each size
		// difference.
		Point ptoCenter = new Point(
				shell.getBounds().x + (shell.getBounds().width - s.getBounds().width) / 2,
				shell.getBounds().y + (shell.getBounds().height - s.getBounds().height) / 2);
		s.setLocation(ptoCenter);
		s.open();
	}

}
