/*
 * Holds fixed integer status codes as public static final constants with no state or behaviour.
 * Each constant has a distinct value, so callers can compare a received status with plain int
 * equality. The values fall into bands: 101–102, 200–214, 301–306 and 501.
 */
package es.cyrirex.inf.sel.mi.fbrake.data.common;

public class ErrorCodes {

    public static final int INCORRECT_IP_ADDRESS_FORMAT_ERROR_CODE = 101;
    public static final int INCORRECT_MAC_ADDRESS_FORMAT_ERROR_CODE = 102;
    /**
     * 200 shares a band with 203–214, so callers must test for this exact value rather than a
     * range.
     */
    public static final int OK_ERROR_CODE = 200;
    public static final int REGISTERED_USER_ERROR_CODE = 203;
    public static final int PROBLEM_REGISTERING_USER_ERROR_CODE = 204;
    public static final int IP_ADDRESS_NOT_INDICATED_ERROR_CODE = 205;
    public static final int MAC_ADDRESS_NOT_INDICATED_ERROR_CODE = 206;
    public static final int USER_NOT_INDICATED_ERROR_CODE = 207;
    public static final int PASSWORD_NOT_INDICATED_ERROR_CODE = 208;
    public static final int REGISTERED_PASSWORD_ERROR_CODE = 209;
    public static final int PROBLEM_REGISTERING_DEVICE_ERROR_CODE = 210;
    public static final int NOT_REGISTERED_USER_ERROR_CODE = 211;
    public static final int NOT_REGISTERED_DEVICE_ERROR_CODE = 212;
    public static final int PROBLEM_DELETING_USER_ERROR_CODE = 213;
    public static final int PROBLEM_DELETING_DEVICE_ERROR_CODE = 214;
    public static final int ERROR_SAVING_DATA_ERROR_CODE = 301;
    public static final int DEVICE_NOT_REGISTERED_ERROR_CODE = 302;
    public static final int INCORRECT_CATEGORY_ERROR_CODE = 303;
    public static final int INCORRECT_PLATE_ERROR_CODE = 304;
    public static final int NOT_A_HEAVY_VEHICLE_ERROR_CODE = 305;
    public static final int NOT_SUPPORTED_BY_FBRAKE_ERROR_CODE = 306;
    /**
     * This is the only constant above 306.
     */
    public static final int UNXPECTED_ERROR_CODE = 501;
}
