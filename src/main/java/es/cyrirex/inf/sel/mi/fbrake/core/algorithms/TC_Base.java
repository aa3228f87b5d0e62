package es.cyrirex.inf.sel.mi.fbrake.core.algorithms;

import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Results;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.NotSupportedByfBrakeException;

/**
 * This class defines a set of methods of the fBrake hypothesis model for T/C
 * configurations. None of these methods depends on the number of axis. This
 * class is extended by the T/C algorithms such as {@link TC_1_1} and
 * {@link TC_1_2}.
 */
abstract class TC_Base extends BrakeForcesAlgorithm {

	/**
	 * Corner points of the 4.1.4/4.1.5 diagrams. The x coordinates share an axis with PR_CI and
	 * the control pressure (bar), so 4.5 here matches the branch threshold in
	 * computeBrakeForcesForEveryWheel.
	 */
	double Ax = 4.5;
	double Ay = 0.35;
	double Bx = 7.5;
	double By = 0.575;

	double Cx = 4.5;
	double Cy = 0.5;
	double Dx = 7.5;
	double Dy = 0.8;

	double Ex = 6.5;
	double Ey = 0.8;

	double Fx = 4.5;
	double Fy = 0.8;

	double Gx = 0.2;
	double Gy = 0;

	double Hx = 1;
	double Hy = 0;

	double x1_MMA[];
	double y1_MMA[];
	double x2_MMA[];
	double y2_MMA[];
	double x3_MMA[];
	double y3_MMA[];

	double x1_CI[];
	double y1_CI[];
	double x2_CI[];
	double y2_CI[];
	double x3_CI[];
	double y3_CI[];

	/**
	 * Each stripe is a two-point segment interpolated between tara and MMTA. For example,
	 * y1_MMA[1] is Cy = 0.5 when MMA equals tara and Ay = 0.35 when MMA equals MMTA. If MMTA
	 * equals tara, every value divides by zero. The CI stripes read axis Fz_CI, so those loads
	 * must be set before this runs.
	 */
	protected void initializaDiagrams() {

		// Diagram 4.1.4/4.1.5 stripes
		x1_MMA = new double[] { Hx, Ax };
		y1_MMA = new double[] {
				0,
				(Cy - Ay) / (input.MMTA - input.tara)
						* (input.MMTA - input.MMA) + Ay };

		
		x2_MMA = new double[] { Ax, Bx };
		y2_MMA = new double[] {
				(Cy - Ay) / (input.MMTA - input.tara)
						* (input.MMTA - input.MMA) + Ay,
				(Dy - By) / (input.MMTA - input.tara)
						* (input.MMTA - input.MMA) + By };
		
		// The end x runs from Fx = 4.5 at tara to Ex = 6.5 at MMTA.
		x3_MMA = new double[] {
				Gx,
				Ex - (Ex - Fx) / (input.MMTA - input.tara)
						* (input.MMTA - input.MMA) };
		y3_MMA = new double[] { Gy, Ey };

		// Same stripes for the load measured at the CI
		x1_CI = new double[] { Hx, Ax };
		y1_CI = new double[] {
				0,
				(Cy - Ay) / (input.MMTA - input.tara)
						* (input.MMTA - getFz_ejes_CI()) + Ay };
		
		x2_CI = new double[] { Ax, Bx };
		y2_CI = new double[] {
				(Cy - Ay) / (input.MMTA - input.tara)
						* (input.MMTA - getFz_ejes_CI()) + Ay,
				(Dy - By) / (input.MMTA - input.tara)
						* (input.MMTA - getFz_ejes_CI()) + By };
		
		x3_CI = new double[] {
				Gx,
				Ex - (Ex - Fx) / (input.MMTA - input.tara)
						* (input.MMTA - getFz_ejes_CI()) };
		y3_CI = new double[] { Gy, Ey };

	}

	public TC_Base(InputData input) {
		super(input);

		// Replaces input.MMTA with the axle sum on the shared InputData object, so every later
		// MMTA ratio uses that sum. A null input skips this to avoid dereferencing it.
		if (input != null)
			this.overrideMMTA();

	}

	public void overrideMMTA() {
		input.MMTA = input.getAxisMMTASum();
	}

	/**
	 * Returns the number of axle of the vehicles. This method is related with
	 * the method {@link BrakeForcesAlgorithm#axis(int axleNumber)} that returns a concrete
	 * number axle.
	 * 
	 * @return the number of axle.
	 */
	@Override
	protected abstract int numAxis();

	/*
	 * Method to obtain the total braking forces measured in test at the CI of
	 * the vehicle.
	 * <p> <b>4.1.3.2</b> It does the sum of the forces for each axle at the CI
	 * 
	 * @return Total brake force at the CI test.
	 */
	protected double getFf_ejes_CI() {
		double total = 0;
		// Axles are numbered from 1 to numAxis() inclusive.
		for (int i = 1; i <= numAxis(); i++)
			total += axis(i).getFf_CIe();
		return total;
	}

	/**
	 * Method to for obtain the extrapolated test pressure applied to the axle.
	 * <p> <b>4.1.3.2</b>
	 * 
	 * @return Extrapolated test pressure axle(bar)
	 */
	protected double getPr_extrap_ejes() {
		// Scales the pressure by MMA/MMTA. For example, 6 bar with MMA 18000 and MMTA 24000 gives
		// 4.5 bar.
		return input.Presion_ejes * (input.MMA / (input.MMTA));
	}

	/**
	 * Method to for obtain the extrapolated test pressure applied to the
	 * vehicle.
	 * <p> <b>4.1.3.2</b>
	 * 
	 * @return Extrapolated test pressure (bar)
	 */
	protected double getPresion_mando_extrap() {
		return input.Presion_mando * (input.MMA / (input.MMTA));
	}

	/**
	 * Method to obtain the total CI efficiency (axle + axle + axle...)
	 * <p> <b>4.1.3.3</b>
	 * 
	 * @return the total braking force at the CI divided by the weight of the
	 *         MMTA.
	 */
	protected double getTR_PR_CI() {
		// Dividing by MMTA times g turns the force sum into a ratio of the weight.
		return getFf_ejes_CI() / (input.MMTA * g);
	}

	/**
	 * Method to obtain the total load at the axle calculated from the CI test.
	 * <p> <b>4.1.3.5</b>
	 * 
	 * @return Load at the axle (kg).
	 */
	protected double getFz_ejes_CI() {
		double total = 0;
		for (int i = 1; i <= numAxis(); i++)
			total += axis(i).Fz_CI;
		return total;
	}

	/**
	 * Obtain the total increment of braking force for each axle.
	 * <p> <b>4.1.3.6</b>
	 * 
	 * @param Inc_Ff
	 *            total increment of braking force.
	 * @param porc_rest_e
	 *            share of the increment for each axle.
	 * @return the increment of braking force for each axle.
	 */
	protected double[] getInc_Ff_e(double Inc_Ff, double[] porc_rest_e) {
		// The result always has numAxis() entries. A shorter share array leaves zeros, and a
		// longer one throws ArrayIndexOutOfBoundsException.
		double[] Inc_Ff_e = new double[numAxis()];
		for (int i = 0; i < porc_rest_e.length; i++) {
			Inc_Ff_e[i] = porc_rest_e[i] * Inc_Ff;
		}
		return Inc_Ff_e;
	}

	/**
	 * End of the 4.1.3
	 * 
	 * Braking forces of all the axles at the PC.
	 * 
	 * @param Inc_Ff_e
	 *            An array containing the increment of braking force for each
	 *            axle.
	 * @return the braking force of each axle at the PC.
	 */
	protected double[] getFf_e_PCef(double[] Inc_Ff_e) {
		double[] Ff_e_PCef = new double[numAxis()];
		for (int i = 0; i < numAxis(); i++) {
			Ff_e_PCef[i] = axis(i + 1).getFf_CIe() + Inc_Ff_e[i];
		}
		return Ff_e_PCef;
	}

	/**
	 * Method to obtain the pressure <b><i>per vehicle</i></b> at the CI.
	 * 
	 * @return Pressure <b><i>per system</i></b> at the CI.
	 */
	protected double getPr_CI() {
		// For example, 6 bar with Fz 12000 and MMTA 24000 gives 3 bar.
		return input.Presion_mando * (this.getFz_ejes_CI() / input.MMTA);
	}

	/**
	 * Method to obtain the percentage of braking forces
	 * <p> <b>4.1.3.2</b>
	 * 
	 * @return Table with braking forces percentages (as fractions of 1)
	 */
	protected double[] getPorc_CI() {
		double porc_CI_e[] = new double[numAxis()];
		double Ff_tot_CI = this.getFf_ejes_CI();
		for (int i = 1; i <= numAxis(); i++)
			porc_CI_e[i - 1] = axis(i).getFf_CIe() / Ff_tot_CI;
		return porc_CI_e;
	}

	/**
	 * Method to obtain the percentage table of the braking force increment of
	 * each axle
	 * <p> <b>4.1.8.1.3</b>
	 * 
	 * @param getInc_Fz_e
	 *            load increment of each axle.
	 * @return Percentage table of the braking force increment of each axle
	 */
	protected double[] getPorc_rest_e(double[] getInc_Fz_e) {
		double[] porc_rest_e = new double[numAxis()];
		double fz_rest_tot = 0;

		for (int i = 0; i < numAxis(); i++) {
			fz_rest_tot += getInc_Fz_e[i];
		}

		// The shares sum to 1, so increments of 2000 and 6000 give 0.25 and 0.75. A zero total
		// increment yields NaN or infinite shares.
		for (int i = 0; i < numAxis(); i++) {
			porc_rest_e[i] = getInc_Fz_e[i] / fz_rest_tot;
		}
		return porc_rest_e;
	}

	
	/**
	 * Method to obtain the table of load increment in each axle above their CI
	 * values
	 * <p> <b>4.1.8.1.1</b>
	 * 
	 * @return Table of load increment in each axle above their CI values
	 */
	protected double[] getInc_Fz_e() {
		double[] Inc_Fz_e = new double[numAxis()];

		// Eq 4.1.7
		for (int i = 0; i < numAxis(); i++) {
			// This is negative when the CI load exceeds the axle MMA, which gives that axle a
			// negative share.
			Inc_Fz_e[i] = axis(i + 1).MMA - axis(i + 1).Fz_CI;
		}
		return Inc_Fz_e;
	}

	/**
	 * Returns the Fz applied at the CI of the third axle.
	 * 
	 * @return the Fz applied at the CI of the third axle.
	 */
	protected abstract double getFz_CI_3();

	/**
	 * Returns the m1 value of the extension curve that depends on the number of
	 * axle and the traction / trailer combination
	 * 
	 * @return the m1 value of the extension curve.
	 */
	protected abstract double getM1extConst();

	/**
	 * Returns the MMA of the third axle.
	 * 
	 * @return the MMA of the third axle.
	 */
	protected abstract double getMMA3();

	/**
	 * Returns the MMA of the second axle.
	 * 
	 * @return the MMA of the second axle.
	 */
	protected abstract double getMMA2();

	/**
	 * Returns the array of Fz_rest values for each axle with more than one
	 * axle. Returns null in other case.
	 * 
	 * @return the array of Fz_rest values for each axle with more than one
	 *         axle. Returns null in other case.
	 */
	protected abstract double[] getFz_rest();

	/**
	 * Main method of the paragraph <b>4.1.4 / 4.1.5</b>
	 * 
	 * @return the results of the algorithm for each wheel in a Result object.
	 */
	@Override
	public Results computeBrakeForcesForEveryWheel()
			throws NotSupportedByfBrakeException {

		// Must run first, because the diagram arrays are null until built and depend on the
		// current CI loads.
		initializaDiagrams();

		// / 4.1.2 Equation 4.1.3
		// Get load/pressure in the CI in x3, being "x3" (PR,CI) , "y3" (Kx,ci')

		double PR_CI = getPr_CI();

		// Obtain the slope m in the CI between the point (0.2, 0) and the point
		// PR,CI with the CI load
		// Eq. 4.1.4
		double m_CI_arriba = (Fy - 0) / (x3_CI[1] - Gx);

		// Eq. 4.1.5
		double m_CI_abajo = (y1_CI[1] - 0) / (Ax - Hx);

		// Calculate the slope of the Kx,carga diagram above from the point
		// (0.2,0) to the point PR,CI
		// Eq. 4.1.6
		double m_carga_arriba = (y3_MMA[1] - y3_MMA[0]) / (x3_MMA[1] - x3_MMA[0]);

		// Eq. 4.1.7
		double m_carga_abajo = (y1_MMA[1] - 0) / (Ax - Hx);

		// Calculate K for a point PR, CI, m_CI_arriba, m_CI_abajo
		// corresponding to the CI diagram above and below and m_carg_arriba,
		// m_carg_abajo
		// corresponding to the diagram with the load above and below
		// Eq. 4.1.8
		double P_kCI_arriba = m_CI_arriba * PR_CI - m_CI_arriba * Gx;

		// Eq. 4.1.9
		double P_kc_arriba = m_carga_arriba * PR_CI - m_carga_arriba * Gx;

		// Eq. 4.1.10
		double P_kCI_abajo = m_CI_abajo * PR_CI - m_CI_abajo * Hx;

		// Eq. 4.1.11
		double P_kc_abajo = m_carga_abajo * PR_CI - m_carga_abajo * Hx;

		// Calculate the difference between K_C_load and K_C_CI for the point
		// PR, CI for above and below
		// Eq. 4.1.12
		double P_k_arriba = (P_kCI_arriba - P_kc_arriba);

		// Eq. 4.1.13
		double P_k_abajo = (P_kCI_abajo - P_kc_abajo);

		// Calculate the difference between K_C_load and K_C_CI for the point
		// PR, CI in x axis
		// Eq. 4.1.14
		double TR_PR_PC = getTR_PR_CI() - (P_k_arriba + P_k_abajo) / 2;

		// Calculate the slope of AH and EG for the load in the diagram
		// K_C_load(Pr)
		// Despite the stripe AE is not constant, the stripe has been taken
		// as a "constant" value

		// Eq. 4.1.17
		double m1_ext = getM1extConst()
				* (((Ay - Hy) / (Ax - Hx) + (Ey - Gy) / (Ex - Gx)) / 2);

		// Eq. 4.1.18
		double m2_ext = m1_ext;

		// With the constants above, m1_ext = 0.96 × (0.35/3.5 + 0.8/6.3)/2 ≈ 0.109 for TC_2_2. If
		// PR_CI is NaN, neither branch runs and this stays 0.
		double TR_PR_Pr_mando_extrap = 0;

		// Eq. 4.1.19, 4.1.20, 4.1.21

		if (PR_CI < 4.5) {
			// Because m2_ext equals m1_ext, this branch reduces to the same line as the one below.
			// The two branches diverge only if those slopes differ.
			double n1_l1_450 = TR_PR_PC - m1_ext * (PR_CI); // Eq 4.1.20
			double TR_PR_450 = m1_ext * 4.5 + n1_l1_450;
			double n1_l2_Pr_extrap = TR_PR_450 - m2_ext * 4.5;
			TR_PR_Pr_mando_extrap = m2_ext * getPresion_mando_extrap()
					+ n1_l2_Pr_extrap;
		}
		if (PR_CI >= 4.5) {
			double n1_l2_Pr_extrap = TR_PR_PC - m2_ext * PR_CI;
			TR_PR_Pr_mando_extrap = m2_ext * getPresion_mando_extrap()
					+ n1_l2_Pr_extrap;
		}

		// Eq. 4.1.22
		double Ff_PC_total = TR_PR_Pr_mando_extrap * input.MMTA * g;
		// Aumento de fuerza total
		// Eq. 4.1.23
		double Inc_Ff = Ff_PC_total - this.getFf_ejes_CI();

		// Table with the frictions for each axle
		double[] Inc_Fz_e = getInc_Fz_e();
		// Inc_Ff is split in proportion to each axle's load increment above its CI value, not its
		// CI force.
		double[] porc_rest_e = getPorc_rest_e(Inc_Fz_e);
		double[] inc_Ff_e = getInc_Ff_e(Inc_Ff, porc_rest_e);
		double[] ff_e_pc = getFf_e_PCef(inc_Ff_e);

		// ff_e_pc holds one PC force per axle, in axle order starting from axle 1.
		return this.computeBrakeForcesForEveryWheel_FinalStep(ff_e_pc);
	}
}
