/*
 * Supplies VR_1_2_Base with an m0 coefficient of 0.49 and reports itself as model VR_1_2_TT,
 * version 1.0.2.
 */
package es.cyrirex.inf.sel.mi.fbrake.core.algorithms;

import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;

public class VR_1_2_TT extends VR_1_2_Base {

	public VR_1_2_TT(InputData input) {
		super(input);
	}

	@Override
	protected double getm0() {
		return 0.49;
	}

	@Override
	public String getModelVersion() {
		return "1.0.2";
	}

	@Override
	public String getModelName() {
		return "VR_1_2_TT";
	}
}
