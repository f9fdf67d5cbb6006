/*
 * Builds two Java sources inside a MetodoConceptual: a runnable class whose main method opens a
 * DialogoProxy, creates an instance named depuracion, sets each parameter and calls the method's
 * criterion, and a test class made of the precondition, service and postcondition operations. Both
 * sources begin with the same import block: one import per registered "Marco de Referencia"
 * element, then fixed dialog, math and SWT imports. crearElFuenteDeLaClase replaces
 * codigoDeLaClase and resets related fields on the metodo before writing the invocation and return
 * line numbers back into it.
 */
package com.jalvebex.diseno.uml.motores.java.generador;

import com.admin.Info;
import com.aia.MarcoIngenierilArtistico;
import com.jalvebex.diseno.lmc.marcosDeReferencia.IMarcoDeReferecia;
import com.gui.logica.api.lmc.IProductorDeMarcoDeReferencia;
import com.gui.presentacion.marcoGrafico.dialogos.Parametro;
import com.prilelio.Preferencias;
import com.lmc.logica.core.kernel.metodoConceptual.MetodoConceptual;
import com.probador.logica.Asersion;
import com.probador.logica.Prueba;

import java.util.Iterator;
import java.util.List;

public class GeneradorDeCodigoDeClaseDeMarco{
  /**
   * Genera las importaciones de cada marco de referencia registrado: el paquete si es de objetos,
   * una importación estática de su clase en otro caso.
   */
  private String obtenerLasImportacionesDeLosMarcosDeReferencia() {
    // With no element whose name starts with this prefix, no frame imports are added and an empty
    // string is returned.
    if (MarcoIngenierilArtistico.admin.existeAlgunElementoQueInicieCon("Marco de Referencia")) {
      List<Info> componentes = MarcoIngenierilArtistico.admin.getInfosDeElementosQueInicienCon("Marco de Referencia");
      String importaciones = "";
      for (Info infoComponente : componentes) {
        IMarcoDeReferecia imr = ((IProductorDeMarcoDeReferencia)MarcoIngenierilArtistico.admin.getElemento(infoComponente.nombre)).getMarcoDeReferencia();
        String clase = infoComponente.clase;
        // The package is the text before the last dot of the registered class name, e.g. "a.b.C"
        // gives "a.b".
        String paquete = !clase.contains(".")?"":clase.substring(0, clase.lastIndexOf("."));
        // A frame that is object based contributes a wildcard import of its package; any other
        // frame contributes a static wildcard import of its runtime class.
        if(imr.isDeObjetos()){
          importaciones += "import "+paquete+".*;\n";
        }
        else
          importaciones += "import static "+imr.getClass().getName()+".*;\n";
      }
      return importaciones;
    }
    else
      return "";
  }

  private String incorporarMarcosDeReferenciaPaqueteDeDialogoDeEntradaYSalida() {
    return obtenerLasImportacionesDeLosMarcosDeReferencia() +
    "import com.jalvebex.diseno.lmc.interaccion.presentacion.DialogoDeEntrada;\n" +
    "import static com.jalvebex.diseno.lmc.matematicas.Constantes.*;\n" +
    "import static com.jalvebex.diseno.lmc.matematicas.Matematica.*;\n" +
    "import com.jalvebex.diseno.lmc.interaccion.presentacion.DialogoDeSalida;\n" +
    "import com.jalvebex.diseno.lmc.interaccion.presentacion.DialogoProxy;\n" +
    "import org.eclipse.swt.widgets.Shell;\n";
  }

  /**
   * Produces the main-method body: one declaration per parameter, initialised from
   * getValorODialogoDeEntrada, an optional return variable, the call on depuracion and a print of
   * the result. For parameters a and b with no return, the call line reads "depuracion.crit(a,b);
   * " followed by a newline, where crit stands for the criterion's text.
   */
  private String generarLaInvocacion(MetodoConceptual metodo) {
    String invocacion = "";
    for (Parametro p : metodo.getParametros())
      invocacion += "     " + metodo.convertirTipoDeMetaLenguajeALenguaje(p.getTipo()) + " " + p.getNombre() + " = " +
        metodo.getValorODialogoDeEntrada(p);
    invocacion += (metodo.hayRetorno() ? "     " + metodo.convertirTipoDeMetaLenguajeALenguaje(metodo.getRetorno()) + " " + metodo.
      getNombreDelRetorno() + " = " : "");
    invocacion += "depuracion." + metodo.getCriterio().toString() + "(";
    for (Iterator<Parametro> i = metodo.getParametros().iterator(); i.hasNext();) {
      Parametro p = (Parametro)i.next();
      // hasNext puts a comma only between names, so no comma trails the last one.
      invocacion += p.getNombre() + (i.hasNext() ? "," : "");
    }
    invocacion += "); ";
    invocacion += (metodo.hayRetorno() ? "\nSystem.out.println(" + metodo.getNombreDelRetorno() + ");\n" : "\n");
    return invocacion;
  }

  /**
   * Counts newlines that appear before index hasta, e.g. "a\nb\nc" with hasta 3 gives 1.
   */
  private int contarLineasOcupadasPorLaCadena(String cadena, int hasta) {
   int numeroDeLineas = 0;
   for (int i = 0; i < cadena.length() && i < hasta; i++)
     if (cadena.charAt(i) == '\n')
      numeroDeLineas++;
   return numeroDeLineas;
  }

  private int contarLineasOcupadasPorLaCadena(String cadena) {
   return contarLineasOcupadasPorLaCadena(cadena, cadena.length());
  }

  void cierreDeLaClase(StringBuffer sb) {
   sb.append("}");
  }

  public void crearElFuenteDeLaClase(MetodoConceptual metodo) {
    String nombreDeLaClase = metodo.getNombreDeClase();
    metodo.codigoDeLaClase = new StringBuffer();
    metodo.segundaVez = 1;
    metodo.regresandoALaLineaDeInvocacion = false;
    metodo.codigoDeLaClase.append(
     "import java.io.*;\n" + incorporarMarcosDeReferenciaPaqueteDeDialogoDeEntradaYSalida() + "public class " +
     nombreDeLaClase + "{\n" +
     "public static void main(String[] args){\n" +
     "     new DialogoProxy(" + "\"" + Preferencias.getIdioma() + "\"" + ");      //proxy\n" +
     "     " + nombreDeLaClase + " depuracion=new " + nombreDeLaClase + "();\n" + generarLaInvocacion(metodo) +
     "     }\n");
    // The first "depuracion." marks the call, since the declaration line uses "depuracion="; the
    // newlines before it plus one give that call's 1-based line.
    metodo.lineaDeInvocacion = metodo.contarLineasOcupadasPorLaCadena(metodo.codigoDeLaClase.toString(),
     metodo.codigoDeLaClase.toString().indexOf("depuracion.")) + 1;
    // The newline count of everything written so far, plus 2, is the line offset handed to both
    // sacarLaOperacion and introducirLasImportaciones.
    int acumuladoDeLineas = contarLineasOcupadasPorLaCadena(metodo.codigoDeLaClase.toString()) + 2;
    metodo.sacarLaOperacion(metodo.codigoDeLaClase, acumuladoDeLineas);
    metodo.codigoDeLaClase.append(metodo.introducirLasImportaciones(acumuladoDeLineas));
    cierreDeLaClase(metodo.codigoDeLaClase);
    int ultimoEnterDeCierreDeLaClase = 1;
    // The return line is the metodo's accumulated line count plus one line for the closing brace
    // just appended.
    metodo.lineaDeRetorno = metodo.getAcumuladoDeLineas() + ultimoEnterDeCierreDeLaClase;
  }

  /**
   * Each of the three operations is preceded by its own Prueba annotation, and the class is closed
   * after the postcondition.
   */
  public void crearElFuenteDeLaClaseDePrueba(MetodoConceptual metodo) {
    metodo.codigoDeLaClaseDePrueba = new StringBuffer();
    metodo.codigoDeLaClaseDePrueba.append("import java.io.*;\n");
    metodo.codigoDeLaClaseDePrueba.append("import static "+Asersion.class.getName()+".*;\n");
    metodo.codigoDeLaClaseDePrueba.append("import "+Prueba.class.getName()+";\n");
    metodo.codigoDeLaClaseDePrueba.append(incorporarMarcosDeReferenciaPaqueteDeDialogoDeEntradaYSalida());
    metodo.codigoDeLaClaseDePrueba.append("public class "+metodo.getNombreDeClaseDePrueba()+"{\n");
    metodo.codigoDeLaClaseDePrueba.append("@"+Prueba.class.getSimpleName()+"\n");
    metodo.codigoDeLaClaseDePrueba.append(metodo.getOperacionDePrecondicion());
    metodo.codigoDeLaClaseDePrueba.append("@"+Prueba.class.getSimpleName()+"\n");
    metodo.codigoDeLaClaseDePrueba.append(metodo.getOperacionDeServicio());
    metodo.codigoDeLaClaseDePrueba.append("@"+Prueba.class.getSimpleName()+"\n");
    metodo.codigoDeLaClaseDePrueba.append(metodo.getOperacionDePoscondicion());
    metodo.codigoDeLaClaseDePrueba.append("\n}");
  }

}
