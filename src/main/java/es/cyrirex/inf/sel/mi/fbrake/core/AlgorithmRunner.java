/*
 * Picks a brake-force computation algorithm once, from the vehicle icon in the input data. run()
 * then executes it and enriches the returned Results with the input, the vehicle type and the
 * EficaciaEquiadherencia values. The instance keeps the last result for getResult. A static helper
 * computes only the minimum EficaciaEquiadherencia from a registration date and a category,
 * without running any algorithm.
 */
package es.cyrirex.inf.sel.mi.fbrake.core;

import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.RQ_0_1_0;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.RQ_0_1_0_TT;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.RQ_0_2_0;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.RQ_0_3_0;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.RQ_1_1;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.RQ_1_1_TT;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.RQ_1_2;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.SR_0_1;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.SR_0_2;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.SR_0_3;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.TC_1_1;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.TC_1_2;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.Turismo;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.VR_1_1;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.VR_1_1_TT;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.VR_1_2;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.VR_1_2_TT;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.VR_1_3;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.VR_2_2;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.VR_2_2_TT;
import es.cyrirex.inf.sel.mi.fbrake.core.eff.EficaciaEquiadherenciaCI;
import es.cyrirex.inf.sel.mi.fbrake.core.eff.EficaciaEquiadherenciaMinima;
import es.cyrirex.inf.sel.mi.fbrake.core.eff.EficaciaEquiadherenciaRev6;
import es.cyrirex.inf.sel.mi.fbrake.core.eff.EficaciaEquiadherenciaRev7;
import es.cyrirex.inf.sel.mi.fbrake.data.common.FBrakeVehicleType;
import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Results;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Vehicle;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.IncompleteInspectionDataException;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.IncorrectCategoryException;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.NotAHeavyVehicleException;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.NotSupportedByfBrakeException;

import java.util.GregorianCalendar;

public class AlgorithmRunner {

    /**
     * Also read by prepareAlgorithm, which passes it to every algorithm constructor, so it must be
     * assigned before that call.
     */
    private InputData input;
    private BrakeForcesComputationAlgorithmInterface algorithm = null;
    /**
     * Stays null until run() completes, and also when no algorithm was chosen.
     */
    private Results result= null;
    /**
     * Stays null when the vehicle icon is zero or negative.
     */
    private FBrakeVehicleType vehicleType = null;
    
    /**
     * whether extrapolated axle values are adjusted for the MMA; enabled by default.
     */
    public static boolean adjustExtrapolatedAxisForMMA = true;
    
    public Results getResult() {
        return result;
    }    
    
    public AlgorithmRunner(InputData input) throws Exception{
        this.input = input;
        
        // With no positive icon both vehicleType and algorithm stay null, so run() returns null
        // and the model description is empty.
        if (input.vehicle_icon > 0){ // if there is a vehicle type, then we can compute the results 
            vehicleType = Vehicle.vehicleType(input.vehicle_icon);
            
            algorithm = prepareAlgorithm(vehicleType);
        }        
    }
    
    
    
    /**
     * A model named "M" with version "2" yields "M:2"; with no algorithm the result is an empty
     * string.
     */
    public String getComputationModelDescription(){
    	if (algorithm != null){
    		return algorithm.getModelName()+":"+algorithm.getModelVersion();	
    	} else 
            return "";
    }
    
    public BrakeForcesComputationAlgorithmInterface prepareAlgorithm(FBrakeVehicleType vehicleType) throws Exception{

    	// VR_1_3, TC_2_2 and TC_1_3 all use the VR_1_3 algorithm; any type not listed returns
    	// null, which makes run() return null.
    	switch (vehicleType) {
         case VR_1_1:
             return new VR_1_1(input);
         case VR_1_1_TT:
             return new VR_1_1_TT(input);
         case VR_1_2:
             return new VR_1_2(input);
         case VR_1_2_TT:
             return new VR_1_2_TT(input);
         case VR_2_2:
             return new VR_2_2(input);
         case VR_2_2_TT:
             return new VR_2_2_TT(input);
         case VR_1_3:
         case TC_2_2:
         case TC_1_3:
             return new VR_1_3(input);
         case TC_1_1:
             return new TC_1_1(input);
         case TC_1_2:
             return new TC_1_2(input);
         case SR_0_1:
             return new SR_0_1(input);
         case SR_0_2:
             return new SR_0_2(input);
         case SR_0_3:
             return new SR_0_3(input);
         case RQ_0_1_0:
             return new RQ_0_1_0(input);
         case RQ_0_1_0_TT:
             return new RQ_0_1_0_TT(input);
         case RQ_0_2_0:
             return new RQ_0_2_0(input);
         case RQ_0_3_0:
             return new RQ_0_3_0(input);
         case RQ_1_1:
             return new RQ_1_1(input);
         case RQ_1_1_TT:
             return new RQ_1_1_TT(input);
         case RQ_1_2:
             return new RQ_1_2(input);
         case Turismo:
             return new Turismo(input);
         default:
             return null;
         }        
    }
    
    // this is to receive a call when the computation is done
	public void computationDone(){

    }
    
    public Results run() throws NotSupportedByfBrakeException, NotAHeavyVehicleException, IncorrectCategoryException, IncompleteInspectionDataException{
    	
    	// Without an algorithm nothing is computed, and the result field keeps its previous value.
    	if (algorithm==null) return null;
    	
        // If the algorithm throws, the exception propagates and the result field is not replaced.
        result = algorithm.computeBrakeForcesForEveryWheel();
        
        // The input and vehicle type are attached before the calculators run because each
        // calculator receives only the Results object.
        result.inputData = input;
        
        result.vehicleType = this.vehicleType;
        
        // computing EE values.
        
        if (input.registration_date!=null)
        	result.eficaciaEquiadherenciaMinima = new EficaciaEquiadherenciaMinima().getEficaciaEquiadherencia(result);

        // For Turismo the Rev7, Rev6 and CI values are skipped and keep their defaults in the
        // result.
        if ((this.vehicleType != FBrakeVehicleType.Turismo))
        { 
            result.eficaciaEquiadherenciaRev7 = new EficaciaEquiadherenciaRev7().getEficaciaEquiadherencia(result);
            
            result.eficaciaEquiadherenciaRev6 = new EficaciaEquiadherenciaRev6().getEficaciaEquiadherencia(result);
            
        	result.effCI = new EficaciaEquiadherenciaCI().getEficaciaEquiadherencia(result);
            
        }
        
		computationDone();
        
        return result;
    }

    /**
     * Wraps the date and category in a fresh InputData and Results and passes them to the same
     * calculator that run() uses. Every other input field stays at its InputData default.
     */
    public static double getEficaciaEquiadherenciaMinima(GregorianCalendar registration_date,int category){
    	
    	InputData input = new InputData();
    	
    	input.registration_date = registration_date;
    	input.category = category;
    	
    	Results r = new Results();
    	
    	r.inputData = input; 
    	
    	return new EficaciaEquiadherenciaMinima().getEficaciaEquiadherencia(r);
    }


    
}
