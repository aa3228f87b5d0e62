/*
 * Configures SR_Base for three axes, taking the compensation and distance hooks from the input
 * lengths L_12 and L_23 instead of constants. It also replaces the inherited ER_itv calculation.
 * May stays 0 and the M1ext constant is 0.75.
 */
package es.cyrirex.inf.sel.mi.fbrake.core.algorithms;

import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;

/** SR algorithm for three axis. Overrides the axis distances and the ER_itv computation.
 */
public class SR_0_3 extends SR_Base 
{	
	public SR_0_3 (InputData input)
	{
		super(input);
	}
	
	protected int numAxis () { return 3; }
	
	@Override
	protected double getExtraCompensation () 
	{
		// getER_itv also uses this value, so changing it shifts both this hook and the ER_itv
		// result.
		return input.L_23;
	}
	
	@Override
	protected double getDistances () 
	{
		return input.L_12 + input.L_23;
	}
	
	@Override
	protected double getER_itv () 
	{
		// Subtracts half of (L_12 plus the compensation) from dist_5R_ult and divides by 1000;
		// e.g. dist_5R_ult 2500, L_12 1000, L_23 600 gives (2500 - 800) / 1000 = 1.7.
		return (input.dist_5R_ult - ( (input.L_12 + getExtraCompensation () ) / 2.0) ) / 1000.0;
	}
	
	@Override
	protected double getMay () { return 0; }
	
	@Override
	protected double getM1extConst() { return 0.75; }

	@Override
	public String getModelVersion() 
	{
		return "2.7.5";	
	}
	
	@Override
	public String getModelName() { return "SR_0_3"; }		
}
