package es.cyrirex.inf.sel.mi.fbrake.core.common;

public enum GroupTypeOfVehicle {
	/**
	 * Categoría de vehículos.
	 */
	VEHICLE,
	
	/**
	 * Categoría de remolques correspondientes a remolques
	 */
	TRAILER,
	
	/**
	 * Categoría de remolques correspondientes a semirremolques
	 */
	SEMITRAILER
}
