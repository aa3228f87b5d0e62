/*
 * Collects a contact name, email, ITV name, ITV line and an optional code in a dialog, then turns
 * them into a license request. Pressing "Enviar" checks the fields in a fixed order and stops at
 * the first one that fails, leaving the dialog open. Once every check passes, send() fills a
 * LicenseRequestObj with machine identifiers and the form values and submits it through
 * FBrakeClientLicensing. If the submission fails, the request is written to a local file instead,
 * and then a mail is sent through SendMail. The dialog is disposed after send() returns, and each
 * outcome is reported only through message boxes.
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop.ui;

import es.cyrirex.inf.sel.mi.fbrake.computerIdentification.ComputerIdentificator;
import es.cyrirex.inf.sel.mi.fbrake.desktop.DesktopConstants;
import es.cyrirex.inf.sel.mi.fbrake.desktop.util.PreferencesFile;
import es.cyrirex.inf.sel.mi.fbrake.desktop.util.SendMail;
import es.cyrirex.inf.sel.mi.fbrake.ws.view.LicenseRequestObj;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import bellero.FBrakeClientLicensing;

public class LicenseForm extends JDialog {
	private final JPanel contentPanel = new JPanel();
	private JTextField textName;
	private JTextField textEmail;
	private JTextField textITV;
	private JTextField textLinea;
	static Pattern pattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
	private JTextField textCodigo;
	private final Locale defaultLocale = Locale.getDefault();
	/**
	 * Looked up only for the version text in send(), using the JVM default locale captured in the
	 * field above.
	 */
	private final ResourceBundle strings = ResourceBundle.getBundle("common.Strings",defaultLocale);
	/**
	 * Create the dialog.
	 */
	public LicenseForm(Window owner, Dialog.ModalityType modalityType) {
		// The caller picks the owner and modality, so whether the dialog blocks its owner depends
		// on the arguments.
		super(owner, modalityType);
		setTitle("Registro de licencia");
		setBounds(100, 100, 450, 300);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		GridBagLayout gbl_contentPanel = new GridBagLayout();
		// Labels span columns 0–1 and fields span columns 2–3. Column 2 is the only column with a
		// non-zero weight, so it takes all extra width when the dialog is resized.
		gbl_contentPanel.columnWidths = new int[]{152, 8, 35, 112, 82, 0};
		gbl_contentPanel.rowHeights = new int[]{20, 20, 20, 20, 0, 0};
		gbl_contentPanel.columnWeights = new double[]{0.0, 0.0, 1.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_contentPanel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		contentPanel.setLayout(gbl_contentPanel);
		{
			JLabel lblName = new JLabel("Nombre de la persona de contacto");
			lblName.setHorizontalAlignment(SwingConstants.LEFT);
			GridBagConstraints gbc_lblName = new GridBagConstraints();
			gbc_lblName.anchor = GridBagConstraints.EAST;
			gbc_lblName.insets = new Insets(0, 0, 5, 5);
			gbc_lblName.gridwidth = 2;
			gbc_lblName.gridx = 0;
			gbc_lblName.gridy = 0;
			contentPanel.add(lblName, gbc_lblName);
		}
		{
			textName = new JTextField();
			GridBagConstraints gbc_textName = new GridBagConstraints();
			gbc_textName.gridwidth = 2;
			gbc_textName.insets = new Insets(0, 0, 5, 5);
			gbc_textName.fill = GridBagConstraints.HORIZONTAL;
			gbc_textName.gridx = 2;
			gbc_textName.gridy = 0;
			contentPanel.add(textName, gbc_textName);
			textName.setColumns(10);
		}
		{
			JLabel lblEmail = new JLabel("Email de la persona de contacto");
			lblEmail.setHorizontalAlignment(SwingConstants.LEFT);
			GridBagConstraints gbc_lblEmail = new GridBagConstraints();
			gbc_lblEmail.anchor = GridBagConstraints.EAST;
			gbc_lblEmail.gridwidth = 2;
			gbc_lblEmail.insets = new Insets(0, 0, 5, 5);
			gbc_lblEmail.gridx = 0;
			gbc_lblEmail.gridy = 1;
			contentPanel.add(lblEmail, gbc_lblEmail);
		}
		{
			textEmail = new JTextField();
			GridBagConstraints gbc_textEmail = new GridBagConstraints();
			gbc_textEmail.fill = GridBagConstraints.HORIZONTAL;
			gbc_textEmail.gridwidth = 2;
			gbc_textEmail.insets = new Insets(0, 0, 5, 5);
			gbc_textEmail.gridx = 2;
			gbc_textEmail.gridy = 1;
			contentPanel.add(textEmail, gbc_textEmail);
			textEmail.setColumns(10);
		}
		{

			JLabel lblItv = new JLabel("Nombre de la ITV");
			lblItv.setHorizontalAlignment(SwingConstants.TRAILING);
			GridBagConstraints gbc_lblItv = new GridBagConstraints();
			gbc_lblItv.anchor = GridBagConstraints.EAST;
			gbc_lblItv.gridwidth = 2;
			gbc_lblItv.insets = new Insets(0, 0, 5, 5);
			gbc_lblItv.gridx = 0;
			gbc_lblItv.gridy = 2;
			contentPanel.add(lblItv, gbc_lblItv);
		}
		{
			textITV = new JTextField();
			GridBagConstraints gbc_textITV = new GridBagConstraints();
			gbc_textITV.gridwidth = 2;
			gbc_textITV.insets = new Insets(0, 0, 5, 5);
			gbc_textITV.fill = GridBagConstraints.HORIZONTAL;
			gbc_textITV.gridx = 2;
			gbc_textITV.gridy = 2;
			contentPanel.add(textITV, gbc_textITV);
			textITV.setColumns(10);
		}
		{
			JLabel lblLinea = new JLabel("Línea de la ITV");
			GridBagConstraints gbc_lblLinea = new GridBagConstraints();
			gbc_lblLinea.anchor = GridBagConstraints.EAST;
			gbc_lblLinea.gridwidth = 2;
			gbc_lblLinea.insets = new Insets(0, 0, 5, 5);
			gbc_lblLinea.gridx = 0;
			gbc_lblLinea.gridy = 3;
			contentPanel.add(lblLinea, gbc_lblLinea);
		}
		{
			textLinea = new JTextField();
			GridBagConstraints gbc_textLinea = new GridBagConstraints();
			gbc_textLinea.gridwidth = 2;
			gbc_textLinea.insets = new Insets(0, 0, 5, 5);
			gbc_textLinea.fill = GridBagConstraints.HORIZONTAL;
			gbc_textLinea.gridx = 2;
			gbc_textLinea.gridy = 3;
			contentPanel.add(textLinea, gbc_textLinea);
			textLinea.setColumns(10);
		}
		{
			JLabel lblCodigo = new JLabel("Código de AECA");
			GridBagConstraints gbc_lblCodigo = new GridBagConstraints();
			gbc_lblCodigo.anchor = GridBagConstraints.EAST;
			gbc_lblCodigo.gridwidth = 2;
			gbc_lblCodigo.insets = new Insets(0, 0, 5, 5);
			gbc_lblCodigo.gridx = 0;
			gbc_lblCodigo.gridy = 4;
			contentPanel.add(lblCodigo, gbc_lblCodigo);
		}
		{
			textCodigo = new JTextField();
			textCodigo.setColumns(10);
			GridBagConstraints gbc_textCodigo = new GridBagConstraints();
			gbc_textCodigo.gridwidth = 2;
			// No bottom inset because this is the last row of the grid.
			gbc_textCodigo.insets = new Insets(0, 0, 0, 5);
			gbc_textCodigo.fill = GridBagConstraints.HORIZONTAL;
			gbc_textCodigo.gridx = 2;
			gbc_textCodigo.gridy = 4;
			contentPanel.add(textCodigo, gbc_textCodigo);
		}
		{
			JPanel buttonPane = new JPanel();
			buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
			getContentPane().add(buttonPane, BorderLayout.SOUTH);
			{
				JButton okButton = new JButton("Enviar");
				okButton.setActionCommand("OK");
				okButton.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						// The checks run in screen order and only the first failure is shown. The
						// code field is not checked, so an empty code is sent as it is.
						if (textName.getText().isEmpty()) {
							JOptionPane.showMessageDialog(null, "Por favor, introduzca un nombre de contacto");
						} else if (textEmail.getText().isEmpty()) {
							JOptionPane.showMessageDialog(null, "Por favor, introduzca un email");
						} else if (!pattern.matcher(textEmail.getText()).find()){
							JOptionPane.showMessageDialog(null, "Por favor, introduzca un email válido");
						} else if (textITV.getText().isEmpty()) {
							JOptionPane.showMessageDialog(null, "Por favor, introduzca un nombre de ITV");
						} else if (textLinea.getText().isEmpty()) {
							JOptionPane.showMessageDialog(null, "Por favor, introduzca un nombre de línea");
						} else {
							// send() reports its own outcomes in message boxes, and the dialog
							// closes once it returns, whichever outcome it reported.
							send();
							LicenseForm.this.dispose();
						}
					}
				});
				buttonPane.add(okButton);
				// Makes Enter in any field run the same validation as clicking "Enviar".
				getRootPane().setDefaultButton(okButton);
			}
			{
				JButton cancelButton = new JButton("Cancelar");
				cancelButton.setActionCommand("Cancel");
				cancelButton.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						LicenseForm.this.dispose();
					}
				});
				buttonPane.add(cancelButton);
			}
		}
	}

	private void send() {
		LicenseRequestObj myLicenseRequest=new LicenseRequestObj();
		// Takes the current local time, moves it back 100 years and converts it back to a Date.
		// Its toString() form, which depends on the default zone and locale, becomes the
		// expiration date.
		Date currentDate = new Date();
		LocalDateTime localDateTime = currentDate.toInstant().atZone(ZoneId.systemDefault())
				.toLocalDateTime();
		localDateTime = localDateTime.minusYears(100);
		Date newDate = Date.from(localDateTime.atZone(ZoneId.systemDefault()).toInstant());
		myLicenseRequest.setLicenseRequestForUUID(ComputerIdentificator.getSerialNumberAndMAC());
		myLicenseRequest.setexpirationDate(newDate.toString());
		// The first and last request dates are both today in day/month/year form, for example
		// "05/03/2024", and the counter starts at "1".
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		java.util.Date date= new java.util.Date();
		String initialRequest=dateFormat.format(date);
		myLicenseRequest.setinitialRequest(initialRequest);
		myLicenseRequest.setlastRequest(initialRequest);
		myLicenseRequest.setrequestCount("1");
		myLicenseRequest.setOperativeSystem(ComputerIdentificator.getOSName());
		myLicenseRequest.setNetworkAddress(ComputerIdentificator.getMAC());
		myLicenseRequest.setName(textName.getText());
		myLicenseRequest.setEmail(textEmail.getText());
		myLicenseRequest.setNombreITV(textITV.getText());
		myLicenseRequest.setLinea(textLinea.getText());
		// The key must exist in the common.Strings bundle; otherwise getString throws before
		// anything is sent.
		myLicenseRequest.setVersion(strings.getString("AboutDialog.lblCodigoDeVersion.text"));
		myLicenseRequest.setCore("3.0.20180805");
		myLicenseRequest.setUpdated("si");
		// The mode string comes from the compile-time PRUEBA flag, not from anything the user
		// enters.
		if (DesktopConstants.PRUEBA)
			myLicenseRequest.setModo("Prueba");
		else
			myLicenseRequest.setModo("Completo");
		myLicenseRequest.setCodigo(textCodigo.getText());
		myLicenseRequest.setEnvio("true");
		
		try {
			// The timeout comes from the preferences as text. A non-numeric value makes parseInt
			// throw, which the catch below handles like any other send failure, so the request
			// falls back to the file.
			new FBrakeClientLicensing(Integer.parseInt(PreferencesFile.getTimeout()));
			FBrakeClientLicensing.requestLicense(myLicenseRequest);
			JOptionPane.showMessageDialog(null, "Su solicitud de licencia ha sido enviada correctamente, recibirá en breve una confirmación de su solicitud");

		} catch (Exception e) {
			// Sending failed: store the request locally so the user can send it manually
			File file = new File(System.getProperty("user.dir")+File.separator+"LicenseRequested"+File.separator+"licenseRequest.dat");
			// Creates the folder if it is missing. FileWriter then replaces any request saved
			// earlier, so only the latest failed request is kept.
			file.getParentFile().mkdirs();
			
			FileWriter writer;
			try {
				writer = new FileWriter(file);
				
				// The file holds whatever LicenseRequestObj.toString() produces, and the user is
				// told to send that file by mail.
				writer.write(myLicenseRequest.toString());
				writer.close();
				JOptionPane.showMessageDialog(null, "ERROR: La solicitud de licencia no se ha podido enviar. Por favor, envie por mail a su persona de contacto el fichero:\n"+file.getAbsolutePath());

			} catch (IOException e1) {
				// If even the local copy cannot be written, the method returns here and the mail
				// step below is skipped.
				e1.printStackTrace();
				return;
			}
			
		}
		// Reached after a successful submission or after the request was saved to the file. The
		// mail goes out using the values already stored in the request object.
		try {
			
			SendMail mail= null;
			SendMail.sendLicense(myLicenseRequest.getEmail(),myLicenseRequest.getName(),myLicenseRequest.getLinea(),myLicenseRequest.getNombreITV(),myLicenseRequest.getLicenseRequestForUUID());
		} catch (Exception e1) {
			// A mail failure is reported with its own message and ends send(); the dialog is then
			// disposed by the caller.
			JOptionPane.showMessageDialog(null, "No se ha podido establecer conexión con el servidor, la licencia no ha sido emitida.");
			return;
		}
		
		
		
	}

}
