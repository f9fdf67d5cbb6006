/*
 * Counts how many frames of each of ten kinds a MetodoConceptual holds at any nesting depth, and
 * stores the results on the method as a list of Medicion rows. realizarMedicion calls
 * determinarNumeroDeMarcosp once per kind. That call resets the shared rgb field and lets
 * contarMarcos walk the frames recursively, recording each match's border colour through
 * definirRGB. Each count becomes a row through the inherited setMedicion, with the colour left in
 * rgb as its extra datum. Two derived totals are then placed at the head of the list.
 */
package com.jalvebex.diseno.lmc.metrica.logica.medidores;

import com.jalvebex.diseno.lmc.metrica.Medidor;
import com.jalvebex.diseno.lmc.metrica.logica.Medicion;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.patrones.proximity.separador.IMedible;
import com.gui.logica.api.lmc.IAdicionadorDeMarcos;
import com.gui.logica.api.lmc.ICuerpable;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.Enunciado;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.Variable;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.comprobacion.TryCatch;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.selectiva.Caso;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.selectiva.Switch;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.simple.If;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.simple.IfElse;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.recursiva.DoWhile;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.recursiva.For;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.recursiva.While;
import com.lmc.logica.core.kernel.metodoConceptual.MetodoConceptual;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;

/***
 * Las metricas son medidas por simples calculos matematicos
 * pero estos deben expresar un contenido semantico conceptual.
 * Esta clase mide los marcos contenidos en un metodo conceptual.
 */

public class MedidorDeMetodo extends ArtefactoMedidor{
	static final long serialVersionUID=1705197202L;
	/**
	 * Frame kind codes, used only as switch labels in contarMarcos; they must stay distinct.
	 */
	static final int IF =0;
	static final int IF_ELSE =1;
	static final int WHILE =2;
	static final int DO_WHILE =3;
	static final int FOR =4;
	static final int SWITCH =5;
	static final int TRY_CATCH =6;
	static final int VARIABLE =7;
	static final int ENUNCIADO =8;
	static final int CASO =9;
	/**
	 * Holds the color of the last frame counted by the current count; null when it matched none.
	 */
	transient	RGB rgb; 
	
	/**
	 * The rows end up in this order: cyclomatic complexity, regularity, then the ten counts in the
	 * order computed here, try-catch first and switch last.
	 */
	public void realizarMedicion(IMedible artefactoMedible) {
		MetodoConceptual sm=(MetodoConceptual)artefactoMedible;
		Vector mediciones= new Vector();
		int ntrycatch =determinarNumeroDeMarcosp(sm,TRY_CATCH);
		// The count is passed as a float, so its text reads like "= 3.0". With conRango false
		// every count gets the neutral image. rgb here is the colour of the last try-catch found,
		// or null.
		setMedicion(mediciones,"metodo_ntrycatch",ntrycatch,false,rgb);
		int nwhile =determinarNumeroDeMarcosp(sm,WHILE);
		setMedicion(mediciones,"metodo_nwhile",nwhile,false,rgb);
		int nif =determinarNumeroDeMarcosp(sm,IF);
		setMedicion(mediciones,"metodo_nif",nif,false,rgb);
		int nvar =determinarNumeroDeMarcosp(sm,VARIABLE);
		setMedicion(mediciones,"metodo_nvar",nvar,false,rgb);
		int nenun =determinarNumeroDeMarcosp(sm,ENUNCIADO);
		setMedicion(mediciones,"metodo_nenun",nenun,false,rgb);
		int ncaso =determinarNumeroDeMarcosp(sm,CASO);
		setMedicion(mediciones,"metodo_ncaso",ncaso,false,rgb);
		int nifelse =determinarNumeroDeMarcosp(sm,IF_ELSE);
		setMedicion(mediciones,"metodo_nifelse",nifelse,false,rgb);
		int nfor =determinarNumeroDeMarcosp(sm,FOR);
		setMedicion(mediciones,"metodo_nfor",nfor,false,rgb);
		int ndowhile =determinarNumeroDeMarcosp(sm,DO_WHILE);
		setMedicion(mediciones,"metodo_ndowhile",ndowhile,false,rgb);
		int nswitch =determinarNumeroDeMarcosp(sm,SWITCH);
		setMedicion(mediciones,"metodo_nswitch",nswitch,false,rgb);
		// Compleijdad cilcometirica	
		rgb=null;
		// Sums seven branching kinds and leaves out caso, variable and enunciado. Example: 2 if, 1
		// if-else, 1 for and 1 switch give 5, shown as "= 5" because ncc stays an int.
		int ncc=nif+nifelse+nwhile+ndowhile+nfor+nswitch+ntrycatch;
		Medicion medicion =new Medicion();
		medicion.setImagen(determinarLaImagenSinRango());
		medicion.setMedida(Medidor.idioma.getString("metodo_ncc")+"= "+ncc);
		medicion.setDescripsion(Medidor.idioma.getString("metodo_ncc_d"));
		medicion.setRecomendacion(Medidor.idioma.getString("metodo_ncc_r"));
		medicion.setDatoExtra(rgb);
		// Index 0 puts this row before the ten counts; the regularity row then goes to index 1,
		// right after it.
		mediciones.add(0,medicion);
		////////////////// Regualridad
		int r=nvar+nenun;
		medicion =new Medicion();
		medicion.setImagen(determinarLaImagenSinRango());
		medicion.setMedida(Medidor.idioma.getString("metodo_r")+"= "+r);
		medicion.setDescripsion(Medidor.idioma.getString("metodo_r_d"));
		medicion.setRecomendacion(Medidor.idioma.getString("metodo_r_r"));
		medicion.setDatoExtra(rgb);
		mediciones.add(1,medicion);

		sm.setMediciones(mediciones);
	}
	private void definirRGB(MarcoConceptual marco){
		// Only the RGB value is kept; the Color is disposed right after it is read.
		Color c=marco.getColorDeLaFrontera();
		rgb=c.getRGB();
		c.dispose();
	}
	/**
	 * Determina el numero de marcos de un tipo dado que componen a un cuerpo.
	 * Primero verifica si cada marco del cuerpo es del tipo dado.
	 * Luego reccore recursovamente los cuerpos de los marcos buscando el tipo dado.
	 * 
	 * @param cuerpo cuerpo a recorrer
	 * @param tipoDeArtefacto tipo de marco a contar
	 * @return el numero de marcos del tipo dado
	 */
	private int determinarNumeroDeMarcosp(IAdicionadorDeMarcos cuerpo,int tipoDeArtefacto){
		// Resetting first keeps a count with no matches from reporting the colour left by the
		// previous kind.
		rgb=null;
		return contarMarcos(cuerpo,tipoDeArtefacto);
	}
	private int contarMarcos(IAdicionadorDeMarcos cuerpo,int tipoDeArtefacto){
		int cont=0;
		Iterator i =cuerpo.getMarcos().iterator();
		while (i.hasNext()) 
		{
			// Each entry of the body is a Nodo whose graph must be an AGrafo.
			AGrafo marco=(AGrafo)((Nodo)i.next()).getGrafo();
			switch (tipoDeArtefacto) {
				// A match increments the count and overwrites rgb, so after the walk rgb holds the
				// colour of the last match in depth-first order. A matched frame must be a
				// MarcoConceptual. An unknown code matches nothing.
				case IF:	
					if(marco instanceof If)
					{
						cont++;
						definirRGB((MarcoConceptual)marco);
					}break;
				case IF_ELSE:	
					if(marco instanceof IfElse)
					{
						cont++;
						definirRGB((MarcoConceptual)marco);
					}break;
				case WHILE:	
					if(marco instanceof While)
					{
						cont++;
						definirRGB((MarcoConceptual)marco);
					}break;
				case DO_WHILE:	
					if(marco instanceof DoWhile)
					{
						cont++;
						definirRGB((MarcoConceptual)marco);
					}break;
				case FOR:	
					if(marco instanceof For)
					{
						cont++;
						definirRGB((MarcoConceptual)marco);
					}break;
				case SWITCH:	
					if(marco instanceof Switch)
					{
						cont++;
						definirRGB((MarcoConceptual)marco);
					}
					break;
				case TRY_CATCH:	
					if(marco instanceof TryCatch)
					{
						cont++;
						definirRGB((MarcoConceptual)marco);
					}break;
				case VARIABLE:	
					if(marco instanceof Variable)
					{
						cont++;
						definirRGB((MarcoConceptual)marco);
					}
					break;
				case ENUNCIADO:	
					if(marco instanceof Enunciado)
					{
						cont++;
						definirRGB((MarcoConceptual)marco);
					}
					break;
				case CASO:	
					if(marco instanceof Caso)
					{
						cont++;
						definirRGB((MarcoConceptual)marco);
					}
					break;
			}
			// Recursion happens whether or not the frame matched, so nested frames count at every
			// depth: an If whose body holds another If gives 2 for IF.
			if(marco instanceof ICuerpable)
			{
				ICuerpable c =(ICuerpable)marco;
				IAdicionadorDeMarcos []cu=c.getCuerpos();
				for (int j=0;j<cu.length;j++)
					cont+=contarMarcos(cu[j],tipoDeArtefacto);
			}
		}
		return cont;
	}
}
