package org.eclipse.swt.svg;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.internal.image.SVGRasterizer;

/**
 * Stand-in: SWT rasterizes SVG images (JFace's own icons, such as the wizard dialog's stop button)
 * with the org.eclipse.swt.svg fragment, whose build for this SWT needs Java 21. This one gives a
 * transparent image of the size the SVG declares, so those dialogs open on Java 17.
 */
public class RasterizadorSVGEnBlanco implements SVGRasterizer
{
	static final Pattern TAMANO = Pattern.compile("<svg[^>]*?\\swidth=\"(\\d+)[^>]*?\\sheight=\"(\\d+)");

	public ImageData rasterizeSVG(InputStream stream, int zoom)
	{
		int ancho = 16, alto = 16;
		try
		{
			Matcher m = TAMANO.matcher(new String(stream.readAllBytes(), StandardCharsets.UTF_8));
			if (m.find())
			{
				ancho = Integer.parseInt(m.group(1));
				alto = Integer.parseInt(m.group(2));
			}
		} catch (Exception e)
		{
		}
		return rasterizeSVG(null, Math.max(1, ancho * zoom / 100), Math.max(1, alto * zoom / 100));
	}

	public ImageData rasterizeSVG(InputStream stream, int width, int height)
	{
		ImageData datos = new ImageData(width, height, 32, new PaletteData(0xFF00, 0xFF0000, 0xFF000000));
		datos.alphaData = new byte[width * height];
		return datos;
	}
}
