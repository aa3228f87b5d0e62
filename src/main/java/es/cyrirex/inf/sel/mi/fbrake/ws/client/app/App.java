package es.cyrirex.inf.sel.mi.fbrake.ws.client.app;

import es.cyrirex.inf.sel.mi.fbrake.ws.client.ExpeditedLicensesRetrieverEndpoint;
import es.cyrirex.inf.sel.mi.fbrake.ws.client.RequestedLicensesRetrieverEndpoint;
import es.cyrirex.inf.sel.mi.fbrake.ws.view.LicenseExpeditedObj;
import es.cyrirex.inf.sel.mi.fbrake.ws.view.LicenseRequestObj;

import java.util.Iterator;
import java.util.List;

/**
 *
 * Ejemplo de consumo de los WS como cliente
 */
public class App 
{
    /**
     * Exceptions from either client are not caught and end the program, so a failed first call
     * skips the second listing.
     */
    public static void main( String[] args ) throws Exception
    {
    	//Creamos un cliente para servicios rest tipo ExpeditedLicensesRetriever 
    	ExpeditedLicensesRetrieverEndpoint EL = new ExpeditedLicensesRetrieverEndpoint();
		List<LicenseExpeditedObj> localLicenses = EL.getAllLicenses();
    	//Iteramos los valores para mostrar en la consola
    	System.out.println("Las licencias expedidas hasta ahora son:");
    	// An empty list prints only the heading; a null list would throw NullPointerException
    	// here.
    	Iterator<LicenseExpeditedObj> iterator = localLicenses.iterator();
        while (iterator.hasNext()) {
    		System.out.println(iterator.next().toString());
        }
    	
    	
    	//Creamos un cliente para servicios rest tipo RequestedLicensesRetriever
    	RequestedLicensesRetrieverEndpoint RL = new RequestedLicensesRetrieverEndpoint();
		// This request is sent only after every expedited license has been printed.
		List<LicenseRequestObj> localRequestLicenses = RL.getAllRequestedLicenses();
    	//Iteramos los valores para mostrar en la consola
    	System.out.println("Las licencias solicitadas hasta ahora son:");
    	Iterator<LicenseRequestObj> iterator2 = localRequestLicenses.iterator();
        while (iterator2.hasNext()) {
    		System.out.println(iterator2.next().toString());
        }
    } 
}
