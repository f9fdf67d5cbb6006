/*
 * Stores preferences as rows of four strings (category, property, initial value, current value) in
 * an XML file, reached through the eager singleton below. Every getter and setter parses the whole
 * file again with a SAX handler and takes the first row that matches both category and property.
 * Setters then rewrite the entire file from the changed list. Only the language is cached, once
 * when the class loads.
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

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public class Preferencias 
{
	public static final Preferencias preferencias = new Preferencias();
	
	List<String[]> propiedades;
	
	
	// singleton
	private Preferencias(){}
	
	
	// metodos que cargan el archivo de preferencias en memoria 
	protected List<String[]> leerElArchivoXML()
	{
		// getRuta ends in a slash, so plain concatenation gives
		// complementos/recursos/preferencias.xml, resolved against the working directory;
		// crearElArchivo reaches the same file through the two-argument File constructor.
		File f = new File (getRuta() + getArchivo());
		SAXParserFactory factory = SAXParserFactory.newInstance();
		ManejadorDePreferencias handler = new ManejadorDePreferencias();
		try
		{
			// sin DOCTYPE no se resuelven entidades externas
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			SAXParser saxParser = factory.newSAXParser();
			saxParser.parse(f, handler);
		}
		catch (ParserConfigurationException e) { e.printStackTrace(); }
		catch (SAXException e) { e.printStackTrace(); }
		catch (IOException e) { System.out.println("no esta el archivo xml de preferencias " + this.getClass().getSimpleName());}
		
		return handler.getPreferencias();
	}
	
	// metodos de busqueda
	public boolean existe()
	{
		return new File (getRuta() + getArchivo()).exists();
	} 
	
	
	/**
	 * linear scan where the first row matching both keys wins, so later duplicates are never
	 * returned; rows with a null category or property are skipped, and null means no match.
	 */
	private String [] buscarPropiedad (String categoria, String propiedad, List<String[]> propiedades)
	{
		String [] pBuscada = null;
		for (String[] p : propiedades)
		{
			if (p[ManejadorDePreferencias.CATEGORIA] != null && p[ManejadorDePreferencias.CATEGORIA].equals(categoria))
			{
				if (p[ManejadorDePreferencias.PROPIEDAD] != null && p[ManejadorDePreferencias.PROPIEDAD].equals(propiedad))
				{
					pBuscada = p;
					break;
				}
			}
		}
		return pBuscada;
	}
	
	// metodos de getters
	private String getValor (String categoria, String propiedad, int valor)
	{
		String [] p =  buscarPropiedad( categoria,  propiedad, leerElArchivoXML());
		// the stored text "null" counts as no value, so a row whose current value reads "null"
		// yields Java null, the same as a missing row.
		return p != null && !"null".equals(p[valor]) ? p[valor] : null;
	}
	
	public String getValorInicialDeLaPropiedad (String categoria, String propiedad)
	{
		return getValor(categoria, propiedad, ManejadorDePreferencias.VALOR_INICIAL);
	}
	
	public String getValorActualDeLaPropiedad (String categoria, String propiedad)
	{
		return getValor(categoria, propiedad, ManejadorDePreferencias.VALOR_ACTUAL);
	}
	
	// metodos de setter
	public boolean actualizarValorDeLaPropiedad (String categoria, String propiedad, String valor)
	{
		// only the current value changes and the initial value is kept; when nothing matches, the
		// file is not rewritten and false is returned.
		List<String[]> propiedades = leerElArchivoXML();
		String [] p =  buscarPropiedad( categoria,  propiedad, propiedades);
		if (p != null)
		{
			p[ManejadorDePreferencias.VALOR_ACTUAL] = valor;
			crearElArchivoXML(propiedades);
		}
			
		return (p != null) ? true : false;
	}
	public void crearPropiedad (String categoria, String propiedad, String valorInicialYActual)
	{
		List<String[]> propiedades = leerElArchivoXML();
		String [] p =  buscarPropiedad( categoria,  propiedad, propiedades);
		// an existing row keeps its initial value and only its current value is replaced, while a
		// new row gets the same text in both slots; the file is rewritten either way.
		if (p != null)
			p[ManejadorDePreferencias.VALOR_ACTUAL] = valorInicialYActual;
		else
		{
			p = new String[]
			               {
								categoria, 
								propiedad,
								valorInicialYActual, 
								valorInicialYActual
							};
			propiedades.add(p);
		}
		crearElArchivoXML(propiedades);
	}
	
	
	// no modificar metodos 
	protected String getRuta()
	{
		return "complementos/recursos/";
	}
	protected String getArchivo()
	{
		return "preferencias.xml";
	}
	private OutputStreamWriter crearElArchivo() throws FileNotFoundException, UnsupportedEncodingException
	{
		OutputStream fout= new FileOutputStream(new File(getRuta(), getArchivo()));
        OutputStream bout= new BufferedOutputStream(fout);
        // "8859_1" is Java's name for ISO-8859-1, matching the encoding the header declares, so
        // text outside Latin-1 cannot be stored as written.
        OutputStreamWriter out = new OutputStreamWriter(bout, "8859_1");
		return out;
	}
	private void escribirElEncabezado(OutputStreamWriter out) throws IOException
	{
		out.write("<?xml version=\"1.0\" ");
      	out.write("encoding=\"ISO-8859-1\"?>\r\n");
      	out.write("<!-- ");
      	out.write("preferencias de coloso");
      	out.write(" -->\r\n");
	}
	private void escribirElCuerpo(OutputStreamWriter out, List<String[]> preferenicas) throws IOException
	{
		out.write("<preferencias>\r\n");
		if (preferenicas != null)
			for (String[] i:preferenicas)
			{
				// rows are written in list order, the order they were read, with each field passed
				// through Ini.escapar first.
				out.write(" <preferencia categoria=\"" +Ini.escapar(i[ManejadorDePreferencias.CATEGORIA]) + "\">\r\n");
				out.write("  <propiedad>" + Ini.escapar(i[ManejadorDePreferencias.PROPIEDAD]) + "</propiedad>\r\n");
				out.write("  <valorInicial>" + Ini.escapar(i[ManejadorDePreferencias.VALOR_INICIAL]) + "</valorInicial>\r\n");
				out.write("  <valorActual>" + Ini.escapar(i[ManejadorDePreferencias.VALOR_ACTUAL]) + "</valorActual>\r\n");
				out.write(" </preferencia>\r\n");
			}
		out.write("</preferencias>\r\n");
		
	}
	private void terminarElArchivoXML(OutputStreamWriter out) throws IOException
	{
		out.flush();
        out.close();
	}
	protected List<String[]> crearElArchivoXML(List<String[]> propiedadValor)
	{
		try
		{
			OutputStreamWriter out = crearElArchivo(); 
			
			escribirElEncabezado(out);
			
			escribirElCuerpo(out, propiedadValor);
			
			terminarElArchivoXML(out);
    	}
    	catch (UnsupportedEncodingException e) { System.out.println("Esta VM no soporta el conjunto de caracrtes Latin-1."); }
    	catch (IOException e)	{ System.out.println(e.getMessage()); }
		return propiedadValor;
	}
	
	//metodos de manejo de la propiedad especial de idioma 
	
	public static boolean isEspanol()
	{
		// compares against the value cached at class load, so a language changed in the file later
		// is seen only by getIdioma.
		return idioma.equals("español");
	}

	public static String getIdioma()
	{
		// falls back to "ingles" when the file is missing or AIA/idioma has no value; when it has
		// one, the file is parsed twice.
		return preferencias.existe() && preferencias.getValorActualDeLaPropiedad("AIA", "idioma") != null ?
				preferencias.getValorActualDeLaPropiedad("AIA", "idioma") :
				"ingles";
	}
	
	/**
	 * static fields initialise in textual order, so this must stay after preferencias, or
	 * getIdioma would find preferencias still null.
	 */
	private static final String idioma = getIdioma();
	
	
}
