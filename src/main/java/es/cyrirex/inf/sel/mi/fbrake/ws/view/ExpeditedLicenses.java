/*
 * Wraps a list of LicenseExpeditedObj entries for XML binding and converts the whole wrapper to
 * and from JSON with Gson, which reads and writes the licenseList field directly.
 */
package es.cyrirex.inf.sel.mi.fbrake.ws.view;

import com.google.gson.Gson;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="licenseList")
@XmlAccessorType(XmlAccessType.FIELD)
public class ExpeditedLicenses {

	public ExpeditedLicenses(){
		super();
	}
	
	/**
	 * Each list item becomes an XML element with exactly this name, whatever the field is called.
	 */
	@XmlElement(name="LiceseExpeditedObj")
	private List<LicenseExpeditedObj> licenseList;
	
	public List<LicenseExpeditedObj> getLicenseList() {
		return this.licenseList;
	}
	
	public void setLicenseList(List<LicenseExpeditedObj> aList) {
		this.licenseList = aList;
	}

	//Convierte la ExpeditedLicenses en un json
	@Override
	public String toString(){
		Gson gson = new Gson();
		String json = gson.toJson(this);
		return json;	
	}
	
	//Devuelve la respuesta de la consulta a un objeto
	public void FromJSON(String json) {
		Gson gson = new Gson();
		// Parsing goes into a temporary instance and only its list is copied over, so JSON with no
		// licenseList key leaves this list null.
		ExpeditedLicenses jsonObject = gson.fromJson(json, ExpeditedLicenses.class);
		this.licenseList = jsonObject.getLicenseList();
}
}
