/*
 * Builds a Métrica 3 script diagram in two steps: desplegarLibreto fills a template group with one
 * methodology combo and four phase combos, and construirElemento later reads those combos to
 * create a methodology node and four phase nodes. The combos, nodes and graphs are held in fields
 * shared by both steps, so the GUI step must run first. During the build the phases get one common
 * width, and two of them get centred lines of localized text. Three phases are then stacked along
 * a vertical line and the fourth is placed to their right. Finally the methodology container is
 * resized to enclose all four.
 */
package com.jalvebex.diseno.lmmps.libretosMP.logica.libretos.metodologias;

import com.garronor.Color;
import com.jalvebex.diseno.lmmps.libretosMP.WizardDeLibretos;
import com.jalvebex.diseno.lmmps.libretosMP.logica.Libreto;
import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.estrategia.Metodologia;
import com.lmmps.logica.core.bloquesDeConstruccion.elementos.fundamentales.funcionales.objeto.mecanismo.Fase;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Group;

/**
 * Clase que representa la logica interna de un Libreto a partir de la <i>informaci&oacute;n
 * declarada</i> y/o <i>seleccionada</i> a trav&eacute;s de la sucursal de GUI se&ntilde;alada. <br> <br>
 * <b>Objetivos:</b><br>
 * <ul>
 * <li>Declarar las variables e instancias necesarias.</li>
 * <li>Desplegar la sucursal de GUI solicitada por el usuario.</li>
 * <li>Leer y definir la <i>informaci&oacute;n declarada</i> y/o <i>seleccionada</i> en la sucursal
 * de GUI.</li>
 * <li>Construir los elementos que componen el Libreto sobre el espacio de modelacion que lo
 * implementa.</li>
 * <li>Definir las interacciones que su Libreto considera pertinentes.</li>
 * </ul>
 */
public class Metrica3 extends Libreto {

  // metodología------------------------------------------------------------------------

  CCombo CMetodologia;
  /**
   * Node built from the methodology combo; when it is still null on entering construirElemento, it
   * is created there, otherwise the existing node is reused.
   */
  Nodo nodoDeMetodologia;
  Metodologia metodologia;

  /**
   * Each phase is kept as three fields: its combo, filled in desplegarLibreto, and its node and
   * Fase graph, both set in construirElemento.
   */
  CCombo CPlanificacionDelSistemaDeInformacion;
  Nodo nodoDePlanificacionDelSistemaDeInformacion;
  Fase PlanificacionDelSistemaDeInformacion;

  CCombo CDesarrolloDelSistemaDeInformacion;
  Nodo nodoDeDesarrolloDelSistemaDeInformacion;
  Fase DesarrolloDelSistemaDeInformacion;

  CCombo CMantenimientoDelSistemaDeInformacion;
  Nodo nodoDeMantenimientoDelSistemaDeInformacion;
  Fase MantenimientoDelSistemaDeInformacion;

  CCombo CInterfaces;
  Nodo nodoDeInterfaces;
  Fase Interfaces;

  // metodologia

  @Override
  protected Pizarra construirElemento() {

    // The methodology is only created when no node exists yet, at offset (50, 20) with a yellow
    // fill; its graph is cast through Object to reach Metodologia.
    if (nodoDeMetodologia == null) {
      int dx = 50, dy = 20;
      nodoDeMetodologia = crearMetodologiaUbicandola(CMetodologia, dx, dy);

      metodologia = (Metodologia) (Object) nodoDeMetodologia.getGrafo();
      metodologia.setColorDeRelleno(new Color(255, 255, 0));
    }
    Pizarra pizarra = null;
    // Phases are placed on the board inside the methodology container when a methodology node
    // exists, otherwise on this script's own board.
    if (nodoDeMetodologia != null) {
      metodologia = (Metodologia) (Object) nodoDeMetodologia.getGrafo();
      pizarra = metodologia.getContenedor().getPizarra();
      // This height is provisional; the end of this method replaces it with a height computed from
      // the phase positions.
      metodologia.getContenedor().setAlto(230);
      metodologia.getContenedor().setVisible(true);
      Perfil perfil = new Perfil("", "AIA_LMMPS_Libretos/metrica3.png",
          WizardDeLibretos.album.getImagen("AIA_LMMPS_Libretos/metrica3.png"), "", "");
      perfil.getImagenDeEstereotipo(metodologia);
      metodologia.setPerfil(perfil);
    }
    else {
      pizarra = this.pizarra;
    }

    metodologia.setLibreto(crearLibreto("Libreto de M3"));

    // Fases

    List<Nodo> nodos = new ArrayList<Nodo>();

    // These starting positions are provisional; once widths are unified, the first three phases
    // are rearranged and Interfaces is moved.
    int x = 20, y = 20;
    nodoDePlanificacionDelSistemaDeInformacion =
        crearFaseUbicandola(pizarra, CPlanificacionDelSistemaDeInformacion, x, y);
    // Only the three main phases go into nodos for the straight-line arrangement; Interfaces is
    // positioned separately.
    nodos.add(nodoDePlanificacionDelSistemaDeInformacion);
    PlanificacionDelSistemaDeInformacion =
        (Fase) nodoDePlanificacionDelSistemaDeInformacion.getGrafo();
    PlanificacionDelSistemaDeInformacion.setRepresentacion(2);
    PlanificacionDelSistemaDeInformacion.setColorDeRelleno(new Color(254, 254, 254));

    x = 100;
    y = 20;
    nodoDeDesarrolloDelSistemaDeInformacion =
        crearFaseUbicandola(pizarra, CDesarrolloDelSistemaDeInformacion, x, y);
    nodos.add(nodoDeDesarrolloDelSistemaDeInformacion);
    DesarrolloDelSistemaDeInformacion =
        (Fase) nodoDeDesarrolloDelSistemaDeInformacion.getGrafo();
    DesarrolloDelSistemaDeInformacion.setRepresentacion(2);
    DesarrolloDelSistemaDeInformacion.setColorDeRelleno(new Color(255, 255, 0));
    // This phase shows text lines, so its container is made visible and tall enough: five lines at
    // 25-pixel steps start at y = 25 and end at y = 125, within the height of 160.
    DesarrolloDelSistemaDeInformacion.getContenedor().setVisible(true);
    DesarrolloDelSistemaDeInformacion.getContenedor().setAlto(160);

    // Localized names of the five development activities, in the order they are drawn.
    List<String> cads = new ArrayList<String>();

    cads.add(WizardDeLibretos.idioma.getString("estudioDeViabilidad"));
    cads.add(WizardDeLibretos.idioma.getString("analisisDelSI"));
    cads.add(WizardDeLibretos.idioma.getString("disenoDelSI"));
    cads.add(WizardDeLibretos.idioma.getString("construccionDelSI"));
    cads.add(WizardDeLibretos.idioma.getString("implantacionDelSI"));

    crearElTexto(nodoDeDesarrolloDelSistemaDeInformacion, DesarrolloDelSistemaDeInformacion,
        cads);

    x = 180;
    y = 20;
    nodoDeMantenimientoDelSistemaDeInformacion =
        crearFaseUbicandola(pizarra, CMantenimientoDelSistemaDeInformacion, x, y);
    nodos.add(nodoDeMantenimientoDelSistemaDeInformacion);
    MantenimientoDelSistemaDeInformacion =
        (Fase) nodoDeMantenimientoDelSistemaDeInformacion.getGrafo();
    MantenimientoDelSistemaDeInformacion.setRepresentacion(2);
    MantenimientoDelSistemaDeInformacion.setColorDeRelleno(new Color(255, 200, 0));

    x = 260;
    y = 100;
    nodoDeInterfaces = crearFaseUbicandola(pizarra, CInterfaces, x, y);
    Interfaces = (Fase) nodoDeInterfaces.getGrafo();
    Interfaces.setRepresentacion(2);
    Interfaces.setColorDeRelleno(new Color(255, 0, 100));
    // Four lines at 25-pixel steps end at y = 100, within this container's height of 140.
    Interfaces.getContenedor().setVisible(true);
    Interfaces.getContenedor().setAlto(140);
    cads = new ArrayList<String>();

    cads.add(WizardDeLibretos.idioma.getString("gestionDeProyectos"));
    cads.add(WizardDeLibretos.idioma.getString("seguridad"));
    cads.add(WizardDeLibretos.idioma.getString("gestionDeConfiguracion"));
    cads.add(WizardDeLibretos.idioma.getString("aseguramientoDeLaCalidad"));

    crearElTexto(nodoDeInterfaces, Interfaces, cads);

    // Widths must be unified before arranging, because the line's start point and the Interfaces
    // position both read the phase widths.
    establecerElMaximoAncho();

    // When the phases sit on the methodology's board, the script's own board is refreshed as well;
    // both refreshes happen before positions are read.
    if (pizarra != this.pizarra) {
      this.pizarra.actualizar();
    }
    pizarra.actualizar();
    // The line starts half a phase width plus 10 from the left; a width of 120 gives xInicio = 70.
    // Both end points share that x, so the three phases are laid out vertically.
    int xInicio = PlanificacionDelSistemaDeInformacion.getAncho() / 2 + 10;
    int margen = 10;
    ordenenarEnLineaRecta(nodos, new Point(xInicio, margen), new Point(xInicio, 200), 0, 20);
    // Interfaces is placed 20 pixels to the right of the development phase's right edge, at y =
    // 100.
    ubicarElGrafoDado(Interfaces,
        nodoDeDesarrolloDelSistemaDeInformacion.getGrafo().getPosicionX()
            + nodoDeDesarrolloDelSistemaDeInformacion.getGrafo().getAncho() + 20, 100);

    // The methodology container is sized to enclose everything: its width reaches 10 past
    // Interfaces' right edge, and its height 10 past the bottom of the maintenance phase. For
    // example, Interfaces at x = 150 with width 120 gives a width of 280. This replaces the width
    // set in establecerElMaximoAncho.
    x = nodoDeInterfaces.getGrafo().getPosicionX() + nodoDeInterfaces.getGrafo().getAncho() + 10;
    y = nodoDeMantenimientoDelSistemaDeInformacion.getGrafo().getPosicionY()
        + nodoDeMantenimientoDelSistemaDeInformacion.getGrafo().getAlto() + 10;
    metodologia.getContenedor().setAncho(x);
    metodologia.getContenedor().setAlto(y);

    return pizarra;
  }

  /**
   * Measures each phase with darMaximoAncho using a GC on the planning combo, keeps the largest
   * result and applies it to all four phase containers so they line up with equal widths. The
   * methodology gets 4 * max + 40 (a max of 100 gives 440) until construirElemento overrides it.
   * The GC holds a native SWT resource and is disposed once measuring is done.
   */
  private void establecerElMaximoAncho() {
    GC gc = new GC(CPlanificacionDelSistemaDeInformacion);
    int maximoAncho = PlanificacionDelSistemaDeInformacion.darMaximoAncho(gc);
    int anchoTemporal = DesarrolloDelSistemaDeInformacion.darMaximoAncho(gc);
    maximoAncho = anchoTemporal > maximoAncho ? anchoTemporal : maximoAncho;
    anchoTemporal = MantenimientoDelSistemaDeInformacion.darMaximoAncho(gc);
    maximoAncho = anchoTemporal > maximoAncho ? anchoTemporal : maximoAncho;
    anchoTemporal = Interfaces.darMaximoAncho(gc);
    maximoAncho = anchoTemporal > maximoAncho ? anchoTemporal : maximoAncho;
    PlanificacionDelSistemaDeInformacion.getContenedor().setAncho(maximoAncho);
    DesarrolloDelSistemaDeInformacion.getContenedor().setAncho(maximoAncho);
    MantenimientoDelSistemaDeInformacion.getContenedor().setAncho(maximoAncho);
    Interfaces.getContenedor().setAncho(maximoAncho);
    metodologia.getContenedor().setAncho(4 * maximoAncho + 40);
    gc.dispose();
  }

  /**
   * Adds each string as free text on the phase's board, centred within the node's graph width.
   * inicio is increased before it is used, so the lines fall at y = 25, 50, 75 and so on, in list
   * order. An empty list adds nothing.
   */
  private void crearElTexto(Nodo nodo, Fase fase, List<String> cads) {
    int inicio = 0;

    for (String cad : cads) {
      Pizarra pizarra = fase.getContenedor().getPizarra();
      int centrar = centrar(nodo.getGrafo(), cad);
      crearTextoLibre(pizarra, cad, centrar, inicio += 25);
    }
  }

  /**
   * Returns the left offset that centres the text's pixel width within the graph width, e.g. (120
   * - 60) / 2 = 30; the result is negative when the text is wider than the graph. Measuring uses a
   * GC on CMetodologia, so desplegarLibreto must have run first.
   */
  private int centrar(AGrafo grafo, String texto) {
    GC gc = new GC(CMetodologia);
    int mitad = (grafo.getAncho() - gc.textExtent(texto).x) / 2;
    gc.dispose();
    return mitad;
  }

  // interacciones

  @Override
  protected void construirInteracciones(Pizarra pizarraContenedora) {}

  /**
   * M&eacute;todo para generar la sucursal de GUI a traves de alguna plantilla
   */
  @Override
  public void desplegarLibreto(Group plantilla) {
    // The superclass fills the group first, then the rows follow the call order: the methodology
    // combo, then the four phases, each paired with localized label strings. Each call returns a
    // combo that construirElemento later reads, so these fields stay null until this method runs.
    super.desplegarLibreto(plantilla);
    CMetodologia = diligenciarRolyComboConMetodologias(
        plantilla, WizardDeLibretos.idioma.getString("metodologia"),
        WizardDeLibretos.idioma.getString("Metrica3"));

    CPlanificacionDelSistemaDeInformacion =
        diligenciarRolyComboConFases(
            plantilla, WizardDeLibretos.idioma.getString("fase"),
            WizardDeLibretos.idioma.getString("planificacionDelSistemaDeInformacion"));

    CDesarrolloDelSistemaDeInformacion =
        diligenciarRolyComboConFases(
            plantilla, WizardDeLibretos.idioma.getString("fase"),
            WizardDeLibretos.idioma.getString("desarrolloDelSistemaDeInformacion"));

    CMantenimientoDelSistemaDeInformacion =
        diligenciarRolyComboConFases(
            plantilla, WizardDeLibretos.idioma.getString("fase"),
            WizardDeLibretos.idioma.getString("mantenimientoDelSistemaDeInformacion"));

    CInterfaces =
        diligenciarRolyComboConFases(
            plantilla, WizardDeLibretos.idioma.getString("fase"),
            WizardDeLibretos.idioma.getString("interfacesDeMetrica3"));
  }
}
