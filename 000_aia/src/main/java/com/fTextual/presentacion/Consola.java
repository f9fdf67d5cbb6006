package com.fTextual.presentacion;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.File;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Ventana con la salida de los procesos que se lanzan en ella y una linea cuyo texto, con Enter,
 * va a la entrada del ultimo proceso que la recibe.
 */
public class Consola
{
	Display display;
	Shell shell;
	StyledText salida;
	Text entrada;
	OutputStream destino;
	Thread lector;

	public Consola(String titulo)
	{
		display = Display.getCurrent();
		shell = new Shell(display, SWT.SHELL_TRIM);
		shell.setText(titulo);
		shell.setLayout(new GridLayout());
		salida = new StyledText(shell, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | SWT.READ_ONLY);
		salida.setLayoutData(new GridData(GridData.FILL_BOTH));
		salida.setFont(display.getSystemFont());
		entrada = new Text(shell, SWT.BORDER | SWT.SINGLE);
		entrada.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		entrada.addListener(SWT.DefaultSelection, e -> {
			String linea = entrada.getText() + "\n";
			entrada.setText("");
			escribir(linea);
			try
			{
				if (destino != null)
				{
					destino.write(linea.getBytes());
					destino.flush();
				}
			} catch (IOException ex)
			{
				escribir(ex + "\n");
			}
		});
		shell.setSize(700, 400);
		shell.open();
	}

	public String getTexto()
	{
		return salida.getText();
	}

	/**
	 * Agrega texto al final; se puede llamar desde cualquier hilo.
	 */
	public void escribir(String texto)
	{
		display.asyncExec(() -> {
			if (!salida.isDisposed())
			{
				salida.append(texto);
				salida.setTopIndex(salida.getLineCount() - 1);
			}
		});
	}

	private void copiar(InputStream in)
	{
		byte[] b = new byte[1024];
		try
		{
			for (int n; (n = in.read(b)) > 0;)
				escribir(new String(b, 0, n));
		} catch (IOException e)
		{
		}
	}

	/**
	 * Lanza el comando en la carpeta dada, muestra su salida y, si recibe, le pasa la entrada.
	 */
	public Process lanzar(List<String> comando, String carpeta, boolean recibe)
	{
		escribir("> " + String.join(" ", comando) + "\n");
		try
		{
			Process p = new ProcessBuilder(comando).directory(new File(carpeta)).redirectErrorStream(true).start();
			if (recibe)
				destino = p.getOutputStream();
			lector = new Thread(() -> copiar(p.getInputStream()));
			lector.start();
			return p;
		} catch (IOException e)
		{
			escribir(e.getMessage() + "\n");
			return null;
		}
	}

	/**
	 * Lanza el comando, recibiendo la entrada, y espera a que termine: da su codigo de salida, o -1
	 * si no se pudo lanzar.
	 */
	public int esperar(List<String> comando, String carpeta)
	{
		Process p = lanzar(comando, carpeta, true);
		try
		{
			int codigo = p == null ? -1 : p.waitFor();
			if (p != null)
				lector.join();
			escribir("[" + codigo + "]\n");
			return codigo;
		} catch (InterruptedException e)
		{
			return -1;
		}
	}
}
