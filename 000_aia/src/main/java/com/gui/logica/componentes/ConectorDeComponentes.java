package com.gui.logica.componentes;

import com.admin.IAdmin;
import com.admin.Info;
import com.aia.logica.api.IConectable;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.patrones.proximity.separador.IOrganizable;
import com.fGrafico.logica.patrones.proximity.separador.IOrganizador;
import com.fTextual.presentacion.Explorador;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.IMotor;
import com.gui.logica.api.ISeteadorDeRelaciones;
import com.gui.presentacion.marcoGrafico.componentes.BotonDeBarra;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Une a un marco de trabajo los COMPONENTE que obran sobre sus nodos: cada motor de codigo
 * (IMotor) pone su boton en la barra, otro que abre su ambiente, y sus items en el menu de un
 * nodo (su montarItem(Menu)); cada
 * organizador (IOrganizador) pone en el menu de un nodo IOrganizable un item que lo organiza.
 */
public class ConectorDeComponentes
{
	List<IConectable> motores = new ArrayList<IConectable>();
	List<IOrganizador> organizadores = new ArrayList<IOrganizador>();

	public ConectorDeComponentes(IAdmin admin, ToolBar barra)
	{
		for (Iterator<Info> i = admin.getInfosDeElementosDisponiblesParaLaCategoriaDada(IAdmin.COMPONENTE); i.hasNext();)
		{
			Object elemento = admin.getElemento(i.next().nombre);
			if (elemento instanceof IMotor && elemento instanceof IConectable)
			{
				((IConectable) elemento).montarItem(barra);
				ToolItem ambiente = new ToolItem(barra, SWT.PUSH);
				ambiente.setText(MarcoDeTrabajo.getTexto("Ambiente"));
				ambiente.addListener(SWT.Selection, e -> Explorador.personalizarAmbiente((IMotor) elemento));
				motores.add((IConectable) elemento);
			}
			if (elemento instanceof IOrganizador)
				organizadores.add((IOrganizador) elemento);
			if (elemento instanceof ISeteadorDeRelaciones && elemento instanceof IConectable && barra.getData("regla") != null)
				adicionarSeteador((IConectable) elemento, barra);
		}
	}

	/**
	 * El seteador de relaciones abre las reglas del lenguaje del marco, que la barra lleva en su
	 * dato "regla".
	 */
	void adicionarSeteador(IConectable seteador, ToolBar barra)
	{
		ToolItem item = new ToolItem(barra, SWT.PUSH);
		Image[] imagenes = seteador.getImagenes();
		BotonDeBarra.rotular(item, imagenes != null && imagenes.length > 0 ? imagenes[0] : null, seteador.getToolTips()[0]);
		item.addListener(SWT.Selection, e -> seteador.accion(barra));
	}

	public void adicionarItems(Menu menu)
	{
		Object grafo = ((Nodo) menu.getData("nodo")).getGrafo();
		for (IConectable motor : motores)
		{
			try
			{
				motor.getClass().getMethod("montarItem", Menu.class).invoke(motor, menu);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		if (!(grafo instanceof IOrganizable))
			return;
		for (IOrganizador organizador : organizadores)
		{
			MenuItem item = new MenuItem(menu, SWT.PUSH);
			if (organizador instanceof IConectable)
			{
				Image[] imagenes = ((IConectable) organizador).getImagenes();
				item.setImage(imagenes != null && imagenes.length > 0 ? imagenes[0] : null);
				item.setText(((IConectable) organizador).getCategorias()[0]);
			}
			item.addListener(SWT.Selection, e -> organizador.realizarOrganizacion((IOrganizable) grafo));
		}
	}
}
