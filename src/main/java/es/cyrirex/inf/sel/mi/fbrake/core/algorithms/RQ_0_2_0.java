/*
 * Configures RQ_Base for two axes with constant hook overrides; its M1ext constant 0.8 and its
 * version set it apart from RQ_1_1_TT.
 */
package es.cyrirex.inf.sel.mi.fbrake.core.algorithms;

import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;

/** RQ algorithm for two axis.
 */
public class RQ_0_2_0 extends RQ_Base 
{	
	public RQ_0_2_0 (InputData input) 
	{
		super(input);
	}
	
	@Override
	protected int numAxis() { return 2; }
	
	@Override
	protected double getM1extConst() { return 0.8; }
	
	@Override
	public String getModelVersion() { return "1.3.3"; }
		
	@Override
	public String getModelName() { return "RQ_0_2_0"; }
}
