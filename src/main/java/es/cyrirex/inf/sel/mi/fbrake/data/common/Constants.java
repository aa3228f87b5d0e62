package es.cyrirex.inf.sel.mi.fbrake.data.common;

public class Constants {
	public static final String CORE_VERSION = "3.0.20180805";
	
	public static final String PLATE = "PLATE";
	
	public static final String REGISTRATION_DATE = "REGISTRATION_DATE";

	public static final String MMA = "MMA";
	
	public static final String MMAd1 = "MMAd1";
	
	public static final String MMAd2 = "MMAd2";

	public static final String MMAt1 = "MMAt1";
	
	public static final String MMAt2 = "MMAt2";

	public static final String DE12 = "DE12";

	public static final String DE23 = "DE23";

	public static final String DE34 = "DE34";

    public static final String INSPECTION_DATE = "INSPECTION_DATE";
    
    public static final String FZd1CI="FZd1CI";
    public static final String FZd1CIizq="FZd1CIizq";
	public static final String FZd1CIder="FZd1CIder";
	
	public static final String FZd2CI="FZd2CI";
    public static final String FZd2CIizq="FZd2CIizq";
	public static final String FZd2CIder="FZd2CIder";
	
	public static final String FZt1CI="FZt1CI";
    public static final String FZt1CIizq="FZt1CIizq";
	public static final String FZt1CIder="FZt1CIder";
	
	public static final String FZt2CI="FZt2CI";
    public static final String FZt2CIizq="FZt2CIizq";
	public static final String FZt2CIder="FZt2CIder";
	
	public static final String FFd1CIizq="FFd1CIizq";
	public static final String FFd1CIder="FFd1CIder";
	
	public static final String FFd2CIizq="FFd2CIizq";
	public static final String FFd2CIder="FFd2CIder";
	
	public static final String FFt1CIizq="FFt1CIizq";
	public static final String FFt1CIder="FFt1CIder";
	
	public static final String FFt2CIizq="FFt2CIizq";
	public static final String FFt2CIder="FFt2CIder";
	
	public static final String FFd1PCizq="FFd1PCizq";
	public static final String FFd1PCder="FFd1PCder";
	
	public static final String FFd2PCizq="FFd2PCizq";
	public static final String FFd2PCder="FFd2PCder";
	
	public static final String FFt1PCizq="FFt1PCizq";
	public static final String FFt1PCder="FFt1PCder";
	
	public static final String FFt2PCizq="FFt2PCizq";
	public static final String FFt2PCder="FFt2PCder";

    public static final String EFF_EQ_REV7 = "EFF_EQ_REV7";

	
	/** 
	 * Num_AXIS : Number of axis
	 */
	public static final String NUM_AXIS="NUM_AXIS";

	/** The Category. */
	public static final String CATEGORY = "CATEGORY";

	/*** Remolque Ejes Separados. */
	public static final String REMOLQUE_EJES_SEPARADOS = "REMOLQUE_EJES_SEPARADOS";

	/** Vehicle icon. */
	public static final String VEHICLE_ICON = "VEHICLE_ICON";

	/**
	 * MMA5R: MMA referred to the 5R point
	 */
	public static final String MMA_5R = "MMA5R";

	/**
	 * MMTA5R: MMTA referred to the 5R point
	 */
	public static final String MMTA_5R = "MMTA_5R";

	/**
	 * Long_total - Vehicle total length.
	 */
	public static final String Long_total = "LONG_TOTAL";

	/**
	 * Vol_tras - Rear overhang.
	 */

	public static final String Vol_tras = "VOL_TRAS";

	/**
	 * Dist_5R_ult - Distance from the 5R point to the last axle
	 */
	public static final String Dist_5R_ult = "DIST_5R_ULT";
	
	/** MMTA of each axle. */
	public static final String MMTA_e1 = "MMTAd1";
	public static final String MMTA_e2 = "MMTAd2";
	public static final String MMTA_e3 = "MMTAt1";
	public static final String MMTA_e4 = "MMTAt2";
	
	/** MMTA: gross mass authorized by the manufacturer. */
	public static final String MMTA = "MMTA";
	
	/** Air pressures.*/
	public static final String PresionEjes = "PRESION_EJES";
	public static final String PresionMando = "PRESION_MANDO";

	/** The Tara. */
	public static final String Tara = "TARA";

	public static final String Bastidor = "BASTIDOR";
	
	public static final String HEIGHT = "HEIGHT";
	
	public static final boolean DEBUG = false;
	
	public static final String FBRAKE_CORE_VERSION = "FBRAKE_CORE_VERSION";
	
	public static final String MODEL_NAME = "MODEL_NAME";	

	public static final String MODEL_VERSION = "MODEL_VERSION";
	
	//ITV station
	public static final String ITV = "ITV";
	
	//Line in the ITV station
	public static final String LineaITV = "LINEA";
	
	public static final String SIGNATURE = "SIGNATURE";

	/**
	 * aux clean method: removes every character that is not a digit or a "."
	 *
	 * @param str the string to clean
	 * @return String clean
	 */
	private static String cleanString(String str){
		return str.replaceAll("[^\\d.]", "");
	}

	/**
	 * Gets an Integer from a string or return 0 if the string is not a valid integer
	 *
	 * @param value with a valid integer number
	 * @return newValue if the string can not be parse as a integer -> then return a 0 as default value
	 * @throws NumberFormatException declared, but parse errors are caught and 0 is returned
	 */
	public static int getCleanIntegerValue(String value) throws NumberFormatException {
		int newValue = 0;
		try {
			newValue = Integer.parseInt(cleanString(value));
	    } catch (NullPointerException e) {
	        System.out.println("An expected value is missing");
	    }catch (NumberFormatException e){
			System.out.println(e.getMessage());
		}
		return newValue;
	}
	/**
	 * Gets an Double from a string or return 0 if the string is not a valid Double
	 *
	 * @param value with a valid double number
	 * @return newValue if the string can not be parse as a Double -> then return a 0.0d as default value
	 * @throws NumberFormatException declared, but parse errors are caught and 0.0 is returned
	 */
	public static double getCleanDoubleValue(String value) throws NumberFormatException {
		double newValue = 0.0d;
		try {
			newValue = Double.parseDouble(cleanString(value));
	    } catch (NullPointerException e) {
	        System.out.println("An expected value is missing");
	    }catch (NumberFormatException e){
			System.out.println(e.getMessage());
		}
		return newValue;
	}
	
 	
}
