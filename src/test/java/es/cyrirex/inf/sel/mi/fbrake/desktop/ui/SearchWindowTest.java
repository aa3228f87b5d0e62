/*
 * Drives the main window built by SearchWindow through its menus, dialogs and inbox list.
 * openInbox() opens Preferencias and saves it, which loads the inbox folder into a JList.
 * Selecting an entry opens data validation and then the results window, whose Guardar writes the
 * result to outbox and a copy to UploadPending and removes the inbox file. Tests put the sample
 * CSV with one line changed into the inbox, then check the error status, the CSV written, the
 * efficiency light and the saved preferences. emptyInbox clears visible files before each test.
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.cyrirex.inf.sel.mi.fbrake.Gui;
import es.cyrirex.inf.sel.mi.fbrake.desktop.DesktopConstants;
import es.cyrirex.inf.sel.mi.fbrake.desktop.util.PreferencesFile;

import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// An inspection of the inbox taken through the program's windows as SearchWindow joins them
class SearchWindowTest {

	private static final Path INBOX = Paths.get("inbox");
	private JFrame frame;

	@BeforeEach
	void emptyInbox() throws Exception {
		// Only this test's file may be in the list, since one test asserts a size of 1; hidden
		// entries are left in place.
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
		// The contains assertion stops a replacement from silently doing nothing if the sample
		// changes; String.replace changes every occurrence. Replacing a line with itself copies
		// the sample unchanged.
		try (InputStream in = SearchWindowTest.class.getResourceAsStream("/inspections/1234ABC.csv")) {
			String csv = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(csv.contains(line));
			Files.write(INBOX.resolve(name), csv.replace(line, replacement).getBytes(StandardCharsets.UTF_8));
		}
	}

	/** Opens the main window and, through Archivo > Preferencias > Guardar, its list of the inbox. */
	private JList<?> openInbox() throws Exception {
		// invokeAndWait makes sure frame is set and visible before the clicks below look inside
		// it.
		SwingUtilities.invokeAndWait(() -> {
			frame = new SearchWindow(null, "").getFrmFbrake();
			frame.setVisible(true);
		});
		Gui.click(frame.getContentPane(), "Preferencias");
		Gui.click(Gui.window("Preferencias"), "Guardar");
		// The list appears only after Guardar has been handled, so it is polled for up to about 10
		// s, at 100 ms a try.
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
			// Only labels starting with "Error" count. The empty string means no error has been
			// shown yet, which waitForStatus polls on for about 10 s before returning whatever is
			// there.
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

	private static String read(Path file) throws Exception {
		return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
	}

	private static double value(String csv, String key) {
		// Lines split on an optional carriage return. Matching on key plus ";" means "FFd1PC"
		// would not match "FFd1PCizq;…". A line "FFd1PCizq;15321.5" gives 15321.5, and "NaN"
		// parses to NaN.
		for (String line : csv.split("\r?\n")) {
			if (line.startsWith(key + ";")) {
				return Double.parseDouble(line.substring(key.length() + 1));
			}
		}
		throw new AssertionError("Falta " + key);
	}

	@Test
	void inspectionIsValidatedComputedAndSaved() throws Exception {
		String name = "1234ABC_2024-05-14_103000.csv";
		inbox(name, "PLATE;1234ABC", "PLATE;1234ABC");
		Path result = Paths.get("outbox", name);
		Path pending = Paths.get("UploadPending", name);
		// Old outputs are deleted so that the reads below see only this run's files.
		result.toFile().delete();
		pending.toFile().delete();
		JList<?> list = openInbox();
		SwingUtilities.invokeLater(() -> list.setSelectedIndex(0));
		Gui.click(Gui.window("Validación de datos"), "Aceptar");
		Gui.click(Gui.window("Resultados"), "Guardar");
		// The inbox file disappears once saving finishes, so that is what is polled for.
		for (int i = 0; i < 100 && INBOX.resolve(name).toFile().exists(); i++) {
			Thread.sleep(100);
		}
		assertFalse(INBOX.resolve(name).toFile().exists());

		String csv = read(result);
		// The result is written with CRLF line ends; the UploadPending copy is compared after the
		// ends are normalised and both are trimmed.
		assertTrue(csv.contains("MODEL_NAME;VR_1_1\r\nMODEL_VERSION;1.0.1"), csv);
		assertTrue(csv.contains("FFd2PCizq;NaN"), "a two-axle vehicle has no second front axle");
		double forces = value(csv, "FFd1PCizq") + value(csv, "FFd1PCder") + value(csv, "FFt1PCizq") + value(csv, "FFt1PCder");
		assertTrue(value(csv, "FFd1PCizq") > 15000, "extrapolated above the measured force");
		// EFF_EQ_REV7 is the sum of the four extrapolated forces over the vehicle MMA times
		// gravity, 18000 × 9.81 = 176580.
		assertEquals(forces / (18000 * 9.81), value(csv, "EFF_EQ_REV7"), 1e-9);
		assertEquals(csv.replace("\r\n", "\n").trim(), read(pending).trim());
		pending.toFile().delete();
	}

	@Test
	void lightFollowsTheShownEfficiencyAndAFailedSaveIsReported() throws Exception {
		// the front axle weighed above its MMA keeps its measured forces: 49,7 % shown, under the 50 % minimum
		String name = "1234ABC_2024-05-14_103000.csv";
		// Measured forces are inserted before the EFF_EQ_REV7 line, and FZd1CI 7500 is above the
		// sample's front MMA of 7100, which raises the weight warning answered below.
		inbox(name, "EFF_EQ_REV7;0", "FZd1CI;7500\nFFd1CIizq;17550\nFFd1CIder;16380\nFFt1CIizq;14040\nFFt1CIder;14625\nEFF_EQ_REV7;0");
		// A folder created at the result's path makes writing the result fail. The finally block
		// removes it, along with any pending copy.
		Path result = Files.createDirectories(Paths.get("outbox", name));
		try {
			JList<?> list = openInbox();
			SwingUtilities.invokeLater(() -> list.setSelectedIndex(0));
			Gui.click(Gui.window("Validación de datos"), "Aceptar");
			Gui.answer(Gui.pane("El peso es demasiado alto en el eje 1"), "Sí");
			Window results = Gui.window("Resultados");
			// The decimal separator depends on the locale, so both a dot and a comma are accepted.
			assertTrue(texts(results).stream().anyMatch(t -> t.matches("49[.,]\\d\\d%")), texts(results).toString());
			List<String> icons = new ArrayList<>();
			for (JLabel label : Gui.find(results, JLabel.class)) {
				if (label.getIcon() instanceof ImageIcon) {
					// The ImageIcon description holds the image's path; cutting everything up to
					// the last slash leaves the file name.
					icons.add(((ImageIcon) label.getIcon()).getDescription().replaceAll(".*/", ""));
				}
			}
			assertTrue(icons.contains("red.png"), icons.toString());

			// the result cannot be written where a folder stands: the user is told and the inspection stays
			Gui.click(results, "Guardar");
			Gui.answer(Gui.pane("No se han podido guardar los resultados"), 0);
			assertTrue(INBOX.resolve(name).toFile().exists());
			assertTrue(results.isShowing());
		} finally {
			Files.delete(result);
			Paths.get("UploadPending", name).toFile().delete();
		}
	}

	@Test
	void lineWithoutValueIsRejectedAndChangesNothing() throws Exception {
		String name = "1234ABC_2024-05-14_103000.csv";
		inbox(name, "TARA;8000", "TARA;");
		Paths.get("outbox", name).toFile().delete();
		JList<?> list = openInbox();
		SwingUtilities.invokeLater(() -> list.setSelectedIndex(0));
		// A key with no value is reported in a pane and then in the status bar, and neither the
		// inbox nor the outbox changes.
		Gui.answer(Gui.pane("Error: Hay un error en el formato del csv de entrada."), 0);
		assertEquals("Error: El fichero de entrada no tiene el formato correcto", waitForStatus());
		assertTrue(INBOX.resolve(name).toFile().exists());
		assertFalse(Paths.get("outbox", name).toFile().exists());
	}

	@Test
	void exitClosesTheMainWindow() throws Exception {
		openInbox();
		Gui.click(frame.getContentPane(), "Salir");
		// Salir must dispose the main window and every other window. Each is polled for up to
		// about 5 s, since disposal happens on the event thread.
		for (int i = 0; i < 50 && frame.isDisplayable(); i++) {
			Thread.sleep(100);
		}
		assertFalse(frame.isDisplayable());
		for (Window w : Window.getWindows()) {
			for (int i = 0; i < 50 && w.isDisplayable(); i++) {
				Thread.sleep(100);
			}
			assertFalse(w.isDisplayable(), "sigue abierta: " + w);
		}
	}

	@Test
	void preferencesShowTheFileAndSaveTheChosenFolder() throws Exception {
		Path chosen = Files.createDirectories(Paths.get("entrada")).toAbsolutePath();
		String before = read(Paths.get("preferences.xml"));
		try {
			openInbox();
			Gui.click(frame.getContentPane(), "Preferencias");
			Window preferences = Gui.window("Preferencias");
			List<String> shown = new ArrayList<>();
			for (JTextField field : Gui.find(preferences, JTextField.class)) {
				shown.add(field.getText());
			}
			// The four fields show preferences.xml in order: API host, port, input folder and
			// output folder.
			assertEquals(List.of("127.0.0.1", "8443", "./inbox", "./outbox"), shown);

			Gui.click(preferences, "Examinar...");
			JFileChooser chooser = Gui.find(Gui.window("Seleccione la ubicacion de las fichas tecnicas de vehiculo"), JFileChooser.class).get(0);
			SwingUtilities.invokeLater(() -> {
				chooser.setSelectedFile(chosen.toFile());
				chooser.approveSelection();
			});
			// The third field still holds the relative "./inbox" until the chooser's absolute path
			// arrives, so it is polled until it no longer starts with a dot.
			for (int i = 0; i < 50 && Gui.find(preferences, JTextField.class).get(2).getText().startsWith("."); i++) {
				Thread.sleep(100);
			}
			Gui.click(preferences, "Guardar");
			for (int i = 0; i < 50 && preferences.isShowing(); i++) {
				Thread.sleep(100);
			}
			assertEquals(chosen.toString(), PreferencesFile.extractProperty("TechnicalDataInputFolder"));
			assertEquals("./outbox", PreferencesFile.extractProperty("TechnicalDataOutputFolder"));
			assertEquals(chosen.toString(), DesktopConstants.INPUT_PATH);
		} finally {
			// Guardar changed both preferences.xml and DesktopConstants.INPUT_PATH, so both are
			// put back for the other tests.
			Files.write(Paths.get("preferences.xml"), before.getBytes(StandardCharsets.UTF_8));
			DesktopConstants.INPUT_PATH = "./inbox";
		}
	}

	@Test
	void helpAndAboutShowTheirTextsAndImages() throws Exception {
		openInbox();
		Gui.click(frame.getContentPane(), "Ayuda");
		Window help = Gui.window("Ayuda");
		assertTrue(texts(help).contains("¿Cómo se usa fBrake?"));
		Gui.click(help, "Aceptar");

		Gui.click(frame.getContentPane(), "Acerca de fBrake");
		Window about = Gui.window("Acerca de fBrake");
		List<String> texts = texts(about);
		assertTrue(texts.containsAll(List.of("Versión:", "3.0.20180805", "Versión del core:", "Solicitar Licencia para este equipo")), texts.toString());
		int images = 0;
		for (JLabel label : Gui.find(about, JLabel.class)) {
			images += label.getIcon() != null ? 1 : 0;
		}
		// Only labels with an icon are counted, and the about dialog must have exactly three.
		assertEquals(3, images, "fBrake, ISVA and SEL-UC3M logos");
	}

	/**
	 * Collects label texts first and then button texts, in the order Gui.find walks each tree.
	 */
	private static List<String> texts(Window w) {
		List<String> texts = new ArrayList<>();
		for (JLabel label : Gui.find(w, JLabel.class)) {
			texts.add(label.getText());
		}
		for (javax.swing.AbstractButton button : Gui.find(w, javax.swing.AbstractButton.class)) {
			texts.add(button.getText());
		}
		return texts;
	}
}
