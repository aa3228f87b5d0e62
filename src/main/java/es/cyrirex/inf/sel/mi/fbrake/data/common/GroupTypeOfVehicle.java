package es.cyrirex.inf.sel.mi.fbrake.data.common;

/**
 * Defines the type of group this vehicle belongs to
 */
public enum GroupTypeOfVehicle {


    /**
     * Vehicle.
     */
    VEHICLE,

    /**
     * Trailer.
     */
    TRAILER,

    /**
     * Semitrailer.
     */
    SEMITRAILER;
    
}
