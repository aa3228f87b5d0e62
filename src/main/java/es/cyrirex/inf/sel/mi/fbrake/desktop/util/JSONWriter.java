/*
 * Serializes a string-to-string map as one flat JSON object, either to a supplied writer or to a
 * file path.
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop.util;

import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.json.Json;
import javax.json.JsonException;
import javax.json.stream.JsonGenerator;

public class JSONWriter {
	
	/**
	 * Entries are written in the map's insertion order. Closing the generator also closes os. Any
	 * failure is printed and rethrown as the unchecked JsonException.
	 */
	public static void writeHashtoJSON(LinkedHashMap<String,String> values, OutputStreamWriter os){
		try{
			JsonGenerator gen;
			gen = Json.createGenerator(os);
			JsonGenerator mainObj = gen.writeStartObject();
			for(Map.Entry<String, String> entry: values.entrySet()){
					mainObj.write(entry.getKey(), entry.getValue());
			}
			mainObj.writeEnd();
			gen.close();
		}
		catch (Exception e){
			System.out.println("Error writing JSON object.");
			throw new JsonException("Error writing JSON object.", e);
		}
	}
	
	/**
	 * FileWriter replaces any existing file and encodes with the platform default charset.
	 */
	public static void writeHashtoJSON(LinkedHashMap<String,String> values, String path) throws IOException{
		try (FileWriter fw = new FileWriter(path)) {
			writeHashtoJSON(values, fw);
		}
	}

}
