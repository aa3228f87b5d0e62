/*
 * Reads fBrake_Server.pem line by line, passes the whole text to Security.encrypt and writes the
 * returned string to fBrake_Server_enc.pem, replacing any existing file of that name.
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop.util.security;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

// Encrypts fBrake_Server.pem and writes the result to fBrake_Server_enc.pem
public class Encrypt {
	public static void main(String[] args) throws Exception {
		Security s = new Security();
		StringBuilder contentBuilder = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new FileReader("fBrake_Server.pem")))
        {

            String sCurrentLine;
            while ((sCurrentLine = br.readLine()) != null)
            {
                // readLine drops each line terminator, so every line is rejoined with a single
                // "\n", including one after the last line.
                contentBuilder.append(sCurrentLine).append("\n");
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            // On a read failure nothing is encrypted and the output file is never opened or
            // created.
            return;
        }
		String message = contentBuilder.toString();
		String myenc=Security.encrypt(message);
		File file = new File("fBrake_Server_enc.pem");
		BufferedWriter output = new BufferedWriter(new FileWriter("fBrake_Server_enc.pem"));
		output.write(myenc);
		output.close();
		System.out.println("File Printed");


	}

}
