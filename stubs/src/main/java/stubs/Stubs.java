// Starts the stand-ins for the fBrake API, the update server and the mail server.
package stubs;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Starts the stand-ins of the three servers fBrake talks to, on 127.0.0.1, with the ports of
 * preferences.xml: the fBrake API (FBrakeApiStub), the update server (UpdateServerStub) and the
 * mail server (MailServerStub). They run until the process is stopped.
 *
 * Arguments: preferences.xml, key store (PKCS12) and its password, received folder, served SFTP folder.
 */
public class Stubs {

	public static void main(String[] args) throws Exception {
		Document prefs = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(args[0]));
		Path received = Paths.get(args[3]).toAbsolutePath();
		Path served = Paths.get(args[4]).toAbsolutePath();
		Files.createDirectories(received);
		Files.createDirectories(served);

		int apiPort = Integer.parseInt(prefs.getElementsByTagName("api_port").item(0).getTextContent().trim());
		int smtpPort = Integer.parseInt(prefs.getElementsByTagName("smtp_port").item(0).getTextContent().trim());
		FBrakeApiStub.start(apiPort, Paths.get(args[1]), args[2].toCharArray(), received);
		UpdateServerStub.start(22, served, received.resolveSibling("sftp-hostkey.ser"));
		MailServerStub.start(smtpPort, received);

		System.out.println("fBrake API stand-in: https://127.0.0.1:" + apiPort + "/fBrakeAPIServer/rest/");
		System.out.println("Update server stand-in: sftp://127.0.0.1:22, serving " + served);
		System.out.println("Mail server stand-in: smtp://127.0.0.1:" + smtpPort);
		System.out.println("What they receive is kept in " + received);
		Files.write(received.resolveSibling("ready"), new byte[0]);
	}
}
