/*
 * Static helpers for string and double arrays: in-place value replacement, linear search, random
 * integers, shuffling, and sum and product.
 */
package com.jalvebex.diseno.lmc.matematicas;

public class Matematica{

	/**
	 * Replaces matches in every row in place and returns cadd, not the array.
	 */
	public static String remplazar(String[][] cad, String cado, String cadd) {
		for(int i=0;i<cad.length;i++)
			Matematica.remplazar(cad[i],cado,cadd);
		return cadd;
	}
	
	public static String[] remplazar(String[] cad, String cado, String cadd) {
		for(int i=0;i<cad.length;i++){
			if(cad[i].equals(cado))
				cad[i]=cadd;
		}
		return cad;
	}
	
	public static String[][] replace(String[][] cad, String cado, String cadd) {
		for(int i=0;i<cad.length;i++)
			cad[i]=Matematica.replace(cad[i],cado,cadd);
		return cad;
	}
	
	public static String[] replace(String[] cad, String cado, String cadd){
		for(int i=0;i<cad.length;i++){
			if(cad[i].equals(cado))
				cad[i]=cadd;
		}
		return cad;
	}

	/**
	 * Compares with exact ==, so 0.1+0.2 is not found as 0.3.
	 */
	public static boolean esta(double[] a, double d) {
		for (double elemento : a)
			if(elemento==d)
				return true;
		return false;
	}

	/**
	 * Returns the index of the first equal element, or -1 if there is none.
	 */
	public static int lugar(String[] a, String d) {
		int i=0;
		for(String dato:a){
			if(dato.equals(d))
				return i;
			i++;
		}
		return -1;
	}
	
	public static int place(String[] a, String d) {
		int i=0;
		for(String dato:a){
			if(dato.equals(d))
				return i;
			i++;
		}
		return -1;
	}

	/**
	 * Returns a whole number from 1 to n: for n = 4, random times 4 lies in [0, 4), truncates to
	 * 0..3, then 1 is added.
	 */
	public static double azar(double n) {
		return ((int)(Math.random() *n))+1;
	}
	
	/**
	 * Builds a random permutation of indices and copies A through it; A must be non-empty because
	 * indices[0] is written first.
	 */
	public static double[] revolver(double[] A) {
		double[] indices=new double[A.length];
		indices[0]=Matematica.azar(A.length)-1;
		// el indice 0 coincide con los valores iniciales del arreglo, se admite una sola vez
		boolean unSoloConteo=indices[0]==0;
		for(int i=1;i<A.length;){
			double j=Matematica.azar(A.length)-1;
			// Unfilled slots hold 0.0, so esta always finds 0; the flag lets index 0 be taken
			// exactly once, and draws repeat until every slot is filled.
			if(!Matematica.esta(indices,j))
				indices[i++]=j;
			else if(j==0&&!unSoloConteo){
				indices[i++]=j;
				unSoloConteo=true;
			}
		}
		double[] AS = new double[A.length];
		for(int i=0;i<A.length;i++)
			AS[i]=A[(int) indices[i]];
		return AS;
	}
	
	public static double[] mix(double[] A) {
		return Matematica.revolver(A);
	}

	public static String[] revolver(String[] A) {
		double[] indices=new double[A.length];
		indices[0]=Matematica.azar(A.length)-1;
		boolean unSoloConteo=indices[0]==0;
		for(int i=1;i<A.length;){
			double j=Matematica.azar(A.length)-1;
			if(!Matematica.esta(indices,j))
				indices[i++]=j;
			else if(j==0&&!unSoloConteo){
				indices[i++]=j;
				unSoloConteo=true;
			}
		}
		String[] AS = new String[A.length];
		for(int i=0;i<A.length;i++)
			AS[i]=A[(int) indices[i]];
		return AS;
	}
	
	public static String[] mix(String[] A) {
		return Matematica.revolver(A);
	}

	/**
	 * An empty array gives 1 here and 0 in sumatoria.
	 */
	public static double productoria(double[] n) {
		double total=1;
		for (double d : n) {
			total*=d;
		}
		return total;
	}

	public static double sumatoria(double[] n) {
		double total=0;
		for (double d : n) {
			total+=d;
		}
		return total;
	}

	public static void main(String[] args) {
	}

}
