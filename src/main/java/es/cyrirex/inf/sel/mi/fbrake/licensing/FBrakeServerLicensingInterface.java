package es.cyrirex.inf.sel.mi.fbrake.licensing;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SignatureException;
import java.util.Set;

/**
 *
 * Interface for defining generic management of F-Brake Licenses within the server.
 *
 */
public interface FBrakeServerLicensingInterface extends FBrakeClientLicensingInterface{
	
	/// Functionality within the FBrakeServer for creating new Licenses. 
	
	/**
	Creates an F-Brake License object.
    *
	@param model set with all models that are included in this license.
	@param UUID Unique ID for this license.
	@param lifespan period for the license to be valid.
	@param keys keys from the server side used to sign the license.
	@param lastRequest identifier of the latest request.
	@param revoked whether the license is revoked.
	*/
	public FBrakeLicense createLicense(Set<String> model, String UUID, long lifespan, KeyPair keys, String lastRequest, boolean revoked)throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, IOException;
		
	/**
	Creates an F-Brake License object and saves it into a file.
    *
	@param model set with all models that are included in this license.
	@param UUID Unique ID for this license.
	@param lifespan period for the license to be valid.
	@param keys keys from the server side used to sign the license.
	@param path path to save the license in.
	*/
	public FBrakeLicense createAndSaveLicense(Set<String> model, String UUID, long lifespan, KeyPair keys, String path) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, IOException,  FBrakeLicenseException;

	/// Functionality within the FBrakeServer for reading Licenses that shall be used with the client.
	
	/**
	Validates a license from a file against the server's public key.
    *
	@param path path to the file containing the license.
	@param publicKey Public Key of the server.
	*/
	public boolean validateLicenseWithServerKey(String path, PublicKey publicKey) throws FBrakeLicenseException;
	
}
