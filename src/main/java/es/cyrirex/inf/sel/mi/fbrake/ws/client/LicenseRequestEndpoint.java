package es.cyrirex.inf.sel.mi.fbrake.ws.client;

import es.cyrirex.inf.sel.mi.fbrake.ws.view.LicenseRequestObj;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.jackson.JacksonFeature;

/**
 * Envia al servidor una solicitud de licencia nueva
 *
 */
public class LicenseRequestEndpoint {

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
	 * No timeout property is set, so requests use Jersey's defaults.
	 */
	public LicenseRequestEndpoint() throws Exception {
	}

	/**
	 * @param requestObj  Un objeto MVVM con los datos del usuario que la solicita
	 * @return  Mensaje generado por el servidor
	 */
	public String RequestLicense(LicenseRequestObj requestObj) {
		// The segment is all lower case, unlike requestNewLicense below, and path matching is
		// case-sensitive.
		WebTarget target = client.target(getAPIConnectionString(ipAddress, port, appAddress)).path("requestlicense");
		// Jackson serializes requestObj. An error status does not throw, so the server's message
		// is returned either way.
		Response response = target.request(MediaType.APPLICATION_JSON).put(Entity.json(requestObj));
		String res = response.readEntity(String.class);
		response.close();
		return res;
	}
	
	/**
	 * @param requestObj  Un objeto MVVM con los datos del usuario que la solicita
	 * @return  Mensaje generado por el servidor
	 */
	public String RequestNewLicense(LicenseRequestObj requestObj) {
		// This is the same exchange as RequestLicense, only against requestNewLicense.
		WebTarget target = client.target(getAPIConnectionString(ipAddress, port, appAddress)).path("requestNewLicense");
		Response response = target.request(MediaType.APPLICATION_JSON).put(Entity.json(requestObj));
		String res = response.readEntity(String.class);
		response.close();
		return res;
	}

}
