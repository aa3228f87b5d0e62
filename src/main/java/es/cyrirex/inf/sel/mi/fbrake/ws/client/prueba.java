/*
 * Standalone program that sends one PUT to the createLicense path for a fixed identifier, with the
 * number of days as the JSON body, and prints the server's reply.
 */
package es.cyrirex.inf.sel.mi.fbrake.ws.client;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.jackson.JacksonFeature;

public class prueba {

	/**
	 * Genera la ruta a la api
	 * 
	 * @param ipAddress
	 * @param port
	 * @param appAddress
	 * @return
	 */
	public static String getAPIConnectionString(String ipAddress, String port, String appAddress) {
		return new StringBuilder("https://").append(ipAddress).append(":").append(port).append(appAddress).toString();
	}

	public static void main(String[] args) throws Exception {
		// Direcciones a las que conectaremos
		String ipAddress = PreferencesParser.getAPIAddress();
		// Both host and port are read from preferences.xml in the working directory.
		String port = PreferencesParser.getAPIPort();
		String appAddress = PreferencesParser.getAppAddress();

		long days = 3;
		int type = 0;

		// Cliente
		Client client = ClientBuilder.newBuilder().register(JacksonFeature.class).build();
		WebTarget target = client.target(getAPIConnectionString(ipAddress, port, appAddress)).path("createLicense")
				.path("BFEBFBFF000906EA");
		// Jackson serializes the long 3 as the bare JSON number 3.
		Response response = target.request(MediaType.APPLICATION_JSON).put(Entity.json(days));
		String res = response.readEntity(String.class);
		// The body is read before closing, since a closed response can no longer be read.
		response.close();

		System.out.println(res);

	}
}
