package es.cyrirex.inf.sel.mi.fbrake.core.common;

public class Constants {
	/**
	 * Constante versión de fbrake
	 */
	public static final String CORE_VERSION = "3.0.20180805";
	
	/**
	 * Constante nombre del atributo que almacena la matrícula del vehículo a inspeccionar.
	 */
	public static final String PLATE = "PLATE";
	
	/**
	 * Constante nombre del atributo que almacena la fecha de matriculación del vehículo a inspeccionar.
	 */
	public static final String REGISTRATION_DATE = "REGISTRATION_DATE";
	
	/**
	 * Constante nombre del atributo que almacena el MMA del vehículo a inspeccionar.
	 */
	public static final String MMA = "MMA";
	
	/**
	 * Constante nombre del atributo que almacena el MMA del eje d1.
	 */
	public static final String MMAd1 = "MMAd1";
	
	/**
	 * Constante nombre del atributo que almacena el MMA del eje d2.
	 */
	public static final String MMAd2 = "MMAd2";
	
	/**
	 * Constante nombre del atributo que almacena el MMA del eje t1.
	 */
	public static final String MMAt1 = "MMAt1";
	
	/**
	 * Constante nombre del atributo que almacena el MMA del eje t2.
	 */
	public static final String MMAt2 = "MMAt2";
	
	/**
	 * Constante nombre del atributo que almacena la distancia entre ejes 1 y 2
	 */
	public static final String DE12 = "DE12";
	
	/**
	 * Constante nombre del atributo que almacena la distancia entre ejes 2 y 3
	 */
	public static final String DE23 = "DE23";
	
	/**
	 * Constante nombre del atributo que almacena la distancia entre ejes 3 y 4
	 */
	public static final String DE34 = "DE34";
	
	/**
	 * Constante nombre del atributo que almacena la fecha de la inspección del vehículo a inspeccionar.
	 */
	public static final String INSPECTION_DATE = "INSPECTION_DATE";
	
	/**
	 * Constante nombre del atributo que almacena el FZCI del eje 1 del vehículo a inspeccionar.
	 */
	public static final String FZd1CI = "FZd1CI";
	
	/**
	 * Constante nombre del atributo que almacena el FZCI izquierdo del eje 1 del vehículo a inspeccionar.
	 */
	public static final String FZd1CIizq = "FZd1CIizq";
	
	/**
	 * Constante nombre del atributo que almacena el FZCI derecho del eje 1 del vehículo a inspeccionar.
	 */
	public static final String FZd1CIder = "FZd1CIder";
	
	/**
	 * Constante nombre del atributo que almacena el FZCI del eje 2 del vehículo a inspeccionar.
	 */
	public static final String FZd2CI = "FZd2CI";
	
	/**
	 * Constante nombre del atributo que almacena el FZCI izquierdo del eje 2 del vehículo a inspeccionar.
	 */
	public static final String FZd2CIizq = "FZd2CIizq";
	
	/**
	 * Constante nombre del atributo que almacena el FZCI derecho del eje 2 del vehículo a inspeccionar.
	 */
	public static final String FZd2CIder = "FZd2CIder";
	
	/**
	 * Constante nombre del atributo que almacena el FZCI del eje 1 del vehículo a inspeccionar.
	 */
	public static final String FZt1CI = "FZt1CI";
	
	/**
	 * Constante nombre del atributo que almacena el FZCI izquierdo del eje 1 del vehículo a inspeccionar.
	 */
	public static final String FZt1CIizq = "FZt1CIizq";
	
	/**
	 * Constante nombre del atributo que almacena el FZCI derecho del eje 1 del vehículo a inspeccionar.
	 */
	public static final String FZt1CIder = "FZt1CIder";
	
	/**
	 * Constante nombre del atributo que almacena el FZCI del eje 2 del vehículo a inspeccionar.
	 */
	public static final String FZt2CI = "FZt2CI";
	
	/**
	 * Constante nombre del atributo que almacena el FZCI izquierdo del eje 2 del vehículo a inspeccionar.
	 */
	public static final String FZt2CIizq = "FZt2CIizq";
	
	/**
	 * Constante nombre del atributo que almacena el FZCI derecho del eje 2 del vehículo a inspeccionar.
	 */
	public static final String FZt2CIder = "FZt2CIder";
	
	/**
	 * Constante nombre del atributo que almacena la fuerza de frenado del lado izquierdo del primer eje en CI.
	 */
	public static final String FFd1CIizq = "FFd1CIizq";
	
	/**
	 * Constante nombre del atributo que almacena la fuerza de frenado del lado derecho del primer eje en CI.
	 */
	public static final String FFd1CIder = "FFd1CIder";
	
	/**
	 * Constante nombre del atributo que almacena la fuerza de frenado del lado izquierdo del segundo eje en CI.
	 */
	public static final String FFd2CIizq = "FFd2CIizq";
	
	/**
	 * Constante nombre del atributo que almacena la fuerza de frenado del lado derecho del segundo eje en CI.
	 */
	public static final String FFd2CIder = "FFd2CIder";
	
	/**
	 * Constante nombre del atributo que almacena la fuerza de frenado del lado izquierdo del primer eje en CI.
	 */
	public static final String FFt1CIizq = "FFt1CIizq";
	
	/**
	 * Constante nombre del atributo que almacena la fuerza de frenado del lado derecho del primer eje en CI.
	 */
	public static final String FFt1CIder = "FFt1CIder";
	
	/**
	 * Constante nombre del atributo que almacena la fuerza de frenado del lado izquierdo del segundo eje en CI.
	 */
	public static final String FFt2CIizq = "FFt2CIizq";
	
	/**
	 * Constante nombre del atributo que almacena la fuerza de frenado del lado derecho del segundo eje en CI.
	 */
	public static final String FFt2CIder = "FFt2CIder";
	
	/**
	 * Constante nombre del atributo que almacena la fuerza de frenado del lado izquiedo del primer eje en PC.
	 */
	public static final String FFd1PCizq = "FFd1PCizq";
	
	/**
	 * Constante nombre del atributo que almacena la fuerza de frenado del lado derecho del primer eje en PC.
	 */
	public static final String FFd1PCder = "FFd1PCder";
	
	/**
	 * Constante nombre del atributo que almacena la fuerza de frenado del lado izquierdo del segundo eje en PC.
	 */
	public static final String FFd2PCizq = "FFd2PCizq";
	
	/**
	 * Constante nombre del atributo que almacena la fuerza de frenado del lado derecho del segundo eje en PC.
	 */
	public static final String FFd2PCder = "FFd2PCder";
	
	/**
	 * Constante nombre del atributo que almacena la fuerza de frenado del lado izquierdo del primer eje en PC.
	 */
	public static final String FFt1PCizq = "FFt1PCizq";
	
	/**
	 * Constante nombre del atributo que almacena la fuerza de frenado del lado derecho del primer eje en PC.
	 */
	public static final String FFt1PCder = "FFt1PCder";
	
	/**
	 * Constante nombre del atributo que almacena la fuerza de frenado del lado izquierdo del segundo eje en PC.
	 */
	public static final String FFt2PCizq = "FFt2PCizq";
	
	/**
	 * Constante nombre del atributo que almacena la fuerza de frenado del lado derecho del segundo eje en PC.
	 */
	public static final String FFt2PCder = "FFt2PCder";
	
	/**
	 * Constante nombre del atributo que almacena la eficiencia de frenado combinada con REV7.
	 */
	public static final String EFF_EQ_REV7 = "EFF_EQ_REV7";
	
	/**
	 * Constante nombre del atributo que almacena el número de ejes.
	 */
	public static final String NUM_AXIS = "NUM_AXIS";
	
	/**
	 * Constante nombre del atributo que almacena la categoría.
	 */
	public static final String CATEGORY = "CATEGORY";
	
	/**
	 * Constante nombre del atributo que almacena si el remolque tiene los ejes separados.
	 */
	public static final String REMOLQUE_EJES_SEPARADOS = "REMOLQUE_EJES_SEPARADOS";
	
	/**
	 * Constante nombre del atributo que almacena el icono del vehículo.
	 */
	public static final String VEHICLE_ICON = "VEHICLE_ICON";
	
	public static final String MMA_5R = "MMA5R";
	
	public static final String MMTA_5R = "MMTA_5R";
	
	public static final String Long_total = "LONG_TOTAL";
	
	public static final String Vol_tras = "VOL_TRAS";
	
	public static final String Dist_5R_ult = "DIST_5R_ULT";
	
	public static final String MMTA_e1 = "MMTAd1";
	
	public static final String MMTA_e2 = "MMTAd2";
	
	public static final String MMTA_e3 = "MMTAt1";
	
	public static final String MMTA_e4 = "MMTAt2";
	
	public static final String MMTA = "MMTA";
	
	public static final String PresionEjes = "PRESION_EJES";
	
	public static final String PresionMando = "PRESION_MANDO";

	public static final String Tara = "TARA";

	public static final String Bastidor = "BASTIDOR";

	public static final String HEIGHT = "HEIGHT";
	
	/**
	 * Constante para mostrar mensajes con print.
	 */
	public static final boolean DEBUG = false;

	/**
	 * Constante nombre del atributo que almacena la versión del core del fbrake.
	 */
	public static final String FBRAKE_CORE_VERSION = "FBRAKE_CORE_VERSION";
	
	/**
	 * Constante nombre del atributo que almacena el nombre del algoritmo de cálculo de frenado.
	 */
	public static final String MODEL_NAME = "MODEL_NAME";
	
	/**
	 * Constante nombre del atributo que almacena la versión del algoritmo de cálculo de frenado. 
	 */
	public static final String MODEL_VERSION = "MODEL_VERSION";
	
	/**
	 * Constante nombre del atributo que almacena el nombre de la estación ITV que ha solicitado los cálculos.
	 */
	public static final String ITV = "ITV";
	
	/**
	 * Constante nombre del atributo que almacena la línea en la que se va a inspeccionar el vehículo a la que se envian los resultados.
	 */
	public static final String LineaITV = "LINEA";
	
	/**
	 * Constante nombre de la firma de los resultados.
	 */
	public static final String SIGNATURE = "SIGNATURE";


	/**
	 * Limpia el String recibido de todo lo que no sea un caracter numérico o un carácter 
	 * de separación decimal.
	 * 
	 * @param value String a limpiar.
	 * @return value parámetro de entrada tras ser limpiado.
	 */
	private static String cleanString(String value) {
		return value.replaceAll("[^\\d.]", "");
	}
	
	/**
	 * Convierte un String a Integer. Devuelve 0 si el valor falta o no es válido.
	 * 
	 * @param value String a convertir
	 * @return newValue número entero.
	 */
	public static int getCleanIntegerValue(String value) throws NumberFormatException {
		int newValue = 0;
		try {
			newValue = Integer.parseInt(cleanString(value));

		} catch(NullPointerException e) {
			System.out.println("An expected value is missing");

		} catch (NumberFormatException n){
			System.out.println(n.getMessage());
		}
		return newValue;
	}

	/**
	 * Convierte un String a Double. Devuelve 0 si el valor falta o no es válido.
	 * 
	 * @param value String a convertir
	 * @return newValue número real.
	 */
	public static double getCleanDoubleValue(String value) throws NumberFormatException {
		double newValue = 0;
		try {
			newValue = Double.parseDouble(cleanString(value));

		} catch(NullPointerException e) {
			System.out.println("An expected value is missing");

		} catch (NumberFormatException n){
			System.out.println(n.getMessage());
		}
		return newValue;
	}
}
