/*
 * Carries one license request between the web service and the license generator as string fields
 * plus a solved flag that starts out false. Jackson and JAXB read it through its getters, while
 * getJson builds a separate twelve-key JSON object by hand for toString. LorriVex.generateLicense
 * reads the UUID, lastRequest, solved, ITV name, contact name, email and linea from it.
 */
package es.cyrirex.inf.sel.mi.fbrake.ws.view;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

import javax.json.Json;
import javax.json.JsonObject;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Definimos la clase LicenseRequest que guarda todos los datos necesari
 * @XmlRootElement Lo permite mandar un objeto con rest
 * @JsonInclude cambiamos el tipo de include para que no haga problemas con el null
 */
@XmlRootElement
@JsonInclude(value=JsonInclude.Include.NON_NULL)
public class LicenseRequestObj {
	/**
	 * Exposed as licenseRequestForUUID and used by LorriVex as the ID of the generated license.
	 */
	private String licenseRequestForUUID;
	private String name;
	private String email;
	private String nombreitv;
	private String linea;
	/**
	 * Of the three date fields, this is the only one LorriVex passes on to license creation.
	 */
	private String lastRequest; //fecha de esta licencia
	private String initialRequest; //fecha
	private String expirationDate; //fecha
	private String requestCount;
	private String operativeSystem;
	/**
	 * Sent under the key "MACAddresses" in getJson.
	 */
	private String networkAddress;
	private String tipo;
	private String codigo;
	private String modo;
	private String version;
	private String core;
	private String updated;
	private String envio;
	
	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	/**
	 * Defaults to false so a request that never sets it still unboxes in getJson and in LorriVex,
	 * where it is passed as the revoked argument of license creation.
	 */
	private Boolean solved = false;

	public String getLicenseRequestForUUID() {
		return licenseRequestForUUID;
	}

	public void setLicenseRequestForUUID(String licenseRequestForUUID) {
		this.licenseRequestForUUID = licenseRequestForUUID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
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
	
	public String getNombreITV() {
		return nombreitv;
	}

	public void setNombreITV(String nombreitv) {
		this.nombreitv = nombreitv;
	}

	public String getlastRequest() {
		return lastRequest;
	}

	public void setlastRequest(String lastRequest) {
		this.lastRequest = lastRequest;
	}

	public String getinitialRequest() {
		return initialRequest;
	}

	public void setinitialRequest(String initialRequest) {
		this.initialRequest = initialRequest;
	}
	
	public String getexpirationDate() {
		return expirationDate;
	}

	public void setexpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}
	
	public String getrequestCount() {
		return requestCount;
	}

	public void setrequestCount(String requestCount) {
		this.requestCount = requestCount;
	}

	public String getOperativeSystem() {
		return operativeSystem;
	}

	public void setOperativeSystem(String operativeSystem) {
		this.operativeSystem = operativeSystem;
	}

	public String getNetworkAddress() {
		return networkAddress;
	}

	public void setNetworkAddress(String networkAddress) {
		this.networkAddress = networkAddress;
	}

	
	public Boolean getSolved() {
		return solved;
	}

	/**
	 * Setting null here makes getJson and LorriVex.generateLicense throw NullPointerException when
	 * they unbox it.
	 */
	public void setSolved(Boolean solved) {
		this.solved = solved;
	}

	//Esto convierte nuestro LicenseRequestObj en un json
	@JsonIgnore
	public JsonObject getJson() {
		 // JsonObjectBuilder.add throws NullPointerException on a null value, so all eleven string
		 // fields used here and solved must be set. Tipo, codigo, modo, version, core, updated and
		 // envio are left out of this object.
		 JsonObject json = Json.createObjectBuilder()
				   .add("ContactPerson", this.name)
				   .add("email", this.email)
				   .add("nombreitv", this.nombreitv)
				   .add("linea", this.linea)
				   .add("LicenseRequestForUUID", this.licenseRequestForUUID)
				   .add("lastRequest", this.lastRequest)
				   .add("initialRequest", this.initialRequest)
				   .add("expirationDate", this.expirationDate)
				   .add("requestCount", this.requestCount)
				   .add("OS", this.operativeSystem)
				   .add("MACAddresses", this.networkAddress)
				   .add("Solved", this.solved)
				   .build();
		return json;
		  			
	}
	
	@Override
	public String toString(){
		// Throws whenever getJson does, so printing a partly filled request fails.
		return this.getJson().toString();
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getModo() {
		return modo;
	}

	public void setModo(String modo) {
		this.modo = modo;
	}

	public String getCore() {
		return core;
	}

	public void setCore(String core) {
		this.core = core;
	}

	public String getUpdated() {
		return updated;
	}

	public void setUpdated(String updated) {
		this.updated = updated;
	}

	public String getEnvio() {
		return envio;
	}

	public void setEnvio(String envio) {
		this.envio = envio;
	}
	
}
