/*
 * Supplies VR_2_2_Base with May 1.0 and m0 0.4, names the model VR_2_2 version 1.2.3, and passes
 * both FF_e PCE values through unchanged.
 */
package es.cyrirex.inf.sel.mi.fbrake.core.algorithms;

import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;

/**
 * 2.2. VEHÍCULOS CON 2 CONJUNTOS DE EJES
 */
public class VR_2_2 extends VR_2_2_Base {

	public VR_2_2(InputData input) {
		super(input);
	}

	@Override
	protected double getMay() {
		return 1.0;
	}

	@Override
	protected double getm0() {
		return 0.4;
	}

	@Override
	public String getModelVersion() {
		return "1.2.3";
	}

	@Override
	public String getModelName() {
		return "VR_2_2";
	}

	/**
	 * Returns ff_e2_PCe as given, so both ff_e1 arguments have no effect on the result.
	 */
	@Override
	protected double getFF_e2_PCE(double ff_e2_PCe, double ff_e1_PCe_0, double ff_e1_PCe) {
		return ff_e2_PCe;
	}

	@Override
	protected double getFF_e1_PCE(double ff_e1_PCe) {
		return ff_e1_PCe;
	}

}
