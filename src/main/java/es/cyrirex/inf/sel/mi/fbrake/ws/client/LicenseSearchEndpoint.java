package es.cyrirex.inf.sel.mi.fbrake.ws.client;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;

import org.glassfish.jersey.jackson.JacksonFeature;

/**
 * Busca si existe en el servidor una licencia para el telefono con UUID "UUID"
 *
 */
public class LicenseSearchEndpoint {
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
	public LicenseSearchEndpoint(int timeout) throws Exception {
		this.client.property("jersey.config.client.connectTimeout", timeout);
		this.client.property("jersey.config.client.readTimeout", timeout);
	}

	/**
	 * Obtiene una licencia nueva para el telefono "UUID".
	 * @param UUID  UUID del telefono que queremos buscar
	 * @return Una cadena con la licencia en caso de encontrarla, o null si el servidor responde "Not Found"
	 */
	public String getNewLicense(String UUID) {

		// path() keeps any "/" in UUID, so such a value becomes several segments. A null UUID
		// throws before any request is made.
		WebTarget target = client.target(getAPIConnectionString(ipAddress, port, appAddress)).path("getNewLicense")
				.path(UUID);
		String res = target.request(MediaType.TEXT_PLAIN).get(String.class);
		// Only the exact, case-sensitive body "Not Found" maps to null; any other text is printed
		// and returned. A status other than 2xx makes get() throw instead.
		if (res.equals("Not Found")) {
			return null;
		}

		System.out.println(res);
		return res;
	}
	

	/**
	 * Busca la licencia del telefono "UUID".
	 * @param UUID  UUID del telefono que queremos buscar
	 * @return Respuesta del servidor
	 */
	public String findLicense(String UUID) {
		WebTarget target = client.target(getAPIConnectionString(ipAddress, port, appAddress)).path("findLicense")
				.path(UUID);
		// Unlike getNewLicense, a "Not Found" body is returned as is.
		String res = target.request(MediaType.TEXT_PLAIN).get(String.class);
		return res;
	}
}
