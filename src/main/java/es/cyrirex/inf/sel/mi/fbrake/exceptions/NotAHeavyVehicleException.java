/*
 * Exception with a fixed message saying the vehicle must weigh more than 3.5 tonnes.
 */
package es.cyrirex.inf.sel.mi.fbrake.exceptions;

public class NotAHeavyVehicleException extends Exception {

	private static final long serialVersionUID = 1L;

	@Override
	public String getMessage() {
		return ("The vehicle you selected is not a heavy vehicle. Its weigth must exceed 3.5 tones.");
	}

}
