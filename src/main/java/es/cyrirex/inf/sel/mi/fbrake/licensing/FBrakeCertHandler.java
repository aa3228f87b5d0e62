/*
 * Static helpers for RSA keys and SHA256withRSA signatures built on Bouncy Castle: key generation,
 * PEM encoding and parsing of public and private keys, and signing and verifying UTF-8 text. Each
 * method registers the Bouncy Castle provider first because several steps ask for it by the name
 * "BC". Security.addProvider leaves the list unchanged when a provider with that name is already
 * installed, so repeated calls add nothing. Private keys round-trip through
 * savePrivateKeyIntoStringEnc and getPrivateKeyFromString with the same password, and public keys
 * through savePublicKeyIntoString and getPublicKeyFromString.
 */
package es.cyrirex.inf.sel.mi.fbrake.licensing;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.PEMDecryptorProvider;
import org.bouncycastle.openssl.PEMEncryptedKeyPair;
import org.bouncycastle.openssl.PEMEncryptor;
import org.bouncycastle.openssl.PEMKeyPair;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.openssl.jcajce.JcePEMDecryptorProviderBuilder;
import org.bouncycastle.openssl.jcajce.JcePEMEncryptorBuilder;

public class FBrakeCertHandler {

	/**
	 * Generates a fresh 4096-bit RSA key pair from whichever installed provider offers RSA first.
	 */
	public static KeyPair generateClientCertificate(String pass) throws NoSuchAlgorithmException {
		Security.addProvider(new BouncyCastleProvider());
		
		KeyPairGenerator keypairgen = KeyPairGenerator.getInstance("RSA");
		keypairgen.initialize(4096);
		return keypairgen.genKeyPair();
	}
	
	/**
	 * Loads a key pair from a file whose whole text goes through SecurityEncryptor.decrypt before
	 * PEM parsing; pass is used only when the parsed object is an encrypted key pair.
	 */
	public static KeyPair getKeyPairFromPemFile(String path, String pass) throws Exception {
		Security.addProvider(new BouncyCastleProvider());
		
		BufferedReader br = null;
		try {			
			br = new BufferedReader(new FileReader(path));
		} catch (Exception e) {
			System.out.println(e);
		}

		String st;
		String file_dec="";
		// readLine strips line terminators, so the lines are joined with no separator before
		// decryption.
		while ((st = br.readLine()) != null) {
			file_dec +=st;
		}
		br.close();		
		SecurityEncryptor enc = new SecurityEncryptor();
		String file = enc.decrypt(file_dec);
		Reader targetReader = new StringReader(file);

		PEMParser pemParser = new PEMParser(targetReader);
		Object object = pemParser.readObject();
		KeyPair kp = null;
		JcaPEMKeyConverter converter = new JcaPEMKeyConverter().setProvider("BC");
		// Anything that is not an encrypted key pair is cast to PEMKeyPair, so a file holding only
		// a public key or a certificate ends in ClassCastException.
		if (object instanceof PEMEncryptedKeyPair) {
			
			PEMEncryptedKeyPair ckp = (PEMEncryptedKeyPair) object;
			PEMDecryptorProvider decProv = new JcePEMDecryptorProviderBuilder().build(pass.toCharArray());
			kp = converter.getKeyPair(ckp.decryptKeyPair(decProv));
		} else {
			
			PEMKeyPair ukp = (PEMKeyPair) object;
			kp = converter.getKeyPair(ukp);
		}
		targetReader.close();
		pemParser.close();
		return kp;
	}
	
	/**
	 * Each of these getters reads and decrypts the whole file again; getKeyPairFromPemFile returns
	 * both halves from a single read.
	 */
	public static PrivateKey getPrivateKeyFromPemFile(String path, String pass) throws Exception {
		Security.addProvider(new BouncyCastleProvider());
		
		KeyPair kp = getKeyPairFromPemFile(path, pass);
		return kp.getPrivate();
	}
	
	public static PublicKey getPublicKeyFromPemFile(String path, String pass) throws Exception {
		Security.addProvider(new BouncyCastleProvider());
		
		KeyPair kp = getKeyPairFromPemFile(path, pass);
		return kp.getPublic();	    
	}
	
	/**
	 * Writes the private key as PEM encrypted with triple-DES in CBC mode under pass, which is the
	 * text getPrivateKeyFromString reads back with the same pass.
	 */
	public static String savePrivateKeyIntoStringEnc(PrivateKey privKey, String pass) throws IOException {
		Security.addProvider(new BouncyCastleProvider());
		
		String privateKeyGen="";
		
		StringWriter stringWriter = new StringWriter();
		JcaPEMWriter pemWriter = new JcaPEMWriter(stringWriter);
		PEMEncryptor encryptor = new JcePEMEncryptorBuilder("DES-EDE3-CBC").setProvider("BC").build(pass.toCharArray());
		
		try {
			pemWriter.writeObject(privKey, encryptor);
		}catch(Exception e) {
			
		}
		// JcaPEMWriter buffers its output, so it must be flushed before the StringWriter is read
		// or the string comes out incomplete.
		pemWriter.flush();
		privateKeyGen = stringWriter.toString();
		
		stringWriter.close();
		pemWriter.close();
		return privateKeyGen;
	}
	
	/**
	 * Returns only the private half of the first PEM key pair in privKey; the decryptor is built
	 * up front but applied only when that pair is encrypted.
	 */
	public static PrivateKey getPrivateKeyFromString(String privKey, String pass) throws IOException{
		Security.addProvider(new BouncyCastleProvider());
		
		PEMParser pemParser = new PEMParser(new StringReader(privKey));
		Object object = pemParser.readObject();
		PEMDecryptorProvider decProv = new JcePEMDecryptorProviderBuilder().build(pass.toCharArray());
		JcaPEMKeyConverter converter = new JcaPEMKeyConverter().setProvider("BC");
		KeyPair kp = null;
		if (object instanceof PEMEncryptedKeyPair) {
			
			kp = converter.getKeyPair(((PEMEncryptedKeyPair) object).decryptKeyPair(decProv));
		} else {
			
			PEMKeyPair ukp = (PEMKeyPair) object;
			kp = converter.getKeyPair(ukp);
		}
		pemParser.close();		
		return kp.getPrivate();		
	}
	
	/**
	 * Encodes the key as a PEM public-key block holding its SubjectPublicKeyInfo, the form
	 * getPublicKeyFromString expects.
	 */
	public static String savePublicKeyIntoString(PublicKey pubKey) throws IOException {

		Security.addProvider(new BouncyCastleProvider());
		
		String pubKeyGen="";
		
		StringWriter stringWriter = new StringWriter();
		JcaPEMWriter pemWriter = new JcaPEMWriter(stringWriter);
		pemWriter.writeObject(pubKey);
		pemWriter.flush();
		pubKeyGen = stringWriter.toString();
		
		stringWriter.close();
		pemWriter.close();
		return pubKeyGen;
	}
	
	public static PublicKey getPublicKeyFromString(String pubKey) throws IOException {
		Security.addProvider(new BouncyCastleProvider());
		
		PEMParser pemParser = new PEMParser(new StringReader(pubKey));
		Object object = pemParser.readObject();
		JcaPEMKeyConverter converter = new JcaPEMKeyConverter().setProvider("BC");

		// The first PEM object must be a SubjectPublicKeyInfo; a key-pair or certificate block
		// ends in ClassCastException.
		PublicKey publicKey = (PublicKey) converter.getPublicKey((SubjectPublicKeyInfo) object);
		pemParser.close();	
		
		return publicKey;
	}
	
	/**
	 * Signs the UTF-8 bytes of data with SHA256withRSA from the BC provider; verifyData checks the
	 * result over the same string with the matching public key.
	 */
	public static byte[] signData(String data, PrivateKey privateKey) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, UnsupportedEncodingException{
		Security.addProvider(new BouncyCastleProvider());
		
		Signature rsaSig = Signature.getInstance("SHA256withRSA", "BC");		
		rsaSig.initSign(privateKey);	
		rsaSig.update(data.getBytes("UTF-8"));		
		byte[] signature = rsaSig.sign();		
		
		return signature;
	}
	
	public static boolean verifyData(String data, byte[] signature, PublicKey publicKey) throws NoSuchAlgorithmException, NoSuchProviderException, InvalidKeyException, SignatureException, UnsupportedEncodingException{
		Security.addProvider(new BouncyCastleProvider());
		
		Signature rsaVerifier = Signature.getInstance("SHA256withRSA", "BC");
		
		rsaVerifier.initVerify(publicKey);
		rsaVerifier.update(data.getBytes("UTF-8"));
		// A signature that does not match returns false, while badly encoded signature bytes can
		// raise SignatureException instead.
		return rsaVerifier.verify(signature);
	}
}
