package es.cyrirex.inf.sel.mi.fbrake.core.algorithms;

import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;

/** 
 * RQ algorithm for three axis. The C.I. pressure is scaled with the sum of the axis MMTA.
 */
public class RQ_0_3_0 extends RQ_Base 
{
	public RQ_0_3_0 (InputData input) 
	{
		super(input);
	}	
	protected int numAxis() { return 3; }
	@Override
	protected double getPr_CI () 
	{
		return input.Presion_mando * (getFz_ejes_CI () / input.getAxisMMTASum ());
	}
	@Override
	protected double getM1extConst() 
	{
		return 0.8;
	}
	@Override
	public String getModelVersion () 
	{
		return "1.1.3";
	}
	@Override
	public String getModelName () { return "RQ_0_3_0"; }
}
