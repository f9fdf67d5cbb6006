/*
 * Builds a RUP process diagram: a process node whose board holds eight activity nodes, each drawn
 * with its own image, arranged in one vertical column, plus four phase divisions and four
 * iteration labels placed at the height where the column ends. desplegarLibreto fills one combo
 * per element, and construirElemento reads them, places the nodes, then sizes the process
 * container from the last activity and the last label. No flows are created between the
 * activities. The process node is created only while its field is still null.
 */
package com.jalvebex.diseno.lmmps.libretosMP.logica.libretos.procesos;

import com.garronor.Color;
import com.jalvebex.diseno.lmmps.libretosMP.WizardDeLibretos;
import com.jalvebex.diseno.lmmps.libretosMP.logica.Libreto;
import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.Proceso;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.Actividad;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Group;

/*
 * Contiene las actividades del libretoMP de RUP.
 */
public class RUP extends Libreto
{
/**
 * Combo for the process, filled by desplegarLibreto and read when the process node is first
 * created.
 */
CCombo CProceso;

/**
 * Process node; once set, later builds reuse it and its board.
 */
com.fGrafico.logica.corazon.grafo.Nodo nodoDeProceso;
	Proceso proceso;

/**
 * Combo for the business modelling activity; each combo below is paired with the node field after
 * it in the same way.
 */
CCombo CActividadesDeModelamientoDelNegocio;
	com.fGrafico.logica.corazon.grafo.Nodo nodoDeModelamientoDelNegocio;

CCombo CActividadesDeRequerimientos;
	com.fGrafico.logica.corazon.grafo.Nodo nodoDeRequerimientos;

CCombo CActividadesDeAnalisisYDiseno;
	com.fGrafico.logica.corazon.grafo.Nodo nodoDeAnalisisYDiseno;

CCombo CActividadesDeImplementacion;
	com.fGrafico.logica.corazon.grafo.Nodo nodoDeImplementacion;
CCombo CActividadesDePrueba;
	com.fGrafico.logica.corazon.grafo.Nodo nodoDePrueba;
	
CCombo CActividadesDeOrganizacion;
	com.fGrafico.logica.corazon.grafo.Nodo nodoDeOrganizacion;	
	
CCombo CActividadesDeAdministracionYGestionDelCambio;
	com.fGrafico.logica.corazon.grafo.Nodo nodoDeAdministracionYGestionDelCambio;
	
CCombo CActividadesDeAdministracionDelProyecto;
	/**
	 * Last activity in the column; half its width sets the column's x, and its right edge sets the
	 * container width.
	 */
	com.fGrafico.logica.corazon.grafo.Nodo nodoDeAdministracionDelProyecto;
	
	/* @see com.jalvebex.diseno.lmmps.libretosMP.logica.Libreto#construirElemento() */
	@Override
	protected Pizarra construirElemento()
	{
		// The process is created at (50,20) and tinted red only on the first build.
		if(nodoDeProceso==null)
			{
			nodoDeProceso = crearProcesoUbicandolo(CProceso,50,20);
			proceso = (Proceso) nodoDeProceso.getGrafo();
			proceso.setColorDeRelleno(new Color(255,0,0));//es improtante que se instancie la copia para que conserve la data del objeto., puede es toe even o hace llamadoa  adibujar el objeto sin el *synchronize
			}
		Pizarra pizarra= null;
		if(nodoDeProceso!=null)
			{
			// Graph is fetched again from the node, which also covers builds where the node
			// already existed.
			proceso = ((Proceso) nodoDeProceso.getGrafo());//hay que reiterar porque no se ha instanciado todavía
			// Nodes go on the process container's board; the else branch falls back to this
			// libreto's own board.
			pizarra = proceso.getContenedor().getPizarra();
			proceso.getContenedor().setVisible(true);

			// One image path is used both as the profile's path and as the key for fetching the
			// image from the wizard's album.
			Perfil perfil = new Perfil("","AIA_LMMPS_Libretos/rup.png",WizardDeLibretos.album.getImagen("AIA_LMMPS_Libretos/rup.png"),"","");
			perfil.getImagenDeEstereotipo(proceso);
			proceso.setPerfil(perfil);//no se pone previamente la imagen adentro del elemento porque entonces toca calculewarle su ruta y cargarla.
			}
		else
			pizarra = this.pizarra;
		
		// Attaches a new libreto named for RUP to the process graph.
		proceso.setLibreto(crearLibreto("Libreto de RUP"));
		List<com.fGrafico.logica.corazon.grafo.Nodo> nodosAordenar = new ArrayList<com.fGrafico.logica.corazon.grafo.Nodo>();
		
		// Each activity is created from its combo and given its own image path to be drawn with,
		// then queued for the column in the order added here.
		nodoDeModelamientoDelNegocio = crearActividad(pizarra,CActividadesDeModelamientoDelNegocio);
		((Actividad)nodoDeModelamientoDelNegocio.getGrafo()).setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/modelamientoDelNegocio.png");
		nodosAordenar.add(nodoDeModelamientoDelNegocio);
		
		nodoDeRequerimientos = crearActividad(pizarra,CActividadesDeRequerimientos);
		((Actividad)nodoDeRequerimientos.getGrafo()).setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/requerimientos.png");
		nodosAordenar.add(nodoDeRequerimientos);

		nodoDeAnalisisYDiseno = crearActividad(pizarra,CActividadesDeAnalisisYDiseno);
		((Actividad)nodoDeAnalisisYDiseno.getGrafo()).setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/analisisYDiseno.png");
		nodosAordenar.add(nodoDeAnalisisYDiseno);
		
		nodoDeImplementacion = crearActividad(pizarra,CActividadesDeImplementacion);
		((Actividad)nodoDeImplementacion.getGrafo()).setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/implementacion.png");
		nodosAordenar.add(nodoDeImplementacion);

		nodoDePrueba = crearActividad(pizarra,CActividadesDePrueba);
		((Actividad)nodoDePrueba.getGrafo()).setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/pruebas.png");
		nodosAordenar.add(nodoDePrueba);
		
		nodoDeOrganizacion = crearActividad(pizarra,CActividadesDeOrganizacion);
		((Actividad)nodoDeOrganizacion.getGrafo()).setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/organizacion.png");
		nodosAordenar.add(nodoDeOrganizacion);

		nodoDeAdministracionYGestionDelCambio = crearActividad(pizarra,CActividadesDeAdministracionYGestionDelCambio);
		((Actividad)nodoDeAdministracionYGestionDelCambio.getGrafo()).setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/configuracionYAdministracionDelCambio.png");
		nodosAordenar.add(nodoDeAdministracionYGestionDelCambio);
		
		nodoDeAdministracionDelProyecto = crearActividad(pizarra,CActividadesDeAdministracionDelProyecto);
		((Actividad)nodoDeAdministracionDelProyecto.getGrafo()).setRutaDeImageComoDibujo("AIA_LMMPS_Libretos/administracionDelProyecto.png");
		nodosAordenar.add(nodoDeAdministracionDelProyecto);
		
		

		
		// When the nodes are on the process board, the libreto's board is refreshed first, then
		// the board holding the nodes.
		if(pizarra!=this.pizarra)
			this.pizarra.actualizar();//se muetrtraen lascosas desde el principio, o sea desde la pizarra de Libreto.
		pizarra.actualizar();
		// Margin used around the column, the labels and the container edges.
		int margen = 15;
		// Step between phase divisions and between iteration labels.
		int unCuartoDeLaImagenDelDibujo = 88;
		
		// Divisions are made only when a process node exists, since they are set on its container.
		if(nodoDeProceso!=null)
			{
			// Divisions sit at x = 20 + k*88 for k from 1 to 4, that is 108, 196, 284 and 372; the
			// last one is built with two extra false flags.
			int inicioEnX = margen + 5 ;
			List<Nodo> nodosDeDivisiones = new ArrayList<Nodo>();
			nodosDeDivisiones.add(crearDivision(WizardDeLibretos.idioma.getString("concepcion"),  1, inicioEnX + unCuartoDeLaImagenDelDibujo));
			nodosDeDivisiones.add(crearDivision(WizardDeLibretos.idioma.getString("elaboracion"), 1, inicioEnX + 2 * unCuartoDeLaImagenDelDibujo));
			nodosDeDivisiones.add(crearDivision(WizardDeLibretos.idioma.getString("construccion" ), 1, inicioEnX + 3 * unCuartoDeLaImagenDelDibujo));
			nodosDeDivisiones.add(crearDivision(WizardDeLibretos.idioma.getString("transicion"),  1, inicioEnX + 4 * unCuartoDeLaImagenDelDibujo, false, false));
			// Hands the four division nodes to the process container, with false as the second
			// argument.
			proceso.getContenedor().setNodosDeDivisiones(nodosDeDivisiones, false);
			}

		// Column x is half the width of the last activity plus the margin; a node 60 wide gives
		// 45.
		int xInicial = nodoDeAdministracionDelProyecto.getGrafo().getAncho()/2  + margen;
		
		// Equal x at both ends gives a vertical line from y 25 to y 200; the returned points are
		// kept to find where the column ends.
		List<Point> puntos = ordenenarEnLineaRecta(nodosAordenar,new Point(xInicial,25),new Point(xInicial,200),0,3);//coordenadas de la pizarra
		// y of the last returned point, the height at which all iteration labels are placed.
		int yInicial = puntos.get(puntos.size()-1).y;
		Nodo nodo3;
		// Labels start at x 5, 100 (15+88-3), 188 (15+176-3) and 279 (15+264); only the last
		// label's node is kept, for sizing the container.
		crearTextoLibre(pizarra, WizardDeLibretos.idioma.getString("iteracionDeConcepcion"), 5, yInicial);
		crearTextoLibre(pizarra, WizardDeLibretos.idioma.getString("iteracionDeElaboracion"), margen + unCuartoDeLaImagenDelDibujo - 3, yInicial);
		crearTextoLibre(pizarra, WizardDeLibretos.idioma.getString("iteracionDeConstruccion"), margen + 2*unCuartoDeLaImagenDelDibujo - 3, yInicial);
		nodo3 = crearTextoLibre(pizarra, WizardDeLibretos.idioma.getString("iteracionDeTransicion"), margen + 3 * unCuartoDeLaImagenDelDibujo, yInicial);
		
		// Boards are refreshed again so the labels are shown before the container is resized.
		if(pizarra!=this.pizarra)
			this.pizarra.actualizar();//se muetrtraen lascosas desde el principio, o sea desde la pizarra de Libreto.
		pizarra.actualizar();
		// Width reaches the right edge of the last activity plus the margin.
		proceso.getContenedor().setAncho(nodoDeAdministracionDelProyecto.getGrafo().getPosicionX() + nodoDeAdministracionDelProyecto.getGrafo(). getAncho()+ margen);//es necesario para que cno se salga delproceso.
		// Height reaches the bottom of the transition label plus 10 (margin minus 5); yInicial 200
		// and a label 20 high give 230.
		proceso.getContenedor().setAlto(yInicial+nodo3.getGrafo().getAlto()+margen-5);
		
		return pizarra;
	}

	/* @see com.jalvebex.diseno.lmmps.libretosMP.logica.Libreto#construirInteracciones(com.gui.presentacion.marcoGrafico.partes.Pizarra) */
	@Override
	protected void construirInteracciones(Pizarra pizarraContenedora)
	{
		//no hay interacciones porque no hay secuencia
	}

	/**
	 * The parent fills its part of the group first; then the process combo and the eight activity
	 * combos are added, with labels from the wizard's language strings.
	 */
	@Override
	public void desplegarLibreto(Group plantilla)
	{
		super.desplegarLibreto(plantilla);
	CProceso = diligenciarRolyComboConProcesos(plantilla,WizardDeLibretos.idioma.getString("proceso"),WizardDeLibretos. idioma.getString("RUP"));
	CActividadesDeModelamientoDelNegocio = diligenciarRolyComboConActividades(plantilla,WizardDeLibretos. idioma.getString("actividad"),WizardDeLibretos. idioma.getString("modelamientoDelNegocio"));
	CActividadesDeRequerimientos = diligenciarRolyComboConActividades(plantilla,WizardDeLibretos. idioma.getString("actividad"),WizardDeLibretos. idioma.getString("requerimientos"));
	CActividadesDeAnalisisYDiseno = diligenciarRolyComboConActividades(plantilla,WizardDeLibretos. idioma.getString("actividad"),WizardDeLibretos. idioma.getString("analisisYDiseno"));
	CActividadesDeImplementacion = diligenciarRolyComboConActividades(plantilla,WizardDeLibretos. idioma.getString("actividad"),WizardDeLibretos. idioma.getString("implementacion"));
	CActividadesDePrueba = diligenciarRolyComboConActividades(plantilla,WizardDeLibretos. idioma.getString("actividad"),WizardDeLibretos. idioma.getString("pruebas"));
	CActividadesDeOrganizacion = diligenciarRolyComboConActividades(plantilla,WizardDeLibretos. idioma.getString("actividad"),WizardDeLibretos. idioma.getString("organizacion"));
	CActividadesDeAdministracionYGestionDelCambio = diligenciarRolyComboConActividades(plantilla,WizardDeLibretos. idioma.getString("actividad"),WizardDeLibretos. idioma.getString("administracionYGestionDelCambio"));
	CActividadesDeAdministracionDelProyecto 	  = diligenciarRolyComboConActividades(plantilla,WizardDeLibretos. idioma.getString("actividad"),WizardDeLibretos. idioma.getString("administracionDelProyecto"));
	
	}

}
