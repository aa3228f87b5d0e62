// Stand-in for the mail server (SMTP) that SendMail uses.
package stubs;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.mail.internet.MimeMessage;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Stand-in for the mail server: GreenMail's SMTP, keeping each message it receives as an
 * .eml file in the received folder.
 */
public class MailServerStub {

	public static void start(int port, Path received) {
		GreenMail mail = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		mail.start();
		Thread keeper = new Thread(() -> {
			int kept = 0;
			while (true) {
				try {
					MimeMessage[] messages = mail.getReceivedMessages();
					for (; kept < messages.length; kept++) {
						try (OutputStream out = Files.newOutputStream(received.resolve(String.format("mail_%04d.eml", kept + 1)))) {
							messages[kept].writeTo(out);
						}
					}
					Thread.sleep(200);
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			}
		});
		keeper.start();
	}
}
