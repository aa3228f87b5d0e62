/*
 * Exercises FBrakeLicensingByCerts with an RSA key pair made once in serverKeys and shared by all
 * tests. Licences are created with a start date given as dd/MM/yyyy text a number of days before
 * today. They are then saved and read back, encoded and decoded, used to sign and verify, revoked
 * and re-enabled, and checked for expiry. The last test checks the answers of
 * FBrakeClientLicensing's validator in this setting.
 */
package es.cyrirex.inf.sel.mi.fbrake.licensing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bellero.FBrakeClientLicensing;
import bellero.ValidationHandler;

import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Licences made, kept, read and validated, with a server key pair made here; dates from the API stand-in
class FBrakeLicensingByCertsTest {

	/**
	 * Entries are name:version strings, and a licence must hand back exactly this set.
	 */
	private static final Set<String> MODELS = Set.of("VR_1_1:1.0.1", "TC_1_1:1.1.3");
	/**
	 * Made once for the class and only read by the tests.
	 */
	private static KeyPair server;
	private final FBrakeLicensingByCerts licensing = new FBrakeLicensingByCerts();

	@BeforeAll
	static void serverKeys() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		server = generator.generateKeyPair();
	}

	/**
	 * Start dates are counted back from today, so remaining days depend only on the offset and not
	 * on the calendar.
	 */
	private static String daysAgo(int days) {
		return LocalDate.now().minusDays(days).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
	}

	@Test
	void licenceIsSavedReadEncodedAndValidated(@TempDir Path folder) throws Exception {
		String path = folder.resolve("expeditedLicense.lic").toString();
		FBrakeLicense made = licensing.createAndSaveLicense(MODELS, "UUID-1", 30, server, path, "Ana", "ITV Norte", "2",
				"ana@itv.example", daysAgo(10), false);

		FBrakeLicense read = licensing.readLicenseFromFile(path);
		assertEquals("UUID-1", read.getLicenseID());
		assertEquals(MODELS, read.getAvailableModels());
		assertEquals("ITV Norte", read.getITV());
		// A 30-day licence that started 10 days ago leaves 30 - 10 = 20 days.
		assertEquals(20, read.getRemainingDays());
		assertTrue(licensing.validateLicense(path));
		assertTrue(licensing.validateLicenseWithServerKey(path, server.getPublic()));
		// A freshly generated RSA public key must fail, which shows the signature is checked
		// against the key passed in.
		assertFalse(licensing.validateLicenseWithServerKey(path, KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic()));

		FBrakeLicense decoded = licensing.getLicenseFromEncodedString(licensing.getLicenseAsEncodedString(made));
		assertEquals(made.getRawMandatoryData(), decoded.getRawMandatoryData());
		// A signature made by the decoded copy verifies on the original, so encoding keeps the
		// signing key; changing the data from 0.45 to 0.55 makes verification fail.
		String signature = decoded.signData("1234ABC;0.45");
		assertTrue(made.verifyData("1234ABC;0.45", signature));
		assertFalse(made.verifyData("1234ABC;0.55", signature));
	}

	@Test
	void revokedAndExpiredLicencesAreNotValid() throws Exception {
		FBrakeLicense licence = licensing.createLicense(MODELS, "UUID-1", 30, server, daysAgo(0), false);
		assertTrue(licence.isValid());
		licence.revokeLicense();
		assertFalse(licence.isValid());
		licence.enableLicense();
		assertTrue(licence.isValid(server.getPublic()));

		FBrakeLicense expired = licensing.createLicense(MODELS, "UUID-1", 30, server, daysAgo(31), false);
		// Starting 31 days ago with 30 days gives 30 - 31 = -1, and such a licence is not valid.
		assertEquals(-1, expired.getRemainingDays());
		assertFalse(expired.isValid());
		// A duration of -1 gives Long.MAX_VALUE remaining days, even with a start date more than a
		// year back.
		assertEquals(Long.MAX_VALUE, licensing.createLicense(MODELS, "UUID-1", -1, server, daysAgo(400), false).getRemainingDays());
	}

	@Test
	void unreadableLicencesAreRefused(@TempDir Path folder) {
		// A missing file and a Base64 string that is not an encoded licence both raise
		// FBrakeLicenseException.
		assertThrows(FBrakeLicenseException.class, () -> licensing.validateLicense(folder.resolve("none.lic").toString()));
		assertThrows(FBrakeLicenseException.class, () -> licensing.getLicenseFromEncodedString("bm8gbGljZW5zZQ=="));
	}

	@Test
	void clientWithoutLicenceIsNotRunnable() throws Exception {
		ValidationHandler validator = FBrakeClientLicensing.getValidator();
		assertNull(validator.fBrakeIsRunnable());
		assertFalse(validator.computationModelIsRunnable("VR_1_1:1.0.1"));
		assertEquals(0, validator.getRemainingDays());
		assertEquals("", validator.getITV());
		// Here signData returns its input unchanged.
		assertEquals("datos", validator.signData("datos"));
	}
}
