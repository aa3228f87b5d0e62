/*
 * Exception with a fixed message saying the chosen vehicle is not supported by fBrake.
 */
package es.cyrirex.inf.sel.mi.fbrake.exceptions;

public class NotSupportedByfBrakeException extends Exception {

	private static final long serialVersionUID = 1L;

	@Override
	public String getMessage() {
		return ("The vehicle you selected is not available on fBrake.Buy fBrake Plus to calculate the efficiency.");
	}
}
