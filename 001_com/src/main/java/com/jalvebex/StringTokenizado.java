package com.jalvebex;

import java.awt.Point;
import java.util.Enumeration;
import java.util.NoSuchElementException;

public class StringTokenizado implements Enumeration<Object> {

	   private int posicionActual;
	    private int nuevaPosicion;
	    private int posicionMaxima;
	    private int posicionDelToken;
	    private String cadena;
	    private String delimitadores;
	    private boolean delimitadorCambiado;
	    private int maximoPuntoDeCodigoDelimitador;
	   private boolean tieneSustituto=false;
	    private int[] delimiterCodePoints;
	    private int saltosDeLinea;
	    
	public int getSaltosDeLineaHastaElTokenActual() {
		return saltosDeLinea;
	}
	 public  StringTokenizado(String str) {
	        // The default delimiters are space, tab, newline, carriage return and form feed.
	        this(str, " \t\n\r\f");
	    }
	    
	 public StringTokenizado(String str, String delimiters) {
	        posicionActual = 0;//inicia en la cero
	       // -1 means no lookahead is cached, and siguienteToken then skips the delimiters itself.
	       nuevaPosicion = -1;//un comienzo le da al puntero de la nuevaPosicion el 
	       																	//valor de -1
	      delimitadorCambiado = false;
	      cadena = str;
	      posicionMaxima =str.length();
	        delimitadores = delimiters;
	        // This must run after delimitadores is set. It sets tieneSustituto, and it fills
	        // delimiterCodePoints only when a delimiter is a surrogate.
	        hallarMaximoPuntoDeCodigoDelimitador();
	        saltosDeLinea=0;
	    }
	    /**
	     * cargarSustitutos
	     * @param numeroDeCaracteres
	     */
	  private void cargarSustitutos(int numeroDeCaracteres) {
	    	if(tieneSustituto)
	    	{
	    		   delimiterCodePoints = new int[numeroDeCaracteres];
	               int i = 0;
	               // j advances by the length of the code point just stored, so a surrogate pair
	               // takes two chars of delimitadores but one slot.
	               for (int j = 0; i < numeroDeCaracteres; j+=Character.charCount(delimiterCodePoints[i]),i++) {
	                   int c = delimitadores.codePointAt(j);//saco el numero del carater unicode en ese indice del delimitador
	                   delimiterCodePoints[i] = c;		//cargo los valores de la cadena a los puntes unicodes del delimitador
	               }
	    	}    	      
	    }
	    /**
	     * 
	     * hallarMaximoPuntoDeCodigoDelimitador se encarga de hallar los puntos de codigo
	     * unicode que conforman el delimitador asi como el maximo de ellos
	     */
	    private void hallarMaximoPuntoDeCodigoDelimitador() {
	    	
	    	/*si el delimitador no tiene caracteres inserta un cero
	    	 el cero porque los delimitadores se hacen con
	    	 caracteres unicodes que van de cero a mas infinito*/
	        if (delimitadores == null) {
	            // With null delimiters, skipDelimitadores later throws NullPointerException.
	            maximoPuntoDeCodigoDelimitador = 0;
	            return;
	        }
	        int max = 0;
	        int contador=0;
	        int c;
	        // c is the char itself unless it falls in the surrogate range. There it becomes the
	        // full code point, and i steps two chars for a complete pair.
	        for (int i = 0; i < delimitadores.length(); i +=Character.charCount(c)){
	       	 c = (int)delimitadores.charAt(i);	   	
	           if (c >= Character.MIN_HIGH_SURROGATE && c <= Character.MAX_LOW_SURROGATE) {
			    	  c= (int)delimitadores.codePointAt(i);
			    	  tieneSustituto=true;
			      }           
	            if (max < c)
	                max = c;	                       
	            // This counts code points, not chars, and the count sizes delimiterCodePoints.
	            contador++;
	        }
	        maximoPuntoDeCodigoDelimitador=max;
	        cargarSustitutos(contador);
	    } 
	    /**
	     * 
	     * skipDelimitadores where the next character is a delimiter touch every delimiter
	     * until it returns the position of the next different delimiter 
	     * @param posicionInicial recibe la position del ultimo caracter no delimitador que
	     * 			encontro
	     * 
	     */
	    private int skipDelimitadores(int posicionInicial) {
    	 if (delimitadores == null)
    	 {
               throw new NullPointerException();
           }
    	    int position = posicionInicial;//donde el puntero de la posicion se detiene si
       								   //es un delimitador
           while (position < posicionMaxima) {
               if (!tieneSustituto) {
                   char c = cadena.charAt(position);
                   // The comparison with the maximum rejects most non-delimiters before the linear
                   // indexOf search.
                   if ((c > maximoPuntoDeCodigoDelimitador) || (delimitadores.indexOf(c) < 0))//si no es un delimitador se sale del proceso
                       break;
                   position++;//si es delimitador   ayenta el puntero de la posicion
               }
               
               else{//tiene Surrogates los pasos son los mismos que en el caso de arriba
                   int c = cadena.codePointAt(position);
                   if ((c > maximoPuntoDeCodigoDelimitador) || !isDelimitador(c))
                       break;
                   position += Character.charCount(c);
               
                   }
           }
           // Equals posicionMaxima when only delimiters remain.
           return position;
       }
	  /**
	   * scanToken se encarga de extraer el punto donde finaliza el Token
	   * 
	   * @param posicionInicial el inicio de todos los Tokens  a excepcion
	   * 			 del principial que lo establecera ScanToken
	   * @return   la posision final del token
	   */
	    private int scanToken(int posicionInicial) {
	        // Returns the index of the first delimiter at or after posicionInicial, or the string
	        // length; the token end is exclusive.
	        int pocision = posicionInicial; 
	        while (pocision < posicionMaxima) {
	            if (!tieneSustituto) {
	                char c = cadena.charAt(pocision);
		            if ((c <= maximoPuntoDeCodigoDelimitador) && (delimitadores.indexOf(c) >= 0))
		            break;
		             pocision++;
	            } else {
	                int c = cadena.codePointAt(pocision);
		            if ((c <= maximoPuntoDeCodigoDelimitador) && (isDelimitador(c)))
		            break;
	                pocision += Character.charCount(c);
	            }
	        }
	        return pocision;
	    }
	    /**
	     * @param puntoDeCodigo  la punto de codigo unicode del caracter
	     *             
	     * @return	      True si el puntoDeCodigo es el del delimitador
	     * 			  
	     */
	    private boolean isDelimitador(int puntoDeCodigo) {
	        // delimiterCodePoints exists only when tieneSustituto is true, so this is reached only
	        // on that path.
	        for (int i = 0; i < delimiterCodePoints.length; i++) {
	            if (delimiterCodePoints[i] == puntoDeCodigo) {
	            return true;
	            }
	        }
	        return false;
	    }
	    /**
	     * Si existen todavia mas tokens en el String tokenizado este.
	     * metodo retorna true.
     *
     * @return  true si  y solo si hay mas tokens;
     *          false en caso contrario
	     */
	    private boolean tieneMasToken() {
        // Stores the first non-delimiter position so the next siguienteToken reuses it.
        // posicionActual does not move, so repeated calls give the same answer.
        nuevaPosicion = skipDelimitadores(posicionActual);//si la devolucion salta la posicionActual es 
        										//porque no tiene mas tokens	       
        if (nuevaPosicion < posicionMaxima)
        {       	
               return true;
        }
        return false;
	    }
	    
	   private void calcularLosSaltosDeLineaHastaElTokenActual()
	   {
		  // Runs after posicionActual has moved to the token end, and counts newlines from the
		  // start of cadena up to that end. With '\n' among the delimiters the token holds none,
		  // so the count is the newlines before the token.
		  String cadHastaElTokenActual=cadena.substring(0, posicionActual);
		  saltosDeLinea=0;
		  for(int i=0;i<cadHastaElTokenActual.length();i++)
			  if(cadHastaElTokenActual.charAt(i)=='\n')
				  saltosDeLinea++;
	   }
	    /**
	     * Retorna El siguiente Token del Tokenizado sting.
	     * 
	     *
	     * @return     el siguiente Token del Tokenizado String.
	     * @exception java.util.NoSuchElementException si no hay mas tokens en este Tokenizado.
	     */
	    private String siguienteToken() {
	        // Reuses the position cached by hasMoreElements; without it, delimiters are skipped
	        // here.
	        posicionActual = (nuevaPosicion >= 0 && !delimitadorCambiado) ?
	        		//si tiene un valor -1 y delimitadorCambiado es false
	        		//se vuelve a skipDelimitador para saber cual es la 
	        		//posicionActual del Puntero
	            nuevaPosicion : skipDelimitadores(posicionActual);
	 
	        /* Reset these anyway */
	        delimitadorCambiado = false;
	        // The cached position is consumed whatever the outcome, so the next call skips
	        // delimiters again unless hasMoreElements runs first.
	        nuevaPosicion = -1;
	 
	        if (posicionActual >= posicionMaxima)//si la posicion actual supero la maxima sale un error
	            throw new NoSuchElementException();
	 
	        posicionDelToken = posicionActual;
	        posicionActual=scanToken(posicionActual);
	        calcularLosSaltosDeLineaHastaElTokenActual();
	        // posicionActual now rests on the delimiter after the token, or on the end of cadena.
	        return cadena.substring(posicionDelToken, posicionActual);
	    }
	
	 @Override
	public boolean hasMoreElements() {
		return tieneMasToken();
	}

	@Override
	public Object nextElement() {
		return siguienteToken();
	}
	/**
	 * 
	 * @return	la posicionde la primera incial de caracceter del token actual
	 */
	public int getPosicionDelToken() {
		return posicionDelToken;
	}

	public Point sacarElStringDelCuerpoEntreLosCaracteresDadosAsiComoLasPosicionesDelCuerpo(char cInicial,char cFinal,int posicionFinalToken,StringBuffer cuerpoExt)
	{
		// The positions below are absolute indices into cadena: x is the start and y the end of
		// the body.
		String cuerpo=cadena.substring(posicionFinalToken);
		int cont=0;
		Point posicionIF=new Point();
		/*---entre parentesis u llaves*/
		/*--------------------------------------------------------*/
		if(cInicial=='(' || cInicial=='{')
		for (int i = 0; i < cuerpo.length(); i++) {
			// Nesting is counted so that the closer matched belongs to the first opener. Example:
			// cadena "f(a(b))" from 1 gives x=1, y=6 and appends "a(b)".
			if (cuerpo.charAt(i) == cInicial) {
				if (cont == 0) {
					posicionIF.x = posicionFinalToken + i;
				}
				cont++;
			} else if (cuerpo.charAt(i) == cFinal) {
				cont--;
				if (cont == 0) {
					posicionIF.y = posicionFinalToken + i;
					break;
				}// si se termino de sacar todo
			}
		}
		if(cFinal==';')/*sentencias simples*/
		{
			// A simple statement runs from posicionFinalToken to the first ';' after it, and its
			// first character is kept because offset is 0.
			posicionIF.x=posicionFinalToken;
			posicionIF.y=posicionFinalToken+cuerpo.indexOf(';');
		}
		int offset=(cInicial=='(' || cInicial=='{')?1:0;
		cuerpoExt.append(cadena.substring(posicionIF.x+offset,posicionIF.y));
		return posicionIF;
	}
	public static int OCURRE_PRIMER_PARAMETRO=1;
	public static int OCURRE_SEGUNDO_PARAMETRO=2;
	public static int NO_OCURRE_NINGUN_PARAMETRO=0;
	public int cualParametroOcurrePrimero(char cUno,char cDos,int posicionInicialDelCuerpo){
		String sub=cadena.substring(posicionInicialDelCuerpo);
		// Both indices are relative to posicionInicialDelCuerpo, so only their order matters.
		int iUno=sub.indexOf(cUno);
		int iDos=sub.indexOf(cDos);
		if(iUno==-1 && iDos==-1)
			return NO_OCURRE_NINGUN_PARAMETRO;
		if(iUno==-1 && iDos>-1)
			return OCURRE_SEGUNDO_PARAMETRO;
		if(iDos==-1 && iUno>-1)
			return OCURRE_PRIMER_PARAMETRO;
		
		return iUno<iDos? OCURRE_PRIMER_PARAMETRO:OCURRE_SEGUNDO_PARAMETRO;
	}
	/**
	 * Returns the index in cadenas of the string found earliest, or -1 when none is found. On a
	 * tie, the one listed first wins.
	 */
	public  int cualCadenaOcurrePrimero(String[] cadenas,int posicionInicialDelCuerpo){
		int ubicacion_i = 0;
		int indiceMenor=100000;
		int ubicacionDelMenorIndice=-1;
		String sub=cadena.substring(posicionInicialDelCuerpo);
		for (String cad_i : cadenas) {
			int indice=sub.indexOf(cad_i);
			if(indice>-1 && indice<indiceMenor)
			{
				indiceMenor=indice;
				ubicacionDelMenorIndice=ubicacion_i;
			}
			ubicacion_i++;
		}
		
		return ubicacionDelMenorIndice;
	}
	 public String getStr() {
		return cadena;
	}
}
