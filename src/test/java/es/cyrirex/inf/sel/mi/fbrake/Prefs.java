package es.cyrirex.inf.sel.mi.fbrake;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Edits a value of the tests' copy of preferences.xml.
 */
public final class Prefs {

	private Prefs() {
	}

	/** Sets the value of that preference and returns the one it had. */
	public static String set(String key, String value) throws IOException {
		// Relative to the working directory, so the tests only ever change their own copy.
		Path file = Paths.get("preferences.xml");
		String xml = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
		// The key is not regex-quoted. Only the first element is matched, and the reluctant group
		// stops at its closing tag. A value spanning lines is not matched.
		Matcher m = Pattern.compile("<" + key + ">(.*?)</" + key + ">").matcher(xml);
		if (!m.find()) {
			throw new AssertionError("preferences.xml no tiene " + key);
		}
		String old = m.group(1);
		// quoteReplacement keeps any $ or \ in the value literal.
		Files.write(file, m.replaceFirst("<" + key + ">" + Matcher.quoteReplacement(value) + "</" + key + ">")
				.getBytes(StandardCharsets.UTF_8));
		return old;
	}

	/** A local port on which nothing listens. */
	public static String freePort() throws IOException {
		// Port 0 lets the system pick a free port. Closing the socket frees it again, unless
		// something takes it before it is used.
		try (ServerSocket s = new ServerSocket(0)) {
			return Integer.toString(s.getLocalPort());
		}
	}
}
