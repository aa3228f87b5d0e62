/*
 * Reads semicolon-separated key;value inspection files into insertion-ordered maps and turns such
 * maps back into text. read stops after the first key containing SIGNATURE. createResultsDocument
 * and createDocumentToUpload both render a map through createDocument and differ only in line
 * ending. printToFile writes the resulting string to disk, replacing any earlier content.
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop.util;

import es.cyrirex.inf.sel.mi.fbrake.desktop.exception.InputFileException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.xml.parsers.ParserConfigurationException;

import bellero.FBrakeClientLicensing;
import bellero.ValidationHandler;

import org.apache.commons.collections4.CollectionUtils;
import org.bouncycastle.openpgp.PGPException;
import org.xml.sax.SAXException;

public class CSVHandler {


	/**
	 * Returns an empty map for an empty file; open or read failures are printed and rethrown as
	 * InputFileException.
	 */
	public LinkedHashMap<String,String> read(String csvFile) throws InputFileException {
		String line = "";
		String csvSplitBy = ";";
		String[] inspectionLine = null;

		LinkedHashMap<String,String> inspection = new LinkedHashMap<String,String>();
		
		try (BufferedReader br = new BufferedReader(new FileReader(csvFile))) {

			while ((line = br.readLine()) != null) {

			    // use semicolon as separator
				inspectionLine = line.split(csvSplitBy);
				
				// split drops trailing empty fields, so an empty line or one like KEY; gives a
				// single element and counts as malformed.
				if(inspectionLine.length <= 1) {
					/* Each line must hold at least a key and a value,
					 * otherwise the input file is malformed
					 */
					JOptionPane.showMessageDialog(null, "Error: Hay un error en el formato del csv de entrada.", "fBrake - Error de datos", JOptionPane.ERROR_MESSAGE);						
					throw new InputFileException();
				}
				  
				// Only the first two fields are kept, so A;B;C stores A mapped to B; a repeated
				// key overwrites its value but keeps its first position.
				inspection.put(inspectionLine[0], inspectionLine[1]);
				// the signature line ends the inspection data
				if(inspectionLine[0].contains("SIGNATURE"))
					break;
			}
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw new InputFileException();
		} catch (IOException e) {
			e.printStackTrace();
			throw new InputFileException();
		}
		
		return inspection;
	}
	
	public String createResultsDocument(String csvFile, LinkedHashMap<String,String> values) throws GeneralSecurityException, IOException, PGPException{
		String endLineText = "\r\n";
		return createDocument(values, endLineText);
	}

	
	public String createDocumentToUpload(String csvFile, LinkedHashMap<String,String> values) throws GeneralSecurityException, IOException, PGPException{
		String endLineText = "\n";
		return createDocument(values, endLineText);
	}
	
	/**
	 * Emits one key;value line per entry, fetching the i-th entry by index in the map's insertion
	 * order.
	 */
	private String createDocument(LinkedHashMap<String,String> values, String endLineText) throws GeneralSecurityException, IOException, PGPException{
		String text = "";
		Map.Entry<String, String> entry = null;
		for (int i=0;i<values.size();i++) {
			entry = CollectionUtils.get(values, i);
			text = text.concat(entry.getKey() + ";" 
					+ entry.getValue() + endLineText);
		}
		// Trimming removes the final line ending, so {A=1, B=2} with \n gives A;1\nB;2; it also
		// strips whitespace at the start of the first key or the end of the last value.
		text = text.trim();
		return text;
	}
	
	private String addSignature(String text) throws GeneralSecurityException, IOException, PGPException{
		ValidationHandler validator = null;
		try {
			validator = new FBrakeClientLicensing(Integer.parseInt(PreferencesFile.getTimeout()));
		} catch (NumberFormatException e) {
				e.printStackTrace();
		} catch (SAXException e) {
				e.printStackTrace();
		} catch (ParserConfigurationException e) {
				e.printStackTrace();
		}

		return validator.signData(text);
	}

	/**
	 * Creates the file if absent and otherwise overwrites it, writing text plus one platform line
	 * separator; any exception, including one from creating the file, yields false instead of
	 * propagating.
	 */
	public boolean printToFile(String csvFile, String text){
	
	     try{
	         File file = new File(csvFile);
	         
	         if(!file.exists()){
	             file.createNewFile();
	             System.out.println("Se ha podido crear el archivo");
	         }
	 
	         try (BufferedWriter bw = new BufferedWriter(new FileWriter(file, false))) {
	         	bw.write(text);
	         	bw.newLine();
	         }
	         return true;
	     }catch(Exception e){
	         return false;
	     }
	}
	
}
