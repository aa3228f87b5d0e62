/*
 * Fetches every issued license from the REST API. Host and port come from the preferences file
 * when an instance is created. getAllLicenses then sends a GET to the getAllLicenses path and
 * turns the JSON text into a list through ExpeditedLicenses.
 */
package es.cyrirex.inf.sel.mi.fbrake.ws.client;

import es.cyrirex.inf.sel.mi.fbrake.ws.view.ExpeditedLicenses;
import es.cyrirex.inf.sel.mi.fbrake.ws.view.LicenseExpeditedObj;

import java.util.List;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;

import org.glassfish.jersey.jackson.JacksonFeature;

/**
 * Obtiene de la api las licencias expedidas
 *
 */
public class ExpeditedLicensesRetrieverEndpoint {
	
	// Direcciones a las que conectaremos
	private String ipAddress = PreferencesParser.getAPIAddress();
	private String port = PreferencesParser.getAPIPort();
	private String appAddress = PreferencesParser.getAppAddress();

	// Cliente
	private Client client = ClientBuilder.newBuilder().register(JacksonFeature.class).build();
	
	private String getAPIConnectionString(String ipAddress, String port, String appAddress) {
		return new StringBuilder("https://").append(ipAddress).append(":").append(port).append(appAddress).toString();
	}

	/**
	 * Declares Exception because the field initializers call preference getters that throw checked
	 * exceptions.
	 */
	public ExpeditedLicensesRetrieverEndpoint() throws Exception {
	}
	
	/**
	 * Pedimos a la api todas las licencias expedidas
	 * @return  Lista con todas las licencias expedidas
	 */
	public List<LicenseExpeditedObj> getAllLicenses() {
		WebTarget target = client.target(getAPIConnectionString(ipAddress, port, appAddress)).path("getAllLicenses");
		String res = target.request(MediaType.TEXT_PLAIN).get(String.class);
		ExpeditedLicenses receivedLicenses = new ExpeditedLicenses();
		receivedLicenses.FromJSON(res);
		return receivedLicenses.getLicenseList();
	}

}
