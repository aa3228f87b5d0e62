/*
 * Dispatches on the vehicle type, sending VR types to one formula, TC and RQ types to another, and
 * SR types through the RQ formula. Types that are not listed yield 0.0. Both formulas compute the
 * same thing: the extrapolated maximum braking force divided by the summed axle loads times g, as
 * a percentage.
 */
package es.cyrirex.inf.sel.mi.fbrake.core.eff;

import es.cyrirex.inf.sel.mi.fbrake.data.input.Results;

/**
 * Retrieves the eficacia de equiadherencia por Revisión 6
 * 
 */
public class EficaciaEquiadherenciaRev6 implements EficaciaEquiadherencia {
	static double g = 9.81;

	@Override
	public double getEficaciaEquiadherencia(Results r) {
		switch (r.vehicleType) {
		// V & R
		case VR_1_1:
		case VR_1_1_TT:
		case VR_1_2:
		case VR_1_2_TT:
		case VR_2_2:
		case VR_2_2_TT:
		case VR_1_3:
			return computeEffRev6_VR(r);
		// RQ
		case TC_1_1:
		case TC_1_2:
		case TC_2_2:
		case TC_1_3:
		case RQ_0_1_0:
		case RQ_0_1_0_TT:
		case RQ_0_2_0:
		case RQ_0_3_0:
		case RQ_1_1:
		case RQ_1_1_TT:
		case RQ_1_2:
			return computeEffRev6_RQ(r);
		// SR
		case SR_0_1:
		case SR_0_2:
		case SR_0_3:
			return computeEffRev6_SR(r);
		default:
			return 0.0;
		}
	}

	private double computeEffRev6_VR(Results r) {
		// Example: a force of 4905 over a sum of 1000 gives 4905 / (1000 × 9.81) × 100 = 50. The
		// divisor is a double, so a zero sum yields Infinity or NaN instead of throwing.
		return r.getFfmaxExtrapolada() / (r.inputData.getFz_ejesSum() * g) * 100;
	}

	private double computeEffRev6_SR(Results r) {
		// same as RQ
		return computeEffRev6_RQ(r);
	}

	private double computeEffRev6_RQ(Results r) {
		return r.getFfmaxExtrapolada() / (r.inputData.getFz_ejesSum() * g) * 100;
	}

}
