/*
 * Solves the brake-force split for a two-axle vehicle. Loaded test values per axle give the load
 * split and lever arms, getm0 corrects the two adherence coefficients, and the ideal front and
 * rear forces are computed in closed form. They are then handed, in axle order, to
 * computeBrakeForcesForEveryWheel_FinalStep.
 */
package es.cyrirex.inf.sel.mi.fbrake.core.algorithms;

import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Results;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.NotSupportedByfBrakeException;

abstract class VR_1_1_Base extends VR_Base {

	public VR_1_1_Base(InputData input) {
		super(input);
	}

	@Override
	protected double getFf_e1_CId() {
		// The same rightPart() is added here and subtracted for axle 2, so the two results keep
		// the sum of the measured getFf_CIe values.
		return axis(1).getFf_CIe() + rightPart();
	}

	@Override
	protected double getFf_e2_CId() {
		return axis(2).getFf_CIe() - rightPart();
	}

	/**
	 * Parameter from 0 to 1
	 */
	protected abstract double getm0();

	@Override
	protected double getP_CI() {
		return (axis(1).Fz_CI + axis(2).Fz_CI) * g;
	}

	protected double getFz_e2_PC() {
		// The rear load is what remains of the vehicle MMA after the front, capped by the axle 2
		// MMA.
		return Math.min(input.MMA - axis(1).getFz_PC(), axis(2).MMA);
	}

	protected double getFz_e1_PC() {
		return Math.max(axis(1).MMA, axis(1).Fz_CI);
	}

	@Override
	protected double getL12() {
		return input.L_12;
	}

	@Override
	public Results computeBrakeForcesForEveryWheel() throws NotSupportedByfBrakeException {
		double P_PC = getP_PC();
		double l1_PC = (getFz_e2_PC() * g / P_PC) * getL12();
		double l2_PC = (getFz_e1_PC() * g / P_PC) * getL12();

		// The factor is m0·(Fz_CI/MMA − 1) + 1. With m0 0.2 and a ratio of 0.8 it is 0.96; m0 0
		// leaves the coefficient unchanged. An axle MMA of zero gives a non-finite value.
		double mud_isoc = getmud_iso() * (getm0() * ((axis(1).Fz_CI / axis(1).MMA) - 1.0) + 1.0);
		double mut_isoc = getmut_iso() * (getm0() * ((axis(2).Fz_CI / axis(2).MMA) - 1.0) + 1.0);

		double FfdPCd = (P_PC * l2_PC / 1700.0 + P_PC * l1_PC * mut_isoc / (getL12() + mut_isoc * 1700.0))
				/ ((getL12() / (1700.0 * mud_isoc)) + (mut_isoc * 1700.0 / (getL12() + mut_isoc * 1700.0)) - 1.0);
		double FftPCd = FfdPCd * ((getL12() / (1700.0 * mud_isoc)) - 1.0) - P_PC * l2_PC / 1700.0;

		double muPC = (FfdPCd + FftPCd) / P_PC;

		// The same muPC² term is taken from the front and added to the rear, so their total stays
		// FfdPCd + FftPCd.
		double Ff_e1_PCe = FfdPCd - Math.pow(muPC, 2) * P_PC * 1700.0 / getL12();
		double Ff_e2_PCe = FftPCd + Math.pow(muPC, 2) * P_PC * 1700.0 / getL12();

		double[] ff_e_pc = new double[] { Ff_e1_PCe, Ff_e2_PCe };

		return computeBrakeForcesForEveryWheel_FinalStep(ff_e_pc);
	}
}
