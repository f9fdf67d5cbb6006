package com.prilelio;

import org.eclipse.swt.graphics.GC;

public class Dibujo {
	
	/**
	 * Returns the whole pixels to grow each side so the oval passes through the box corners, with
	 * foci at ±ancho/2. For 100x60: a≈67.2 and b≈44.9, giving {17, 14}, drawn as 134x88.
	 */
	public static int[] calcularDiferenciasEnXYDeElepiseExterna(int ancho,int alto)
	{
		/*Codigo para Calcular las diferencias en X e Y para dibujar
		 * la elipse externa al objeto, en este caso la radio es
		 * el ancho yla altura del objeto*/
		double h = ancho/2;
		double h2 = Math.pow(h, 2);
		double k = alto/2;
		double k2 = Math.pow(k, 2);
		double distanciaAFoco1 = Math.sqrt( Math.pow(h+(ancho/2),2) + Math.pow(k-0,2) );
		double distanciaAFoco2 = Math.sqrt( Math.pow(h-(ancho/2),2) + Math.pow(k-0,2) );
		double a = (distanciaAFoco1+distanciaAFoco2)/2;
		double a2 = Math.pow(a, 2);
		// When alto is 0 or 1, k is 0 and this is 0/0; the NaN casts to 0 below.
		double b2 = k2/(1-(h2/a2));
		double b = Math.sqrt(Math.abs(b2));
		int xk = (int)(a - ancho/2);
		int yk = (int)(b - alto/2);
		int[] diferencias = {xk,yk};
		return diferencias;
	}
	public static void dibujarElipse(GC pintor,int posicionX, int posicionY,int ancho,int alto)
	{
		int[] difXY = calcularDiferenciasEnXYDeElepiseExterna(ancho,alto);
		pintor.drawOval(posicionX-difXY[0],posicionY-difXY[1],ancho+2*difXY[0],alto+2*difXY[1]);

	}
	public static void rellenarElipse(GC pintor,int posicionX, int posicionY,int ancho,int alto)
	{
		int[] difXY = calcularDiferenciasEnXYDeElepiseExterna(ancho,alto);
		pintor.fillOval(posicionX-difXY[0],posicionY-difXY[1],ancho+2*difXY[0],alto+2*difXY[1]);
	}
	

}
