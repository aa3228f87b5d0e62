package es.cyrirex.inf.sel.mi.fbrake.ws.client;

import es.cyrirex.inf.sel.mi.fbrake.ws.view.LicenseExpeditedObj;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.jackson.JacksonFeature;

/**
 * Revoca una licencia del servidor
 *
 */

public class RevokeLicenseEndopoint {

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
	public RevokeLicenseEndopoint() throws Exception {

	}
	
	/**
	 * Pide al servidor que revoque una licencia con el UUID "UUID"
	 * @param UUID UUID del telefono
	 * @param license UUID de la licencia que se revoca
	 * @param itv Nombre de la ITV que revoca
	 * @param contactPerson Nombre de la persona de contacto que revoca
	 * @param isRevoked true si la licencia esta revocada, false si no esta revocada
	 * @return Un mensaje generado por el servidor
	 */
	public String RevokeLicense(String UUID, String license, String itv, String contactPerson, Boolean isRevoked) {

		// Only these five fields are filled; the rest keep whatever a new LicenseExpeditedObj
		// starts with.
		LicenseExpeditedObj requestObj = new LicenseExpeditedObj();
		requestObj.setLicenseRequestForUUID(UUID);
		requestObj.setLicense(license);
		requestObj.setNombreITV(itv);
		requestObj.setName(contactPerson);
		// A null isRevoked throws NullPointerException here, before any request is sent.
		requestObj.setRevoked(isRevoked.toString());
		

		// The phone UUID is sent both in the body and as the last path segment.
		WebTarget target = client.target(getAPIConnectionString(ipAddress, port, appAddress)).path("revokeLicense").path(UUID);
		// An error status does not throw, so the server's message is returned either way.
		Response response = target.request(MediaType.APPLICATION_JSON).put(Entity.json(requestObj));
		String res = response.readEntity(String.class);
		response.close();
		return res;
	}

}
