/*
 * Exception for a malformed plate, whose message is fixed text listing four accepted plate
 * patterns on tab-indented lines, with no newline after the last one.
 */
package es.cyrirex.inf.sel.mi.fbrake.exceptions;

public class IncorrectPlateException extends Exception {

	private static final long serialVersionUID = 1L;

	@Override
	public String getMessage() {
		
		StringBuilder strPlateError = new StringBuilder();
		
		strPlateError.append("The plate format is not correct.\n\t");
		strPlateError.append("The possible formats are the ones that follows:\n\t");
		strPlateError.append("* AA-0000-AA\n\t");
		strPlateError.append("* 0000-BBB\n\t");
		strPlateError.append("* AA-00000-R\n\t");
		strPlateError.append("* R-0000-BBB");
		
		return(strPlateError.toString());
		
	}

}
