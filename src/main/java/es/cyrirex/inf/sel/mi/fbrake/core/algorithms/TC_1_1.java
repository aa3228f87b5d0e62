package es.cyrirex.inf.sel.mi.fbrake.core.algorithms;

import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;

public class TC_1_1 extends TC_Base {

	public TC_1_1(InputData input) {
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
		return 2;
	}

	/**
	 * It doesn't work in T/C systems.
	 */
	@Override
	protected double getFz_CI_3() {
		return 0;
	}

	@Override
	protected double getM1extConst() {
		return 0.96;
	}

	/**
	 * It doesn't work in T/C systems.
	 */
	@Override
	protected double getMMA3() {
		return 0;
	}

	/**
	 * It doesn't work in T/C systems.
	 */
	@Override
	protected double getMMA2() {
		return 0;
	}

	/**
	 * It doesn't work in T/C systems.
	 */
	@Override
	protected double[] getFz_rest() {
		return null;
	}

	/**
	 * It doesn't work in T/C systems.
	 */
	public void getFzTotal() {
	}

	@Override
	public String getModelVersion() {
		return "1.1.3";
	}

	
	@Override
	public String getModelName() {
		return "TC_1_1";
	}


}
