/*
 * Runs App.main against a server that answers empty lists for both licence listings, so only the
 * two headings are printed, and both lists from LicensesHandler are empty.
 */
package es.cyrirex.inf.sel.mi.fbrake.ws.client.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import belneLix.LicensesHandler;

import es.cyrirex.inf.sel.mi.fbrake.StandIns;

import org.junit.jupiter.api.Test;

// The licences the server lists (the API stand-in holds none)
class AppTest {

	@Test
	void printsBothListingsOfTheServer() throws Exception {
		assertEquals("Las licencias expedidas hasta ahora son:\nLas licencias solicitadas hasta ahora son:\n",
				StandIns.printed(() -> App.main(new String[0])));

		LicensesHandler handler = new LicensesHandler();
		assertTrue(handler.getLicenses().isEmpty());
		assertTrue(handler.getRequestedLicenses().isEmpty());
	}
}
