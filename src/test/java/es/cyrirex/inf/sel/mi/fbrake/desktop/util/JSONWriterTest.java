package es.cyrirex.inf.sel.mi.fbrake.desktop.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;

import javax.json.JsonException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// A map written as one JSON object
class JSONWriterTest {

	@Test
	void mapIsWrittenAsOneObjectInItsOrder(@TempDir Path folder) throws Exception {
		// A LinkedHashMap keeps insertion order, so the expected text can list the keys in the
		// order they were put.
		LinkedHashMap<String, String> values = new LinkedHashMap<>();
		values.put("PLATE", "1234ABC");
		values.put("MODEL_NAME", "VR_1_1");
		values.put("EFF_EQ_REV7", "0.45");
		Path file = folder.resolve("inspection.json");
		JSONWriter.writeHashtoJSON(values, file.toString());
		assertEquals("{\"PLATE\":\"1234ABC\",\"MODEL_NAME\":\"VR_1_1\",\"EFF_EQ_REV7\":\"0.45\"}",
				new String(Files.readAllBytes(file), StandardCharsets.UTF_8));

		// a value that cannot be written is an error, not a file taken as written
		values.put("ITV", null);
		// The file already exists from the first write, so only an exception shows that the null
		// value failed.
		assertThrows(JsonException.class, () -> JSONWriter.writeHashtoJSON(values, file.toString()));
	}
}
