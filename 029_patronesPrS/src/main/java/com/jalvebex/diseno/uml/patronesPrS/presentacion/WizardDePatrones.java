/*
 * Runs a JFace wizard that goes from choosing a pattern and its use case to building its
 * realization, class pattern and sequence diagram. addPages always adds the list and case pages,
 * and adds the realization, pattern and sequence pages only when a window of the matching diagram
 * type is open, storing all pages without gaps in pags. getNextPage walks pags and calls
 * sgtePagina to fill the next page for the chosen pattern before returning it. canFinish and
 * performFinish then look at which pages exist and whether their mg is set.
 */
package com.jalvebex.diseno.uml.patronesPrS.presentacion;

import com.garronor.LandF;
import com.garronor.Paleta;
import com.jalvebex.central.Album;
import com.jalvebex.diseno.uml.patronesPrS.PrS;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.paginas.PaginaDeCaso;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.paginas.PaginaDePatron;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.paginas.PaginaDeRealizacion;
import com.jalvebex.diseno.uml.patronesPrS.presentacion.paginas.PaginaDeSecuencia;
import com.gui.MarcoDeTrabajo;
import com.uml.logica.componentes.patrones.PaginaDePatronesDisponibles;
import com.uml.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeClases;
import com.uml_ee.logica.core.diagramas.DiagramaDeRealizacionDeCasos;
import com.uml_ee.logica.core.diagramas.DiagramaDeSecuenciaExtendido;

import java.util.ResourceBundle;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;

public class WizardDePatrones extends Wizard {

	public PaginaDePatronesDisponibles patrones;
	public PaginaDePatron pPat;
	public PaginaDeCaso pCas;
	public PaginaDeRealizacion pRea;
	public PaginaDeSecuencia pSec;

	String[] titulos;
	public ResourceBundle[] idioma_ModeloCasos;
	protected String mensaje;
	protected String titulo;

	public String rutaDeIntanciamiento;
	
	public MarcoDeTrabajo mt;
	public Album album;
	public String RUTA_BASE_Patrones;
	
	protected ImageDescriptor imgDescriptor[];
	
	WizardPage[] pags;
	
	public WizardDePatrones(MarcoDeTrabajo mt,
							ResourceBundle[] idioma_ModeloCasos,
							Album album,
							String RUTA_BASE_Patrones,
							ImageDescriptor[] imgDescriptor,
							String mensaje, 
							String[] titulos,
							String rutaDeIntanciamiento,
							PaginaDePatronesDisponibles ppd) {

		super();
		
		this.titulos = titulos;
		this.mt = mt;
		this.idioma_ModeloCasos = idioma_ModeloCasos;
		this.album = album;
		this.RUTA_BASE_Patrones = RUTA_BASE_Patrones;
		// Both arrays must be non-empty: the window title comes from the first bundle, and the
		// default page image and the title come from the first entries.
		setWindowTitle(idioma_ModeloCasos[0].getString("Patrones"));
		this.imgDescriptor = imgDescriptor;
		setDefaultPageImageDescriptor(imgDescriptor[0]);
		this.mensaje = mensaje;
		this.titulo = titulos[0];
		this.rutaDeIntanciamiento = rutaDeIntanciamiento;
		this.patrones = ppd;
	}

	/**
	 * Compares classes exactly, so a window whose graphic frame is a subclass of clase does not
	 * count.
	 */
	@SuppressWarnings("rawtypes")
	private boolean hayMT_XYX_Abiertos(Class clase) {

		for (Object marco: MarcoDeTrabajo.getListaMarcoDeTrabajos())
			if (((MarcoDeTrabajo) marco).getMarcoGrafico().getClass().equals(clase))
				return true;
		
		return false;
	}

	public void addPages() {

		int i = 0;
		// Five slots hold the most pages that can be added. Pages fill the slots from 0 with no
		// gaps, so unused slots at the end stay null, which getNextPage and getPaginaFinal rely
		// on.
		pags = new WizardPage[5];

		addPage(pags[i++] =  patrones);
		patrones.setImageDescriptor(imgDescriptor[0]);
		
		addPage(pags[i++] = pCas = new PaginaDeCaso(this, "Caso"));
		pCas.setImageDescriptor(imgDescriptor[0]);

		if (hayMT_XYX_Abiertos(DiagramaDeRealizacionDeCasos.class)) { 
			addPage(pags[i++] = pRea = new PaginaDeRealizacion(this, "Realizacion"));
			pRea.setImageDescriptor(imgDescriptor[0]);
		}
		
		if (hayMT_XYX_Abiertos(DiagramaDeClases.class)) {
			addPage(pags[i++] = pPat = new PaginaDePatron(this, "Patron"));
			pPat.setImageDescriptor(imgDescriptor[1]);
		}
		
		if (hayMT_XYX_Abiertos(DiagramaDeSecuenciaExtendido.class)) {
			addPage(pags[i++] = pSec = new PaginaDeSecuencia(this, "Secuencia"));
			pSec.setImageDescriptor(imgDescriptor[2]);
		}
	}

	public boolean performFinish() {
		
		// The current palette is saved here and put back after building, so the value left in
		// LandF.paletaActual by posicionarPaleta or by the build steps does not remain.
		Paleta pal = LandF.paletaActual;
		mt.posicionarPaleta();
		
		// Each part is built only when its page exists and its mg is set.
		if (pRea != null && pRea.realizacion.mg != null)
			pRea.realizacion.construirRealizacion();

		if (pPat != null && pPat.patron.mg != null) 
			pPat.patron.construirPatron();
		
		if (pSec != null && pSec.secuencia != null && pSec.secuencia.mg != null) { 
			// When the pattern page exists but no pattern was chosen on it, a fresh page
			// instantiates the pattern and builds it underneath before the sequence is built.
			if(pPat != null && !pPat.patron.escogida) {
				// Hay que construir el Patron
				pPat = new PaginaDePatron(this, "Patron");
				pPat.patron = pPat.instanciarPatron();
				pPat.patron.construirPatronPorDebajo();
			}

			pSec.secuencia.construirSecuencia();
		}
		mt.getMarcoGrafico().getPizarra().actualizar();
		
		LandF.paletaActual = pal;
		
		return true;
	}

	public WizardPage getPaginaFinal() {

		// Returns the slot before the first null. When all five slots are filled, it returns the last one.
		for (int i = 0; i < pags.length; i++)
			if (pags[i] == null)
				return pags[i - 1];

		return pags[pags.length - 1];
	}

	public WizardPage getPaginaActual() {

		for (int i = 0; i < pags.length; i++) {
			// Returns the first page whose control is visible, or null when none is.
			if (pags[i] == null || !pags[i].getControl().isVisible())
				continue;

			return pags[i];
		}
		return null;
	}

	public boolean canFinish() {
		
		WizardPage pagActual = getPaginaActual();
		System.out.println(pagActual);
		
		if (pagActual != null) {
			// The list and case pages never allow finishing. The realization, pattern and sequence
			// pages allow it only once their mg is set.
			if (pagActual == patrones || pagActual == pCas)
				return false;
			else if (pagActual == pRea) {
				if (pRea.realizacion.mg != null) {
					return true;
				} else
					return false;
			} else if (pagActual == pPat) {
				if (pPat.patron.mg != null) {
					return true;
				} else
					return false;
			} else if (pagActual == pSec) {
				if (pSec.secuencia.mg != null) {
					return true;
				} else
					return false;
			}
		}
		
		// Falls back to the default check when no page is visible or the visible page is none of
		// the five fields.
		return super.canFinish();
	}

	protected void sgtePagina(IWizardPage page, String caso_instancia) {
		
		// Prepares the page about to be shown for the chosen pattern; caso_instancia reaches only
		// the pattern page, and getNextPage always passes an empty string.
		String patEscogido = patrones.getNombreDelPatronEscogido();
		
		if (page == pCas) {
			pCas.desplegarCasoCorrespondiente();
			pCas.setTitle("PrS " + PrS.getClave("Casos"));
			pCas.setMessage(patEscogido + " "
					+ idioma_ModeloCasos[0].getString("Casos"));
			setDefaultPageImageDescriptor(imgDescriptor[2]);
		} else if (page == pRea) {
			pRea.desplegarRealizacionCorrespondiente(patrones.getNombreDelPatronEscogidoConSuCategoria());
			pRea.setMessage(patEscogido + " " + PrS.getClave("CasoDeUso") + "-"
					+ PrS.getClave("Realizacion"));
			setDefaultPageImageDescriptor(imgDescriptor[2]);
			
		} else if (page == pPat) {
			pPat.setTitle("PrS " + PrS.getClave("Modelo"));
			pPat.setMessage(patEscogido + " " + PrS.getClave("Clases"));
			
			pPat.desplegarPatronCorrespondiente(caso_instancia);
			
		} else if (page == pSec) {

			// With no pattern page, a page is created here only to instantiate and build the
			// pattern; it is never added to the wizard or to pags.
			if (pPat == null) {
				
				pPat = new PaginaDePatron(this, "Patron");
				pPat.patron = pPat.instanciarPatron();
				pPat.patron.construirPatronPorDebajo();
				
			}

			pSec.desplegarSecunciaCorrespondiente();
			pSec.setMessage(patEscogido + " " + PrS.getClave("Objetos"));
			setDefaultPageImageDescriptor(imgDescriptor[2]);
			
		}
	}

	public IWizardPage getNextPage(IWizardPage page) {

		// Finds the slot that holds page; if page is not in pags, the loop stops with i at 5 and
		// no next page is returned.
		int i = 0;
		while (pags[i] != page && ++i < 5) ;

		// Example: with only the realization window open, pags is [patrones, pCas, pRea, null,
		// null]; from pCas the next page is pRea, prepared by sgtePagina first, and from pRea the
		// empty slot yields null.
		if (i < 5 - 1 && pags[i + 1] != null) {
			sgtePagina(pags[i + 1], "");
			return pags[i + 1];
		} else
			return null;

	}
}
