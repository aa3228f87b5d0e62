/*
 * Shows the files in the input folder as a list and turns a selected file into an Inspection that
 * it hands to a modal validation dialog. When a license object is present, a daemon thread
 * refreshes the list every ten seconds. Selecting a row maps the shown title back to a file name,
 * reads the file's key/value pairs through CSVHandler, parses each numeric field with comma or dot
 * as decimal separator, and fills the Inspection and its Vehicle. The visible components live in a
 * separate JFrame held in frmFbrake, while the dialogs take this SearchWindow as owner. The JList
 * is rebuilt on every refresh, so the list field points at the newest one and selection events
 * from older lists are dropped.
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop.ui;

import es.cyrirex.inf.sel.mi.fbrake.core.input.InputDataFactory;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Inspection;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Vehicle;
import es.cyrirex.inf.sel.mi.fbrake.desktop.DesktopConstants;
import es.cyrirex.inf.sel.mi.fbrake.desktop.exception.InputFileException;
import es.cyrirex.inf.sel.mi.fbrake.desktop.util.CSVHandler;
import es.cyrirex.inf.sel.mi.fbrake.desktop.util.InspectionDataGeneral;
import es.cyrirex.inf.sel.mi.fbrake.desktop.util.NamesHandler;
import es.cyrirex.inf.sel.mi.fbrake.errormanager.verification.InputVerification;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.IncompleteInspectionDataException;
import es.cyrirex.inf.sel.mi.fbrake.licensing.FBrakeLicense;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SpringLayout;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SearchWindow extends JFrame implements ListSelectionListener {

	private static final long serialVersionUID = 1L;
	/**
	 * Frame that holds the menu bar, list and status label; it is built in initialize and disposed
	 * together with this window by finish.
	 */
	private JFrame frmFbrake;
	private JScrollPane scrollPane;
	/**
	 * Replaced with a fresh JList on each updateListData call; valueChanged compares event sources
	 * against it.
	 */
	private JList<String> list;
	private JLabel lblStatus;
	/**
	 * Copied into the status label when isAllowed is false.
	 */
	private String status = "";
	/**
	 * License passed in by the caller; a non-null value enables the periodic list refresh, and it
	 * is passed on to the about and validation dialogs.
	 */
	private FBrakeLicense fbl;
	/**
	 * Forwarded to the update dialog; its length decides whether the update menu item is added.
	 */
	private String message;
	/**
	 * Converts between file names on disk and the titles shown in the list, in both directions.
	 */
	private NamesHandler nh;
	private Locale defaultLocale;
	private ResourceBundle strings;

	/**
	 * Create the application.
	 */
	public SearchWindow(FBrakeLicense fbl, String message) {
		// The locale is read once, so texts stay in the language active at construction even if
		// the default locale changes later.
		defaultLocale = Locale.getDefault();
		strings = ResourceBundle.getBundle("common.Strings", defaultLocale);
		// Both fields must be set before initialize runs, because it reads message to build the
		// menu and fbl to decide on the refresh thread.
		this.fbl = fbl;
		this.message = message;
		nh = new NamesHandler();
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {

		// Components go onto this separate frame rather than onto the SearchWindow itself;
		// initialize never makes either frame visible.
		setFrmFbrake(new JFrame());
		
		// When the test flag is on, " - Prueba" is appended to the localized title.
		boolean prueba = DesktopConstants.PRUEBA;
		
		getFrmFbrake().setIconImage(
				Toolkit.getDefaultToolkit().getImage(
						SearchWindow.class.getResource("/common/icon.png")));
		if (prueba) {
			getFrmFbrake().setTitle(
					strings.getString("SearchWindow.frmFbrake.title") + " - Prueba");
		} else {
			getFrmFbrake().setTitle(strings.getString("SearchWindow.frmFbrake.title"));
		}
		// Starts at 522x381 at (100,100) and cannot shrink below 522x375; closing the frame exits
		// the JVM.
		getFrmFbrake().setBounds(100, 100, 522, 381);
		getFrmFbrake().setMinimumSize(new Dimension(522, 375));
		getFrmFbrake().setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// SpringLayout pins the menu bar to the top and the status panel to the bottom, and
		// stretches the content panel between them.
		SpringLayout springLayout = new SpringLayout();
		getFrmFbrake().getContentPane().setLayout(springLayout);

		JMenuBar menuBar = new JMenuBar();
		springLayout.putConstraint(SpringLayout.NORTH, menuBar, 0,
				SpringLayout.NORTH, getFrmFbrake().getContentPane());
		springLayout.putConstraint(SpringLayout.WEST, menuBar, 0,
				SpringLayout.WEST, getFrmFbrake().getContentPane());
		getFrmFbrake().getContentPane().add(menuBar);

			JMenu mnArchivo = new JMenu(strings.getString("SearchWindow.mnArchivo.text"));
			menuBar.add(mnArchivo);

				JMenuItem mntmSalir = new JMenuItem(strings.getString("SearchWindow.mntmSalir.text"));
				// Alt+F4 and the menu entry both go through finish, which disposes both frames.
				mntmSalir.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4,
						ActionEvent.ALT_MASK));
				mntmSalir.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent arg0) {
						finish();
					}
				});

				JMenuItem mntmPreferences = new JMenuItem(strings.getString("SearchWindow.mntmPreferences.text"));
				mntmPreferences.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent arg0) {
						openPreferencesDialog();
					}
				});
				mntmPreferences
						.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P,
								InputEvent.CTRL_MASK));
				// Preferences is added before Exit, so it appears first in the File menu even
				// though Exit was created first.
				mnArchivo.add(mntmPreferences);
				mnArchivo.add(mntmSalir);

			JMenuItem mntmAyuda = new JMenuItem(strings.getString("SearchWindow.mntmAyuda.text"));
			mntmAyuda.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					openHelpDialog();
				}
			});
			menuBar.add(mntmAyuda);

			JMenuItem mntmAcercaDeFbrake = new JMenuItem(strings.getString("SearchWindow.mntmAcercaDeFbrake.text"));
			mntmAcercaDeFbrake.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						openAboutDialog();
					} catch (ParseException e1) {
						e1.printStackTrace();
						JOptionPane.showMessageDialog(null, "No se ha podido abrir la ventana: " + e1, "fBrake", JOptionPane.ERROR_MESSAGE);
					}
				}
			});
			menuBar.add(mntmAcercaDeFbrake);
			
			// The update entry appears only when message has more than three characters.
			if(this.message.length() > 3){
				JMenuItem mntmUpdate = new JMenuItem(
						strings.getString("SearchWindow.mntmUpdate.text"));
				menuBar.add(mntmUpdate);
				mntmUpdate.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						try {
							openUpdateVersion();
						} catch (ParseException e1) {
							e1.printStackTrace();
							JOptionPane.showMessageDialog(null, "No se ha podido abrir la ventana: " + e1, "fBrake", JOptionPane.ERROR_MESSAGE);
						} catch (Exception e1) {
							e1.printStackTrace();
							JOptionPane.showMessageDialog(null, "No se ha podido abrir la ventana: " + e1, "fBrake", JOptionPane.ERROR_MESSAGE);
						}
					}
				});
			}

		JPanel contentPanel = new JPanel();
		springLayout.putConstraint(SpringLayout.NORTH, contentPanel, 6,
				SpringLayout.SOUTH, menuBar);
		springLayout.putConstraint(SpringLayout.WEST, contentPanel, 10,
				SpringLayout.WEST, getFrmFbrake().getContentPane());
		springLayout.putConstraint(SpringLayout.EAST, contentPanel, -10,
				SpringLayout.EAST, getFrmFbrake().getContentPane());
		getFrmFbrake().getContentPane().add(contentPanel);
		// A single-column grid with one child makes the scroll pane fill the whole content panel.
		contentPanel.setLayout(new GridLayout(0, 1, 0, 0));

		scrollPane = new JScrollPane();
		contentPanel.add(scrollPane);

		scrollPane.setViewportBorder(null);

		JPanel statusPanel = new JPanel();
		springLayout.putConstraint(SpringLayout.WEST, statusPanel, 0,
				SpringLayout.WEST, getFrmFbrake().getContentPane());
		springLayout.putConstraint(SpringLayout.EAST, statusPanel, 0,
				SpringLayout.EAST, getFrmFbrake().getContentPane());
		// The content panel ends 6 pixels above the status strip, matching the 6-pixel gap below
		// the menu bar.
		springLayout.putConstraint(SpringLayout.SOUTH, contentPanel, -6,
				SpringLayout.NORTH, statusPanel);
		// The menu bar's right edge follows the status panel, which spans the full width, so the
		// bar stretches across the window.
		springLayout.putConstraint(SpringLayout.EAST, menuBar, 0,
				SpringLayout.EAST, statusPanel);
		// The status panel is a fixed 23-pixel strip: its top is 23 pixels above the content
		// pane's bottom and its bottom sits on it.
		springLayout.putConstraint(SpringLayout.NORTH, statusPanel, -23,
				SpringLayout.SOUTH, getFrmFbrake().getContentPane());
		springLayout.putConstraint(SpringLayout.SOUTH, statusPanel, 0,
				SpringLayout.SOUTH, getFrmFbrake().getContentPane());
		getFrmFbrake().getContentPane().add(statusPanel);
		SpringLayout sl_statusPanel = new SpringLayout();
		statusPanel.setLayout(sl_statusPanel);

		lblStatus = new JLabel(strings.getString("SearchWindow.lblStatus.text"));
		sl_statusPanel.putConstraint(SpringLayout.NORTH, lblStatus, 6,
				SpringLayout.NORTH, statusPanel);
		sl_statusPanel.putConstraint(SpringLayout.WEST, lblStatus, 12,
				SpringLayout.WEST, statusPanel);
		sl_statusPanel.putConstraint(SpringLayout.EAST, lblStatus, -12,
				SpringLayout.EAST, statusPanel);
		statusPanel.add(lblStatus);

		// Without a license no refresh thread starts, and the list is then filled only after the
		// preferences dialog closes.
		if (isAllowed()) {
			// Refresca periódicamente la lista de ficheros de entrada
			Thread th1 = new Thread(new Runnable() {
				public void run() {
					while (true) {
						// The refresh is queued on the event dispatch thread because
						// updateListData creates and installs Swing components.
						SwingUtilities.invokeLater(() -> updateListData());
						try {
							// Refresh interval of 10000 ms, that is, every ten seconds; an
							// interruption is printed and the loop continues.
							Thread.sleep(10000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}

				}
			});

			// Daemon status lets the JVM exit while this endless loop is still running.
			th1.setDaemon(true);
			th1.start();
		} else {
			lblStatus.setText(status);
		}

	}

	/**
	 * Runs once per completed selection: reads the chosen file, builds an Inspection, blocks in a
	 * modal validation dialog until it closes, then refreshes the list.
	 */
	public void valueChanged(ListSelectionEvent e) {
		// Skips intermediate events while the selection is still changing, and events from lists
		// already replaced by a refresh.
		if (e.getValueIsAdjusting() || e.getSource() != list) {
			return;
		}
		Map<String, String> values = null;
		for (int i = 0; i < list.getModel().getSize(); i++) {
			// Only the selected index is processed; with no selection getSelectedIndex returns -1
			// and the loop does nothing.
			if (i == list.getSelectedIndex()) {
				// The shown title is turned back into the file name, which must name a file in the
				// input folder.
				String path = DesktopConstants.INPUT_PATH + "/"
						+ nh.getFileName(list.getModel().getElementAt(i));
				CSVHandler csvReader = new CSVHandler();
				try {
					values = csvReader.read(path);
					String plate = values.get("PLATE");
					String bastidor = values.get("BASTIDOR");
					String signature = values.get("SIGNATURE");
					String registrationDate = values.get("REGISTRATION_DATE");
					// Integer fields go through getCleanIntegerValues, so a missing key raises
					// NullPointerException (reported as a forgotten field) and a value such as
					// "3500,7" is truncated to 3500.
					int mma = getCleanIntegerValues(values.get("MMA"));
					int mmad1 = getCleanIntegerValues(values.get("MMAd1"));
					int mmad2 = getCleanIntegerValues(values.get("MMAd2"));
					int mmat1 = getCleanIntegerValues(values.get("MMAt1"));
					int mmat2 = getCleanIntegerValues(values.get("MMAt2"));
					int de12 = getCleanIntegerValues(values.get("DE12"));
					int de23 = getCleanIntegerValues(values.get("DE23"));
					int de34 = getCleanIntegerValues(values.get("DE34"));
					double presionEjes = 0;
					try {
						presionEjes = getCleanDoubleValue(values.get("PRESION_EJES"));
					} catch (Exception e1) {
						// Campo opcional: se usa 0 si falta o no es válido
						presionEjes = 0;
					}
					double presionMando = 0;
					try {
						presionMando = getCleanDoubleValue(values.get("PRESION_MANDO"));
					} catch (Exception e1) {
						// Campo opcional: se usa 0 si falta o no es válido
						presionMando = 0;
					}
					String inspectionDate = values.get("INSPECTION_DATE");

					int fzd1ci = getCleanIntegerValues(values.get("FZd1CI"));
					int ffd1ciizq = getCleanIntegerValues(values.get("FFd1CIizq"));
					int ffd1cider = getCleanIntegerValues(values.get("FFd1CIder"));
					int fzd2ci = getCleanIntegerValues(values.get("FZd2CI"));
					int ffd2ciizq = getCleanIntegerValues(values.get("FFd2CIizq"));
					int ffd2cider = getCleanIntegerValues(values.get("FFd2CIder"));

					int fzt1ci = getCleanIntegerValues(values.get("FZt1CI"));
					int fft1ciizq = getCleanIntegerValues(values.get("FFt1CIizq"));
					int fft1cider = getCleanIntegerValues(values.get("FFt1CIder"));
					int fzt2ci = getCleanIntegerValues(values.get("FZt2CI"));
					int fft2ciizq = getCleanIntegerValues(values.get("FFt2CIizq"));
					int fft2cider = getCleanIntegerValues(values.get("FFt2CIder"));

					// Unlike the two pressures, these decimal fields have no fallback: a missing
					// or malformed value aborts the whole load.
					double ffd1pcizq = getCleanDoubleValue(values.get("FFd1PCizq"));
					double ffd1pcder = getCleanDoubleValue(values.get("FFd1PCder"));
					double ffd2pcizq = getCleanDoubleValue(values.get("FFd2PCizq"));
					double ffd2pcder = getCleanDoubleValue(values.get("FFd2PCder"));

					double fft1pcizq = getCleanDoubleValue(values.get("FFt1PCizq"));
					double fft1pcder = getCleanDoubleValue(values.get("FFt1PCder"));
					double fft2pcizq = getCleanDoubleValue(values.get("FFt2PCizq"));
					double fft2pcder = getCleanDoubleValue(values.get("FFt2PCder"));
					
					double eff_eq_rev7 = getCleanDoubleValue(values.get("EFF_EQ_REV7"));

					final int numAxles = getCleanIntegerValues(values.get("NUM_AXIS"));
					final int category = getCleanIntegerValues(values.get("CATEGORY"));
					final int vehicleIcon = getCleanIntegerValues(values.get("VEHICLE_ICON"));

					// The per-side vertical forces are read after the totals but stored next to
					// them in the setter block below.
					int FZd1CIizq = getCleanIntegerValues(values
							.get("FZd1CIizq"));
					int FZd1CIder = getCleanIntegerValues(values
							.get("FZd1CIder"));
					int FZd2CIizq = getCleanIntegerValues(values
							.get("FZd2CIizq"));
					int FZd2CIder = getCleanIntegerValues(values
							.get("FZd2CIder"));

					int FZt1CIizq = getCleanIntegerValues(values
							.get("FZt1CIizq"));
					int FZt1CIder = getCleanIntegerValues(values
							.get("FZt1CIder"));
					int FZt2CIizq = getCleanIntegerValues(values
							.get("FZt2CIizq"));
					int FZt2CIder = getCleanIntegerValues(values
							.get("FZt2CIder"));

					int MMA_5R = getCleanIntegerValues(values.get("MMA5R"));

					int long_total = getCleanIntegerValues(values
							.get("LONG_TOTAL"));
					int vol_tras = getCleanIntegerValues(values.get("VOL_TRAS"));
					int dist_5R_ult = getCleanIntegerValues(values
							.get("DIST_5R_ULT"));
					int tara = getCleanIntegerValues(values.get("TARA"));
					int MMTA = getCleanIntegerValues(values.get("MMTA"));

					int MMTA_e1 = getCleanIntegerValues(values.get("MMTAd1"));
					int MMTA_e2 = getCleanIntegerValues(values.get("MMTAd2"));
					int MMTA_e3 = getCleanIntegerValues(values.get("MMTAt1"));
					int MMTA_e4 = getCleanIntegerValues(values.get("MMTAt2"));
					int MMTA_5r = getCleanIntegerValues(values.get("MMTA_5R"));

					// Both dates are checked with the English locale only after every numeric
					// field has parsed, so numeric errors surface first.
					InputVerification.isValidFormat(inspectionDate,
							Locale.ENGLISH, "inspeccion");
					InputVerification.isValidFormat(registrationDate,
							Locale.ENGLISH, "registro");

					// Update the Info
					Inspection inspection = new Inspection();

					// The Vehicle must be attached before its bastidor, signature and registration
					// date are set through getVehicle().
					inspection.setVehicle(new Vehicle());
					inspection.setVehicleIcon(vehicleIcon);
					inspection.setPlate(plate);
					inspection.getVehicle().setBastidor(bastidor);
					inspection.getVehicle().setSignature(signature);
					inspection.setInspectionDate(inspectionDate);
					inspection.setMMA(mma);
					inspection.setMMAd1(mmad1);

					inspection.setMMAd2(mmad2);
					inspection.setMMAt1(mmat1);
					inspection.setMMAt2(mmat2);
					inspection.setDe12(de12);
					inspection.setDe23(de23);
					inspection.setDe34(de34);
					inspection.setPresionEjes(presionEjes);
					inspection.setPresionMando(presionMando);

					inspection.setFzd1CI(fzd1ci);
					inspection.setFzd1CIizq(FZd1CIizq);
					inspection.setFzd1CIder(FZd1CIder);
					inspection.setFzd2CI(fzd2ci);
					inspection.setFzd2CIizq(FZd2CIizq);
					inspection.setFzd2CIder(FZd2CIder);
					inspection.setFzt1CI(fzt1ci);
					inspection.setFzt1CIizq(FZt1CIizq);
					inspection.setFzt1CIder(FZt1CIder);
					inspection.setFzt2CI(fzt2ci);
					inspection.setFzt2CIizq(FZt2CIizq);
					inspection.setFzt2CIder(FZt2CIder);

					inspection.setCategory(category);

					inspection.setVol_tras(vol_tras);
					inspection.setDist_5R_ult(dist_5R_ult);
					inspection.setLong_total(long_total);
					inspection.setTara(tara);
					inspection.setMMA5r(MMA_5R);
					inspection.setMMTA(MMTA);
					inspection.setMMTA_e1(MMTA_e1);
					inspection.setMMTA_e2(MMTA_e2);
					inspection.setMMTA_e3(MMTA_e3);
					inspection.setMMTA_e4(MMTA_e4);
					inspection.setMMTA5r(MMTA_5r);
					
					inspection.setNumAxles(numAxles);
					// The registration date string is converted by InputDataFactory before being
					// stored on the vehicle.
					inspection.getVehicle().setFechaMatriculacion(
							InputDataFactory
									.getRegistrationDateAs(registrationDate));
					inspection.setFfd1CIizq(ffd1ciizq);
					inspection.setFfd2CIizq(ffd2ciizq);
					inspection.setFft1CIizq(fft1ciizq);
					inspection.setFft2CIizq(fft2ciizq);
					inspection.setFfd1CIder(ffd1cider);
					inspection.setFfd2CIder(ffd2cider);
					inspection.setFft1CIder(fft1cider);
					inspection.setFft2CIder(fft2cider);
					inspection.setFfd1PCizq(ffd1pcizq);
					inspection.setFfd2PCizq(ffd2pcizq);
					inspection.setFft1PCizq(fft1pcizq);
					inspection.setFft2PCizq(fft2pcizq);
					inspection.setFfd1PCder(ffd1pcder);
					inspection.setFfd2PCder(ffd2pcder);
					inspection.setFft1PCder(fft1pcder);
					inspection.setFft2PCder(fft2pcder);
					
					inspection.setEff_eq_rev7(eff_eq_rev7);

					// Clears any earlier error before the dialog opens.
					lblStatus.setText("");

					// The dialog is application-modal, so setVisible blocks here and the refresh
					// below runs only after the dialog is closed.
					new ValidateDataDialog(inspection, this,
							Dialog.ModalityType.APPLICATION_MODAL, fbl)
							.setVisible(true);

					updateListData();

				} catch (InputFileException e1) {
					e1.printStackTrace();
					// File-reading errors show their message in the status label.
					lblStatus.setText("Error: " + e1.getMessage());
				} catch (IncompleteInspectionDataException e3) {
					// Incomplete-data errors show only their message, without a stack trace.
					lblStatus.setText(e3.getMessage());
				} catch (NullPointerException e2) {
					e2.printStackTrace();
					// Any NullPointerException, including one from a key absent in the file
					// reaching a parser, is shown as a forgotten-field message.
					lblStatus
							.setText(strings.getString("SearchWindow.lblStatus.errorSomeFieldForgotten"));
				} catch (Exception e1) {
					// Anything else, such as a NumberFormatException from a non-numeric field,
					// opens an error dialog instead of using the status label.
					JOptionPane
							.showMessageDialog(null,
									"Error: Los valores no son correctos",
									"fBrake - Error de datos",
									JOptionPane.ERROR_MESSAGE);
					e1.printStackTrace();
				}
			}

		}
	}

	/**
	 * Accepts a comma or a dot as decimal separator: "12,5" becomes 12.5. Every comma is replaced,
	 * so "1,234.5" becomes "1.234.5" and fails to parse.
	 */
	private double getCleanDoubleValue(String string) {
		double d = Double.valueOf(string.replaceAll(",", "."));
		return d;
	}

	/**
	 * Parses as a double and truncates toward zero: "7,9" gives 7 and "-7,9" gives -7. A null
	 * argument throws NullPointerException.
	 */
	private int getCleanIntegerValues(String string) {
		int i = Double.valueOf(string.replaceAll(",", ".")).intValue();
		return i;
	}

	/**
	 * Disposes the frame holding the UI and then this window itself.
	 */
	public void finish() {
		getFrmFbrake().dispose();
		dispose();
	}

	/**
	 * A ParseException from building the dialog goes back to the menu listener, which shows it in
	 * an error dialog.
	 */
	public void openAboutDialog() throws ParseException {
		AboutDialog ad = new AboutDialog(this,
				Dialog.ModalityType.APPLICATION_MODAL, fbl);
		ad.setVisible(true);

	}
	
	/**
	 * The message received at construction is passed to the update dialog.
	 */
	public void openUpdateVersion() throws Exception {
		UpdateVersion ad = new UpdateVersion(this,
				Dialog.ModalityType.APPLICATION_MODAL, message);
		ad.setVisible(true);

	}
	
	private void openHelpDialog() {
		HelpDialog hd = new HelpDialog(this,
				Dialog.ModalityType.APPLICATION_MODAL);
		hd.setVisible(true);
	}

	private void openPreferencesDialog() {
		PreferencesDialogWindow pd = new PreferencesDialogWindow(this,
				Dialog.ModalityType.APPLICATION_MODAL);
		pd.setVisible(true);
		// Refreshes right after the modal dialog closes, so the list reflects the folder at that
		// moment without waiting for the timer.
		updateListData();
	}

	/**
	 * Builds a new JList on each call rather than updating a model, so the current selection is
	 * lost. Any failure, including a missing input folder, leaves the old list in place and shows
	 * the no-inbox message.
	 */
	private void updateListData() {
		try {
			List<String> data = listFiles(DesktopConstants.INPUT_PATH);
			String[] elements = data.toArray(new String[data.size()]);
			list = new JList<String>(elements);
			list.setCellRenderer(new AlternateColorCellRenderer());
			list.setBounds(0, 0, 422, 244);
			list.setFixedCellHeight(30);
			list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// This window listens to each new list; the discarded list keeps its listener, but
			// valueChanged ignores its events.
			list.addListSelectionListener(this);
			scrollPane.setViewportView(list);
		} catch (Exception e) {
			e.printStackTrace();
			lblStatus.setText(strings.getString("SearchWindow.lblStatus.errorNoInboxFile"));
		}

	}

	/**
	 * List files within folder
	 * 
	 * @param path folder to list
	 * @return titles of the visible files
	 */
	private List<String> listFiles(String path) {
		ArrayList<String> fileNames = new ArrayList<String>();

		File folder = new File(path);
		// listFiles returns null when the path is not a readable directory; the loop below then
		// throws, and updateListData reports the error.
		File[] listOfFiles = folder.listFiles();

		for (int i = 0; i < listOfFiles.length; i++) {
			// Directories, hidden files and names starting with a dot are left out; the dot check
			// also covers platforms where isHidden does not treat such names as hidden.
			if (listOfFiles[i].isFile() && !listOfFiles[i].isHidden()) {
				String files = listOfFiles[i].getName();
				// The list shows these titles, and valueChanged maps them back with getFileName.
				if (!files.startsWith("."))
					fileNames.add(nh.getTitle(files));
			}
		}

		return fileNames;
	}
	
	private boolean isAllowed(){
		// Only the presence of a license object is checked; its contents are not inspected here.
		if(fbl != null){
			return true;
		}
		return false;
	}

	/**
	 * Returns the frame that holds the UI; this class never calls setVisible on it.
	 */
	public JFrame getFrmFbrake() {
		return frmFbrake;
	}

	public void setFrmFbrake(JFrame frmFbrake) {
		this.frmFbrake = frmFbrake;
	}
	
	private static class AlternateColorCellRenderer extends
			DefaultListCellRenderer {
		private static final long serialVersionUID = 1L;

		public Component getListCellRendererComponent(JList<?> list,
				Object value, int index, boolean isSelected, boolean cellHasFocus) {
			Component c = super.getListCellRendererComponent(list, value, index,
					isSelected, cellHasFocus);

			// Even rows are white and odd rows gray. The color is set after the superclass call,
			// so it also applies to selected rows.
			if (index % 2 == 0) {
				c.setBackground(Color.white);
			} else {
				c.setBackground(new Color(204, 204, 204));
			}

			return c;
		}

	}

	public static class InspectionListCellRenderer extends DefaultListCellRenderer {

		public Component getListCellRendererComponent(JList<?> list,
				Object value, int index, boolean isSelected, boolean cellHasFocus) {

			super.getListCellRendererComponent(list, value, index, isSelected,
					cellHasFocus);

			// Values of type InspectionDataGeneral show their toString text; other values keep the
			// superclass text with the icon cleared.
			if (value instanceof InspectionDataGeneral) {
				InspectionDataGeneral data = (InspectionDataGeneral) value;
				setText(data.toString());
			} else {
				setIcon(null);
			}
			return this;
		}
	}
}
