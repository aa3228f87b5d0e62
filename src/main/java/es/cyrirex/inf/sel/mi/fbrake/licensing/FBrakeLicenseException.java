/*
 * Exception whose message is exactly the string passed to the constructor, null included.
 */
package es.cyrirex.inf.sel.mi.fbrake.licensing;

public class FBrakeLicenseException extends Exception {
	private static final long serialVersionUID = 1L;
	
	String message;

	public FBrakeLicenseException(String message) {
		this.message = message;
	}
	
	@Override
	public String getMessage() {
		return message;
	}

}
