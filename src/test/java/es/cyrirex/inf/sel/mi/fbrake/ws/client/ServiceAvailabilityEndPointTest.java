/*
 * Points api_port at a free port with nothing listening, checks that isReachable is false, and
 * restores the previous port.
 */
package es.cyrirex.inf.sel.mi.fbrake.ws.client;

import static org.junit.jupiter.api.Assertions.assertFalse;

import es.cyrirex.inf.sel.mi.fbrake.Prefs;

import org.junit.jupiter.api.Test;

class ServiceAvailabilityEndPointTest {

	@Test
	void notReachableWhenNothingListens() throws Exception {
		String port = Prefs.set("api_port", Prefs.freePort());
		try {
			assertFalse(ServiceAvailabilityEndPoint.isReachable());
		} finally {
			Prefs.set("api_port", port);
		}
	}
}
