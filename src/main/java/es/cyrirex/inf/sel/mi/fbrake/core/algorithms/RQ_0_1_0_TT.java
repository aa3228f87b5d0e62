/*
 * Configures RQ_Base for one axis with constant hook overrides: axis count 1, M1ext constant 0.6,
 * and the reported name and version.
 */
package es.cyrirex.inf.sel.mi.fbrake.core.algorithms;

import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;

/** RQ algorithm for one axis, TT variant.
 */
public class RQ_0_1_0_TT extends RQ_Base
{	
	public RQ_0_1_0_TT (InputData input) 
	{
		super(input);
	}
	@Override
	protected int numAxis() { return 1; }
	
	@Override
	protected double getM1extConst() { return 0.6; }

	@Override
	public String getModelVersion() { return "1.3.2"; }	
	
	@Override
	public String getModelName() { return "RQ_0_1_0_TT"; }	
}
