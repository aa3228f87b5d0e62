/*
 * Tests ResultsDialog.sendInspectionsToCoreServers on one CSV copied into UploadPending from the
 * test resources before each test and deleted after it. When the API answers, the body it receives
 * appears in the StandIns received folder as an addInspection file and parses back into an
 * InspectionObj holding the CSV's values, and the pending file is removed. When api_port points to
 * a free port, the call throws and the file stays.
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.cyrirex.inf.sel.mi.fbrake.Prefs;
import es.cyrirex.inf.sel.mi.fbrake.StandIns;
import es.cyrirex.inf.sel.mi.fbrake.ws.view.InspectionObj;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The inspections pending in UploadPending/ sent to the API stand-in
class PendingInspectionsTest {

	private static final Path PENDING = Paths.get("UploadPending", "1234ABC_2024-05-14_103000.csv");

	@BeforeEach
	void pending() throws Exception {
		Files.createDirectories(PENDING.getParent());
		try (InputStream in = getClass().getResourceAsStream("/inspections/1234ABC.csv")) {
			// Files.copy fails if the target already exists, so clean() must delete the file after
			// each test for the next copy to succeed.
			Files.copy(in, PENDING);
		}
	}

	@AfterEach
	void clean() {
		PENDING.toFile().delete();
	}

	@Test
	void pendingInspectionIsSentAndRemoved() throws Exception {
		List<String> before = StandIns.received();
		ResultsDialog.sendInspectionsToCoreServers();
		// newFile skips names that were already present before the send, so an earlier upload
		// cannot be taken for this one.
		File sent = StandIns.newFile(before, "addInspection");
		InspectionObj inspection = new InspectionObj();
		inspection.inspectionFromByteArray(Files.readAllBytes(sent.toPath()));
		assertEquals("1234ABC", inspection.getMatricula());
		assertEquals(7100, inspection.getMMAd1());
		assertEquals("14/05/2024 10:30:00", inspection.getInspectionDate());
		// its JSON keeps every axle, and what the file has not (ITV, model) as null
		assertEquals(11500, inspection.getJson().getInt("MMAt1"));
		// Fields the CSV lacks are kept in the JSON as explicit nulls rather than left out.
		assertTrue(inspection.getJson().isNull("ITV"));
		assertFalse(PENDING.toFile().exists());
	}

	@Test
	void pendingInspectionStaysWhenTheServerCannotBeReached() throws Exception {
		String port = Prefs.set("api_port", Prefs.freePort());
		try {
			assertThrows(Exception.class, ResultsDialog::sendInspectionsToCoreServers);
			assertTrue(PENDING.toFile().exists());
		} finally {
			Prefs.set("api_port", port);
		}
	}
}
