package es.cyrirex.inf.sel.mi.fbrake.core.algorithms;

import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;

/** RQ algorithm for three axis where the braking increase is split between axis 1 and the group of axis 2 and 3.
 */
public class RQ_1_2 extends RQ_Base
{	
	public RQ_1_2 (InputData input) 
	{
		super(input);
	}
	@Override
	protected int numAxis() { return 3; }
	
	@Override
	protected double getPr_CI () 
	{
		return input.Presion_mando * (getFz_ejes_CI () / input.getAxisMMTASum ());
	}
	
	// Load still available on axis 2 and 3 up to their MMA
	protected double getFz_rest_es ()
	{
		return (axis(2).MMA + axis(3).MMA) - (axis(2).Fz_CI + axis(3).Fz_CI);
	}
	
	// Share of the braking increase that goes to axis 1; the rest goes to axis 2 and 3 together.
	@Override
	protected double[] getPorc_rest_e () 
	{
		double Inc_Fz_es = getFz_rest_es ();
		double Porc_MMA_rest_e1 = axis(1).getFz_Rest () / input.MMA;
		double Porc_MMA_rest_es = Inc_Fz_es / input.MMA;
		double Porc_MMA_tot = Porc_MMA_rest_e1 + Porc_MMA_rest_es;
		double Porc_rest_e1 = Porc_MMA_rest_e1 / Porc_MMA_tot;
		return new double[] { Porc_rest_e1 };
	}
	
	@Override
	protected double[] getInc_Ff_e (double Inc_Ff, double[] porc_rest_e)
	{
		double Inc_Ff_e1 = Inc_Ff * porc_rest_e[0];
		double Inc_Ff_es = Inc_Ff - Inc_Ff_e1;
		double Porc_rest_e2 = axis(2).getFz_Rest () / input.getFz_RestSum ();
		double Porc_rest_e3 = axis(3).getFz_Rest () / input.getFz_RestSum ();		
		double Inc_Ff_e2 = Inc_Ff_es * Porc_rest_e2;
		double Inc_Ff_e3 = Inc_Ff_es * Porc_rest_e3;
		
		return new double[] { Inc_Ff_e1, Inc_Ff_e2, Inc_Ff_e3 };		
	}
	
	@Override
	protected double getM1extConst() { return 0.8; }

	@Override
	public String getModelVersion() { return "1.1.3"; }			

	@Override
	public String getModelName() { return "RQ_1_2"; }
}
