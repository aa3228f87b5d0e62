/*
 * Fetches license lists through two web-service client endpoints, one for requested licenses and
 * one for expedited licenses. Each method builds a fresh endpoint object on each call and keeps no
 * state, and any exception from the endpoint passes straight to the caller.
 */
package belneLix;

import es.cyrirex.inf.sel.mi.fbrake.ws.client.ExpeditedLicensesRetrieverEndpoint;
import es.cyrirex.inf.sel.mi.fbrake.ws.client.RequestedLicensesRetrieverEndpoint;
import es.cyrirex.inf.sel.mi.fbrake.ws.view.LicenseExpeditedObj;
import es.cyrirex.inf.sel.mi.fbrake.ws.view.LicenseRequestObj;

import java.util.List;

public class LicensesHandler {
	
	
	public List<LicenseRequestObj> getRequestedLicenses() throws Exception
	{
		// A new endpoint is created per call, so nothing is cached between calls.
		RequestedLicensesRetrieverEndpoint myRequestedLicensesRetrieverEndpoint = new RequestedLicensesRetrieverEndpoint ();
		
		List<LicenseRequestObj> requestedLicenses = myRequestedLicensesRetrieverEndpoint.getAllRequestedLicenses();
		
		return requestedLicenses;
	}

	public List<LicenseExpeditedObj> getLicenses() throws Exception 
	{
		ExpeditedLicensesRetrieverEndpoint myLicensesRetrieverEndpoint = new ExpeditedLicensesRetrieverEndpoint ();

		return myLicensesRetrieverEndpoint.getAllLicenses();
	}

}
