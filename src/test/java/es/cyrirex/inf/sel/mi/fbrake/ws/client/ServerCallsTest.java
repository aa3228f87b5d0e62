/*
 * Calls each client endpoint against the API server and checks its answers. These are today's
 * date, a licence look-up answered Not Found, no update, and every licence request, emission,
 * revocation and update refused with the REFUSED text. For the PUTs the server keeps, the body is
 * read back from the file it wrote, picked out against the listing taken in before. The second
 * test runs prueba's main and checks that it prints the refusal.
 */
package es.cyrirex.inf.sel.mi.fbrake.ws.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.cyrirex.inf.sel.mi.fbrake.StandIns;
import es.cyrirex.inf.sel.mi.fbrake.ws.view.LicenseRequestObj;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.Test;

// prueba and the other server calls, against the API stand-in
class ServerCallsTest {

	/**
	 * Body that FBrakeApiStub sends with status 403 for the licence PUTs; the endpoints return it
	 * as their result.
	 */
	private static final String REFUSED = "Refused: this server grants no licences";

	@Test
	void callsReachTheServerAndReturnItsAnswers() throws Exception {
		assertTrue(ServiceAvailabilityEndPoint.isReachable());
		assertEquals(LocalDate.now(), new DateEndpoint(3000).GetDate());
		assertEquals("Not Found", new UpdatesEndpoint(3000).findLicense("UUID-1"));
		// getUpdates is answered Not Found, and getUpdate returns null for it.
		assertNull(new UpdatesEndpoint(3000).getUpdate("2024-05-01"));

		LicenseRequestObj request = new LicenseRequestObj();
		request.setLicenseRequestForUUID("UUID-1");
		request.setName("Ana");
		assertEquals(REFUSED, new LicenseRequestEndpoint().RequestLicense(request));
		assertEquals(REFUSED, new LicenseEmitEndpoint().EmitLicense("UUID-1", 30));
		assertEquals(REFUSED, new RevokeLicenseEndopoint().RevokeLicense("UUID-1", "licencia", "ITV Norte", "Ana", true));
		assertEquals(REFUSED, new LicenseUpdateEndpoint().UpdateLicense("UUID-1", "licencia", "ITV Norte", "Ana", false, null, null));

		List<String> before = StandIns.received();
		assertEquals("OK", new LicenseUpdateEndpoint().UpdateVersion("UUID-1", "3.0.20180805"));
		// The server names the kept file after the call with "/" turned into "_", so
		// updateVersion/UUID-1 becomes updateVersion_UUID-1.
		assertEquals("3.0.20180805", new String(Files.readAllBytes(StandIns.newFile(before, "updateVersion_UUID-1").toPath()),
				StandardCharsets.UTF_8));
		assertEquals("OK", new UpdatesEndpoint(3000).saveUpdate("UUID-1", "si"));
		assertEquals("si", new String(Files.readAllBytes(StandIns.newFile(before, "saveUpdate_UUID-1").toPath()), StandardCharsets.UTF_8));
	}

	@Test
	void pruebaPrintsTheAnswerToItsLicenceCreation() throws Exception {
		assertEquals(REFUSED, StandIns.printed(() -> prueba.main(new String[0])).trim());
	}
}
