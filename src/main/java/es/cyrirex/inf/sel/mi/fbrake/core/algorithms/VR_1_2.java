/*
 * Supplies VR_1_2_Base with an m0 coefficient of 0.09 and reports itself as model VR_1_2, version
 * 1.2.1.
 */
package es.cyrirex.inf.sel.mi.fbrake.core.algorithms;

import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;

public class VR_1_2 extends VR_1_2_Base {

	public VR_1_2(InputData input) {
		super(input);
	}

	@Override
	protected double getm0() {
		return 0.09;
	}

	@Override
	public String getModelVersion() {
		return "1.2.1";
	}

	@Override
	public String getModelName() {
		return "VR_1_2";
	}
}
