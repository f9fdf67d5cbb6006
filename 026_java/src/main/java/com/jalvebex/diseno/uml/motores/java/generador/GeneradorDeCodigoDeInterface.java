package com.jalvebex.diseno.uml.motores.java.generador;

import com.gui.logica.api.ICategoria;
import com.gui.logica.api.uml.IExtension;
import com.gui.logica.api.uml.IOperacion;
import com.gui.logica.api.uml.IParametro;

import java.util.List;

/**
 * Genera el código Java de una interface a partir de su modelo UML.
 */
public class GeneradorDeCodigoDeInterface extends AGeneradorDeCodigo{

  private String generarClaseConSusModificadores() {
        StringBuffer buffer = new StringBuffer();
        // Genera los modificadores de acceso a la interface.
        buffer.append(this.clasificador.getVisibilidad());
        // The space is added only when there is a visibility, so package-private interfaces start
        // directly with "interface".
        buffer.append(this.clasificador.getVisibilidad().length() >0 ? " " : "");
        buffer.append("interface "+this.clasificador.getNombreSimple());
        
        // The first extension writes " extends " and later ones a comma, e.g. A and B give "
        // extends A,B".
        boolean variasExtensiones = false;
        //Genera las extensiones de la Interface
        if(this.clasificador.getExtensiones().size() > 0){
          List<IExtension> extensiones = this.clasificador.getExtensiones();
          for(int i = 0; i < extensiones.size(); i++){
            if(!variasExtensiones){
                buffer.append(" extends "+extensiones.get(i).getNombre());
                variasExtensiones = true;
            }else
              buffer.append(","+extensiones.get(i).getNombre());
          }
        }
        buffer.append("{"+EOL);
        return buffer.toString();
  }
 
  private String generarOperaciones() {
        // This local EOL shadows the inherited one, so operations use the platform separator,
        // defaulting to "\n".
        String EOL = System.getProperty("line.separator","\n");
        StringBuffer buffer = new StringBuffer();
    for(int i = 0; i < this.clasificador.getComportamiento().size(); i++){
      IOperacion operacion = (IOperacion)this.clasificador.getComportamiento().get(i);
      // Genera la documentación de las operaciones.
      buffer.append("/**"+EOL+operacion.getDocumentacion()+EOL+"*/"+EOL);
      // Genera las operaciones por defecto.
      buffer.append(operacion.getPropiedades().contains("default") ? "default " :"");
      // Genera el retorno de la operación.
      buffer.append(operacion.getRetorno()+" ");
      // Genera el nombre de la operación.
      buffer.append(operacion.getNombre()+"(");
      // Genera los parametros de la operación
      for(int j=0; j< operacion.getParametros().size(); j++){
        IParametro parametro = (IParametro)operacion.getParametros().get(j);
        buffer.append(parametro.getArgumento());
        // A comma goes only between parameters, never after the last.
        if(j <  operacion.getParametros().size() - 1)
          buffer.append(",");
      }
      buffer.append(")");
      // Genera el código que se le asigno a la operación por defecto.
      buffer.append(operacion.getPropiedades().contains("default") ? "{"+EOL+operacion.getCodigo()+EOL+"}" : ";");
      buffer.append(EOL);
    }
    return buffer.toString();
  }
  

  @Override
  public void generarCodigo(ICategoria inClasificador, String[] outFuente, Object inoutInfoExtra) {
    this.clasificador = inClasificador;
    StringBuffer buffer = new StringBuffer();
    buffer.append(this.generarPaquete());
    buffer.append(this.generarImportaciones());
    buffer.append(this.generarClaseConSusModificadores());
    buffer.append(this.generarOperaciones());
    buffer.append("}");
    // The source is returned through the first slot, so callers must pass an array of length at
    // least one.
    outFuente[0] = buffer.toString();
  }

  public String[] crearLaPrueba(String rutaDelProyecto, String rutaDelPaquete, String archivo, String[] nombresDeOperaciones, List<String> librerias) {
     return null; 
  }
}
