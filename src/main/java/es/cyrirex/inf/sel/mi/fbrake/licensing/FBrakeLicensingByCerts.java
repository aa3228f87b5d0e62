/*
 * Acts as both the server-side and client-side licensing service by handing every job to other
 * classes: new licenses come from FBrakeLicense constructors, which receive the server key pair,
 * and reading, writing and string encoding go to static FBrakeLicenseIO methods. The
 * create-and-save variants build a license, write it through saveLicense, and return that same
 * object. The validation methods read a license from a path and then ask the license itself
 * whether it is valid, in some cases also checking its ID or a given server public key. No
 * instance state is kept, so the methods can be called in any order.
 */
package es.cyrirex.inf.sel.mi.fbrake.licensing;

import es.cyrirex.inf.sel.mi.fbrake.ws.view.LicenseRequestObj;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SignatureException;
import java.util.Set;

public class FBrakeLicensingByCerts implements FBrakeServerLicensingInterface, FBrakeClientLicensingInterface{

	/**
	Creates an F-Brake License object.
    *
	@param models set with all models that are included in this license.
	@param UUID Unique ID for this license.
	@param lifespan Period for the license to be valid.
	@param serverkeyPair keys from the server to sign the license.
	@param lastRequest identifier of the latest request.
	@param revoked whether the license is revoked.
*/
	@Override
	public FBrakeLicense createLicense(Set<String> models, String UUID, long lifespan, KeyPair serverkeyPair, String lastRequest, boolean revoked) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, IOException {
		FBrakeLicense fbl = new FBrakeLicense(models, UUID, lifespan, serverkeyPair, lastRequest, revoked);
		return fbl;
	}
	
	/**
	 * Works like the interface method above, but also passes name, itv, linea and email to the
	 * license constructor.
	 */
	public FBrakeLicense createLicense(Set<String> models, String UUID, long lifespan, KeyPair serverkeyPair, String name, String itv, String linea, String email, String lastRequest, boolean revoked) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, IOException {
		FBrakeLicense fbl = new FBrakeLicense(models, UUID, lifespan, serverkeyPair, name, itv, linea, email, lastRequest, revoked);
		return fbl;
	}
	
	public FBrakeLicense createAndSaveLicense(Set<String> models,
			String UUID, long lifespan, KeyPair serverkeyPair,
			String path, String name, String itv, String linea, String email, String lastRequest, boolean revoked) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, IOException, FBrakeLicenseException {
		FBrakeLicense fbl = new FBrakeLicense(models, UUID, lifespan, serverkeyPair, name, itv, linea, email, lastRequest, revoked);
		// The license is built before it is written. If the write throws FBrakeLicenseException,
		// the caller never gets the license object even though it was created.
		saveLicense(fbl,path);
		return fbl;
	}
	public FBrakeLicense createAndSaveLicense(Set<String> models,
			String UUID, long lifespan, KeyPair serverkeyPair,
			String path, String lastRequest, boolean revoked) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, IOException, FBrakeLicenseException {
		FBrakeLicense fbl = new FBrakeLicense(models, UUID, lifespan, serverkeyPair, lastRequest, revoked);
		saveLicense(fbl,path);
		return fbl;
	}

	@Override
	public FBrakeLicense readLicenseFromFile(String path) throws FBrakeLicenseException {
		return FBrakeLicenseIO.readLicenseFromFile(path);
	}

	@Override
	public FBrakeLicense getLicenseFromEncodedString(
						String encodedLicense)
								throws FBrakeLicenseException {
		// Turns an encoded string back into a license. Failures reach the caller as
		// FBrakeLicenseException.
		return FBrakeLicenseIO.readLicenseFromString(encodedLicense);
	}
	
	@Override
	public String getLicenseAsEncodedString(
						FBrakeLicense license)
								throws FBrakeLicenseException {
		// Produces the encoded string form of a license through FBrakeLicenseIO's
		// compress-and-encode routine.
		return FBrakeLicenseIO.compressAndEncodeLicenseUTF8(license);
	}

	@Override
	public boolean validateLicense(String path) throws FBrakeLicenseException {
		try {
			FBrakeLicense lic = readLicenseFromFile(path);
			return lic.isValid();
		}catch(Exception e) {
			throw new FBrakeLicenseException("Error: license could not be validated.");
		}
		
	}

	@Override
	public boolean validateLicense(
							String path, 
							String UUID)
									throws FBrakeLicenseException {
		try {
			FBrakeLicense lic = readLicenseFromFile(path);
			// The ID check runs first, so a mismatch returns false without checking validity. For
			// example, license ID "A" with UUID "B" gives false. A null UUID argument also gives
			// false. A null license ID throws inside the try, and the catch turns that into
			// FBrakeLicenseException.
			if(lic.getLicenseID().equals(UUID)) {
				if(lic.isValid()) {
					return true;
				}else {
					return false;
				}
			}else {
				return false;
			}
		}catch(Exception e) {
			throw new FBrakeLicenseException("Error: license could not be validated.");
		}
	}

	@Override
	public boolean validateLicenseWithServerKey(String path,
									PublicKey serverPublicKey)
											throws FBrakeLicenseException {
		try {
			FBrakeLicense lic = readLicenseFromFile(path);
			// Validity is checked against the public key passed in by the caller, not by the
			// no-argument isValid used in the other validation methods.
			return lic.isValid(serverPublicKey);
		}catch(Exception e) {
			throw new FBrakeLicenseException("Error: license could not be validated.");
		}
	}

	@Override
	public FBrakeLicense requestLicense(
			LicenseRequestObj licenseRequest) throws Exception {
		return null;
	}

	@Override
	public void saveLicense(FBrakeLicense license, String path) throws FBrakeLicenseException {
		// FBrakeLicenseIO takes the path first and the license second, the reverse of this
		// method's parameter order.
		FBrakeLicenseIO.writeLicenseToFile(path, license);
	}

	@Override
	public FBrakeLicense downloadLicense(String UUID) throws Exception {
		return null;
	}

	@Override
	public FBrakeLicense createAndSaveLicense(Set<String> models, String UUID, long lifespan, KeyPair serverkeyPair,
			String path) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException,
			SignatureException, IOException, FBrakeLicenseException {
		
		return null;
	}
}
