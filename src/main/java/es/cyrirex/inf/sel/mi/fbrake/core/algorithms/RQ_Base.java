package es.cyrirex.inf.sel.mi.fbrake.core.algorithms;

import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Results;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.NotSupportedByfBrakeException;

/** Base class for the RQ family of algorithms.
 *  The brake diagrams are described by fixed coordinates; the concrete algorithms set the number of axis
 *  and the extrapolation slope constant.
 */
abstract class RQ_Base extends BrakeForcesAlgorithm 
{
	@Override
	protected abstract int numAxis();

	// Coordinates of the points that define the brake diagrams
	double Ax = 4.5;
	double Ay = 0.35;
	double Bx = 7.5;	
	double By = 0.575;
	double Cx = 4.5;
    double Cy = 0.4;
    double Dx = 7.5;
    double Dy = 0.65;        
    double Ex = 7.5;
    double Ey = 0.8;
    double Fx = 5.5;
    double Fy = 0.8;
    double Gx = 0.2;
    double Gy = 0.0;	
    double Hx = 1.0;
    double Hy = 0.0;
    
	double[] x1_MMA, y1_MMA, x2_MMA, y2_MMA, x3_MMA, y3_MMA;
	double[] x1_CI, y1_CI, x2_CI, y2_CI, x3_CI, y3_CI;
	
	protected void initializaDiagrams ()
	{
    	//Diagram 1, MMA diagram data points
		x1_MMA = new double[] {Hx, Ax};
        // Moves linearly from Ay when MMA equals MMTA to Cy when MMA equals tara; MMTA equal to
        // tara divides by zero. E.g. MMTA 10000, tara 4000, MMA 7000 gives 0.35 + 0.05/6000*3000 =
        // 0.375.
        y1_MMA = new double[] {0.0, ( (Cy - Ay) / (input.MMTA - input.tara) ) * (input.MMTA - input.MMA) + Ay};
        // Diagram 2, MMA diagram data points
        x2_MMA = new double[] {Ax, Bx};												
        y2_MMA = new double[] {( (Cy - Ay) / (input.MMTA - input.tara) ) * (input.MMTA - input.MMA) + Ay, 
        		          	   ( (Dy - By) / (input.MMTA - input.tara) ) * (input.MMTA - input.MMA) + By};        		          	  
        //Diagram 3, MMA diagram data points
        x3_MMA = new double[] {Gx, Ex - ( (Ex - Fx) / (input.MMTA - input.tara) ) * (input.MMTA - input.MMA)};
        y3_MMA = new double[] {Gy, Ey};        		          	   		          	   
        
        //Diagram1, C.I. diagram data points
    	x1_CI = new double[] {Hx, Ax};
        // Same interpolation as the MMA diagrams, with the summed C.I. loads of the handled axis
        // in place of MMA.
        y1_CI = new double[] {0.0, ( (Cy - Ay) / (input.MMTA - input.tara) ) * (input.MMTA - getFz_ejes_CI()) + Ay};
        //Diagram2, C.I. diagram data points
        x2_CI = new double[] {Ax, Bx};												
        y2_CI = new double[] {( (Cy - Ay) / (input.MMTA - input.tara) ) * (input.MMTA - getFz_ejes_CI()) + Ay, 
        					  ( (Dy - By) / (input.MMTA - input.tara) ) * (input.MMTA - getFz_ejes_CI()) + By};        		          	  
        //Diagram3, C.I. diagram data points
        x3_CI = new double[] {Gx, Ex - ( (Ex - Fx) / (input.MMTA - input.tara) ) * (input.MMTA - getFz_ejes_CI())};
        y3_CI = new double[] {Gy, Ey};        		          	                
	}
	
	public RQ_Base (InputData input) 
	{
		super(input);
		// With null input the override is skipped and any later computation fails on input.
		if (input != null)
			overrideMMTA ();
	}

	// The MMTA used by the algorithm is the sum of the axis MMTA
	public void overrideMMTA ()
	{
		// Overwrites MMTA in the shared input, so every later ratio uses the axis sum.
		input.MMTA = input.getAxisMMTASum();	
	}
	
	// Sum of the C.I. braking forces of the handled axis
	protected double getFf_ejes_CI ()
	{
		double total = 0;
		// Axis are numbered from 1.
		for (int i = 1; i <= numAxis(); i++)
		{
			total += axis(i).getFf_CIe ();
		}
		return total;
	}
	
	// Share of every axis in the total C.I. braking force
	protected double[] getPorc_e ()
	{
		double total = getFf_ejes_CI ();
		double [] percents = new double [numAxis()];
		for (int i = 1; i <= numAxis(); i++)
		{
			// A zero total gives NaN or infinite shares.
			percents[i - 1] = axis(i).getFf_CIe () / total;
		}
		return percents;
	}
	
	protected double getPr_extrap_ejes ()
	{
		// Scales by load ratio, e.g. 6.5 * 7000 / 10000 = 4.55.
		return input.Presion_ejes * (input.MMA / input.MMTA);
	}
	
	protected double getPresion_mando_extrap ()
	{
		return input.Presion_mando * (input.MMA / input.MMTA);
	}
	
	protected double getTR_PR_CI ()
	{
		return (getFf_ejes_CI () / (input.MMTA * g));
	}
	
	// Sum of the C.I. loads of the handled axis
	protected double getFz_ejes_CI ()
	{
		double total = 0;
		for (int i = 1; i <= numAxis(); i++)
		{
			total += axis(i).Fz_CI;
		}
		return total;
	}
	
	// Braking force increase for every axis, proportional to its share
	protected double[] getInc_Ff_e (double Inc_Ff_es, double[] porc_rest_e) 
	{
		double[] Inc_Ff_e = new double[porc_rest_e.length];
		for (int i = 0; i < porc_rest_e.length; i++)
		{
			Inc_Ff_e[i] = porc_rest_e[i] * Inc_Ff_es;
		}
		return Inc_Ff_e;	
	}
	
	protected double[] getFf_e_PCef (double[] Inc_Ff_e)
	{
		double[] Ff_e_PCef = new double[numAxis()];
		for (int i = 0; i < numAxis(); i++)
		{
			Ff_e_PCef[i] = axis(i + 1).getFf_CIe() + Inc_Ff_e[i];
		}
		return Ff_e_PCef;
	}

	protected double getPr_CI ()
	{
		return input.Presion_mando * (getFz_ejes_CI () / input.MMTA);	
	}
	
	// Share of every handled axis in the remaining load of all the axis of the vehicle
	protected double[] getPorc_rest_e ()
	{
		double[] porc_rest_e = new double[numAxis()];
		double fzrestTotal = 0;
		// The total covers every axis of the vehicle, so shares of the handled axis sum to 1 only
		// when all axis are handled.
		for (int i = 1; i <= input.axis.size (); i++)
		{
			fzrestTotal += input.getAxis (i).getFz_Rest ();
		}
		for (int i = 1; i <= numAxis(); i++)
		{
			porc_rest_e [i - 1] = axis(i).getFz_Rest () / fzrestTotal;
		}
		return porc_rest_e;
	}	
	
	protected abstract double getM1extConst ();
	
	/** Computes the braking force for every wheel of the vehicle, extrapolating the C.I. braking ratio
	 * to the MMA load.
	 */
	@Override
	public Results computeBrakeForcesForEveryWheel () throws NotSupportedByfBrakeException
	{
		// Diagrams depend on the current input loads, so they are rebuilt on each call.
		initializaDiagrams ();
		
		double PR_CI = getPr_CI ();

        // Slopes of the upper and lower diagram lines for C.I. and for the load, and the
        // differences between them at the C.I. pressure
        double m_CI_arriba = (Fy - 0.0) / (x3_CI[1] - 0.2);
        double m_CI_abajo = (y1_CI[1] - 0.0) / (Ax - 1.0);
        double m_carga_arriba = (y3_MMA[1] - y3_MMA[0]) / (x3_MMA[1] - x3_MMA[0]);
        double m_carga_abajo = (y1_MMA[1] - 0.0) / (Ax - 1.0);
        double P_kCI_arriba = m_CI_arriba * PR_CI - m_CI_arriba * 0.2;
        double P_kc_arriba = m_carga_arriba * PR_CI - m_carga_arriba * 0.2;
        double P_kCI_abajo = m_CI_abajo * PR_CI - m_CI_abajo * 1.0; 
        double P_kc_abajo = m_carga_abajo * PR_CI - m_carga_abajo * 1.0;
        double P_k_arriba = P_kCI_arriba - P_kc_arriba;
        double P_k_abajo = P_kCI_abajo - P_kc_abajo;
		
		// Subtracts the mean gap between C.I. and load lines at PR_CI.
		double TR_PR_PC = getTR_PR_CI () - ( (P_k_arriba + P_k_abajo) / 2.0);
		
		// Mean of slopes 0.35/3.5 = 0.1 and 0.8/7.3 ≈ 0.11, about 0.105, then scaled by the model
		// constant.
		double m1_ext = getM1extConst () * (( (Ay - Hy) / (Ax - Hx) + (Ey - Gy) / (Ex - Gx) ) / 2.0);
		double m2_ext = m1_ext;

		
		double n1_l2_Pr_extrap;

		double Pr_rel_450 = 4.5;
		
		double TR_PR_Pr_mando_extrap = 0;
		
		// Below the reference pressure the line is first carried to it, then extrapolated
		if (PR_CI < Pr_rel_450)
		{
			double n1_l1_450 = TR_PR_PC - m1_ext * PR_CI;
			double TR_PR_450 = m1_ext * Pr_rel_450 + n1_l1_450;
			n1_l2_Pr_extrap = TR_PR_450 - m2_ext * Pr_rel_450;
			TR_PR_Pr_mando_extrap = m2_ext * getPresion_mando_extrap() + n1_l2_Pr_extrap;
		} 
		
		if (PR_CI >= Pr_rel_450) 
		{
			n1_l2_Pr_extrap = TR_PR_PC - m2_ext * PR_CI;
			TR_PR_Pr_mando_extrap = m2_ext * getPresion_mando_extrap() + n1_l2_Pr_extrap;
		}
		
		// conversion to braking force values
		double Ff_PC_total = TR_PR_Pr_mando_extrap * input.MMTA * g;
		
		// Negative when the extrapolated force is below the C.I. force, lowering every axis.
		double Inc_Ff = Ff_PC_total - getFf_ejes_CI ();
						
		// Weights array.
		double[] porc_rest_e = getPorc_rest_e ();
		
		double[] inc_Ff_e = getInc_Ff_e (Inc_Ff, porc_rest_e);
		
		double[] ff_e_pc = getFf_e_PCef (inc_Ff_e);

		//Transform total values in left and right values
		return computeBrakeForcesForEveryWheel_FinalStep (ff_e_pc);

	}
}
