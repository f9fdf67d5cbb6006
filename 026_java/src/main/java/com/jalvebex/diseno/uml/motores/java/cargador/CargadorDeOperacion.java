package com.jalvebex.diseno.uml.motores.java.cargador;

import com.gui.logica.api.ICategoria;

import java.awt.Point;
import java.util.StringTokenizer;

@SuppressWarnings("serial")
public class CargadorDeOperacion extends ACargadorDeModelo
{
	public CargadorDeOperacion()
	{
		busqueda=3;
				
	}
	/**
	 * Busca la siguiente operacion en el fuente
	 * @param fuente
	 * @param limites
	 * @return
	 */
	private String hallarOpercion(String fuente, Point limites) 
	{
		int hastaPuntoYComa;
		int hastaParentisis;
		
		boolean hayOperacion;
		String s=null;
		
		hastaPuntoYComa=fuente.indexOf(";");
		hastaParentisis=fuente.indexOf(")");
		
		// An operation needs a ')' that comes before any ';'. "int x;" has no ')', while "int
		// f();" qualifies with ')' at 6 before ';' at 7.
		hayOperacion=(hastaParentisis>-1)&&( (hastaPuntoYComa>-1 && 
				hastaParentisis<hastaPuntoYComa) || hastaPuntoYComa==-1);
		
		// si existe parentesis y coma, el parentesis esta antes del punto y coma o 
		// si existe parentesis y no punto y coma, podria ser una operacion
		if(hayOperacion)
		{
			//Se trae el texto despues del primer parentesis, que contenga la operacion
			String cuerpo= fuente.substring(fuente.indexOf(")")+1);
			//Se instancia un StringTokenizer para traerse los primeros caracteres
			//de la operacion para verificar si hay un {
			StringTokenizer st = new StringTokenizer(cuerpo);
			//Se traen los primeros caracteres de la operacion
			String tok=st.nextToken();
			//Se presenta el caso cuando hay una operacion con {, tambien tras un throws
			if(tok.startsWith("{") || (cuerpo.indexOf("{")>-1 && (cuerpo.indexOf(";")==-1 || cuerpo.indexOf("{")<cuerpo.indexOf(";"))))
			{ 
				// Braces are matched from the first '{' of fuente until the depth returns to 0. A
				// brace with '"' right before or after it is not counted.
				int pila=0;
				char c;
				int j=fuente.indexOf("{");
				for(int k=j;k<fuente.length();k++)
				{
					c=fuente.charAt(k);
					if(c=='{' && fuente.charAt(k-1) != '"' && fuente.charAt(k+1) != '"' )
						pila++;
					else if(c=='}' && fuente.charAt(k-1) != '"' && fuente.charAt(k+1) != '"')
						pila--;
					if(pila==0){
						// The result includes the closing '}'.
						s=fuente.substring(0, k+1);
						limites.x=0;
						// limites.y is advanced rather than set, so it accumulates onto its
						// previous value.
						limites.y+=(k+1);
						isSintaxisCorrecta = true;
						break;}
				}
			}
			else
			{
				//presenta el caso cuando hay una operacion abstracta con ;
	        	s=fuente.substring(0, hastaPuntoYComa);
    			// The result stops before the ';' but the span consumes it. For example, "void
    			// f();" yields "void f()" and adds 9 to limites.y.
    			limites.x=0;
    			limites.y+=(hastaPuntoYComa+1);
    			isSintaxisCorrecta = true;
			}			
			
		}
		else
			s=null;
        	
		return s;	
		
	}
	
	
	@Override
	protected void cargarCadena(String cad, ICategoria clasificador) 
	{
		cargarOperacion( cad, clasificador);
		
	}
	/**
	 * se encarga de cargar las partes de la operacion
	 * @param cad
	 * @param clasificador
	 */
	private void cargarOperacion(String cad, ICategoria clasificador) 
	{
		// Passes along the comment found by hallarCadena for this operation.
		clasificador.cargarOperacion(cad, comentario);
		
	}
	
	@Override
	protected String hallarCadena(String fuente, Point limites)
	{
		// Reset so a comment from a previous operation does not attach to this one.
		comentario="";
		fuente=hallarComentario(fuente, limites);
		
		return hallarOpercion( fuente, limites);
			
	}
	
	/**
	 * <table><tr><td valign="top">
	 * Precondiciones:<BR>
	 * </td></tr>
	 * <tr><td>
	 * - <code> fuente &ne; null ||! fuente.isEmpty() </code> <BR>
	 * - <code> desdeComentario >= 0 </code> <BR>
	 * </td></tr>
	 * <tr><td>
	 * Poscondiciones: <BR>
	 * - <code> resultado</code> es verdadero si se ecuentra un parentesis que corresponde a una operaci&oacute;n y se encuentra despues del comentario
	 * - <code> resultado</code> es falso si no se ecuentra el parentesis o  si no corresponde a una operaci&oacute;n
	 * </td></tr>
	 * @param fuente
	 * @param desdeComentario
	 * @return  hay operacion despues del comentario? 
	 */
	@Override
	protected boolean isPrimeroComentario(String fuente, int desdeComentario) 
	{
		boolean hayOperacion; //hay operacion es true cuando hay una operacion
		int hastaPuntoYComa; //indica la posicion donde termina el punto y coma (;)
		int hastaParentisis; //indica la posicion donde termina el parentesis ())
		
		hastaPuntoYComa=fuente.indexOf(";");
		hastaParentisis=fuente.indexOf(")");
		
		//si existe parentesis y coma, el parentesis esta antes del punto y coma o 
		//si existe parentesis y no punto y coma, podria ser una operacion
		hayOperacion=(hastaParentisis>-1)&&( (hastaPuntoYComa>-1 && 
				hastaParentisis<hastaPuntoYComa) || hastaPuntoYComa==-1);
		
		// True only when an operation exists and its ')' lies after desdeComentario.
		if(hayOperacion && desdeComentario<hastaParentisis)
			return true;
		else
			return false;	

	}
	
	
}
