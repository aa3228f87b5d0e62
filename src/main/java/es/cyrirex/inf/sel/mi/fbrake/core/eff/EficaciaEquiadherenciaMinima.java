/*
 * Returns a minimum percentage chosen by the vehicle's category, from one of two tables picked by
 * whether the registration date falls before a fixed cutoff. In the newer table, categories 8 and
 * 9 also depend on whether the vehicle icon is one of Vehicle.TRAILER_ICONS. Unlisted categories
 * fall through to 0.
 */
package es.cyrirex.inf.sel.mi.fbrake.core.eff;

import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Results;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Vehicle;

import java.util.GregorianCalendar;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Returns the minimum brake range for a vehicle by category as a percentage
 * 
 */
public class EficaciaEquiadherenciaMinima implements EficaciaEquiadherencia {
	/**
	 * Earth Gravity
	 */
	static double g = 9.81;

	@Override
	public double getEficaciaEquiadherencia(Results r) {
		InputData id = r.inputData;
		// GregorianCalendar months are zero-based, so 0 is January. A registration exactly at the
		// cutoff instant is not before it and uses the second table.
		GregorianCalendar fechaLimite = new GregorianCalendar(2012, 0, 1);
		boolean before2012 = id.registration_date.before(fechaLimite);
		if (before2012) {
			switch (id.category) {
			case 3:
			case 4:
				return 45;
			case 5:
			case 6:
			case 7:
				return 50;
			case 8:
			case 9:
				return 43;

			}

		} else {
			switch (id.category) {
			case 3:
			case 4:
			case 6:
			case 7:
				return 50;
			case 5:
				return 58;
			case 8:
				// A trailer icon gives 50, any other icon gives 45. Each branch returns, so case 8
				// never falls into case 9.
				if (ArrayUtils.contains(Vehicle.TRAILER_ICONS, id.vehicle_icon)) {
					return 50;
				} else
				{
					return 45;
				}
			case 9:
				if (ArrayUtils.contains(Vehicle.TRAILER_ICONS, id.vehicle_icon)) {
					return 50;
				} else {
					return 45;
				}
			}

		}
		// Reached for any category outside 3 to 9 in either table.
		return 0;
	}

}
