/*
 * Builds a localized help dialog with two stacked text labels above a bottom strip that holds an
 * OK button. The strings come from the common.Strings bundle for the default locale, loaded while
 * fields initialize and so before the constructor body sets the title. The outer SpringLayout
 * keeps the content panel flush with the top, left and right edges and ends it 10 px above a fixed
 * 34 px button strip.
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop.ui;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SpringLayout;
import javax.swing.border.EmptyBorder;

public class HelpDialog extends JDialog {

	private static final long serialVersionUID = 1L;
	/**
	 * Holds both text labels; it is laid out by its own SpringLayout, separate from the one used
	 * for the content pane.
	 */
	private final JPanel contentPanel = new JPanel();

	// object to retrieve the default locale for this window
	private final Locale defaultLocale = Locale.getDefault();
	// get the localized strings for this locale
	private final ResourceBundle strings = ResourceBundle.getBundle("common.Strings", defaultLocale);
	private JLabel lblHowTo;

	/**
	 * Create the dialog.
	 */
	public HelpDialog(Window owner, ModalityType modalityType) {
		// The call to super must come first; the bundle field is filled right after it, which lets
		// the title be looked up below.
		super(owner, modalityType);
		setIconImage(
				Toolkit.getDefaultToolkit().getImage(HelpDialog.class.getResource("/common/icon.png")));
		// set title
		setTitle(strings.getString("HelpDialog.this.title"));
		// The minimum size matches the initial size, so the window can grow but never shrink below
		// 527 by 395.
		setBounds(100, 100, 527, 395);
		setMinimumSize(new Dimension(527, 395));
		SpringLayout springLayout = new SpringLayout();
		springLayout.putConstraint(SpringLayout.NORTH, contentPanel, 0, SpringLayout.NORTH, getContentPane());
		springLayout.putConstraint(SpringLayout.WEST, contentPanel, 0, SpringLayout.WEST, getContentPane());
		springLayout.putConstraint(SpringLayout.EAST, contentPanel, 0, SpringLayout.EAST, getContentPane());
		getContentPane().setLayout(springLayout);
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel);
		SpringLayout sl_contentPanel = new SpringLayout();
		contentPanel.setLayout(sl_contentPanel);

		lblHowTo = new JLabel(strings.getString("HelpDialog.lblHowTo.text"));
		// Inset 5 px from the panel's top, left and right edges; its height comes from the label's
		// preferred size.
		sl_contentPanel.putConstraint(SpringLayout.NORTH, lblHowTo, 5, SpringLayout.NORTH, contentPanel);
		sl_contentPanel.putConstraint(SpringLayout.WEST, lblHowTo, 5, SpringLayout.WEST, contentPanel);
		sl_contentPanel.putConstraint(SpringLayout.EAST, lblHowTo, -5, SpringLayout.EAST, contentPanel);
		contentPanel.add(lblHowTo);
		
		JLabel lblPasosASeguir = new JLabel(strings.getString("HelpDialog.lblPasosASeguir.text"));
		// Placed 10 px below the first label, with the same 5 px side insets, so it moves down
		// when the first label grows.
		sl_contentPanel.putConstraint(SpringLayout.NORTH, lblPasosASeguir, 10, SpringLayout.SOUTH, lblHowTo);
		sl_contentPanel.putConstraint(SpringLayout.WEST, lblPasosASeguir, 5, SpringLayout.WEST, contentPanel);
		sl_contentPanel.putConstraint(SpringLayout.EAST, lblPasosASeguir, -5, SpringLayout.EAST, contentPanel);
		contentPanel.add(lblPasosASeguir);
		{
			JPanel buttonPane = new JPanel();
			// The content panel ends 10 px above the button strip.
			springLayout.putConstraint(SpringLayout.SOUTH, contentPanel, -10, SpringLayout.NORTH, buttonPane);
			// A north edge 34 px above the content pane's bottom and a south edge on it fix the
			// strip at 34 px high across the full width.
			springLayout.putConstraint(SpringLayout.NORTH, buttonPane, -34, SpringLayout.SOUTH, getContentPane());
			springLayout.putConstraint(SpringLayout.WEST, buttonPane, 0, SpringLayout.WEST, getContentPane());
			springLayout.putConstraint(SpringLayout.SOUTH, buttonPane, 0, SpringLayout.SOUTH, getContentPane());
			springLayout.putConstraint(SpringLayout.EAST, buttonPane, 0, SpringLayout.EAST, getContentPane());
			buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
			getContentPane().add(buttonPane);
			{
				JButton okButton = new JButton(strings.getString("HelpDialog.okButton.text"));
				okButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Closes this dialog and releases its window resources.
						dispose();
					}
				});
				// The action command is set to the localized button text, but the listener above
				// does not read it.
				okButton.setActionCommand(strings.getString("HelpDialog.okButton.text"));
				buttonPane.add(okButton);
				// Pressing Enter in the dialog triggers OK.
				getRootPane().setDefaultButton(okButton);
			}
		}
	}
}
