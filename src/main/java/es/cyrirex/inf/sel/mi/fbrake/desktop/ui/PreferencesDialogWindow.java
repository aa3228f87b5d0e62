/*
 * Shows a dialog for editing four preferences (API address, API port, input folder and output
 * folder) and writes them back to ./preferences.xml. The constructor builds two bordered panels,
 * one laid out with SpringLayout and the other with GroupLayout. It fills the text fields with
 * resource-bundle defaults, then calls updateValues to replace them with the values
 * PreferencesFile reads. The folder fields are read-only and change only through the directory
 * choosers. The save button copies the folders into DesktopConstants, rewrites the matching
 * elements of the XML file and closes the dialog; load and save exceptions are only printed.
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop.ui;

import es.cyrirex.inf.sel.mi.fbrake.desktop.DesktopConstants;
import es.cyrirex.inf.sel.mi.fbrake.desktop.util.PreferencesFile;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SpringLayout;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The constructor does not call setVisible, so whoever creates the dialog decides when to show it,
 * with the owner and modality it passed in.
 */
public class PreferencesDialogWindow extends JDialog{

	private static final long serialVersionUID = 1L;
	/**
	 * Created when the field is initialised, so the constructor only configures this panel and
	 * fills it with both settings panels.
	 */
	private final JPanel contentPanel = new JPanel();
	private Locale defaultLocale = Locale.getDefault();
	/**
	 * Resolved once, from the locale that is the default at construction time. Every label, button
	 * caption and initial field text comes from a key in this bundle, and getString throws
	 * MissingResourceException if a key is absent.
	 */
	private ResourceBundle strings = ResourceBundle.getBundle("common.Strings",
			defaultLocale);
	/**
	 * Kept as fields because the listeners, updateValues and save read or write them after the
	 * constructor returns.
	 */
	private JTextField txtapi_ipadress;
	private JTextField txtInputFolder;
	private JTextField txtOutputFolder;
	private JTextField txtapi_port;


	public PreferencesDialogWindow(Window owner, Dialog.ModalityType modalityType) {
		super(owner, modalityType);
		setIconImage(Toolkit.getDefaultToolkit().getImage(PreferencesDialogWindow.class.getResource("/common/icon.png")));
		setTitle(strings.getString("PreferencesDialogWindow.title"));
		// Bounds and minimum size are both 452x398, so the user can enlarge the dialog but cannot
		// shrink it below its starting size.
		setBounds(100, 100, 452, 398);
		setMinimumSize(new Dimension(452, 398));
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		SpringLayout sl_contentPanel = new SpringLayout();
		contentPanel.setLayout(sl_contentPanel);
		JPanel ftpSettingsPanel = new JPanel();
		// The north spring is 15 and the south spring is 199 from the content panel's top, which
		// makes this panel 184 px tall. The west and east springs give 10 px side margins, so it
		// stretches only horizontally.
		sl_contentPanel.putConstraint(SpringLayout.NORTH, ftpSettingsPanel, 15, SpringLayout.NORTH, contentPanel);
		sl_contentPanel.putConstraint(SpringLayout.WEST, ftpSettingsPanel, 10, SpringLayout.WEST, contentPanel);
		sl_contentPanel.putConstraint(SpringLayout.SOUTH, ftpSettingsPanel, 199, SpringLayout.NORTH, contentPanel);
		sl_contentPanel.putConstraint(SpringLayout.EAST, ftpSettingsPanel, -10, SpringLayout.EAST, contentPanel);
		ftpSettingsPanel.setBorder(new LineBorder(new Color(0, 0, 0)));
		contentPanel.add(ftpSettingsPanel);

		txtapi_ipadress = new JTextField();
		txtapi_ipadress.setText(strings.getString("PreferencesDialogWindow.txtapi_ipadress.text"));
		txtapi_ipadress.setColumns(10);

		JLabel lblApiAddress = new JLabel(strings.getString("PreferencesDialogWindow.lblApiAddress.text"));

		txtapi_port = new JTextField();
		txtapi_port.setText(strings.getString("PreferencesDialogWindow.txtapi_port.text"));
		txtapi_port.setColumns(10);

		JLabel lblApiPort = new JLabel(strings.getString("PreferencesDialogWindow.lblApiPort.text"));
		GroupLayout gl_ftpSettingsPanel = new GroupLayout(ftpSettingsPanel);
		// The address field's preferred width is 319 and it can grow to Short.MAX_VALUE. The port
		// field is fixed at 77 px. The trailing parallel group right-aligns the two rows.
		gl_ftpSettingsPanel.setHorizontalGroup(
				gl_ftpSettingsPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_ftpSettingsPanel.createSequentialGroup()
						.addContainerGap()
						.addGroup(gl_ftpSettingsPanel.createParallelGroup(Alignment.TRAILING)
								.addGroup(gl_ftpSettingsPanel.createSequentialGroup()
										.addComponent(lblApiAddress)
										.addPreferredGap(ComponentPlacement.UNRELATED)
										.addComponent(txtapi_ipadress, GroupLayout.DEFAULT_SIZE, 319, Short.MAX_VALUE))
										.addGroup(gl_ftpSettingsPanel.createSequentialGroup()
												.addComponent(lblApiPort)
												.addGap(18)
												.addComponent(txtapi_port, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)))
												.addContainerGap())
				);
		// The final container gap prefers 135 px and can grow to absorb the spare height of the
		// fixed-height panel, which keeps both rows pinned to the top.
		gl_ftpSettingsPanel.setVerticalGroup(
				gl_ftpSettingsPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_ftpSettingsPanel.createSequentialGroup()
						.addContainerGap()
						.addGroup(gl_ftpSettingsPanel.createParallelGroup(Alignment.BASELINE)
								.addComponent(lblApiAddress)
								.addComponent(txtapi_ipadress, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(ComponentPlacement.UNRELATED)
								.addGroup(gl_ftpSettingsPanel.createParallelGroup(Alignment.LEADING)
										.addComponent(lblApiPort)
										.addComponent(txtapi_port, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
										.addContainerGap(135, Short.MAX_VALUE))
				);
		ftpSettingsPanel.setLayout(gl_ftpSettingsPanel);
		JPanel importSettingsPanel = new JPanel();
		// Starts 15 px below the API panel and stretches to 10 px above the content panel's
		// bottom, so this panel takes any extra height when the dialog is resized.
		sl_contentPanel.putConstraint(SpringLayout.NORTH, importSettingsPanel, 15, SpringLayout.SOUTH, ftpSettingsPanel);
		sl_contentPanel.putConstraint(SpringLayout.WEST, importSettingsPanel, 10, SpringLayout.WEST, contentPanel);
		sl_contentPanel.putConstraint(SpringLayout.SOUTH, importSettingsPanel, -10, SpringLayout.SOUTH, contentPanel);
		sl_contentPanel.putConstraint(SpringLayout.EAST, importSettingsPanel, -10, SpringLayout.EAST, contentPanel);
		importSettingsPanel.setBorder(new LineBorder(new Color(0, 0, 0)));
		contentPanel.add(importSettingsPanel);
		SpringLayout sl_importSettingsPanel = new SpringLayout();
		importSettingsPanel.setLayout(sl_importSettingsPanel);
		txtInputFolder = new JTextField();
		// Read-only, so the folder path changes only through the browse button's chooser.
		txtInputFolder.setEditable(false);
		txtInputFolder.setText(strings.getString("PreferencesDialogWindow.txtInputFolder.text"));
		importSettingsPanel.add(txtInputFolder);
		txtInputFolder.setColumns(10);
		txtOutputFolder = new JTextField();
		// Aligns with the input field's east edge, which is set later to 10 px left of the input
		// browse button, so both folder fields end at the same x.
		sl_importSettingsPanel.putConstraint(SpringLayout.EAST, txtOutputFolder, 0, SpringLayout.EAST, txtInputFolder);
		txtOutputFolder.setEditable(false);
		txtOutputFolder.setText(strings.getString("PreferencesDialogWindow.txtOutputFolder.text"));
		importSettingsPanel.add(txtOutputFolder);
		txtOutputFolder.setColumns(10);
		JLabel lblInputFolder = new JLabel(strings.getString("PreferencesDialogWindow.lblInputFolder.text"));
		// Disabling the label only greys it; the field next to it stays usable through its button.
		lblInputFolder.setEnabled(false);
		sl_importSettingsPanel.putConstraint(SpringLayout.WEST, lblInputFolder, 10, SpringLayout.WEST, importSettingsPanel);
		sl_importSettingsPanel.putConstraint(SpringLayout.WEST, txtInputFolder, 10, SpringLayout.EAST, lblInputFolder);
		// Offsets the label 2 px below the field's top edge so the two line up visually.
		sl_importSettingsPanel.putConstraint(SpringLayout.NORTH, lblInputFolder, 2, SpringLayout.NORTH, txtInputFolder);
		importSettingsPanel.add(lblInputFolder);
		JLabel lblOutputFolder = new JLabel(strings.getString("PreferencesDialogWindow.lblOutputFolder.text"));
		lblOutputFolder.setEnabled(false);
		sl_importSettingsPanel.putConstraint(SpringLayout.WEST, txtOutputFolder, 7, SpringLayout.EAST, lblOutputFolder);
		// Places the output label 14 px below the input label and flush with its west edge, so the
		// two labels form a column.
		sl_importSettingsPanel.putConstraint(SpringLayout.NORTH, lblOutputFolder, 14, SpringLayout.SOUTH, lblInputFolder);
		sl_importSettingsPanel.putConstraint(SpringLayout.WEST, lblOutputFolder, 0, SpringLayout.WEST, lblInputFolder);
		importSettingsPanel.add(lblOutputFolder);
		JButton btnBrowseinputfolder = new JButton(strings.getString("PreferencesDialogWindow.btnBrowseinputfolder.text"));
		btnBrowseinputfolder.setEnabled(true);
		sl_importSettingsPanel.putConstraint(SpringLayout.NORTH, txtInputFolder, 3, SpringLayout.NORTH, btnBrowseinputfolder);
		sl_importSettingsPanel.putConstraint(SpringLayout.EAST, txtInputFolder, -10, SpringLayout.WEST, btnBrowseinputfolder);
		// The input browse button anchors this panel: 10 px from its top and right edges. The
		// input field's top sits 3 px below the button's top.
		sl_importSettingsPanel.putConstraint(SpringLayout.NORTH, btnBrowseinputfolder, 10, SpringLayout.NORTH, importSettingsPanel);
		sl_importSettingsPanel.putConstraint(SpringLayout.EAST, btnBrowseinputfolder, -10, SpringLayout.EAST, importSettingsPanel);
		importSettingsPanel.add(btnBrowseinputfolder);

		//Browse button input folder
		btnBrowseinputfolder.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				JFileChooser jfileChooser = new JFileChooser(txtInputFolder.getText());
				jfileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				jfileChooser.setDialogTitle("Seleccione la ubicacion de las fichas tecnicas de vehiculo");
				// Only an approved dialog with a non-null selection changes the field; cancelling
				// keeps the previous path. The chooser starts from the field's current text.
				if (jfileChooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION && jfileChooser.getSelectedFile() != null) {
					txtInputFolder.setText(jfileChooser.getSelectedFile().getAbsolutePath());
				}
			}
		});

		JButton btnBrowseoutputfolder = new JButton(strings.getString("PreferencesDialogWindow.btnBrowseoutputfolder.text"));
		sl_importSettingsPanel.putConstraint(SpringLayout.NORTH, txtOutputFolder, 3, SpringLayout.NORTH, btnBrowseoutputfolder);
		btnBrowseoutputfolder.setVisible(true);
		// Stacked 4 px below the input button and right-aligned with it; the output field hangs
		// off this button exactly as the input field hangs off the other.
		sl_importSettingsPanel.putConstraint(SpringLayout.NORTH, btnBrowseoutputfolder, 4, SpringLayout.SOUTH, btnBrowseinputfolder);
		sl_importSettingsPanel.putConstraint(SpringLayout.EAST, btnBrowseoutputfolder, 0, SpringLayout.EAST, btnBrowseinputfolder);
		importSettingsPanel.add(btnBrowseoutputfolder);

		//Browse button output folder
		btnBrowseoutputfolder.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Mirrors the input-folder chooser but writes into the output field.
				JFileChooser jfileChooser = new JFileChooser(txtOutputFolder.getText());
				jfileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				jfileChooser.setDialogTitle("Seleccione la ubicacion de los fichas tecnicas de vehiculo");
				if (jfileChooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION && jfileChooser.getSelectedFile() != null) {
					txtOutputFolder.setText(jfileChooser.getSelectedFile().getAbsolutePath());
				}
			}
		});

		JPanel buttonPane = new JPanel();
		// The button row sits in the dialog's south region, so only the content panel above it
		// grows with the dialog.
		buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
		getContentPane().add(buttonPane, BorderLayout.SOUTH);

		JButton btnGuardar= new JButton(strings.getString("PreferencesDialogWindow.btnGuardar.text"));
		btnGuardar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				//Save
				save();
				// Runs after save even when saving failed, because save catches and prints its
				// exceptions rather than throwing.
				dispose();
			}
		});

		// The action command is the same localised text as the caption, so it changes with the
		// locale.
		btnGuardar.setActionCommand(strings.getString("PreferencesDialogWindow.btnGuardar.text"));
		buttonPane.add(btnGuardar);
		try {
			// Must run after all four fields exist, since it writes into each one; its values
			// replace the bundle defaults set above.
			updateValues();
		} catch (DOMException | ParserConfigurationException | SAXException
				| IOException e) {

			e.printStackTrace();
		}

	}

	/**
	 * Every text field is filled with the values read from the preferences file
	 * @throws IOException 
	 * @throws SAXException 
	 * @throws ParserConfigurationException 
	 * @throws DOMException 
	 * @throws FileNotFoundException 
	 */
	private void updateValues() throws FileNotFoundException, DOMException, ParserConfigurationException, SAXException, IOException {
		//Read from properties file
		String TechnicalDataInputFolder = PreferencesFile.extractProperty("TechnicalDataInputFolder");
		// All four reads finish before any field is set, so if any read throws, every field keeps
		// its bundle default.
		String TechnicalDataOutputFolder = PreferencesFile.extractProperty("TechnicalDataOutputFolder");
		String TechnicalApiAddress = PreferencesFile.getApiAddress();
		String TechnicalApiPort = PreferencesFile.getApiPort();

		//Set to textfields
		txtInputFolder.setText(TechnicalDataInputFolder);
		txtOutputFolder.setText(TechnicalDataOutputFolder);
		txtapi_ipadress.setText(TechnicalApiAddress);
		txtapi_port.setText(TechnicalApiPort);

	}

	/**
	 * Every value of each text field is saved to the preferences file.
	 */
	private void save() {
		//Get values from textfields
		String TechnicalDataInputFolder = txtInputFolder.getText();
		// Values are taken from the fields as they stand when save runs, including any manual
		// edits to the API fields.
		String TechnicalDataOutputFolder = txtOutputFolder.getText();
		String TechnicalApiAddress = txtapi_ipadress.getText();
		String TechnicalApiPort = txtapi_port.getText();

		//Save values in common settings
		DesktopConstants.INPUT_PATH =  TechnicalDataInputFolder;
		// The static paths are updated before the file is touched, so they change even if the XML
		// write below fails.
		DesktopConstants.OUTPUT_PATH = TechnicalDataOutputFolder;

		//Load preferences.xml file
		DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			// With this feature a file that contains a DOCTYPE makes parse throw SAXException,
			// which is caught below, and nothing is written. A parser that does not support the
			// feature throws ParserConfigurationException here, with the same result.
			builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			builder = builderFactory.newDocumentBuilder();
			// The path is relative to the process's working directory. If the file is missing,
			// parse throws an IOException, which is caught, so no file is created.
			Document document = builder.parse(new File("./preferences.xml"));
			Node root = document.getDocumentElement();
			// Only the root element's direct children are scanned. Whitespace text nodes are named
			// "#text" and match no branch. Keys that have no element are not added, so those
			// values are lost. Duplicate elements all receive the same value.
			NodeList children = root.getChildNodes();
			for(int i=0;i<children.getLength();i++){
				String nodeName = children.item(i).getNodeName();
				// compareTo returning 0 means an exact, case-sensitive match: "api_port" matches,
				// "API_PORT" does not.
				if(nodeName.compareTo("api_ipadress") == 0){
					children.item(i).setTextContent(TechnicalApiAddress);
				}else if(nodeName.compareTo("api_port") == 0){
					children.item(i).setTextContent(TechnicalApiPort);
				}else if(nodeName.compareTo("TechnicalDataInputFolder") == 0){
					children.item(i).setTextContent(TechnicalDataInputFolder);
				}else if(nodeName.compareTo("TechnicalDataOutputFolder") == 0){
					children.item(i).setTextContent(TechnicalDataOutputFolder);
				}
			}
			//Save back to the preferences file
			try {
				// A default transformer copies the DOM unchanged and replaces the whole file, not
				// just the edited elements.
				Transformer transformer = TransformerFactory.newInstance().newTransformer();
				// Targets the same relative path that was parsed, so the file is read and written
				// in the same directory.
				Result output = new StreamResult(new File("./preferences.xml"));
				Source input = new DOMSource(document);
				transformer.transform(input, output);
			} catch (TransformerConfigurationException e) {
				e.printStackTrace();
			} catch (TransformerFactoryConfigurationError e) {
				e.printStackTrace();
			} catch (TransformerException e) {
				e.printStackTrace();
			}

		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
		} catch (SAXException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
}
