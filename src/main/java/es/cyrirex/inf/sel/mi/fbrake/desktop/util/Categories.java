/*
 * Maps an integer category code to a short indicator string; any unlisted code, such as 2,
 * negatives or 10, yields "O".
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop.util;

public class Categories {
	
	public String getCategoryIndicator(int category) {
		
		switch (category) {
		case 0: return "M";
		case 1: return "N";
		case 3: return "N2";
		case 4: return "N3";
		case 5: return "M1";
		case 6: return "M2";
		case 7: return "M3";
		case 8: return "O3";
		case 9: return "O4";
		default: return "O";
		}
	}
	
}
