package es.cyrirex.inf.sel.mi.fbrake.ws.view;

import com.google.gson.Gson;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Definimos la clase RequestedLicenses que lleva una lista de LicenseRequestObj
 * @XmlRootElement Lo permite mandar un objeto con rest
 * @XmlAccessorType se usa para definir la forma de utilizar los atributos o la lista en el Objeto
 */
@XmlRootElement(name="licenseList")
@XmlAccessorType(XmlAccessType.FIELD)
public class RequestedLicenses {

	public RequestedLicenses(){
		super();
	}
	
	@XmlElement(name="LicenseRequestObj")
	private List<LicenseRequestObj> licenseList;
	
	public List<LicenseRequestObj> getLicenseList() {
		return this.licenseList;
	}
	
	public void setLicenseList(List<LicenseRequestObj> aList) {
		this.licenseList = aList;
	}

	//Convierte la RequestedLicenses en un json
	@Override
	public String toString(){
		Gson gson = new Gson();
		String json = gson.toJson(this);
		return json;	
	}

	//Devuelve la respuesta de la consulta a un objeto
	public void FromJSON(String json) {
		Gson gson = new Gson();
		RequestedLicenses jsonObject = gson.fromJson(json, RequestedLicenses.class);
		this.licenseList = jsonObject.getLicenseList();
	}
}
