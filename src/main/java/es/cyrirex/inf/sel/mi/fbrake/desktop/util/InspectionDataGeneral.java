/*
 * Holds one inspection's values as a mutable bean: an inspection number, four weights, eight force
 * values paired Iz and Dr for indexes 1 to 4, and a link to identification data. Public string
 * constants match the property names, so callers can refer to each property by a fixed key.
 * Setters store values exactly as given, while each force getter returns the stored value
 * multiplied by 1000, so a force written and read back differs by that factor. No method validates
 * input or derives one field from another.
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop.util;

public class InspectionDataGeneral {
	
	/**
	 * Each constant's value is identical to its own name, so these keys stay aligned with the
	 * getter and setter suffixes.
	 */
	public static final String N_Inspeccion = "N_Inspeccion";
	public static final String Peso_1 = "Peso_1";
	public static final String Peso_2 = "Peso_2";
	public static final String Peso_3 = "Peso_3";
	public static final String Peso_4 = "Peso_4";
	public static final String Fuerza_Prev_extrapolacion_1_Iz = "Fuerza_Prev_extrapolacion_1_Iz";
	public static final String Fuerza_Prev_extrapolacion_1_Dr = "Fuerza_Prev_extrapolacion_1_Dr";
	public static final String Fuerza_Prev_extrapolacion_2_Iz = "Fuerza_Prev_extrapolacion_2_Iz";
	public static final String Fuerza_Prev_extrapolacion_2_Dr = "Fuerza_Prev_extrapolacion_2_Dr";
	public static final String Fuerza_Prev_extrapolacion_3_Iz = "Fuerza_Prev_extrapolacion_3_Iz";
	public static final String Fuerza_Prev_extrapolacion_3_Dr = "Fuerza_Prev_extrapolacion_3_Dr";
	public static final String Fuerza_Prev_extrapolacion_4_Iz = "Fuerza_Prev_extrapolacion_4_Iz";
	public static final String Fuerza_Prev_extrapolacion_4_Dr = "Fuerza_Prev_extrapolacion_4_Dr";

	
	/**
	 * Null until setIdData is called; nothing in this class reads or requires it.
	 */
	IdentificationDataGeneral idData;
	
	
	/**
	 * Weights are returned exactly as stored, with no scaling, unlike the force fields below.
	 */
	double peso1;
	double peso2;
	double peso3;
	double peso4;
	/**
	 * Held in whatever unit the setter received; only the getters apply the factor of 1000, so 2.5
	 * stored reads as 2500.0.
	 */
	double fuerza_Prev_extrapolacion_1_Iz;
	double fuerza_Prev_extrapolacion_1_Dr;
	double fuerza_Prev_extrapolacion_2_Iz;
	double fuerza_Prev_extrapolacion_2_Dr;
	double fuerza_Prev_extrapolacion_3_Iz;
	double fuerza_Prev_extrapolacion_3_Dr;
	double fuerza_Prev_extrapolacion_4_Iz;
	double fuerza_Prev_extrapolacion_4_Dr;
	/**
	 * Null on a fresh object until setN_Inspeccion is called, which also makes toString return
	 * null.
	 */
	String n_Inspeccion;

	
	public IdentificationDataGeneral getIdData() {
		return idData;
	}
	public void setIdData(IdentificationDataGeneral idData) {
		this.idData = idData;
	}
	
	public double getPeso1() {
		return peso1;
	}
	public void setPeso1(double peso1) {
		this.peso1 = peso1;
	}
	public double getPeso2() {
		return peso2;
	}
	public void setPeso2(double peso2) {
		this.peso2 = peso2;
	}
	public double getPeso3() {
		return peso3;
	}
	public void setPeso3(double peso3) {
		this.peso3 = peso3;
	}
	public double getPeso4() {
		return peso4;
	}
	public void setPeso4(double peso4) {
		this.peso4 = peso4;
	}
	/**
	 * Scales on every read without changing the field, so repeated calls agree; after setting 0.5
	 * this returns 500.0.
	 */
	public double getFuerza_Prev_extrapolacion_1_Iz() {
		return fuerza_Prev_extrapolacion_1_Iz*1000;
	}
	/**
	 * Stores the argument unscaled, so passing a getter's result back in would multiply the value
	 * by 1000 a second time.
	 */
	public void setFuerza_Prev_extrapolacion_1_Iz(double fuerza_Prev_extrapolacion_1_Iz) {
		this.fuerza_Prev_extrapolacion_1_Iz = fuerza_Prev_extrapolacion_1_Iz;
	}
	
	public double getFuerza_Prev_extrapolacion_1_Dr() {
		return fuerza_Prev_extrapolacion_1_Dr*1000;
	}
	public void setFuerza_Prev_extrapolacion_1_Dr(double fuerza_Prev_extrapolacion_1_Dr) {
		this.fuerza_Prev_extrapolacion_1_Dr = fuerza_Prev_extrapolacion_1_Dr;
	}
	
	public double getFuerza_Prev_extrapolacion_2_Iz() {
		return fuerza_Prev_extrapolacion_2_Iz*1000;
	}
	public void setFuerza_Prev_extrapolacion_2_Iz(double fuerza_Prev_extrapolacion_2_Iz) {
		this.fuerza_Prev_extrapolacion_2_Iz = fuerza_Prev_extrapolacion_2_Iz;
	}
	
	public double getFuerza_Prev_extrapolacion_2_Dr() {
		return fuerza_Prev_extrapolacion_2_Dr*1000;
	}
	public void setFuerza_Prev_extrapolacion_2_Dr(double fuerza_Prev_extrapolacion_2_Dr) {
		this.fuerza_Prev_extrapolacion_2_Dr = fuerza_Prev_extrapolacion_2_Dr;
	}
	
	public double getFuerza_Prev_extrapolacion_3_Iz() {
		return fuerza_Prev_extrapolacion_3_Iz*1000;
	}
	public void setFuerza_Prev_extrapolacion_3_Iz(double fuerza_Prev_extrapolacion_3_Iz) {
		this.fuerza_Prev_extrapolacion_3_Iz = fuerza_Prev_extrapolacion_3_Iz;
	}
	
	public double getFuerza_Prev_extrapolacion_3_Dr() {
		return fuerza_Prev_extrapolacion_3_Dr*1000;
	}
	public void setFuerza_Prev_extrapolacion_3_Dr(double fuerza_Prev_extrapolacion_3_Dr) {
		this.fuerza_Prev_extrapolacion_3_Dr = fuerza_Prev_extrapolacion_3_Dr;
	}
	
	public double getFuerza_Prev_extrapolacion_4_Iz() {
		return fuerza_Prev_extrapolacion_4_Iz*1000;
	}
	public void setFuerza_Prev_extrapolacion_4_Iz(double fuerza_Prev_extrapolacion_4_Iz) {
		this.fuerza_Prev_extrapolacion_4_Iz = fuerza_Prev_extrapolacion_4_Iz;
	}
	
	public double getFuerza_Prev_extrapolacion_4_Dr() {
		return fuerza_Prev_extrapolacion_4_Dr*1000;
	}
	public void setFuerza_Prev_extrapolacion_4_Dr(double fuerza_Prev_extrapolacion_4_Dr) {
		this.fuerza_Prev_extrapolacion_4_Dr = fuerza_Prev_extrapolacion_4_Dr;
	}
	
	public String getN_Inspeccion() {
		return n_Inspeccion;
	}
	public void setN_Inspeccion(String n_Inspeccion) {
		this.n_Inspeccion = n_Inspeccion;
	}

  /**
   * Returns only the inspection number, so two objects with the same number print alike whatever
   * their other values.
   */
  @Override
  public String toString() {
    return this.getN_Inspeccion();
  }

}
