/*
 * SAX handler that turns each operacion element into a list of strings: its clasificador, idioma
 * and nombre attributes, then the trimmed text of each firma, codigo or comentario child in order.
 * Text goes into one shared buffer while a text flag is set and is flushed into the last operation
 * when the element closes. getOperaciones(String) keeps only the operations for a classifier in
 * the current language.
 */
package com.prilelio;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class ManejadorDeOperacion extends DefaultHandler{

	public boolean isEspanol() {
		return Preferencias.isEspanol();
	}

	private List<List<String>> operaciones = new ArrayList<List<String>>();
	
	public List getOperaciones(){
		return operaciones;
	}
	
	/**
	 * Example: [Clase, español, crear, firma, codigo] in Spanish yields [crear, firma, codigo];
	 * the idioma must be exactly "español" or "ingles" to match.
	 */
	public List<List> getOperaciones(String nombreDelClasificador){
		
		ArrayList<List> lis= new ArrayList();
		for(List<String> operacion: operaciones)
			if(operacion.get(0).equals(nombreDelClasificador) &&
				(operacion.get(1).equals("español") && isEspanol() ||
					operacion.get(1).equals("ingles") && !isEspanol()))
				lis.add(operacion.subList(2, operacion.size()));
		return lis;			
	}

	
	//*******************************************************************
	//	--Callback methods
	//*******************************************************************
	
	private boolean leyendoFirma, leyendoCodigo, leyendoComentario;
	/**
	 * One buffer serves all three text elements; agregarTexto empties it after each one.
	 */
	private StringBuilder texto = new StringBuilder();
	
	  public void startElement(String uri, String localName,//uri y localName
	              String qName, Attributes attributes) {
	    
		if(qName.equalsIgnoreCase("operaciones")) {
			operaciones = new ArrayList <List<String>> ();
	    }else if(qName.equalsIgnoreCase("operacion")) {

	    	List <String> operacion= new ArrayList<String>();
	        // Values are added in the order the attributes are reported, while the filter reads
	        // position 0 as clasificador and position 1 as idioma.
	        for (int i = 0; i < attributes.getLength(); i++) {//utiliza tres atributos
	            if (attributes.getQName(i).equalsIgnoreCase("clasificador")) {
	               operacion.add(attributes.getValue(i));
	            }	            
	            if (attributes.getQName(i).equalsIgnoreCase("idioma")) {
	               operacion.add(attributes.getValue(i));
	            }	            
	            if (attributes.getQName(i).equalsIgnoreCase("nombre")) {
	               operacion.add(attributes.getValue(i));
	            }	            
	        } 
	        
	        operaciones.add(operacion);
	    }
	    else if (qName.equalsIgnoreCase("firma")) leyendoFirma = true;
	    else if (qName.equalsIgnoreCase("codigo")) leyendoCodigo = true;
	    else if (qName.equalsIgnoreCase("comentario")) leyendoComentario = true;
	    else { System.out.println("Unknown element: " + qName); }
	}
	
	public void characters(char[] ch, int start, int length) {
	    String chars = new String(ch, start, length);
	    if(chars.length() == 0)
	    	return;
	    // Text is gathered only inside firma, codigo or comentario, and goes to the last opened operation when the element closes.
	    if(leyendoFirma || leyendoCodigo || leyendoComentario)
	    	texto.append(chars);
	}	

	/**
	 * An element whose joined text is blank adds no entry, so the entries after it move up one
	 * position.
	 */
	private void agregarTexto() {
	    String chars = texto.toString().trim();
	    texto.setLength(0);
	    if(chars.length() == 0)
	    	return;
	    List<String> elemento = operaciones.get(operaciones.size() -1);//ultimo
	    elemento.add(chars);
	}
	public void endElement(String uri, String localName,//uri y localName
             String qName) {
		if( qName.equalsIgnoreCase("firma")) leyendoFirma = false;		
		if( qName.equalsIgnoreCase("codigo")) leyendoCodigo = false;		
		if( qName.equalsIgnoreCase("comentario")) leyendoComentario = false;
		// The flag is cleared before the flush; the buffer holds all the text gathered since the
		// last flush.
		if( qName.equalsIgnoreCase("firma") || qName.equalsIgnoreCase("codigo")
				|| qName.equalsIgnoreCase("comentario")) agregarTexto();
	}

}
