/*
 * Checks vehicle and brake-test input before an inspection and records problems as Spanish
 * messages. checkVehicle and checkInspection each start by replacing the shared static errorList
 * and warningList, and isValidFormat replaces only errorList; addError and addWarning then append
 * to these lists. checkInspection walks every axis and may ask through a Swing dialog whether a
 * weak axis is a lift axle, rewriting that axis. It then calls showErrorPane, which throws
 * IncompleteInspectionDataException when errors exist, and showWarningPane, which lists the
 * warnings and throws unless the user confirms.
 */
package es.cyrirex.inf.sel.mi.fbrake.errormanager.verification;

import es.cyrirex.inf.sel.mi.fbrake.data.input.Eje;
import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Vehicle;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.IncompleteInspectionDataException;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.IncorrectCategoryException;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.NotAHeavyVehicleException;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.NotSupportedByfBrakeException;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import javax.swing.JOptionPane;

public class InputVerification {

	private static final String ERROR_MSG_FZ_CI = "Falta el campo Ff_CI del eje  ";
	private static final String ERROR_MSG_FZ_CI_DCH = "Falta el campo Ff_CI_DCH del eje ";
	private static final String ERROR_MSG_FZ_CI_IZQ = "Falta el campo Ff_CI_IZQ del eje ";
	private static final String ERROR_MSG_MMTA = "Falta el campo MMTA del eje ";
	private static final String ERROR_MSG_MMA = "Falta el campo MMA del eje ";
	private static final String WARNING_MSG_MMA_MMTA = "La MMA no puede ser superior a la MMTA";
	private static final String WARNING_MSG_MMA_MMTA_AXIS = "La MMA no puede ser superior a la MMTA en el eje ";
	private static final String WARNING_MSG_MMA_MMTA_5R = "La MMA no puede ser superior a la MMTA en la quinta rueda ";
	private static final String WARNING_MSG_MMA_TOTAL = "La suma de las MMAs por eje es menor que la MMA total ";
	private static final String WARNING_MSG_FZ_MMA = "El peso es demasiado alto en el eje ";
	private static final String WARNING_MSG_FZ_TARA = "El peso total es demasiado bajo";
	private static final String ERROR_MSG_REGISTRATION_DATE = "La fecha no es correcta";
	/**
	 * Shared by every method here and replaced on each check call, so addError or addWarning
	 * throws NullPointerException if no check method has created the lists yet.
	 */
	private static ArrayList<String> errorList;
    private static ArrayList<String> warningList;

    // Verify vehicle data. MMTA and vehicle category must match.
	public static void checkVehicle(InputData info)
			throws NotAHeavyVehicleException, NotSupportedByfBrakeException, IncorrectCategoryException, IncompleteInspectionDataException {
		errorList = new ArrayList<>();
        warningList = new ArrayList<>();
        // The cast drops any fractional part, so a fractional MMTA such as 3500.9 would become
        // 3500 and fail the N2 lower bound.
        int mmta = (int) info.MMTA;
		int category = info.category;
		// Sanity check on mass of vehicle
		if (info.MMA == info.tara)	
			addError("Error: La MMA no puede tener el mismo valor que la tara");
		if (info.MMA == 0)	
			addError("Error: La MMA del vehículo no puede ser cero");		
		if (info.MMTA == 0)	
			addError("Error: La MMTA del vehículo no puede ser cero");	
		
		// M1 has no mass range, and any category not listed here gets no range check at all.
		switch (category) {
			case Vehicle.N2: // the MMTA must match 3500-12000 kg
				// The bounds differ in strictness: an N2 at exactly 3500 kg is rejected, while one
				// at 12000 kg is accepted; at 12000 kg an N3 is rejected.
				if (mmta <= 3500)	addError("Error: Los vehículos N2 deben exceder las 3.5T");
				else if (mmta > 12000)	addError("Error: Los vehículos N2 no deben exceder las 12T");
				break;
			case Vehicle.N3: // the MMTA must match 12000+ kg
				if (mmta <= 12000)	addError("Error: Los vehículos N3 deben exceder las 12T");
				break;
			case Vehicle.M1:
				break;
			case Vehicle.M2: // the MMTA must match no more than 5000 kg
				if (mmta > 5000)	addError("Error: Los vehículos M2 no deben exceder las 5T");
				break;
			// Both the M2 and M3 tests accept exactly 5000 kg, so that value is valid for either
			// category.
			case Vehicle.M3: // the MMTA must match 5000+ kg
				if (mmta < 5000)	addError("Error: Los vehículos M3 deben exceder las 5T");
				break;
			case Vehicle.O3: // the MMTA must match 3500-10000 kg
				if (mmta <= 3500)	addError("Error: Los vehículos O3 deben exceder las 3.5T");
				else if (mmta > 10000)	addError("Error: Los vehículos O3 no deben exceder las 10T");
				break;
			// Like N3, the lower bound is exclusive, so an O4 at exactly 10000 kg fails while an
			// O3 at 10000 kg passes.
			case Vehicle.O4: // the MMTA must match 10000+ kg
				if (mmta <= 10000)	addError("Error: Los vehículos O4 deben exceder las 10T");	
		}
	}

	// Verify the inspection data to be consistent. No empty cells, no unpermitted values.
	public static void checkInspection(InputData info) throws IncompleteInspectionDataException {
		Eje auxEje;
		errorList = new ArrayList<>();
        warningList = new ArrayList<>();
        int numAxis = info.getNumAxis();
		int sumMMA = 0;
		int sumFZ = 0;
        int axis_aux = -1;
		// Axes are numbered from 1 to numAxis when fetched with getAxis.
		for (int i = 1; i <= numAxis; i++) {
			auxEje = info.getAxis(i);
			// Check masses and brake forces
			if (auxEje.Fz_CI==0 || auxEje.Ff_CI_DCH==0 || auxEje.Ff_CI_IZQ==0) {
				if (auxEje.Fz_CI==0)	addError(ERROR_MSG_FZ_CI + i);
				if (auxEje.Ff_CI_DCH==0)	addError(ERROR_MSG_FZ_CI_DCH + i);
				if (auxEje.Ff_CI_IZQ==0)	addError(ERROR_MSG_FZ_CI_IZQ + i);
			}
            // For example, brake forces of 200 and 250 sum to 450, so for one of the listed
            // multi-axle vehicle types the user is asked whether the axis is a lift axle.
            if (auxEje.Ff_CI_DCH + auxEje.Ff_CI_IZQ < 500) {
                if(info.vehicle_icon == Vehicle.CAMION_RIGIDO_3_EJES ||
                   info.vehicle_icon == Vehicle.CAMION_RIGIDO_4_EJES ||
                   info.vehicle_icon == Vehicle.AUTOBUS_3_EJES ||
                   info.vehicle_icon == Vehicle.REMOLQUE_3_EJES ||
                   info.vehicle_icon == Vehicle.REMOLQUE_EC_3_EJES ||
                   info.vehicle_icon == Vehicle.SEMIRREMOLQUE_3_EJES ||
                   info.vehicle_icon == Vehicle.CABEZA_1_3_EJES ||
                   info.vehicle_icon == Vehicle.CAMION_3_EJES ||
                   info.vehicle_icon == Vehicle.CAMION_4_EJES ||
                   info.vehicle_icon == Vehicle.CAMION_TT_4_EJES ){
                    Object[] options = {"Sí","No"};
                    int n = JOptionPane.showOptionDialog(
                            null,
                            "Las fuerzas de frenado del eje " + i +" son demasiado bajas. \n¿Es un eje abatible?",
                            "Advertencia - fBrake",
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.QUESTION_MESSAGE,
                            null,
                            options,
                            options[0]);
                    // A later "Sí" overwrites axis_aux, so only the last confirmed axis is treated
                    // as lifted; closing the dialog counts as "No".
                    if(n == JOptionPane.YES_OPTION){axis_aux = i;}
                }
            }
			if (auxEje.MMA > auxEje.MMTA)	addWarning(WARNING_MSG_MMA_MMTA_AXIS + i);
			if (auxEje.MMTA == 0)	addError(ERROR_MSG_MMTA + i);
			if (auxEje.MMA == 0)	addError(ERROR_MSG_MMA + i);
			// Warns when the measured axle weight Fz_CI exceeds that axle's MMA.
			if (auxEje.Fz_CI > auxEje.MMA)	addWarning(WARNING_MSG_FZ_MMA + i);
			sumMMA += auxEje.MMA;
			sumFZ += auxEje.Fz_CI;
		}
		if (info.MMA_5R > info.MMTA_5R) {
			addWarning(WARNING_MSG_MMA_MMTA_5R);
		}
		// Compares the per-axle MMAs plus the fifth-wheel MMA against the vehicle's total MMA.
		if ((sumMMA+info.MMA_5R) < info.MMA) {
			addWarning(WARNING_MSG_MMA_TOTAL);
		}
		if ((info.MMA > info.MMTA)) {
			addWarning(WARNING_MSG_MMA_MMTA);
		}
		// With a tara of 10000, a measured total below 7000 warns. For the semitrailer types it
		// warns only below 10% of MMA, for example below 3000 when MMA is 30000.
		if (sumFZ < (0.7*info.tara)) {	// total measured weight low compared to tara
            if(info.vehicle_icon == Vehicle.SEMIRREMOLQUE_1_EJE ||
               info.vehicle_icon == Vehicle.SEMIRREMOLQUE_2_EJES ||
               info.vehicle_icon == Vehicle.SEMIRREMOLQUE_3_EJES){
                if(sumFZ < (0.1*info.MMA)){
                    addWarning(WARNING_MSG_FZ_TARA);
                }
            }else {
                addWarning(WARNING_MSG_FZ_TARA);
            }
		}
        // Lift axle: its weight is moved to the previous axis and its forces cleared
        if(axis_aux > -1){
            Eje eje_elevable = info.getAxis(axis_aux);
            eje_elevable.MMA = 0.001;
            eje_elevable.Ff_CI_DCH = 0;
            eje_elevable.Ff_CI_IZQ = 0;
            Eje eje_anterior = info.getAxis(axis_aux-1);
            // The lifted axle's measured weight is added to the axis before it, keeping the total
            // measured weight unchanged.
            eje_anterior.Fz_CI += eje_elevable.Fz_CI;
            eje_elevable.Fz_CI = 0;
        }
		// Errors are thrown first, so the warning dialog appears only when no errors were
		// collected.
		showErrorPane();
		showWarningPane();
	}
	
	// Verify date format from user input.
	public static boolean isValidFormat (String value1, Locale locale, String type)
			throws IncompleteInspectionDataException {
		// Only errorList is reset here; warningList keeps whatever the last check method left in
		// it.
		errorList = new ArrayList<>();
		// The text is split on spaces: date[0] must hold the date and, for "inspeccion", date[1]
		// the time.
		String[] date = value1.split(" ");
		String value = date[0];
		LocalDateTime ldt = null;
		DateTimeFormatter fomatter = DateTimeFormatter.ofPattern("dd/MM/yyyy", locale);
		if(type.equals("inspeccion")){

			try {
				//Parsing the time
				DateTimeFormatter strictTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss").withResolverStyle(ResolverStyle.STRICT);
				// With a STRICT resolver a value such as "25:00:00" fails, and a missing time part
				// throws ArrayIndexOutOfBoundsException; both are caught below.
				LocalTime dateTime = LocalTime.parse(date[1], strictTimeFormatter);
			}catch (Exception e){
				addError("Error: La fecha de " + type + " no tiene el formato dd/mm/yyyy hh:mm:ss");
				throw new IncompleteInspectionDataException(errorList);
			}
		}
		// A date-only string cannot produce a LocalDateTime, so a valid date normally succeeds at
		// the LocalDate fallback.
		try{
			//Parsing the date
			ldt = LocalDateTime.parse(value, fomatter);
			String result = ldt.format(fomatter);
		}catch (Exception e){
			try {
				LocalDate ld = LocalDate.parse(value, fomatter);
				String result = ld.format(fomatter);
			} catch (Exception exp) {
				try {
					LocalTime lt = LocalTime.parse(value, fomatter);
					String result = lt.format(fomatter);
				} catch (Exception ex) {
					// When every parse fails, the exception carries the freshly reset error list,
					// to which no message has been added on this path.
					throw new IncompleteInspectionDataException(errorList);
				}
			}
		}
		return true;
	}
	
	// throw if any error was collected
	public static void showErrorPane () throws IncompleteInspectionDataException {
        // The exception takes the whole collected list, so callers receive every error at once
        // rather than only the first.
        if (errorList.size() > 0) {
            throw new IncompleteInspectionDataException(errorList);
        }
    }
	
	// add error to list
	public static void addError (String error) {
        errorList.add(error);
    }
	
	// add warning to list
	public static void addWarning (String error) {
        warningList.add(error);
    }

	// show warning panel
    public static void showWarningPane() throws IncompleteInspectionDataException {
        if (warningList.size() > 0) {
            Iterator<String> it = warningList.iterator();
            StringBuilder strWarningList = new StringBuilder();
            while (it.hasNext()) {
                // Each warning is followed by ". " and a newline, giving one warning per line in
                // the dialog.
                strWarningList.append(it.next() + ". \n");
            }
            Object[] options = {"Sí","No"};
            int n = JOptionPane.showOptionDialog(
                    null, strWarningList + "\n¿Está seguro de que quiere seguir con la inspección?",
                    "Aviso fBrake - Comprobación datos prueba de frenado",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    options,
                    options[0]);
            // Choosing "No" or closing the dialog throws with the warning list, which aborts the
            // inspection the same way an error does.
            if(n!=JOptionPane.YES_OPTION) {
                throw new IncompleteInspectionDataException(warningList);
            }
        }
    }
}
