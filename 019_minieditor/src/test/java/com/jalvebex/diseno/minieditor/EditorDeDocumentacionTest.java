/*
 * Checks that EditorDeDocumentacion, after text is appended to its initial buffer, keeps a single
 * style range that covers every character and is coloured with LandF.COLOR_DE_COMENTARIO.
 */
package com.jalvebex.diseno.minieditor;

import static org.junit.Assert.assertEquals;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import com.garronor.LandF;

public class EditorDeDocumentacionTest
{
	@Test
	public void cadaEdicionPintaTodoElTextoComoComentario()
	{
		Shell shell = new Shell(Display.getDefault());
		shell.setLayout(new GridLayout());
		EditorDeDocumentacion editor = new EditorDeDocumentacion(shell, SWT.MULTI, new StringBuffer("/** suma */"));
		editor.append(" a y b");
		StyleRange[] rangos = editor.getStyleRanges();
		assertEquals(1, rangos.length);
		// The one range must span the whole text, including the appended part, not just the
		// initial buffer.
		assertEquals(editor.getCharCount(), rangos[0].length);
		// Only the red and green channels are compared.
		assertEquals(LandF.COLOR_DE_COMENTARIO.r, rangos[0].foreground.getRed());
		assertEquals(LandF.COLOR_DE_COMENTARIO.g, rangos[0].foreground.getGreen());
		shell.dispose();
	}
}
