/*
 * Builds a swap example: a process with two numeric parameters a and b and a numeric temporary t
 * initialized to 0. It prints both values, runs the three assignments t=a, a=b and b=t, then
 * prints them again with an identical output. All criteria are literal strings, so construirMetodo
 * reads no combo, and desplegarLibreto only fills the process combo. Nodes are appended to the
 * process body in execution order.
 */
package com.jalvebex.diseno.lmc.libretosLMC.logica.libretos.basicos;

import com.jalvebex.diseno.lmc.libretosLMC.logica.Libreto;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.Enunciado;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.Variable;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.fabricas.FabricaDeEnunciado;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.fabricas.FabricaDeVariable;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.Salida;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.interaccion.fabricas.FabricaDeSalida;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Group;

public class Intercambio extends Libreto
{

	// Lista de componentes
	// interface plantilla
	

	CCombo CVar;
	Nodo nodoDeVar;
	Variable Var;

	Nodo nodoDeSalida1;
	Salida Salida1;

	Nodo nodoDeSalida2;
	Salida Salida2;

	CCombo CA;
	Nodo nodoDeA;
	Enunciado enunciadoA;

	CCombo CB;
	Nodo nodoDeB;
	Enunciado enunciadoB;

	CCombo CT;
	Nodo nodoDeT;
	Enunciado enunciadoT;

	protected Pizarra construirMetodo()
	{
		crearProceso("AIA_LMC_Libretos/intercambio.png");

		// The parameter names a and b must match the identifiers written into the literal criteria
		// below. Renaming one here without the others leaves the statements and outputs referring
		// to names that do not exist.
		Proceso.adicionarParametro(crearParametro(getEtiqueta("numero"), "a"));
		Proceso.adicionarParametro(crearParametro(getEtiqueta("numero"), "b"));


		// FGrafico asociado al componente
		nodoDeVar = (Nodo)(new FabricaDeVariable(pizarra).crear());
		((Variable) nodoDeVar.getGrafo()).setTipo(getEtiqueta("numero"));
		((Variable) nodoDeVar.getGrafo()).setNombre("t");
		((Variable) nodoDeVar.getGrafo()).setValor("0");
		((Variable) nodoDeVar.getGrafo()).setCreado(true);

		// FGrafico asociado al componente
		nodoDeSalida1 = (Nodo)(new FabricaDeSalida(pizarra).crear());
		((Salida)nodoDeSalida1.getGrafo()).setCriterio(new StringBuffer("\"a=\"+a + \"  b=\"+b"));
		((Salida) nodoDeSalida1.getGrafo()).setCreado(true);


		// The three statements swap through t: with a=3 and b=5 they give t=3, then a=5, then b=3.
		nodoDeT = (Nodo)(new FabricaDeEnunciado(pizarra).crear());
		((MarcoConceptual) nodoDeT.getGrafo()).setCriterio(new StringBuffer("t=a"));
		((MarcoConceptual) nodoDeT.getGrafo()).setCreado(true);

		nodoDeA = (Nodo)(new FabricaDeEnunciado(pizarra).crear());
		((MarcoConceptual) nodoDeA.getGrafo()).setCriterio(new StringBuffer("a=b"));
		((MarcoConceptual) nodoDeA.getGrafo()).setCreado(true);

		nodoDeB = (Nodo)(new FabricaDeEnunciado(pizarra).crear());
		((MarcoConceptual) nodoDeB.getGrafo()).setCriterio(new StringBuffer("b=t"));
		((MarcoConceptual) nodoDeB.getGrafo()).setCreado(true);

		// Same criterion as the first output, so the two printed lines differ only by the
		// exchanged values, for example "a=3  b=5" then "a=5  b=3".
		nodoDeSalida2 = (Nodo)(new FabricaDeSalida(pizarra).crear());
		((Salida) nodoDeSalida2.getGrafo()).setCriterio(new StringBuffer("\"a=\"+a + \"  b=\"+b"));
		((Salida) nodoDeSalida2.getGrafo()).setCreado(true);

		// Adici?n de nodos con marcos al proceso
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeVar);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeSalida1);
		// The order t=a, a=b, b=t matters. Appending a=b first would overwrite a before it is
		// saved in t, leaving both variables equal to the original b.
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeT);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeA);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeB);
		Proceso.getCuerpo().adicionarNodoConMarco(nodoDeSalida2);

		// Actualizaci?n de la pizarra
		pizarra.actualizar();

		return pizarra;
	}

	// Cuando se despliegue la interface
	public void desplegarLibreto(final Group plantilla)
	{
		super.desplegarLibreto(plantilla);
		CProceso = diligenciarRolyComboConProcesos(plantilla, getEtiqueta("Proceso"), getEtiqueta("Intercambio"));
	}
}
