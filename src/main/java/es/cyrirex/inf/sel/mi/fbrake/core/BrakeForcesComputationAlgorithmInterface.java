/*
 * Contract that each brake computation model implements: it computes per-wheel results and reports
 * a name and version, which AlgorithmRunner joins for its description.
 */
package es.cyrirex.inf.sel.mi.fbrake.core;

import es.cyrirex.inf.sel.mi.fbrake.data.input.Results;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.NotSupportedByfBrakeException;

public interface BrakeForcesComputationAlgorithmInterface {
    Results computeBrakeForcesForEveryWheel() throws NotSupportedByfBrakeException;
    String getModelName();
    String getModelVersion();
}
