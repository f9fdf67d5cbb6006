/*
 * Loads the realization, sequence and UML frameworks in the order the class comment asks for. It
 * then checks that Album.rastrearImagen finds something for every relation rule ReglaUML lists.
 */
package com.uml_ee.realizacion;

import static org.junit.Assert.assertNotNull;

import com.aia.MarcoIngenierilArtistico;
import com.jalvebex.central.Album;
import com.uml.MarcoDeTrabajoUML;
import com.uml.logica.core.bloquesDeConstruccion.conexiones.relaciones.reglas.ReglaUML;
import com.uml_ee.secuencia.MarcoDeTrabajoDeSecuencia;

import org.eclipse.swt.widgets.Display;
import org.junit.Test;

/**
 * Los lenguajes UML cargados como en el arranque, este antes que el de clases.
 */
public class AlbumDeUMLTest
{
	@Test
	public void elAlbumHallaLasImagenesDeLasRelacionesTrasCargarLosLenguajesUML()
	{
		// Makes sure an SWT display exists before the frameworks are built.
		Display.getDefault();
		MarcoIngenierilArtistico.album = new Album("AIA", MarcoIngenierilArtistico.class);
		new MarcoDeTrabajoDeRealizacion();
		new MarcoDeTrabajoDeSecuencia();
		new MarcoDeTrabajoUML();
		// The third entry of each rule is both what rastrearImagen looks up and the failure
		// message, so a failure names the entry not found.
		for (String[] relacion : new ReglaUML().getArcosYReglas())
			assertNotNull(relacion[2], Album.rastrearImagen(relacion[2]));
	}
}
