package es.cyrirex.inf.sel.mi.fbrake.core.algorithms;

import es.cyrirex.inf.sel.mi.fbrake.core.AlgorithmRunner;
import es.cyrirex.inf.sel.mi.fbrake.core.BrakeForcesComputationAlgorithmInterface;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Eje;
import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Results;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.NotSupportedByfBrakeException;

/** Base class for the brake force computation algorithms. <br/>
 *  It holds the input data, the gravity constant (g) and the common final step that splits the
 *  total braking force of every axis into left and right wheel values.
 */
abstract class BrakeForcesAlgorithm implements BrakeForcesComputationAlgorithmInterface
{
	public boolean adjustExtrapolatedAxisForMMA = AlgorithmRunner.adjustExtrapolatedAxisForMMA;
	
	/** Number of axis handled by the algorithm.<br/>
	 *  Used by shared methods.
	 * @return Number of axis handled by the algorithm.
	 */
	protected abstract int numAxis();

	protected Eje axis (int axisNumber)
	{
		return input.getAxis (axisNumber);
	}

	/** Gets the model name. The default implementation returns the simple class name.
	 * @return The model name for the current algorithm instance.
	 */	
	@Override
	public String getModelName() 
	{ 
		return getClass().getSimpleName();
	}
	
	/** Input data the algorithm works on. */
	protected InputData input;
	
	public BrakeForcesAlgorithm (InputData input)
	{
		this.input = input;
	}
	
	protected final double g = 9.81;
	
	/** Creates the result object and splits the total braking force of every axis between its left and right
	 *  wheels according to the axis imbalance. The wheel with the higher C.I. braking force gets the higher share.
	 *  When adjustExtrapolatedAxisForMMA is set and a wheel load at C.I. already reaches the axis MMA, that wheel
	 *  keeps its C.I. braking force.
	 * @param Ff_e_PCef Total braking force for every axis, one value per axis.
	 * @return The results object with the left and right braking forces set.
	 */
	protected Results computeBrakeForcesForEveryWheel_FinalStep (double[] Ff_e_PCef) throws NotSupportedByfBrakeException
	{
		result = new Results (input);
		for (int i = 0; i < Ff_e_PCef.length; i++)
		{
			int iAxis = i + 1;
			double Ff_e_max = Ff_e_PCef[i] / (2 - axis (iAxis).getDeseq () / 100.0);
			double Ff_e_min = Ff_e_PCef[i] - Ff_e_max;
			if (axis (iAxis).Ff_CI_IZQ > axis (iAxis).Ff_CI_DCH)
			{
				result.Ff_e_PC_IZQ[i] = Ff_e_max;
				result.Ff_e_PC_DCH[i] = Ff_e_min;
			}
			else
			{
				result.Ff_e_PC_IZQ[i] = Ff_e_min;
				result.Ff_e_PC_DCH[i] = Ff_e_max;
			}
			if (adjustExtrapolatedAxisForMMA && axis (iAxis).Fz_CI_DCH >= axis (iAxis).MMA) 
				result.Ff_e_PC_DCH[i] = axis (iAxis).Ff_CI_DCH;
			if (adjustExtrapolatedAxisForMMA && axis (iAxis).Fz_CI_IZQ >= axis (iAxis).MMA) 
				result.Ff_e_PC_IZQ[i] = axis (iAxis).Ff_CI_IZQ;
		}
		return result;
	}
	public Results result;
	
	/** Computes the braking forces for every wheel of the vehicle.
	 * @return Object containing the computed braking forces, built by computeBrakeForcesForEveryWheel_FinalStep.
	 */
	@Override
	public abstract Results computeBrakeForcesForEveryWheel() throws NotSupportedByfBrakeException;
}
