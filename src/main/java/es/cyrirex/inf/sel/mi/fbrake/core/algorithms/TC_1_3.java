package es.cyrirex.inf.sel.mi.fbrake.core.algorithms;

import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;

public class TC_1_3 extends TC_Base {

	public TC_1_3(InputData input) {
		super(input);
	}

	@Override
	protected int numAxis() {
		return 4;
	}

	@Override
	protected double getM1extConst() {
		return 0.96;
	}

	/**
	 * It doesn't work for T/C 1.3 systems.
	 */
	@Override
	protected double getFz_CI_3() {
		return 0;
	}

	/**
	 * It doesn't work for T/C 1.3 systems.
	 */
	@Override
	protected double getMMA3() {
		return 0;
	}

	/**
	 * It doesn't work for T/C 1.3 systems.
	 */
	@Override
	protected double getMMA2() {
		return 0;
	}

	/**
	 * It doesn't work for T/C 1.3 systems.
	 */
	@Override
	protected double[] getFz_rest() {
		return null;
	}
	@Override
	public String getModelVersion() {
		return "1.1.3";
	}
	@Override
	public String getModelName() {
		return "TC_1_3";
	}


}
