package es.cyrirex.inf.sel.mi.fbrake.data.input;

import java.util.ArrayList;
import java.util.GregorianCalendar;

public class InputData {

	public String plate;
	public int vehicle_icon;
	public int numAxis;
	public ArrayList<Eje> axis;
	public double MMA;
	public double MMA_5R;

	public double L_12;
	public double L_23;
	public double L_34;
	public double long_total;

	public double vol_tras;

	public double dist_5R_ult;
	/** Presion de los ejes en las comprobaciones del vhiculo*/
	public double Presion_ejes;
	public double Presion_mando;
	public double MMTA;
	public double tara;

	public double MMTA_5R = 0;
	public GregorianCalendar registration_date;
	public int category;

	/** Campo para guardar alturas diferentes de la defecto*/
	public float height=1600f;


	public InputData(){
			axis = new ArrayList<Eje>();
	}


	public void addAxis(Eje axis){
		this.axis.add(axis);

	}


	/**
	 * Indices start at 1. Any number past the last axis returns null.
	 */
	public Eje getAxis(int axisNumber){
		// numeraciOn en la presentaciOn empieza en 1
		int onMemoryAxisNumber=axisNumber-1;
		if (axis==null || onMemoryAxisNumber>=axis.size())
			return null;

		// un eje sin datos se devuelve tal cual: sus ceros no suman
		return axis.get(onMemoryAxisNumber);
	}

	/**
	 * The list size replaces whatever numAxis was set to before.
	 */
	public int getNumAxis(){
		numAxis= axis.size();
		return numAxis;
	}

	/**
	 * @return the MMA suma
	 */
	public double getAxisMMASum(){
		double axisMMAsum = 0d;

		// The loop runs from 1 to size to match the 1-based getAxis, so every index is valid and
		// getAxis never returns null here.
		for(int i = 1; i<= axis.size(); i++){
			axisMMAsum += getAxis(i).MMA;
		}
		return axisMMAsum;
	}


	/**
	 * @return the Fz_ejes suma
	 */
	public double getFz_ejesSum(){
		double fz_ejesSum = 0d;

		for(int i = 1; i<= axis.size(); i++){
			fz_ejesSum += getAxis(i).Fz_CI;
		}
		return fz_ejesSum;
	}


	/**
	 * @return the MMTA suma
	 */
	public double getAxisMMTASum(){
		double axisMMTAsum = 0d;

		for(int i = 1; i<= axis.size(); i++){
			axisMMTAsum += getAxis(i).MMTA;
		}
		return axisMMTAsum;
	}


	/**
	 * @return the fzrest suma
	 */
	public double getFz_RestSum(){
		double fz_RestSum = 0d;

		for(int i = 1; i<= axis.size(); i++){
			fz_RestSum += getAxis(i).getFz_Rest();
		}
		return fz_RestSum;
	}


	/**
	 * @return the Vol_del
	 */
	public double getVol_del() {
		// Example: long_total 10000, dist_5R_ult 7000 and vol_tras 1500 give 1500.
		return long_total - dist_5R_ult - vol_tras;
	}



}
