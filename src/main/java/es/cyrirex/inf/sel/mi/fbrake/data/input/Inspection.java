package es.cyrirex.inf.sel.mi.fbrake.data.input;

import es.cyrirex.inf.sel.mi.fbrake.data.common.Logger;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.fBrakeException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Class that manages the data related to the Inspection
 */
public class Inspection{
    /**
     * Represents this class in the error logs
     */
    private static final String TAG = Inspection.class.getSimpleName();
    protected Logger logger;
    protected Vehicle vehicle;
    /**
     * Date when the inspection was performed
     */
    protected String inspectionDate = "";
    protected int fzd1CI;
    protected int fzd1CIizq;
    protected int fzd1CIder;
    protected int ffd1CIizq;
    protected int ffd1CIder;
    protected int fzd2CI;
    protected int fzd2CIizq;
    protected int fzd2CIder;
    protected int ffd2CIizq;
    protected int ffd2CIder;
    protected int fzt1CI;
    protected int fzt1CIizq;
    protected int fzt1CIder;
    protected int fft1CIizq;
    protected int fft1CIder;
    protected int fzt2CI;
    protected int fzt2CIizq;
    protected int fzt2CIder;
    protected int fft2CIizq;
    protected int fft2CIder;
    protected double ffd1PCizq;
    protected double ffd1PCder;
    protected double ffd2PCizq;
    protected double ffd2PCder;
    protected double fft1PCizq;
    protected double fft1PCder;
    protected double fft2PCizq;
    protected double fft2PCder;
    protected double ffe1PCizq;
    protected double ffe1PCder;
    protected double ffe2PCizq;
    protected double ffe2PCder;
    protected double ffe3PCizq;
    protected double ffe3PCder;
    protected double eff_eq_rev7;
    private double[] valores;
    protected boolean useMay;
    private Results result;

    private Integer inspeccion_code_fb_intercambio = null;
    private String coreVersion;
    private String modelName, modelVesion;
    private ArrayList<String> warnings;
    private String signature;

    /**
     * Method to get the plate of the vehicle of the inspection.
     *
     * @return The license plate of the vehicle of the inspection
     */
    public String getPlate() {
        return vehicle.getMatricula();
    }

    /**
     * Method to set the plate of the vehicle of the inspection.
     *
     * @param plate The license plate of the vehicle of the inspection
     */
    public void setPlate(String plate) {
        this.vehicle.setMatricula(plate);
    }

    /**
     * Method to get the maximum authorised mass of the vehicle of the inspection.
     *
     * @return The maximum authorised mass of the vehicle of the inspection
     */
    public int getMMA(){ return this.vehicle.getMMA();}

    /**
     * Method to set the maximum authorised mass of the vehicle of the inspection.
     *
     * @param mma The maximum authorised mass of the vehicle of the inspection
     */
    public void setMMA(int mma){ this.vehicle.setMMA(mma);}

    /**
     * Method to get the maximum authorised mass of the first axis of the vehicle of the inspection.
     *
     * @return The maximum authorised mass of the first axis of the vehicle of the inspection
     */
    public int getMMAd1() {
        return vehicle.getMMAd1();
    }

    /**
     * Method to set the maximum authorised mass of the first axis of the vehicle of the inspection.
     *
     * @param mmad1 The maximum authorised mass of the first axis of the vehicle of the inspection
     */
    public void setMMAd1(int mmad1) {
        vehicle.setMMAd1(mmad1);
    }

    /**
     * Method to get the maximum authorised mass of the second axis of the vehicle of the inspection.
     *
     * @return The maximum authorised mass of the second axis of the vehicle of the inspection
     */
    public int getMMAd2() {
        return vehicle.getMMAd2();
    }

    /**
     * Method to set the maximum authorised mass of the second axis of the vehicle of the inspection.
     *
     * @param mmad2 The maximum authorised mass of the second axis of the vehicle of the inspection
     */
    public void setMMAd2(int mmad2) {
        vehicle.setMMAd2(mmad2);
    }

    /**
     * Method to get the maximum authorised mass of the third axis of the vehicle of the inspection.
     *
     * @return The maximum authorised mass of the third axis of the vehicle of the inspection
     */
    public int getMMAt1() {
        return vehicle.getMMAt1();
    }

    /**
     * Method to set the maximum authorised mass of the third axis of the vehicle of the inspection.
     *
     * @param mmat1 The maximum authorised mass of the third axis of the vehicle of the inspection
     */
    public void setMMAt1(int mmat1) {
        vehicle.setMMAt1(mmat1);
    }

    /**
     * Method to get the maximum authorised mass of the fourth axis of the vehicle of the inspection.
     *
     * @return The maximum authorised mass of the fourth axis of the vehicle of the inspection
     */
    public int getMMAt2() {
        return vehicle.getMMAt2();
    }

    /**
     * Method to set the maximum authorised mass of the fourth axis of the vehicle of the inspection.
     *
     * @param mmat2 The maximum authorised mass of the fourth axis of the vehicle of the inspection
     */
    public void setMMAt2(int mmat2) {
        vehicle.setMMAt2(mmat2);
    }

    /**
     * Method to get the maximum authorised mass with 5 ruedas or remolque of the vehicle of the inspection.
     *
     * @return The maximum authorised mass with 5 ruedas or remolque of the vehicle of the inspection
     */
    public int getMMA5r() {
        return vehicle.getMMA5r();
    }

    /**
     * Method to set the maximum authorised mass with 5 ruedas or remolque of the vehicle of the inspection.
     *
     * @param mma5r The maximum authorised mass with 5 ruedas or remolque of the vehicle of the inspection
     */
    public void setMMA5r(int mma5r) {
        vehicle.setMMA5r(mma5r);
    }

    /**
     * Method to get the distance between the fifth wheel and the last axle of the vehicle of the inspection.
     *
     * @return The distance between the fifth wheel and the last axle of the vehicle of the inspection
     */
    public int getDe5u() {
        return vehicle.getDe5u();
    }

    /**
     * Method to get the distance of the rear overhang of the vehicle of the inspection.
     *
     * @return The distance of the rear overhang of the vehicle of the inspection
     */
    public int getRearOverhang() {
        return vehicle.getRearOverhang();
    }

    /**
     * Method to get the total length of the vehicle of the inspection.
     *
     * @return The total length of the vehicle of the inspection
     */
    public int getVehicleLength() {
        return vehicle.getVehicleLength();
    }

    /**
     * Method to get the distance between the first and second axles of the vehicle of the inspection.
     *
     * @return The distance between the first and second axles of the vehicle of the inspection
     */
    public int getDe12() {
        return vehicle.getDe12();
    }

    /**
     * Method to set the distance between the first and second axles of the vehicle of the inspection.
     *
     * @param de12 The distance between the first and second axles of the vehicle of the inspection
     */
    public void setDe12(int de12) {
        vehicle.setDe12(de12);
    }

    /**
     * Method to get the distance between the second and third axles of the vehicle of the inspection.
     *
     * @return The distance between the second and third axles of the vehicle of the inspection
     */
    public int getDe23() {
        return vehicle.getDe23();
    }

    /**
     * Method to set the distance between the second and third axles of the vehicle of the inspection.
     *
     * @param de23 The distance between the second and third axles of the vehicle of the inspection
     */
    public void setDe23(int de23) {
        vehicle.setDe23(de23);
    }

    /**
     * Method to get the distance between the third and fourth axles of the vehicle of the inspection.
     *
     * @return The distance between the third and fourth axles of the vehicle of the inspection
     */
    public int getDe34() {
        return vehicle.getDe34();
    }

    /**
     * Method to set the distance between the third and fourth axles of the vehicle of the inspection.
     *
     * @param de34 The distance between the third and fourth axles of the vehicle of the inspection
     */
    public void setDe34(int de34) {
        vehicle.setDe34(de34);
    }

    /**
     * Method to get the number of axles of the vehicle of the inspection.
     *
     * @return The number of axles of the vehicle of the inspection
     */
    public int getNumAxles() {
        return vehicle.getNumAxles();
    }

    /**
     * Method to set the number of axles of the vehicle of the inspection.
     *
     * @param numAxles The number of axles of the vehicle of the inspection
     */
    public void setNumAxles(int numAxles) {
        vehicle.setNumAxles(numAxles);
    }

    /**
     * Method to get the category of the vehicle of the inspection.
     *
     * @return The category of the vehicle of the inspection
     */
    public int getCategory() {
        return vehicle.getCategoria();
    }

    /**
     * Method to set the category of the vehicle of the inspection.
     *
     * @param category The category of the vehicle of the inspection
     */
    public void setCategory(int category) {
        vehicle.setCategoria(category);
    }

    /**
     * Method to get the icon of the vehicle of the inspection.
     *
     * @return The icon of the vehicle of the inspection
     */
    public int getVehicleIcon() { return vehicle.getVehicleIcon(); }

    /**
     * Method to set the icon of the vehicle of the inspection.
     *
     * @param vehicleIcon The icon of the vehicle of the inspection
     */
    public void setVehicleIcon(int vehicleIcon) { vehicle.setVehicleIcon(vehicleIcon); }

    /**
     * Method to get the date of the inspection of the vehicle.
     *
     * @return The date of the inspection of the vehicle
     */
    public String getInspectionDate() {
        return inspectionDate;
    }

    /**
     * Method to set the date of the inspection of the vehicle.
     *
     * @param inspectionDate The date of the inspection of the vehicle
     */
    public void setInspectionDate(String inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    /**
     * Method to get the weight over 1st axis of the inspection.
     *
     * @return The weight over 1st axis of the inspection
     */
    public int getFzd1CI() {
        return fzd1CI;
    }

    /**
     * Method to set the weight over 1st axis of the inspection.
     *
     * @param fzd1CI The weight over 1st axis of the inspection
     */
    public void setFzd1CI(int fzd1CI) {
        this.fzd1CI = fzd1CI;
    }

    /**
     * Method to get the braking force on 1st axis left wheel of the inspection.
     *
     * @return The braking force on 1st axis left wheel of the inspection
     */
    public int getFfd1CIizq() {
        return ffd1CIizq;
    }

    /**
     * Method to set the braking force on 1st axis left wheel of the inspection.
     *
     * @param ffd1CIizq The braking force on 1st axis left wheel of the inspection
     */
    public void setFfd1CIizq(int ffd1CIizq) {
        this.ffd1CIizq = ffd1CIizq;
    }

    /**
     * Method to get the braking force on 1st axis right wheel of the inspection.
     *
     * @return The braking force on 1st axis right wheel of the inspection
     */
    public int getFfd1CIder() {
        return ffd1CIder;
    }

    /**
     * Method to set the braking force on 1st axis right wheel of the inspection.
     *
     * @param ffd1CIder The braking force on 1st axis right wheel of the inspection
     */
    public void setFfd1CIder(int ffd1CIder) {
        this.ffd1CIder = ffd1CIder;
    }

    /**
     * Method to get the weight over 2nd axis of the inspection.
     *
     * @return The weight over 2nd axis of the inspection
     */
    public int getFzd2CI() {
        return fzd2CI;
    }

    /**
     * Method to set the weight over 2nd axis of the inspection.
     *
     * @param fzd2CI The weight over 2nd axis of the inspection
     */
    public void setFzd2CI(int fzd2CI) {
        this.fzd2CI = fzd2CI;
    }

    /**
     * Method to get the braking force on 2nd axis left wheel of the inspection.
     *
     * @return The braking force on 2nd axis left wheel of the inspection
     */
    public int getFfd2CIizq() {
        return ffd2CIizq;
    }

    /**
     * Method to set the braking force on 2nd axis left wheel of the inspection.
     *
     * @param ffd2CIizq The braking force on 2nd axis left wheel of the inspection
     */
    public void setFfd2CIizq(int ffd2CIizq) {
        this.ffd2CIizq = ffd2CIizq;
    }

    /**
     * Method to get the braking force on 2nd axis right wheel of the inspection.
     *
     * @return The braking force on 2nd axis right wheel of the inspection
     */
    public int getFfd2CIder() {
        return ffd2CIder;
    }

    /**
     * Method to set the braking force on 2nd axis right wheel of the inspection.
     *
     * @param ffd2CIder The braking force on 2nd axis right wheel of the inspection
     */
    public void setFfd2CIder(int ffd2CIder) {
        this.ffd2CIder = ffd2CIder;
    }

    /**
     * Method to get the weight over 3rd axis of the inspection.
     *
     * @return The weight over 3rd axis of the inspection
     */
    public int getFzt1CI() {
        return fzt1CI;
    }

    /**
     * Method to set the weight over 3rd axis of the inspection.
     *
     * @param fzt1CI The weight over 3rd axis of the inspection
     */
    public void setFzt1CI(int fzt1CI) {
        this.fzt1CI = fzt1CI;
    }

    /**
     * Method to get the braking force on 3rd axis left wheel of the inspection.
     *
     * @return The braking force on 3rd axis left wheel of the inspection
     */
    public int getFft1CIizq() {
        return fft1CIizq;
    }

    /**
     * Method to set the braking force on 3rd axis left wheel of the inspection.
     *
     * @param fft1CIizq The braking force on 3rd axis left wheel of the inspection
     */
    public void setFft1CIizq(int fft1CIizq) {
        this.fft1CIizq = fft1CIizq;
    }

    /**
     * Method to get the braking force on 3rd axis right wheel of the inspection.
     *
     * @return The braking force on 3rd axis right wheel of the inspection
     */
    public int getFft1CIder() {
        return fft1CIder;
    }

    /**
     * Method to set the braking force on 3rd axis right wheel of the inspection.
     *
     * @param fft1CIder The braking force on 3rd axis right wheel of the inspection
     */
    public void setFft1CIder(int fft1CIder) {
        this.fft1CIder = fft1CIder;
    }

    /**
     * Method to get the weight over 4th axis of the inspection.
     *
     * @return The weight over 4th axis of the inspection
     */
    public int getFzt2CI() {
        return fzt2CI;
    }

    /**
     * Method to set the weight over 4th axis of the inspection.
     *
     * @param fzt2CI The weight over 4th axis of the inspection
     */
    public void setFzt2CI(int fzt2CI) {
        this.fzt2CI = fzt2CI;
    }

    /**
     * Method to get the braking force on 4th axis left wheel of the inspection.
     *
     * @return The braking force on 4th axis left wheel of the inspection
     */
    public int getFft2CIizq() {
        return fft2CIizq;
    }

    /**
     * Method to set the braking force on 4th axis left wheel of the inspection.
     *
     * @param fft2CIizq The braking force on 4th axis left wheel of the inspection
     */
    public void setFft2CIizq(int fft2CIizq) {
        this.fft2CIizq = fft2CIizq;
    }

    /**
     * Method to get the braking force on 4th axis right wheel of the inspection.
     *
     * @return The braking force on 4th axis right wheel of the inspection
     */
    public int getFft2CIder() {
        return fft2CIder;
    }

    /**
     * Method to set the braking force on 4th axis right wheel of the inspection.
     *
     * @param fft2CIder The braking force on 4th axis right wheel of the inspection
     */
    public void setFft2CIder(int fft2CIder) {
        this.fft2CIder = fft2CIder;
    }

    /**
     * Method to get the braking force on 1st axis left wheel as a percentage of the inspection.
     *
     * @return The braking force on 1st axis left wheel as a percentage
     */
    public double getFfd1PCizq() {
        return ffd1PCizq;
    }

    /**
     * Method to set the braking force on 1st axis left wheel as a percentage of the inspection.
     *
     * @param ffd1PCizq The braking force on 1st axis left wheel as a percentage
     */
    public void setFfd1PCizq(double ffd1PCizq) {
        this.ffd1PCizq = ffd1PCizq;
    }

    /**
     * Method to get the braking force on 1st axis right wheel as a percentage of the inspection.
     *
     * @return The braking force on 1st axis right wheel as a percentage
     */
    public double getFfd1PCder() {
        return ffd1PCder;
    }

    /**
     * Method to set the braking force on 1st axis right wheel as a percentage of the inspection.
     *
     * @param ffd1PCder The braking force on 1st axis right wheel as a percentage
     */
    public void setFfd1PCder(double ffd1PCder) {
        this.ffd1PCder = ffd1PCder;
    }

    /**
     * Method to get the braking force on 2nd axis left wheel as a percentage of the inspection.
     *
     * @return The braking force on 2nd axis left wheel as a percentage
     */
    public double getFfd2PCizq() {
        return ffd2PCizq;
    }

    /**
     * Method to set the braking force on 2nd axis left wheel as a percentage of the inspection.
     *
     * @param ffd2PCizq The braking force on 2nd axis left wheel as a percentage
     */
    public void setFfd2PCizq(double ffd2PCizq) {
        this.ffd2PCizq = ffd2PCizq;
    }

    /**
     * Method to get the braking force on 2nd axis right wheel as a percentage of the inspection.
     *
     * @return The braking force on 2nd axis right wheel as a percentage
     */
    public double getFfd2PCder() {
        return ffd2PCder;
    }

    /**
     * Method to set the braking force on 2nd axis right wheel as a percentage of the inspection.
     *
     * @param ffd2PCder The braking force on 2nd axis right wheel as a percentage
     */
    public void setFfd2PCder(double ffd2PCder) {
        this.ffd2PCder = ffd2PCder;
    }

    /**
     * Method to get the braking force on 3rd axis left wheel as a percentage of the inspection.
     *
     * @return The braking force on 3rd axis left wheel as a percentage
     */
    public double getFft1PCizq() {
        return fft1PCizq;
    }

    /**
     * Method to set the braking force on 3rd axis left wheel as a percentage of the inspection.
     *
     * @param fft1PCizq The braking force on 3rd axis left wheel as a percentage
     */
    public void setFft1PCizq(double fft1PCizq) {
        this.fft1PCizq = fft1PCizq;
    }

    /**
     * Method to get the braking force on 3rd axis right wheel as a percentage of the inspection.
     *
     * @return The braking force on 3rd axis right wheel as a percentage
     */
    public double getFft1PCder() {
        return fft1PCder;
    }

    /**
     * Method to set the braking force on 3rd axis right wheel as a percentage of the inspection.
     *
     * @param fft1PCder The braking force on 3rd axis right wheel as a percentage
     */
    public void setFft1PCder(double fft1PCder) {
        this.fft1PCder = fft1PCder;
    }

    /**
     * Method to get the braking force on 4th axis left wheel as a percentage of the inspection.
     *
     * @return The braking force on 4th axis left wheel as a percentage
     */
    public double getFft2PCizq() {
        return fft2PCizq;
    }

    /**
     * Method to set the braking force on 4th axis left wheel as a percentage of the inspection.
     *
     * @param fft2PCizq The braking force on 4th axis left wheel as a percentage
     */
    public void setFft2PCizq(double fft2PCizq) {
        this.fft2PCizq = fft2PCizq;
    }

    /**
     * Method to get the braking force on 4th axis right wheel as a percentage of the inspection.
     *
     * @return The braking force on 4th axis right wheel as a percentage
     */
    public double getFft2PCder() {
        return fft2PCder;
    }

    /**
     * Method to set the braking force on 4th axis right wheel as a percentage of the inspection.
     *
     * @param fft2PCder The braking force on 4th axis right wheel as a percentage
     */
    public void setFft2PCder(double fft2PCder) {
        this.fft2PCder = fft2PCder;
    }

    /**
     * Method to get the equal-adherence efficiency.
     *
     * @return {@link Inspection#result} Efficiency from calculations when {@link Inspection#eff_eq_rev7} is 0, otherwise {@link Inspection#eff_eq_rev7}
     */
    public double getEff_eq_rev7() {
        return eff_eq_rev7==0&&result!=null?result.eficaciaEquiadherenciaRev7 : eff_eq_rev7;
    }

    /**
     * Method to set the equal-adherence efficiency.
     *
     * @param eff_eq_rev7 The efficiency of the brake of the vehicle of the inspection
     */
    public void setEff_eq_rev7(double eff_eq_rev7) {
        this.eff_eq_rev7 = eff_eq_rev7;
    }

    /**
     * Method to get the weight over 1st axis left wheel of the machine over the vehicle.
     *
     * @return The weight over 1st axis left wheel of the machine over the vehicle
     */
    public int getFzd1CIizq() {
        return fzd1CIizq;
    }

    /**
     * Method to set the weight over 1st axis left wheel of the machine over the vehicle.
     *
     * @param fzd1CIizq The weight over 1st axis left wheel of the machine over the vehicle
     */
    public void setFzd1CIizq(int fzd1CIizq) {
        this.fzd1CIizq = fzd1CIizq;
    }

    /**
     * Method to get the weight over 1st axis right wheel of the machine over the vehicle
     *
     * @return The weight over 1st axis right wheel of the machine over the vehicle
     */
    public int getFzd1CIder() {
        return fzd1CIder;
    }

    /**
     * Method to set the weight over 1st axis right wheel of the machine over the vehicle
     *
     * @param fzd1CIder The weight over 1st axis right wheel of the machine over the vehicle
     */
    public void setFzd1CIder(int fzd1CIder) {
        this.fzd1CIder = fzd1CIder;
    }

    /**
     * Method to get the weight over 2nd axis left wheel of the machine over the vehicle
     *
     * @return The weight over 2nd axis left wheel of the machine over the vehicle
     */
    public int getFzd2CIizq() {
        return fzd2CIizq;
    }

    /**
     * Method to set the weight over 2nd axis left wheel of the machine over the vehicle
     *
     * @param fzd2CIizq The weight over 2nd axis left wheel of the machine over the vehicle
     */
    public void setFzd2CIizq(int fzd2CIizq) {
        this.fzd2CIizq = fzd2CIizq;
    }

    /**
     * Method to get the weight over 2nd axis right wheel of the machine over the vehicle
     *
     * @return The weight over 2nd axis right wheel of the machine over the vehicle
     */
    public int getFzd2CIder() {
        return fzd2CIder;
    }

    /**
     * Method to set the weight over 2nd axis right wheel of the machine over the vehicle
     *
     * @param fzd2CIder The weight over 2nd axis right wheel of the machine over the vehicle
     */
    public void setFzd2CIder(int fzd2CIder) {
        this.fzd2CIder = fzd2CIder;
    }

    /**
     * Method to get the weight over 3rd axis left wheel of the machine over the vehicle
     *
     * @return The weight over 3rd axis left wheel of the machine over the vehicle
     */
    public int getFzt1CIizq() {
        return fzt1CIizq;
    }

    /**
     * Method to set the weight over 3rd axis left wheel of the machine over the vehicle
     *
     * @param fzt1CIizq The weight over 3rd axis left wheel of the machine over the vehicle
     */
    public void setFzt1CIizq(int fzt1CIizq) {
        this.fzt1CIizq = fzt1CIizq;
    }

    /**
     * Method to get the weight over 3rd axis right wheel of the machine over the vehicle
     *
     * @return The weight over 3rd axis right wheel of the machine over the vehicle
     */
    public int getFzt1CIder() {
        return fzt1CIder;
    }

    /**
     * Method to set the weight over 3rd axis right wheel of the machine over the vehicle
     *
     * @param fzt1CIder The weight over 3rd axis right wheel of the machine over the vehicle
     */
    public void setFzt1CIder(int fzt1CIder) {
        this.fzt1CIder = fzt1CIder;
    }

    /**
     * Method to get the weight over 4th axis left wheel of the machine over the vehicle
     *
     * @return The weight over 4th axis left wheel of the machine over the vehicle
     */
    public int getFzt2CIizq() {
        return fzt2CIizq;
    }

    /**
     * Method to set the weight over 4th axis left wheel of the machine over the vehicle
     *
     * @param fzt2CIizq The weight over 4th axis left wheel of the machine over the vehicle
     */
    public void setFzt2CIizq(int fzt2CIizq) {
        this.fzt2CIizq = fzt2CIizq;
    }

    /**
     * Method to get the weight over 4th axis right wheel of the machine over the vehicle
     *
     * @return The weight over 4th axis right wheel of the machine over the vehicle
     */
    public int getFzt2CIder() {
        return fzt2CIder;
    }

    /**
     * Method to set the weight over 4th axis right wheel of the machine over the vehicle
     *
     * @param fzt2CIder The weight over 4th axis right wheel of the machine over the vehicle
     */
    public void setFzt2CIder(int fzt2CIder) {
        this.fzt2CIder = fzt2CIder;
    }

    /**
     * Method to get the 1st axis left wheel force percentage of the machine over the vehicle
     *
     * @return The 1st axis left wheel force percentage of the machine over the vehicle
     */
    public double getFfe1PCizq() {
        return ffe1PCizq;
    }

    /**
     * Method to set the 1st axis left wheel force percentage of the machine over the vehicle
     *
     * @param ffe1PCizq The 1st axis left wheel force percentage of the machine over the vehicle
     */
    public void setFfe1PCizq(double ffe1PCizq) {
        this.ffe1PCizq = ffe1PCizq;
    }

    /**
     * Method to get the 1st axis right wheel force percentage of the machine over the vehicle
     *
     * @return The 1st axis right wheel force percentage of the machine over the vehicle
     */
    public double getFfe1PCder() {
        return ffe1PCder;
    }

    /**
     * Method to set the 1st axis right wheel force percentage of the machine over the vehicle
     *
     * @param ffe1PCder The 1st axis right wheel force percentage of the machine over the vehicle
     */
    public void setFfe1PCder(double ffe1PCder) {
        this.ffe1PCder = ffe1PCder;
    }

    /**
     * Method to get the 2nd axis left wheel force percentage of the machine over the vehicle
     *
     * @return The 2nd axis left wheel force percentage of the machine over the vehicle
     */
    public double getFfe2PCizq() {
        return ffe2PCizq;
    }

    /**
     * Method to set the 2nd axis left wheel force percentage of the machine over the vehicle
     *
     * @param ffe2PCizq The 2nd axis left wheel force percentage of the machine over the vehicle
     */
    public void setFfe2PCizq(double ffe2PCizq) {
        this.ffe2PCizq = ffe2PCizq;
    }

    /**
     * Method to get the 2nd axis right wheel force percentage of the machine over the vehicle
     *
     * @return The 2nd axis right wheel force percentage of the machine over the vehicle
     */
    public double getFfe2PCder() {
        return ffe2PCder;
    }

    /**
     * Method to set the 2nd axis right wheel force percentage of the machine over the vehicle
     *
     * @param ffe2PCder The 2nd axis right wheel force percentage of the machine over the vehicle
     */
    public void setFfe2PCder(double ffe2PCder) {
        this.ffe2PCder = ffe2PCder;
    }

    /**
     * Method to get the 3rd axis left wheel force percentage of the machine over the vehicle
     *
     * @return The 3rd axis left wheel force percentage of the machine over the vehicle
     */
    public double getFfe3PCizq() {
        return ffe3PCizq;
    }

    /**
     * Method to set the 3rd axis left wheel force percentage of the machine over the vehicle
     *
     * @param ffe3PCizq The 3rd axis left wheel force percentage of the machine over the vehicle
     */
    public void setFfe3PCizq(double ffe3PCizq) {
        this.ffe3PCizq = ffe3PCizq;
    }

    /**
     * Method to get the 3rd axis right wheel force percentage of the machine over the vehicle
     *
     * @return The 3rd axis right wheel force percentage of the machine over the vehicle
     */
    public double getFfe3PCder() {
        return ffe3PCder;
    }

    /**
     * Method to set the 3rd axis right wheel force percentage of the machine over the vehicle
     *
     * @param ffe3PCder The 3rd axis right wheel force percentage of the machine over the vehicle
     */
    public void setFfe3PCder(double ffe3PCder) {
        this.ffe3PCder = ffe3PCder;
    }

    /**
     * Method to set the total length of the vehicle.
     *
     * @param vehicleLength The total length of the vehicle
     */
    public void setLong_total(int vehicleLength) {
        vehicle.setVehicleLength(vehicleLength);
    }

    /**
     * Method to set the vol_tras of the inspection.
     *
     * @param rearOverhang The rear overhang of the inspection
     */
    public void setVol_tras(int rearOverhang) {
        vehicle.setRearOverhang(rearOverhang);
    }

    /**
     * Method to set the distance between the fifth wheel and the last axle of the vehicle.
     * {@link Inspection#vehicle}.de5u parameter
     *
     * @param de5u The distance between the fifth wheel and the last axle of the vehicle.
     */
    public void setDist_5R_ult(int de5u) {
        vehicle.setDe5u(de5u);
    }

    /**
     * Method to set all the data of the vehicle of the inspection.
     *
     * @param vehicle An instance of the class Vehicle
     */
    public void setVehicle(Vehicle vehicle){
        this.vehicle = vehicle;
    }

    /**
     * Method to get all the data of the vehicle of the inspection.
     *
     * @return An instance of the class Vehicle
     */
    public Vehicle getVehicle(){
        return this.vehicle;
    }

    /**
     * Method to get the length of the rear overhang of the vehicle in the inspection.
     *
     * @return The length of the rear overhang of the vehicle in the inspection
     */
    public int getVol_tras() {
        return vehicle.getRearOverhang();
    }

    /**
     * Method to get the total length of the vehicle in the inspection.
     *
     * @return The total length of the vehicle in the inspection
     */
    public int getLong_total() {
        return vehicle.getVehicleLength();
    }

    /**
     * Method to get the distance between the fifth wheel and the last axle of the vehicle.
     *
     * @return The distance between the fifth wheel and the last axle of the vehicle
     */
    public int getDist_5R_ult() {
        return vehicle.getDe5u();
    }

    /**
     * Method to get the MMTA of the inspection.
     *
     * @return The MMTA of the inspection
     */
    public int getMMTA() {
        return vehicle.getMMTA();
    }

    /**
     * Method to get the first MMTA of the inspection.
     *
     * @return The first MMTA of the inspection
     */
    public int getMMTAFirst() {
        return vehicle.getMMTAFirst();
    }

    /**
     * Method to set the MMTA of the inspection.
     *
     * @param MMTA the assigned MMTA, truncated to an integer
     */
    public void setMMTA(double MMTA) {
        vehicle.setMMTA((int) MMTA);
    }

    /**
     * Method to get the MMTA with 5 ruedas or remolque of the inspection.
     *
     * @return The MMTA with 5 ruedas or remolque of the inspection
     */
    public int getMMTA_5R() {
        return vehicle.getMMTA_5R();
    }

    /**
     * Method to get the axle pressure of the inspection.
     *
     * @return The axle pressure
     */
    public double getPresionEjes() {
        return vehicle.getPresionEjes();
    }

    /**
     * Method to get the control pressure of the inspection.
     *
     * @return The control pressure
     */
    public double getPresionMando() {
        return vehicle.getPresionMando();
    }

    /**
     * Method to get the tara of the vehicle of the inspection.
     * <p/>
     * The actual weight without the load of the vehicle
     *
     * @return The tara of the vehicle of the inspection
     */
    public int getTara() {
        return vehicle.getTara();
    }

    /**
     * Method to set the MMT on the first axis.
     *
     * @param mMTA_e1 The MMT on the first axis
     */
    public void setMMTA_e1(int mMTA_e1) {
        this.vehicle.setMMTA_e1(mMTA_e1);
    }

    /**
     * Method to set the MMT on the first axis.
     *
     * @param mMTA_e1 The MMT on the first axis
     */
    public void setMMTAd1(int mMTA_e1) {
        this.vehicle.setMMTA_e1(mMTA_e1);
    }

    /**
     * Method to set the MMT on the second axis.
     *
     * @param mMTA_e2 The MMT on the second axis
     */
    public void setMMTA_e2(int mMTA_e2) {
        this.vehicle.setMMTA_e2(mMTA_e2);
    }

    /**
     * Method to set the MMT on the second axis.
     *
     * @param mMTA_e2 The MMT on the second axis
     */
    public void setMMTAd2(int mMTA_e2) {
        this.vehicle.setMMTA_e2(mMTA_e2);
    }

    /**
     * Method to set the MMT on the third axis.
     *
     * @param mMTA_e3 The MMT on the third axis
     */
    public void setMMTA_e3(int mMTA_e3) {
        this.vehicle.setMMTA_e3(mMTA_e3);
    }

    /**
     * Method to set the MMT on the third axis.
     *
     * @param mMTA_e3 The MMT on the third axis
     */
    public void setMMTAt1(int mMTA_e3) {
        this.vehicle.setMMTA_e3(mMTA_e3);
    }

    /**
     * Method to set the MMT on the fourth axis.
     *
     * @param mMTA_e4 The MMT on the fourth axis
     */
    public void setMMTA_e4(int mMTA_e4) {
        this.vehicle.setMMTA_e4(mMTA_e4);
    }

    /**
     * Method to set the MMT on the fourth axis.
     *
     * @param mMTA_e4 The MMT on the fourth axis
     */
    public void setMMTAt2(int mMTA_e4) {
        this.vehicle.setMMTA_e4(mMTA_e4);
    }

    /**
     * Method to set the tara of the vehicle of the inspection.
     * <p/>
     * The actual weight without the load of the vehicle
     *
     * @param tara The tara of the vehicle of the inspection
     */
    public void setTara(int tara) {
        this.vehicle.setTara(tara);
    }

    /**
     * Method to set the control pressure of the inspection.
     *
     * @param presionMando The control pressure
     */
    public void setPresionMando(double presionMando) {
        this.vehicle.setPresionMando(presionMando);
    }

    /**
     * Method to set the axle pressure of the inspection.
     *
     * @param presionEjes The axle pressure
     */
    public void setPresionEjes(double presionEjes) {
        this.vehicle.setPresionEjes(presionEjes);
    }

    /**
     * Method to get the MMT on the first axis.
     *
     * @return The MMT on the first axis
     */
    public int getMMTA_e1() {
        return vehicle.getMMTA_e1();
    }

    /**
     * Method to get the MMT on the first axis.
     *
     * @return The MMT on the first axis
     */
    public int getMMTAd1() {
        return vehicle.getMMTA_e1();
    }

    /**
     * Method to get the MMT on the second axis.
     *
     * @return The MMT on the second axis
     */
    public int getMMTA_e2() {
        return vehicle.getMMTA_e2();
    }

    /**
     * Method to get the MMT on the second axis.
     *
     * @return The MMT on the second axis
     */
    public int getMMTAd2() {
        return vehicle.getMMTA_e2();
    }

    /**
     * Method to get the MMT on the third axis.
     *
     * @return The MMT on the third axis
     */
    public int getMMTA_e3() {
        return vehicle.getMMTA_e3();
    }

    /**
     * Method to get the MMT on the third axis.
     *
     * @return The MMT on the third axis
     */
    public int getMMTAt1() {
        return vehicle.getMMTA_e3();
    }

    /**
     * Method to get the MMT on the fourth axis.
     *
     * @return The MMT on the fourth axis
     */
    public int getMMTA_e4() {
        return vehicle.getMMTA_e4();
    }

    /**
     * Method to get the MMT on the fourth axis.
     *
     * @return The MMT on the fourth axis
     */
    public int getMMTAt2() {
        return vehicle.getMMTA_e4();
    }

    /**
     * Method to set the MMTA for 5 ruedas or remolque of the vehicle of the inspection.
     *
     * @param MMTA_5R The MMTA for 5 ruedas or remolque of the vehicle of the inspection
     */
    public void setMMTA5r(int MMTA_5R) {
        this.vehicle.setMMTA_5R(MMTA_5R);
    }

    public static String getInspectionDateAs(Calendar calendarRegistrationDate) {
        String apiDateTimePattern = "dd/MM/yyyy HH:mm:ss";
        return convertDate(calendarRegistrationDate, apiDateTimePattern);
    }

    /**
     * Method to format a date with the given pattern.
     *
     * @param calendarRegistrationDate calendarRegistrationDate
     * @param pattern                  pattern
     * @return the formatted date, or an empty string when the date is null
     */
    public static String convertDate(Calendar calendarRegistrationDate, String pattern) {
        String registrationDate = "";
        if (calendarRegistrationDate != null) {
            DateFormat df = new SimpleDateFormat(pattern, Locale.getDefault());
            registrationDate = df.format(calendarRegistrationDate.getTime());
        }
        return registrationDate;
    }


    /**
     * Stores the results and, when an efficiency was calculated, copies it and the per-axis
     * braking force percentages into this inspection.
     *
     * @param result The calculated results
     */
    public void setResult(Results result) {
        this.result = result;
        if (result.eficaciaEquiadherenciaRev7 != 0) {
            setInspectionDate(getInspectionDateAs(new GregorianCalendar()));
            setEff_eq_rev7(result.eficaciaEquiadherenciaRev7);
            int axis = 1;
            setFfd1PCder(result.getFf_e_PC_DCH(axis));
            setFfd1PCizq(result.getFf_e_PC_IZQ(axis));
            if (getNumAxles() == 4) {
                setFfd2PCder(result.getFf_e_PC_DCH(++axis));
                setFfd2PCizq(result.getFf_e_PC_IZQ(axis));
            }
            if (getNumAxles() >= 2) {
                setFft1PCder(result.getFf_e_PC_DCH(++axis));
                setFft1PCizq(result.getFf_e_PC_IZQ(axis));
            }
            if (getNumAxles() >= 3) {
                setFft2PCder(result.getFf_e_PC_DCH(++axis));
                setFft2PCizq(result.getFf_e_PC_IZQ(axis));
            }
        }
    }

    public Results getResult() {
        return result;
    }

    public double getFfd1izqmaxPC() {
        if (result!=null&&result.Ff_e_PC_IZQ.length>0)
            return result.Ff_e_PC_IZQ[0];
        return 0;
    }
    public double getFfd1dermaxPC() {
        if (result!=null&&result.Ff_e_PC_DCH.length>0)
            return result.Ff_e_PC_DCH[0];
        return 0;
    }
    public double getFfd2izqmaxPC() {
        if (result!=null&&result.Ff_e_PC_IZQ.length>3)
            return result.Ff_e_PC_IZQ[1];
        return 0;
    }
    public double getFfd2dermaxPC() {
        if (result!=null&&result.Ff_e_PC_DCH.length>3)
            return result.Ff_e_PC_DCH[1];
        return 0;
    }
    public double getFft1izqmaxPC() {
        if (result!=null&&result.Ff_e_PC_IZQ.length>1&&result.Ff_e_PC_IZQ.length<4)
            return result.Ff_e_PC_IZQ[1];
        else if (result!=null&&result.Ff_e_PC_IZQ.length>1&&result.Ff_e_PC_IZQ.length>3)
            return result.Ff_e_PC_IZQ[2];
        return 0;
    }
    public double getFft1dermaxPC() {
        if (result!=null&&result.Ff_e_PC_DCH.length>1&&result.Ff_e_PC_DCH.length<4)
            return result.Ff_e_PC_DCH[1];
        else if (result!=null&&result.Ff_e_PC_DCH.length>1&&result.Ff_e_PC_DCH.length>3)
            return result.Ff_e_PC_DCH[2];
        return 0;
    }
    public double getFft2izqmaxPC() {
        if (result!=null&&result.Ff_e_PC_IZQ.length>2&&result.Ff_e_PC_IZQ.length<4)
            return result.Ff_e_PC_IZQ[2];
        else if (result!=null&&result.Ff_e_PC_IZQ.length>2)
            return result.Ff_e_PC_IZQ[3];
        return 0;
    }
    public double getFft2dermaxPC() {
        if (result!=null&&result.Ff_e_PC_DCH.length>2&&result.Ff_e_PC_DCH.length<4)
            return result.Ff_e_PC_DCH[2];
        else if (result!=null&&result.Ff_e_PC_DCH.length>2)
            return result.Ff_e_PC_DCH[3];
        return 0;
    }

    public Integer getInspeccion_code_fb_intercambio() {
        return inspeccion_code_fb_intercambio;
    }

    public void setInspeccion_code_fb_intercambio(Integer inspeccion_code_fb_intercambio) {
        this.inspeccion_code_fb_intercambio = inspeccion_code_fb_intercambio;
    }

    public String getCoreVersion() {
        return coreVersion;
    }

    public void setCoreVersion(String fbrakeCoreVersion) {
        this.coreVersion = fbrakeCoreVersion;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelVesion() {
        return modelVesion;
    }

    public void setModelVesion(String modelVesion) {
        this.modelVesion = modelVesion;
    }

    public ArrayList<String> getWarnings() {
        return warnings;
    }

    public void setWarnings(ArrayList<String> warnings) {
        this.warnings = warnings;
    }

    /**
     * Method to set the registration date of the vehicle of the inspection.
     *
     * @param registrationDate The registration date of the vehicle
     */
    public void setRegistrationDate(String registrationDate) throws fBrakeException {
        vehicle.setRegistrationDate(registrationDate);
    }
    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
