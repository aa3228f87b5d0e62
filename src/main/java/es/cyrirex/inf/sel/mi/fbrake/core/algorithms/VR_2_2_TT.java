/*
 * Supplies one fixed model variant for the VR_2_2_Base calculation by overriding its two
 * constants, its name and version, and two hooks that adjust the first and second efficiency
 * values.
 */
package es.cyrirex.inf.sel.mi.fbrake.core.algorithms;

import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;

public class VR_2_2_TT extends VR_2_2_Base{
	
		public VR_2_2_TT(InputData input) {
		super(input);

	}
	@Override
	protected double getm0() {
		return 0.738;
	}
	@Override
	protected double getMay() {
		return 1.121;
	}
	
    @Override
    public String getModelVersion() {
        return "1.2.3";
    }
    @Override
    public String getModelName() {
        return "VR_2_2_TT";
    }
	
	@Override
	protected double getFF_e2_PCE(double ff_e2_PCe, double ff_e1_PCe_0, double ff_e1_PCe) {
		// Adds back the amount by which e1 fell, for example 10 + (5 - 4) gives 11.
		return ff_e2_PCe+(ff_e1_PCe_0-ff_e1_PCe);
		
	}
	@Override
	protected double getFF_e1_PCE(double ff_e1_PCe) {
		// Scales e1 down by 11 percent, so 100 becomes 89.
		return ff_e1_PCe *0.89;		
	}
	
}
