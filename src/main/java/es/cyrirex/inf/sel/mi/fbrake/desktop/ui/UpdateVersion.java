/*
 * Modal dialog that shows the changes in an available update and offers to download them. The
 * constructor lays out an HTML label and two buttons in a SpringLayout panel; "Cancelar" just
 * disposes the dialog. The download button asks for confirmation, then runs
 * ComputerIdentificator.getSerialNumberAndMAC and Updater.update, starts the updater script for
 * the current OS and exits the JVM. An exception anywhere on that path is printed and reported in
 * an error dialog, and this dialog stays open.
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop.ui;

import es.cyrirex.inf.sel.mi.fbrake.computerIdentification.ComputerIdentificator;
import es.cyrirex.inf.sel.mi.fbrake.desktop.DesktopConstants;
import es.cyrirex.inf.sel.mi.fbrake.desktop.util.Updater;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class UpdateVersion extends JDialog{

	private JFrame frame;
	private final JPanel contentPanel = new JPanel();
	/**
	 * Keeps the message exactly as passed in; only the constructor's local parameter gets the
	 * newline conversion below.
	 */
	private String message;
	/**
	 * Read once when the dialog is built and passed to Updater.update.
	 */
	final boolean prueba = DesktopConstants.PRUEBA;
	

	
	public UpdateVersion(SearchWindow owner, Dialog.ModalityType modalitytype, String message){
		super(owner,modalitytype);
		
		this.message = message;
		
		String newline = "<br>";
		
		// The label renders HTML, which collapses raw newlines into spaces, so "a\nb" becomes
		// "a<br>b" to keep the line breaks.
		message = message.replaceAll("\n", newline);
		
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(PreferencesDialogWindow.class.getResource("/common/icon.png")));
		this.setTitle("Actualización");
		this.setBounds(100, 100, 452, 332);
		this.setMinimumSize(new Dimension(352, 298));
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		SpringLayout sl_contentPanel = new SpringLayout();
		contentPanel.setLayout(sl_contentPanel);
		
		Locale defaultLocale = Locale.getDefault();
		ResourceBundle strings = ResourceBundle.getBundle("common.Strings", defaultLocale);
		
		JLabel lblNewLabel = new JLabel("<html>Hay disponible una actualización de fBrake con los siguientes cambios:"+newline+newline+message+newline+newline+"¿Desea actualizar el programa?</html>");
		sl_contentPanel.putConstraint(SpringLayout.NORTH, lblNewLabel, 15, SpringLayout.NORTH, contentPanel);
		sl_contentPanel.putConstraint(SpringLayout.WEST, lblNewLabel, 5, SpringLayout.WEST, contentPanel);
		// Stops the label 76 px above the panel's bottom edge, leaving room for the button row
		// placed 35 px below it.
		sl_contentPanel.putConstraint(SpringLayout.SOUTH, lblNewLabel, -76, SpringLayout.SOUTH, contentPanel);
		sl_contentPanel.putConstraint(SpringLayout.EAST, lblNewLabel, -10, SpringLayout.EAST, contentPanel);
		lblNewLabel.setVerticalAlignment(SwingConstants.TOP);
		contentPanel.add(lblNewLabel);
		
		JButton btnYes = new JButton("Descargar actualización");
		sl_contentPanel.putConstraint(SpringLayout.NORTH, btnYes, 35, SpringLayout.SOUTH, lblNewLabel);
		sl_contentPanel.putConstraint(SpringLayout.WEST, btnYes, 57, SpringLayout.WEST, contentPanel);
		btnYes.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
			
			}
		});
		contentPanel.add(btnYes);
		
		JButton btnNo = new JButton("Cancelar");
		// Cancel shares the download button's top edge and sits 51 px to its right.
		sl_contentPanel.putConstraint(SpringLayout.NORTH, btnNo, 0, SpringLayout.NORTH, btnYes);
		sl_contentPanel.putConstraint(SpringLayout.WEST, btnNo, 51, SpringLayout.EAST, btnYes);
		contentPanel.add(btnNo);
		btnNo.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent arg0) {
				dispose();
			}
		});
		btnYes.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				Object[] options={"Sí","No"};
				// Returns the index of the chosen option: "Sí" is 0, which equals YES_OPTION,
				// while "No" gives 1 and closing the window gives CLOSED_OPTION (-1).
				int option=JOptionPane.showOptionDialog(null,"¿Está seguro de que quiere actualizar el programa?\n" +
                        "La descarga llevará unos minutos.", "Actualización fBrake",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null,options,options[0]);
				
				if (option==JOptionPane.YES_OPTION){
					try {
						// Its return value is ignored, but anything it throws skips the download
						// and goes to the catch below.
						ComputerIdentificator.getSerialNumberAndMAC();
					// A false result is turned into an exception so the user sees "la descarga no
					// se ha completado" in the error dialog.
					if (!Updater.update(prueba))
						throw new IOException("la descarga no se ha completado");
					File batch;
					String[] cmd;
					batch= new File("Updater.bat");
					
					// Launch the platform-specific updater script and quit so it can replace the program
					String sistemaOperativo = System.getProperty("os.name");
					if(sistemaOperativo.contains("Windows")){
						try {
							// The empty title after start lets the script run in its own window,
							// so this process can exit while the script replaces the program. If
							// launching fails, the trace is printed and the exit still happens.
							Runtime.getRuntime().exec( "cmd /c start \"\" Updater.bat" );
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						
						
						System.exit(0);
					}else{
						// The script name is relative, so it resolves against the working
						// directory of the running process.
						cmd = new String[] { "sudo", "sh", "Updater.sh" };		
						try {
							Runtime.getRuntime().exec( cmd );
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						System.exit(0);
							
					}
					System.exit(0);
				} catch (Exception e1) {
					e1.printStackTrace();
					JOptionPane.showMessageDialog(null, "No se ha podido actualizar el programa: " + e1.getMessage(), "Actualización fBrake", JOptionPane.ERROR_MESSAGE);
				}
				}
				else{
					// Any answer other than "Sí", including closing the confirmation, closes this
					// dialog without updating.
					dispose();		
				}
			}
		});
	}
}
