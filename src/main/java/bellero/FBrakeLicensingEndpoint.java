package bellero;

import es.cyrirex.inf.sel.mi.fbrake.computerIdentification.ComputerIdentificator;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.fBrakeException;
import es.cyrirex.inf.sel.mi.fbrake.licensing.FBrakeLicense;
import es.cyrirex.inf.sel.mi.fbrake.licensing.FBrakeLicenseException;
import es.cyrirex.inf.sel.mi.fbrake.licensing.FBrakeLicensingByCerts;
import es.cyrirex.inf.sel.mi.fbrake.ws.client.LicenseRequestEndpoint;
import es.cyrirex.inf.sel.mi.fbrake.ws.client.LicenseSearchEndpoint;
import es.cyrirex.inf.sel.mi.fbrake.ws.client.ServiceAvailabilityEndPoint;
import es.cyrirex.inf.sel.mi.fbrake.ws.view.LicenseRequestObj;

/**
 * 
 * Overrides the downloadLicense and requestLicense methods in order to
 * implement the communication with the license webservice and retrieve or
 * request licenses from the expedited licenses server.
 * 
 */
public class FBrakeLicensingEndpoint extends FBrakeLicensingByCerts {

	int timeout;

	public FBrakeLicensingEndpoint(int timeout) {
		super();
		this.timeout = timeout;
	}

	/**
	 * Searches the webservice for the given UUID in the expedited license
	 * storage
	 */
	@Override
	public FBrakeLicense downloadLicense(String UUID) throws Exception {
		/**
		 * If the server is reachable
		 */
		new ServiceAvailabilityEndPoint();
		if (ServiceAvailabilityEndPoint.isReachable()) {
			String license = "";
			/**
			 * Then try to download an expedited license from the server
			 */
			try {
				LicenseSearchEndpoint mySearchClient = new LicenseSearchEndpoint(
						timeout);
				license = mySearchClient.getNewLicense(UUID);
			} catch (Exception ex) {
				System.out.println(ex.toString());
				throw ex;
			}
			/**
			 * If no license is found -> return null
			 */
			if (license == null) {
				return null;
				/**
				 * If the license status is pending or autorizated then we do not
				 * have a license yet
				 */
			} else if (license.equalsIgnoreCase("Autorizada")
					|| license.equalsIgnoreCase("Pendiente")) {
				return null;
			}
			/**
			 * Otherwise we retrieved a license.
			 */
			else if (license != null) {
				try {
					return getLicenseFromEncodedString(license);
				} catch (FBrakeLicenseException e) {
					e.printStackTrace();
					return null;
				}
			}
		}	
		/**
		 * If the server is not available -> return null
		 */
		return null;
	}

	/**
	 * First tries to download an expedited license from the server and, if
	 * there is none, requests a new license to the webservice
	 */
	@Override
	public FBrakeLicense requestLicense(LicenseRequestObj licenseRequest)
			throws Exception {
		/**
		 * If server is not available, an exception is thrown.
		 */
		
		new ServiceAvailabilityEndPoint();
		if (ServiceAvailabilityEndPoint.isReachable()) {
			/**
			 * First lets see if there is already a valid one
			 */
			FBrakeLicense downloadedLicense = downloadLicense(ComputerIdentificator.getSerialNumberAndMAC());
			if (downloadedLicense != null) {
				try {
					if (!downloadedLicense.isValid())
					{
						downloadedLicense = null;
					}
				} catch (Exception e) {
					e.printStackTrace();
					return downloadedLicense;
				}

				return downloadedLicense;
			}
			/**
			 * Otherwise, make a new license request
			 */
			
			try {
				LicenseRequestEndpoint myRequestClient = new LicenseRequestEndpoint();
					myRequestClient
							.RequestNewLicense(licenseRequest);
				return downloadedLicense;

			} catch (Exception ex) {
				throw ex;
			}
		} else
			throw new fBrakeException("No hay conectivididad con el servidor de licencias");

	}
}
