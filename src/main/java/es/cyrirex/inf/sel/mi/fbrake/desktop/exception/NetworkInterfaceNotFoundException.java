/*
 * Checked exception whose getMessage always returns one fixed Spanish text saying that interface
 * 'eth0' was not found.
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop.exception;

public class NetworkInterfaceNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	@Override
	public String getMessage() {
		return "La interfaz de red 'eth0' no se ha encontrado en el equipo";
	}
}
