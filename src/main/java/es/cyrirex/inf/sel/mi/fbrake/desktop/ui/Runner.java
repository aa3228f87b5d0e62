package es.cyrirex.inf.sel.mi.fbrake.desktop.ui;

import es.cyrirex.inf.sel.mi.fbrake.computerIdentification.ComputerIdentificator;
import es.cyrirex.inf.sel.mi.fbrake.desktop.DesktopConstants;
import es.cyrirex.inf.sel.mi.fbrake.desktop.util.PreferencesFile;
import es.cyrirex.inf.sel.mi.fbrake.desktop.util.SendMail;
import es.cyrirex.inf.sel.mi.fbrake.desktop.util.Updater;
import es.cyrirex.inf.sel.mi.fbrake.desktop.util.security.Security;
import es.cyrirex.inf.sel.mi.fbrake.licensing.FBrakeClientLicensingInterface;
import es.cyrirex.inf.sel.mi.fbrake.licensing.FBrakeLicense;
import es.cyrirex.inf.sel.mi.fbrake.ws.client.LicenseSearchEndpoint;
import es.cyrirex.inf.sel.mi.fbrake.ws.client.UpdatesEndpoint;
import es.cyrirex.inf.sel.mi.fbrake.ws.view.LicenseRequestObj;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.xml.parsers.ParserConfigurationException;

import lorriVex.LorriVex;

import bellero.FBrakeClientLicensing;
import bellero.FBrakeLicensingEndpoint;

import org.w3c.dom.DOMException;
import org.xml.sax.SAXException;

/**
 * Class that runs all the licensing and startup of
 * fBrake.
 */
public class Runner {

	/**
	 * Launch the application.
	 * @throws Exception 
	 */
	public static void main(String[] args) throws Exception {

		boolean prueba = DesktopConstants.PRUEBA;

		// A non-numeric timeout throws NumberFormatException out of main before any check runs.
		int timeout = Integer.parseInt(PreferencesFile.getTimeout());
		LicenseRequestObj newLicense = new LicenseRequestObj();
		// check license
		new FBrakeClientLicensing(timeout);

		FBrakeLicense fbl = FBrakeClientLicensing.getValidator().fBrakeIsRunnable();

		SendMail mail = null;
		// For language internationalization support
		Locale defaultLocale=Locale.getDefault();
		ResourceBundle strings = ResourceBundle.getBundle("common.Strings", defaultLocale);

		//Establecemos las ubicaciones por defecto de la carpeta de entrada y salida
		try {
			// If the preference cannot be read, INPUT_PATH keeps its previous value and startup
			// continues.
			String inbox = PreferencesFile.extractProperty("TechnicalDataInputFolder");
			DesktopConstants.INPUT_PATH = inbox;
		} catch (DOMException | ParserConfigurationException | SAXException | IOException e1) {
			e1.printStackTrace();
		}
		try {
			String outbox = PreferencesFile.extractProperty("TechnicalDataOutputFolder");
			DesktopConstants.OUTPUT_PATH = outbox;
		} catch (DOMException | ParserConfigurationException | SAXException | IOException e1) {
			e1.printStackTrace();
		}

		LicenseSearchEndpoint searchLicense = new LicenseSearchEndpoint(timeout); 
		String serial = ComputerIdentificator.getSerialNumberAndMAC();
		// Search if there is a valid license
		try {
			String license = searchLicense.getNewLicense(serial);
				
			// A null or "Pendiente" result means no license is available. The modal AboutDialog
			// blocks until closed, and the main window is never opened.
			if (license==null||license.equals("Pendiente")){
				JOptionPane.showMessageDialog(null, 
					    "Por favor, solicite una nueva licencia."
					    ,
					    "fBrake - Validacion de licencia",
					    JOptionPane.ERROR_MESSAGE);
				// If there is not a valid license to be upload
				try {
					UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
					JFrame window = new JFrame();
					AboutDialog hd = new AboutDialog(window, Dialog.ModalityType.APPLICATION_MODAL,null);
					hd.setVisible(true);
					window.dispose();
					return;
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			}else {

				String myLicense = searchLicense.findLicense(serial);
				// The record is ';'-separated and fields 0 to 10 are read below. A shorter record
				// throws ArrayIndexOutOfBoundsException, which the outer catch handles as the
				// no-connection path.
				String[] datos = myLicense.split(";");

				//There is a license to be uploaded
				if (license.equals("Autorizada")){
					newLicense.setLicenseRequestForUUID(serial);
					newLicense.setNombreITV(datos[0]);
					newLicense.setName(datos[1]);
					newLicense.setEmail(datos[2]);
					newLicense.setLinea(datos[3]);
					newLicense.setexpirationDate(datos[4]);
					newLicense.setlastRequest(datos[5]);
					newLicense.setSolved(Boolean.parseBoolean(datos[7]));

					//Se obtienen los dias de vigencia de la licencia.
					DateFormat sourceFormat = new SimpleDateFormat("dd/MM/yyyy");
					Date date1 = sourceFormat.parse(datos[5]);
					Date date2 = sourceFormat.parse(datos[4]);
					// Days of validity between lastRequest (datos[5]) and expirationDate
					// (datos[4]), in whole days. For example, 01/01/2020 to 31/01/2020 gives
					// 2,592,000,000 ms, divided by 86,400,000 that is 30.
					long days = date2.getTime() - date1.getTime();
					days /= (1000 * 60 * 60 * 24);

					// datos[6] is an ordinal into LicensesType.values(), so reordering that enum
					// changes which type a stored number means. An out-of-range number throws and
					// ends up in the outer catch.
					LorriVex.LicensesType type = LorriVex.LicensesType.values()[Integer.parseInt(datos[6])];

					LorriVex.generateUploadLicense(type, days, newLicense);				

				}

				if (!fbl.isValid()){
					JOptionPane.showMessageDialog(null, 
							"Su licencia está expirada.\n",
							"fBrake - Validación de licencia",
							JOptionPane.ERROR_MESSAGE);
					FBrakeClientLicensingInterface belneLix = new FBrakeLicensingEndpoint(timeout);
					belneLix.getLicenseFromEncodedString(license);
					// An expired license stops startup only when prueba is true.
					if  (prueba)
						return;
				}else if (Boolean.parseBoolean(datos[7])){ //if license is solved, it means that it is revoked or not valid
					JOptionPane.showMessageDialog(null, 
							"Su licencia está revocada o es inválida.\nPor favor, solicite una nueva licencia.",
							"fBrake - Validación de licencia",
							JOptionPane.ERROR_MESSAGE);

					return;

				}else{
					String message ="";
					//check for updates

					Updater myupdater = new Updater();
					boolean newUpdate = myupdater.newVersion(prueba);
					System.out.println(datos[10]);
					String date = Updater.getDate();
					UpdatesEndpoint update = new UpdatesEndpoint(timeout);
					// An update is offered only if a newer version exists and datos[10] is exactly
					// "si".
					if (newUpdate&datos[10].compareTo("si")==0){

						message = update.getUpdate(date);

						Object[] options = { "Sí",
						"No" };
						int n = JOptionPane.showOptionDialog(null,
								"Se ha encontrado una nueva versión del programa. Las actualizaciones son: \n"+
								message+"\n¿Desea actualizar el programa?",
								"Actualización fBrake",
								JOptionPane.YES_NO_OPTION,
								JOptionPane.QUESTION_MESSAGE,
								null,
								options,
								options[0]);

						if (n == JOptionPane.YES_OPTION){

							newUpdate = myupdater.update(prueba);
							String os = System.getProperty("os.name");
							//Análisis del sistema operativo
							if (os.contains("Windows")){
								Runtime.getRuntime().exec("cmd /user:Administrator /c start \"\" Updater.bat");
								System.exit(0);
							}else{
								String[] cmd = {"sudo", "sh", "Updater.sh"};
								Runtime.getRuntime().exec(cmd);
								System.exit(0);
							}

							System.exit(0);    
						}else{
							// Si el cliente desea no actualizar ahora, se le recuerda llamando a saveUpdate(serial,message) cada vez que entre

							UpdatesEndpoint myupdate = new UpdatesEndpoint(timeout);
							myupdate.saveUpdate(serial, message);					
						}
						message = datos[10];

						// Si hay una nueva version, el updater se actualizaría y por lo tanto se reestablecen los días sin conexión
						File file = new File("DaysWithoutConexion.txt");
						file.delete();
					}

				}
			}

		} catch (Exception e) {
			// Any failure above is treated as having no connection to the server

			//Create a file to count days without connection. 
			File file = new File("DaysWithoutConexion.txt");
			Security mySecurity = new Security();
			// createNewFile returns true only if the file did not exist. The first offline date is
			// therefore written once and kept across later offline starts, until the file is
			// deleted after an update check.
			if (file.createNewFile()){    	
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd MM yyyy");
				Date date = new Date();
				String str = dateFormat.format(date); 
				String encr = Security.encrypt(str);

				BufferedWriter writer = new BufferedWriter(new FileWriter("DaysWithoutConexion.txt"));
				writer.write(encr);
				writer.close();
			}    	

			//Obtain the days without connection. It has to be less than 15
			String st; 
			BufferedReader br = new BufferedReader(new FileReader(file));
			String oldDateStr = "";
			// Lines are joined without separators. The text is decrypted and must come back as "dd
			// MM yyyy" for the parse at 241, or the exception leaves main.
			while ((st = br.readLine()) != null){ 
				oldDateStr = oldDateStr+st;
			} 
			br.close();
			String oldDate = mySecurity.decrypt(oldDateStr);
			//Compare the old date and the the new one
			LocalDate now = LocalDate.now();
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd MM yyyy");
			LocalDate old = LocalDate.parse(oldDate, formatter);
			// Period splits the gap into years, months and days. Any whole month or year counts as
			// over the limit. For example, 10 Jan to 26 Jan is 16 days and exceeds 15.
			Period period = Period.between(old, now);
			int diff = period.getDays();
			int diff2 = period.getMonths();
			int diff3 = period.getYears();

			if (diff > 15 || diff2 > 0 || diff3 >0){
				// Running is blocked only when prueba is true. Otherwise the warning below is
				// shown and startup continues.
				if (prueba){
					JOptionPane.showMessageDialog(null, 
							"Necesita conexión para continuar usando fBrake.",
							"fBrake - Validación de licencia",
							JOptionPane.ERROR_MESSAGE);
					return;
				}
			}
			JOptionPane.showMessageDialog(null, 
				"No se ha podido establecer conexión al servidor, no se ha podido verificar la licencia",
				"fBrake - Validación de licencia",
				JOptionPane.ERROR_MESSAGE);
		}   

		// The rest runs on the Swing event dispatch thread, after every check above has returned
		// or fallen through.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				String message = "";

				try {

					//If arguments length is higher than 0, means we have updated
					if (args.length > 0){

						//update the license

						String license = searchLicense.getNewLicense(serial);

						//generate a new updated license there is a new version
						LorriVex.updateVersion(serial,strings.getString("AboutDialog.lblCodigoDeVersion.text"),"3.0.20180805");

						//Update the licensing file
						FBrakeClientLicensingInterface belneLix = new FBrakeLicensingEndpoint(timeout);
						FBrakeLicense myLic= belneLix.getLicenseFromEncodedString(license);
						//mail with new fBrake version
						SendMail.fBrakeUpdate(myLic.getEmail(), myLic.getContactPerson(), myLic.getLinea(), myLic.getITV());
						//delete updater
						File f = new File("Updater.bat");
						if (f.delete()){
							System.out.println("Updater deleted");
						}
						File f2 = new File("Updater.sh");
						if (f2.delete()){
							System.out.println("Updater deleted");
						}
						//delete all previous updates
						String serial = ComputerIdentificator.getSerialNumberAndMAC();
						UpdatesEndpoint myupdate = new UpdatesEndpoint(timeout);
						myupdate.saveUpdate(serial, "si");
					}

					// A failure here only prints a trace. The search window still opens, with
					// message left empty.
					try {
						String myLicense = searchLicense.findLicense(serial);
						String datos[] = myLicense.split(";");
						message = datos[10];
						FBrakeLicense fbl = FBrakeClientLicensing.
								getValidator().
								fBrakeIsRunnable();

						//Check if the program is valid
						FBrakeLicense lic = FBrakeClientLicensing.getMyLicense();
						if(lic.isValid()){

							//Send all reports that were not previously send
							LorriVex.updateVersion(serial, strings.getString("AboutDialog.lblCodigoDeVersion.text"),"3.0.20180805");
							ResultsDialog.sendInspectionsToCoreServers();
						}

					} catch (Exception e1) {
						e1.printStackTrace();
					}

					// Looking and Feel for applications created with Java Swing
					UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
					// The fbl obtained in main is passed here, not the one fetched inside the try
					// above.
					SearchWindow window = new SearchWindow(fbl,message);
					window.getFrmFbrake().setVisible(true);

				} catch (Exception e) {
					e.printStackTrace();

				}
			}
		});
	}
}
