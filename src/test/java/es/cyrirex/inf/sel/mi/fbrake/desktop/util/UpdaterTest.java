/*
 * Drives Updater against an SFTP server that serves SERVED. serve writes a release zip named by
 * its date there, newVersion compares the served date with the program's own, and update downloads
 * the zip into the working folder and unpacks it. clean empties the served folder and deletes what
 * update wrote, so each test starts with nothing served. The second test changes api_ipadress so
 * the server cannot be reached, then checks that both calls return false and that the update
 * dialog reports the failure.
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.cyrirex.inf.sel.mi.fbrake.Gui;
import es.cyrirex.inf.sel.mi.fbrake.Prefs;
import es.cyrirex.inf.sel.mi.fbrake.StandIns;
import es.cyrirex.inf.sel.mi.fbrake.desktop.ui.SearchWindow;
import es.cyrirex.inf.sel.mi.fbrake.desktop.ui.UpdateVersion;

import java.awt.Dialog.ModalityType;
import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

// The update check and download over SFTP from the update server stand-in
class UpdaterTest {

	/**
	 * Folder inside the SFTP root where serve puts release zips and clean deletes them.
	 */
	private static final Path SERVED = StandIns.folder("sftp").resolve("home/sftp-user/fbrake-general/completo");

	@AfterEach
	void clean() {
		for (File f : SERVED.toFile().listFiles()) {
			f.delete();
		}
		// The file under docs is deleted before docs itself, because File.delete removes only an
		// empty folder.
		new File("2024-05-01_fBrakeDesktopGeneral.zip").delete();
		new File("notas-actualizacion.txt").delete();
		new File("docs/LEEME.txt").delete();
		new File("docs").delete();
	}

	/**
	 * The zip holds a text entry, a folder entry docs/ and a file inside it, so update has to
	 * create folders from folder entries before writing the files in them.
	 */
	private static void serve(String date) throws Exception {
		Files.createDirectories(SERVED);
		try (OutputStream file = Files.newOutputStream(SERVED.resolve(date + "_fBrakeDesktopGeneral.zip"));
				ZipOutputStream zip = new ZipOutputStream(file)) {
			zip.putNextEntry(new ZipEntry("notas-actualizacion.txt"));
			zip.write("fBrake 3.1".getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
			// a folder and a file in it
			zip.putNextEntry(new ZipEntry("docs/"));
			zip.putNextEntry(new ZipEntry("docs/LEEME.txt"));
			zip.write("fBrake".getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
		}
	}

	@Test
	void newerReleaseIsFoundDownloadedAndUnpacked() throws Exception {
		serve("2017-01-01");
		// The served date is older than the program's own, so no update is reported.
		assertFalse(Updater.newVersion(false), "older than the version in Strings.properties");
		serve("2024-05-01");
		assertTrue(Updater.newVersion(false));
		// Each non-daemon thread whose name starts with "Connect thread" and is left by the check
		// must end within five seconds, because a live non-daemon thread keeps the JVM from
		// exiting.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().startsWith("Connect thread") && !t.isDaemon()) {
				t.join(5000);
				assertFalse(t.isAlive(), "sigue abierta: " + t);
			}
		}
		// Both zips are now served, and getDate gives the newer of the two dates.
		assertEquals("2024-05-01", Updater.getDate());
		assertTrue(Updater.update(false));
		assertTrue(new File("2024-05-01_fBrakeDesktopGeneral.zip").exists());
		assertEquals("fBrake 3.1", new String(Files.readAllBytes(Paths.get("notas-actualizacion.txt")), StandardCharsets.UTF_8));
		assertTrue(new File("docs/LEEME.txt").isFile());
	}

	@Test
	void noUpdateWhenTheUpdateServerCannotBeReached() throws Exception {
		serve("2024-05-01");
		String address = Prefs.set("api_ipadress", "127.0.0.2");
		try {
			assertFalse(Updater.newVersion(false));
			assertFalse(Updater.update(false));

			// the update dialog says so, and the program goes on
			SwingUtilities.invokeLater(() -> new UpdateVersion(new SearchWindow(null, ""), ModalityType.APPLICATION_MODAL, "fBrake 3.1").setVisible(true));
			// The dialog is opened on the Swing thread through invokeLater. The Gui helpers then
			// find the window titled "Actualización", press download, confirm, and dismiss the
			// failure message.
			Gui.click(Gui.window("Actualización"), "Descargar actualización");
			Gui.answer(Gui.pane("¿Está seguro de que quiere actualizar el programa?"), "Sí");
			Gui.answer(Gui.pane("No se ha podido actualizar el programa"), 0);
		} finally {
			Prefs.set("api_ipadress", address);
			Gui.closeAll();
		}
	}
}
