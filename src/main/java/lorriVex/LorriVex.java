/*
 * Builds signed FBrake licenses from a license type and request data, revokes or re-enables
 * encoded licenses, and pushes them to the server through LicenseUpdateEndpoint. A LicensesType
 * picks a profile from Licenses, which is flattened into a set of "name:version" strings.
 * buildLicense then loads the server key pair and has FBrakeLicensingByCerts create the license.
 * Of the generating methods, only generateUploadLicense uploads its result.
 */
package lorriVex;

import es.cyrirex.inf.sel.mi.fbrake.core.BrakeForcesComputationAlgorithmInterface;
import es.cyrirex.inf.sel.mi.fbrake.licensing.FBrakeCertHandler;
import es.cyrirex.inf.sel.mi.fbrake.licensing.FBrakeLicense;
import es.cyrirex.inf.sel.mi.fbrake.licensing.FBrakeLicenseIO;
import es.cyrirex.inf.sel.mi.fbrake.licensing.FBrakeLicensingByCerts;
import es.cyrirex.inf.sel.mi.fbrake.licensing.FBrakeServerLicensingInterface;
import es.cyrirex.inf.sel.mi.fbrake.ws.client.LicenseUpdateEndpoint;
import es.cyrirex.inf.sel.mi.fbrake.ws.view.LicenseRequestObj;

import java.security.KeyPair;
import java.security.Security;
import java.util.HashSet;
import java.util.Set;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Genera, revoca y sube licencias
 */
public class LorriVex {
	public static enum LicensesType {
		all,
		comercial_and_tactical,
		comercial_and_turismo,
		comercial_only,
		only_turismo
	};
	
	/**
	 * Conjuntos de modelos según el tipo de licencia
	 */
	private static BrakeForcesComputationAlgorithmInterface[][] getModels(LicensesType type){
			// A null type throws NullPointerException at this switch. Each current enum constant
			// has its own case, so the default branch is not reached.
			switch (type) {
			case all:
				return Licenses.all;
			case comercial_and_tactical:
				return Licenses.comercial_and_tactical;
			case comercial_and_turismo:
				return Licenses.comercial_and_turismo;
			case comercial_only:
				return Licenses.comercial_only;
			case only_turismo:
				return Licenses.only_turismo;
			default:
				return null;
			}
	}
	
	private static Set<String> getAllowedModels(LicensesType type){
		BrakeForcesComputationAlgorithmInterface[][] models = getModels(type);
		Set<String> availableModels = new HashSet<String>();
		for(BrakeForcesComputationAlgorithmInterface[] group: models){
			for(BrakeForcesComputationAlgorithmInterface algorithm: group){
				// Each algorithm contributes its model name and version joined by a colon, e.g.
				// name A and version 2 give "A:2"; the set collapses algorithms that report the
				// same pair.
				availableModels.add(algorithm.getModelName() + ":" + algorithm.getModelVersion());
			}
		}
		return availableModels;
	}

	public static FBrakeLicense generateLicense(LicensesType type, long lifespan,
			LicenseRequestObj request) throws Exception {
		// The request's solved flag is passed as the revoked argument, and a null flag throws here
		// when unboxed.
		FBrakeLicense lic = generateLicense(type, request.getLicenseRequestForUUID(), lifespan, request.getlastRequest(), request.getSolved().booleanValue());	
		lic.setITV(request.getNombreITV());
		lic.setContactPerson(request.getName());
		lic.setEmail(request.getEmail());
		lic.setLinea(request.getLinea());
		return lic;
	}
	
	public static void generateUploadLicense(LicensesType type, long lifespan,
			LicenseRequestObj request) throws Exception{

		// The license is fully built, contact fields included, before upload, so the server
		// receives its ITV, contact, email and linea values.
		FBrakeLicense lic = generateLicense(type, lifespan, request);
		LorriVex.uploadLicense(lic);
	}

	public static FBrakeLicense generateLicense(LicensesType type, String licenseID, long lifespan,
			String ITV, String contactPerson, String email, String linea, String lastRequest, boolean revoked) throws Exception {
		FBrakeLicense lic = generateLicense(type, licenseID, lifespan, lastRequest, revoked);	
		lic.setITV(ITV);
		lic.setContactPerson(contactPerson);
		lic.setEmail(email);
		lic.setLinea(linea);
		return lic;
	}
	
	public static FBrakeLicense generateLicense(LicensesType type, String licenseID, long lifespan, String lastRequest, boolean revoked) throws Exception {		
		Set<String> availableModels = getAllowedModels(type);
		FBrakeLicense lic = LorriVex.buildLicense(lifespan,availableModels, licenseID, lastRequest, revoked);
		return lic;
	}
	
	public static String toggleValidityStatus(String license) throws Exception{
		// The flip is made on the decoded license and uploaded before re-encoding, so if the
		// upload throws, no new license string is returned.
		FBrakeLicense lic = FBrakeLicenseIO.decodeLicenseFromStringUTF8(license);
		if(lic.isRevoked()){
			lic.enableLicense();
		}else{
			lic.revokeLicense();
		}
		uploadLicense(lic);
		return FBrakeLicenseIO.compressAndEncodeLicenseUTF8(lic);
	}
	
	public static FBrakeLicense revokeLicense(LicensesType type, String licenseID, String ITV, String contactPerson, String lastRequest, boolean revoked) throws Exception{
		// Built through the same path as a new license and then revoked; email and linea are not
		// set here, unlike in the other overloads.
		FBrakeLicense lic = LorriVex.generateLicense(type, licenseID, -1, lastRequest, revoked);
		lic.revokeLicense();
		lic.setITV(ITV);
		lic.setContactPerson(contactPerson);
		//No actualizar aquí la base de datos
		return lic;
	}
	
	public static void uploadLicense(FBrakeLicense lic) throws Exception{
		// Inicializo el servicio de licenciamiento del server.
		FBrakeServerLicensingInterface fbli = new FBrakeLicensingByCerts();
		// Codifico la licencia como cadena
		String encLicense = fbli.getLicenseAsEncodedString(lic);
		LicenseUpdateEndpoint myUpdateLicenseEndpoint = new LicenseUpdateEndpoint();
		//actualizar en la base de datos
		myUpdateLicenseEndpoint.UpdateNewLicense(lic.getLicenseID(), encLicense, lic.getITV(), lic.getContactPerson(), lic.isRevoked(), lic.getEmail(), lic.getLinea());
	}

	public static void updateVersion(String UUID, String version, String core) throws Exception {
		LicenseUpdateEndpoint myUpdateLicenseEndpoint = new LicenseUpdateEndpoint();
		// Two separate endpoint calls: if the version update throws, the core is not updated.
		myUpdateLicenseEndpoint.UpdateVersion(UUID, version);
		myUpdateLicenseEndpoint.UpdateCore(UUID, core);
	}
	
	private static FBrakeLicense buildLicense(long lifespan, Set<String> availableModels,
			String licenseID, String lastRequest, boolean revoked) throws Exception {
		
		// Inicializo el provider de criptografia BouncyCastle.
		Security.addProvider(new BouncyCastleProvider());
		
		String file = "fBrake_Server.pem";
		String keyPass = "<KEY_PASSWORD>";
		
		// Cargo el par de claves del servidor.
		KeyPair kp = FBrakeCertHandler.getKeyPairFromPemFile(file, keyPass);


		// Inicializo el servicio de licenciamiento del server.
		FBrakeServerLicensingInterface fbli = new FBrakeLicensingByCerts();
		
		// Genero la licencia (puede tener un tiempo de expiración)
		FBrakeLicense lic = fbli.createLicense(availableModels, licenseID, lifespan, kp, lastRequest, revoked);
		
		return lic;
	}
}
