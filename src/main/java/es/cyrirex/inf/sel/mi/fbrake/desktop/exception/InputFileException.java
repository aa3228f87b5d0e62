/*
 * Checked exception whose getMessage always returns one fixed Spanish text about a badly formatted
 * input file.
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop.exception;

public class InputFileException extends Exception {

	private static final long serialVersionUID = 1L;

	@Override
	public String getMessage() {
		return "El fichero de entrada no tiene el formato correcto";
	}
}
