package es.cyrirex.inf.sel.mi.fbrake.ws.client;

import es.cyrirex.inf.sel.mi.fbrake.ws.view.InspectionObj;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.jackson.JacksonFeature;

/**
 * Each instance builds its own Jersey client, with Jackson registered so Entity.json bodies are
 * written as JSON.
 */
public class InspectionSubmissionEndpoint {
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
	public InspectionSubmissionEndpoint(int timeout) throws Exception {
		// Both limits are in milliseconds and apply to every request made after construction.
		this.client.property("jersey.config.client.connectTimeout", timeout);
		this.client.property("jersey.config.client.readTimeout", timeout);
	}

	/**
	 * Envia al servidor una inspeccion para que la registre
	 * @param inspectionData    Contenido de dicha inspeccion
	 * @return  Mensaje generado por el servidor
	 */
	public String AddInspection(InspectionObj inspectionData) {
		WebTarget target = client.target(getAPIConnectionString(ipAddress, port, appAddress)).path("addInspection");

		// A put() that returns a Response does not throw on an error status, so the server's text
		// is returned whatever the status.
		Response response = target.request(MediaType.APPLICATION_JSON)
				.put(Entity.json(inspectionData.inspectionToByteArray()));
		String res = response.readEntity(String.class);
		// The entity is read before closing, because it cannot be read after the response is
		// closed.
		response.close();
		return res;
	}

}
