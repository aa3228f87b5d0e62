/*
 * Writes a new RSA private key as PEM to fBrake_Server.pem in a temp folder. It then runs
 * Encrypt's main in a separate JVM with that folder as its working directory, and reads the
 * resulting fBrake_Server_enc.pem back through FBrakeCertHandler. The pair that is read must match
 * the generated pair byte for byte, in both the private and the public encoding.
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop.util.security;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import es.cyrirex.inf.sel.mi.fbrake.licensing.FBrakeCertHandler;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.concurrent.TimeUnit;

import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Encrypt, run as its user runs it, and the key read back by getKeyPairFromPemFile
class EncryptTest {

	@Test
	void encryptedPemIsReadBackAsTheSameKeyPair(@TempDir Path folder) throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		KeyPair keys = generator.generateKeyPair();
		try (JcaPEMWriter pem = new JcaPEMWriter(new FileWriter(folder.resolve("fBrake_Server.pem").toFile()))) {
			pem.writeObject(keys.getPrivate());
		}

		// A child process is used because Encrypt works on files in its working directory; the
		// child reuses this JVM's java binary and class path.
		Process encrypt = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", System.getProperty("java.class.path"), Encrypt.class.getName())
				.directory(folder.toFile()).redirectErrorStream(true).start();
		// Output is read fully before waitFor so a full pipe cannot block the child, and stderr is
		// merged so a failure shows in the assertion message.
		String output = new String(encrypt.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		encrypt.waitFor(60, TimeUnit.SECONDS);
		assertEquals(0, encrypt.exitValue(), output);

		String written = new String(Files.readAllBytes(folder.resolve("fBrake_Server_enc.pem")), StandardCharsets.UTF_8);
		assertFalse(written.contains("PRIVATE KEY"));
		assertFalse(written.contains("\n"), "one line of Base64");
		KeyPair read = FBrakeCertHandler.getKeyPairFromPemFile(folder.resolve("fBrake_Server_enc.pem").toString(), "");
		// Only the private key was written, so a matching public key shows the pair was rebuilt
		// from it.
		assertArrayEquals(keys.getPrivate().getEncoded(), read.getPrivate().getEncoded());
		assertArrayEquals(keys.getPublic().getEncoded(), read.getPublic().getEncoded());
	}
}
