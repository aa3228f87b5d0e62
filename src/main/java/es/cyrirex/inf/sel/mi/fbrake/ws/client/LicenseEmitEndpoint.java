package es.cyrirex.inf.sel.mi.fbrake.ws.client;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.jackson.JacksonFeature;

/**
 * Emite una licencia para un teléfono
 *
 */
public class LicenseEmitEndpoint {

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

	public LicenseEmitEndpoint() throws Exception {
	}

	/**
	 * Emite una licencia con el UUID "UUID" valida hasta la fecha actual mas "days" dias
	 * @param UUID     UUID del telefono
	 * @param days     Número de días de validez de la licencia
	 * @return  Mensaje generado por el servidor
	 */
	public String EmitLicense(String UUID, long days) {

		Date currentDate = new Date();
		// The expiry is computed in the system default zone. plusDays keeps the local wall-clock
		// time, so 3 days from 10:00 is 10:00 three days later, even across a daylight-saving
		// change.
		LocalDateTime localDateTime = currentDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
		localDateTime = localDateTime.plusDays(days);
		Date currentDatePlus = Date.from(localDateTime.atZone(ZoneId.systemDefault()).toInstant());

		// Date.toString gives the form "EEE MMM dd HH:mm:ss zzz yyyy" in the default zone. That
		// text is sent as a JSON string.
		String date = currentDatePlus.toString();

		WebTarget target = client.target(getAPIConnectionString(ipAddress, port, appAddress)).path("emitLicense")
				.path(UUID);
		// An error status does not throw here; the body is printed and returned either way.
		Response response = target.request(MediaType.APPLICATION_JSON).put(Entity.json(date));
		String res = response.readEntity(String.class);
		response.close();
		System.out.println(res);
		return res;
	}

}
