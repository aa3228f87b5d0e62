/*
 * Asks an SFTP server whether a newer build of the desktop application exists and, in update,
 * downloads and unpacks it into the working directory. Both newVersion and update connect to the
 * host named in the preferences file and list the release folder for the chosen mode, prueba or
 * completo. Each takes a yyyy-MM-dd date from the last sorted entry's name and compares it with a
 * date cut from the version code in the common.Strings bundle. newVersion also stores the remote
 * date in the shared static myDate, which getDate exposes.
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop.util;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class Updater {
	
	/**
	 * Set by newVersion once it has read a remote date, so getDate returns an empty string before
	 * any check.
	 */
	static String myDate = "";



	public static String getDate() {
		return myDate;
	}

	public static void setDate(String date) {
		myDate = date;
	}
	
	/**
	 * Returns true only when the remote release is newer, and false on SSH or SFTP failures; date
	 * parse and I/O errors propagate, and finally disconnects the session on every path.
	 */
	public static boolean newVersion(boolean prueba) 
	        			 throws FileNotFoundException, IOException, ParseException {
		
		JSch jsch = new JSch();
		Session session = null;
		String modo;
		if (prueba) {modo = "prueba";}
		else {modo = "completo";}
		
		    try {
		    	String ip = "";
				try {
					// If the preferences can't be read, the error is printed and the empty host is
					// used.
					ip = PreferencesFile.getApiAddress();
				} catch (SAXException | ParserConfigurationException e) {
					e.printStackTrace();
				}
		        session = jsch.getSession("sftp-user", ip, 22);
		        session.setConfig("StrictHostKeyChecking", "no");
		        session.setPassword("<SFTP_PASSWORD>");
		        
				try {
					// The preference is the session timeout in milliseconds; a non-integer value
					// is printed and the default timeout is kept.
					session.setTimeout(Integer.parseInt(PreferencesFile.getTimeout()));
				} catch (NumberFormatException | SAXException | ParserConfigurationException e) {
					e.printStackTrace();
				}
		        
		        session.connect();

		        Channel channel = session.openChannel("sftp");
		        channel.connect();
		        ChannelSftp sftpChannel = (ChannelSftp) channel;
		        Vector vec = sftpChannel.ls("/home/sftp-user/fbrake-general/"+ modo + "/");
		        // the newest release is the last entry once sorted
		        Collections.sort(vec);
		        String path = vec.lastElement().toString();
		        System.out.println(path);
		        // Each listing entry's text is a long-format line whose last space-separated token
		        // is the file name; its first ten characters are the release date, so
		        // YYYY-MM-DD_fBrakeDesktopGeneral.zip yields YYYY-MM-DD.
		        String[] names = path.split(" ");
		        String update = names[names.length - 1];
		        update = update.substring(0,10);
		        
		        Locale currentLocale = Locale.getDefault();  
		        ResourceBundle currentStrings = ResourceBundle.getBundle("common.Strings", currentLocale);
		        String fileDate = currentStrings.getString("AboutDialog.lblCodigoDeVersion.text");
		        // Characters 4-7, 8-9 and 10-11 of the version code are the year, month and day,
		        // rejoined with hyphens so both dates parse with the same pattern.
		        fileDate = fileDate.substring(4,8) + "-" + fileDate.substring(8,10) + "-" + fileDate.substring(10,12);
		        
		        Date updateDate = new SimpleDateFormat("yyyy-MM-dd").parse(update);
		        setDate(update);
		        
		        Date myDate = new SimpleDateFormat("yyyy-MM-dd").parse(fileDate);
		        
		        // Equal dates count as up to date; only a strictly later remote release gives
		        // true, in either mode.
		        if (updateDate.compareTo(myDate) <= 0) {
		        	return false;
		        }
		        else {
		        	if(!(modo.equals("prueba"))) {
			        	return true;
		        	}
		        	else {
		        		return true;
		        	}
		        }
		    }
		    catch (JSchException e) {
				e.printStackTrace();
				return false;
			}
		    catch (SftpException e1) {
				e1.printStackTrace();
				return false;
			}
		    finally {
		    	if (session != null) session.disconnect();
		    }
	}
	
	/**
	 * Repeats the lookup from newVersion without a timeout or storing the date. If the remote
	 * release is newer, it downloads and extracts that zip and returns true. SSH and SFTP errors
	 * return false, and extraction I/O errors propagate.
	 */
	public static boolean update(boolean prueba) throws MalformedURLException, IOException, ParseException {

		JSch jsch = new JSch();
		Session session = null;
		String modo;
		if (prueba) {modo = "prueba";}
		else {modo = "completo";}
		
		    try {
		    	String ip = "";
				try {
					ip = PreferencesFile.getApiAddress();
				} catch (SAXException | ParserConfigurationException e) {
					e.printStackTrace();
				}
		        session = jsch.getSession("sftp-user", ip, 22);
		        session.setConfig("StrictHostKeyChecking", "no");
		        session.setPassword("<SFTP_PASSWORD>");
		        
		        session.connect();

		        Channel channel = session.openChannel("sftp");
		        channel.connect();
		        ChannelSftp sftpChannel = (ChannelSftp) channel;
		        Vector vec = sftpChannel.ls("/home/sftp-user/fbrake-general/"+ modo + "/");
		        Collections.sort(vec);
		        String path = vec.lastElement().toString();
		        System.out.println(path);
		        String[] names = path.split(" ");
		        String update = names[names.length - 1];
		        update = update.substring(0,10);
		        
		        Locale currentLocale = Locale.getDefault();  
		        ResourceBundle currentStrings = ResourceBundle.getBundle("common.Strings", currentLocale);
		        String fileDate = currentStrings.getString("AboutDialog.lblCodigoDeVersion.text");
		        fileDate = fileDate.substring(4,8) + "-" + fileDate.substring(8,10) + "-" + fileDate.substring(10,12);
		        
		        System.out.println(fileDate);
		        Date updateDate = new SimpleDateFormat("yyyy-MM-dd").parse(update);
		        Date myDate = new SimpleDateFormat("yyyy-MM-dd").parse(fileDate);
		        if (updateDate.compareTo(myDate) > 0) {
		        	String fileZip;
		        	if(modo.equals("prueba")) {
		        		// The remote zip name is the release date plus a mode-specific suffix, and
		        		// it is saved under the same name in the working directory.
		        		sftpChannel.get("/home/sftp-user/fbrake-general/"+ modo + "/" + update + "_fBrakeDesktopGeneralPrueba.zip", "./" + update + "_fBrakeDesktopGeneralPrueba.zip");
		        		fileZip = "./" + update + "_fBrakeDesktopGeneralPrueba.zip";
		        	}
		        	else {
		        		sftpChannel.get("/home/sftp-user/fbrake-general/"+ modo + "/" + update + "_fBrakeDesktopGeneral.zip", "./" + update + "_fBrakeDesktopGeneral.zip");
		        		fileZip = "./" + update + "_fBrakeDesktopGeneral.zip";
		        	}
		        	System.out.println("Descargado");

					File destDir = new File("./");
	                byte[] buffer = new byte[1024];
	                ZipInputStream zis = new ZipInputStream(new FileInputStream(fileZip));
	                ZipEntry zipEntry = zis.getNextEntry();
	                while (zipEntry != null) {
	                	File newFile = newFile(destDir, zipEntry);
	                	if (zipEntry.isDirectory()) {
	                		newFile.mkdirs();
	                	} else {
	                		// Parent folders are created first because a file entry may arrive
	                		// without a separate directory entry.
	                		newFile.getParentFile().mkdirs();
	                            // write file content
	                            FileOutputStream fos = new FileOutputStream(newFile);
	                            int len;
	                            // Existing files are overwritten, and content is copied in
	                            // 1024-byte chunks until the entry's end.
	                            while ((len = zis.read(buffer)) > 0) {
	                                fos.write(buffer, 0, len);
	                            }
	                            fos.close();
	                	}
	                    zipEntry = zis.getNextEntry();
	                }
	                zis.closeEntry();
	                zis.close();
	                sftpChannel.exit();
	                session.disconnect();
	                return true;
		        }
		        else {
		        	return false;
		        }
		        
		    }
		    catch (JSchException e) {
				e.printStackTrace();
				return false;
			}
		    catch (SftpException e1) {
				e1.printStackTrace();
				return false;
			}
		    finally {
		    	if (session != null) session.disconnect();
		    }

	}
	
	// Resolves a zip entry inside the target directory, rejecting paths that escape it
	public static File newFile(File destinationDir, ZipEntry zipEntry) throws IOException {
        File destFile = new File(destinationDir, zipEntry.getName());
         
        String destDirPath = destinationDir.getCanonicalPath();
        String destFilePath = destFile.getCanonicalPath();
         
        // Canonical paths resolve .. and links; the appended separator stops a sibling such as
        // /app2 from passing for a target of /app, and an entry like ../x fails the check.
        if (!destFilePath.startsWith(destDirPath + File.separator)) {
            throw new IOException("Entry is outside of the target dir: " + zipEntry.getName());
        }
         
        return destFile;
    }

}
