package com.lmc.logica.core.kernel.metodoConceptual;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.patrones.proximity.separador.IMedible;
import com.fGrafico.logica.patrones.proximity.separador.IMedidor;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.IMedicion;
import com.gui.logica.api.lmc.IAdicionadorDeMarcos;
import com.gui.logica.api.lmc.IMetodo;
import com.gui.presentacion.marcoGrafico.dialogos.Parametro;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.selectiva.Caso;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.elaboracion.comprobativa.Catch;
import com.prilelio.Preferencias;
import com.uml.estados.DialogoDeTextos;

import fGrafico.IPizarra;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * Marco que se convierte en un metodo de Java: su nombre es el criterio, sus parametros y su
 * retorno la firma, y su cuerpo las sentencias. Tambien guarda lo que el motor de Java necesita
 * para ejecutarlo, depurarlo y probarlo, y las mediciones de sus metricas.
 */
public abstract class MetodoConceptual extends MarcoConceptual implements IMetodo, IMedible, IAdicionadorDeMarcos
{
	static final long serialVersionUID = 1705197201;

	public StringBuffer codigoDeLaClase, codigoDeLaClaseDePrueba;
	public int segundaVez;
	public boolean regresandoALaLineaDeInvocacion;
	public int lineaDeInvocacion, lineaDeRetorno;

	protected List<Parametro> parametros = new ArrayList<Parametro>();
	protected String retorno = "", nombreDelRetorno = "";
	protected StringBuffer precondicion = new StringBuffer(), poscondicion = new StringBuffer();
	boolean depurando;
	int acumuladoDeLineas;
	transient StringBuffer codigo;
	transient IMedidor medidor;
	transient List<IMedicion> mediciones = new Vector<IMedicion>();

	// ----- firma

	/**
	 * El nombre del metodo es su criterio.
	 */
	public void presentarDialogo(IPizarra pizarra, Object info, int opciones)
	{
		DialogoDeTextos.pedirNombre(getPalabra("Proceso"), getNombre(), nombre -> criterio = new StringBuffer(nombre), pizarra);
	}

	public List<Parametro> getParametros()
	{
		return parametros;
	}

	public void adicionarParametro(Parametro parametro)
	{
		parametros.add(parametro);
	}

	public String getRetorno()
	{
		return retorno;
	}

	public void setRetorno(String retorno)
	{
		this.retorno = retorno;
	}

	public String getNombreDelRetorno()
	{
		return nombreDelRetorno;
	}

	public void setNombreDelRetorno(String nombreDelRetorno)
	{
		this.nombreDelRetorno = nombreDelRetorno;
	}

	public boolean hayRetorno()
	{
		return retorno != null && !retorno.isEmpty();
	}

	public String getEtiqueta()
	{
		String firma = "";
		for (Parametro p : parametros)
			firma += (firma.isEmpty() ? "" : ", ") + p.getTipo() + " " + p.getNombre();
		return criterio + "(" + firma + ")" + (hayRetorno() ? ": " + retorno + " " + nombreDelRetorno : "");
	}

	// ----- cuerpo

	public List<Nodo> getMarcos()
	{
		return cuerpo.getMarcos();
	}

	public void adicionarNodoConMarco(Nodo nodo)
	{
		cuerpo.adicionarNodoConMarco(nodo);
	}

	public boolean aceptaMarco(MarcoConceptual marco)
	{
		return !(marco instanceof MetodoConceptual || marco instanceof Caso || marco instanceof Catch);
	}

	// ----- codigo

	public static String convertirTipoDeMetaLenguajeALenguaje(String tipo)
	{
		if (tipo.equals("numero") || tipo.equals("number"))
			return "double";
		if (tipo.equals("texto") || tipo.equals("text"))
			return "String";
		if (tipo.equals("logico") || tipo.equals("logic"))
			return "boolean";
		return tipo;
	}

	/**
	 * La expresion que pide al usuario el valor de una variable, del tipo de la variable.
	 */
	public static String crearDialogoDeEntrada(String tipo, String nombre)
	{
		String t = convertirTipoDeMetaLenguajeALenguaje(tipo);
		String clase = t.equals("double") ? "Double" : t.equals("boolean") ? "Boolean" : "String";
		return "(" + clase + ")new DialogoDeEntrada(\"" + tipo + "\",\"" + nombre + "\",\"" + Preferencias.getIdioma()
				+ "\").open()";
	}

	/**
	 * El valor con el que main inicia un parametro: el suyo o el que el usuario entre.
	 */
	public String getValorODialogoDeEntrada(Parametro p)
	{
		return (p.getValor() != null ? p.getValor() : crearDialogoDeEntrada(p.getTipo(), p.getNombre())) + ";\n";
	}

	public String getNombreDeClase()
	{
		String nombre = getNombre();
		return nombre.isEmpty() ? nombre : nombre.substring(0, 1).toUpperCase() + nombre.substring(1);
	}

	public String getNombreDeClaseDePrueba()
	{
		return "Prueba_" + getNombreDeClase();
	}

	/**
	 * Cuenta los saltos de linea antes de la posicion hasta.
	 */
	public int contarLineasOcupadasPorLaCadena(String cadena, int hasta)
	{
		int numeroDeLineas = 0;
		for (int i = 0; i < cadena.length() && i < hasta; i++)
			if (cadena.charAt(i) == '\n')
				numeroDeLineas++;
		return numeroDeLineas;
	}

	/**
	 * Escribe una linea del metodo; el marco dado, si lo hay, queda en esa linea.
	 */
	public void escribir(String linea, MarcoConceptual marco)
	{
		codigo.append(linea).append("\n");
		acumuladoDeLineas++;
		if (marco != null)
			marco.linea = acumuladoDeLineas;
	}

	/**
	 * Escribe el metodo al final del codigo dado; su primera sentencia queda en la linea
	 * acumuladoDeLineas.
	 */
	public void sacarLaOperacion(StringBuffer codigo, int acumuladoDeLineas)
	{
		this.codigo = codigo;
		this.acumuladoDeLineas = acumuladoDeLineas - 2;
		String firma = "";
		for (Parametro p : parametros)
			firma += (firma.isEmpty() ? "" : ", ") + convertirTipoDeMetaLenguajeALenguaje(p.getTipo()) + " " + p.getNombre();
		escribir("public " + (hayRetorno() ? convertirTipoDeMetaLenguajeALenguaje(retorno) : "void") + " " + getNombre() + "("
				+ firma + "){", this);
		generarCodigoDelCuerpo(this, "     ");
		escribir("}", null);
	}

	public int getAcumuladoDeLineas()
	{
		return acumuladoDeLineas;
	}

	/**
	 * Los metodos de los otros procesos de las pizarras abiertas que este llama, directamente o a
	 * traves de otro, para que queden en la misma clase.
	 */
	public String introducirLasImportaciones(int acumuladoDeLineas)
	{
		StringBuffer importaciones = new StringBuffer();
		List<MetodoConceptual> incluidos = new ArrayList<MetodoConceptual>();
		incluidos.add(this);
		for (int i = 0; i < incluidos.size(); i++)
		{
			String llamador = incluidos.get(i).codigo.toString();
			for (MetodoConceptual m : getMetodosDeLasPizarras())
				if (!incluidos.contains(m) && !m.getNombre().isEmpty()
						&& Pattern.compile("\\b" + Pattern.quote(m.getNombre()) + "\\s*\\(").matcher(llamador).find())
				{
					m.sacarLaOperacion(new StringBuffer(), this.acumuladoDeLineas + 2);
					this.acumuladoDeLineas = m.acumuladoDeLineas;
					importaciones.append(m.codigo);
					incluidos.add(m);
				}
		}
		return importaciones.toString();
	}

	private List<MetodoConceptual> getMetodosDeLasPizarras()
	{
		List<MetodoConceptual> metodos = new ArrayList<MetodoConceptual>();
		for (MarcoDeTrabajo mt : MarcoDeTrabajo.getListaMarcoDeTrabajos())
			for (Nodo nodo : mt.getMarcoGrafico().getPizarra().getNodos())
				if (nodo.getGrafo() instanceof MetodoConceptual && !metodos.contains(nodo.getGrafo()))
					metodos.add((MetodoConceptual)nodo.getGrafo());
		return metodos;
	}

	// ----- prueba

	public String getOperacionDePrecondicion()
	{
		return "public void precondicion(){\n" + precondicion + "\n}\n";
	}

	public String getOperacionDeServicio()
	{
		String valores = "";
		for (Parametro p : parametros)
		{
			String t = convertirTipoDeMetaLenguajeALenguaje(p.getTipo());
			valores += (valores.isEmpty() ? "" : ",") + (p.getValor() != null ? p.getValor()
					: t.equals("double") ? "0" : t.equals("boolean") ? "false" : "\"\"");
		}
		return "public void servicio(){\n     new " + getNombreDeClase() + "()." + getNombre() + "(" + valores + ");\n}\n";
	}

	public String getOperacionDePoscondicion()
	{
		return "public void poscondicion(){\n" + poscondicion + "\n}\n";
	}

	public boolean isDepurando()
	{
		return depurando;
	}

	public void setDepurando(boolean depurando)
	{
		this.depurando = depurando;
	}

	// ----- metricas

	public void setMedidor(IMedidor medidor)
	{
		this.medidor = medidor;
	}

	public IMedidor getMedidor()
	{
		return medidor;
	}

	public void medir()
	{
		medidor.realizarMedicion(this);
	}

	public List<IMedicion> getMedidicones()
	{
		return mediciones;
	}

	public void setMediciones(Vector mediciones)
	{
		this.mediciones = mediciones;
	}
}
