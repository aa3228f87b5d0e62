/*
 * Holds one issued license record as strings and renders it as a javax.json object. Jackson and
 * JAXB see it through its getters, while getJson and toString build a fixed seven-key JSON by
 * hand. The updated and envio fields travel only through their getters and setters and never
 * appear in that hand-built JSON.
 */
package es.cyrirex.inf.sel.mi.fbrake.ws.view;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

import javax.json.Json;
import javax.json.JsonObject;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Definimos la clase LicenseExpedited que guarda todos los datos necesari
 * @XmlRootElement Lo permite mandar un objeto con rest
 * @JsonInclude cambiamos el tipo de include para que no haga problemas con el null
 */

@XmlRootElement
@JsonInclude(value=JsonInclude.Include.NON_NULL)
public class LicenseExpeditedObj{
	/**
	 * Read and written through the licenseRequestForUUID accessors, so that is its bean property
	 * name, not UUID.
	 */
	private String UUID;
	private String name;
	private String nombreitv;
	private String email;
	private String linea;
	private String license;
	private String revoked;
	private String updated;
	private String envio;
	
	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
	
	public String getLinea() {
		return linea;
	}

	public void setLinea(String linea) {
		this.linea = linea;
	}

	public String getLicenseRequestForUUID() {
		return UUID;
	}

	public void setLicenseRequestForUUID(String uUID) {
		this.UUID = uUID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getNombreITV() {
		return nombreitv;
	}

	public void setNombreITV(String nombreitv) {
		this.nombreitv = nombreitv;
	}

	public String getLicense() {
		return license;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	
	public String getRevoked() {
		return revoked;
	}

	public void setRevoked(String revoked) {
		this.revoked = revoked;
	}

	//Esto convierte nuestro LicenseExpeditedObj en un json
	@JsonIgnore
	public JsonObject getJson() {
		 // JsonObjectBuilder.add throws NullPointerException for a null String value, so all seven
		 // fields must be set before this runs; the keys differ from the field names, e.g. name
		 // goes out as "Contact Person".
		 JsonObject json = Json.createObjectBuilder()
				   .add("UUID", this.UUID)
				   .add("Contact Person", this.name)
				   .add("Itv", this.nombreitv)
				   .add("Email", this.email)
				   .add("Linea", this.linea)
				   .add("License", this.license)
				   .add("Revoked", this.revoked)
				   .build();
		return json;
		  			
	}
	
	@Override
	public String toString(){
		// Inherits the same requirement: toString throws if any of the seven fields is null.
		return this.getJson().toString();
	}
	
	public String getUpdated() {
		return updated;
	}

	public void setUpdated(String update) {
		this.updated = update;
	}

	public String getEnvio() {
		return envio;
	}

	public void setEnvio(String envio) {
		this.envio = envio;
	}

}
