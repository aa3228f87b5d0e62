package es.cyrirex.inf.sel.mi.fbrake.data.input;

import es.cyrirex.inf.sel.mi.fbrake.data.common.FBrakeVehicleType;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.NotSupportedByfBrakeException;

/**
 * Holds one test's braking forces per axle for the left and right rollers, plus the efficiency and
 * imbalance values derived from them.
 */
public class Results {
    public FBrakeVehicleType vehicleType;

     
    /* fuerzas de frenado de ensayo para cada rodillo (Newtons) */
    public double [] Ff_e_PC_IZQ;
    public double [] Ff_e_PC_DCH;

    /* datos de entrada */
    public InputData inputData;

    /* eficacia de equiadherencia rev 7 (% gravedad) */
    public double eficaciaEquiadherenciaRev7;
    
    /* eficacia de equiadherencia rev 6 (% gravedad) */
    public double eficaciaEquiadherenciaRev6;

    /* equiadherencia rev 6 */
    public double effCI;

    /* eficacia de equiadherencia mínima (% gravedad) */
    public double eficaciaEquiadherenciaMinima;

    /* desequilibrios */

    public double desequilibrio1; //eje 1
    public double desequilibrio2; //eje 2
    public double desequilibrio3; //eje 3
    public double desequilibrio4; //eje 4

    /**
     * Null input data raises NotSupportedByfBrakeException. Both force arrays get one slot per
     * axle, and axle numbers start at 1, so axle n lives at index n-1.
     */
    public Results(InputData inputData) throws NotSupportedByfBrakeException { 
        
        this.inputData = inputData;
        
        if (this.inputData == null) throw new NotSupportedByfBrakeException();
        
        this.inputData.getNumAxis();
        
        Ff_e_PC_IZQ = new double[inputData.getNumAxis()];
        Ff_e_PC_DCH = new double[inputData.getNumAxis()];
    }
    
    /**
     * This constructor leaves both force arrays null. They must be assigned before any accessor,
     * printData or imbalance call.
     */
    public Results() {
        
    }
    
    /**
     * Axles beyond numAxis keep whatever imbalance was stored before, which is 0 on a new object.
     */
    public void calculateImbalances() {
        if (inputData.numAxis >= 1) desequilibrio1 = getBrakingImbalance(1);
        if (inputData.numAxis >= 2) desequilibrio2 = getBrakingImbalance(2); 
        if (inputData.numAxis >= 3) desequilibrio3 = getBrakingImbalance(3);
        if (inputData.numAxis >= 4) desequilibrio4 = getBrakingImbalance(4);
    }
    
    public void printData() {
    	System.out.println();
    	
    	if (vehicleType != null) System.out.println(vehicleType.name());
    	if (inputData != null) System.out.println(inputData.plate);
    	System.out.println("___________________________________");
        for (int i = 0;i < Ff_e_PC_IZQ.length;i++) {
            System.out.println("Ff_e"+(i+1)+"_"+"PC_IZQ" + " = " + Ff_e_PC_IZQ[i]);
            System.out.println("Ff_e"+(i+1)+"_"+"PC_DCH" + " = " + Ff_e_PC_DCH[i]);
        }
        
        // Imbalances are recomputed here so the printed values match the current forces.
        calculateImbalances();
        System.out.println("___________________________________");
        System.out.println("desq_e1" + " = " + desequilibrio1);
        System.out.println("desq_e2" + " = " + desequilibrio2);
        System.out.println("desq_e3" + " = " + desequilibrio3);
        System.out.println("desq_e4" + " = " + desequilibrio4);
        System.out.println("___________________________________");
        System.out.println("Eff = " + eficaciaEquiadherenciaRev7); 
        System.out.println("Effmin = " + eficaciaEquiadherenciaMinima);
        System.out.println("___________________________________");
        System.out.println("___________________________________");
        
    }
    
    /* devuelve la fuerza de frenado de ensayo máxima en el eje i (valor absoluto) */
    public double getFfmax(int axis) {

    	// Any axle past the array length gives 0 instead of an exception.
    	if (axis-1 < Ff_e_PC_DCH.length)  {
    		return Ff_e_PC_IZQ[axis-1] + Ff_e_PC_DCH[axis-1];
    	} else {
    		return 0;
    	}
    }
    
    /* devuelve la fuerza de frenado de ensayo máxima de todos los ejes (valor absoluto) */
    public double getFfmaxExtrapolada() {
        double ffmax = 0;
        for (int axis = 0; axis < Ff_e_PC_IZQ.length; axis++) {
            // NaN forces are overwritten with 0 in the stored arrays, so this getter changes the
            // data it reads.
            if (Double.isNaN(Ff_e_PC_IZQ[axis])) Ff_e_PC_IZQ[axis] = 0;
            if (Double.isNaN(Ff_e_PC_DCH[axis])) Ff_e_PC_DCH[axis] = 0;
            ffmax += Ff_e_PC_IZQ[axis] + Ff_e_PC_DCH[axis];
        }
        return ffmax;
    }
    
    /* devuelve la fuerza de frenado de ensayo máxima de todos los ejes (valor absoluto) */
    public double getFfmax() {
        double ffmax = 0.0D;
        for (int axis = 0; axis < inputData.axis.size(); axis++) {
            ffmax += inputData.axis.get(axis).getFf_CIe();
        }
        return ffmax;
    }

    /* devuelve el desequilibrio de frenado de ensayo en el eje i (relativo a la mayor fuerza) */
    public double getBrakingImbalance(int axis) {
        if (axis-1 >= Ff_e_PC_DCH.length) return 0;
        // Forces are rounded to whole newtons before comparing. For example, 1200.4 and 899.6
        // become 1200 and 900, giving (1200-900)/1200 = 0.25.
        int Ffeiizq = (int) Math.round(Ff_e_PC_IZQ[axis-1]);
        int Ffeider = (int) Math.round(Ff_e_PC_DCH[axis-1]);
        int Ffeimax = Math.max(Ffeiizq,Ffeider);
        int Ffeimin = Math.min(Ffeiizq,Ffeider);
        // When the larger side is 0, this returns 0 instead of dividing by zero.
        if (Ffeimax == 0) return 0;
        return (Ffeimax-Ffeimin)/(double)Ffeimax;
    }

    protected boolean passed(double Eff, double Effmin) {		
	
        boolean passed = false;		
		
        // A value equal to the minimum counts as passing.
        if (Eff >= Effmin) passed = true;
		
        return passed;		

    }
	
    // Método para determinar si el vehículo ha superado el ensayo
    public boolean passed() {
        // This compares effCI, not the Rev 7 efficiency that printData shows.
        return passed(effCI,eficaciaEquiadherenciaMinima);
    }

    
    public int getCodigoError() {
        return 0;
    }


	
    /* set/get funtions */
	
    public float getFf_e_PC_DCH(int axis) {
    	
    	if (axis-1 < Ff_e_PC_DCH.length)  {
    		return (float)Ff_e_PC_DCH[axis-1];
    	} else {
    		return 0;
    	}
    }
    
    public float getFf_e_PC_IZQ(int axis) {
    	
    	if (axis-1 < Ff_e_PC_IZQ.length)  {
    		return (float)Ff_e_PC_IZQ[axis-1];
    	} else {
    		return 0;
    	}
    }
    
    /**
     * Axles outside the array are ignored without any error.
     */
    public void setFf_e_PC_DCH(int axis, int value) {
    	if (axis-1 < Ff_e_PC_DCH.length)  {
    		Ff_e_PC_DCH[axis-1] = value;
    	}
    }
    
    public void setFf_e_PC_IZQ(int axis, int value) {
    	if (axis-1 < Ff_e_PC_IZQ.length)  {
    		Ff_e_PC_IZQ[axis-1] = value;
    	}    	
    }
}
