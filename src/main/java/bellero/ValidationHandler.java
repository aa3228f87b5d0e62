package bellero;

import es.cyrirex.inf.sel.mi.fbrake.licensing.FBrakeLicense;
import es.cyrirex.inf.sel.mi.fbrake.licensing.FBrakeLicenseException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;

public interface ValidationHandler 
{
/**
 * Evaluates if the current fbrake service is runnable.
 * 
 * @return an object with the license used by fBrake on present situation, null if there is
 * no valid license
 *
 */
public abstract FBrakeLicense fBrakeIsRunnable();

/**
 * Evaluates if the given computation model is authorised by the license.
 * 
 * @param model: the name of the computation model
 * @return true if the computation model is authorised, false otherwise.
 * @throws FBrakeLicenseException
 */
public abstract boolean computationModelIsRunnable(String model) throws FBrakeLicenseException;

/**
 * Signs the given data with the license
 * 
 * @param data
 * @return the signed data
 * @throws InvalidKeyException
 * @throws NoSuchAlgorithmException
 * @throws NoSuchProviderException
 * @throws SignatureException
 * @throws UnsupportedEncodingException
 * @throws IOException
 */
public abstract String signData(String data) throws InvalidKeyException,
		NoSuchAlgorithmException, NoSuchProviderException,
		SignatureException, UnsupportedEncodingException, IOException;

/**
 * Returns the remaining valid days of the license.
 * @return the remaining days
 */
public abstract long getRemainingDays();

public abstract String getITV();

public abstract String getLinea();

public abstract String getSignature();

}
