// Stand-in for the fBrake API server (REST over HTTPS); it never grants a licence.
package stubs;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * Stand-in for the fBrake API server (REST over HTTPS under /fBrakeAPIServer/rest/).
 * It is a licence server that never grants, creates or stores a licence: the licence
 * look-ups answer "Not Found" and the licence PUTs are refused. It answers today's date,
 * empty licence lists, and keeps each inspection, update note, version and core it
 * receives as a new file in the received folder.
 */
public class FBrakeApiStub {

	private static final String BASE = "/fBrakeAPIServer/rest/";
	private static final AtomicInteger COUNT = new AtomicInteger();

	public static void start(int port, Path keyStore, char[] password, Path received) throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keyStore.toFile())) {
			ks.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);

		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", exchange -> answer(exchange, received));
		server.start();
	}

	private static void answer(HttpExchange exchange, Path received) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String call = path.startsWith(BASE) ? path.substring(BASE.length()) : "";
		String name = call.split("/")[0];
		String method = exchange.getRequestMethod();
		byte[] body = exchange.getRequestBody().readAllBytes();

		if (method.equals("GET") && call.equals("getDate")) {
			send(exchange, 200, LocalDate.now().toString());
		} else if (method.equals("GET") && (name.equals("getNewLicense") || name.equals("findLicense") || name.equals("getUpdates"))) {
			send(exchange, 200, "Not Found");
		} else if (method.equals("GET") && (call.equals("getAllLicenses") || call.equals("getAllRequestedLicenses"))) {
			send(exchange, 200, "{\"licenseList\":[]}");
		} else if (method.equals("PUT") && (call.equals("addInspection") || name.equals("saveUpdate")
				|| name.equals("updateVersion") || name.equals("updateCore"))) {
			Files.write(received.resolve(String.format("%04d_%s", COUNT.incrementAndGet(), call.replace('/', '_'))), body);
			send(exchange, 200, "OK");
		} else if (method.equals("PUT") && (name.equals("requestNewLicense") || name.equals("requestlicense")
				|| name.equals("createLicense") || name.equals("emitLicense") || name.equals("updateLicense")
				|| name.equals("updateNewLicense") || name.equals("revokeLicense"))) {
			send(exchange, 403, "Refused: this server grants no licences");
		} else {
			send(exchange, 404, "Not Found");
		}
	}

	private static void send(HttpExchange exchange, int status, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
