/*
 * Computes a braking-efficiency result for one inspection, shows it in a dialog and saves it. The
 * constructor runs the algorithm and writes the per-wheel forces back into the same Inspection
 * object. They are floored by the measured values, shifted into display slots by axle count and
 * adjusted by calculateEff. The efficiency is then compared with the minimum from
 * getEffEquiadherencia, and the force fields, an efficiency traffic light and imbalance panels are
 * built, or an error label if any step throws. OK calls saveResults, which writes the adjusted
 * Inspection as an ordered key/value map to the output folder and to ./UploadPending. When the
 * license record allows it, saveResults calls sendInspectionsToCoreServers, which converts each
 * pending CSV with fromCSVtoInspectionObj, uploads it and deletes it.
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop.ui;

import es.cyrirex.inf.sel.mi.fbrake.computerIdentification.ComputerIdentificator;
import es.cyrirex.inf.sel.mi.fbrake.core.AlgorithmRunner;
import es.cyrirex.inf.sel.mi.fbrake.data.common.FBrakeVehicleType;
import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;
import es.cyrirex.inf.sel.mi.fbrake.data.input.InputDataFactory;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Inspection;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Results;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Vehicle;
import es.cyrirex.inf.sel.mi.fbrake.desktop.DesktopConstants;
import es.cyrirex.inf.sel.mi.fbrake.desktop.exception.InputFileException;
import es.cyrirex.inf.sel.mi.fbrake.desktop.util.CSVHandler;
import es.cyrirex.inf.sel.mi.fbrake.desktop.util.NamesHandler;
import es.cyrirex.inf.sel.mi.fbrake.desktop.util.PreferencesFile;
import es.cyrirex.inf.sel.mi.fbrake.errormanager.verification.VehicleVerification;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.IncompleteInspectionDataException;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.IncorrectCategoryException;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.NotAHeavyVehicleException;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.NotSupportedByfBrakeException;
import es.cyrirex.inf.sel.mi.fbrake.licensing.FBrakeLicense;
import es.cyrirex.inf.sel.mi.fbrake.licensing.FBrakeLicenseException;
import es.cyrirex.inf.sel.mi.fbrake.ws.client.InspectionSubmissionEndpoint;
import es.cyrirex.inf.sel.mi.fbrake.ws.client.LicenseSearchEndpoint;
import es.cyrirex.inf.sel.mi.fbrake.ws.view.InspectionObj;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

import bellero.FBrakeClientLicensing;

import org.apache.commons.lang3.ArrayUtils;
import org.bouncycastle.openpgp.PGPException;

/**
 * All visible state is built in the constructor; afterwards saveResults and the axle helpers read
 * and change myInspection, which is the caller's Inspection.
 */
public class ResultsDialog extends JDialog {
	private static final long serialVersionUID = 1L;
	/**
	 * Holds the force rows, the efficiency row and the imbalance row; its null layout is replaced
	 * by sl_contentPanel once those components exist.
	 */
	private final JPanel contentPanel = new JPanel();
	private Locale defaultLocale = Locale.getDefault();
	/**
	 * Localized titles, labels and error texts come from the common.Strings bundle for the default
	 * locale; a missing key makes getString throw MissingResourceException.
	 */
	private ResourceBundle strings = ResourceBundle.getBundle("common.Strings", defaultLocale); //$NON-NLS-1$
	/**
	 * Each slot d1, d2, t1 and t2 has one field and one label per side suffix; after the
	 * axle-count shift in the constructor, the slots hold display positions, not the algorithm's
	 * axle numbers.
	 */
	private JTextField txtFfd1pcizq;
	private JTextField txtFfd1pcder;
	private JLabel lblFfd1pcizq;
	private JLabel lblFfd1pcder;
	private JTextField txtFfd2pcizq;
	private JLabel lblFfd2pcizq;
	private JLabel lblFfd2pcder;
	private JTextField txtFfd2pcder;
	private JTextField txtFft1pcizq;
	private JLabel lblFft1pcizq;
	private JLabel lblFft1pcder;
	private JTextField txtFft1pcder;
	private JTextField txtFft2pcizq;
	private JLabel lblFft2pcizq;
	private JLabel lblFft2pcder;
	private JTextField txtFft2pcder;
	/**
	 * Heading and large bold value of the braking efficiency; txtEficaciaDeFrenado is a JLabel
	 * despite its prefix.
	 */
	private JLabel lblEficaciaDeFrenado;
	private JLabel txtEficaciaDeFrenado;

	/**
	 * Built by NamesHandler from plate and inspection date; saveResults reuses it for the output
	 * CSV, the UploadPending copy and the input file it deletes.
	 */
	private String fileName;
	private JPanel panelImbalance;
	private JPanel buttonPane;
	Window owner;
	Dialog.ModalityType modalityType;
	/**
	 * License whose ITV and line values saveResults copies into the CSV map.
	 */
	private FBrakeLicense fbl;
	/**
	 * Description from AlgorithmRunner; saveResults splits it at ':' into MODEL_NAME (part 0) and
	 * MODEL_VERSION (part 1), so a description without a colon makes saveResults throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private String modelUsed;
	/**
	 * Refers to the same object as the constructor's inspection argument, so every setter below
	 * changes the caller's Inspection, and the CSV holds the values after all adjustments.
	 */
	private Inspection myInspection;
	/**
	 * Upload permission taken from the license record in saveResults; it stays null until that
	 * lookup succeeds.
	 */
	private Boolean envio;
	/**
	 * Create the dialog.
	 */
	public ResultsDialog(final Window owner, ModalityType modalityType, Inspection inspection, FBrakeLicense fbl) {
		// Steps run in a fixed order: compute results, floor and place the per-axle forces, shift
		// them by axle count, adjust them in calculateEff, then display; the text fields are
		// filled after calculateEff, so moving that call changes both what is shown and what is
		// saved.
		super(owner,modalityType);
		this.owner=owner;
		this.modalityType = modalityType;
		this.fbl = fbl;
		this.setTitle(strings.getString("ResultsDialog.title")); //$NON-NLS-1$
		setIconImage(Toolkit.getDefaultToolkit().getImage(ResultsDialog.class.getResource("/common/icon.png"))); //$NON-NLS-1$
		// The bounds are smaller than the minimum size set next, so the dialog opens 700 pixels
		// wide rather than 630.
		setBounds(100, 100, 630, 617);
		setMinimumSize(new Dimension(700, 600));
		// Active only until the result view installs its own layout; the error label in the
		// finally block is constrained against it.
		SpringLayout springLayout_1 = new SpringLayout();
		getContentPane().setLayout(springLayout_1);

		myInspection = inspection;
		
		// The algorithm input is derived from the inspection; MMTA is copied onto it separately
		// after the runner is built and before run().
		InputData input = InputDataFactory.getInputData(inspection);

		String errorText = null;
		
		try {
			
			@SuppressWarnings("unused")
			VehicleVerification vv = new VehicleVerification(input);
			AlgorithmRunner aRunner = new AlgorithmRunner(input);
			input.MMTA=inspection.getMMTA();
			// The model description is read before run() so the licensing validator can be asked
			// about that model first; an exception there skips the computation and display and
			// lands in one of the catch clauses.
			modelUsed	= aRunner.getComputationModelDescription();
						
			FBrakeClientLicensing.getValidator().computationModelIsRunnable(modelUsed);
			
			Results result = aRunner.run();
			
			boolean error = false;
			// Front axle 1: when MMAd1 is below the measured Fzd1CI, the measured forces are kept
			// unchanged; otherwise the algorithm's extrapolated forces are used, but no side may
			// fall below its measured value. Example: extrapolated 4200 with measured 4500 stores
			// 4500 and sets error.
			if (inspection.getMMAd1() < inspection.getFzd1CI()) {
				myInspection.setFfd1PCizq(inspection.getFfd1CIizq());
				myInspection.setFfd1PCder(inspection.getFfd1CIder());
			} else {
				myInspection.setFfd1PCizq(result.getFf_e_PC_IZQ(1));
				myInspection.setFfd1PCder(result.getFf_e_PC_DCH(1));
				if (result.getFf_e_PC_IZQ(1) < inspection.getFfd1CIizq()) {
					myInspection.setFfd1PCizq(inspection.getFfd1CIizq());
					error = true;
				}
				if (result.getFf_e_PC_DCH(1) < inspection.getFfd1CIder()) {
					myInspection.setFfd1PCder(inspection.getFfd1CIder());	
					error = true;
				}
			}
			// Algorithm axle 2 is stored in the d2 slot and compared with the t1 measurements
			// under the same keep-or-floor rule; for two- or three-axle vehicles this slot is
			// later moved to t1.
			if (inspection.getNumAxles() > 1) {
				if (inspection.getMMAt1() < inspection.getFzt1CI()) {
					myInspection.setFfd2PCizq(inspection.getFft1CIizq());
					myInspection.setFfd2PCder(inspection.getFft1CIder());
				} else {
					myInspection.setFfd2PCizq(result.getFf_e_PC_IZQ(2));
					myInspection.setFfd2PCder(result.getFf_e_PC_DCH(2));
					if (result.getFf_e_PC_IZQ(2) < inspection.getFft1CIizq()) {
						myInspection.setFfd2PCizq(inspection.getFft1CIizq());
						error = true;
					}
					if (result.getFf_e_PC_DCH(2) < inspection.getFft1CIder()) {
						myInspection.setFfd2PCder(inspection.getFft1CIder());
						error = true;
					}
				}
			}
			// Algorithm axle 3 is stored in the t1 slot against the t2 measurements, and is later
			// moved to t2 for a three-axle vehicle.
			if (inspection.getNumAxles() > 2) {
				if (inspection.getMMAt2() < inspection.getFzt2CI()) {
					myInspection.setFft1PCizq(inspection.getFft2CIizq());
					myInspection.setFft1PCder(myInspection.getFft2CIder());
				} else {
					myInspection.setFft1PCizq(result.getFf_e_PC_IZQ(3));
					myInspection.setFft1PCder(result.getFf_e_PC_DCH(3));
					if (result.getFf_e_PC_IZQ(3) < inspection.getFft2CIizq()) {
						myInspection.setFft1PCizq(inspection.getFft2CIizq());
						error = true;
					}
					if (result.getFf_e_PC_DCH(3) < inspection.getFft2CIder()) {
						myInspection.setFft1PCder(inspection.getFft2CIder());
						error = true;
					}
				}
			}
			// Algorithm axle 4 goes to the t2 slot against the d2 measurements; the extrapolated
			// pair is stored first, then either replaced by the measured pair or floored side by
			// side.
			if (inspection.getNumAxles() > 3) {
				myInspection.setFft2PCizq(result.getFf_e_PC_IZQ(4));
				myInspection.setFft2PCder(result.getFf_e_PC_DCH(4));

				if (inspection.getMMAd2() < inspection.getFzd2CI()) {
					myInspection.setFft2PCizq(inspection.getFfd2CIizq());
					myInspection.setFft2PCder(inspection.getFfd2CIder());
				} else {
					if (result.getFf_e_PC_IZQ(4) < inspection.getFfd2CIizq()) {
						myInspection.setFft2PCizq(inspection.getFfd2CIizq());
						error = true;
					}
					if (result.getFf_e_PC_DCH(4) < inspection.getFfd2CIder()) {
						myInspection.setFft2PCder(inspection.getFfd2CIder());	
						error = true;
					}
				}
			}
			
			// Stored now; when the algorithm value is not negative it is replaced near the end of
			// the display code by the efficiency from calculateEff.
			myInspection.setEff_eq_rev7(result.eficaciaEquiadherenciaRev7);

			//NO hay fecha de matriculacion no se puede evaluar la normativa solo mostraremos la equiadherencia calculada
			
			if(input.registration_date!=null){
				result.eficaciaEquiadherenciaMinima = getEffEquiadherencia(result);
			}
			
			// The algorithm efficiency is a fraction, so it is scaled by 100 to match the
			// percentage minimum; this verdict stands only when that efficiency is negative,
			// because it is recomputed after calculateEff otherwise.
			boolean passed = result.eficaciaEquiadherenciaMinima<=result.eficaciaEquiadherenciaRev7*100;
			
			NamesHandler nh = new NamesHandler ();
			// The name must be known before saving, since saveResults builds every path from it.
			this.fileName = nh.getFileName(inspection.getPlate(), inspection.getInspectionDate());

			// A second SpringLayout replaces springLayout_1 for the result view: contentPanel
			// fills the pane with 5-pixel margins and ends 5 pixels above the button row.
			SpringLayout springLayout = new SpringLayout();
			springLayout.putConstraint(SpringLayout.NORTH, contentPanel, 5, SpringLayout.NORTH, getContentPane());
			springLayout.putConstraint(SpringLayout.WEST, contentPanel, 5, SpringLayout.WEST, getContentPane());
			springLayout.putConstraint(SpringLayout.EAST, contentPanel, -5, SpringLayout.EAST, getContentPane());
			getContentPane().setLayout(springLayout);
			contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
			getContentPane().add(contentPanel);
			contentPanel.setLayout(null);

			{
				buttonPane = new JPanel();
				springLayout.putConstraint(SpringLayout.SOUTH, contentPanel, -5, SpringLayout.NORTH, buttonPane);
				springLayout.putConstraint(SpringLayout.WEST, buttonPane, 0, SpringLayout.WEST, getContentPane());
				springLayout.putConstraint(SpringLayout.SOUTH, buttonPane, 0, SpringLayout.SOUTH, getContentPane());
				springLayout.putConstraint(SpringLayout.EAST, buttonPane, 0, SpringLayout.EAST, getContentPane());
				buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
				getContentPane().add(buttonPane);
				{
					JButton okButton = new JButton(strings.getString("ResultsDialog.okButton.text")); //$NON-NLS-1$
					// Any exception from saveResults is printed and shown with its text in a
					// message box; the dialog stays open, because dispose is reached only inside
					// saveResults after both CSV files are written.
					okButton.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							try {
								saveResults();
							} catch (Exception e1) {
								e1.printStackTrace();
								JOptionPane.showMessageDialog(null, "No se han podido guardar los resultados: " + e1, "fBrake - Inspecciones", JOptionPane.ERROR_MESSAGE);
							}
						}
					});
					okButton.setActionCommand(strings.getString("ResultsDialog.okButton.text")); //$NON-NLS-1$
					buttonPane.add(okButton);
					// Pressing Enter triggers OK.
					getRootPane().setDefaultButton(okButton);
				}
				{
					JButton cancelButton = new JButton(strings.getString("ResultsDialog.cancelButton.text")); //$NON-NLS-1$
					cancelButton.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							// Cancel closes without saving; the force changes already made remain
							// in the caller's Inspection.
							dispose();
						}
					});
					cancelButton.setActionCommand(strings.getString("ResultsDialog.cancelButton.text")); //$NON-NLS-1$
					buttonPane.add(cancelButton);
				}
			}
			// Reorders the slots front to rear for three axles: algorithm axle 2 (in d2) goes to
			// t1 and axle 3 (in t1) goes to t2. t2 is written before t1 so the old t1 value is not
			// lost, and d2 becomes NaN, shown as '-'.
			if(inspection.getNumAxles()==3){
				myInspection.setFft2PCizq(myInspection.getFft1PCizq());
				myInspection.setFft2PCder(myInspection.getFft1PCder());
				myInspection.setFft1PCizq(myInspection.getFfd2PCizq());
				myInspection.setFft1PCder(myInspection.getFfd2PCder());
				
				myInspection.setFfd2PCizq(Double.NaN);
				myInspection.setFfd2PCder(Double.NaN);
			}
			// Two axles: the rear axle sits in d2 and moves to t1; d2 and t2 become NaN.
			if(inspection.getNumAxles()==2){
				myInspection.setFft2PCizq(Double.NaN);
				myInspection.setFft2PCder(Double.NaN);
				myInspection.setFft1PCizq(myInspection.getFfd2PCizq());
				myInspection.setFft1PCder(myInspection.getFfd2PCder());
				
				myInspection.setFfd2PCizq(Double.NaN);
				myInspection.setFfd2PCder(Double.NaN);
			}
			// One axle: only d1 keeps a value; every other slot is NaN, which getFfmaxExtrapolada
			// counts as zero and the fields show as '-'.
			if(inspection.getNumAxles()==1){
				myInspection.setFft2PCizq(Double.NaN);
				myInspection.setFft2PCder(Double.NaN);
				myInspection.setFft1PCizq(Double.NaN);
				myInspection.setFft1PCder(Double.NaN);
				
				myInspection.setFfd2PCizq(Double.NaN);
				myInspection.setFfd2PCder(Double.NaN);
			}
			
			// Two decimals with at least one integer digit, e.g. 4512.345 shows as 4512.35.
			DecimalFormat df = new DecimalFormat("0.00");
			// calculateEff can rescale or redistribute the forces in myInspection, so it runs
			// after the slot shift and before the fields below read those forces.
			double rewritedEfficacy = calculateEff(result.vehicleType);
			// Example: a minimum of 50 and an efficiency of 0.5097 give 50 <= 50.97, so passed is
			// true and the green light is shown.
			if (result.eficaciaEquiadherenciaRev7 >= 0) passed = result.eficaciaEquiadherenciaMinima <= rewritedEfficacy*100;
			
			txtFfd1pcizq = new JTextField();
			txtFfd1pcizq.setSize(145, 20);
			txtFfd1pcizq.setEditable(false);
			// NaN slots show '-' instead of a number; the same test repeats for each field below.
			if (Double.isNaN(myInspection.getFfd1PCizq())) {
				txtFfd1pcizq.setText("-");
			}else{
				txtFfd1pcizq.setText(df.format(myInspection.getFfd1PCizq()));
			}
			txtFfd1pcizq.setColumns(14);
			txtFfd1pcder = new JTextField();
			txtFfd1pcder.setEditable(false);
			if (Double.isNaN(myInspection.getFfd1PCder())) {
				txtFfd1pcder.setText("-");
			}else{
				txtFfd1pcder.setText(df.format(myInspection.getFfd1PCder()));
			}	
			txtFfd1pcder.setColumns(14);
			lblFfd1pcizq = new JLabel(strings.getString("ResultsDialog.lblFfd1pcizq.text")); //$NON-NLS-1$
			lblFfd1pcder = new JLabel(strings.getString("ResultsDialog.lblFfd1pcder.text")); //$NON-NLS-1$
			txtFfd2pcizq = new JTextField();
			txtFfd2pcizq.setEditable(false);
			if (Double.isNaN(myInspection.getFfd2PCizq())) {
				txtFfd2pcizq.setText("-");
			}else{
				txtFfd2pcizq.setText(df.format(myInspection.getFfd2PCizq()));
			}
			txtFfd2pcizq.setColumns(10);
			lblFfd2pcizq = new JLabel(strings.getString("ResultsDialog.lblFfd2pcizq.text")); //$NON-NLS-1$
			lblFfd2pcder = new JLabel(strings.getString("ResultsDialog.lblFfd2pcder.text")); //$NON-NLS-1$
			txtFfd2pcder = new JTextField();
			txtFfd2pcder.setEditable(false);
			if (Double.isNaN(myInspection.getFfd2PCder())) {
				txtFfd2pcder.setText("-");
			}else{
				txtFfd2pcder.setText(df.format(myInspection.getFfd2PCder()));
			}
			txtFfd2pcder.setColumns(10);
			txtFft1pcizq = new JTextField();
			txtFft1pcizq.setEditable(false);
			if (Double.isNaN(myInspection.getFft1PCizq())) {
				txtFft1pcizq.setText("-");
			}else{
				txtFft1pcizq.setText(df.format(myInspection.getFft1PCizq()));
			}
			txtFft1pcizq.setColumns(10);
			lblFft1pcizq = new JLabel(strings.getString("ResultsDialog.lblFft1pcizq.text")); //$NON-NLS-1$
			lblFft1pcder = new JLabel(strings.getString("ResultsDialog.lblFft1pcder.text")); //$NON-NLS-1$
			txtFft1pcder = new JTextField();
			txtFft1pcder.setEditable(false);
			if (Double.isNaN(myInspection.getFft1PCder())) {
				txtFft1pcder.setText("-");
			}else{
				txtFft1pcder.setText(df.format(myInspection.getFft1PCder()));
			}
			txtFft1pcder.setColumns(10);
			txtFft2pcizq = new JTextField();
			txtFft2pcizq.setEditable(false);
			if (Double.isNaN(myInspection.getFft2PCizq())) {
				txtFft2pcizq.setText("-");
			}else{
	 		txtFft2pcizq.setText(df.format(myInspection.getFft2PCizq()));
			}
	 		txtFft2pcizq.setColumns(10);
	 		lblFft2pcizq = new JLabel(strings.getString("ResultsDialog.lblFft2pcizq.text")); //$NON-NLS-1$
	 		lblFft2pcder = new JLabel(strings.getString("ResultsDialog.lblFft2pcder.text")); //$NON-NLS-1$
	 		txtFft2pcder = new JTextField();
	 		txtFft2pcder.setEditable(false);
	 		if (Double.isNaN(myInspection.getFft2PCder())) {
	 			txtFft2pcder.setText("-");
			}else{
				txtFft2pcder.setText(df.format(myInspection.getFft2PCder()));
			}
	 		txtFft2pcder.setColumns(10);
	 		// Left column: labels share lblFfd1pcizq's west edge, each field sits right of its
	 		// label (10 pixels for the first row, 15 for the others), and rows are 18 pixels
	 		// apart; the right column mirrors this from the panel's east edge.
	 		SpringLayout sl_contentPanel = new SpringLayout();
	 		sl_contentPanel.putConstraint(SpringLayout.EAST, txtFft2pcizq, 0, SpringLayout.EAST, txtFft1pcizq);
	 		sl_contentPanel.putConstraint(SpringLayout.EAST, txtFft1pcizq, 0, SpringLayout.EAST, txtFfd2pcizq);
	 		sl_contentPanel.putConstraint(SpringLayout.WEST, txtFfd2pcizq, 0, SpringLayout.WEST, txtFfd1pcizq);
	 		sl_contentPanel.putConstraint(SpringLayout.EAST, txtFfd2pcizq, 0, SpringLayout.EAST, txtFfd1pcizq);
	 		sl_contentPanel.putConstraint(SpringLayout.WEST, txtFft2pcizq, 15, SpringLayout.EAST, lblFft2pcizq);
	 		sl_contentPanel.putConstraint(SpringLayout.NORTH, lblFft2pcizq, 2, SpringLayout.NORTH, txtFft2pcizq);
	 		sl_contentPanel.putConstraint(SpringLayout.WEST, lblFft2pcizq, 0, SpringLayout.WEST, lblFfd1pcizq);
	 		sl_contentPanel.putConstraint(SpringLayout.WEST, txtFft1pcizq, 15, SpringLayout.EAST, lblFft1pcizq);
	 		sl_contentPanel.putConstraint(SpringLayout.NORTH, lblFft1pcizq, 2, SpringLayout.NORTH, txtFft1pcizq);
	 		sl_contentPanel.putConstraint(SpringLayout.WEST, lblFft1pcizq, 0, SpringLayout.WEST, lblFfd1pcizq);
	 		sl_contentPanel.putConstraint(SpringLayout.NORTH, lblFfd2pcizq, 2, SpringLayout.NORTH, txtFfd2pcizq);
	 		sl_contentPanel.putConstraint(SpringLayout.WEST, lblFfd2pcizq, 0, SpringLayout.WEST, lblFfd1pcizq);
	 		sl_contentPanel.putConstraint(SpringLayout.NORTH, txtFft2pcizq, 18, SpringLayout.SOUTH, txtFft1pcizq);
	 		sl_contentPanel.putConstraint(SpringLayout.NORTH, txtFft1pcizq, 18, SpringLayout.SOUTH, txtFfd2pcizq);
	 		sl_contentPanel.putConstraint(SpringLayout.NORTH, txtFfd2pcizq, 18, SpringLayout.SOUTH, txtFfd1pcizq);
	 		sl_contentPanel.putConstraint(SpringLayout.NORTH, txtFfd1pcizq, -2, SpringLayout.NORTH, lblFfd1pcizq);
	 		sl_contentPanel.putConstraint(SpringLayout.WEST, txtFfd1pcizq, 10, SpringLayout.EAST, lblFfd1pcizq);
	 		sl_contentPanel.putConstraint(SpringLayout.NORTH, lblFfd1pcizq, 12, SpringLayout.NORTH, contentPanel);
	 		sl_contentPanel.putConstraint(SpringLayout.WEST, lblFfd1pcizq, 10, SpringLayout.WEST, contentPanel);
	 		sl_contentPanel.putConstraint(SpringLayout.NORTH, lblFft2pcder, 2, SpringLayout.NORTH, txtFft2pcder);
	 		sl_contentPanel.putConstraint(SpringLayout.EAST, lblFft2pcder, 0, SpringLayout.EAST, lblFfd1pcder);
	 		sl_contentPanel.putConstraint(SpringLayout.NORTH, lblFft1pcder, 2, SpringLayout.NORTH, txtFft1pcder);
	 		sl_contentPanel.putConstraint(SpringLayout.EAST, lblFft1pcder, 0, SpringLayout.EAST, lblFfd1pcder);
	 		sl_contentPanel.putConstraint(SpringLayout.NORTH, lblFfd2pcder, 2, SpringLayout.NORTH, txtFfd2pcder);
	 		sl_contentPanel.putConstraint(SpringLayout.EAST, lblFfd2pcder, 0, SpringLayout.EAST, lblFfd1pcder);
	 		sl_contentPanel.putConstraint(SpringLayout.NORTH, lblFfd1pcder, 2, SpringLayout.NORTH, txtFfd1pcder);
	 		sl_contentPanel.putConstraint(SpringLayout.EAST, lblFfd1pcder, -10, SpringLayout.WEST, txtFfd1pcder);
	 		sl_contentPanel.putConstraint(SpringLayout.WEST, txtFft2pcder, 0, SpringLayout.WEST, txtFft1pcder);
	 		sl_contentPanel.putConstraint(SpringLayout.WEST, txtFft1pcder, 0, SpringLayout.WEST, txtFfd2pcder);
	 		sl_contentPanel.putConstraint(SpringLayout.WEST, txtFfd2pcder, 0, SpringLayout.WEST, txtFfd1pcder);
	 		sl_contentPanel.putConstraint(SpringLayout.NORTH, txtFft2pcder, 18, SpringLayout.SOUTH, txtFft1pcder);
	 		sl_contentPanel.putConstraint(SpringLayout.EAST, txtFft2pcder, 0, SpringLayout.EAST, txtFft1pcder);
	 		sl_contentPanel.putConstraint(SpringLayout.NORTH, txtFft1pcder, 18, SpringLayout.SOUTH, txtFfd2pcder);
	 		sl_contentPanel.putConstraint(SpringLayout.EAST, txtFft1pcder, 0, SpringLayout.EAST, txtFfd2pcder);
	 		sl_contentPanel.putConstraint(SpringLayout.NORTH, txtFfd2pcder, 18, SpringLayout.SOUTH, txtFfd1pcder);
	 		sl_contentPanel.putConstraint(SpringLayout.NORTH, txtFfd1pcder, 10, SpringLayout.NORTH, contentPanel);
	 		sl_contentPanel.putConstraint(SpringLayout.EAST, txtFfd1pcder, -10, SpringLayout.EAST, contentPanel);
	 		sl_contentPanel.putConstraint(SpringLayout.EAST, txtFfd2pcder, 0, SpringLayout.EAST, txtFfd1pcder);
	 		contentPanel.setLayout(sl_contentPanel);
	 		contentPanel.add(lblFfd1pcizq);
	 		contentPanel.add(lblFfd2pcizq);
	 		contentPanel.add(lblFft1pcizq);
	 		contentPanel.add(lblFft2pcizq);
	 		contentPanel.add(txtFfd2pcizq);
	 		contentPanel.add(txtFft1pcizq);
	 		contentPanel.add(txtFft2pcizq);
	 		contentPanel.add(txtFfd1pcizq);
	 		contentPanel.add(lblFfd1pcder);
	 		contentPanel.add(lblFfd2pcder);
	 		contentPanel.add(lblFft1pcder);
	 		contentPanel.add(lblFft2pcder);
	 		contentPanel.add(txtFft2pcder);
	 		contentPanel.add(txtFft1pcder);
	 		contentPanel.add(txtFfd2pcder);
	 		contentPanel.add(txtFfd1pcder);
	 		JPanel panelEfficiency = new JPanel();
	 		// Efficiency row: a one-row grid of heading, traffic light and value, placed 25 pixels
	 		// below the last force row and 131 pixels above the bottom of contentPanel, leaving
	 		// room for panelImbalance.
	 		sl_contentPanel.putConstraint(SpringLayout.NORTH, panelEfficiency, 25, SpringLayout.SOUTH, txtFft2pcizq);
	 		sl_contentPanel.putConstraint(SpringLayout.WEST, panelEfficiency, 0, SpringLayout.WEST, contentPanel);
	 		sl_contentPanel.putConstraint(SpringLayout.SOUTH, panelEfficiency, -131, SpringLayout.SOUTH, contentPanel);
	 		sl_contentPanel.putConstraint(SpringLayout.EAST, panelEfficiency, 0, SpringLayout.EAST, contentPanel);
	 		contentPanel.add(panelEfficiency);
	 		panelEfficiency.setLayout(new GridLayout(1, 0, 0, 0));
	 		lblEficaciaDeFrenado = new JLabel(strings.getString("ResultsDialog.lblEficaciaDeFrenado.text"), SwingConstants.CENTER); //$NON-NLS-1$
	 		panelEfficiency.add(lblEficaciaDeFrenado);
	 		sl_contentPanel.putConstraint(SpringLayout.NORTH, lblEficaciaDeFrenado, 169, SpringLayout.NORTH, contentPanel);
	 		sl_contentPanel.putConstraint(SpringLayout.WEST, lblEficaciaDeFrenado, 369, SpringLayout.WEST, contentPanel);
	 		JLabel lblSemaforo = new JLabel(strings.getString("ResultsDialog.lblSemaforo.text"), SwingConstants.CENTER); //$NON-NLS-1$
	 		panelEfficiency.add(lblSemaforo);
	 		// The light shows the final verdict: green when the minimum does not exceed the
	 		// efficiency percentage, red otherwise.
	 		if(passed){
	 			lblSemaforo.setIcon(new ImageIcon(ResultsDialog.class.getResource("/common/green.png"))); //$NON-NLS-1$
	 		}else{
	 			lblSemaforo.setIcon(new ImageIcon(ResultsDialog.class.getResource("/common/red.png"))); //$NON-NLS-1$
	 		}
	 		sl_contentPanel.putConstraint(SpringLayout.NORTH, lblSemaforo, 203, SpringLayout.NORTH, contentPanel);
	 		sl_contentPanel.putConstraint(SpringLayout.WEST, lblSemaforo, 331, SpringLayout.WEST, contentPanel);
	 		sl_contentPanel.putConstraint(SpringLayout.SOUTH, lblSemaforo, 349, SpringLayout.NORTH, contentPanel);
	 		txtEficaciaDeFrenado = new JLabel("", SwingConstants.CENTER); //$NON-NLS-1$
	 		panelEfficiency.add(txtEficaciaDeFrenado);
	 		txtEficaciaDeFrenado.setFont(new Font("Dialog", Font.BOLD, 24)); //$NON-NLS-1$


	 		// A negative algorithm efficiency means no result can be given: every value shows
	 		// '--', and the Inspection keeps the negative efficiency stored earlier.
	 		if(result.eficaciaEquiadherenciaRev7<0){
	 			txtEficaciaDeFrenado.setText("--");
	 			txtFfd1pcizq.setText("--");
	 			txtFfd1pcder.setText("--");
	 			txtFfd2pcizq.setText("--");
	 			txtFfd2pcder.setText("--");
	 			txtFft1pcizq.setText("--");
	 			txtFft1pcder.setText("--");
	 			txtFft2pcizq.setText("--");
	 			txtFft2pcder.setText("--");
	 		}else{
	 			// '#.00' prints no leading zero, so 0.4512 shows as 45.12% and 0.004 as .40%.
	 			DecimalFormat numberFormat = new DecimalFormat("#.00");
	 			String finalEff = numberFormat.format((rewritedEfficacy*100));
	 			txtEficaciaDeFrenado.setText(finalEff+"%");
		 		// The efficiency saved to CSV is the one from calculateEff, overwriting the
		 		// algorithm value.
		 		myInspection.setEff_eq_rev7(rewritedEfficacy);
	 		}

	 		sl_contentPanel.putConstraint(SpringLayout.NORTH, txtEficaciaDeFrenado, 256, SpringLayout.NORTH, contentPanel);
	 		sl_contentPanel.putConstraint(SpringLayout.WEST, txtEficaciaDeFrenado, 340, SpringLayout.WEST, contentPanel);
	 		sl_contentPanel.putConstraint(SpringLayout.EAST, txtEficaciaDeFrenado, 459, SpringLayout.WEST, contentPanel);
	 		// The imbalance row fills contentPanel below the efficiency row, with one grid cell
	 		// per slot.
	 		panelImbalance = new JPanel();
	 		sl_contentPanel.putConstraint(SpringLayout.NORTH, panelImbalance, 0, SpringLayout.SOUTH, panelEfficiency);
	 		sl_contentPanel.putConstraint(SpringLayout.WEST, panelImbalance, 0, SpringLayout.WEST, contentPanel);
	 		sl_contentPanel.putConstraint(SpringLayout.SOUTH, panelImbalance, 0, SpringLayout.SOUTH, contentPanel);
	 		sl_contentPanel.putConstraint(SpringLayout.EAST, panelImbalance, 0, SpringLayout.EAST, contentPanel);
	 		springLayout.putConstraint(SpringLayout.NORTH, panelImbalance, 6, SpringLayout.SOUTH, panelEfficiency);
	 		springLayout.putConstraint(SpringLayout.WEST, panelImbalance, 0, SpringLayout.WEST, contentPanel);
	 		springLayout.putConstraint(SpringLayout.SOUTH, panelImbalance, 16, SpringLayout.SOUTH, contentPanel);
	 		springLayout.putConstraint(SpringLayout.EAST, panelImbalance, 0, SpringLayout.EAST, contentPanel);
	 		contentPanel.add(panelImbalance);
	 		panelImbalance.setLayout(new GridLayout(1, 0, 0, 0));
	 		// Fills the desequilibrio fields read next; they are fractions and become percentages
	 		// here.
	 		result.calculateImbalances();
	 		double dd1,dd2,dt1,dt2;
	 		dd1 = result.desequilibrio1 * 100;
	 		dd2 = result.desequilibrio2 * 100;
	 		dt1 = result.desequilibrio3 * 100;
	 		dt2 = result.desequilibrio4 * 100;
	 		// Same slot shift as for the forces, so each imbalance lines up with its axle column.
	 		if(inspection.getNumAxles()==3){
	 				dt2 = dt1;
	 				dt1 = dd2;
	 				dd2 = Double.NaN;
	 		}
	 		if(inspection.getNumAxles()==2){
	 				dt2 = Double.NaN;
	 				dt1 = dd2;
	 				dd2 = Double.NaN;
	 		}
	 		if(inspection.getNumAxles()==1){
	 				dt2 = Double.NaN;
	 				dt1 = Double.NaN;
	 				dd2 = Double.NaN;
	 		}
	 		
	 		// All four panels are always added, so the grid keeps four equal cells; a panel's
	 		// label and value are added only when the value is neither negative nor NaN. Example:
	 		// 0.153 becomes 15.3, shown as '15 %' with a green light.
	 		JPanel panelDd1 = new JPanel();
	 		panelImbalance.add(panelDd1);
	 		SpringLayout sl_panelDd1 = new SpringLayout();
	 		panelDd1.setLayout(sl_panelDd1);
	 		JLabel lblDesequilibrioEjeDelantero1 = new JLabel(strings.getString("ResultsDialog.lblDesequilibrioEje.text")); //$NON-NLS-1$
	 		sl_panelDd1.putConstraint(SpringLayout.NORTH, lblDesequilibrioEjeDelantero1, 10, SpringLayout.NORTH, panelDd1);
	 		sl_panelDd1.putConstraint(SpringLayout.WEST, lblDesequilibrioEjeDelantero1, 10, SpringLayout.WEST, panelDd1);
	 		sl_panelDd1.putConstraint(SpringLayout.EAST, lblDesequilibrioEjeDelantero1, -10, SpringLayout.EAST, panelDd1);
			JLabel lblDd1 = new JLabel("\n" + (int) Math.round(dd1) + " %");
			// A placeholder icon that getImbalanceTrafficLights replaces whenever the value is
			// shown.
			lblDd1.setIcon(new ImageIcon(ResultsDialog.class.getResource("/common/green_light.png")));
			sl_panelDd1.putConstraint(SpringLayout.NORTH, lblDd1, 6, SpringLayout.SOUTH, lblDesequilibrioEjeDelantero1);
			sl_panelDd1.putConstraint(SpringLayout.WEST, lblDd1, 0, SpringLayout.WEST, lblDesequilibrioEjeDelantero1);
			sl_panelDd1.putConstraint(SpringLayout.EAST, lblDd1, 0, SpringLayout.EAST, lblDesequilibrioEjeDelantero1);
			
			if (!(dd1 < 0) && !(Double.isNaN(dd1))) {
				lblDd1.setIcon(getImbalanceTrafficLights(dd1));
				panelDd1.add(lblDesequilibrioEjeDelantero1);
				panelDd1.add(lblDd1);
			}
	 		
	 		JPanel panelDd2 = new JPanel();
	 		panelImbalance.add(panelDd2);
	 		SpringLayout sl_panelDd2 = new SpringLayout();
	 		panelDd2.setLayout(sl_panelDd2);
	 		JLabel lblDesequilibrioEjeDelantero2 = new JLabel(strings.getString("ResultsDialog.lblDesequilibrioEjeDelantero.text_1")); //$NON-NLS-1$
	 		sl_panelDd2.putConstraint(SpringLayout.NORTH, lblDesequilibrioEjeDelantero2, 10, SpringLayout.NORTH, panelDd2);
	 		sl_panelDd2.putConstraint(SpringLayout.WEST, lblDesequilibrioEjeDelantero2, 10, SpringLayout.WEST, panelDd2);
	 		sl_panelDd2.putConstraint(SpringLayout.EAST, lblDesequilibrioEjeDelantero2, -10, SpringLayout.EAST, panelDd2);
			JLabel lblDd2 = new JLabel("\n" + (int) Math.round(dd2) + " %");
			lblDd2.setIcon(new ImageIcon(ResultsDialog.class.getResource("/common/green_light.png")));
			sl_panelDd2.putConstraint(SpringLayout.NORTH, lblDd2, 6, SpringLayout.SOUTH, lblDesequilibrioEjeDelantero2);
			sl_panelDd2.putConstraint(SpringLayout.WEST, lblDd2, 0, SpringLayout.WEST, lblDesequilibrioEjeDelantero2);
			sl_panelDd2.putConstraint(SpringLayout.EAST, lblDd2, 0, SpringLayout.EAST, lblDesequilibrioEjeDelantero2);
			
			if (!(dd2 < 0) && !(Double.isNaN(dd2))) {
				lblDd2.setIcon(getImbalanceTrafficLights(dd2));
				panelDd2.add(lblDesequilibrioEjeDelantero2);
				panelDd2.add(lblDd2);
			}
	 		
	 		JPanel panelDt1 = new JPanel();
	 		panelImbalance.add(panelDt1);
	 		SpringLayout sl_panelDt1 = new SpringLayout();
	 		panelDt1.setLayout(sl_panelDt1);
	 		JLabel lblDesequilibrioEjeTrasero1 = new JLabel(strings.getString("ResultsDialog.lblDesequilibrioEjeTrasero.text")); //$NON-NLS-1$
	 		sl_panelDt1.putConstraint(SpringLayout.NORTH, lblDesequilibrioEjeTrasero1, 10, SpringLayout.NORTH, panelDt1);
	 		sl_panelDt1.putConstraint(SpringLayout.WEST, lblDesequilibrioEjeTrasero1, 10, SpringLayout.WEST, panelDt1);
	 		sl_panelDt1.putConstraint(SpringLayout.EAST, lblDesequilibrioEjeTrasero1, -10, SpringLayout.EAST, panelDt1);
			JLabel lblDt1 = new JLabel("\n" + (int) Math.round(dt1) + " %");
			lblDt1.setIcon(new ImageIcon(ResultsDialog.class.getResource("/common/green_light.png")));
			sl_panelDt1.putConstraint(SpringLayout.NORTH, lblDt1, 6, SpringLayout.SOUTH, lblDesequilibrioEjeTrasero1);
			sl_panelDt1.putConstraint(SpringLayout.WEST, lblDt1, 0, SpringLayout.WEST, lblDesequilibrioEjeTrasero1);
			sl_panelDt1.putConstraint(SpringLayout.EAST, lblDt1, 0, SpringLayout.EAST, lblDesequilibrioEjeTrasero1);
			
			if (!(dt1 < 0) && !(Double.isNaN(dt1))) {
				lblDt1.setIcon(getImbalanceTrafficLights(dt1));
				panelDt1.add(lblDesequilibrioEjeTrasero1);
				panelDt1.add(lblDt1);
			}
	 		
	 		JPanel panelDt2 = new JPanel();
	 		panelImbalance.add(panelDt2);
	 		SpringLayout sl_panelDt2 = new SpringLayout();
	 		panelDt2.setLayout(sl_panelDt2);
	 		JLabel lblDesequilibrioEjeTrasero2 = new JLabel(strings.getString("ResultsDialog.lblDesequilibrioEjeTrasero.text_1")); //$NON-NLS-1$
	 		sl_panelDt2.putConstraint(SpringLayout.NORTH, lblDesequilibrioEjeTrasero2, 10, SpringLayout.NORTH, panelDt2);
	 		sl_panelDt2.putConstraint(SpringLayout.WEST, lblDesequilibrioEjeTrasero2, 10, SpringLayout.WEST, panelDt2);
	 		sl_panelDt2.putConstraint(SpringLayout.EAST, lblDesequilibrioEjeTrasero2, -10, SpringLayout.EAST, panelDt2);
			// Unlike the other three values, no placeholder icon is set here; the icon comes only
			// from getImbalanceTrafficLights.
			JLabel lblDt2 = new JLabel("\n" + (int) Math.round(dt2) + " %");
			sl_panelDt2.putConstraint(SpringLayout.NORTH, lblDt2, 6, SpringLayout.SOUTH, lblDesequilibrioEjeTrasero2);
			sl_panelDt2.putConstraint(SpringLayout.WEST, lblDt2, 0, SpringLayout.WEST, lblDesequilibrioEjeTrasero2);
			sl_panelDt2.putConstraint(SpringLayout.EAST, lblDt2, 0, SpringLayout.EAST, lblDesequilibrioEjeTrasero2);
			

			if (!(dt2 < 0) && !(Double.isNaN(dt2))) {
				lblDt2.setIcon(getImbalanceTrafficLights(dt2));
				panelDt2.add(lblDesequilibrioEjeTrasero2);
				panelDt2.add(lblDt2);
			}
			
		} catch (NotSupportedByfBrakeException e) {
			e.printStackTrace();
			// Known vehicle failures map to localized texts; license and incomplete-data failures
			// show the exception's own message, and anything else shows the generic
			// unexpected-error text.
			errorText = strings.getString("ResultsDialog.lblErrorNotSupportedByFbrake.text"); //$NON-NLS-1$
		} catch (NotAHeavyVehicleException e) {
			e.printStackTrace();
			errorText = strings.getString("ResultsDialog.lblErrorNotAHeavyVehicle.text"); //$NON-NLS-1$
		} catch (IncorrectCategoryException e) {
			e.printStackTrace();
			errorText = strings.getString("ResultsDialog.lblErrorIncorrectCategory.text"); //$NON-NLS-1$
		} catch (FBrakeLicenseException e) {
			e.printStackTrace();
			errorText = e.getMessage();
		} catch (IncompleteInspectionDataException e) {
			e.printStackTrace();
			errorText = e.getMessage();
		} catch (Exception e) {
			e.printStackTrace();
			errorText = strings.getString("ResultsDialog.lblErrorUnexpected.text"); //$NON-NLS-1$
		} 
		finally{
			// On success errorText is still null and the constructor ends here; otherwise an error
			// label is added to the content pane.
			if (errorText==null) return;
			
			StringBuilder sb = new StringBuilder(64);
			// The html wrapper lets the JLabel wrap a long message over several lines within the
			// 602 by 563 pixel area set below.
			sb.append("<html>"+errorText+"</html>");
			Icon errorDescriptionIcon = UIManager.getIcon("OptionPane.errorIcon");
			JLabel lblErrorDescription = new JLabel(sb.toString());
			lblErrorDescription.setIcon(errorDescriptionIcon);
			lblErrorDescription.setVerticalAlignment(SwingConstants.TOP);
			
			springLayout_1.putConstraint(SpringLayout.NORTH, lblErrorDescription, 10, SpringLayout.NORTH, getContentPane());
			springLayout_1.putConstraint(SpringLayout.WEST, lblErrorDescription, 10, SpringLayout.WEST, getContentPane());
			springLayout_1.putConstraint(SpringLayout.SOUTH, lblErrorDescription, 573, SpringLayout.NORTH, getContentPane());
			springLayout_1.putConstraint(SpringLayout.EAST, lblErrorDescription, 612, SpringLayout.WEST, getContentPane());
			
			getContentPane().add(lblErrorDescription);
		}
		
		
	}

	/**
	 * Returns the efficiency as a fraction: the sum of the stored forces (NaN counted as 0)
	 * divided by a weight force. Motor, towing and trailer types divide by MMA × 9.81; SR types
	 * first scale every force, then divide by the sum of the four axle MMA values × 9.8. Any other
	 * type returns 0.0, which fails the verdict unless the minimum is 0.
	 */
	private double calculateEff(FBrakeVehicleType vehicleType) {
		double eff = 0.0;
		double coefficient;

		switch (vehicleType) {
		
		case VR_1_1:
		case VR_1_1_TT:
		case VR_1_2:
		case VR_1_2_TT:
		case VR_2_2:
		case VR_2_2_TT:
		case VR_1_3:{
				/* See if we have any inoperative brake */
				if (isInoperativeBrake())
					recalculateFfPCForInoperativeBrake();
		
	
				// The inoperative check must come before this sum, because the redistribution
				// rewrites the forces it reads. Example: forces summing to 60000 with MMA 12000
				// give 60000 / 117720 ≈ 0.5097.
				eff = getFfmaxExtrapolada() / (myInspection.getMMA() * 9.81);
				break;
			}

		case TC_1_1:
		case TC_1_2:
		case TC_1_3:
		case TC_2_2:
		case RQ_0_1_0: 
		case RQ_0_1_0_TT:
		case RQ_0_2_0:
		case RQ_0_3_0:
		case RQ_1_1: 
		case RQ_1_1_TT:
		case RQ_1_2:
		{
			/* See if we have any inoperative brake */
			if (isInoperativeBrake())
				recalculateFfPCForInoperativeBrake();
			
			eff = getFfmaxExtrapolada() / (myInspection.getMMA() * 9.81);
			break;
			
		}

	case SR_0_1:
	case SR_0_2:
	case SR_0_3:
		{
			// scale the forces by the distance between the fifth wheel and the last axle
			coefficient = ((12000 - myInspection.getDist_5R_ult())*0.05) / 4000;
			// Example: Dist_5R_ult 8000 leaves 4000, above 1200, so coefficient = 4000 × 0.05 /
			// 4000 = 0.05 and every force grows by 5%; at 11000 the difference is 1000 and nothing
			// is scaled.
			if ((12000 - myInspection.getDist_5R_ult()) > 1200) {
				myInspection.setFfd1PCder((1 + coefficient)*myInspection.getFfd1PCder());
				myInspection.setFfd1PCizq((1 + coefficient)*myInspection.getFfd1PCizq());
				myInspection.setFfd2PCder((1 + coefficient)*myInspection.getFfd2PCder());
				myInspection.setFfd2PCizq((1 + coefficient)*myInspection.getFfd2PCizq());
				myInspection.setFft1PCder((1 + coefficient)*myInspection.getFft1PCder());
				myInspection.setFft1PCizq((1 + coefficient)*myInspection.getFft1PCizq());
				myInspection.setFft2PCder((1 + coefficient)*myInspection.getFft2PCder());
				myInspection.setFft2PCizq((1 + coefficient)*myInspection.getFft2PCizq());
			}
			
			
			/* See if we have any inoperative brake */
			if (isInoperativeBrake())
				recalculateFfPCForInoperativeBrake();
			
			// The divisor here is the sum of the axle MMA values times 9.8, not MMA times 9.81 as
			// in the other branches.
			eff = getFfmaxExtrapolada() / (getAxisMMASum() * 9.8);
			
			
		}
			break;

		}

		return eff;
	}

	/**
	 * Shares the current total force among the eight slots in proportion to the measured forces,
	 * so the total stays the same apart from the int truncation of the measured sum. Example:
	 * total 10000, measured sum 8000 and Ffd1CIder 2000 give 10000 × 2000 / 8000 = 2500. A
	 * measured sum of 0 makes each division yield infinity or NaN.
	 */
	private void recalculateFfPCForInoperativeBrake() {
		double FfPCSum = getFfmaxExtrapolada();
		int FfCiSum = getFfCiSum();

		myInspection.setFfd1PCder(FfPCSum * ((double) myInspection.getFfd1CIder() / FfCiSum));
		myInspection.setFfd1PCizq(FfPCSum * ((double) myInspection.getFfd1CIizq() / FfCiSum));
		myInspection.setFfd2PCder(FfPCSum * ((double) myInspection.getFfd2CIder() / FfCiSum));
		myInspection.setFfd2PCizq(FfPCSum * ((double) myInspection.getFfd2CIizq() / FfCiSum));
		myInspection.setFft1PCder(FfPCSum * ((double) myInspection.getFft1CIder() / FfCiSum));
		myInspection.setFft1PCizq(FfPCSum * ((double) myInspection.getFft1CIizq() / FfCiSum));
		myInspection.setFft2PCder(FfPCSum * ((double) myInspection.getFft2CIder() / FfCiSum));
		myInspection.setFft2PCizq(FfPCSum * ((double) myInspection.getFft2CIizq() / FfCiSum));

	}

	/**
	 * True when any measured side force is below half of 7% of its axle's measured load times 9.8.
	 * Example: Fzd1CI 1000 gives a threshold of 1000 × 9.8 × 0.07 / 2 = 343, so a side at 300
	 * counts. All four slots are checked whatever the axle count.
	 */
	private boolean isInoperativeBrake() {
		if ( (myInspection.getFfd1CIder() < myInspection.getFzd1CI() * 9.8 * 0.07 / 2)
				|| (myInspection.getFfd1CIizq() < myInspection.getFzd1CI() * 9.8 * 0.07 / 2)
				|| (myInspection.getFfd2CIder() < myInspection.getFzd2CI() * 9.8 * 0.07 / 2)
				|| (myInspection.getFfd2CIizq() < myInspection.getFzd2CI() * 9.8 * 0.07 / 2)
				|| (myInspection.getFft1CIder() < myInspection.getFzt1CI() * 9.8 * 0.07 / 2)
				|| (myInspection.getFft1CIizq() < myInspection.getFzt1CI() * 9.8 * 0.07 / 2)
				|| (myInspection.getFft2CIder() < myInspection.getFzt2CI() * 9.8 * 0.07 / 2) 
				|| (myInspection.getFft2CIizq() < myInspection.getFzt2CI() * 9.8 * 0.07 / 2) 
				) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Gets, as a double, the extrapolated Ffmax value.
	 * @return
	 */
	private double getFfmaxExtrapolada(){
		// Slots of absent axles hold NaN after the shift; checkNaN turns them into zero so they do
		// not make the whole sum NaN.
		return  
				checkNaN(myInspection.getFfd1PCder())+
				checkNaN(myInspection.getFfd1PCizq())+
				checkNaN(myInspection.getFfd2PCder())+
				checkNaN(myInspection.getFfd2PCizq())+
				checkNaN(myInspection.getFft1PCder())+
				checkNaN(myInspection.getFft1PCizq())+
				checkNaN(myInspection.getFft2PCder())+
				checkNaN(myInspection.getFft2PCizq());
	}
	
	/**
	 * Gets the sum of all its parameters as an int. The 'Ci' subfix denotes a measure taken
	 * during the inspection, not a computed value.
	 * 
	 * @return
	 */
	private int getFfCiSum(){
		// The sum is computed as a double and cast to int, dropping any fraction toward zero;
		// recalculateFfPCForInoperativeBrake divides by this value.
		return (int) ( 
			    checkNaN(myInspection.getFfd1CIder()) +
			    checkNaN(myInspection.getFfd1CIizq()) +
			    checkNaN(myInspection.getFfd2CIder()) +
			    checkNaN(myInspection.getFfd2CIizq()) +
			    checkNaN(myInspection.getFft1CIder()) +
			    checkNaN(myInspection.getFft1CIizq()) +
			    checkNaN(myInspection.getFft2CIder()) +
			    checkNaN(myInspection.getFft2CIizq()) );
	}
	
	private double getAxisMMASum(){
		// Used only as the SR divisor; all four axle MMA values are added whatever the axle count.
		return myInspection.getMMAd1()+myInspection.getMMAd2()+myInspection.getMMAt1()+myInspection.getMMAt2();
	}
	
	/**
	 * Checks if the input value is Not A Number (NaN). If so, it returns 0.0
	 * @param number
	 * @return
	 */
	private double checkNaN(double number ){
		if (Double.isNaN(number))
			return 0.0;
		else
			return number;
	}

		
	
	
	
	/**
	 * Runs on the event thread from the OK button. Builds an insertion-ordered map of inspection
	 * data and results, adds license data when it can be fetched, writes the output CSV and the
	 * UploadPending copy, uploads if allowed, then closes the dialog. IOException goes back to the
	 * button handler; security and PGP failures are only printed and leave the dialog open.
	 */
	private void saveResults() throws Exception{
		CSVHandler writeCSV = new CSVHandler();
		// The false flag selects insertion order rather than access order, so entries iterate in
		// the order of the put calls below.
		LinkedHashMap<String, String> values = new LinkedHashMap<String, String>(50, 75, false);
		values.put("BASTIDOR", myInspection.getVehicle().getBastidor());
		values.put("REGISTRATION_DATE", InputDataFactory.getRegistrationDateAs( myInspection.getVehicle().getFechaMatriculacion() ));
		values.put("PLATE", myInspection.getPlate());
		values.put("MMA", Integer.toString(myInspection.getMMA()));
		values.put("MMAd1", Integer.toString(myInspection.getMMAd1()));
		values.put("MMAd2", Integer.toString(myInspection.getMMAd2()));
		values.put("MMAt1", Integer.toString(myInspection.getMMAt1()));
		values.put("MMAt2", Integer.toString(myInspection.getMMAt2()));
		values.put("MMA5R", Integer.toString(myInspection.getMMA5r()));
		values.put("DE12", Integer.toString(myInspection.getDe12()));
		values.put("DE23", Integer.toString(myInspection.getDe23()));
		values.put("DE34", Integer.toString(myInspection.getDe34()));
		values.put("DIST_5R_ULT", Integer.toString(myInspection.getDe5u()));
		values.put("LONG_TOTAL", Integer.toString(myInspection.getVehicleLength()));
		values.put("VOL_TRAS", Integer.toString(myInspection.getRearOverhang()));
		values.put("TARA", Integer.toString(myInspection.getTara()));
		values.put("MMTA", Integer.toString(myInspection.getMMTA()));
		values.put("MMTAd1", Integer.toString(myInspection.getMMTA_e1()));
		values.put("MMTAd2", Integer.toString(myInspection.getMMTA_e2()));
		values.put("MMTAt1", Integer.toString(myInspection.getMMTA_e3()));
		values.put("MMTAt2", Integer.toString(myInspection.getMMTA_e4()));
		values.put("MMTA_5R", Integer.toString(myInspection.getMMTA_5R()));
		values.put("CATEGORY", Integer.toString(myInspection.getCategory()));
		values.put("NUM_AXIS", Integer.toString(myInspection.getNumAxles()));
		values.put("VEHICLE_ICON", Integer.toString(myInspection.getVehicleIcon()));
		values.put("INSPECTION_DATE", myInspection.getInspectionDate());
		values.put("FZd1CI", Integer.toString(myInspection.getFzd1CI()));
		values.put("FZd1CIizq", Integer.toString(myInspection.getFzd1CIizq()));
		values.put("FZd1CIder", Integer.toString(myInspection.getFzd1CIder()));
		values.put("FZd2CI", Integer.toString(myInspection.getFzd2CI()));
		values.put("FZd2CIizq", Integer.toString(myInspection.getFzd2CIizq()));
		values.put("FZd2CIder", Integer.toString(myInspection.getFzd2CIder()));
		values.put("FZt1CI", Integer.toString(myInspection.getFzt1CI()));
		values.put("FZt1CIizq",Integer.toString(myInspection.getFzt1CIizq()));
		values.put("FZt1CIder",Integer.toString(myInspection.getFzt1CIder()));
		values.put("FZt2CI", Integer.toString(myInspection.getFzt2CI()));
		values.put("FZt2CIizq", Integer.toString(myInspection.getFzt2CIizq()));
		values.put("FZt2CIder", Integer.toString(myInspection.getFzt2CIder()));
		values.put("FFd1CIizq", Integer.toString(myInspection.getFfd1CIizq()));
		values.put("FFd1CIder", Integer.toString(myInspection.getFfd1CIder()));
		values.put("FFd2CIizq", Integer.toString(myInspection.getFfd2CIizq()));
		values.put("FFd2CIder", Integer.toString(myInspection.getFfd2CIder()));
		values.put("FFt1CIizq", Integer.toString(myInspection.getFft1CIizq()));
		values.put("FFt1CIder", Integer.toString(myInspection.getFft1CIder()));
		values.put("FFt2CIizq", Integer.toString(myInspection.getFft2CIizq()));
		values.put("FFt2CIder", Integer.toString(myInspection.getFft2CIder()));
		// Forces are written with Double.toString, so absent slots are saved as 'NaN', which
		// Double.valueOf in fromCSVtoInspectionObj reads back as NaN.
		values.put("FFd1PCizq", Double.toString(myInspection.getFfd1PCizq()));
		values.put("FFd1PCder", Double.toString(myInspection.getFfd1PCder()));
		values.put("FFd2PCizq", Double.toString(myInspection.getFfd2PCizq()));
		values.put("FFd2PCder", Double.toString(myInspection.getFfd2PCder()));
		values.put("FFt1PCizq", Double.toString(myInspection.getFft1PCizq()));
		values.put("FFt1PCder", Double.toString(myInspection.getFft1PCder()));
		values.put("FFt2PCizq", Double.toString(myInspection.getFft2PCizq()));
		values.put("FFt2PCder", Double.toString(myInspection.getFft2PCder()));
		// Holds the value from calculateEff when the algorithm efficiency was not negative.
		values.put("EFF_EQ_REV7", Double.toString(myInspection.getEff_eq_rev7()));
		values.put("FBRAKE_CORE_VERSION", "3.0.20180805");
		
		String []modelDesc = modelUsed.split(":");
		values.put("MODEL_NAME", modelDesc[0]);
		values.put("MODEL_VERSION", modelDesc [1]);
		
		//Sacamos los datos de ITV, de linea y firma de la licencia
		
		String itv = "", linea = "", signature = "";
		// Any failure here is swallowed: ITV, LINEA and SIGNATURE are put only at the end, so they
		// are then all left out, and envio keeps its previous value, null on first use.
		try {
			 itv = fbl.getITV();
			 linea = fbl.getLinea();

			 LicenseSearchEndpoint searchLicense=new LicenseSearchEndpoint(Integer.parseInt(PreferencesFile.getTimeout()));

			 // The same machine serial is used both to obtain the signature and to find the
			 // license record.
			 String serial = ComputerIdentificator.getSerialNumberAndMAC();
			 signature = searchLicense.getNewLicense(serial);
			 String license = searchLicense.findLicense(serial);
			 String[] datos = license.split(";");
			 // The license record is ';'-separated; its eleventh field decides whether to upload.
			 // Any text other than 'true' (ignoring case) gives false, and a record with fewer
			 // fields throws into the swallowing catch.
			 envio = Boolean.parseBoolean(datos[10]);


			 values.put("ITV", itv);
			 values.put("LINEA", linea);
			 values.put("SIGNATURE", signature);
		} catch (Exception e2) {

		}
		// Guardamos fichero CSV en el outbox

		try{
			// the output folder must already exist
			File directory = new File( DesktopConstants.OUTPUT_PATH );
             
            // A missing output folder only produces a warning; the output CSV is skipped, but the
            // UploadPending copy below is still written.
            if( !directory.exists() ){
                JOptionPane.showMessageDialog(null, "No existe el directorio outbox, por favor, cree el directorio para guardar la licencia", "fBrake - Inspecciones", JOptionPane.WARNING_MESSAGE);
                
            } else {
            	// preparing the file name
				String fileSeparator = System.getProperty("file.separator");
				String csvFile = DesktopConstants.OUTPUT_PATH + fileSeparator + this.fileName;
				// write data in the file
				String document= writeCSV.createResultsDocument(csvFile, values);

			    File file = new File(csvFile);
	
			    // createNewFile returns false when the file already exists; printToFile writes the
			    // content either way.
			    if ( file.createNewFile() ){
			        System.out.println("File Created");
			    } 
			    System.out.println("Fichero se va a guardar en: " + csvFile);
			    if(writeCSV.printToFile(csvFile, document)){
				    System.out.println("El fichero ha sido guardado");
				    
				    // delete the original copy of the file
				    String filepath =  DesktopConstants.INPUT_PATH + fileSeparator + this.fileName;
					// The input copy is removed only after the output was written: delete()
					// removes it now, and deleteOnExit also requests removal when the JVM exits.
					file = new File(filepath);
					file.deleteOnExit();
					file.delete();
			    } else {
			    	throw new IOException("No se ha podido escribir " + csvFile);
			    }
            }
			// create the upload pending folder, when it does not exist
			directory = new File( "./UploadPending" );
            // mkdir creates only the last path level; the relative path resolves against the
            // working directory.
            if( !directory.exists() ){                 
                directory.mkdir();                
            }

			String csvBackupFile = "./UploadPending/"+this.fileName;
			// Built with createDocumentToUpload rather than createResultsDocument, and read back
			// later by fromCSVtoInspectionObj.
			String backup = writeCSV.createDocumentToUpload(csvBackupFile, values);
		    if (!writeCSV.printToFile(csvBackupFile, backup))
		    	throw new IOException("No se ha podido escribir " + csvBackupFile);
		    
			try {
				// An upload failure is only printed, and the file stays in UploadPending for a
				// later call; a null envio makes the unboxing throw NullPointerException, which
				// this catch also absorbs.
				if(this.envio){
					sendInspectionsToCoreServers();
				}
			}	catch (Exception e){
				e.printStackTrace();
				//If can't send this inspection, then it is pending for uploading
			}
		    
		    // exit of the window 
		    this.dispose();
		    
		}catch (GeneralSecurityException e){
			e.printStackTrace();
		}catch (IOException e){
			e.printStackTrace();
			// Rethrown so the OK handler shows the error and the dialog stays open.
			throw e;
		}catch (PGPException e) {
			e.printStackTrace();
		}
	}

	public static String getDiskFile_Java7(File file) throws IOException {
		   // Reads the whole file into memory and decodes it with the platform default charset.
		   byte[] readAllBytes = Files.readAllBytes(Paths.get(file.getAbsolutePath()));
		   return new String(readAllBytes);
	}
	
	
	/**
	 * Uploads every visible regular file ending in .csv from ./UploadPending, each converted by
	 * fromCSVtoInspectionObj, and deletes each file right after AddInspection returns. The first
	 * failure stops the loop and propagates, leaving that file and all later ones in place; a
	 * missing folder makes listFiles return null, and nothing is sent.
	 */
	public static void sendInspectionsToCoreServers () throws Exception{

		InspectionSubmissionEndpoint submission=new InspectionSubmissionEndpoint(Integer.parseInt(PreferencesFile.getTimeout()));
		
		File folder = new File("./UploadPending/");
		File[] listOfFiles = folder.listFiles();      
		if (listOfFiles != null){
		    for (File f : listOfFiles) {
		    	if ( !f.isHidden() && f.isFile() && f.getName().endsWith(".csv") ) {
		    		
		    		InspectionObj insp = fromCSVtoInspectionObj(f.getAbsolutePath());					
					submission.AddInspection(insp);
					
			        System.out.println(f.getAbsolutePath()+" ...uploaded "+"\n");
			        f.delete();
		    	} 
		    }
		}
	}	
	
	/**
	 * Rebuilds an InspectionObj from the key/value map CSVHandler.read returns. Keys without a
	 * case are ignored, and keys missing from the file leave their setter uncalled; numeric text
	 * that does not parse throws NumberFormatException.
	 */
	private static InspectionObj fromCSVtoInspectionObj(String fileName) throws InputFileException, ParseException {
		
		CSVHandler myHandler = new CSVHandler();
		
		Map<String,String> myMap = myHandler.read(fileName);

		InspectionObj inspectionToUpload=new InspectionObj();

		for (Map.Entry<String,String> entry : myMap.entrySet()) {
		    switch (entry.getKey()) {
		        case "BASTIDOR":
		            inspectionToUpload.setBastidor(entry.getValue());
		            break;
		        case "REGISTRATION_DATE":
	            	// REGISTRATION_DATE must match dd/MM/yyyy or ParseException propagates;
	            	// SimpleDateFormat is lenient by default, so an out-of-range day rolls into
	            	// the next month.
	            	SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy");
	            	Date d = sdf.parse(entry.getValue());
	            	GregorianCalendar cal = new GregorianCalendar();
	            	cal.setTime(d);

		            inspectionToUpload.setFechaMatriculacion(cal);
		            break;
		        case "PLATE":
		        	inspectionToUpload.setMatricula(entry.getValue());
		            break;
		        case "MMA":
		        	inspectionToUpload.setMMA(Integer.valueOf(entry.getValue()));
		            break;
		        case "MMAd1":
		        	inspectionToUpload.setMMAd1(Integer.valueOf(entry.getValue()));
		            break;
		        case "MMAd2":
		        	inspectionToUpload.setMMAd2(Integer.valueOf(entry.getValue()));
		            break;
		        case "MMAt1":
		        	inspectionToUpload.setMMAt1(Integer.valueOf(entry.getValue()));
		            break;
		        case "MMAt2":
		        	inspectionToUpload.setMMAt2(Integer.valueOf(entry.getValue()));
		            break;
		        case "MMA5R":
		        	inspectionToUpload.setMMA5r(Integer.valueOf(entry.getValue()));
		            break;
		        case "DE12":
		        	inspectionToUpload.setDe12(Integer.valueOf(entry.getValue()));
		            break;
		        case "DE23":
		        	inspectionToUpload.setDe23(Integer.valueOf(entry.getValue()));
		            break;
		        case "DE34":
		        	inspectionToUpload.setDe34(Integer.valueOf(entry.getValue()));
		            break;
		        case "DIST_5R_ULT":
		        	inspectionToUpload.setDe5u(Integer.valueOf(entry.getValue()));
		            break;
		        case "LONG_TOTAL":
		        	inspectionToUpload.setVehicleLength(Integer.valueOf(entry.getValue()));
		            break;
		        case "VOL_TRAS":
		        	inspectionToUpload.setRearOverhang(Integer.valueOf(entry.getValue()));
		            break;
		        case "TARA":
		            inspectionToUpload.setTara(Integer.valueOf(entry.getValue()));
		            break;
		        case "MMTA":
		            inspectionToUpload.setMMTA(Integer.valueOf(entry.getValue()));
		            break;
		        case "MMTAd1":
		            inspectionToUpload.setMMTA_d1(Integer.valueOf(entry.getValue()));
		            break;
		        case "MMTAd2":
		            inspectionToUpload.setMMTA_d2(Integer.valueOf(entry.getValue()));
		            break;
		        case "MMTAt1":
		            inspectionToUpload.setMMTA_t1(Integer.valueOf(entry.getValue()));
		            break;
		        case "MMTAt2":
		            inspectionToUpload.setMMTA_t2(Integer.valueOf(entry.getValue()));
		            break;
		        case "MMTA_5R":
		            inspectionToUpload.setMMTA_5R(Integer.valueOf(entry.getValue()));
		            break;
		        case "CATEGORY":
		            inspectionToUpload.setCategory(Integer.valueOf(entry.getValue()));
		            break;
		        case "NUM_AXIS":
		            inspectionToUpload.setNumAxles(Integer.valueOf(entry.getValue()));
		            break;
		        // These keys are read when present, though saveResults never writes PRESION_MANDO,
		        // PRESION_EJES or REMOLQUE_EJES_SEPARADOS.
		        case "PRESION_MANDO":
		            inspectionToUpload.setPresionMando(Double.valueOf(entry.getValue()));
		            break;
		        case "PRESION_EJES":
		            inspectionToUpload.setPresionEjes(Double.valueOf(entry.getValue()));
		            break;
		        case "VEHICLE_ICON":
		            inspectionToUpload.setVehicleIcon(Integer.valueOf(entry.getValue()));
		            break;
		        case "INSPECTION_DATE":
		            inspectionToUpload.setInspectionDate(entry.getValue());
		            break;
		        case "FZd1CI":
		            inspectionToUpload.setFzd1CI(Integer.valueOf(entry.getValue()));
		            break;
		        case "FZd1CIizq":
		            inspectionToUpload.setFzd1CIizq(Integer.valueOf(entry.getValue()));
		            break;
		        case "FZd1CIder":
		            inspectionToUpload.setFzd1CIder(Integer.valueOf(entry.getValue()));
		            break;
		        case "FZd2CI":
		            inspectionToUpload.setFzd2CI(Integer.valueOf(entry.getValue()));
		            break;
		        case "FZd2CIizq":
		            inspectionToUpload.setFzd2CIizq(Integer.valueOf(entry.getValue()));
		            break;
		        case "FZd2CIder":
		            inspectionToUpload.setFzd2CIder(Integer.valueOf(entry.getValue()));
		            break;
		        case "FZt1CI":
		            inspectionToUpload.setFzt1CI(Integer.valueOf(entry.getValue()));
		            break;
		        case "FZt1CIizq":
		            inspectionToUpload.setFzt1CIizq(Integer.valueOf(entry.getValue()));
		            break;
		        case "FZt1CIder":
		            inspectionToUpload.setFzt1CIder(Integer.valueOf(entry.getValue()));
		            break;
		        case "FZt2CI":
		            inspectionToUpload.setFzt2CI(Integer.valueOf(entry.getValue()));
		            break;
		        case "FZt2CIizq":
		            inspectionToUpload.setFzt2CIizq(Integer.valueOf(entry.getValue()));
		            break;
		        case "FZt2CIder":
		            inspectionToUpload.setFzt2CIder(Integer.valueOf(entry.getValue()));
		            break;
		        case "FFd1CIizq":
		            inspectionToUpload.setFfd1CIizq(Integer.valueOf(entry.getValue()));
		            break;
		        case "FFd1CIder":
		            inspectionToUpload.setFfd1CIder(Integer.valueOf(entry.getValue()));
		            break;
		        case "FFd2CIizq":
		            inspectionToUpload.setFfd2CIizq(Integer.valueOf(entry.getValue()));
		            break;
		        case "FFd2CIder":
		            inspectionToUpload.setFfd2CIder(Integer.valueOf(entry.getValue()));
		            break;
		        case "FFt1CIizq":
		            inspectionToUpload.setFft1CIizq(Integer.valueOf(entry.getValue()));
		            break;
		        case "FFt1CIder":
		            inspectionToUpload.setFft1CIder(Integer.valueOf(entry.getValue()));
		            break;
		        case "FFt2CIizq":
		            inspectionToUpload.setFft2CIizq(Integer.valueOf(entry.getValue()));
		            break;
		        case "FFt2CIder":
		            inspectionToUpload.setFft2CIder(Integer.valueOf(entry.getValue()));
		            break;
		        case "FFd1PCizq":
		            inspectionToUpload.setFfd1PCizq(Double.valueOf(entry.getValue()));
		            break;
		        case "FFd1PCder":
		            inspectionToUpload.setFfd1PCder(Double.valueOf(entry.getValue()));
		            break;
		        case "FFd2PCizq":
		            inspectionToUpload.setFfd2PCizq(Double.valueOf(entry.getValue()));
		            break;
		        case "FFd2PCder":
		            inspectionToUpload.setFfd2PCder(Double.valueOf(entry.getValue()));
		            break;
		        case "FFt1PCizq":
		            inspectionToUpload.setFft1PCizq(Double.valueOf(entry.getValue()));
		            break;
		        case "FFt1PCder":
		            inspectionToUpload.setFft1PCder(Double.valueOf(entry.getValue()));
		            break;
		        case "FFt2PCizq":
		            inspectionToUpload.setFft2PCizq(Double.valueOf(entry.getValue()));
		            break;
		        case "FFt2PCder":
		            inspectionToUpload.setFft2PCder(Double.valueOf(entry.getValue()));
		            break;
		        case "REMOLQUE_EJES_SEPARADOS":
		            inspectionToUpload.setRemolqueEjesSeparados(Boolean.valueOf(entry.getValue()));
		            break;
		        case "EFF_EQ_REV7":
		        case "3.0.20180805":
		            inspectionToUpload.setEff_eq_rev7(Double.valueOf(entry.getValue()));
		            break;
		        case "FBRAKE_CORE_VERSION":
		            inspectionToUpload.setfBrarkeVersion(entry.getValue());
		            break;
		        case "MODEL_NAME":
		            inspectionToUpload.setModelName(entry.getValue());
		            break;
		        case "MODEL_VERSION":
		            inspectionToUpload.setModelVersion(entry.getValue());
		            break;	            
		        case "ITV":
		            inspectionToUpload.setItv(entry.getValue());
		            break;
		        case "LINEA":
		            inspectionToUpload.setLinea(entry.getValue());
		            break;
		        case "SIGNATURE":
		            inspectionToUpload.setSignature(entry.getValue());
		            break;
		    }
		}
		return inspectionToUpload;		
	}	
	
	
	/* ======================================================================
						Auxiliary methods and classes 
	   ====================================================================== */
	private ImageIcon getImbalanceTrafficLights(double imbalance){
		// Thresholds are percentages: below 20 is green, from 20 to under 30 is yellow, and 30 or
		// more is red; e.g. 25 gives yellow.
		if(imbalance<20){
			return new ImageIcon(ResultsDialog.class.getResource("/common/green_light.png"));
		}else if(imbalance<30){
			return new ImageIcon(ResultsDialog.class.getResource("/common/yellow_light.png"));
		}else return new ImageIcon(ResultsDialog.class.getResource("/common/red_light.png"));
	}

	/**
	 * Returns the minimum efficiency percentage for the registration date and category, or 0.0
	 * when none applies, which lets any efficiency pass. Two cutoffs split dates into three bands.
	 * A category with no value in the oldest band falls through to the middle band's table:
	 * category 5 there gets 50, while categories 3 and 4 get 43.
	 */
	public double getEffEquiadherencia(Results result) {
		
		/** Obtiene la eficacia minima a comparar dependiendo de la normativa de la fecha de matriculacion
		 * y de la categoria; 0 si no hay minimo aplicable
		 *  */ 
		InputData input = result.inputData;
		
		// GregorianCalendar months are zero-based, so 0 is January; before() compares with
		// midnight at the start of that day.
		GregorianCalendar fechaLimite = new GregorianCalendar(2012, 0, 1); // la fecha la tomamos como si fuesemos a indicar año-mes-dia
		GregorianCalendar fechaAntigua = new GregorianCalendar(1988, 0, 1); 
		
		//matriculados antes del 88, despues antes del 2012, y el resto
		if(input.registration_date.before(fechaAntigua)){
			// MAIN_LOOP labels the switch, so break MAIN_LOOP only leaves the switch and execution
			// continues with the next band check.
			MAIN_LOOP:	switch (input.category) {
				case 1:
				case 2:
				break MAIN_LOOP;
				case 3:
				case 4:
					return 43.0;
				case 5:
				break MAIN_LOOP; 
			}
		}

		if(input.registration_date.before(fechaLimite)){
			MAIN_LOOP:	switch (input.category) {
				case 1:
				case 2:
				break MAIN_LOOP;
				case 3:
				case 4:
					return 45.0;
				case 5:
				case 6:
				case 7:
					return 50.0;
				case 8:
				case 9:
					return 43.0;
				default:
				break MAIN_LOOP; 
			}
		}else{
			MAIN_LOOP:	switch (input.category) {
				case 1:
				case 2:
				break MAIN_LOOP; 
				case 3:
				case 4:
				case 6:
				case 7:
					return 50.0;
				case 5:
					return 58.0;
				case 8:
					// Categories 8 and 9 in the newest band depend on whether vehicle_icon is one
					// of Vehicle.TRAILER_ICONS: 50 if it is, otherwise 45.
					if(ArrayUtils.contains( Vehicle.TRAILER_ICONS, input.vehicle_icon))
						return 50.0;
					else return 45.0;
				case 9:
					if(ArrayUtils.contains( Vehicle.TRAILER_ICONS, input.vehicle_icon ))
						return 50.0;
					else return 45.0;
				default:
				break MAIN_LOOP; 
			}
		}
		
		// Reached by categories 1 and 2 and by any category not listed in its band.
		return 0.0;
	}
	
}
