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
 * Actualiza diferentes parámetros de una licencia en el servidor
 *
 */

public class LicenseUpdateEndpoint {
	// Direcciones a las que conectaremos
	private String ipAddress = PreferencesParser.getAPIAddress();
	/**
	 * The preferences are read once per instance, when the fields are initialized; later changes
	 * to the file are not seen.
	 */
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
	public LicenseUpdateEndpoint() throws Exception {
	}
	
	/**
	 * Actualiza una licencia en el servidor
	 * @param UUID           UUID del telefono
	 * @param license        UUID de la licencia
	 * @param itv        Nombre de la ITV
	 * @param contactPerson         Nombre de la persona de contacto
	 * @param isRevoked         true si la licencia esta revocada, false si no esta revocada
	 * @param email 	contiene mail del usuario de contacto
	 * @param linea 	contiene el tipo de inspeccion
	 * @return  Mensaje generado por el servidor
	 */
	public String UpdateLicense(String UUID, String license, String itv, String contactPerson, Boolean isRevoked, String email,  String linea) {

		LicenseExpeditedObj requestObj = new LicenseExpeditedObj();
		requestObj.setLicenseRequestForUUID(UUID);
		requestObj.setLicense(license);
		requestObj.setNombreITV(itv);
		requestObj.setName(contactPerson);
		requestObj.setEmail(email);
		requestObj.setLinea(linea);
		// isRevoked.toString() throws NullPointerException on a null Boolean, before any request
		// is sent.
		requestObj.setRevoked(isRevoked.toString());
		

		// The phone UUID travels both in the body and as the last path segment.
		WebTarget target = client.target(getAPIConnectionString(ipAddress, port, appAddress)).path("updateLicense").path(UUID);
		// An error status does not throw; the server's text is returned whatever the status.
		Response response = target.request(MediaType.APPLICATION_JSON).put(Entity.json(requestObj));
		String res = response.readEntity(String.class);
		response.close();
		return res;
	}
	
	/**
	 * Actualiza una licencia de tipo nueva en el servidor
	 * @param UUID           UUID del telefono
	 * @param license        UUID de la licencia
	 * @param itv        Nombre de la ITV
	 * @param contactPerson         Nombre de la persona de contacto
	 * @param isRevoked         true si la licencia esta revocada, false si no esta revocada
	 * @param email 	contiene mail del usuario de contacto
	 * @param linea 	contiene el tipo de inspeccion
	 * @return  Mensaje generado por el servidor
	 */
	public String UpdateNewLicense(String UUID, String license, String itv, String contactPerson, Boolean isRevoked, String email,  String linea) {

		// This builds the same body as UpdateLicense; only the target path, updateNewLicense,
		// differs.
		LicenseExpeditedObj requestObj = new LicenseExpeditedObj();
		requestObj.setLicenseRequestForUUID(UUID);
		requestObj.setLicense(license);
		requestObj.setNombreITV(itv);
		requestObj.setName(contactPerson);
		requestObj.setEmail(email);
		requestObj.setLinea(linea);
		requestObj.setRevoked(isRevoked.toString());
		

		WebTarget target = client.target(getAPIConnectionString(ipAddress, port, appAddress)).path("updateNewLicense").path(UUID);
		Response response = target.request(MediaType.APPLICATION_JSON).put(Entity.json(requestObj));
		String res = response.readEntity(String.class);
		response.close();
		return res;
	}
	
	/**
	 * Actualiza la versión asociada a una entrada en la app de FBrake
	 * @param UUID    UUID asociado a esta entrada
	 * @param version Información de la versión a actualizar
	 * @return  Mensaje generado por el servidor
	 */
	public String UpdateVersion(String UUID, String version) {
		
		// version is sent by Jackson as a JSON string, not as a nested object. The reply is echoed
		// to standard output before it is returned.
		final WebTarget target = client.target(this.getAPIConnectionString(ipAddress, port, appAddress)).path("updateVersion").path(UUID);
		final Response response = target.request(MediaType.APPLICATION_JSON).put(Entity.json(version));
		String res = response.readEntity(String.class);
		System.out.println("RESPUESTA:" + res);
		response.close();
		return res;
	}

	/**
	 * Actualiza el fichero core.img de una entrada de la aplicación fBrake
	 * @param UUID    UUID asociado a la entrada
	 * @param core    Información de core.img a actualizar
	 * @return   Mensaje generado por el servidor
	 */
	public String UpdateCore(String UUID, String core){
		
		// This is the same exchange as UpdateVersion against updateCore; core also travels as a
		// JSON string.
		final WebTarget target = client.target(this.getAPIConnectionString(ipAddress, port, appAddress)).path("updateCore").path(UUID);
		final Response response = target.request(MediaType.APPLICATION_JSON).put(Entity.json(core));
		String res = response.readEntity(String.class);
		System.out.println("RESPUESTA:" + res);
		response.close();
		return res;
	}
}
