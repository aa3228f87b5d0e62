/*
 * Treats a three-axle vehicle as axle 1 plus a rear group of axles 2 and 3. Group loads, forces
 * and MMA are sums of the two axles, and the wheelbase is shifted toward axle 3. The two-axle
 * ideal front and rear forces are solved, then the rear group's extra force is shared between
 * axles 2 and 3 before the final step.
 */
package es.cyrirex.inf.sel.mi.fbrake.core.algorithms;

import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Results;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.NotSupportedByfBrakeException;

abstract class VR_1_2_Base extends VR_Base {

	public VR_1_2_Base(InputData input) {
		super(input);
	}

	@Override
	protected double getFf_e1_CId() {
		return axis(1).getFf_CIe() + rightPart();
	}

	/**
	 * Parameter from 0 to 1
	 */
	protected abstract double getm0();

	protected double getFz_e2_PC() {
		return Math.min(input.MMA - axis(1).MMA, axis(2).MMA + axis(3).MMA);
	}

	protected double getFz_e1_PC() {
		return Math.max(axis(1).MMA, axis(1).Fz_CI);
	}

	@Override
	protected double getFf_e2_CIes() {
		return axis(2).getFf_CIe() + axis(3).getFf_CIe();
	}

	@Override
	protected double getFf_e2_CId() {
		// rightPart() moves force from the summed rear group to the front, leaving the total
		// measured force unchanged.
		return getFf_e2_CIes() - rightPart();
	}

	@Override
	protected double getFz_e2_CIs() {
		return axis(2).Fz_CI + axis(3).Fz_CI;
	}

	@Override
	protected double getL12() {
		// Effective wheelbase adds L_23 weighted by axle 3's share of the group MMA: L_12 3000,
		// L_23 1300 and equal MMAs give 3000 + 650 = 3650.
		return input.L_12 + ((axis(3).MMA / (axis(2).MMA + axis(3).MMA)) * input.L_23);
	}

	@Override
	protected double getMMA_e2s() {
		return Math.min(input.MMA - axis(1).MMA, axis(2).MMA + axis(3).MMA);
	}

	@Override
	protected double getP_CI() {
		return (axis(1).Fz_CI + getFz_e2_CIs()) * g;
	}

	@Override
	protected double getmu_CI() {
		return (axis(1).getFf_CIe() + getFf_e2_CIes()) / getP_CI();
	}

	@Override
	protected double getl1_CI() {
		return ((getFz_e2_CIs() * g) / getP_CI()) * getL12();
	}

	@Override
	protected double getl2_CI() {
		return ((axis(1).Fz_CI * g) / getP_CI()) * getL12();
	}

	protected double getl1_PC() {
		return ((getFz_e2_PC() * g) / getP_PC()) * getL12();
	}

	protected double getl2_PC() {
		return ((getFz_e1_PC() * g) / getP_PC()) * getL12();
	}

	@Override
	protected int numAxis() {
		return 3;
	}

	protected double getMut_isoc() {
		// Same m0 correction as the front axle, but the load ratio is the summed group load over
		// the summed group MMA.
		return getmut_iso() * (getm0() * ((getFz_e2_CIs() / (axis(2).MMA + axis(3).MMA)) - 1.0) + 1.0);
	}

	@Override
	public Results computeBrakeForcesForEveryWheel() throws NotSupportedByfBrakeException {
		double P_PC = getP_PC();
		double mud_isoc = getmud_iso() * (getm0() * ((axis(1).Fz_CI / axis(1).MMA) - 1.0) + 1.0);
		double mut_isoc = getMut_isoc();

		double FfdPCd = (P_PC * getl2_PC() / 1700.0 + P_PC * getl1_PC() * mut_isoc / (getL12() + mut_isoc * 1700.0))
				/ ((getL12() / (1700.0 * mud_isoc)) + (mut_isoc * 1700.0 / (getL12() + mut_isoc * 1700.0)) - 1.0);
		double FftPCd = FfdPCd * ((getL12() / (1700.0 * mud_isoc)) - 1.0) - P_PC * getl2_PC() / 1700.0;
		double muPC = (FfdPCd + FftPCd) / P_PC;

		double Ff_e1_PCe = FfdPCd - Math.pow(muPC, 2) * P_PC * 1700.0 / (getL12());
		double Ff_e2_PCe = FftPCd + Math.pow(muPC, 2) * P_PC * 1700.0 / (getL12());

		// The increment is the group's target force minus its summed measured forces, so it is
		// negative when the group already brakes more than the target.
		double Inc_Ff_e2s = Ff_e2_PCe - getFf_e2_CIes();
		// The two shares sum to 1. For example, Fz_Rest values of 3000 and 1000 give 0.75 and
		// 0.25, so an increment of 400 becomes 300 and 100. Both values being zero gives NaN.
		double Porc_rest_e2 = axis(2).getFz_Rest() / (axis(2).getFz_Rest() + axis(3).getFz_Rest());
		double Porc_rest_e3 = axis(3).getFz_Rest() / (axis(2).getFz_Rest() + axis(3).getFz_Rest());
		double Inc_Ff_e2 = Inc_Ff_e2s * Porc_rest_e2;
		double Inc_Ff_e3 = Inc_Ff_e2s * Porc_rest_e3;

		double Ff_e1_PCef = Ff_e1_PCe;
		// Because the shares sum to 1, the axle 2 and axle 3 results together equal Ff_e2_PCe.
		double Ff_e2_PCef = axis(2).getFf_CIe() + Inc_Ff_e2;
		double Ff_e3_PCef = axis(3).getFf_CIe() + Inc_Ff_e3;

		double[] ff_e_pc = new double[] { Ff_e1_PCef, Ff_e2_PCef, Ff_e3_PCef };

		return computeBrakeForcesForEveryWheel_FinalStep(ff_e_pc);
	}
}
