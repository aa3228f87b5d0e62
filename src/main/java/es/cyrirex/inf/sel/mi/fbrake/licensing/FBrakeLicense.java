/*
 * License record that binds a set of vehicle models, an ID, a start date and a lifespan in days to
 * a freshly generated client RSA key pair, then seals them with a server signature. The
 * constructor parses the start date, generates the client keys, and stores them as PEM text, with
 * the private key encrypted under the ID plus the ISO date. It then signs getRawMandatoryData with
 * the server's private key. isValid rejects revoked or expired licenses and then checks that
 * signature. signData and verifyData let the holder sign text with its own key, and let others
 * check that text with the stored public key.
 */
package es.cyrirex.inf.sel.mi.fbrake.licensing;

import es.cyrirex.inf.sel.mi.fbrake.ws.client.DateEndpoint;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.SignatureException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.Set;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class FBrakeLicense implements Serializable {
    
	private static final long serialVersionUID = 1L;
	private Set<String> availableModels;
	private String pubKey;
	private String privKey;
	private String licenseID;
	private LocalDate creationDate;
	/**
	 * Number of days the license lasts from creationDate; a negative value means no expiry,
	 * because getRemainingDays then returns Long.MAX_VALUE.
	 */
	private long lifespan;
	/**
	 * Server signature over getRawMandatoryData, set once in the constructor; any change to a
	 * signed field afterwards makes verification fail.
	 */
	private byte[] validationSignature;
	private PublicKey fBrakeServerPubKey;
	/**
	 * Not part of the signed data, so revoking or re-enabling leaves the signature check
	 * unaffected.
	 */
	boolean isRevoked;
	private LocalDate revocationDate;
	private String contactPerson;
	private String ITV;
	private String Email;
	private String Linea;
	private String Signature;

	public String getContactPerson() {
		return contactPerson;
	}

	public String getITV() {
		return ITV;
	}

	public void setITV(String iTV) {
		ITV = iTV;
	}

	public String getLinea() {
		return Linea;
	}

	public void setLinea(String linea) {
		Linea = linea;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getSignature() {
		return Signature;
	}

	public void setSignature(String signature) {
		Signature = signature;
	}

	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}

	/**
	 * Delegates key generation and signing to the other constructor before setting the contact
	 * fields, so these fields are not covered by the server signature.
	 */
	public FBrakeLicense(Set<String> availableModels, String licenseID, long lifespan, KeyPair fBrakeServerKeyPair,
			String contactPerson, String ITV, String linea, String email, String lastRequest,boolean revoked) throws NoSuchAlgorithmException, IOException, InvalidKeyException, NoSuchProviderException, SignatureException {
		this(availableModels, licenseID, lifespan, fBrakeServerKeyPair ,lastRequest,revoked);
		this.contactPerson = contactPerson;
		this.ITV = ITV;
		this.Email = email;
		this.Linea = linea;

	}

	/**
	 * lastRequest must match dd/MM/yyyy or LocalDate.parse throws DateTimeParseException; the
	 * parsed date becomes creationDate.
	 */
	public FBrakeLicense(Set<String> availableModels, String licenseID, long lifespan, KeyPair fBrakeServerKeyPair ,String lastRequest,boolean revoked) throws NoSuchAlgorithmException, IOException, InvalidKeyException, NoSuchProviderException, SignatureException {
		
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
		LocalDate lastDate = LocalDate.parse(lastRequest, formatter);
		this.creationDate = lastDate;
		
		this.licenseID = licenseID;
		// The client key password is the ID joined to the ISO yyyy-MM-dd form of creationDate, and
		// signData rebuilds it the same way to decrypt the key.
		KeyPair kp = FBrakeCertHandler.generateClientCertificate(this.licenseID + this.creationDate.toString());
		this.availableModels = availableModels;
		this.pubKey = FBrakeCertHandler.savePublicKeyIntoString(kp.getPublic());

		this.privKey = FBrakeCertHandler.savePrivateKeyIntoStringEnc(kp.getPrivate(), this.licenseID + this.creationDate.toString());
		

		this.lifespan = lifespan;
		this.fBrakeServerPubKey = fBrakeServerKeyPair.getPublic();
		this.isRevoked = revoked;
		this.revocationDate = null;
		
		// Signing comes last so every signed field is already set: models, both key strings, ID,
		// creation date and lifespan.
		validationSignature = FBrakeCertHandler.signData(getRawMandatoryData(), fBrakeServerKeyPair.getPrivate());		
	}

	/**
	 * Checks revocation, then expiry, then the signature against the server key stored in the
	 * license.
	 */
	public boolean isValid() throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, UnsupportedEncodingException {
		if (this.isRevoked == true) {
			return false;
		}
		try {
			if (this.getRemainingDays() < 0) {
				return false;
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		if (FBrakeCertHandler.verifyData(getRawMandatoryData(), validationSignature, fBrakeServerPubKey) == false) {
			return false;
		}

		return true;
	}
	
	/**
	 * Same checks as isValid(), but the signature is verified against a server key supplied by the
	 * caller.
	 */
	public boolean isValid(PublicKey serverPublicKey) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, UnsupportedEncodingException {
		if (this.isRevoked == true) {
			return false;
		}
		try {
			if (this.getRemainingDays() < 0) {
				return false;
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		if (FBrakeCertHandler.verifyData(getRawMandatoryData(), validationSignature, serverPublicKey) == false) {
			return false;
		}

		return true;
	}

	/**
	 * Fields are concatenated with no separators, and the models part is the Set's toString, so it
	 * follows that Set's iteration order.
	 */
	public String getRawMandatoryData() {
		return availableModels.toString() + pubKey + privKey + licenseID + creationDate.toString() + lifespan;
	}

	/**
	 * Takes today from DateEndpoint rather than the local clock and subtracts the days elapsed
	 * since creationDate from lifespan. For example, a lifespan of 365 with 400 days elapsed gives
	 * -35, which isValid treats as expired, while 0 still passes. A negative lifespan returns
	 * Long.MAX_VALUE, though the date is fetched first.
	 */
	public long getRemainingDays() {

		LocalDate today = null;
		try {
			DateEndpoint myDate = new DateEndpoint(1500);
			today = myDate.GetDate();

		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if(lifespan < 0)
		{
			return Long.MAX_VALUE;
		}
		return lifespan - ChronoUnit.DAYS.between(creationDate, today);
	}

	/**
	 * Decrypts the stored private key with the ID-plus-ISO-date password, signs with SHA256withRSA
	 * and returns standard Base64; verifyData decodes that Base64 and checks the signature with
	 * the stored public key.
	 */
	public String signData(String data) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, UnsupportedEncodingException, IOException {

		Security.addProvider(new BouncyCastleProvider());
		byte[] sig = null;
		sig = FBrakeCertHandler.signData(data, FBrakeCertHandler.getPrivateKeyFromString(this.privKey, this.licenseID + this.creationDate.toString()));

		Base64.Encoder b64encoder = Base64.getEncoder();
		return b64encoder.encodeToString(sig);
	}

	public boolean verifyData(String data, String signature) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, UnsupportedEncodingException, IOException {

		Base64.Decoder b64decoder = Base64.getDecoder();
		byte[] sig = b64decoder.decode(signature);
		return FBrakeCertHandler.verifyData(data, sig, FBrakeCertHandler.getPublicKeyFromString(this.pubKey));
	}

	public static boolean verifyDataWithLicense(String data, String signature, FBrakeLicense license) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, UnsupportedEncodingException, IOException {
		return license.verifyData(data, signature);
	}

	/**
	 * The revocation date comes from the local clock, and isValid reads only the flag.
	 */
	public void revokeLicense() {
		this.isRevoked = true;
		this.revocationDate = LocalDate.now();
		
	}

	/**
	 * A re-enabled license passes isValid again if it has not expired and its signature still
	 * verifies.
	 */
	public void enableLicense() {
		this.isRevoked = false;
		this.revocationDate = null;
	}
	
	public Set<String> getAvailableModels() {
		return availableModels;
	}

	public String getPubKeyAsString() {
		return pubKey;
	}

	public PublicKey getPublicKeyAsPublicKey() throws IOException {
		return FBrakeCertHandler.getPublicKeyFromString(pubKey);
	}
	
	public String getPrivKeyAsEncString() {
		return privKey;
	}

	public PrivateKey getPrivKey(String pass) throws IOException {
		return FBrakeCertHandler.getPrivateKeyFromString(this.privKey, pass);
	}

	public String getLicenseID() {
		return licenseID;
	}

	public LocalDate getCreationLocalDate() {
		return creationDate;
	}
	
	public long getLifespan() {
		return lifespan;
	}

	public byte[] getValidationSignature() {
		return validationSignature;
	}

	public PublicKey getfBrakeServerPubKey() {
		return fBrakeServerPubKey;
	}

	public boolean isRevoked() {
		return this.isRevoked;
	}

	public LocalDate getRevocationLocalDate() {
		return this.revocationDate;
	}
}
