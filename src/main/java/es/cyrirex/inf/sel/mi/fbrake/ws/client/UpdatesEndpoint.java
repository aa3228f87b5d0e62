package es.cyrirex.inf.sel.mi.fbrake.ws.client;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.jackson.JacksonFeature;

/**
 * Pide al servidor actualizaciones tras una fecha determinada
 *
 */
public class UpdatesEndpoint {
	
	// Direcciones a las que conectaremos
	private String ipAddress = PreferencesParser.getAPIAddress();
	private String port = PreferencesParser.getAPIPort();
	private String appAddress = PreferencesParser.getAppAddress();

	// Cliente
	private Client client = ClientBuilder.newBuilder().register(JacksonFeature.class).build();

	/**
	 * Genera la ruta a la api
	 * 
	 * @param ipAddress
	 * @param port
	 * @param appAddress
	 * @return
	 */
	public String getAPIConnectionString(String ipAddress, String port, String appAddress) {
		return new StringBuilder("https://").append(ipAddress).append(":").append(port).append(appAddress).toString();
	}

	/**
	 * Constructor que configura el cliente
	 * @param timeout   milisegundos que esperara antes de "timeout" en los intentos de conexion
	 * @throws Exception
	 */
	public UpdatesEndpoint(int timeout) throws Exception {
		// Both limits are in milliseconds and apply to all of this instance's requests.
		this.client.property("jersey.config.client.connectTimeout", timeout);
		this.client.property("jersey.config.client.readTimeout", timeout);
	}

	/**
	 * Obtiene de la api las actualizaciones posteriores a una fecha
	 * @param date      Fecha base
	 * @return  String Respuesta del servidor, o null si responde "Not Found"
	 */
	public String getUpdate(String date) {
		// date becomes a path segment; a "/" in it splits it into more segments, so it must not
		// contain one.
		WebTarget target = client.target(getAPIConnectionString(ipAddress, port, appAddress)).path("getUpdates")
				.path(date);
		String res = target.request(MediaType.TEXT_PLAIN).get(String.class);
		// Only the exact body "Not Found" becomes null. A status other than 2xx throws from get()
		// instead.
		if (res.equals("Not Found")) {
			return null;
		}

		return res;
	}

    /**
     * Guarda informacion de una version en el servidor
     * @param UUID    unico para la entrada
     * @param message  Mensaje generado desde fBrake
     * @return  Mensaje generado por el servidor
     */
	public String saveUpdate(String UUID, String message) {

		WebTarget target = client.target(getAPIConnectionString(ipAddress, port, appAddress)).path("saveUpdate")
				.path(UUID);
		// message is sent as a JSON string. An error status does not throw, and the server's text
		// is returned.
		Response response = target.request(MediaType.APPLICATION_JSON).put(Entity.json(message));
		String res = response.readEntity(String.class);
		response.close();
		return res;
	}

	/**
	 * This is the same request as LicenseSearchEndpoint.findLicense, but under this instance's
	 * timeout.
	 */
	public String findLicense(String UUID) {
		WebTarget target = client.target(getAPIConnectionString(ipAddress, port, appAddress)).path("findLicense")
				.path(UUID);
		String res = target.request(MediaType.TEXT_PLAIN).get(String.class);
		return res;
	}
}
