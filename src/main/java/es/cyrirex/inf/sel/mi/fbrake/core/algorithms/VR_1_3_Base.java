/*
 * Treats a four-axle vehicle as axle 1 plus a rear group of axles 2 to 4. Summing helpers feed
 * group loads, forces and MMA into the VR_Base overrides. computeBrakeForcesForEveryWheel solves
 * the ideal front and group forces from the lever arms and the m0-corrected adherence
 * coefficients. It then spreads the group's increment over axles 2 to 4 in proportion to
 * getFz_Rest and passes four forces to the final step.
 */
package es.cyrirex.inf.sel.mi.fbrake.core.algorithms;

import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Results;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.NotSupportedByfBrakeException;

abstract class VR_1_3_Base extends VR_Base {

	public VR_1_3_Base(InputData input) {
		super(input);
	}

	@Override
	protected int numAxis() {
		return 4;
	}

	// Parameter from 0 to 1
	protected abstract double getm0();

	protected double getFf_e1_CIes() {
		return axis(1).getFf_CIe();
	}

	protected double getFz_e1_CIs() {
		return axis(1).Fz_CI;
	}

	protected double getMMMA_e1s() {
		return axis(1).MMA;
	}

	@Override
	protected double getFf_e2_CIes() {
		return (axis(2).getFf_CIe() + axis(3).getFf_CIe() + axis(4).getFf_CIe());
	}

	@Override
	protected double getFz_e2_CIs() {
		return (axis(2).Fz_CI + axis(3).Fz_CI + axis(4).Fz_CI);
	}

	protected double getMMMA_e2s() {
		return (axis(2).MMA + axis(3).MMA + axis(4).MMA);
	}

	/**
	 * rightPart() is subtracted here and added to the front in getFf_e1_CId, so the total measured
	 * force is unchanged.
	 */
	@Override
	protected double getFf_e2_CId() {
		return getFf_e2_CIes() - rightPart();
	}

	@Override
	protected double getFf_e1_CId() {
		return getFf_e1_CIes() + rightPart();
	}

	@Override
	protected double getL12() {
		// Adds half of L_23 + L_34 to L_12: 3000, 1350 and 1350 give 4350.
		return input.L_12 + ((input.L_23 + input.L_34) / 2.0);
	}

	@Override
	protected double getMMA_e2s() {
		return Math.min(input.MMA - axis(1).MMA, axis(2).MMA + axis(3).MMA + axis(4).MMA);
	}

	@Override
	protected double getP_CI() {
		return (getFz_e1_CIs() + getFz_e2_CIs()) * g;
	}

	@Override
	protected double getmu_CI() {
		// Sums the four measured forces directly, which equals getFf_e1_CIes() + getFf_e2_CIes().
		return (axis(1).getFf_CIe() + axis(2).getFf_CIe() + axis(3).getFf_CIe() + axis(4).getFf_CIe()) / getP_CI();
	}

	@Override
	protected double getl1_CI() {
		// Each lever arm is the opposite side's share of getP_CI times getL12, so l1_CI + l2_CI
		// equals getL12.
		return (getFz_e2_CIs() * g / getP_CI()) * getL12();
	}

	@Override
	protected double getl2_CI() {
		return ((getFz_e1_CIs() * g) / getP_CI()) * getL12();
	}

	protected double getFz_e2_PC() {
		// The front load from getFz_e1_PC is taken first. For example, an input.MMA of 26000 with
		// a front load of 7500 leaves at most 18500, further capped by the summed group MMA.
		return Math.min(input.MMA - getFz_e1_PC(), axis(2).MMA + axis(3).MMA + axis(4).MMA);
	}

	protected double getFz_e1_PC() {
		// The front load is the larger of axle 1's MMA and its measured loaded load.
		return Math.max(axis(1).MMA, getFz_e1_CIs());
	}

	protected double getl1_PC() {
		return ((getFz_e2_PC() * g) / getP_PC()) * getL12();
	}

	protected double getl2_PC() {
		return ((getFz_e1_PC() * g) / getP_PC()) * getL12();
	}

	protected double getFf_CIe(int axis) {
		return getFf_e1_CIes();
	}

	@Override
	public Results computeBrakeForcesForEveryWheel() throws NotSupportedByfBrakeException {

		double P_PC = getP_PC();
		// With m0 0.2, a load of 6000 on an MMA of 7500 gives a ratio of 0.8 and a factor of 0.96.
		// A zero MMA sum gives a non-finite value.
		double mud_isoc = getmud_iso() * (getm0() * ((getFz_e1_CIs() / axis(1).MMA) - 1.0) + 1);
		double mut_isoc = getmut_iso() * (getm0() * ((getFz_e2_CIs() / (axis(2).MMA + axis(3).MMA + axis(4).MMA)) - 1.0) + 1);
		// The rear ideal force on the next line is derived from this front result, so this must be
		// computed first.
		double FfdPCd = (P_PC * getl2_PC() / 1700.0 + P_PC * getl1_PC() * mut_isoc / (getL12() + mut_isoc * 1700.0))
				/ ((getL12() / (1700.0 * mud_isoc)) + (mut_isoc * 1700.0 / (getL12() + mut_isoc * 1700.0)) - 1.0);// Fuerza
																													// de
																													// frenado
																													// ideal
																													// en
																													// pre-construido
																													// en
																													// eje
																													// delantero
		double FftPCd = FfdPCd * ((getL12() / (1700.0 * mud_isoc)) - 1.0) - P_PC * getl2_PC() / 1700.0; // Fuerza
																											// de
																											// frenado
																											// ideal
																											// en
																											// pre-construido
																											// en
																											// eje
																											// trasero
		double muPC = (FfdPCd + FftPCd) / P_PC; // coeficiente de adherencia del
												// vehículo en pre-construido
		double Ff_e1_PCe = FfdPCd - Math.pow(muPC, 2) * P_PC * 1700.0 / getL12(); // Fuerza
																					// de
																					// frenado
																					// pre-construida
																					// para
																					// eje
																					// delantero,
																					// e=1,0
		double Ff_e2_PCe = FftPCd + Math.pow(muPC, 2) * P_PC * 1700.0 / getL12(); // Fuerza
																					// de
																					// frenado
																					// pre-construida
																					// para
																					// eje
																					// trasero,
																					// e=1,0

		// Inc = incremento

		// Fuerza en eje delantero
		double Ff_e1_PCef = Ff_e1_PCe;

		// The increment is measured against the Ff_CI_DCH and Ff_CI_IZQ fields of axes 2 to 4, not
		// against getFf_e2_CIes().
		double Inc_Ff_e2s = Ff_e2_PCe - (axis(2).Ff_CI_DCH + axis(2).Ff_CI_IZQ + axis(3).Ff_CI_DCH + axis(3).Ff_CI_IZQ + axis(4).Ff_CI_DCH + axis(4).Ff_CI_IZQ);

		// A shared denominator for all three shares; a sum of zero makes the shares NaN or
		// infinite.
		double fzrest2_3_4 = axis(2).getFz_Rest() + axis(3).getFz_Rest() + axis(4).getFz_Rest();

		// For Fz_Rest values of 2000, 1000 and 1000 the shares are 0.5, 0.25 and 0.25, so an
		// increment of 800 becomes 400, 200 and 200.
		double Porc_rest_e2 = axis(2).getFz_Rest() / fzrest2_3_4;
		double Porc_rest_e3 = axis(3).getFz_Rest() / fzrest2_3_4;
		double Porc_rest_e4 = axis(4).getFz_Rest() / fzrest2_3_4;

		double Inc_Ff_e2 = Inc_Ff_e2s * Porc_rest_e2;
		double Inc_Ff_e3 = Inc_Ff_e2s * Porc_rest_e3;
		double Inc_Ff_e4 = Inc_Ff_e2s * Porc_rest_e4;

		// Calculo de Ffe total

		// Fuerza en eje trasero
		double Ff_e2_PCef = axis(2).getFf_CIe() + Inc_Ff_e2;

		// Fuerza en eje 3
		double Ff_e3_PCef = axis(3).getFf_CIe() + Inc_Ff_e3;

		// Fuerza en eje trasero
		double Ff_e4_PCef = axis(4).getFf_CIe() + Inc_Ff_e4;

		// Forces are listed in axle order 1 to 4, matching numAxis() of 4.
		double[] ff_e_pc = new double[] { Ff_e1_PCef, Ff_e2_PCef, Ff_e3_PCef, Ff_e4_PCef };

		return computeBrakeForcesForEveryWheel_FinalStep(ff_e_pc);
	}

}
