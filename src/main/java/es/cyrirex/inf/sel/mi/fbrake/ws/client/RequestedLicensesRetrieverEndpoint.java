/*
 * Retrieves all license requests from the REST API. Construction reads host and port from the
 * preferences file. getAllRequestedLicenses then sends a GET asking for plain text, hands the body
 * to RequestedLicenses and returns that object's list.
 */
package es.cyrirex.inf.sel.mi.fbrake.ws.client;

import es.cyrirex.inf.sel.mi.fbrake.ws.view.LicenseRequestObj;
import es.cyrirex.inf.sel.mi.fbrake.ws.view.RequestedLicenses;

import java.util.List;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;

import org.glassfish.jersey.jackson.JacksonFeature;

/**
 * Obtiene de la api las licencias solicitadas
 *
 */
public class RequestedLicensesRetrieverEndpoint {
	
	// Direcciones a las que conectaremos
	private String ipAddress = PreferencesParser.getAPIAddress();
	/**
	 * Each of these getters parses the preferences file again, and an element that is missing from
	 * it leaves an empty string.
	 */
	private String port = PreferencesParser.getAPIPort();
	private String appAddress = PreferencesParser.getAppAddress();

	// Cliente
	private Client client = ClientBuilder.newBuilder().register(JacksonFeature.class).build();
	
	private String getAPIConnectionString(String ipAddress, String port, String appAddress) {
		return new StringBuilder("https://").append(ipAddress).append(":").append(port).append(appAddress).toString();
	}

	public RequestedLicensesRetrieverEndpoint() throws Exception {
	}
	
	/**
	 * Obtiene todas las licencias solicitadas
	 * @return Lista con todas las licencias
	 */
	public List<LicenseRequestObj> getAllRequestedLicenses() {
		WebTarget target = client.target(getAPIConnectionString(ipAddress, port, appAddress)).path("getAllRequestedLicenses");
		// A non-success HTTP status makes get(String.class) throw instead of returning a body.
		String res = target.request(MediaType.TEXT_PLAIN).get(String.class);
		RequestedLicenses receivedLicenses = new RequestedLicenses();
		receivedLicenses.FromJSON(res);
		return receivedLicenses.getLicenseList();
	}
}
