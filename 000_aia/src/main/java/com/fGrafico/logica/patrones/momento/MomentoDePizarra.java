package com.fGrafico.logica.patrones.momento;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;

import java.util.ArrayList;
import java.util.List;

/**
 * Lo que habia en una pizarra en un momento: que nodos y arcos, y donde y de que tamano estaba
 * cada nodo. Restaurarlo deja las mismas listas de la pizarra con ese contenido.
 */
public class MomentoDePizarra
{
	List<Nodo> nodos;
	List<Arco> arcos;
	int[][] cajas;

	public MomentoDePizarra(Pizarra pizarra)
	{
		nodos = new ArrayList<Nodo>(pizarra.getNodos());
		arcos = new ArrayList<Arco>(pizarra.getArcos());
		cajas = new int[nodos.size()][];
		for (int i = 0; i < nodos.size(); i++)
		{
			AGrafo g = nodos.get(i).getGrafo();
			cajas[i] = g == null ? null : new int[]{g.posicionX, g.posicionY, g.ancho, g.alto};
		}
	}

	public void restaurar(Pizarra pizarra)
	{
		pizarra.getNodos().clear();
		pizarra.getNodos().addAll(nodos);
		pizarra.getArcos().clear();
		pizarra.getArcos().addAll(arcos);
		for (int i = 0; i < nodos.size(); i++)
		{
			AGrafo g = nodos.get(i).getGrafo();
			if (cajas[i] != null)
			{
				g.posicionX = cajas[i][0];
				g.posicionY = cajas[i][1];
				g.ancho = cajas[i][2];
				g.alto = cajas[i][3];
			}
		}
		for (Arco a : arcos)
		{
			if (a.getNodoFuente() != null && a.getNodoObjetivo() != null)
			{
				a.getNodoFuente().atar(a);
				a.getNodoObjetivo().atar(a);
			}
		}
	}
}
