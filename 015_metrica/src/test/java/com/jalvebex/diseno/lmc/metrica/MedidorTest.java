/*
 * Measures a hand-built nested process with a Medidor and checks the text and extra data of the
 * twelve measures it produces.
 */
package com.jalvebex.diseno.lmc.metrica;

import static org.junit.Assert.*;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.IMedicion;
import com.lmc.logica.core.kernel.MarcoConceptual;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.fabricas.FabricaDeEnunciado;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.meta.definicion.fabricas.FabricaDeVariable;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.fabricas.FabricaDeIf;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.selectiva.Caso;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.directa.selectiva.Switch;
import com.lmc.logica.core.kernel.bloqueConceptual.sintaxis.objeto.indagacion.recursiva.fabricas.FabricaDeFor;
import com.lmc.logica.core.kernel.metodoConceptual.semantica.abierto.Proceso;
import com.lmc.logica.core.kernel.metodoConceptual.semantica.fabricas.FabricaDeProceso;

import java.util.List;

import org.eclipse.swt.graphics.RGB;
import org.junit.Test;

public class MedidorTest
{
	/**
	 * Casts the node's graph to the frame it wraps.
	 */
	static MarcoConceptual marco(Nodo nodo)
	{
		return (MarcoConceptual)nodo.getGrafo();
	}

	/**
	 * Un para con un si anidado (que tiene un enunciado), una variable y un segun con dos casos.
	 */
	@Test
	public void cuentaLosMarcosAnidados()
	{
		// The factories take null here and return untyped objects, which are cast to Nodo.
		Nodo proceso = (Nodo)new FabricaDeProceso(null).crear();
		Nodo para = (Nodo)new FabricaDeFor(null).crear();
		Nodo si = (Nodo)new FabricaDeIf(null).crear();
		// The statement goes into the body of the If's first inner frame.
		marco(si).getMarco(0).getCuerpo().adicionarNodoConMarco((Nodo)new FabricaDeEnunciado(null).crear());
		// Likewise, the If goes into the For's first inner frame, so it sits one level down.
		marco(para).getMarco(0).getCuerpo().adicionarNodoConMarco(si);
		Nodo segun = new Nodo(new Switch());
		marco(segun).getCuerpo().adicionarNodoConMarco(new Nodo(new Caso()));
		marco(segun).getCuerpo().adicionarNodoConMarco(new Nodo(new Caso()));
		Proceso p = (Proceso)proceso.getGrafo();
		p.adicionarNodoConMarco(para);
		p.adicionarNodoConMarco((Nodo)new FabricaDeVariable(null).crear());
		p.adicionarNodoConMarco(segun);

		Medidor medidor = new Medidor();
		// The measurer is attached before medir is called.
		p.setMedidor(medidor);
		p.medir();
		List<IMedicion> m = p.getMedidicones();
		assertEquals(12, m.size());
		// Only the endings are compared, e.g. "= 3", so the text before the equals sign is free.
		assertTrue(m.get(0).getMedida().endsWith("= 3"));
		assertTrue(m.get(1).getMedida().endsWith("= 2"));
		String[] esperadas = { "0.0", "0.0", "1.0", "1.0", "1.0", "2.0", "0.0", "1.0", "0.0", "1.0" };
		for (int i = 0; i < esperadas.length; i++)
			assertTrue(m.get(i + 2).getMedida(), m.get(i + 2).getMedida().endsWith("= " + esperadas[i]));
		assertNull(m.get(2).getDatoExtra());
		// Index 9 carries the For's border colour as an RGB, while indexes 2 and 10 carry nothing.
		assertEquals(marco(para).getColorDeLaFrontera().getRGB(), (RGB)m.get(9).getDatoExtra());
		assertNull(m.get(10).getDatoExtra());
	}
}
