/*
 * Shows the data of one Inspection in a read-only Swing dialog so the user can check it before
 * going on. The constructor lays out labels and non-editable text fields at fixed pixel positions,
 * then calls updateValues once to copy the inspection's values into them. OK hands the same owner,
 * modality, inspection and license to a ResultsDialog and closes this dialog. Cancel only closes
 * it. All label and button texts come from the common.Strings bundle for the default locale.
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop.ui;

import es.cyrirex.inf.sel.mi.fbrake.core.input.InputDataFactory;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Inspection;
import es.cyrirex.inf.sel.mi.fbrake.desktop.util.Categories;
import es.cyrirex.inf.sel.mi.fbrake.licensing.FBrakeLicense;

import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * Keeps the inspection, license, owner and modality in fields because the OK action passes all
 * four on after this dialog has been disposed.
 */
public class ValidateDataDialog extends JDialog {

	private static final long serialVersionUID = 1L;
	private final JPanel contentPanel = new JPanel();
	
	/**
	 * Field initializers run before the constructor body, so the bundle is already loaded when
	 * setTitle and the label texts read it. If the bundle cannot be found, construction fails.
	 */
	Locale defaultLocale = Locale.getDefault();
	ResourceBundle strings = ResourceBundle.getBundle("common.Strings", defaultLocale);
	
	/**
	 * Each text field below is filled once by updateValues. Nothing refreshes them later, so
	 * changes made to the inspection after construction do not appear.
	 */
	private JTextField txtMatricula;
	private JTextField txtFechaPrimeraMatriculacion;
	private JTextField txtCategoria;
	private JTextField txtMma;
	private JTextField txtMmad1;
	private JTextField txtMmad2;
	private JTextField txtMmat1;
	private JTextField txtMmat2;
	private JTextField txtDe12;
	private JTextField txtDe23;
	private JTextField txtDe34;
	private JTextField txtFzd1;
	private JTextField txtFzd2;
	private JTextField txtFzt1;
	private JTextField txtFzt2;
	private JTextField txtFfd1ciizq;
	private JTextField txtFfd1cider;
	private JTextField txtFfd2ciizq;
	private JTextField txtFft1ciizq;
	private JTextField txtFft2ciizq;
	private JTextField txtFfd2cider;
	private JTextField txtFft1cider;
	private JTextField txtFft2cider;
	private Inspection inspection;
	private FBrakeLicense fbl;
	private JLabel lblIconoVehiculo;
	/**
	 * Kept separately from what super stores so that openResultsDialog can give the new dialog the
	 * same parent and modality.
	 */
	private Window owner;
	private Dialog.ModalityType modalityType;

	/**
	 * Create the dialog.
	 */
	public ValidateDataDialog(Inspection inspection, Window owner, Dialog.ModalityType type, FBrakeLicense fbl) {
		super(owner, type);
		setResizable(false);
		this.inspection = inspection;
		this.owner = owner;
		this.modalityType = type;
		this.fbl = fbl;
		setTitle(strings.getString("ValidateDataDialog.this.title"));
		setIconImage(Toolkit.getDefaultToolkit().getImage(ValidateDataDialog.class.getResource("/common/icon.png")));
		// The content pane and contentPanel both use null layouts, so every setBounds below is in
		// absolute pixels. contentPanel sits at 0,0, so its coordinates line up with the content
		// pane's own.
		setBounds(100, 100, 840, 571);
		getContentPane().setLayout(null);
		contentPanel.setBounds(0, 0, 792, 498);
		// contentPanel is added to the content pane before the background label, which puts it
		// above the label. Making it non-opaque lets the picture underneath show through the gaps
		// between fields.
		contentPanel.setOpaque(false);
		getContentPane().add(contentPanel);
		contentPanel.setLayout(null);
		
		JLabel lblMatricula = new JLabel(strings.getString("ValidateDataDialog.lblMatricula.text"));
		lblMatricula.setBounds(16, 12, 77, 16);
		contentPanel.add(lblMatricula);
		
		txtMatricula = new JTextField();
		// Every field is made non-editable, so this dialog only displays values and never writes
		// anything back to the inspection.
		txtMatricula.setEditable(false);
		txtMatricula.setBounds(94, 10, 122, 20);
		contentPanel.add(txtMatricula);
		txtMatricula.setColumns(10);
		
		JLabel lblFechaPrimeraMatriculacion = new JLabel(strings.getString("ValidateDataDialog.lblFechaPrimeraMatriculacion.text"));
		lblFechaPrimeraMatriculacion.setBounds(260, 12, 167, 16);
		contentPanel.add(lblFechaPrimeraMatriculacion);
		
		txtFechaPrimeraMatriculacion = new JTextField();
		txtFechaPrimeraMatriculacion.setEditable(false);
		txtFechaPrimeraMatriculacion.setBounds(430, 11, 114, 20);
		contentPanel.add(txtFechaPrimeraMatriculacion);
		txtFechaPrimeraMatriculacion.setColumns(10);
		
		JLabel lblCategoria = new JLabel(strings.getString("ValidateDataDialog.lblCategoria.text"));
		lblCategoria.setBounds(618, 12, 77, 16);
		contentPanel.add(lblCategoria);
		
		txtCategoria = new JTextField();
		txtCategoria.setEditable(false);
		txtCategoria.setBounds(713, 10, 67, 20);
		contentPanel.add(txtCategoria);
		txtCategoria.setColumns(10);
		
		JLabel lblMma = new JLabel(strings.getString("ValidateDataDialog.lblMma.text"));
		lblMma.setBounds(310, 79, 51, 16);
		contentPanel.add(lblMma);
		
		txtMma = new JTextField();
		txtMma.setEditable(false);
		txtMma.setBounds(379, 77, 114, 20);
		contentPanel.add(txtMma);
		txtMma.setColumns(10);
		
		txtMmad1 = new JTextField();
		txtMmad1.setEditable(false);
		txtMmad1.setBounds(40, 129, 114, 20);
		contentPanel.add(txtMmad1);
		txtMmad1.setColumns(10);
		
		JLabel lblMmad1 = new JLabel(strings.getString("ValidateDataDialog.lblMmad1.text"));
		lblMmad1.setBounds(60, 101, 61, 16);
		contentPanel.add(lblMmad1);
		
		JLabel lblMmad2 = new JLabel(strings.getString("ValidateDataDialog.lblMmad2.text"));
		lblMmad2.setBounds(260, 101, 67, 16);
		contentPanel.add(lblMmad2);
		
		txtMmad2 = new JTextField();
		txtMmad2.setEditable(false);
		txtMmad2.setBounds(227, 129, 114, 20);
		contentPanel.add(txtMmad2);
		txtMmad2.setColumns(10);
		
		txtMmat1 = new JTextField();
		txtMmat1.setEditable(false);
		txtMmat1.setBounds(485, 129, 114, 20);
		contentPanel.add(txtMmat1);
		txtMmat1.setColumns(10);
		
		JLabel lblMmat1 = new JLabel(strings.getString("ValidateDataDialog.lblMmat1.text"));
		lblMmat1.setBounds(522, 101, 77, 16);
		contentPanel.add(lblMmat1);
		
		JLabel lblMmat2 = new JLabel(strings.getString("ValidateDataDialog.lblMmat2.text"));
		lblMmat2.setBounds(699, 101, 61, 16);
		contentPanel.add(lblMmat2);
		
		txtMmat2 = new JTextField();
		txtMmat2.setEditable(false);
		txtMmat2.setBounds(660, 129, 114, 20);
		contentPanel.add(txtMmat2);
		txtMmat2.setColumns(10);
		
		txtDe12 = new JTextField();
		txtDe12.setEditable(false);
		txtDe12.setBounds(135, 161, 114, 20);
		contentPanel.add(txtDe12);
		txtDe12.setColumns(10);
		
		JLabel lblDe12 = new JLabel(strings.getString("ValidateDataDialog.lblDe12.text"));
		lblDe12.setBounds(37, 163, 86, 16);
		contentPanel.add(lblDe12);
		
		JLabel lblDe23 = new JLabel(strings.getString("ValidateDataDialog.lblDe23.text"));
		lblDe23.setBounds(295, 165, 79, 16);
		contentPanel.add(lblDe23);
		
		txtDe23 = new JTextField();
		txtDe23.setEditable(false);
		txtDe23.setBounds(379, 163, 114, 20);
		contentPanel.add(txtDe23);
		txtDe23.setColumns(10);
		
		JLabel lblDe34 = new JLabel(strings.getString("ValidateDataDialog.lblDe34.text"));
		lblDe34.setBounds(511, 163, 74, 16);
		contentPanel.add(lblDe34);
		
		txtDe34 = new JTextField();
		txtDe34.setEditable(false);
		txtDe34.setBounds(590, 161, 114, 20);
		contentPanel.add(txtDe34);
		txtDe34.setColumns(10);
		
		txtFzd1 = new JTextField();
		txtFzd1.setEditable(false);
		txtFzd1.setBounds(94, 400, 80, 20);
		contentPanel.add(txtFzd1);
		txtFzd1.setColumns(10);
		
		JLabel lblFzd1 = new JLabel(strings.getString("ValidateDataDialog.lblFzd1.text"));
		lblFzd1.setBounds(16, 402, 67, 16);
		contentPanel.add(lblFzd1);
		
		txtFzd2 = new JTextField();
		txtFzd2.setEditable(false);
		txtFzd2.setBounds(297, 400, 80, 20);
		contentPanel.add(txtFzd2);
		txtFzd2.setColumns(10);
		
		txtFzt1 = new JTextField();
		txtFzt1.setEditable(false);
		txtFzt1.setBounds(536, 400, 80, 20);
		contentPanel.add(txtFzt1);
		txtFzt1.setColumns(10);
		
		JLabel lblFzd2 = new JLabel(strings.getString("ValidateDataDialog.lblFzd2.text"));
		lblFzd2.setBounds(213, 402, 66, 16);
		contentPanel.add(lblFzd2);
		
		JLabel lblFzt1 = new JLabel(strings.getString("ValidateDataDialog.lblFzt1.text"));
		lblFzt1.setBounds(450, 401, 62, 16);
		contentPanel.add(lblFzt1);
		
		JLabel lblFzt2 = new JLabel(strings.getString("ValidateDataDialog.lblFzt2.text"));
		lblFzt2.setBounds(659, 401, 67, 16);
		contentPanel.add(lblFzt2);
		
		JLabel lblFfd1ciizq = new JLabel(strings.getString("ValidateDataDialog.lblFfd1ciizq.text"));
		lblFfd1ciizq.setBounds(16, 434, 86, 16);
		contentPanel.add(lblFfd1ciizq);
		
		txtFfd1ciizq = new JTextField();
		txtFfd1ciizq.setEditable(false);
		txtFfd1ciizq.setBounds(122, 432, 86, 20);
		contentPanel.add(txtFfd1ciizq);
		txtFfd1ciizq.setColumns(10);
		
		JLabel lblFfd1cider = new JLabel(strings.getString("ValidateDataDialog.lblFfd1cider.text"));
		lblFfd1cider.setBounds(16, 466, 77, 16);
		contentPanel.add(lblFfd1cider);
		
		txtFfd1cider = new JTextField();
		txtFfd1cider.setEditable(false);
		txtFfd1cider.setBounds(122, 465, 86, 20);
		contentPanel.add(txtFfd1cider);
		txtFfd1cider.setColumns(10);
		
		JLabel lblFfd2ciizq = new JLabel(strings.getString("ValidateDataDialog.lblFfd2ciizq.text"));
		lblFfd2ciizq.setBounds(213, 434, 92, 16);
		contentPanel.add(lblFfd2ciizq);
		
		JLabel lblFft1ciizq = new JLabel(strings.getString("ValidateDataDialog.lblFft1ciizq.text"));
		lblFft1ciizq.setBounds(426, 434, 86, 16);
		contentPanel.add(lblFft1ciizq);
		
		JLabel lblFft2ciizq = new JLabel(strings.getString("ValidateDataDialog.lblFft2ciizq.text"));
		lblFft2ciizq.setBounds(628, 434, 98, 16);
		contentPanel.add(lblFft2ciizq);
		
		txtFfd2ciizq = new JTextField();
		txtFfd2ciizq.setEditable(false);
		txtFfd2ciizq.setBounds(323, 433, 86, 20);
		contentPanel.add(txtFfd2ciizq);
		txtFfd2ciizq.setColumns(10);
		
		txtFft1ciizq = new JTextField();
		txtFft1ciizq.setEditable(false);
		txtFft1ciizq.setBounds(530, 433, 86, 20);
		contentPanel.add(txtFft1ciizq);
		txtFft1ciizq.setColumns(10);
		
		txtFft2ciizq = new JTextField();
		txtFft2ciizq.setEditable(false);
		txtFft2ciizq.setBounds(741, 433, 86, 20);
		contentPanel.add(txtFft2ciizq);
		txtFft2ciizq.setColumns(10);
		
		JLabel lblFfd2cider = new JLabel(strings.getString("ValidateDataDialog.lblFfd2cider.text"));
		lblFfd2cider.setBounds(213, 466, 92, 16);
		contentPanel.add(lblFfd2cider);
		
		txtFfd2cider = new JTextField();
		txtFfd2cider.setEditable(false);
		txtFfd2cider.setBounds(323, 465, 86, 20);
		contentPanel.add(txtFfd2cider);
		txtFfd2cider.setColumns(10);
		
		JLabel lblFft1cider = new JLabel(strings.getString("ValidateDataDialog.lblFft1cider.text"));
		lblFft1cider.setBounds(426, 466, 86, 16);
		contentPanel.add(lblFft1cider);
		
		txtFft1cider = new JTextField();
		txtFft1cider.setEditable(false);
		txtFft1cider.setBounds(530, 465, 86, 20);
		contentPanel.add(txtFft1cider);
		txtFft1cider.setColumns(10);
		
		JLabel lblFft2cider = new JLabel(strings.getString("ValidateDataDialog.lblFft2cider.text"));
		lblFft2cider.setBounds(628, 466, 98, 16);
		contentPanel.add(lblFft2cider);
		// With a null layout the empty border does not shift any child, because children keep
		// their explicit bounds.
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		
		// The label is given an icon later in updateValues, and the icon depends on the
		// inspection's vehicle icon name.
		lblIconoVehiculo = new JLabel(strings.getString("ValidateDataDialog.lblIconoVehiculo.text"));
		lblIconoVehiculo.setBounds(593, 42, 187, 53);
		contentPanel.add(lblIconoVehiculo);
		
		JPanel buttonPane = new JPanel();
		// The button row starts at y 498, just below contentPanel's 498-pixel height. The
		// right-aligned FlowLayout pushes OK and Cancel to the right edge.
		buttonPane.setBounds(36, 498, 792, 42);
		buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
		getContentPane().add(buttonPane);
		{
			JButton okButton = new JButton(strings.getString("ValidateDataDialog.okButton.text"));
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// OK does not validate anything itself. It moves straight on to the results
					// dialog with the same inspection.
					openResultsDialog();
				}
			});
			okButton.setActionCommand("OK");
			buttonPane.add(okButton);
			// Making OK the default button means pressing Enter anywhere in the dialog opens the
			// results, just as clicking OK does.
			getRootPane().setDefaultButton(okButton);
		}
		{
			JButton cancelButton = new JButton(strings.getString("ValidateDataDialog.cancelButton.text"));
			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Cancel closes this dialog without creating a ResultsDialog, and the
					// inspection is left as it was.
					dispose();
				}
			});
			cancelButton.setActionCommand("Cancel");
			buttonPane.add(cancelButton);
		}
		
			// The background is added after contentPanel, so it is painted underneath it. Its band
			// from y 194 to 379 fills the gap between the row at y 161 and the row at y 400.
			JLabel lblBackground = new JLabel(strings.getString("ValidateDataDialog.lblBackground.text"));
			lblBackground.setBounds(0, 194, 792, 185);
			getContentPane().add(lblBackground);
			lblBackground.setIcon(new ImageIcon(ValidateDataDialog.class.getResource("/schemes/esquema_vehiculo_4_ejes.png")));
			
			// These two fields go on the content pane rather than contentPanel. Their right edges
			// (748+80 and 742+86) reach 828 pixels, wider than contentPanel's 792 but inside the
			// 840-pixel window.
			txtFzt2 = new JTextField();
			txtFzt2.setBounds(748, 401, 80, 20);
			getContentPane().add(txtFzt2);
			txtFzt2.setEditable(false);
			txtFzt2.setColumns(10);
			
			txtFft2cider = new JTextField();
			txtFft2cider.setBounds(742, 466, 86, 20);
			getContentPane().add(txtFft2cider);
			txtFft2cider.setEditable(false);
			txtFft2cider.setColumns(10);
		// updateValues must run last because it writes into every field, including txtFzt2 and
		// txtFft2cider created just above. The catch rethrows unchanged, so any failure propagates
		// out of the constructor and the caller gets no dialog.
		try {
			updateValues();
		} catch (Exception e) {
			throw e;
		}
	}
	/**
	 * Copies each inspection value into its field. Integer getters are shown through
	 * Integer.toString, so a value of 3500 appears as "3500". The category is shown as the
	 * indicator from Categories, and the registration date as the text from InputDataFactory.
	 */
	private void updateValues(){
		
		Categories categories= new Categories();
		
		txtMatricula.setText(inspection.getPlate());
		// inspection.getVehicle() must not return null, or this line throws before any later field
		// is filled.
		String registrationDate = InputDataFactory.getRegistrationDateAs(inspection.getVehicle().getFechaMatriculacion());
		txtFechaPrimeraMatriculacion.setText(registrationDate);
		txtCategoria.setText(categories.getCategoryIndicator(inspection.getCategory()));
		txtMma.setText(Integer.toString(inspection.getMMA()));
		txtMmad1.setText(Integer.toString(inspection.getMMAd1()));
		txtMmad2.setText(Integer.toString(inspection.getMMAd2()));
		txtMmat1.setText(Integer.toString(inspection.getMMAt1()));
		txtMmat2.setText(Integer.toString(inspection.getMMAt2()));
		txtDe12.setText(Integer.toString(inspection.getDe12()));
		txtDe23.setText(Integer.toString(inspection.getDe23()));
		txtDe34.setText(Integer.toString(inspection.getDe34()));
		txtFzd1.setText(Integer.toString(inspection.getFzd1CI()));
		txtFfd1ciizq.setText(Integer.toString(inspection.getFfd1CIizq()));
		txtFfd1cider.setText(Integer.toString(inspection.getFfd1CIder()));
		txtFzd2.setText(Integer.toString(inspection.getFzd2CI()));
		txtFfd2ciizq.setText(Integer.toString(inspection.getFfd2CIizq()));
		txtFfd2cider.setText(Integer.toString(inspection.getFfd2CIder()));
		txtFzt1.setText(Integer.toString(inspection.getFzt1CI()));
		txtFft1ciizq.setText(Integer.toString(inspection.getFft1CIizq()));
		txtFft1cider.setText(Integer.toString(inspection.getFft1CIder()));
		txtFzt2.setText(Integer.toString(inspection.getFzt2CI()));
		txtFft2ciizq.setText(Integer.toString(inspection.getFft2CIizq()));
		txtFft2cider.setText(Integer.toString(inspection.getFft2CIder()));	
		
		// The resource path is built from the icon name, so a name v looks up
		// "/vehicleicons/v.png" on the classpath. getResource returns null when no such file
		// exists, and the catch below handles whatever building the icon then throws.
		try{
			lblIconoVehiculo.setIcon(new ImageIcon(ValidateDataDialog.class.getResource("/vehicleicons/"+inspection.getVehicleIcon()+".png")));
		} catch (Exception e){
			// The message box has no parent, so it is centered on screen rather than over this
			// dialog. Its text is fixed in the code, not taken from the bundle. Rethrowing
			// afterwards makes the constructor fail as well.
			JOptionPane.showMessageDialog(null, "Error: El icono seleccionado no es correcto", "fBrake - Error de datos", JOptionPane.ERROR_MESSAGE);
			throw e;
		}
	}

	/**
	 * The results dialog is created first and this dialog is disposed before showing it, so the
	 * validation window is not left open behind it. It is parented to this dialog's owner, not to
	 * this disposed dialog. With a modal type, setVisible blocks until the results dialog closes.
	 */
	private void openResultsDialog(){
		ResultsDialog resultsDialog = new ResultsDialog(owner, modalityType, inspection, fbl);
		dispose();
		resultsDialog.setVisible(true);		
	}
}
