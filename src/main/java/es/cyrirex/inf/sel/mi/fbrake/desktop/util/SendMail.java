/*
 * Sends fBrake's notice emails. sendLicense and fBrakeUpdate build a Spanish subject and body from
 * their arguments and hand them to send. On every call, send reads the SMTP host, port, sender and
 * timeout from the preferences and delivers one message.
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop.util;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Envia los correos de fBrake por el servidor SMTP de preferences.xml
 * (smtp_host, smtp_port, mail_from).
 */
public class SendMail {

	public static void sendLicense(String email, String name, String linea, String itv, String uuid) throws Exception {
		// Arguments are concatenated as given, so a null name prints as "null" in the body.
		send(email, "fBrake - Solicitud de licencia recibida",
				"Hola " + name + ",\n\nHemos recibido su solicitud de licencia de fBrake para este equipo.\n\n"
				+ "ITV: " + itv + "\nLínea: " + linea + "\nIdentificador del equipo: " + uuid
				+ "\n\nRecibirá la licencia en cuanto sea autorizada.\n\nEl equipo de fBrake");
	}

	public static void fBrakeUpdate(String email, String contactPerson, String linea, String itv) throws Exception {
		send(email, "fBrake - Programa actualizado",
				"Hola " + contactPerson + ",\n\nfBrake se ha actualizado a una nueva versión.\n\n"
				+ "ITV: " + itv + "\nLínea: " + linea + "\n\nEl equipo de fBrake");
	}

	private static void send(String to, String subject, String text) throws Exception {
		String timeout = PreferencesFile.getTimeout();
		Properties props = new Properties();
		props.put("mail.smtp.host", PreferencesFile.extractProperty("smtp_host"));
		props.put("mail.smtp.port", PreferencesFile.extractProperty("smtp_port"));
		// The same timeout value bounds both the connection attempt and each socket read.
		props.put("mail.smtp.connectiontimeout", timeout);
		props.put("mail.smtp.timeout", timeout);
		Session session = Session.getInstance(props);
		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress(PreferencesFile.extractProperty("mail_from")));
		// parse accepts a comma-separated list, so one string can address several recipients; a
		// malformed address throws AddressException.
		message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
		message.setSubject(subject, "UTF-8");
		message.setText(text, "UTF-8");
		// Opens a connection, sends and closes it; SMTP failures surface as MessagingException.
		Transport.send(message);
	}
}
