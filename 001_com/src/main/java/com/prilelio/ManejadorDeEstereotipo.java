/*
 * SAX handler that turns each bloque element into a list of strings: the instancia attribute
 * first, then the text of each estereotipo child in document order. getEsteoripos finds the first
 * block holding a given name and returns its stereotypes in the current language, one of each
 * Spanish/English pair.
 */
package com.prilelio;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class ManejadorDeEstereotipo extends DefaultHandler{

	public boolean isEspanol() {
		return Preferencias.isEspanol();
	}

	private List<List<String>> bloques = new ArrayList<List<String>>();
	
	public List getElementos(){
		return bloques;
	}
	/**
	 * The name is compared with every string in a block, stereotypes included, not only the
	 * instancia; the first matching block wins, and no match gives an empty list.
	 */
	public List getEsteoripos(String nombreDeLaInstancia){
		for(List bloque: bloques)
			for(String instancia : (List<String>) bloque)
				if(instancia.equals(nombreDeLaInstancia))//preguntas por un estereotipo
					return sacarLosEsterotipoDelElementoDado(bloque);
		return new ArrayList();		
	}

	/**
	 * Devuelve los estereotipos del bloque en el idioma actual; tras la
	 * instancia se alternan espanol e ingles.
	 */
	private List sacarLosEsterotipoDelElementoDado(List<String> bloque) {
		// sacamos solo los esterotipos en el idioma dado	
		List<String> listaEnElIdioma = new ArrayList();
		List<String> lis = bloque.subList(1, bloque.size());
		// Example: [Clase, uno, one, dos, two] skips Clase; Spanish starts at 0 and gives [uno,
		// dos], English starts at 1 and gives [one, two].
		int i = isEspanol()?0:1;
		for(; i < lis.size(); i+=2)
			listaEnElIdioma.add(lis.get(i));
		return listaEnElIdioma;
	}
	
	//*******************************************************************
	//	--Callback methods
	//*******************************************************************
	
	private boolean leyendoEstereotipo;
	
	  public void startElement(String uri, String localName,//uri y localName
	              String qName, Attributes attributes) {
	    if(qName.equalsIgnoreCase("bloques")) {
	    	// The root element starts a fresh list, dropping anything left from an earlier parse.
	    	bloques= new ArrayList <List<String>> ();
	    }else if(qName.equalsIgnoreCase("bloque")) {

	    	List <String> relacion= new ArrayList();
	        for (int i = 0; i < attributes.getLength(); i++) {//en este caso solo debe haber un parametro
	            if (attributes.getQName(i).equalsIgnoreCase("instancia")) {
	               relacion.add(attributes.getValue(i));
	            }
	        }
	        bloques.add(relacion);

	    }
	    else if (qName.equalsIgnoreCase("estereotipo")) {
	    	leyendoEstereotipo = true;
	    }
	    else { System.out.println("Unknown element: " + qName); }      
	}
	
	/**
	 * Trimming first means whitespace between tags returns before bloques.get, so it never touches
	 * an empty list; each non-blank chunk inside an estereotipo becomes its own entry.
	 */
	public void characters(char[] ch, int start, int length) {
	    String chars = (new String(ch, start, length)).trim();
	    if(chars.length() == 0)
	    	return;
	    List<String> elemento = bloques.get(bloques.size() -1);//ultimo
	    if(leyendoEstereotipo)
	    	elemento.add(chars);		
	}
	
	public void endElement(String uri, String localName,//uri y localName
              String qName) {
		if( qName.equalsIgnoreCase("estereotipo"))
			leyendoEstereotipo = false;		
	}

}
