package es.cyrirex.inf.sel.mi.fbrake.core.algorithms;

import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;

public class TC_1_2 extends TC_Base {

	public TC_1_2(InputData input) {
		super(input);
	}

	/**
	 * This method was designed and thought to be applied to Trucks, Rigids, or
	 * Semitrailers and Trailers.
	 * 
	 * Returns the number of axles of the vehicles. This method is related with
	 * the method {@link BrakeForcesAlgorithm#axis(int axleNumber)} that returns a concrete number
	 * axle.
	 * 
	 * @return the number of axle.
	 */
	@Override
	protected int numAxis() {
		return 3;
	}

	@Override
	protected double getM1extConst() {
		return 0.96;
	}

	@Override
	protected double getFz_CI_3() {
		return axis(3).Fz_CI;
	}

	@Override
	protected double getMMA2() {
		return axis(2).MMA;
	}

	@Override
	protected double getMMA3() {
		return axis(3).MMA;
	}

	@Override
	protected double[] getFz_rest() {
		double fz_rest[] = new double[3];

		fz_rest[0] = axis(2).MMA - axis(2).Fz_CI;
		fz_rest[1] = axis(3).MMA - axis(3).Fz_CI;
		fz_rest[2] = (axis(2).MMA + axis(3).MMA)
				- (axis(2).Fz_CI + axis(3).Fz_CI);

		return fz_rest;
	}
	@Override
	public String getModelVersion() {
		return "1.1.3";
	}
	@Override
	public String getModelName() {
		return "TC_1_2";
	}


}
