/*
 * Exception carrying an optional message; getMessage returns null when the no-argument constructor
 * was used.
 */
package es.cyrirex.inf.sel.mi.fbrake.exceptions;

public class fBrakeException extends Exception {
	private static final long serialVersionUID = 1L;

	String message;

	public fBrakeException() {
	}

	public fBrakeException(String message) {
		this.message = message;
	}

	@Override
	public String getMessage() {
		return message;
	}
}
