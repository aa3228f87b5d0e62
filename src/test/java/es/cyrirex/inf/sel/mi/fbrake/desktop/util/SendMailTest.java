/*
 * Checks that SendMail.sendLicense delivers one message to a GreenMail SMTP server on a free port
 * that is written into the preferences as smtp_port. It also checks that a later send fails once
 * that server is stopped. The previous port is restored in the finally block so other tests keep
 * their settings.
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.cyrirex.inf.sel.mi.fbrake.Prefs;

import javax.mail.internet.MimeMessage;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.jupiter.api.Test;

class SendMailTest {

	@Test
	void licenceConfirmationReachesTheSmtpServerOfThePreferences() throws Exception {
		String free = Prefs.freePort();
		// Prefs.set returns the value it replaces, and port keeps it for the finally block.
		String port = Prefs.set("smtp_port", free);
		GreenMail smtp = new GreenMail(new ServerSetup(Integer.parseInt(free), "127.0.0.1", "smtp"));
		smtp.start();
		try {
			SendMail.sendLicense("jefe@itv.example", "Ana", "Línea 2", "ITV Norte", "UUID-1");
			MimeMessage[] received = smtp.getReceivedMessages();
			assertEquals(1, received.length);
			assertEquals("jefe@itv.example", received[0].getAllRecipients()[0].toString());
			assertEquals("fbrake@localhost", received[0].getFrom()[0].toString());
			String body = GreenMailUtil.getBody(received[0]);
			assertTrue(body.contains("UUID-1") && body.contains("ITV Norte"), body);

			smtp.stop();
			// The server is stopped first so fBrakeUpdate has nothing to connect to, and any
			// exception type satisfies the check.
			assertThrows(Exception.class, () -> SendMail.fBrakeUpdate("jefe@itv.example", "Ana", "2", "ITV Norte"));
		} finally {
			smtp.stop();
			Prefs.set("smtp_port", port);
		}
	}
}
