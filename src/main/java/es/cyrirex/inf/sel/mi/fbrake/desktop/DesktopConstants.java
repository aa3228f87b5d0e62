/*
 * Groups shared folder paths and connection settings for the desktop client. The input, output,
 * port, address and PRUEBA fields are not final, so any code may reassign them at runtime.
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop;

public final class DesktopConstants {
	// standard paths
	public static String INPUT_PATH = "./inbox";
	public static String OUTPUT_PATH = "./outbox";
	public static String API_PORT = "8080";
	public static String API_ADRESS = "api.service.example";

	public static final String BACKUP_PATH = "./UploadPending";
	public static final String PREFERENCES_FILE = "./preferences.xml";
	public static boolean PRUEBA = false;
	
}
