package es.cyrirex.inf.sel.mi.fbrake.core.eff;

import es.cyrirex.inf.sel.mi.fbrake.data.input.Results;

/**
 * This is the main interface that every Brake efficiency formula must implement
 * 
 */
public interface EficaciaEquiadherencia {

	/**
	 * This is the main Interface method implemented by every class
	 * 
	 * @param r
	 *            Results Object to analyse
	 */
	public double getEficaciaEquiadherencia(Results r);
}
