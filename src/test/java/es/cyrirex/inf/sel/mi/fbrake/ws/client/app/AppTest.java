package es.cyrirex.inf.sel.mi.fbrake.ws.client.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import belneLix.LicensesHandler;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

// Job 14: the licences the server lists (the API stand-in holds none)
class AppTest {

	@Test
	void printsBothListingsOfTheServer() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			App.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("Las licencias expedidas hasta ahora son:\nLas licencias solicitadas hasta ahora son:\n",
				printed.toString(StandardCharsets.UTF_8).replace("\r", ""));

		LicensesHandler handler = new LicensesHandler();
		assertTrue(handler.getLicenses().isEmpty());
		assertTrue(handler.getRequestedLicenses().isEmpty());
	}
}
