package es.cyrirex.inf.sel.mi.fbrake.ws.client;

/**
 * Comprueba si la api del fichero de preferencias responde
 *
 */
public class ServiceAvailabilityEndPoint {

	public ServiceAvailabilityEndPoint() {
	}

	/**
	 * Pide la fecha a la api (DateEndpoint) con el timeout de las preferencias
	 * @return true si el servidor responde, false si no se puede conectar
	 */
	public static boolean isReachable() {
		try {
			new DateEndpoint(Integer.parseInt(PreferencesParser.extractProperty("timeout"))).GetDate();
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
