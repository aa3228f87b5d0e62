/*
 * Configures RQ_Base for two axes with constant overrides; among the overrides, only the M1ext
 * constant 0.61, the name and the version differ from RQ_0_2_0.
 */
package es.cyrirex.inf.sel.mi.fbrake.core.algorithms;

import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;

/** RQ algorithm for two axis, TT variant.
 */
public class RQ_1_1_TT extends RQ_Base
{	
	public RQ_1_1_TT (InputData input) 
	{
		super(input);
	}
	
	@Override
	protected int numAxis() { return 2; }
	
	@Override
	protected double getM1extConst() { return 0.61; }

	@Override
	public String getModelVersion() { return "1.1.3"; }	

	@Override
	public String getModelName() { return "RQ_1_1_TT"; }	
}
