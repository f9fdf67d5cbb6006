/*
 * Stores named text properties in an XML file (by default inicio.xml under complementos/recursos)
 * and reads or changes them one at a time. Every public call parses the whole file again with
 * ManejadorDeIni into a list of PropiedadDeIni and searches it by tipo. A write then rewrites the
 * whole file from that list: header, body, then close. A SAX error during the read sets
 * lecturaIncompleta, and crearElArchivoXML checks that flag before writing. The class also picks
 * the language resource bundle from the Spanish/English preference.
 */
package com.prilelio;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public class Ini {
	
	/**
	 * Shared instance on the default file; the static boolean helpers read through it, so each
	 * helper call parses the file again.
	 */
	public static Ini inicio = new Ini();
	
	public static boolean esVerdaderaLaPropiedad(String prop){return "true".equals(inicio.getValorDeLaPropiedad(prop));}
	public static boolean esFalsaLaPropiedad(String prop){return "false".equals(inicio.getValorDeLaPropiedad(prop));}
	/**
	 * True only for the exact texts "true" or "false", since equals is case-sensitive; a missing
	 * property or an empty value gives false, after reading the file up to twice.
	 */
	public static boolean esBooleanaLaPropiedad(String prop){
		if(esVerdaderaLaPropiedad(prop) || esFalsaLaPropiedad(prop))
			return true;
		else
			return false;
	}	
	/**
	 * The path is relative, so File resolves it against the process's working directory; an empty
	 * route means the bare file name.
	 */
	public Ini(String nombreDeArchivo, String rutaRelativaDelArchivo){
		this.nombreDeArchivo = nombreDeArchivo;
		this.rutaRelativaDelArchivo = rutaRelativaDelArchivo;
	}
	public Ini(){
		nombreDeArchivo = "inicio.xml";
		rutaRelativaDelArchivo = "complementos" + "/" + "recursos";
	}
	
	/**La lista de propiedades la salvamos porque la usamos para varias operaciones.
	 * Asi solo le pedimos una vez a uan propiedad que encuentre*/
	private PropiedadDeIni buscarPropiedad(String propiedad, List<PropiedadDeIni> propiedades){
		PropiedadDeIni pBuscada = null;
		// The first property whose tipo matches wins, so later duplicates are never read or
		// changed; null when there is no match.
		for(PropiedadDeIni p : propiedades){
			if(p.tipo.equals(propiedad)){
				pBuscada = p;
				break;
			}
		}
		return pBuscada;
	}
	public boolean existe(){
		return new File(getNombreDelArchivoEnSuPosicionRelativa()).exists();
	}
	/**
	 * Null both when the property is absent and when its valor was empty in the file.
	 */
	public String getValorDeLaPropiedad(String propiedad){
		PropiedadDeIni p = buscarPropiedad(propiedad, leerElArchivoXML());
		if(p != null)
			return p.valor;
		else
			return null;		
	}
	/**
	 * Only an existing property is changed, and true only means it was found; the write can still
	 * be skipped or fail, which just prints a message. Use crearPropiedad to add one.
	 */
	public boolean setValorDeLaPropiedad(String propiedad, String valor){
		List<PropiedadDeIni> propiedades = leerElArchivoXML();
		PropiedadDeIni p = buscarPropiedad(propiedad, propiedades);
		if(p != null){
			p.valor = valor;			
			crearElArchivoXML(propiedades);
		}
		//true solo si la propiedad se pudo sustituir
		if(p != null)
			return true;
		else
			return false;			
	}
	/**
	 * Updates the first match or appends a new property; when the file is missing, the list is
	 * empty and the new file holds only this property.
	 */
	public void crearPropiedad(String propiedad, String valor){
		List<PropiedadDeIni> propiedades = leerElArchivoXML();
		PropiedadDeIni p = buscarPropiedad(propiedad, propiedades);
		if(p != null){
			p.valor = valor;
		}else{
			p = new PropiedadDeIni(propiedad, valor);
			propiedades.add(p);
		}		
		crearElArchivoXML(propiedades);
	}
	//*****************************************************************  
	//--metodos para leer: 
	//*****************************************************************	

	private List<PropiedadDeIni> leerElArchivoXML(){
		
		File file = new File(getNombreDelArchivoEnSuPosicionRelativa());
		SAXParserFactory factory = SAXParserFactory.newInstance();
		ManejadorDeIni handler = new ManejadorDeIni();
		// Reset on every read, so the flag describes only the parse that each write method
		// performs just before crearElArchivoXML.
		lecturaIncompleta = false;
		
		try {
			//sin entidades externas
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser saxParser = factory.newSAXParser();
			saxParser.parse(file, handler);		
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			lecturaIncompleta = true;
			e.printStackTrace();			
		} catch (IOException e){
			System.out.println("no esta el archivo " + nombreDeArchivo);
		}
		// A missing file gives an empty list, and a parse error gives whatever was read before it.
		// After a parse error later writes are skipped, so the file is kept as it is.
		return handler.getPropiedades();
	}
	
	//*****************************************************************  
	//--metodos privados para mantener el encapsulamiento: 
	//*****************************************************************
	
	private String nombreDeArchivo, rutaRelativaDelArchivo;	
	/**
	 * Set by a SAXException in the latest read; crearElArchivoXML returns without writing while it
	 * is true.
	 */
	private boolean lecturaIncompleta;
	private String getNombreDelArchivoEnSuPosicionRelativa(){
		// Example: "complementos/recursos" and "inicio.xml" give complementos/recursos/inicio.xml
		// (with the platform separator); an empty route gives just inicio.xml.
		String separador = rutaRelativaDelArchivo.length() > 0 ?
				File.separator : "";
		return rutaRelativaDelArchivo + separador + nombreDeArchivo;	
	}		

	//*****************************************************************  
	//--metodos para crear el archivo XML: 
	//*****************************************************************
	
	private OutputStreamWriter crearElArchivo() 
	throws FileNotFoundException, UnsupportedEncodingException{
	    	   	    		    
	    OutputStream fout= new FileOutputStream(new File(getNombreDelArchivoEnSuPosicionRelativa()));
	    OutputStream bout= new BufferedOutputStream(fout);
	    // Latin-1 output matches the encoding declared in escribirElEncabezado; characters outside
	    // Latin-1 cannot be kept as written.
	    OutputStreamWriter out = new OutputStreamWriter(bout, "8859_1");
	    
	    return out;
	}
	private void escribirElEncabezado(OutputStreamWriter out) throws IOException{
		
	    out.write("<?xml version=\"1.0\" ");
	    out.write("encoding=\"ISO-8859-1\"?>\r\n");	    
	    out.write("<!-- ");
	    out.write("propiedades de coloso");
	    out.write(" -->\r\n");	   
		
	}
	/**
	 * For tipo "idioma" and valor "es" this writes <propiedad tipo="idioma"> and then
	 * <valor>es</valor>, each on its own CRLF line.
	 */
	private void escribirElCuerpo(OutputStreamWriter out, List<PropiedadDeIni> propiedades) throws IOException{
		 
	    out.write("<propiedades>\r\n");   
	    
	    java.util.Iterator <PropiedadDeIni> i = propiedades.iterator();  
	    while(i.hasNext()){	    	
	    	PropiedadDeIni propiedad = i.next();
	    	// An empty valor reads back as null, and surrounding spaces are lost.
	    	out.write(" <propiedad tipo=\"" + escapar(propiedad.tipo) + "\">\r\n");
	    	out.write(" <valor>" + escapar(propiedad.valor == null ? "" : propiedad.valor) + "</valor>\r\n");
	    	out.write(" </propiedad>\r\n");
	    };

	    out.write("</propiedades>\r\n");		
	}
	/**
	 * & is replaced first so the entities added by the later replacements are not escaped twice;
	 * "a<b" becomes "a&lt;b".
	 */
	static String escapar(String texto){
		return texto == null ? null : texto.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}
	private void terminarElArchivoXML(OutputStreamWriter out) throws IOException{
		out.flush();
		// Closing also closes the buffered and file streams beneath; before this, buffered output
		// may not have reached the file.
		out.close();		
	}
	
	/**
	 * Replaces the whole file from the list, header first; failures are only printed, so callers
	 * cannot tell that the write did not happen.
	 */
	private void crearElArchivoXML(List<PropiedadDeIni> propiedades){
	
		OutputStreamWriter out;
		if(lecturaIncompleta){
			System.out.println("no se reescribe el archivo mal formado " + nombreDeArchivo);
			return;
		}
		try{
			out = this.crearElArchivo();	
			escribirElEncabezado(out);	    
			escribirElCuerpo(out, propiedades);	                
			terminarElArchivoXML(out);	
			
	    }catch(UnsupportedEncodingException e)	    { 
	        System.out.println("Esta VM no soporta el conjunto de caracrtes Latin-1."); 
	    }catch(IOException e){
	    	System.out.println(e.getMessage());
	    } 		
	}
	
	public static ResourceBundle getRecursoDelIdioma(String recurso, Class clase){
		
		Locale l;
		// Spanish picks es_ES and anything else en_US; the bundle comes through the given class's
		// loader, never from the machine's locale.
		if(Preferencias.isEspanol())
			l = new Locale("es", "ES");
		else
			l = new Locale("en", "US");
		// The no-fallback control never falls back to the default locale's bundle; if neither the
		// chosen locale's bundle nor the base bundle exists, getBundle throws
		// MissingResourceException.
		ResourceBundle idiomador =
			ResourceBundle.getBundle(
				recurso,
				l,clase.getClassLoader(), ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT));
		return idiomador;
	}

}
