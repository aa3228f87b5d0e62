/*
 * Estimates per-axle braking forces at full load for a four-axle vehicle treated as two pairs,
 * axles 1–2 and axles 3–4. Per-pair sums of measured forces, loads and axle MMA feed the inherited
 * iso coefficients. computeBrakeForcesForEveryWheel corrects those coefficients and solves for the
 * pair forces at full load. It then spreads each pair's increase over its two axles and passes the
 * result to computeBrakeForcesForEveryWheel_FinalStep. Subclasses supply m0, the two pair
 * adjustments and the final factor.
 */
package es.cyrirex.inf.sel.mi.fbrake.core.algorithms;

import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Results;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.NotSupportedByfBrakeException;

abstract class VR_2_2_Base extends VR_Base{

	public VR_2_2_Base(InputData input) {
		super(input);
	}

	@Override
	protected int numAxis() {
		return 4;
	}

	protected abstract double getm0();
	
	protected double getFf_e1_CIes() {
		return axis(1).getFf_CIe()+axis(2).getFf_CIe();
	}
	
	protected double getFz_e1_CIs() {
		return axis(1).Fz_CI+axis(2).Fz_CI;
	}
	
	protected double getMMMA_e1s() {
		return axis(1).MMA+axis(2).MMA;
		
	}
	
	protected double getFf_e2_CIes() {
		return axis(3).getFf_CIe()+axis(4).getFf_CIe();
	}
	
	protected double getFz_e2_CIs() {
		return axis(3).Fz_CI+axis(4).Fz_CI;
	}

	protected double getMMMA_e2s() {
		return axis(3).MMA+axis(4).MMA;
		
	}
	
	/**
	 * The rear pair loses and the front pair gains the same rightPart() amount, so the dynamic sum
	 * of both pairs equals the static one.
	 */
	protected double getFf_e2_CId() {
		return getFf_e2_CIes()-rightPart();
	}
	
	protected double getFf_e1_CId() {
		return getFf_e1_CIes()+rightPart();
	}

	/**
	 * Distance between the pair midpoints: L_12=1300, L_23=3000, L_34=1300 gives
	 * 650+3000+650=4300.
	 */
	protected double getL12() {
		return  input.L_12/2.0 + input.L_23 + input.L_34/2.0;
	}
	
	protected double getMMA_e2s() {
		return Math.min(input.MMA-axis(1).MMA, axis(2).MMA + axis(3).MMA);
	}
	
	protected double getP_CI() {
		return (getFz_e1_CIs() +getFz_e2_CIs())*g;
	}
	
	protected double getmu_CI() {
		return (axis(1).getFf_CIe() + axis(2).getFf_CIe() + axis(3).getFf_CIe() + axis(4).getFf_CIe())/getP_CI();
	}
	
	/**
	 * Moment balance: the rear pair's weight share times L12 places the centre of gravity measured
	 * from the front pair; getl2_CI mirrors it.
	 */
	protected double getl1_CI() {
		return getFz_e2_CIs()*g/getP_CI()*getL12();
	}
	protected double getl2_CI() {
		return getFz_e1_CIs()*g/getP_CI()*getL12();
	}
	
	 
	protected double getFz_e2_PC(){
		return Math.min(input.MMA-getFz_e1_PC(),axis(3).MMA + axis(4).MMA);
	}

	/**
	 * Takes the larger of the rated axle MMA sum and the measured load; getFz_e2_PC gives the rear
	 * pair what remains of input.MMA, capped by its own MMA sum.
	 */
	protected double getFz_e1_PC(){
		return Math.max(axis(1).MMA + axis(2).MMA,getFz_e1_CIs());
	}

	protected double getl1_PC(){
		return getFz_e2_PC()*g/getP_PC()*getL12();
	}

	protected double getl2_PC(){
		return getFz_e1_PC()*g/getP_PC()*getL12();	
	}
	
	protected double getFf_CIe(int axis){
		return getFf_e1_CIes();
	}
	@Override
	public Results computeBrakeForcesForEveryWheel() throws NotSupportedByfBrakeException {
		double 	P_PC = getP_PC();
		// When the measured pair load equals its rated MMA sum, the factor is 1 and mud_isoc
		// equals getmud_iso().
		double mud_isoc = getmud_iso()*(getm0()*(getFz_e1_CIs()/(axis(1).MMA+axis(2).MMA)-1)+1);
		double mut_isoc = getmut_iso()*(getm0()*(getFz_e2_CIs()/(axis(3).MMA+axis(4).MMA)-1)+1);
		double FfdPCd = (P_PC*getl2_PC()/h_PC+P_PC*getl1_PC()*mut_isoc/(getL12()+mut_isoc*h_PC))/
				(getL12()/(h_PC*mud_isoc)+mut_isoc*h_PC/(getL12()+mut_isoc*h_PC)-1);
		double FftPCd = FfdPCd*(getL12()/(h_PC*mud_isoc)-1)-P_PC*getl2_PC()/h_PC;
		double muPC = (FfdPCd+FftPCd)/P_PC;
		// Moves the mu²·P·h/L transfer term from the front pair to the rear, leaving the pair sum
		// unchanged.
		double Ff_e1_PCe = FfdPCd - Math.pow(muPC, 2)*P_PC*h_PC/getL12();
		double Ff_e2_PCe = FftPCd+Math.pow(muPC, 2)*P_PC*h_PC/getL12();
		
		// The rear hook also receives the front value before and after adjustment; only the
		// increase over the measured pair force is distributed.
		double Inc_Ff_e1s = getFF_e1_PCE(Ff_e1_PCe) - (axis(1).getFf_CIe() + axis(2).getFf_CIe());
		double Inc_Ff_e2s = getFF_e2_PCE(Ff_e2_PCe,Ff_e1_PCe,getFF_e1_PCE(Ff_e1_PCe)) - (axis(3).getFf_CIe() + axis(4).getFf_CIe());
		double fzrest1_2 = axis(1).getFz_Rest()+ axis(2).getFz_Rest();
		double fzrest3_4 = axis(3).getFz_Rest()+ axis(4).getFz_Rest();
		// Shares come from getFz_Rest, so rests of 6000 and 4000 give 0.6 and 0.4; if both rests
		// are 0 the shares are NaN.
		double Porc_rest_e1 = axis(1).getFz_Rest()/fzrest1_2;
		double Porc_rest_e2 = axis(2).getFz_Rest()/fzrest1_2;
		double Porc_rest_e3 = axis(3).getFz_Rest()/fzrest3_4;
		double Porc_rest_e4 = axis(4).getFz_Rest()/fzrest3_4;
		double Inc_Ff_e1 =  Porc_rest_e1*Inc_Ff_e1s ;
		double Inc_Ff_e2 =  Porc_rest_e2*Inc_Ff_e1s ;
		double Inc_Ff_e3 =  Porc_rest_e3*Inc_Ff_e2s ;
		double Inc_Ff_e4 =  Porc_rest_e4*Inc_Ff_e2s ;
		
		double Ff_e1_PCef = (axis(1).getFf_CIe() +Inc_Ff_e1)*getMay();
		double Ff_e2_PCef = (axis(2).getFf_CIe() +Inc_Ff_e2)*getMay();
		
		double Ff_e3_PCef = (axis(3).getFf_CIe() +Inc_Ff_e3)*getMay();
		double Ff_e4_PCef = (axis(4).getFf_CIe() +Inc_Ff_e4)*getMay();
		
		// Array order is axle 1 to 4, each already scaled by getMay().
		double[] ff_e_pc = new double[] {Ff_e1_PCef, Ff_e2_PCef,Ff_e3_PCef,Ff_e4_PCef};

		return computeBrakeForcesForEveryWheel_FinalStep(ff_e_pc);
		
		
    }

	protected abstract double getFF_e2_PCE(double ff_e2_PCe, double ff_e1_PCe_0, double ff_e1_PCe);

	protected abstract double getFF_e1_PCE(double ff_e1_PCe);

	protected abstract double getMay();


}
