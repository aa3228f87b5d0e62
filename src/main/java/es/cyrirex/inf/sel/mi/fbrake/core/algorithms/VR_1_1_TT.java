/*
 * Supplies VR_1_1_Base with an m0 coefficient of 0.17 and two axles, and reports itself as model
 * VR_1_1_TT, version 1.0.1.
 */
package es.cyrirex.inf.sel.mi.fbrake.core.algorithms;

import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;

public class VR_1_1_TT extends VR_1_1_Base {

	public VR_1_1_TT(InputData input) {
		super(input);
	}

	@Override
	protected double getm0() {
		return 0.17;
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
		return "VR_1_1_TT";
	}
}
