package com.jalvebex.diseno.uml.motores.java.generador;

import com.gui.logica.api.ICategoria;
import com.gui.logica.api.uml.IAtributo;
import com.gui.logica.api.uml.IExtension;
import com.gui.logica.api.uml.IImplementacion;
import com.gui.logica.api.uml.IOperacion;
import com.gui.logica.api.uml.IParametro;
import com.uml.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import fGrafico.ILineaDeTexto;

import java.util.List;

@SuppressWarnings("serial")
/**
 * La clase GeneradorDeCodigoDeClase generaun codigo java a partir de un objeto
 * Clase
 * 
 * 
 * 
 */
public class GeneradorDeCodigoDeClase extends AGeneradorDeCodigo
{
	// Line count, with base 1, of everything written before the attributes.
	private transient int lineasAntesDeAtributos;
	
	
	/**
	 * <table><tr><td valign="top">
	 * Precondiciones:<BR>
	 * </td></tr>
	 * <tr><td>
	 * - <code> buffer &ne; null</code> <BR>
	 * </td></tr>
	 * <tr><td>
	 * Poscondiciones: <BR>
	 * - <code> La clase tiene agregada las plantillas en el buffer</code> <BR>
	 * </td></tr>
	 * </table>
	 * 
	 * @param sb
	 */
	private void generarPlantilla(StringBuffer sb)
	{
		// Writes "<K,V>" with no spaces. An empty template list adds nothing.
		List<ILineaDeTexto> plantilla = clasificador.getPlantilla();
		if (!plantilla.isEmpty())
		{
			sb.append("<");
			for (int i = 0; i < plantilla.size(); i++)
			{
				sb.append(plantilla.get(i).getTexto());
				if (i < plantilla.size() - 1)
					sb.append(",");
			}
			sb.append(">");
		}

	}

	/**
	 * <table><tr><td valign="top">
	 * Precondiciones:<BR>
	 * </td></tr>
	 * - <code> clasificador &ne; null</code> <BR>
	 * <tr><td>
	 * Poscondiciones: <BR>
	 * - <code> La clase tiene el nombre visibilidad modificadores y sus plantillas</code> <BR>
	 * </td></tr>
	 * </table>
	 */
	private String generarClaseConSusModificadores()
	{

		// muestre los contenidos de exentension e implementacion

		boolean variasImplementaciones = false;
		StringBuffer sb = new StringBuffer();

		sb.append(clasificador.getVisibilidad());
		// The space is added only for a non-empty visibility, so package-private output starts
		// directly with a modifier or "class".
		sb.append(clasificador.getVisibilidad().length() > 0 ? " " : "");

		sb.append(clasificador.isAbstracto() ? "abstract " : "");
		// abstract wins over final: a class that is both abstract and a leaf gets only "abstract".
		sb.append(clasificador.isAbstracto() ? "" : clasificador.isHoja() ? "final ":"");

		sb.append("class " + clasificador.getNombreSimple());

		generarPlantilla(sb);

		// Only the first extension is written, since a Java class has a single superclass.
		List<IExtension> extensiones = clasificador.getExtensiones();

		// verifique si tiene extension
		if (extensiones != null && extensiones.size() > 0)
			sb.append(" extends " + extensiones.get(0).getNombre());

		variasImplementaciones = false;
		// verifique si tiene implementacion
		if (clasificador.getImplementaciones() != null
				&& clasificador.getImplementaciones().size() > 0)
		{
			List<IImplementacion> implementaciones = clasificador
					.getImplementaciones();

			for (int i = 0; i < implementaciones.size(); i++)
			{
				// The first implementation carries the keyword and the rest follow a comma, for
				// example " implements A,B".
				if (!variasImplementaciones)
				{
					sb.append(" implements " + implementaciones.get(i).getNombre());
					variasImplementaciones = true;
				} else
					sb.append("," + implementaciones.get(i).getNombre());
			}

		}

		// abro llaves
		sb.append("{");

		sb.append(EOL);

		return sb.toString();
	}

	/**
	 * <table><tr><td valign="top">
	 * Precondiciones:<BR>
	 * </td></tr>
	 * <tr><td>
	 * - <code> clasificador &ne; null</code> <BR>
	 * </td></tr>
	 * <tr><td>
	 * Poscondiciones: <BR>
	 * - <code> La clase tiene sus atributos en el buffer</code> <BR>
	 * </td></tr>
	 * </table>
	 */
	private String generarAtributos()
	{

		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < clasificador.getEstructura().size(); i++)
		{
			
			IAtributo a = (IAtributo) clasificador.getEstructura().get(i);
			
			// The line is offset by the lines written before the attributes and is set before any
			// annotation. Package access is written as a single space instead of a keyword.
			a.setLinea(lineasAntesDeAtributos + contarLineas(sb.toString(), 0));	
			
			
			// si existe anotacion muestrela
			if (a.getAnotacion().length() > 0)
				sb.append(a.getAnotacion() + EOL);
			// capture acceso
			sb.append(a.getAcceso().equals("package") ? " " : a.getAcceso()+ " ");
			// capture alcance y propiedades
			
			sb.append(a.getAlcanceyPropiedades());
			// capture tipo
			sb.append(a.getTipo() + " ");
			// capture nombre del atributo
			sb.append(a.getNombre());
			// capture multiplicidad pero si no tiene entonces se omite
			sb.append(a.getMultiplicidad());
			// capture el valor inicial si lo tiene
			sb.append(a.getValor().length() > 0 ? "=" + a.getValor() : "");
			// puntos y coma de final de linea
			sb.append(";" + EOL);
			
			
		}

		return sb.toString();

	}

	
	/**
	 * Genera el codigo de las funciones
	 * 
	 * @param lineas
	 * @return
	 */
	private String generarOperaciones(int lineas)
	{
		StringBuffer sb = new StringBuffer();
		for (IOperacion operacion : clasificador.getComportamiento())
		{
			int linea = 0;

			// coloque la anotacion si la tiene
			if (operacion.getAnotacion().length() > 0)
				sb.append(operacion.getAnotacion() + EOL);
			// si la operacion tiene documentacion como comentario entonces
			// coloquelo entre /** ... */
			if (operacion.getDocumentacion().length() > 0)
				sb.append("/**"+EOL + operacion.getDocumentacion() + EOL + "*/"+EOL);

			// Computed after the annotation and Javadoc, so it points at the signature. It is
			// offset by lineas, the line count of everything written before the operations.
			linea = lineas + contarLineas(sb.toString(), 0);

			operacion.setLinea(linea);

			System.out.println(operacion.getNombre()+" empieza en la linea->"+linea);
			
			// Package access becomes a single space. isConstructor is read through a cast to
			// Operacion, so every operation must be one. A constructor gets a space in place of
			// its return type.
			sb.append(operacion.getAcceso().equals("package") ? " " :operacion.getAcceso() + " ");
			
			sb.append(operacion.isAbstracta() ? "abstract ": "");
			
			// capture alcance y propiedades
			sb.append(((IOperacion) operacion).getAlcanceyPropiedades());
			
			
			// Si es contructor entonces no coloque tipo de retorno de lo
			// contrario si
			sb.append(((Operacion) operacion).isConstructor() ? " "
					: operacion.getRetorno() + " ");
			
			// nombre de la operacion
			sb.append(operacion.getNombre() + "(");
			
			for (int j = 0; j <  ((IOperacion) operacion).getParametros().size(); j++){
				  
				IParametro parametro=((IOperacion) operacion).getParametros().get(j);
				
				sb.append(parametro.getArgumento());
				
				
		        // Parameters are joined with ',' and no space.
		        if(j<((IOperacion) operacion).getParametros().size()-1)
		            sb.append(",");	
		    }
			
			sb.append(")");

			// Abstract operations end in ';'. The others wrap getCodigo() in braces on the
			// signature line.
			if (operacion.isAbstracta())
				sb.append(";");
			else
				sb.append("{" + operacion.getCodigo() + "}");

			sb.append(EOL);

		}

		return sb.toString();

	}



	/**
	 * <table><tr><td valign="top">
	 * Precondiciones:<BR>
	 * </td></tr>
	 * <tr><td>
	 * - <code> clasificador &ne; null</code> <BR>
	 * - <code> outFuente &ne; null</code> <BR>
	 * </td></tr>
	 * <tr><td>
	 * Poscondiciones: <BR>
	 * - <code> Se genere el codigo de la clase
	 * </td></tr>
	 * </table>
	 */
	@Override
	public void generarCodigo(ICategoria inClasificador, String[] outFuente,
			Object inoutInfoExtra)
	{

		// Must be set first, because every generar helper reads this field.
		clasificador = inClasificador;
		
		StringBuffer sb = new StringBuffer();

		// capture paquete a la cual pertenece la clase
		sb.append(generarPaquete());
		// capture los import
		sb.append(generarImportaciones());
		// coloque la clase y sus modificadores
		sb.append(generarClaseConSusModificadores());
		// genere los atributos
		lineasAntesDeAtributos = contarLineas(sb.toString(), 1);
		sb.append(generarAtributos());
		
		// A base of 1 makes the numbering 1-based: after five newlines, the first operation starts
		// at line 6 if it has no annotation or Javadoc.
		sb.append(generarOperaciones(contarLineas(sb.toString(),1)));

		sb.append("}");

		// The result goes out through the first slot of outFuente, which needs at least one
		// element. inoutInfoExtra is not read.
		outFuente[0] = sb.toString();
	}

	
	
	public String[] crearLaPrueba(String rutaDelProyecto,
			String rutaDelPaquete, String archivo,
			String[] nombresDeOperaciones, List<String> librerias)
	{

		return null;
	}

}
