/*
 * SAX handler that turns each preferencia element into a String[4], indexed by the public
 * constants. The categoria attribute fills one slot, and the text of the propiedad, valorInicial
 * and valorActual children fills the others. The text buffer is restarted at every start tag, so
 * at an end tag it holds only the text read since the most recent start tag.
 */
package com.prilelio;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class ManejadorDePreferencias extends DefaultHandler{

	private List<String[]> preferencias = new ArrayList<String[]>();
	
	private boolean leyendoPropiedad;
	private boolean leyendoValorInicial;
	private boolean leyendoValorActual;
	private StringBuffer texto = new StringBuffer();
	
	/**
	 * Slots in each preference array; a slot stays null when its child is missing or blank.
	 */
	public static int CATEGORIA = 0,
		PROPIEDAD = 1,
		VALOR_INICIAL = 2,
		VALOR_ACTUAL = 3;
		
	
	public List getPreferencias(){
		return preferencias;
	}
	
	//*******************************************************************
	//	--Callback methods
	//*******************************************************************	
	
	  public void startElement(String uri, String localName,//uri y localName
	              String qName, Attributes attributes) {
	    
		if(qName.equalsIgnoreCase("preferencias")) {
			preferencias = new ArrayList<String[]>();
	    }else if(qName.equalsIgnoreCase("preferencia")) {
	        // Four slots, one per index constant.
	        String[] propiedades= new String[4];
	        for (int i = 0; i < attributes.getLength(); i++) {
	            if (attributes.getQName(i).equalsIgnoreCase("categoria")) {
	                propiedades[CATEGORIA] = attributes.getValue(i);
	            }
	        }
	        preferencias.add(propiedades);
	    }
	    else if (qName.equalsIgnoreCase("propiedad")) leyendoPropiedad = true;
	    else if (qName.equalsIgnoreCase("valorInicial")) leyendoValorInicial = true;
	    else if (qName.equalsIgnoreCase("valorActual")) leyendoValorActual = true;
	    else { System.out.println("Unknown element: " + qName); }
		// Restarted after every start tag, preferencia included, so whitespace before a child
		// never joins its value.
		texto = new StringBuffer();
	}
	
	public void characters(char[] ch, int start, int length) {
		texto.append(ch, start, length);
	}
	public void endElement(String uri, String localName,//uri y localName
           String qName) {
		// When preferencia closes, no flag is set anymore, so its leftover text is dropped.
		String chars = texto.toString().trim();
		// Text, joined from all its chunks, goes to the last preference, into the first slot whose
		// flag is set.
		if(chars.length() > 0){
			String[] propiedad = preferencias.get(preferencias.size() -1);//ultimo
		    if(leyendoPropiedad) propiedad[PROPIEDAD] = chars;
		    else if(leyendoValorInicial) propiedad[VALOR_INICIAL] = chars;
		    else if(leyendoValorActual) propiedad[VALOR_ACTUAL] = chars;
		}
		// Each flag is cleared only after the store above, so the text of the closing element
		// still reaches its slot.
		if( qName.equalsIgnoreCase("propiedad")) leyendoPropiedad = false;
		else if( qName.equalsIgnoreCase("valorInicial")) leyendoValorInicial = false;
		else if( qName.equalsIgnoreCase("valorActual")) leyendoValorActual = false;		
	}

}
