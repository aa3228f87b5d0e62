/*
 * Fixes the constants VR_1_1_Base works with: an m0 coefficient of 0.49 and two axles, plus the
 * model name and version.
 */
package es.cyrirex.inf.sel.mi.fbrake.core.algorithms;

import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;

/**
 * Compute the values for brakeForcesCalculatedPC_FrontAxle,
 * brakeForcesCalculatedPC_RearRightWheel, brakeForcesCalculatedPC_RearLeftWheel.
 * 
 */

public class VR_1_1 extends VR_1_1_Base {

	public VR_1_1(InputData input) {
		super(input);
	}

	/**
	 * Apart from the name, this is the only value that differs from VR_1_1_TT.
	 */
	@Override
	protected double getm0() {
		return 0.49;
	}

	@Override
	protected int numAxis() {
		return 2;
	}

	@Override
	public String getModelVersion() {
		return "1.0.1";
	}

	@Override
	public String getModelName() {
		return "VR_1_1";
	}
}
