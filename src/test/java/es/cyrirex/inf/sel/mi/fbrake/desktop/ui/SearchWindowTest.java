package es.cyrirex.inf.sel.mi.fbrake.desktop.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.cyrirex.inf.sel.mi.fbrake.Gui;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Job 7: an inspection of the inbox taken through the program's windows as SearchWindow joins them
class SearchWindowTest {

	private static final Path INBOX = Paths.get("inbox");
	private JFrame frame;

	@BeforeEach
	void emptyInbox() throws Exception {
		for (File f : INBOX.toFile().listFiles()) {
			if (!f.isHidden()) {
				f.delete();
			}
		}
	}

	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
	}

	/** The sample inspection with one line changed, saved in the inbox under the given name. */
	static void inbox(String name, String line, String replacement) throws Exception {
		try (InputStream in = SearchWindowTest.class.getResourceAsStream("/inspections/1234ABC.csv")) {
			String csv = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(csv.contains(line));
			Files.write(INBOX.resolve(name), csv.replace(line, replacement).getBytes(StandardCharsets.UTF_8));
		}
	}

	/** Opens the main window and, through Archivo > Preferencias > Guardar, its list of the inbox. */
	private JList<?> openInbox() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			frame = new SearchWindow(null, "").getFrmFbrake();
			frame.setVisible(true);
		});
		Gui.click(frame.getContentPane(), "Preferencias");
		Gui.click(Gui.window("Preferencias"), "Guardar");
		for (int i = 0; i < 100; i++) {
			if (!Gui.find(frame.getContentPane(), JList.class).isEmpty()) {
				return Gui.find(frame.getContentPane(), JList.class).get(0);
			}
			Thread.sleep(100);
		}
		throw new AssertionError("No se ha cargado la lista de inspecciones");
	}

	private String status() {
		for (JLabel label : Gui.find(frame.getContentPane(), JLabel.class)) {
			if (label.getText().startsWith("Error")) {
				return label.getText();
			}
		}
		return "";
	}

	private String waitForStatus() throws InterruptedException {
		for (int i = 0; i < 100 && status().isEmpty(); i++) {
			Thread.sleep(100);
		}
		return status();
	}

	@Test
	void malformedInspectionDateIsShownInTheStatusBar() throws Exception {
		inbox("1234ABC_2024-05-14_103000.csv", "INSPECTION_DATE;14/05/2024 10:30:00", "INSPECTION_DATE;14/05/2024");
		JList<?> list = openInbox();
		assertEquals(1, list.getModel().getSize());
		SwingUtilities.invokeLater(() -> list.setSelectedIndex(0));
		assertEquals("Error: La fecha de inspeccion no tiene el formato dd/mm/yyyy hh:mm:ss. \n", waitForStatus());
	}
}
