/*
 * Checks that the computer identifier is the same on two calls and equals the processor id
 * followed by the MAC. It also checks that the MAC is upper-case hex pairs joined by dashes and
 * that the identifier has no slash.
 */
package es.cyrirex.inf.sel.mi.fbrake.computerIdentification;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

// Processor id + MAC of this computer, stable across runs
class ComputerIdentificatorTest {

	@Test
	void sameIdEveryTimeAndUsableInAUrl() {
		String id = ComputerIdentificator.getSerialNumberAndMAC();
		assertEquals(id, ComputerIdentificator.getSerialNumberAndMAC());
		String mac = ComputerIdentificator.getMAC();
		assertTrue(id.equals(ComputerIdentificator.getProcessorID() + mac));
		// The pattern needs at least one pair, so "0A-1B" passes while an empty MAC or lower-case
		// "0a" fails; the MAC is passed as the failure message.
		assertTrue(mac.matches("([0-9A-F]{2}-)*[0-9A-F]{2}"), mac);
		assertFalse(id.contains("/"));
	}
}
