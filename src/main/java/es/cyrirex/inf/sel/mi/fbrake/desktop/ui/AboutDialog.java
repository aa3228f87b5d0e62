package es.cyrirex.inf.sel.mi.fbrake.desktop.ui;

import es.cyrirex.inf.sel.mi.fbrake.licensing.FBrakeLicense;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SpringLayout;
import javax.swing.border.EmptyBorder;

public class AboutDialog extends JDialog {

	private static final long serialVersionUID = 1L;
	/**
	 * Holds every label. Its top, left and right edges sit 10 px inside the content pane, and its
	 * bottom is tied to the button pane further down.
	 */
	private final JPanel contentPanel = new JPanel();

	// object to retrieve the default locale for this window
	Locale defaultLocale = Locale.getDefault();
	// get the localized strings for this locale
	ResourceBundle strings = ResourceBundle.getBundle("common.Strings", defaultLocale);
	private JLabel lblLogotipoDeFbrake;
	private JLabel lblCodigoDeVersion;

	private JLabel lblTexto;
	private JLabel lblCodigoDeVersionCore;
	private JLabel lblVersion;
	private JLabel lblVersionCore;

	/**
	 * Create the dialog.
	 */
	public AboutDialog(Window owner, ModalityType modalityType, FBrakeLicense fbl) throws ParseException {
		// The call to super must come first; the field initializers, including the bundle lookup,
		// run right after it, so the strings field can be used from here on.
		super(owner, modalityType);
		// set title
		setTitle(strings.getString("AboutDialog.this.title"));
		setIconImage(
				Toolkit.getDefaultToolkit().getImage(AboutDialog.class.getResource("/common/icon.png")));
		// The minimum size equals the initial size, so the user can enlarge the dialog but never
		// shrink it below its first layout.
		setBounds(100, 100, 502, 314);
		setMinimumSize(new Dimension(502, 314));
		SpringLayout springLayout = new SpringLayout();
		// Outer constraints for the content panel; its south edge is set later, once the button
		// pane exists.
		springLayout.putConstraint(SpringLayout.NORTH, contentPanel, 10, SpringLayout.NORTH, getContentPane());
		springLayout.putConstraint(SpringLayout.WEST, contentPanel, 10, SpringLayout.WEST, getContentPane());
		springLayout.putConstraint(SpringLayout.EAST, contentPanel, -10, SpringLayout.EAST, getContentPane());
		getContentPane().setLayout(springLayout);
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel);
		SpringLayout sl_contentPanel = new SpringLayout();
		contentPanel.setLayout(sl_contentPanel);

		// No constraints are set here; its west, south and east edges are fixed later against
		// lblVersion, lblTexto and the right-hand logo.
		JLabel lblCopyrightNotice = new JLabel(strings.getString("AboutDialog.lblCopyrightNotice.text"));
		contentPanel.add(lblCopyrightNotice);

		lblLogotipoDeFbrake = new JLabel(strings.getString("AboutDialog.lblLogotipoDeFbrake.text"));
		sl_contentPanel.putConstraint(SpringLayout.NORTH, lblLogotipoDeFbrake, 12, SpringLayout.NORTH, contentPanel);
		sl_contentPanel.putConstraint(SpringLayout.WEST, lblLogotipoDeFbrake, 12, SpringLayout.WEST, contentPanel);
		// The west edge at 12 px and the east edge at 112 px from the panel's west give the logo
		// label a fixed width of 100 px.
		sl_contentPanel.putConstraint(SpringLayout.EAST, lblLogotipoDeFbrake, 112, SpringLayout.WEST, contentPanel);
		lblLogotipoDeFbrake.setIcon(new ImageIcon(AboutDialog.class.getResource("/common/icon.png")));
		contentPanel.add(lblLogotipoDeFbrake);

		lblVersion = new JLabel(strings.getString("AboutDialog.lblVersion.text"));
		sl_contentPanel.putConstraint(SpringLayout.WEST, lblCopyrightNotice, 0, SpringLayout.WEST, lblVersion);
		sl_contentPanel.putConstraint(SpringLayout.NORTH, lblVersion, 0, SpringLayout.NORTH, lblLogotipoDeFbrake);
		sl_contentPanel.putConstraint(SpringLayout.WEST, lblVersion, 10, SpringLayout.EAST, lblLogotipoDeFbrake);
		contentPanel.add(lblVersion);

		lblCodigoDeVersion = new JLabel(strings.getString("AboutDialog.lblCodigoDeVersion.text"));
		sl_contentPanel.putConstraint(SpringLayout.NORTH, lblCodigoDeVersion, 0, SpringLayout.NORTH, lblVersion);
		sl_contentPanel.putConstraint(SpringLayout.WEST, lblCodigoDeVersion, 6, SpringLayout.EAST, lblVersion);
		contentPanel.add(lblCodigoDeVersion);
		
		lblVersionCore = new JLabel(strings.getString("AboutDialog.lblVersionDelCore.text"));
		// The core-version row sits 15 px below the version code and shares the version caption's
		// left edge.
		sl_contentPanel.putConstraint(SpringLayout.NORTH, lblVersionCore, 15, SpringLayout.SOUTH, lblCodigoDeVersion);
		sl_contentPanel.putConstraint(SpringLayout.WEST, lblVersionCore, 0, SpringLayout.WEST, lblVersion);
		contentPanel.add(lblVersionCore);
		
		// This version text is a literal rather than a bundle string, so it does not follow the
		// locale and is changed only here.
		lblCodigoDeVersionCore = new JLabel("3.0.20180805");
		sl_contentPanel.putConstraint(SpringLayout.NORTH, lblCodigoDeVersionCore, 0, SpringLayout.NORTH, lblVersionCore);
		sl_contentPanel.putConstraint(SpringLayout.WEST, lblCodigoDeVersionCore, 6, SpringLayout.EAST, lblVersionCore);
		contentPanel.add(lblCodigoDeVersionCore);

		lblTexto = new JLabel(strings.getString("AboutDialog.lblTexto.text"));
		sl_contentPanel.putConstraint(SpringLayout.SOUTH, lblCopyrightNotice, -5, SpringLayout.NORTH, lblTexto);
		sl_contentPanel.putConstraint(SpringLayout.NORTH, lblTexto, 10, SpringLayout.SOUTH, lblLogotipoDeFbrake);
		sl_contentPanel.putConstraint(SpringLayout.WEST, lblTexto, 0, SpringLayout.WEST, lblLogotipoDeFbrake);
		sl_contentPanel.putConstraint(SpringLayout.EAST, lblTexto, 0, SpringLayout.EAST, contentPanel);
		contentPanel.add(lblTexto);

		JLabel lblLogotipoDelIsva = new JLabel(strings.getString("AboutDialog.lblLogotipoDelIsva.text"));
		sl_contentPanel.putConstraint(SpringLayout.EAST, lblCopyrightNotice, -6, SpringLayout.WEST, lblLogotipoDelIsva);
		sl_contentPanel.putConstraint(SpringLayout.EAST, lblCodigoDeVersionCore, -6, SpringLayout.WEST, lblLogotipoDelIsva);
		sl_contentPanel.putConstraint(SpringLayout.EAST, lblCodigoDeVersion, -6, SpringLayout.WEST, lblLogotipoDelIsva);
		sl_contentPanel.putConstraint(SpringLayout.NORTH, lblLogotipoDelIsva, 0, SpringLayout.NORTH, contentPanel);
		// A west edge 100 px left of the panel's east edge and a south edge 59 px below its north
		// edge pin this logo to the top-right corner at 100 by 59 px.
		sl_contentPanel.putConstraint(SpringLayout.WEST, lblLogotipoDelIsva, -100, SpringLayout.EAST, contentPanel);
		sl_contentPanel.putConstraint(SpringLayout.SOUTH, lblLogotipoDelIsva, 59, SpringLayout.NORTH, contentPanel);
		sl_contentPanel.putConstraint(SpringLayout.EAST, lblLogotipoDelIsva, 0, SpringLayout.EAST, contentPanel);
		lblLogotipoDelIsva.setIcon(new ImageIcon(AboutDialog.class.getResource("/common/logo_isva.png")));
		contentPanel.add(lblLogotipoDelIsva);

		{
			JPanel buttonPane = new JPanel();
			springLayout.putConstraint(SpringLayout.EAST, buttonPane, 0, SpringLayout.EAST, getContentPane());
			// The content panel ends 6 px above the button pane; the button pane takes its
			// preferred height because only its south edge is pinned.
			springLayout.putConstraint(SpringLayout.SOUTH, contentPanel, -6, SpringLayout.NORTH, buttonPane);
			{
				JLabel lblLogoselucm = new JLabel(strings.getString("AboutDialog.lblLogoselucm.text"));
				// Stacked 3 px under the right-hand logo and sharing its west edge; with no east
				// or south constraint, it keeps its preferred size.
				sl_contentPanel.putConstraint(SpringLayout.NORTH, lblLogoselucm, 3, SpringLayout.SOUTH, lblLogotipoDelIsva);
				lblLogoselucm.setIcon(new ImageIcon(AboutDialog.class.getResource("/common/sel-uc3m.png")));
				sl_contentPanel.putConstraint(SpringLayout.WEST, lblLogoselucm, 0, SpringLayout.WEST, lblLogotipoDelIsva);
				contentPanel.add(lblLogoselucm);
			}
			springLayout.putConstraint(SpringLayout.SOUTH, buttonPane, 0, SpringLayout.SOUTH, getContentPane());
			springLayout.putConstraint(SpringLayout.WEST, buttonPane, 0, SpringLayout.WEST, getContentPane());
			// Right-aligned flow, so components added earlier appear to the left of the OK button,
			// which is added last.
			buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
			getContentPane().add(buttonPane);
			{
				JButton okButton = new JButton(strings.getString("AboutDialog.okButton.text"));
				okButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Closes this dialog and releases its window resources.
						dispose();
					}
				});
				
				
				// With a license, only its remaining day count is shown as text; without one, a
				// request button is offered instead.
				if(fbl != null) {
					JLabel validLabel = new JLabel("Licencia Activa. Restantes :" + fbl.getRemainingDays() );
					buttonPane.add(validLabel);
				} else {
					
					JButton requestButton = new JButton("Solicitar Licencia para este equipo");
					requestButton.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							
							// The new form gets this dialog's owner rather than this dialog, so it
							// stays valid after the dispose that follows once setVisible returns.
							LicenseForm frm = new LicenseForm(owner, ModalityType.APPLICATION_MODAL);
							frm.setVisible(true);
							dispose();
						}
					});
					buttonPane.add(requestButton);
				}
				buttonPane.add(okButton);
				// Pressing Enter anywhere in the dialog triggers OK.
				getRootPane().setDefaultButton(okButton);
			}
		}
	}
}
