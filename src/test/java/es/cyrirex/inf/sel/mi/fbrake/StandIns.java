package es.cyrirex.inf.sel.mi.fbrake;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Where the stand-ins started by stubs/run.sh keep what they receive and serve.
 */
public final class StandIns {

	private StandIns() {
	}

	public static Path folder(String name) {
		// Fails when the system property stubs.dir is not set.
		return Paths.get(System.getProperty("stubs.dir"), name);
	}

	/** The files in the received folder. */
	public static List<String> received() {
		String[] names = folder("received").toFile().list();
		// File.list gives null when the folder does not exist, which is taken as an empty folder.
		return names == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names));
	}

	/** Waits for a file that was not in before to be received, and returns it. */
	public static File newFile(List<String> before, String part) throws InterruptedException {
		// At most 100 polls of 100 ms, about ten seconds. The first new name containing part wins.
		for (int i = 0; i < 100; i++) {
			for (String name : received()) {
				if (!before.contains(name) && name.contains(part)) {
					return folder("received").resolve(name).toFile();
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("No se ha recibido " + part);
	}

	public interface Tool {
		void run() throws Exception;
	}

	/** What a tool prints on the standard output while it runs. */
	public static String printed(Tool tool) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush, so everything the tool prints is in the buffer before it is read.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			tool.run();
		} finally {
			// Restored even when the tool throws, so later output is not swallowed.
			System.setOut(out);
		}
		// Carriage returns are dropped, so the text compares the same whatever the platform's line
		// ending.
		return printed.toString(StandardCharsets.UTF_8).replace("\r", "");
	}
}
