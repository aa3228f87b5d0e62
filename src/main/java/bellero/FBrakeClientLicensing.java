package bellero;

import es.cyrirex.inf.sel.mi.fbrake.computerIdentification.ComputerIdentificator;
import es.cyrirex.inf.sel.mi.fbrake.licensing.FBrakeClientLicensingInterface;
import es.cyrirex.inf.sel.mi.fbrake.licensing.FBrakeLicense;
import es.cyrirex.inf.sel.mi.fbrake.licensing.FBrakeLicenseException;
import es.cyrirex.inf.sel.mi.fbrake.ws.view.LicenseRequestObj;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.security.SignatureException;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * 
 * This class provides license validation services and information for the client.
 * 
 * The shared license is loaded on demand by getMyLicense: the license issued for
 * this computer (identified by its serial number and MAC address) is downloaded
 * from the license service when available and saved to a local license file in
 * the user.dir folder, and then the license is read from that local file.
 * 
 * New licenses can be requested with the static method requestLicense.
 *  
 */

public class FBrakeClientLicensing implements ValidationHandler 
{

	/**
	 * Stores the license information for the client software, shared by the
	 * different instances of the class FBrakeClientLicensing. Its services are
	 * accessed through the ValidationHandler returned by getValidator().
	 * 
	 */
	private static FBrakeLicense myLicense = null;

	/**
	 * Path of the file used to store the local license.
	 */
	private static final String PATH_TO_LOCAL_LICENSE = System.getProperty("user.dir")
			+ File.separator + "expeditedLicense.lic";
	static int timeout = 0;

	/**
	 * Constructor
	 * 
	 * @param timeout
	 *            : the time in milliseconds the license verification and
	 *            request processes should be interrupted if there is no
	 *            responses
	 */
	public FBrakeClientLicensing(int timeout) 
	{
		FBrakeClientLicensing.timeout = timeout;
	}

	/**
	 * 
	 * Returns a handler to access the services and information of the license.
	 * 
	 * @return ValidationHandler instance where the validation of license status
	 *         can be asked also other interesting behavior regarding license
	 *         status of the system.
	 */
	public static ValidationHandler getValidator() {
		return new FBrakeClientLicensing(timeout);
	}

	/**
	 * Returns the valid domainLicense in case it exists
	 * 
	 * @return object with the valid license in case of a valid license or null
	 *         if no valid license
	 */
	public static FBrakeLicense getMyLicense() 
	{
		boolean result = false;

		if (myLicense == null) {
			try {
				Security.addProvider(new BouncyCastleProvider());
				result = loadLicense();
				if (!result) {
					return null;
				}
			} catch (Exception e) {

				FBrakeLicensingEndpoint belneLix = new FBrakeLicensingEndpoint(
						timeout);
				// Local license info shared
				try {
					myLicense = belneLix
							.readLicenseFromFile(PATH_TO_LOCAL_LICENSE);
				} catch (FBrakeLicenseException e1) {
					e1.printStackTrace();
					return null;
				}
				e.printStackTrace();
				return null;
			}
		}

		return myLicense;
	}

	public static FBrakeLicense requestLicense(LicenseRequestObj licenseRequest) throws Exception
	{
		FBrakeLicensingEndpoint belneLix = new FBrakeLicensingEndpoint(timeout);
		FBrakeLicense myDownloadedLicense = null;
		try
		{
			myDownloadedLicense = belneLix.requestLicense(licenseRequest);
		}
		catch(Exception e)
		{
			throw e;
		}
		if (myDownloadedLicense != null)
		{
			try		
			{
				belneLix.saveLicense(myDownloadedLicense, PATH_TO_LOCAL_LICENSE);
				myLicense = (myDownloadedLicense.isValid())?myDownloadedLicense:null;
			}
			catch(FBrakeLicenseException e)
			{
				myLicense =  null;
			}
		}
		else
		{
			if (myLicense != null && !myLicense.isValid())
			{
				myLicense =  null;
			}
		}
		return myDownloadedLicense;
	}
	
	/**
	 * Loads the license. Downloads the license issued for this computer if there
	 * is one, saves it to the local license file and then reads the local license.
	 * 
	 * @return true if the local license could be read, false otherwise
	 * @throws Exception
	 *             Execption that cold be sent by the services used by this
	 *             method, not a normal situation of the system; but could
	 *             indicate connectivity issues of a significant fauilure on
	 *             lower levels of the system
	 */
	private static boolean loadLicense() throws Exception {
		/**
		 * Create a new license Handler, responsable of managing validation of licenses in its different stages
		 */
		FBrakeClientLicensingInterface belneLix = new FBrakeLicensingEndpoint(timeout);
		
		/**
		 * Serial number and MAC address have to be obtained to reach any validation process
		 */
		String serial = ComputerIdentificator.getSerialNumberAndMAC();
		/**
		 * Download the license issued for this computer (if any), save it
		 * locally and assign the local license to the shared license
		 */
		try 
		{
			FBrakeLicense myDownloadedLicense = belneLix.downloadLicense(serial);
			if(myDownloadedLicense != null)
			{
				belneLix.saveLicense(myDownloadedLicense, PATH_TO_LOCAL_LICENSE);
			}
			myLicense = belneLix.readLicenseFromFile(PATH_TO_LOCAL_LICENSE);
			return true;
		} 
		catch (FBrakeLicenseException e) 
		{
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * Evaluates if the current fbrake service is runnable.
	 * 
	 * @return an object with the license used by fBrake on present situation, null if there is
	 * no valid license
	 * 
	 */
	@Override
	public FBrakeLicense fBrakeIsRunnable() {
		return getMyLicense();
	}

	@Override
	public boolean computationModelIsRunnable(String model) throws FBrakeLicenseException  
	{
		if (fBrakeIsRunnable() == null)
		{
			return false;
		}
		boolean authorised = getMyLicense().getAvailableModels().contains(model);
		if(!authorised)
			throw new FBrakeLicenseException("Modelo de Calculo no autorizado por su licencia actual");
		return authorised;
	}

	@Override
	public String signData(String data ) throws 
			InvalidKeyException, NoSuchAlgorithmException,
			NoSuchProviderException, SignatureException,
			UnsupportedEncodingException, IOException 
	{
		if (fBrakeIsRunnable() == null)
		{
			return data;
		}
	  	return getMyLicense().signData(data);
	}

	@Override
	public long getRemainingDays() {
		if (fBrakeIsRunnable() == null)
		{
			return 0;
		}
		return getMyLicense().getRemainingDays();
	}

	@Override
	public String getITV() {
		if (fBrakeIsRunnable() == null)
		{
			return "";
		}
		return getMyLicense().getITV();
	}

	/* (non-Javadoc)
	 * @see bellero.ValidationHandler#getLinea()
	 */
	@Override
	public String getLinea() {
		if (fBrakeIsRunnable() == null)
		{
			return "";
		}
		return getMyLicense().getLinea();
	}

	/* (non-Javadoc)
	 * @see bellero.ValidationHandler#getSignature()
	 */
	@Override
	public String getSignature() {
		if (fBrakeIsRunnable() == null)
		{
			return "";
		}
		return getMyLicense().getSignature();
	}


}
