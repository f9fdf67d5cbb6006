package com.jalvebex.diseno.uml.motores.java.probador;

import com.hd.logica.compilador.Cargador;
import com.probador.logica.Asersion;
import com.probador.logica.Prueba;

import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class GeneradorDeLaPrueba {
 
 /**
  * This assertion is written as the last statement of every generated test method.
  */
 protected String asersionAUtilizar = "aserteVerdadero(true)";
 
 public void setAsercionAUtilizar(String asersionAUtilizar) {
  this.asersionAUtilizar = asersionAUtilizar;
 }
 
 /**
  * Verifica si una clase ya es una clase de prueba generada.
  * @param nombreDeLaClaseDePrueba : El nombre de la clase de prueba.
  * @param rutaDelProyecto : La ruta al proyecto a probar.
  * @param rutaDelPaquete : La ruta del paquete de la clase a probar en el proyecto a probar.
  * @param librerias : Las librerias que usara el cargador para cargar la clase.
  * @return true : Si la superclase de la clase comienza con el identificador de las clases de prueba, false de lo contrario.
  */
 private boolean yaEsClaseDePrueba(String nombreDeLaClaseDePrueba, String rutaDelProyecto , String rutaDelPaquete, List<String> librerias) {
  String nombre = new String();
  Cargador cargador = null;
  try{
   cargador = new Cargador(librerias);
   cargador.setRutaDelProyecto(rutaDelProyecto);
   Class clase = cargador.cargarClase(cargador.getNombreEnrutado(rutaDelPaquete, nombreDeLaClaseDePrueba));
   // A class with no superclass throws here. That lands in the catch, so it counts as not being a
   // test class.
   nombre = clase.getSuperclass().getName();
  }
  catch(Exception e){
   // Any load failure means "not a test class", so crearLaPrueba goes on to generate a new one.
   return false;
  }
  finally{
   cerrar(cargador);
  }
  return nombre.startsWith(this.getIdentificadorDeLaClaseAProbar());
 }
 
 /**
  * Carga una clase de prueba ya existente en el proyecto a probar.
  * @param codigo StringBuffer : Donde se almacenara el código cargado.
  * @param ruta String : La ruta hacia la clase a cargar en el proyecto a probar
  * @param nombreDeLaClaseDePrueba String : El nombre de la clase de prueba.
  */
 private void cargarElArchivoDeLaPruebaExistente(StringBuffer codigo, String ruta, String nombreDeLaClaseDePrueba) {
  File fuente = new File(ruta, nombreDeLaClaseDePrueba + ".java");
  FileReader fr = null;
  try {
   fr = new FileReader(fuente);
   int caracter;
   while ((caracter = fr.read()) != -1)
    codigo.append((char) caracter);
   // On an IOException, codigo keeps whatever characters were read before the failure.
  } catch (IOException e) {
   e.printStackTrace();
   throw new RuntimeException(e);
  } finally {
   cerrar(fr);
  }
 }
 
 private static void cerrar(Closeable c) {
  if (c != null)
   try { c.close(); } catch (IOException e) {}
 }
 
 private void crearElArchivoDeLaPrueba(StringBuffer codigo, String ruta, String rutaDelPaquete, String nombreDeLaClaseDePrueba, String operacionesAProbar) {
  FileWriter fw = null;
  File fuente = new File(ruta, nombreDeLaClaseDePrueba + ".java");
  try {
   // The package declaration must precede the imports that crearElFuenteDeLaClase appends.
   if (rutaDelPaquete != null && rutaDelPaquete.length()> 0)
    codigo.append("package " + rutaDelPaquete + ";\n\n");
   this.crearElFuenteDeLaClase(codigo, nombreDeLaClaseDePrueba, operacionesAProbar); 
   fw = new FileWriter(fuente);
   fw.write(codigo.toString());
  }
  catch(IOException e){}
  finally {
   cerrar(fw);
  }
 }
 
 /**
  * Verifica si una operación tiene el mismo nombre que el método existente.
  * @param operacion : El nuevo método representado por una cadena. 
  * @param metodo : El método existente a evaluar.
  * @return true : Si el metodo tiene el mismo nombre false de lo contrario.
  */
 private boolean tienenElMismoNombre(String operacion, Method metodo) {
  // The operation text must contain "(", e.g. "sumar(int a , int b)" gives "sumar".
  String nombre = operacion.substring(0, operacion.indexOf("("));
  return metodo.getName().equals(nombre);
 }

 /**
  * Se encarga de verificar que los parametros de una operacion sean los mismos que los del metodo existente.
  * @param operacion : Metodo a crear.
  * @param metodo : Metodo existente a evaluar.
  * @return true : Si el metodo tiene los mismos parametros false de lo contrario.
  */
 private boolean tienenLosMismoaParametros(String operacion, Method metodo) {
  // The text keeps "(" but not ")", so a length above 1 means there is at least one parameter.
  String parametros = operacion.substring(operacion.indexOf("("), operacion.indexOf(")"));
  if(parametros.length() > 1) {
   List argumentos = new ArrayList();
   // Tokens are split on whitespace only, so parameters are expected as "tipo nombre , tipo
   // nombre". For "int a , int b" the tokens are int, a, ",", int, b, and every third one from the
   // first gives "int" and "int".
   StringTokenizer st = new StringTokenizer(parametros.substring(1));
   int i = 1;
   while(st.hasMoreTokens()) {
    String token = (String)st.nextElement();
    if(i % 3 == 1)
     argumentos.add(token);
    i++;
   }
   if(argumentos.size() == metodo.getParameterTypes().length){
    for(int j = 0; j < argumentos.size(); j++) {
     String s1 = (String)argumentos.get(j);
     String s2 = metodo.getParameterTypes()[j].getName();
     // Types match when equal or when one is the other plus a dot-qualified prefix, e.g. "String"
     // matches "java.lang.String".
     if(!s1.equals(s2) &&
      !s2.endsWith("."+s1) && 
      !s1.endsWith("."+s2))
      return false;
    }
    return true;
   }	
   else
    return false;
  }
  else if(metodo.getParameterTypes().length == 0)
   return true;
  return false;
 }
 
 /**
  * Verifica si una operación deberá ser probada.
  * @param metodo : La operación a evaluar.
  * @param operaciones : Las operaciones que se desean probar.
  * @return true : Si el deberá ser probado false de lo contrario.
  */
 private boolean esOperacionParaProbar(Method metodo, String[] operaciones) {
  for(int i = 0; i < operaciones.length; i++){
   if(tienenElMismoNombre(operaciones[i], metodo) && tienenLosMismoaParametros(operaciones[i], metodo))
    return true;
  }
  return false;
 }
 
 /**
  * Se encarga de obtener las operaciones del objeto a probar y crear el fuente de sus métodos de prueba.
  * @param rutaDelProyecto : La ruta del proyecto a probar.
  * @param rutaDelPaquete : La ruta deL paquete a probar.
  * @param operaciones : Los nombres de las operaciones que deberán ser probadas.
  * @return String el código de la operación del método a probar.
  */
 private String obtenerOperacionesAProbar(String nombreDeLaClaseDePrueba, String rutaDelProyecto , String rutaDelPaquete, String[] operaciones, List<String> librerias) {
  String operacionesAProbar = new String();
  Cargador cargador = null;
  try{
   cargador = new Cargador(librerias);
   cargador.setRutaDelProyecto(rutaDelProyecto);
   Class clase = cargador.cargarClase(cargador.getNombreEnrutado(rutaDelPaquete, nombreDeLaClaseDePrueba));
   // getMethods also returns public inherited methods, and each one that matches a requested
   // operation gets a test method too.
   Method[] metodos = clase.getMethods();
   for(int i = 0; i < metodos.length; i++) {
    Method metodo = metodos[i];
    String nombre = metodo.getName();
    if(esOperacionParaProbar(metodo, operaciones))
     operacionesAProbar = operacionesAProbar + this.crearElFuenteDeLaOperacion(nombre, nombreDeLaClaseDePrueba, this.asersionAUtilizar);
   }
   return operacionesAProbar;
  }
  catch(Exception e){
   e.printStackTrace();
  }
  finally{
   cerrar(cargador);
  }
  return operacionesAProbar;
 }
 
 /**
  * Obtiene el identificador propio que deberán tener las clases creadas automáticamente.
  * @return String : El indicador de la clase de prueba.
  */
 private String getIdentificadorDeLaClaseAProbar() {
  return "Prueba_";
 }
 
 /**
  * Crea el código de la operación a probar.
  * @param nombre : El nombre del método a probar.
  * @return : El código del método a probar.
  */
 private String crearElFuenteDeLaOperacion(String nombre, String nombreDeLaClaseDePrueba, String asersionAUtilizar) {
  String operacionesAProbar = new String();
  // Capitalizes the first character, e.g. "sumar" gives "Sumar" and the test method "pruebaSumar".
  String nombreModificado = nombre.replaceFirst(nombre.substring(0, 1), nombre.substring(0, 1).toUpperCase());
  operacionesAProbar = "@"+Prueba.class.getSimpleName()+"\n"
  +"public void prueba"+ nombreModificado + "()" + "{\n"
  +"   "+ nombreDeLaClaseDePrueba + " objetoDePrueba = new "+ nombreDeLaClaseDePrueba +"(/*parametros*/);\n"
  +"   objetoDePrueba."+nombre+"(/*parametros*/);\n"
  +"   "+ asersionAUtilizar +";"+
   "\n}\n";
  return operacionesAProbar;
 }
 
 /**
  * Crea el código de la clase de prueba.
  */
 private void crearElFuenteDeLaClase(StringBuffer sb, String nombreDeLaClaseDePrueba, String operacionesAProbar) {
  sb.append("import java.io.*;\n");
  sb.append("import static "+Asersion.class.getName()+".*;\n");
  sb.append("import "+Prueba.class.getName()+";\n");
  sb.append("public class " + nombreDeLaClaseDePrueba + "{\n" +
   operacionesAProbar +
   "}");
 }
 
 /**
  * Crea una prueba de operación de una clase aparte.
  * @param rutaDelProyecto : La ruta hacia el proyecto que se desea probar.
  * @param rutaDelPaquete : La ruta hacia el paquete a probar.
  * @param archivo : El nombre de la clase a probar.
  * @param nombresDeOperaciones : Los nombre de las operaciones a ser probadas.
  * @param librerias : Las librerias que usara el cargador para obtener en código ejecutable.
  * @return String[] : El código de la prueba y el nombre de la clase de prueba.
  */
 public String[] crearLaPrueba(String rutaDelProyecto, String rutaDelPaquete, String archivo, String[] nombresDeOperaciones, List<String> librerias) {
  String nombreDeLaClaseDePrueba=null;
  if(archivo != null){
   File fuente = new File(archivo);
   // Only a ".java" name is reduced to its bare file name, e.g. "src/Calc.java" gives "Calc". Any
   // other value is used as is.
   nombreDeLaClaseDePrueba = archivo.endsWith(".java") ? fuente.getName().substring(0, fuente.getName().indexOf(".java")) : archivo;
  }
  StringBuffer codigo = new StringBuffer();
  // The directory is the project path joined to the package folders with the platform separator.
  String ruta = (rutaDelProyecto != null ? rutaDelProyecto : "") + ((rutaDelPaquete != null && rutaDelPaquete.length()> 0) ? File.separator + rutaDelPaquete.replace('.', File.separatorChar) : "");
  // If the class already extends a "Prueba_" class, its source file is read back instead of
  // generating a new one.
  if(yaEsClaseDePrueba(nombreDeLaClaseDePrueba, rutaDelProyecto , rutaDelPaquete, librerias))
   this.cargarElArchivoDeLaPruebaExistente(codigo, ruta, nombreDeLaClaseDePrueba);
  else{
   String operacionesAProbar = (nombresDeOperaciones != null ? this.obtenerOperacionesAProbar(nombreDeLaClaseDePrueba, rutaDelProyecto , rutaDelPaquete, nombresDeOperaciones, librerias) : "");
   // The prefix is added only after the operations are read, because those are loaded under the
   // class's unprefixed name.
   if (nombreDeLaClaseDePrueba != null)
    nombreDeLaClaseDePrueba = this.getIdentificadorDeLaClaseAProbar() + nombreDeLaClaseDePrueba;// Se le añade el indicador que le pertenece a los objetos de esta clase.
   if (nombreDeLaClaseDePrueba != null && nombreDeLaClaseDePrueba.length()>0)
    this.crearElArchivoDeLaPrueba(codigo, ruta, rutaDelPaquete, nombreDeLaClaseDePrueba, operacionesAProbar);
  }
  // Returns the source and the class name; the name carries the "Prueba_" prefix only when a new
  // test was generated.
  return new String[]{codigo.toString(), nombreDeLaClaseDePrueba};
 }
}
