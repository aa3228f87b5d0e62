/*
 * Checks LorriVex licence generation, toggling and revocation using a fresh RSA key pair for each
 * test. The pair's private key is written as PEM, encrypted with Security.encrypt and saved as
 * fBrake_Server.pem in the working folder, and removePem deletes it afterwards. Licence types are
 * compared by the name:version sets that names builds from model objects, so the expected sets
 * follow the models' own getters rather than fixed text.
 */
package lorriVex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.cyrirex.inf.sel.mi.fbrake.core.BrakeForcesComputationAlgorithmInterface;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.RQ_0_1_0;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.RQ_0_2_0;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.RQ_0_3_0;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.RQ_1_1;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.RQ_1_2;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.SR_0_1;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.SR_0_2;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.SR_0_3;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.TC_1_1;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.TC_1_2;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.TC_1_3;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.TC_2_2;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.Turismo;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.VR_1_1;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.VR_1_2;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.VR_1_3;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.VR_2_2;
import es.cyrirex.inf.sel.mi.fbrake.desktop.util.security.Security;
import es.cyrirex.inf.sel.mi.fbrake.licensing.FBrakeLicense;
import es.cyrirex.inf.sel.mi.fbrake.licensing.FBrakeLicenseIO;

import java.io.File;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Set;

import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// LorriVex with a server PEM made here, encrypted as Encrypt writes it, in the tests' own working folder
class LorriVexTest {

	/**
	 * A relative path, so it resolves against the JVM's working directory.
	 */
	private static final File PEM = new File("fBrake_Server.pem");
	/**
	 * Replaced before each test; its public half validates the licences that LorriVex signs with
	 * the PEM.
	 */
	private KeyPair server;

	@BeforeEach
	void serverPem() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		server = generator.generateKeyPair();
		StringWriter pem = new StringWriter();
		try (JcaPEMWriter writer = new JcaPEMWriter(pem)) {
			writer.writeObject(server.getPrivate());
		}
		// The encrypted text is written in the form Encrypt produces, so LorriVex reads it as it
		// reads Encrypt's output.
		Files.write(PEM.toPath(), Security.encrypt(pem.toString()).getBytes(StandardCharsets.UTF_8));
	}

	@AfterEach
	void removePem() {
		PEM.delete();
	}

	/**
	 * Each entry is getModelName() + ":" + getModelVersion(), the form the licence lists its
	 * models in. The models are built with null because only those two getters are called.
	 */
	private static Set<String> names(BrakeForcesComputationAlgorithmInterface... models) {
		Set<String> names = new HashSet<>();
		for (BrakeForcesComputationAlgorithmInterface m : models) {
			names.add(m.getModelName() + ":" + m.getModelVersion());
		}
		return names;
	}

	@Test
	void licenceHoldsTheModelsOfItsTypeAndToggles() throws Exception {
		String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
		// comercial_only must list exactly these sixteen models (four TC, three SR, five RQ and
		// four VR) and no Turismo.
		FBrakeLicense lic = LorriVex.generateLicense(LorriVex.LicensesType.comercial_only, "UUID-1", 30,
				"ITV Norte", "Ana", "ana@itv.example", "2", today, false);
		assertEquals(names(new TC_1_1(null), new TC_1_2(null), new TC_1_3(null), new TC_2_2(null),
				new SR_0_1(null), new SR_0_2(null), new SR_0_3(null),
				new RQ_1_1(null), new RQ_1_2(null), new RQ_0_1_0(null), new RQ_0_2_0(null), new RQ_0_3_0(null),
				new VR_1_1(null), new VR_1_2(null), new VR_1_3(null), new VR_2_2(null)), lic.getAvailableModels());
		// The licence is signed with the key from the PEM, so the public half of server validates
		// it.
		assertTrue(lic.isValid(server.getPublic()));
		// The shorter overload with only_turismo yields the Turismo model alone.
		assertEquals(names(new Turismo(null)),
				LorriVex.generateLicense(LorriVex.LicensesType.only_turismo, "UUID-1", 30, today, false).getAvailableModels());

		// toggleValidityStatus takes and returns compressed, encoded licence text; applying it
		// once revokes the licence, and applying it again re-enables it.
		String revoked = LorriVex.toggleValidityStatus(FBrakeLicenseIO.compressAndEncodeLicenseUTF8(lic));
		assertTrue(FBrakeLicenseIO.decodeLicenseFromStringUTF8(revoked).isRevoked());
		assertFalse(FBrakeLicenseIO.decodeLicenseFromStringUTF8(LorriVex.toggleValidityStatus(revoked)).isRevoked());
		// revokeLicense builds a licence of the given type that is already revoked.
		assertTrue(LorriVex.revokeLicense(LorriVex.LicensesType.all, "UUID-1", "ITV Norte", "Ana", today, false).isRevoked());
	}
}
