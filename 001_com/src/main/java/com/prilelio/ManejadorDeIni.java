/*
 * SAX handler that turns propiedad elements, with a tipo attribute and a valor child, into a list
 * of PropiedadDeIni in document order. Ini reads the list after parsing, even when parsing stopped
 * with an error.
 */
package com.prilelio;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class ManejadorDeIni extends DefaultHandler{

	private List<PropiedadDeIni> propiedades = new ArrayList<PropiedadDeIni>();
	
	public List<PropiedadDeIni> getPropiedades(){
		return propiedades;
	}
	
	//*******************************************************************
	//	--Callback methods
	//*******************************************************************
	
	private boolean leyendoValor;
	private StringBuffer texto;
	
	  public void startElement(String uri, String localName,//uri y localName
	              String qName, Attributes attributes) {
	    
		if(qName.equalsIgnoreCase("propiedades")) {
			// The root element starts a fresh list.
			propiedades = new ArrayList<PropiedadDeIni>();
	    }else if(qName.equalsIgnoreCase("propiedad")) {

	        // tipo stays null when the attribute is missing, and valor stays null unless the valor
	        // child holds non-blank text.
	        PropiedadDeIni propiedad= new PropiedadDeIni(null, null);
	        for (int i = 0; i < attributes.getLength(); i++) {
	            if (attributes.getQName(i).equalsIgnoreCase("tipo")) {
	                propiedad.tipo = attributes.getValue(i);
	            }
	        }
	        propiedades.add(propiedad);
	    }
	    else if (qName.equalsIgnoreCase("valor")) {
	    	leyendoValor = true;
	    	// A fresh buffer per valor collects every chunk SAX delivers; text outside valor is
	    	// ignored.
	    	texto = new StringBuffer();
	    }
	    else { System.out.println("Unknown element: " + qName); }
	}
	
	public void characters(char[] ch, int start, int length) {
	    if(leyendoValor)
	    	texto.append(ch, start, length);
	}
	public void endElement(String uri, String localName,//uri y localName
           String qName) {
		if( qName.equalsIgnoreCase("valor")){
			leyendoValor = false;
			// The text, joined from all its chunks and trimmed, goes to the last property.
			String chars = texto.toString().trim();
			if(chars.length() > 0)
				propiedades.get(propiedades.size() -1).valor = chars;//ultimo
		}
	}
	

}
