package es.cyrirex.inf.sel.mi.fbrake;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Drives the program's windows from the test thread: the dialogs are modal.
 */
public final class Gui {

	private Gui() {
	}

	/** Waits for a showing window with that title. */
	public static Window window(String title) throws InterruptedException {
		// Polls every 100 ms for up to thirty seconds, then fails the test. Window.getWindows also
		// lists disposed windows, so only those still showing count.
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			for (Window w : Window.getWindows()) {
				// Called on the given title because titleOf gives null for windows that are
				// neither Dialog nor Frame.
				if (w.isShowing() && title.equals(titleOf(w))) {
					return w;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("No se ha abierto la ventana: " + title);
	}

	/** Disposes every window, on the event dispatch thread. */
	public static void closeAll() throws Exception {
		// Runs on the event dispatch thread and waits, so no window is left being disposed when
		// the next test starts.
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
	}

	/** Waits for a showing option pane whose message starts with that text, and returns its window. */
	public static Window pane(String start) throws InterruptedException {
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			for (Window w : Window.getWindows()) {
				// The option pane check comes first because message takes the window's first
				// JOptionPane and would throw on a window without one.
				if (w.isShowing() && !find(w, JOptionPane.class).isEmpty() && message(w).startsWith(start)) {
					return w;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("No se ha mostrado el mensaje: " + start);
	}

	/** Types the texts into the text fields of that window, in their order. */
	public static void fill(Container c, String... texts) throws Exception {
		List<JTextField> fields = find(c, JTextField.class);
		// Fields are looked up on the calling thread and filled on the event dispatch thread. More
		// texts than fields throws IndexOutOfBoundsException.
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < texts.length; i++) {
				fields.get(i).setText(texts[i]);
			}
		});
	}

	public static boolean showing(String title) {
		for (Window w : Window.getWindows()) {
			if (w.isShowing() && title.equals(titleOf(w))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only Dialog and Frame have titles here. Any other window gives null, which never equals a
	 * title.
	 */
	private static String titleOf(Window w) {
		if (w instanceof Dialog) {
			return ((Dialog) w).getTitle();
		}
		return (w instanceof Frame) ? ((Frame) w).getTitle() : null;
	}

	/** The message of the option pane shown in that window. */
	public static String message(Window w) {
		// String.valueOf turns a non-String message into text.
		return String.valueOf(find(w, JOptionPane.class).get(0).getMessage());
	}

	/** Answers the option pane shown in that window, which closes it. */
	public static void answer(Window w, Object value) {
		JOptionPane pane = find(w, JOptionPane.class).get(0);
		// Queued, not waited for: closing the pane lets the code that showed it go on, maybe into
		// another modal dialog.
		SwingUtilities.invokeLater(() -> pane.setValue(value));
	}

	/** Clicks the button with that text, without waiting for what it opens. */
	public static void click(Container c, String text) {
		for (AbstractButton b : find(c, AbstractButton.class)) {
			if (text.equals(b.getText())) {
				// invokeAndWait would block until a modal dialog opened by the click is closed.
				SwingUtilities.invokeLater(b::doClick);
				return;
			}
		}
		throw new AssertionError("No hay un botón " + text);
	}

	/**
	 * Depth-first, with the component before its children. A JMenu's items live in its popup, not
	 * among its components, so they are walked separately and are found even while the menu is
	 * closed.
	 */
	public static <T> List<T> find(Component c, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(c)) {
			found.add(type.cast(c));
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				found.addAll(find(child, type));
			}
			if (c instanceof javax.swing.JMenu) {
				for (Component child : ((javax.swing.JMenu) c).getMenuComponents()) {
					found.addAll(find(child, type));
				}
			}
		}
		return found;
	}
}
