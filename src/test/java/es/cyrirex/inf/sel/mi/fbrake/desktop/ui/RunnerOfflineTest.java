/*
 * Starts the whole program with api_port pointing at a port nothing listens on, so the licence
 * check cannot reach the server. DaysWithoutConexion.txt is deleted before each test. The offline
 * start then stores the current day in that file, encrypted with Security, and opens the main
 * window. When PRUEBA is set and the stored day is 20 days old, the program shows a message and
 * stops. restore() puts back the port, clears PRUEBA and closes the windows, because these are
 * shared with the other tests.
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.cyrirex.inf.sel.mi.fbrake.Gui;
import es.cyrirex.inf.sel.mi.fbrake.Prefs;
import es.cyrirex.inf.sel.mi.fbrake.desktop.DesktopConstants;
import es.cyrirex.inf.sel.mi.fbrake.desktop.util.security.Security;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The start with the server unreachable
class RunnerOfflineTest {

	private static final File DAYS = new File("DaysWithoutConexion.txt");
	private String port;

	@BeforeEach
	void noServer() throws Exception {
		port = Prefs.set("api_port", Prefs.freePort());
		DAYS.delete();
	}

	@AfterEach
	void restore() throws Exception {
		Prefs.set("api_port", port);
		DesktopConstants.PRUEBA = false;
		Gui.closeAll();
	}

	/** Starts the program as its users do, on its own thread: its dialogs are modal. */
	static Thread start() {
		// Runner.main runs on its own thread because its modal dialogs would block the test
		// thread. LicenseRequestTest reuses this method.
		Thread runner = new Thread(() -> {
			try {
				Runner.main(new String[0]);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		runner.start();
		return runner;
	}

	@Test
	void offlineStartCountsTheDayAndOpensTheMainWindow() throws Exception {
		start();
		Window dialog = Gui.window("fBrake - Validación de licencia");
		assertEquals("No se ha podido establecer conexión al servidor, no se ha podido verificar la licencia",
				Gui.message(dialog));
		Gui.answer(dialog, 0);

		JFrame main = (JFrame) Gui.window("fBrake");
		List<String> menus = new ArrayList<>();
		// Gui.find walks the content pane and the items inside each JMenu, so the texts come in
		// tree order. Menus are marked with a trailing colon to tell them from items.
		for (JMenuItem item : Gui.find(main.getContentPane(), JMenuItem.class)) {
			menus.add(item.getText() + (item instanceof JMenu ? ":" : ""));
		}
		assertEquals(List.of("Archivo:", "Preferencias", "Salir", "Ayuda", "Acerca de fBrake"), menus);

		String saved = new String(Files.readAllBytes(Paths.get(DAYS.getPath())), StandardCharsets.UTF_8).trim();
		assertFalse(saved.contains(" "), "the date is stored encrypted");
		// The stored text has no spaces, unlike the plain "dd MM yyyy" form, and decrypts to
		// today's date in that format.
		assertEquals(new SimpleDateFormat("dd MM yyyy").format(new Date()), new Security().decrypt(saved));
	}

	@Test
	void trialWithoutConnectionForMoreThanFifteenDaysStops() throws Exception {
		DesktopConstants.PRUEBA = true;
		// A day 20 back is written encrypted in the same "dd MM yyyy" format the program reads,
		// beyond the fifteen days the test name refers to.
		String old = LocalDate.now().minusDays(20).format(DateTimeFormatter.ofPattern("dd MM yyyy"));
		Files.write(Paths.get(DAYS.getPath()), Security.encrypt(old).getBytes(StandardCharsets.UTF_8));
		Thread runner = start();
		Window dialog = Gui.window("fBrake - Validación de licencia");
		assertEquals("Necesita conexión para continuar usando fBrake.", Gui.message(dialog));
		Gui.answer(dialog, 0);
		runner.join(10000);
		assertFalse(runner.isAlive());
		assertFalse(Gui.showing("fBrake"));
		// Stopping the program leaves the file in place.
		assertTrue(DAYS.exists());
	}
}
