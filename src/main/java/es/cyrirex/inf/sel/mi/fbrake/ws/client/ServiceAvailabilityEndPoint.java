package es.cyrirex.inf.sel.mi.fbrake.ws.client;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.jackson.JacksonFeature;

/**
 * Comprueba si la api del fichero de preferencias responde
 *
 */
public class ServiceAvailabilityEndPoint {

	public ServiceAvailabilityEndPoint() {
	}

	/**
	 * Pide la fecha a la api con el timeout de las preferencias
	 * @return true si el servidor responde, false si no se puede conectar
	 */
	public static boolean isReachable() {
		try {
			String url = new StringBuilder("https://").append(PreferencesParser.getAPIAddress()).append(":")
					.append(PreferencesParser.geAPIPort()).append(PreferencesParser.getAppAddress()).toString();
			int timeout = Integer.parseInt(PreferencesParser.extractProperty("timeout"));
			Client client = ClientBuilder.newBuilder().register(JacksonFeature.class).build();
			client.property("jersey.config.client.connectTimeout", timeout);
			client.property("jersey.config.client.readTimeout", timeout);
			Response response = client.target(url).path("getDate").request(MediaType.TEXT_PLAIN).get();
			response.close();
			client.close();
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
