/*
 * Copies the data of an Inspection into a new InputData, and turns dates into text and back with
 * fixed day-first patterns. getInputData fills the scalar fields and calls addAxis, which builds
 * one Eje per axle from the inspection's per-axle getters and appends them in order. Because
 * InputData.getAxis looks axles up by 1-based list position, the order in which addAxis appends
 * them decides which Eje each position returns. The date helpers share convertDate overloads that
 * use the JVM's default locale.
 */
package es.cyrirex.inf.sel.mi.fbrake.data.input;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 
 * Builds an InputData from an Inspection
 *
 */
public class InputDataFactory {

	public static InputData getInputData(Inspection inspection) {

		InputData inputdata= new InputData();
		inputdata.plate = inspection.getPlate();

		inputdata.vehicle_icon = inspection.getVehicleIcon();
		inputdata.registration_date = inspection.getVehicle().getFechaMatriculacion();
		
		// numAxis must be set before addAxis runs, because addAxis reads it to decide which axles
		// to create.
		inputdata.numAxis=inspection.getNumAxles();
		addAxis(inspection,inputdata);
		
		inputdata.category = inspection.getCategory();
		
		inputdata.L_12 = inspection.getDe12();

		inputdata.L_23 = inspection.getDe23();
		inputdata.L_34=inspection.getDe34();
		inputdata.MMA=inspection.getMMA();
		
		inputdata.MMTA=inspection.getMMTAFirst();
		inputdata.dist_5R_ult=inspection.getDe5u();
		inputdata.long_total = inspection.getVehicleLength();
		inputdata.vehicle_icon = inspection.getVehicleIcon();
		inputdata.vol_tras = inspection.getRearOverhang();
		
		inputdata.MMA_5R = inspection.getMMA5r();
		inputdata.MMTA_5R = inspection.getMMTA_5R();
		
		inputdata.Presion_ejes = inspection.getPresionEjes();
		inputdata.Presion_mando =  inspection.getPresionMando();
		
		inputdata.tara = inspection.getTara();
		
		return inputdata;
	}

	/**
	 * Order of appends: d1 if numAxis is at least 1, d2 only if it is exactly 4, then t1 if at
	 * least 2, then t2 if at least 3. With 4 this gives d1,d2,t1,t2; with 3 it gives d1,t1,t2;
	 * with 2 it gives d1,t1; 0 or less adds none.
	 */
	private static void addAxis(Inspection inspection, InputData inputdata){

		Eje e;
		if (inputdata.numAxis>=1){
			e =new Eje();
			e.Ff_CI_DCH = inspection.getFfd1CIder();
			e.Ff_CI_IZQ = inspection.getFfd1CIizq();
			e.Fz_CI = inspection.getFzd1CI();
			e.Fz_CI_DCH = inspection.getFzd1CIder();
			e.Fz_CI_IZQ = inspection.getFzd1CIizq();
			e.MMA = inspection.getMMAd1();
			e.MMTA = inspection.getMMTA_e1();

			inputdata.addAxis(e);
		}

		// This block sits between d1 and t1 so that, with four axles, the second front axle takes
		// position 2 ahead of the rear ones.
		if (inputdata.numAxis==4){
			e =new Eje();
			e.Ff_CI_DCH = inspection.getFfd2CIder();
			e.Ff_CI_IZQ = inspection.getFfd2CIizq();
			e.Fz_CI = inspection.getFzd2CI();
			e.Fz_CI_DCH = inspection.getFzd2CIder();
			e.Fz_CI_IZQ = inspection.getFzd2CIizq();
			e.MMA = inspection.getMMAd2();
			e.MMTA = inspection.getMMTA_e2();

			inputdata.addAxis(e);
		}


		// Values above 4 still match only the d1, t1 and t2 blocks, so three Eje are added.
		if (inputdata.numAxis>=2){
			e =new Eje();
			e.Ff_CI_DCH = inspection.getFft1CIder();
			e.Ff_CI_IZQ = inspection.getFft1CIizq();
			e.Fz_CI = inspection.getFzt1CI();
			e.Fz_CI_DCH = inspection.getFzt1CIder();
			e.Fz_CI_IZQ = inspection.getFzt1CIizq();
			e.MMA = inspection.getMMAt1();
			e.MMTA = inspection.getMMTA_e3();;
			inputdata.addAxis(e);

		}
		if (inputdata.numAxis>=3){
			e =new Eje();
			e.Ff_CI_DCH = inspection.getFft2CIder();
			e.Ff_CI_IZQ = inspection.getFft2CIizq();
			e.Fz_CI_DCH = inspection.getFzt2CIder();
			e.Fz_CI_IZQ = inspection.getFzt2CIizq();
			e.Fz_CI = inspection.getFzt2CI();
			e.MMA = inspection.getMMAt2();
			e.MMTA = inspection.getMMTA_e4();
			inputdata.addAxis(e);
		}

	}


	/** Decodifica una fecha en formato Calendar a String */
	public static String getInspectionDateAs(Calendar calendarRegistrationDate) {
		String pattern = "dd/MM/yyyy HH:mm:ss"; 
		return convertDate(calendarRegistrationDate, pattern);
	}

	/** Formatea la fecha con el patron dado; cadena vacia si es null */
	public static String convertDate(Calendar calendarRegistrationDate, String pattern) {
		
		// A null calendar yields an empty string instead of formatting.
		if(calendarRegistrationDate != null){
			DateFormat df = new SimpleDateFormat(pattern, Locale.getDefault());
			String registrationDate = df.format(calendarRegistrationDate.getTime());
			return registrationDate;
		}
		return "";
	}

	/** Decodifica una fecha en formato Calendar a String */
	public static String getRegistrationDateAs(Calendar calendarRegistrationDate) {
		String pattern = "dd/MM/yyyy"; 
		return convertDate(calendarRegistrationDate, pattern);
	}

	/** Decodifica una fecha en formato String a Calendar */
	public static GregorianCalendar getInspectionDateAs(String textInspectionDate) throws Exception {
		String pattern = "dd/MM/yyyy HH:mm:ss"; 
		return convertDate(textInspectionDate, pattern);
	
	}

	private static GregorianCalendar convertDate(String textInspectionDate, String pattern) throws Exception {
		
		
		// DateFormat.parse throws ParseException when the text does not match the pattern; the
		// result uses the default time zone.
		DateFormat df = new SimpleDateFormat(pattern, Locale.getDefault());
		Date date = df.parse(textInspectionDate);
		GregorianCalendar resultDate = new GregorianCalendar();
		resultDate.setTime(date);
		return resultDate;

		
	}

	public static GregorianCalendar getRegistrationDateAs(String textRegistrationDate) throws Exception {
		
	
		// Without a time part, the parsed calendar falls at midnight of that day.
		String pattern = "dd/MM/yyyy"; 
		return convertDate(textRegistrationDate, pattern);

	
	}

}
