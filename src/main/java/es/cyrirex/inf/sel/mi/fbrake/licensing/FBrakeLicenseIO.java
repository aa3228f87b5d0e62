/*
 * Converts license objects to and from a text form and moves that text through files. Encoding
 * serializes the object with Java serialization, compresses the bytes with Deflate and encodes
 * them as Base64; decoding reverses each step and casts the result to FBrakeLicense. The file
 * methods only chain the UTF-8 file helpers with these codec methods, and the string methods call
 * the codec directly. All methods are static and share no state, so calls need no particular
 * order.
 */
package es.cyrirex.inf.sel.mi.fbrake.licensing;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Class to provide compression, encoding, persistence, and decoding operations for the FBrake License Object.
 *
 */

public class FBrakeLicenseIO {

	////////////////////////////////////////////////////////////////////////
	//
	// ------------------> PUBLIC FUNCTIONS FOR IO
	//
	////////////////////////////////////////////////////////////////////////
	
	
    /**
     * Returns an FBrakeLicense object read from a file holding the encoded license.
     *
     * @param path path to the file containing license data.
     * @return License object, or null if the file could not be read.
     */
    public static FBrakeLicense readLicenseFromFile(String path)throws FBrakeLicenseException {
        // A missing or unreadable file comes back from the helper as null, so this path returns
        // null instead of throwing; decoding errors still throw.
        String myfile = getStringFromFile(path);
        if (myfile != null) {
            return decodeLicenseFromStringUTF8(myfile);
        }
        return null;
    }

    /**
     * The input must be the Base64 text produced by writeLicenseToString or writeLicenseToFile.
     */
    public static FBrakeLicense readLicenseFromString(String encodedLicense)throws FBrakeLicenseException {
    	return decodeLicenseFromStringUTF8(encodedLicense);
    }
    
    
    /**
     * Writes a license Object to a file, compressed and encoded as a Base64 String.
     *
     * @param path path of the file to write.
     * @param license Object to save.
     */
    public static void writeLicenseToFile(String path, FBrakeLicense license) throws FBrakeLicenseException {
    	
    	// Encoding runs first, so a failure to encode throws before the file is opened and nothing
    	// is written.
    	saveStringToFile(compressAndEncodeLicenseUTF8(license), path);
    }


    /**
     * The returned text goes back to the license through readLicenseFromString.
     */
    public static String writeLicenseToString(FBrakeLicense license) throws FBrakeLicenseException {
    	return compressAndEncodeLicenseUTF8(license);
    }
    
    
    ////////////////////////////////////////////////////////////////////////
	//
	// ------------------> HELPER FUNCTIONS FOR I/O
	//
	////////////////////////////////////////////////////////////////////////

    public static String getStringFromFile(String path) {
        // Every failure, including a missing file, is reported as null rather than thrown.
        try {
            File file = new File(path);
            if (file.exists()) {
                // The whole file goes into one buffer sized from the file length and is then
                // decoded as UTF-8 text.
                byte[] data = new byte[(int) file.length()];
                try {
                    FileInputStream fis = new FileInputStream(file);
                    fis.read(data);
                    fis.close();
                } catch (Exception ex) {
                    return null;
                }
                // Base64 text is ASCII, so UTF-8 decoding keeps its characters unchanged.
                return new String(data, StandardCharsets.UTF_8);
            } else {
                return null;
            }

        } catch (Exception ex) {
            return null;
        }

    }

    /**
     * Any existing file at path is replaced; every failure, including null data, surfaces as
     * FBrakeLicenseException.
     */
    public static void saveStringToFile(String data, String path) throws FBrakeLicenseException {
		
	    try {
	        FileOutputStream fos = new FileOutputStream(new File(path));
	        BufferedOutputStream bos = new BufferedOutputStream(fos);
	        bos.write(data.getBytes("UTF-8"));
	        // Closing the buffered stream flushes its pending bytes to the file stream before that
	        // stream is closed.
	        bos.close();
	        fos.close();
	    } catch (Exception e) {
	        throw new FBrakeLicenseException("Error: saving content to file.");
	    }

    }

    
    /**
     * Converts an FBrakeLicense object onto a compressed base64 string of characters.
     *
     * @param license Object representing the license.
     * @return Base64 String representing the compressed license.
     */
    public static String compressAndEncodeLicenseUTF8(FBrakeLicense license) throws FBrakeLicenseException {
        // A null license is rejected with an exception instead of producing output.
        if (license != null) {
        	byte[] byteObject;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                // ObjectOutputStream writes a stream header before the object, and a class that is
                // not Serializable fails here with an IOException, which is turned into
                // FBrakeLicenseException.
                ObjectOutput objToByteOutput = new ObjectOutputStream(bos);
                objToByteOutput.writeObject(license);
                objToByteOutput.flush();
                byteObject = bos.toByteArray();
            } catch (IOException ex) {
            	throw new FBrakeLicenseException("Error: converting license to byte array.");
            } finally {
                try {
                    bos.close();
                } catch (IOException ex) {
                }
            }
            if (byteObject != null && byteObject.length != 0) {
            	byte[] compressedByteData; 
                try {
                    // Compress the bytes
                    try (ByteArrayOutputStream out = new ByteArrayOutputStream(byteObject.length) ) {
                        // finish() marks the end of the input, so the deflate loop stops once all
                        // compressed bytes are drained.
                        Deflater compresser = new Deflater();
                        compresser.setInput(byteObject);
                        compresser.finish();
                        byte[] buffer = new byte[1024];
                        // Each deflate call yields at most 1024 bytes; 2500 compressed bytes, for
                        // example, arrive as writes of 1024, 1024 and 452.
                        while( !compresser.finished() )
                            out.write(buffer, 0, compresser.deflate(buffer));
                        compressedByteData =  out.toByteArray();
                        out.close();
                    }
                } catch (IOException ex) {
                	throw new FBrakeLicenseException("Error: compressing license as byte array.");
                }
                Base64.Encoder b64encoder = Base64.getEncoder();
                // The basic Base64 alphabet with padding and no line breaks matches the
                // Base64.getDecoder used in decoding.
                return b64encoder.encodeToString(compressedByteData);
            } else {
            	throw new FBrakeLicenseException("Error: license value as byte array is null.");
            }
        } else {
        	throw new FBrakeLicenseException("Error: license value is null.");
        }
    }



    /**
     * Converts a compressed base64 string of characters onto an FBrakeLicense object.
     *
     * @param data String representing the compressed license encoded in Base64.
     * @return Object representing the license or null if the decompressed data is empty.
     */
    public static FBrakeLicense decodeLicenseFromStringUTF8(String data) throws FBrakeLicenseException {

        Base64.Decoder b64decoder;
        b64decoder = Base64.getDecoder();
                
        byte[] byteData;
        // Text that is not valid Base64 makes the decoder throw IllegalArgumentException, which is
        // not caught here and propagates to the caller.
        try {
        	// Decompress the bytes
        	byte[] compressedData = b64decoder.decode(data);
        	// Input that decodes to no bytes is rejected before inflation starts.
        	if(compressedData == null || compressedData.length == 0)
        	    throw new FBrakeLicenseException("Error: decompressing license from byte array.");
        	
        	Inflater decompresser = new Inflater();
        	decompresser.setInput(compressedData);
        	// The buffer starts at the compressed size and grows as the inflated output exceeds
        	// it.
        	try (ByteArrayOutputStream out = new ByteArrayOutputStream(compressedData.length)) {
        	    byte[] buffer = new byte[1024];
        	    while( !decompresser.finished() ) {
        	        int count = decompresser.inflate(buffer);
        	        // Truncated or incomplete data would otherwise loop forever
        	        if (count == 0 && (decompresser.needsInput() || decompresser.needsDictionary()))
        	            throw new FBrakeLicenseException("Error: decompressing license from byte array.");
        	        out.write(buffer, 0, count);
        	    }
        	    byteData = out.toByteArray();
        	    out.close();
			} catch (IOException e) {
				throw new FBrakeLicenseException("Error: decompressing license from byte array.");
			}
        }catch(DataFormatException e2) {
        	throw new FBrakeLicenseException("Error: decompressing license from byte array.");
        }
        
        // An empty inflated result returns null instead of attempting deserialization.
        if (byteData != null && byteData.length != 0) {
        	
            ByteArrayInputStream bis = new ByteArrayInputStream(byteData);
            
            ObjectInput in = null;
            // The ObjectInputStream constructor reads and checks the serialization header, so
            // bytes without one fail here.
            try {
                in = new ObjectInputStream(bis);
            } catch (IOException ex) {
            	throw new FBrakeLicenseException("Error: decoding license 1.");
            }
            Object obj = null;
            try {
                // A failed read or a class that cannot be found on this side ends in the second
                // decoding error.
                obj = in.readObject();
            } catch (IOException | ClassNotFoundException ex) {
            	throw new FBrakeLicenseException("Error: decoding license 2.");
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException ex) {
                	throw new FBrakeLicenseException("Error: decoding license 3.");
                }
            }
            // A stream holding some other type makes this cast throw ClassCastException, which is
            // not converted.
            return (FBrakeLicense) obj;
        } else {
            return null;
        }
    }
}
