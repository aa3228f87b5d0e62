/*
 * Covers the licence request made from the about dialog. In the first test the program starts
 * normally and the API refuses the licence. The request sent from the form is confirmed, and a
 * mail file appears in the StandIns received folder. In the second test, api_port points to a free
 * port, so sending fails and the request is kept as JSON in KEPT. close() disposes every window
 * and deletes KEPT after each test, so no kept request carries over to the next test.
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop.ui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.cyrirex.inf.sel.mi.fbrake.Gui;
import es.cyrirex.inf.sel.mi.fbrake.Prefs;
import es.cyrirex.inf.sel.mi.fbrake.StandIns;
import es.cyrirex.inf.sel.mi.fbrake.computerIdentification.ComputerIdentificator;

import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

// The licence refused by the API stand-in, and the request of a licence
class LicenseRequestTest {

	private static final File KEPT = new File("LicenseRequested/licenseRequest.dat");

	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
		KEPT.delete();
	}

	/**
	 * Gui.fill matches texts to the form's text fields by position, so reordering the form's
	 * fields changes which value lands in which field.
	 */
	private static void requestFrom(Window about) throws Exception {
		Gui.click(about, "Solicitar Licencia para este equipo");
		Window form = Gui.window("Registro de licencia");
		Gui.fill(form, "Ana Pérez", "ana@itv.example", "ITV Norte", "2", "A-1");
		Gui.click(form, "Enviar");
	}

	@Test
	void refusedLicenceOffersTheRequestWhoseConfirmationIsMailed() throws Exception {
		List<String> before = StandIns.received();
		// RunnerOfflineTest.start is used without that class's @BeforeEach, so api_port still
		// points to the reachable API here.
		Thread runner = RunnerOfflineTest.start();
		Gui.answer(Gui.pane("Por favor, solicite una nueva licencia."), 0);
		requestFrom(Gui.window("Acerca de fBrake"));
		Gui.answer(Gui.pane("Su solicitud de licencia ha sido enviada correctamente"), 0);

		String mail = new String(Files.readAllBytes(StandIns.newFile(before, "mail_").toPath()), StandardCharsets.UTF_8);
		assertTrue(mail.contains("To: ana@itv.example"), mail);
		assertTrue(mail.contains(ComputerIdentificator.getSerialNumberAndMAC()), mail);
		// join waits up to 20 s. The program must have ended by then, with the main window not
		// showing and no request kept, because the send succeeded.
		runner.join(20000);
		assertFalse(runner.isAlive(), "the program ends after the request");
		assertFalse(Gui.showing("fBrake"));
		assertFalse(KEPT.exists());
	}

	@Test
	void requestThatCannotBeSentIsKeptInAFile() throws Exception {
		// Prefs.set returns the previous port, and the finally block restores it so later tests
		// reach the API again.
		String port = Prefs.set("api_port", Prefs.freePort());
		try {
			// The dialog is application-modal, so it is shown with invokeLater; invokeAndWait
			// would block the test thread until the dialog closed.
			SwingUtilities.invokeLater(() -> {
				try {
					new AboutDialog(new JFrame(), Dialog.ModalityType.APPLICATION_MODAL, null).setVisible(true);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			requestFrom(Gui.window("Acerca de fBrake"));
			Gui.answer(Gui.pane("ERROR: La solicitud de licencia no se ha podido enviar"), 0);
			String kept = new String(Files.readAllBytes(KEPT.toPath()), StandardCharsets.UTF_8);
			assertTrue(kept.contains("\"email\":\"ana@itv.example\"") && kept.contains("\"nombreitv\":\"ITV Norte\""), kept);
		} finally {
			Prefs.set("api_port", port);
		}
	}
}
