/*
 * Holds one vehicle's inspection data (masses, axle distances, heights, registration, brake
 * pressures and an icon code) and turns icon codes into brake vehicle types, categories and group
 * types. The icon code drives much of the rest. getCategoria works the category out from the icon
 * and MMA the first time it is needed, and the pressure setters pick their default from the icon,
 * so the icon should be set before pressures are passed as 0. The static helpers work on plain
 * ints and need no instance. The registration date is stored as a GregorianCalendar and exchanged
 * as dd/MM/yyyy text.
 */
package es.cyrirex.inf.sel.mi.fbrake.data.input;

import es.cyrirex.inf.sel.mi.fbrake.data.common.FBrakeVehicleType;
import es.cyrirex.inf.sel.mi.fbrake.data.common.GroupTypeOfVehicle;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.NotSupportedByfBrakeException;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.fBrakeException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.apache.commons.lang3.ArrayUtils;

public class Vehicle {
    /**
     * Icon codes are opaque identifiers compared with == and used as switch labels in vehicleType
     * and categoryBy. They must stay distinct, since a duplicate value would make those switches
     * fail to compile.
     */
    public static final int AUTOBUS_2_EJES = 2130837504;
    public static final int AUTOBUS_3_EJES = 2130837505;
    public static final int AUTOCARAVANA = 2130837506;
    public static final int CABEZA_1_1_EJES = 2130837539;
    public static final int CABEZA_1_2_EJES = 2130837540;
    public static final int CAMION_RIGIDO_2_EJES = 2130837541;
    public static final int CAMION_RIGIDO_3_EJES = 2130837542;
    public static final int CAMION_RIGIDO_4_EJES = 2130837543;

    public static final int REMOLQUE_2_EJES = 2130837614;
    public static final int REMOLQUE_3_EJES = 2130837615;
    public static final int REMOLQUE_EC_1_EJE = 2130837616;
    public static final int REMOLQUE_EC_2_EJES = 2130837617;
    public static final int REMOLQUE_EC_3_EJES = 2130837618;
    public static final int SEMIRREMOLQUE_1_EJE = 2130837619;
    public static final int SEMIRREMOLQUE_2_EJES = 2130837620;
    public static final int SEMIRREMOLQUE_3_EJES = 2130837621;
    public static final int CABEZA_1_3_EJES = 2017110204;
    public static final int CABEZA_2_2_EJES = 2017110205;
    public static final int CAMION_CARGA_2_EJES = 2017112302;
    public static final int CAMION_3_EJES = 2017110303;
    public static final int CAMION_4_EJES = 2017110304;
    public static final int URO = 2017112312;
    public static final int CAMION_CARGA_TT_2_EJES = 2017111312;
    public static final int CAMION_CARGA_TT_3_EJES = 2017111313;
    public static final int CAMION_TT_4_EJES = 2017111314;
    public static final int REMOLQUE_TT_1_EJECENTRAL = 2017111201;
    public static final int REMOLQUE_TT_2_EJES = 2017111202;
    public static final int TURISMO = 2018050002;

    public static final int[] SEMITRAILER_ICONS =  {SEMIRREMOLQUE_1_EJE, SEMIRREMOLQUE_2_EJES, SEMIRREMOLQUE_3_EJES};
    public static final int[] TRACTOCAMION_ICONS = {CABEZA_1_1_EJES, CABEZA_1_2_EJES, CABEZA_2_2_EJES, CABEZA_1_3_EJES};
    public static final int[] TRAILER_ICONS = {REMOLQUE_TT_1_EJECENTRAL, REMOLQUE_TT_2_EJES, REMOLQUE_EC_3_EJES, REMOLQUE_EC_2_EJES, REMOLQUE_EC_1_EJE, REMOLQUE_3_EJES, REMOLQUE_2_EJES};
    public static final int[] TRAILER_CENTERED_AXIS_ICONS = {REMOLQUE_TT_1_EJECENTRAL, REMOLQUE_EC_3_EJES, REMOLQUE_EC_2_EJES, REMOLQUE_EC_1_EJE};
    public static final int[] VEHICLE_ICONS = {AUTOBUS_2_EJES, AUTOBUS_3_EJES, AUTOCARAVANA, CABEZA_1_1_EJES, CABEZA_1_2_EJES, CAMION_RIGIDO_2_EJES, CAMION_RIGIDO_3_EJES, CAMION_RIGIDO_4_EJES, CAMION_4_EJES, CAMION_3_EJES, CAMION_CARGA_2_EJES, CABEZA_2_2_EJES, CABEZA_1_3_EJES, URO, CAMION_CARGA_TT_2_EJES, CAMION_CARGA_TT_3_EJES, CAMION_TT_4_EJES};
    public static final int[] VEHICLE_ICONS_NO_TC = {AUTOBUS_2_EJES, AUTOBUS_3_EJES, AUTOCARAVANA, CAMION_RIGIDO_2_EJES, CAMION_RIGIDO_3_EJES, CAMION_RIGIDO_4_EJES, CAMION_4_EJES, CAMION_3_EJES, CAMION_CARGA_2_EJES, URO, CAMION_CARGA_TT_2_EJES, CAMION_CARGA_TT_3_EJES, CAMION_TT_4_EJES};
    public static final int[] TODOTERRENO_ICONS = {URO, CAMION_CARGA_TT_2_EJES, CAMION_CARGA_TT_3_EJES, CAMION_TT_4_EJES, REMOLQUE_TT_1_EJECENTRAL, REMOLQUE_TT_2_EJES};

    /**
     * M, N and O are the general groups returned by getGeneralCategory. The rest are specific
     * categories. getCategoriaForVehicleIcon depends on M3 == M2+1, N3 == N2+1 and O4 == O3+1, so
     * renumbering must keep those pairs consecutive.
     */
    public static final int M = 0;
    public static final int N = 1;
    public static final int O = 2;  
    public static final int N2 = 3;
    public static final int N3 = 4;
    public static final int M1 = 5;
    public static final int M2 = 6;
    public static final int M3 = 7;
    public static final int O3 = 8;
    public static final int O4 = 9;

    
	private int MMA;
	private int MMTA;
	
	private int MMAd1;
	private int MMAd2;
	private int MMAt1;
	private int MMAt2;
	
	private int MMTA_5R;
	
	private int De12;
	private int De23;
	private int De34;

	private int hCI;
	private int hPC;
	
	private int numAxles;
	/**
	 * -1 means the category is not known yet. getCategoria fills it in the first time it is read
	 * and stores the result.
	 */
	private int categoria = -1;
	private boolean remolqueEjesSeparados;
	
	private String matricula = "";	
    private GregorianCalendar fechaMatriculacion;

    /**
     * The default constructor sets this to -1, which matches no icon constant, so vehicleType and
     * categoryBy throw for it.
     */
    private int vehicleIcon;
    
    /* only valid for category 5R vehicles */
    private int mma5r;
    private int de5u;    

    private int rearOverhang;
    private int vehicleLength;
    
    private int tara;
    /**
     * Package-private per-axle values. getMMTA adds all four together, so unused axles should stay
     * 0.
     */
    int MMTA_e1;
    int MMTA_e2;
    int MMTA_e3;
    int MMTA_e4;
    
	/**
	 * A value of 0 means no pressure was given. The setters swap 0 for an icon-dependent default,
	 * but the default constructor stores 0 without calling them.
	 */
	private double presionMando;
    private double presionEjes;  
    
    
    private String bastidor;
    private int height;
    
    private String model = "";
    private String signature;
	
	public String getSignature() {
		return signature;
	}

	public void setSignature(String Signature) {
		this.signature = Signature;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public String getBastidor() {
		return bastidor;
	}

	public void setBastidor(String bastidor) {
		this.bastidor = bastidor;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public double getPresionEjes() {
		return presionEjes;
	}

	public double getPresionMando() {
		return presionMando;
	}

	public void setPresionEjes(double presionEjes) {
		// The value is 0 and the icon is read now, so the default depends on the icon at call
		// time. A semitrailer icon gives 7.2 and anything else, including the initial -1, gives
		// 6.5. Any nonzero input, even a negative one, is stored as given.
		if (presionEjes == 0) {	
			if (vehicleIcon == Vehicle.SEMIRREMOLQUE_1_EJE || vehicleIcon == Vehicle.SEMIRREMOLQUE_2_EJES 
                    || vehicleIcon == Vehicle.SEMIRREMOLQUE_3_EJES) {
                this.presionEjes = 7.2;
            } else {
                this.presionEjes = 6.5;
            }
        } else {
			this.presionEjes = presionEjes;
		}
	}

	/**
	 * Same rule as setPresionEjes: 0 becomes 7.2 for the three semitrailer icons and 6.5 for any
	 * other icon. Other values are kept.
	 */
	public void setPresionMando(double presionMando) {
		if (presionMando == 0) {	
			if (vehicleIcon == Vehicle.SEMIRREMOLQUE_1_EJE || vehicleIcon == Vehicle.SEMIRREMOLQUE_2_EJES 
                    || vehicleIcon == Vehicle.SEMIRREMOLQUE_3_EJES) {
                this.presionMando = 7.2;
            } else {
                this.presionMando = 6.5;
            }
        } else {
			this.presionMando = presionMando;
		}
	}
	
	public int getTara() {
		return tara;
	}

	public void setTara(int tara) {
		this.tara = tara;
	}	
	
	public int getMMTA_e1() {
		return MMTA_e1;
	}
	
	public int getMMTA_e2() {
		return MMTA_e2;
	}
	
	public int getMMTA_e3() {
		return MMTA_e3;
	}
	
	public int getMMTA_e4() {
		return MMTA_e4;
	}
	
	public void setMMTA_e1(int mMTA_e1) {
		MMTA_e1 = mMTA_e1;
	}
	
	public void setMMTA_e2(int mMTA_e2) {
		MMTA_e2 = mMTA_e2;
	}
	
	public void setMMTA_e3(int mMTA_e3) {
		MMTA_e3 = mMTA_e3;
	}
	
	public void setMMTA_e4(int mMTA_e4) {
		MMTA_e4 = mMTA_e4;
	}
	
	
	/**
	 * Leaves categoria at -1 and vehicleIcon at -1. Both pressures stay 0 because no setter runs
	 * here. Fields not assigned here keep Java defaults.
	 */
	public Vehicle() {		
		
		MMA = 0;		
		MMAd1 = 0;
		MMAd2 = 0;
		MMAt1 = 0;
		MMAt2 = 0;	
		
		De12 = 0;
		De23 = 0;
		De34 = 0;
		
		matricula = "";	
		fechaMatriculacion = null;
		
		numAxles = 0;
		categoria = -1;
		
		remolqueEjesSeparados = false;

        vehicleIcon = -1;
        model = "";
        presionEjes = 0;
        presionMando = 0;
	}
	
	/**
	 * MMTA, tara, the MMTA_e values, bastidor, height and signature are not parameters and keep
	 * their defaults. categoria is taken as given, so passing -1 leaves it for getCategoria to
	 * work out.
	 */
	public Vehicle(int mMA,
			int mMAd1, int mMAd2, int mMAt1, int mMAt2, int de12, int de23,
            int de34, int hCI, int hPC, int numAxles, int categoria, String matricula, 
            GregorianCalendar fechaMatriculacion, int vehicleIcon, int mma5r, int de5u, int rearOverhang, int vehicleLength,
            String model, double presionEjes, double presionMando) {
		super();

		MMA = mMA;
		MMAd1 = mMAd1;
		MMAd2 = mMAd2;
		MMAt1 = mMAt1;
		MMAt2 = mMAt2;
		De12 = de12;
		De23 = de23;
		De34 = de34;
		this.hCI = hCI;
		this.hPC = hPC;
		this.numAxles = numAxles;		
		this.categoria = categoria;
		
		this.matricula = matricula;
		this.fechaMatriculacion = fechaMatriculacion;
		
		this.vehicleIcon = vehicleIcon;
		this.mma5r = mma5r;
		this.de5u = de5u;

        this.rearOverhang = rearOverhang;
        this.vehicleLength = vehicleLength;
        
        this.model = model;
        this.presionEjes = presionEjes;
        this.presionMando = presionMando;
        // Runs after vehicleIcon is assigned, so a 0 pressure gets the default for the icon just
        // passed. Nonzero pressures were already stored above.
        if (presionEjes == 0)
            setPresionEjes(presionEjes);
        if (presionMando == 0)
            setPresionMando(presionMando);
	}

	
	public int getMMA() {
		return MMA;
	}

	public void setMMA(int mMA) {
		MMA = mMA;
	}		
	
	
	public int getMMAd1() {
		return MMAd1;
	}

	public void setMMAd1(int mMAd1) {
		MMAd1 = mMAd1;
	}	

	
	public int getMMAd2() {
		return MMAd2;
	}

	public void setMMAd2(int mMAd2) {
		MMAd2 = mMAd2;
	}	

	
	public int getMMAt1() {
		return MMAt1;
	}

	public void setMMAt1(int mMAt1) {
		MMAt1 = mMAt1;
	}		

	
	public int getMMAt2() {
		return MMAt2;
	}

	public void setMMAt2(int mMAt2) {
		MMAt2 = mMAt2;
	}	

	
	public int getDe12() {
		return De12;
	}

	public void setDe12(int de12) {
		De12 = de12;
	}	
	
	
	public int getDe23() {
		return De23;
	}

	public void setDe23(int de23) {
		De23 = de23;
	}	
	
	
	public int getDe34() {
		return De34;
	}

	public void setDe34(int de34) {
		De34 = de34;
	}	
	
	
	public int gethCI() {
		return hCI;
	}

	public void sethCI(int hCI) {
		this.hCI = hCI;
	}
	
	
	public int gethPC() {
		return hPC;
	}

	public void sethPC(int hPC) {
		this.hPC = hPC;
	}

	
	/**
	 * Works out the category only when the icon is not 0, categoria is still -1 and MMA is above
	 * 0. The result is then cached, so later MMA or icon changes have no effect unless
	 * setCategoria(-1) is called. An unknown icon prints a stack trace and leaves -1. Example:
	 * AUTOBUS_2_EJES with MMA 6000 gives M2, which becomes M3 and is stored.
	 */
	public int getCategoria() {
		if (getVehicleIcon() != 0) {
			if (this.categoria == -1 && MMA > 0) {
				try {
					this.categoria = getCategoriaForVehicleIcon();
				} catch (NotSupportedByfBrakeException e) {
					e.printStackTrace();
				}
			}
		}
		return categoria;
	}
	 

	/* categoría según el icono, ajustada por la MMA */
	private int getCategoriaForVehicleIcon() throws NotSupportedByfBrakeException {
		// categoryBy gives the base category. A strictly greater MMA then moves it one code up:
		// above 5000 takes M2 to M3, above 12000 takes N2 to N3, and above 10000 takes O3 to O4.
		// Example: CABEZA_1_1_EJES is N2; at MMA 12000 it stays N2, and at 12001 it becomes N3.
		// Unknown icons throw.
		int category = categoryBy(getVehicleIcon());
		int MMA = getMMA();
		if (category == M2 && MMA > 5000) category++;
		if (category == N2 && MMA > 12000) category++;
        if (category == O3 && MMA > 10000) category++;
		return category;
	}


	public void setCategoria(int categoria) {
		this.categoria = categoria;
	}

		
	public GregorianCalendar getFechaMatriculacion() {
		return fechaMatriculacion;
	}

	
	/**
	 * Returns "" when no date is set, otherwise the date as dd/MM/yyyy in the default time zone.
	 */
	public String getRegistrationDate() {
		String pattern = "dd/MM/yyyy";
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		if (fechaMatriculacion == null) return "";

		return formatter.format(fechaMatriculacion.getTime());
		
	}

	
	public void setFechaMatriculacion(GregorianCalendar fechaMatriculacion) {
		this.fechaMatriculacion = fechaMatriculacion;
	}


	/**
	 * Any failure in convertDate, including null text, becomes an fBrakeException, and the date
	 * held before is kept. SimpleDateFormat is lenient by default, so an out-of-range day or month
	 * rolls into a later date instead of failing.
	 */
	public void setRegistrationDate(String fechaMatriculacion) throws fBrakeException {		
		String pattern = "dd/MM/yyyy";
		
		try {
			this.fechaMatriculacion = convertDate(fechaMatriculacion, pattern);
		} catch (Exception e) {
			throw new fBrakeException("Formato de fecha incorrecto");
		}

	}
	
	
	/**
	 * DateFormat.parse(String) reads from the start of the text and can succeed without using all
	 * of it. Text after a valid date is ignored.
	 */
	private static GregorianCalendar convertDate (String textInspectionDate, String pattern) throws Exception {		
			DateFormat df = new SimpleDateFormat (pattern, Locale.getDefault());
			Date date = df.parse(textInspectionDate);
			GregorianCalendar resultDate = new GregorianCalendar();
			resultDate.setTime(date);
			return resultDate;
	}
	
	
	public String getMatricula() {
		return matricula;
	}

	
	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}
    
    public int getNumAxles() {
        return numAxles;
    }

    public void setNumAxles(int numAxles) {
        this.numAxles = numAxles;
    }

    public int getVehicleIcon() {
        return vehicleIcon;
    }

    public void setVehicleIcon(int vehicleIcon) {
        this.vehicleIcon = vehicleIcon;
    }
    
    public int getMMA5r() {
        return mma5r;
    }

    public void setMMA5r(int mma5r) {
        this.mma5r = mma5r;
    }
    
    public int getDe5u() {
        return de5u;
    }

    public void setDe5u(int de5u) {
        this.de5u = de5u;
    }

    public int getRearOverhang() {
        return rearOverhang;
    }

    public void setRearOverhang(int rearOverhang) {
        this.rearOverhang = rearOverhang;
    }

    public int getVehicleLength() {
        return vehicleLength;
    }

    public void setVehicleLength(int vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    /**
     * Returns the stored MMTA field as set, unlike getMMTA, which returns the per-axle sum.
     */
    public int getMMTAFirst() {
            return MMTA;
    }
    
	/* 0 si no hay MMTA; si la hay, la suma de las MMTA por eje */
	public int getMMTA() {
		// A nonzero MMTA only acts as a flag, and the value returned is the sum of the four axle
		// values. Example: MMTA 18000 with axles 7000, 11000, 0, 0 returns 18000, and MMTA 1 with
		// the same axles also returns 18000. MMTA 0 returns 0 whatever the axles hold.
		return (MMTA == 0) ? MMTA : getMMTA_e1()+getMMTA_e2()+getMMTA_e3()+getMMTA_e4();
	}

	public void setMMTA(int MMTA) {
		this.MMTA = MMTA;
	}    
	    
    public int getMMTA_5R() {
        return this.MMTA_5R;
    }

    public void setMMTA_5R(int MMTA_5R) {
        this.MMTA_5R = MMTA_5R;
    }
    
   
    /**
     * Needs both a listed icon and category O3 or O4. Any other category, including -1, falls back
     * to VEHICLE even for a semitrailer or trailer icon. Semitrailer icons are checked first, and
     * none of them appear in TRAILER_ICONS.
     */
    public static GroupTypeOfVehicle getTypeOfVehicle(int vehicleIcon, int category) {
        if (ArrayUtils.contains(Vehicle.SEMITRAILER_ICONS, vehicleIcon) && (category == O3 || category == O4)) 
            return GroupTypeOfVehicle.SEMITRAILER;
        
        if (ArrayUtils.contains(Vehicle.TRAILER_ICONS, vehicleIcon) && (category == O3 || category == O4)) 
            return GroupTypeOfVehicle.TRAILER;
        return GroupTypeOfVehicle.VEHICLE;   
    }

    /**
     * Unlike the static overload, this ignores the category and decides from the icon alone. An
     * unlisted icon, or -1, gives VEHICLE.
     */
    public GroupTypeOfVehicle getTypeOfVehicle() {
        if (ArrayUtils.contains(Vehicle.SEMITRAILER_ICONS, getVehicleIcon())) 
            return GroupTypeOfVehicle.SEMITRAILER;
        
        if (ArrayUtils.contains(Vehicle.TRAILER_ICONS, getVehicleIcon())) 
            return GroupTypeOfVehicle.TRAILER;
        return GroupTypeOfVehicle.VEHICLE;   
    }    
    
    /**
     * Several icons share one type. For example AUTOBUS_2_EJES, AUTOCARAVANA, CAMION_CARGA_2_EJES
     * and CAMION_RIGIDO_2_EJES all give VR_1_1, and URO gives the same type as
     * CAMION_CARGA_TT_2_EJES. Any icon not listed, such as the default -1, throws.
     */
    public static FBrakeVehicleType vehicleType(int vehicle_icon) throws NotSupportedByfBrakeException {
        
        switch (vehicle_icon) {
                case AUTOBUS_2_EJES: return FBrakeVehicleType.VR_1_1;
                case AUTOBUS_3_EJES: return FBrakeVehicleType.VR_1_2;
                case AUTOCARAVANA:  return FBrakeVehicleType.VR_1_1;
                case CABEZA_1_1_EJES: return FBrakeVehicleType.TC_1_1;
                case CABEZA_1_2_EJES: return FBrakeVehicleType.TC_1_2;
                case CABEZA_1_3_EJES: return FBrakeVehicleType.TC_1_3;
                case CABEZA_2_2_EJES: return FBrakeVehicleType.TC_2_2;
                case CAMION_3_EJES: return FBrakeVehicleType.VR_1_2;
                case CAMION_4_EJES: return FBrakeVehicleType.VR_1_3;
                case CAMION_CARGA_2_EJES: return FBrakeVehicleType.VR_1_1;
                case CAMION_CARGA_TT_2_EJES: return FBrakeVehicleType.VR_1_1_TT;
                case CAMION_CARGA_TT_3_EJES: return FBrakeVehicleType.VR_1_2_TT;
                case CAMION_RIGIDO_2_EJES: return FBrakeVehicleType.VR_1_1;
                case CAMION_RIGIDO_3_EJES: return FBrakeVehicleType.VR_1_2;
                case CAMION_RIGIDO_4_EJES: return FBrakeVehicleType.VR_2_2;
                case CAMION_TT_4_EJES: return FBrakeVehicleType.VR_2_2_TT;
                case REMOLQUE_2_EJES: return FBrakeVehicleType.RQ_1_1;
                case REMOLQUE_3_EJES: return FBrakeVehicleType.RQ_1_2;
                case REMOLQUE_EC_1_EJE: return FBrakeVehicleType.RQ_0_1_0;
                case REMOLQUE_EC_2_EJES: return FBrakeVehicleType.RQ_0_2_0;
                case REMOLQUE_EC_3_EJES: return FBrakeVehicleType.RQ_0_3_0;
                case REMOLQUE_TT_1_EJECENTRAL: return FBrakeVehicleType.RQ_0_1_0_TT;
                case REMOLQUE_TT_2_EJES: return FBrakeVehicleType.RQ_1_1_TT;
                case SEMIRREMOLQUE_1_EJE: return FBrakeVehicleType.SR_0_1;
                case SEMIRREMOLQUE_2_EJES: return FBrakeVehicleType.SR_0_2;
                case SEMIRREMOLQUE_3_EJES: return FBrakeVehicleType.SR_0_3;
                case URO: return FBrakeVehicleType.VR_1_1_TT;
                case TURISMO: return FBrakeVehicleType.Turismo;
        }
        
        throw new NotSupportedByfBrakeException();
    }
        
    /**
     * Returns the base category before any MMA adjustment: AUTOBUS_2_EJES gives M2, which
     * getCategoriaForVehicleIcon may raise to M3, while AUTOBUS_3_EJES gives M3 directly. Only
     * REMOLQUE_TT_2_EJES starts at O4. Unlisted icons throw.
     */
    public static int categoryBy(int vehicle_icon) throws NotSupportedByfBrakeException {
        switch (vehicle_icon) {
            case AUTOBUS_2_EJES: return M2;
            case AUTOBUS_3_EJES: return M3;
            case AUTOCARAVANA:  return M1;

            case CAMION_RIGIDO_2_EJES:
            case CAMION_CARGA_2_EJES:
            case CABEZA_1_1_EJES: return N2;

            case CABEZA_1_2_EJES: 
            case CAMION_RIGIDO_3_EJES:
            case CAMION_3_EJES:
                return N3;
            case CABEZA_2_2_EJES:
            case CAMION_RIGIDO_4_EJES:
            case CAMION_4_EJES:
            case CABEZA_1_3_EJES:
                return N3;            
            case CAMION_CARGA_TT_3_EJES:
            case CAMION_TT_4_EJES:
                return N3;
            case CAMION_CARGA_TT_2_EJES:
            case URO: return N2;
                
            case SEMIRREMOLQUE_1_EJE:
            case SEMIRREMOLQUE_2_EJES:
            case SEMIRREMOLQUE_3_EJES:
                return O3;

            case REMOLQUE_TT_2_EJES:
                return O4;

            case REMOLQUE_TT_1_EJECENTRAL:
            case REMOLQUE_EC_1_EJE:
            case REMOLQUE_EC_2_EJES:
            case REMOLQUE_EC_3_EJES:
                return O3;
            case REMOLQUE_2_EJES:
            case REMOLQUE_3_EJES:
                return O3;
                        
            case TURISMO: return M1;
        }
        
        throw new NotSupportedByfBrakeException();
    }
    
    /**
     * -1 is returned unchanged. The M and N cases fall through to their group, so M, M1, M2 and M3
     * give M, and N, N2 and N3 give N. Every other value, including O, O3, O4 and numbers outside
     * the constants, gives O.
     */
    public static int getGeneralCategory(int category) {
        
        if (category == -1) return -1;
        
        switch (category) {
            case M: /* any category of type M */
                    
            case M1:
            case M2:
            case M3:
                return M;
                
            case N: /* any category of type N */
                
            case N2:
            case N3:
                return N;                
        }
        
        return O;
    }        
    
}
