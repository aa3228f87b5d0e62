/*
 * Shared base for the vehicle brake algorithms: fixed heights, default pair sums for axles 1–3,
 * and iso coefficients built from the dynamic forces, L12 and P_CI that subclasses provide.
 */
package es.cyrirex.inf.sel.mi.fbrake.core.algorithms;

import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;

abstract class VR_Base extends BrakeForcesAlgorithm{

	/**
	 * rightPart, getmud_iso and getmut_iso use the literal 1173, so changing h_CI does not affect
	 * them.
	 */
	protected final double h_CI = 1173;
	protected final double h_PC = 1700;
	
	protected double getmu_CI() {
		return (axis(1).getFf_CIe() + axis(2).getFf_CIe())/getP_CI();
	}

	protected double getl1_CI() {
		return axis(2).Fz_CI*g/getP_CI()*input.L_12;
	}
	protected double getl2_CI() {
		return axis(1).Fz_CI*g/getP_CI()*input.L_12;
	}
	
	protected double getFf_e2_CIes() {
		return axis(2).getFf_CIe()+axis(3).getFf_CIe();
	}
	
	protected double getFz_e2_CIs() {
		return axis(2).Fz_CI+axis(3).Fz_CI;
	}

	
	protected double getL_12s(){
		return input.L_12 + ( (axis(3).MMA)/(axis(2).MMA+axis(3).MMA) )* input.L_23;
	}
	
	protected double getMMA_e2s() {
		return Math.min(input.MMA-axis(1).MMA, axis(2).MMA + axis(3).MMA);
	}

	protected double getP_PC() {
		return input.MMA * g;
	}

	protected double rightPart() {
		return Math.pow(getmu_CI(), 2) * getP_CI() * 1173/ getL12();
	}
	
	protected abstract double getFf_e2_CId();

	protected abstract double getFf_e1_CId();
	
	protected double getmud_iso() {
		// Math.pow(x, -1) is 1/x, so this divides L12/1173 by ((Ff_e2_CId +
		// P_CI·l2/1173)/Ff_e1_CId + 1).
		return (getL12()/1173) * Math.pow( (getFf_e2_CId() + getP_CI() * getl2_CI()/1173) /getFf_e1_CId() + 1, -1 );
	}
	
	protected double getmut_iso() {
		return getFf_e2_CId()*getL12()/(getP_CI()*getl1_CI()-1173*(getFf_e1_CId()+getFf_e2_CId())); 
	}

	protected abstract double getL12();

	protected abstract double getP_CI();

	public VR_Base(InputData input) {
		super(input);
		
	}
}
