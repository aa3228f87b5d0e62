package es.cyrirex.inf.sel.mi.fbrake.core.eff;

import es.cyrirex.inf.sel.mi.fbrake.data.input.Results;

/**
 * Defines the formulas to compute efficacy and equi-adherence (revision 7).
 *
 */
public class EficaciaEquiadherenciaRev7 implements EficaciaEquiadherencia {
    
    /** The gravity constant in m/s^2 */
    static double g = 9.81;

    /**
     * Calculate EffRev7 = Ffmax/(MMA*g)
     * Require to know previously the vehicle category
     * Constants: g= 9.81 m/s2
     * @param results with the data.
     * @return the efficacy and equi-adherence calculation for the vehicle type provided
     */
    @Override
    public double getEficaciaEquiadherencia(Results results){
        switch (results.vehicleType){
        case VR_1_1:
        case VR_1_1_TT:
        case VR_1_2:
        case VR_1_2_TT:
        case VR_2_2:
        case VR_2_2_TT:
        case VR_1_3:
            return computeEffRev7_VR(results);
        case TC_1_1:
        case TC_1_2:
        case TC_2_2:
        case TC_1_3:
        case RQ_0_1_0:
        case RQ_0_1_0_TT:
        case RQ_0_2_0:
        case RQ_0_3_0:
        case RQ_1_1:
        case RQ_1_1_TT:
        case RQ_1_2:
            return computeEffRev7_RQ(results);
        case SR_0_1:
        case SR_0_2:
        case SR_0_3:
            return computeEffRev7_SR(results);
        default:
            return  0.0;
        }
    }

    /**
     * Computes efficacy and equi-adherence for vehicle category VR.
     * @param results with the data.
     * @return the efficacy
     */
    private double computeEffRev7_VR(Results results) {
        return results.getFfmaxExtrapolada()/(results.inputData.MMA*g);
    }

    /**
     * Computes efficacy and equi-adherence for vehicle category SR, using the sum of the axis MMA.
     * @param results with the data.
     * @return the efficacy
     */
    private double computeEffRev7_SR(Results results) {
        return results.getFfmaxExtrapolada()/ (results.inputData.getAxisMMASum()*g);
    }

    /**
     * in this case, we use the same VR formula.
     * @param results with the data.
     * @return the efficacy
     */
    private double computeEffRev7_RQ(Results results) {
        return computeEffRev7_VR(results);
    }
    
}
