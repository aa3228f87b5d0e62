package es.cyrirex.inf.sel.mi.fbrake.core.input;

import es.cyrirex.inf.sel.mi.fbrake.data.common.CalculationsConstants;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Eje;
import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Inspection;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * The factory that provides the data in a given format to
 * perform the efficency calculations.
 */
public class InputDataFactory {

    /**
     * Gets the input data.
     *
     * @param inspection the inspection
     * @return input data which contains customized data ready to be used in the
     *         model response.
     */
    public static InputData getInputData(Inspection inspection) {
        InputData inputdata = new InputData();

        // First assign the direct values from inspection.
        inputdata.plate = inspection.getPlate();
        inputdata.vehicle_icon = inspection.getVehicleIcon();
        // The inspection's vehicle must be non-null here.
        inputdata.registration_date = inspection.getVehicle().getFechaMatriculacion();

        // This must be set before addAxis, which reads it to decide how many axles to add.
        inputdata.numAxis = inspection.getNumAxles();

        // Add axis information depending on the number of axis
        addAxis(inspection, inputdata);

        inputdata.category = inspection.getCategory();

        inputdata.L_12 = inspection.getDe12();
        inputdata.L_23 = inspection.getDe23();
        inputdata.L_34 = inspection.getDe34();
        inputdata.MMA = inspection.getMMA();
        inputdata.MMTA = inspection.getMMTA();
        inputdata.dist_5R_ult = inspection.getDe5u();
        inputdata.long_total = inspection.getVehicleLength();
        inputdata.vehicle_icon = inspection.getVehicleIcon();
        inputdata.vol_tras = inspection.getRearOverhang();
        inputdata.MMA_5R = inspection.getMMA5r();
        inputdata.MMTA_5R = inspection.getMMTA_5R();
        inputdata.Presion_ejes = inspection.getPresionEjes();
        inputdata.Presion_mando = inspection.getPresionMando();
        inputdata.tara = inspection.getTara();

        return inputdata;
    }

    /**
     * Adds the axis data depending on the number of axis
     *
     * @param inspection with the axis data
     * @param inputdata filled with a new list of axles
     *
     */
    private static void addAxis(Inspection inspection, InputData inputdata) {

        // Axles are appended front to back, so these blocks must keep this order. 1 axle gives d1;
        // 2 give d1, t1; 3 give d1, t1, t2; 4 give d1, d2, t1, t2. Zero or a negative count adds
        // nothing, and counts above 4 add only d1, t1, t2.
        if (inputdata.numAxis >= 1) {
            Eje e = new Eje();
            // front axis
            e.Ff_CI_DCH = inspection.getFfd1CIder();
            e.Ff_CI_IZQ = inspection.getFfd1CIizq();
            e.Fz_CI = inspection.getFzd1CI();
            e.Fz_CI_DCH = inspection.getFzd1CIder();
            e.Fz_CI_IZQ = inspection.getFzd1CIizq();
            e.MMA = inspection.getMMAd1();
            e.MMTA = inspection.getMMTA_e1();
            inputdata.addAxis(e);
        }

        // Only exactly four axles get a second front axle. This block must run before the rear
        // blocks so that axle lands second in the list.
        if (inputdata.numAxis == 4) {
            Eje e = new Eje();
            // second front axis
            e.Ff_CI_DCH = inspection.getFfd2CIder();
            e.Ff_CI_IZQ = inspection.getFfd2CIizq();
            e.Fz_CI = inspection.getFzd2CI();
            e.Fz_CI_DCH = inspection.getFzd2CIder();
            e.Fz_CI_IZQ = inspection.getFzd2CIizq();
            e.MMA = inspection.getMMAd2();
            e.MMTA = inspection.getMMTA_e2();
            inputdata.addAxis(e);

        }

        if (inputdata.numAxis >= 2) {
            // There is axes from 2 onwards
            Eje e = new Eje();
            // first rear axis
            e.Ff_CI_DCH = inspection.getFft1CIder();
            e.Ff_CI_IZQ = inspection.getFft1CIizq();
            e.Fz_CI = inspection.getFzt1CI();
            e.Fz_CI_DCH = inspection.getFzt1CIder();
            e.Fz_CI_IZQ = inspection.getFzt1CIizq();
            e.MMA = inspection.getMMAt1();
            e.MMTA = inspection.getMMTA_e3();
            inputdata.addAxis(e);

        }

        // The MMTA getters are numbered by axle slot, not list position: with three axles this is
        // the third entry yet reads getMMTA_e4.
        if (inputdata.numAxis >= 3) {
            // There are 3 or more axles.
            Eje e = new Eje();
            // second rear axis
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

    /**
     * Gets the inspection date as formatted string.
     *
     * @param calendarRegistrationDate with a complete date including time
     * @return the inspection date as formatted string from a calendar with a valid date
     */
    public static String getInspectionDateAs(Calendar calendarRegistrationDate) {
        // Unlike the registration format, this one includes hours, minutes and seconds.
        String pattern = CalculationsConstants.INSPECTION_DATE_FORMAT;
        return convertDate(calendarRegistrationDate, pattern);
    }

    /**
     * Converts a date in a gregorian calendar to a date in a string with a given pattern
     * @param calendarRegistrationDate a valid date in a gregorian calendar
     * @param pattern the pattern for the string date
     * @return the date pattern corresponding to the date (or the empty string if the calendar is null)
     */
    public static String convertDate(Calendar calendarRegistrationDate, String pattern) {
        if (calendarRegistrationDate != null) {
            // A new formatter is built per call because SimpleDateFormat is not thread-safe. It
            // formats the calendar's instant in the JVM default time zone, not the calendar's own
            // zone.
            DateFormat df = new SimpleDateFormat(pattern, Locale.getDefault());
            String registrationDate = df.format(calendarRegistrationDate.getTime());
            return registrationDate;
        }
        // A null calendar yields the empty string rather than an exception.
        return "";
    }

    /**
     * Gets the registration date as formatted string.
     *
     * @param calendarRegistrationDate with a valid date (date + month + year without time)
     * @return the registration date as formatted string
     */
    public static String getRegistrationDateAs(Calendar calendarRegistrationDate) {
        // Day, month and year only, so any time of day in the calendar is dropped.
        String pattern = CalculationsConstants.REGISTRATION_DATE_FORMAT;
        return convertDate(calendarRegistrationDate, pattern);
    }

    /**
     * Gets the inspection date as gregorian calendar.
     *
     * @param textInspectionDate the inspection date as an date pattern string
     * @return the inspection date as gregorian calendar
     * @throws Exception the exception
     */
    public static GregorianCalendar getInspectionDateAs(String textInspectionDate) throws Exception {
        String pattern = CalculationsConstants.INSPECTION_DATE_FORMAT;
        return convertDate(textInspectionDate, pattern);
    }

    /**
     * Transforms a date in a given pattern into a gregorian calendar
     * @param textInspectionDate a valid date in a given pattern
     * @param pattern the desired pattern
     * @return the date in gregorian calendar (date+time)
     * @throws Exception if the date pattern is not the right one.
     */
    private static GregorianCalendar convertDate(String textInspectionDate, String pattern) throws Exception {
        // The parser is lenient by default, so out-of-range fields roll over: "32/01/2020" becomes
        // 1 February 2020. Text that does not match the pattern from its start throws
        // ParseException, while trailing text after a match is ignored.
        DateFormat df = new SimpleDateFormat(pattern, Locale.getDefault());
        Date date = df.parse(textInspectionDate);
        // The result uses the default time zone and locale. With the registration pattern the time
        // of day is midnight.
        GregorianCalendar resultDate = new GregorianCalendar();
        resultDate.setTime(date);
        return resultDate;
    }

    /**
     * Gets the registration date as gregorian calendar.
     *
     * @param textRegistrationDate the registration date as string in the valid date pattern (without time)
     * @return the registration date as gregorian calendar
     * @throws Exception the exception if date is not with the right pattern
     */
    public static GregorianCalendar getRegistrationDateAs(String textRegistrationDate) throws Exception {
        String pattern = CalculationsConstants.REGISTRATION_DATE_FORMAT;
        return convertDate(textRegistrationDate, pattern);
    }

}
