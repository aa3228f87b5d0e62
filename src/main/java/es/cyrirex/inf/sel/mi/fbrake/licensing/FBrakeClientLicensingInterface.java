/*
 * Contract for client-side license handling: getting a license by request or by ID, saving it to
 * and reading it from a file, converting it to and from an encoded string, and validating a stored
 * license, optionally against a given server public key.
 */
package es.cyrirex.inf.sel.mi.fbrake.licensing;

import es.cyrirex.inf.sel.mi.fbrake.ws.view.LicenseRequestObj;

public interface FBrakeClientLicensingInterface {

	FBrakeLicense requestLicense(LicenseRequestObj req) throws Exception;

	FBrakeLicense downloadLicense(String licid) throws Exception;

	// salva la licencia
	void saveLicense(FBrakeLicense lic, String filePath) throws FBrakeLicenseException;

	FBrakeLicense readLicenseFromFile(String filePath) throws FBrakeLicenseException;

	FBrakeLicense getLicenseFromEncodedString(String encodedLicense) throws FBrakeLicenseException;

	String getLicenseAsEncodedString(FBrakeLicense lic) throws FBrakeLicenseException;

	boolean validateLicense(String filePath) throws FBrakeLicenseException;
	
	boolean validateLicense(String filePath, String serverPublicKey) throws FBrakeLicenseException;
}
