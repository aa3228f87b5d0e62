/*
 * Configures SR_Base for one axis with constant overrides: the extra compensation, distances and
 * May hooks all return 0, whereas SR_0_3 reads these values from the input lengths. The M1ext
 * constant is 0.95, and the input is passed straight to the base constructor.
 */
package es.cyrirex.inf.sel.mi.fbrake.core.algorithms;

import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;

/** SR algorithm for one axis.
 */
public class SR_0_1 extends SR_Base 
{	
	public SR_0_1 (InputData input)
	{
		super(input);
	}
	
	@Override
	protected int numAxis() { return 1; }
	
	@Override
	protected double getExtraCompensation() { return 0; }
	
	@Override
	protected double getDistances() { return 0; }
	
	@Override
	protected double getMay() { return 0; }
	
	@Override
	protected double getM1extConst() { return 0.95; }
	
	@Override
	public String getModelVersion() { return "2.7.5"; }		
	
	@Override
	public String getModelName() { return "SR_0_1"; }	
}
