package es.cyrirex.inf.sel.mi.fbrake.ws.client;

import java.time.LocalDate;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;

import org.glassfish.jersey.jackson.JacksonFeature;

/**
 * Endpoint para conectar a la api y conseguir la fecha actual
 *
 */
public class DateEndpoint {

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
	public DateEndpoint(int timeout) throws Exception {
		// Both limits are in milliseconds and apply to every later request made through this
		// client.
		this.client.property("jersey.config.client.connectTimeout", timeout);
		this.client.property("jersey.config.client.readTimeout", timeout);
	}

	/**
	 * Le pedimos a la api la fecha actual y la devolvemos como "localdate".
	 * 
	 * @return LocalDate
	 */
	public LocalDate GetDate() {
		WebTarget target = client.target(getAPIConnectionString(ipAddress, port, appAddress)).path("getDate");
		// get() throws if the status is not 2xx, so parsing only runs on a successful reply.
		String res = target.request(MediaType.TEXT_PLAIN).get(String.class);
		// The body must be an ISO yyyy-MM-dd date; any other text throws DateTimeParseException.
		LocalDate today = LocalDate.parse(res);
		return today;
	}
}
