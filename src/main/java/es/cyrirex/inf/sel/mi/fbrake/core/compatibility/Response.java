/*
 * Holds brake computation results as a serializable bean marked deprecated, with private fields, a
 * getter and setter for each field, and two constructors. Callers either build an empty instance
 * and fill it through setters, or pass most values through the positional constructor. The four
 * desequilibrio fields can only be filled through their setters. Getters and setters pass values
 * straight through with no checks.
 */
package es.cyrirex.inf.sel.mi.fbrake.core.compatibility;

import java.io.Serializable;

/**
 * This class holds the computed data of the brake efficiencies
 * 
 */

/**
 * Deprecated
 */
@Deprecated
public class Response implements Serializable {
	/**
	 * Fixed stream version identifier. Changing it makes Java serialization reject streams written
	 * with the old value. Keeping it while adding fields lets old streams load, with the new
	 * fields at their defaults.
	 */
	private static final long serialVersionUID = 858598516531278046L;
	private int codigoError;
	/**
	 * The positional constructor does not assign these four fields, so they stay 0.0 unless their
	 * setters are called.
	 */
	private double desequilibrioD1;
	private double desequilibrioD2;
	private double desequilibrioT1;
	private double desequilibrioT2;
	private double eficaciaCI;
	private double eficaciaEquiadherenciaRev6;
	private double eficaciaEquiadherenciaRev7;
	/**
	 * Null until it is set; both the setter and the positional constructor store null as given.
	 */
	private String explicacionError;
	/**
	 * Each prefix has a Der and Izq pair. The positional constructor takes them as adjacent
	 * doubles, Der first, so swapping the two still compiles.
	 */
	private double ffd1MaxDerPC;
	private double ffd1MaxIzqPC;
	private double ffd2MaxDerPC;
	private double ffd2MaxIzqPC;
	private double ffe1MaxDerPC;
	private double ffe1MaxIzqPC;
	private double ffe2MaxDerPC;
	private double ffe2MaxIzqPC;
	private double ffe3MaxDerPC;
	private double ffe3MaxIzqPC;
	private double fft1MaxDerPC;
	private double fft1MaxIzqPC;
	private double fft2MaxDerPC;
	private double fft2MaxIzqPC;
	private String formattedDate;
	/**
	 * False unless it is set, including after the no-arg constructor.
	 */
	private boolean resultadoPrueba;

	public int getCodigoError() {
		return codigoError;
	}

	public void setCodigoError(int codigoError) {
		this.codigoError = codigoError;
	}

	public double getDesequilibrioD1() {
		return desequilibrioD1;
	}

	public void setDesequilibrioD1(double desequilibrioD1) {
		this.desequilibrioD1 = desequilibrioD1;
	}

	public double getDesequilibrioD2() {
		return desequilibrioD2;
	}

	public void setDesequilibrioD2(double desequilibrioD2) {
		this.desequilibrioD2 = desequilibrioD2;
	}

	public double getDesequilibrioT1() {
		return desequilibrioT1;
	}

	public void setDesequilibrioT1(double desequilibrioT1) {
		this.desequilibrioT1 = desequilibrioT1;
	}

	public double getDesequilibrioT2() {
		return desequilibrioT2;
	}

	public void setDesequilibrioT2(double desequilibrioT2) {
		this.desequilibrioT2 = desequilibrioT2;
	}

	public double getEficaciaCI() {
		return eficaciaCI;
	}

	/**
	 * Stores any double, including NaN, infinities and negative values, with no range check.
	 */
	public void setEficaciaCI(double eficaciaCI) {
		this.eficaciaCI = eficaciaCI;
	}

	public double getEficaciaEquiadherenciaRev6() {
		return eficaciaEquiadherenciaRev6;
	}

	public void setEficaciaEquiadherenciaRev6(double eficaciaEquiadherenciaRev6) {
		this.eficaciaEquiadherenciaRev6 = eficaciaEquiadherenciaRev6;
	}

	public double getEficaciaEquiadherenciaRev7() {
		return eficaciaEquiadherenciaRev7;
	}

	public void setEficaciaEquiadherenciaRev7(double eficaciaEquiadherenciaRev7) {
		this.eficaciaEquiadherenciaRev7 = eficaciaEquiadherenciaRev7;
	}

	public String getExplicacionError() {
		return explicacionError;
	}

	public void setExplicacionError(String explicacionError) {
		this.explicacionError = explicacionError;
	}

	public double getFfd1MaxDerPC() {
		return ffd1MaxDerPC;
	}

	public void setFfd1MaxDerPC(double ffd1MaxDerPC) {
		this.ffd1MaxDerPC = ffd1MaxDerPC;
	}

	public double getFfd1MaxIzqPC() {
		return ffd1MaxIzqPC;
	}

	public void setFfd1MaxIzqPC(double ffd1MaxIzqPC) {
		this.ffd1MaxIzqPC = ffd1MaxIzqPC;
	}

	public double getFfd2MaxDerPC() {
		return ffd2MaxDerPC;
	}

	public void setFfd2MaxDerPC(double ffd2MaxDerPC) {
		this.ffd2MaxDerPC = ffd2MaxDerPC;
	}

	public double getFfd2MaxIzqPC() {
		return ffd2MaxIzqPC;
	}

	public void setFfd2MaxIzqPC(double ffd2MaxIzqPC) {
		this.ffd2MaxIzqPC = ffd2MaxIzqPC;
	}

	public double getFfe1MaxDerPC() {
		return ffe1MaxDerPC;
	}

	public void setFfe1MaxDerPC(double ffe1MaxDerPC) {
		this.ffe1MaxDerPC = ffe1MaxDerPC;
	}

	public double getFfe1MaxIzqPC() {
		return ffe1MaxIzqPC;
	}

	public void setFfe1MaxIzqPC(double ffe1MaxIzqPC) {
		this.ffe1MaxIzqPC = ffe1MaxIzqPC;
	}

	public double getFfe2MaxDerPC() {
		return ffe2MaxDerPC;
	}

	public void setFfe2MaxDerPC(double ffe2MaxDerPC) {
		this.ffe2MaxDerPC = ffe2MaxDerPC;
	}

	public double getFfe2MaxIzqPC() {
		return ffe2MaxIzqPC;
	}

	public void setFfe2MaxIzqPC(double ffe2MaxIzqPC) {
		this.ffe2MaxIzqPC = ffe2MaxIzqPC;
	}

	public double getFfe3MaxDerPC() {
		return ffe3MaxDerPC;
	}

	public void setFfe3MaxDerPC(double ffe3MaxDerPC) {
		this.ffe3MaxDerPC = ffe3MaxDerPC;
	}

	public double getFfe3MaxIzqPC() {
		return ffe3MaxIzqPC;
	}

	public void setFfe3MaxIzqPC(double ffe3MaxIzqPC) {
		this.ffe3MaxIzqPC = ffe3MaxIzqPC;
	}

	public double getFft1MaxDerPC() {
		return fft1MaxDerPC;
	}

	public void setFft1MaxDerPC(double fft1MaxDerPC) {
		this.fft1MaxDerPC = fft1MaxDerPC;
	}

	public double getFft1MaxIzqPC() {
		return fft1MaxIzqPC;
	}

	public void setFft1MaxIzqPC(double fft1MaxIzqPC) {
		this.fft1MaxIzqPC = fft1MaxIzqPC;
	}

	public double getFft2MaxDerPC() {
		return fft2MaxDerPC;
	}

	public void setFft2MaxDerPC(double fft2MaxDerPC) {
		this.fft2MaxDerPC = fft2MaxDerPC;
	}

	public double getFft2MaxIzqPC() {
		return fft2MaxIzqPC;
	}

	public void setFft2MaxIzqPC(double fft2MaxIzqPC) {
		this.fft2MaxIzqPC = fft2MaxIzqPC;
	}

	public String getFormattedDate() {
		return formattedDate;
	}

	public void setFormattedDate(String formattedDate) {
		this.formattedDate = formattedDate;
	}

	/**
	 * The getter uses the is prefix, so JavaBeans introspection reports a boolean property
	 * resultadoPrueba with this method as its reader.
	 */
	public boolean isResultadoPrueba() {
		return resultadoPrueba;
	}

	public void setResultadoPrueba(boolean resultadoPrueba) {
		this.resultadoPrueba = resultadoPrueba;
	}


	/**
	 * Leaves the int and doubles at 0, both strings at null and the boolean at false, for callers
	 * that fill fields through setters.
	 */
	public Response() {
	}
	
	/**
	 * Parameters follow the field declaration order without the four desequilibrio fields. Because
	 * many doubles run together, positional mix-ups go unnoticed by the compiler. The annotation
	 * only silences documentation warnings.
	 */
	@SuppressWarnings("javadoc")
	public Response(
				int codigoError,
				double eficaciaCI,
				double eficaciaEquiadherenciaRev6,
				double eficaciaEquiadherenciaRev7,
				String explicacionError,
				double ffd1MaxDerPC,
				double ffd1MaxIzqPC,
				double ffd2MaxDerPC,
				double ffd2MaxIzqPC,
				double ffe1MaxDerPC,
				double ffe1MaxIzqPC,
				double ffe2MaxDerPC,
				double ffe2MaxIzqPC,
				double ffe3MaxDerPC,
				double ffe3MaxIzqPC,
				double fft1MaxDerPC,
				double fft1MaxIzqPC,
				double fft2MaxDerPC,
				double fft2MaxIzqPC,
				String formattedDate,
				boolean resultadoPrueba
			) {
		// Explicit call to Object's constructor; it does nothing beyond what the implicit call
		// would do.
		super();
		this.codigoError = codigoError;
		this.eficaciaCI = eficaciaCI;
		this.eficaciaEquiadherenciaRev6 = eficaciaEquiadherenciaRev6;
		this.eficaciaEquiadherenciaRev7 = eficaciaEquiadherenciaRev7;
		this.explicacionError = explicacionError;
		this.ffd1MaxDerPC = ffd1MaxDerPC;
		this.ffd1MaxIzqPC = ffd1MaxIzqPC;
		this.ffd2MaxDerPC = ffd2MaxDerPC;
		this.ffd2MaxIzqPC = ffd2MaxIzqPC;
		this.ffe1MaxDerPC = ffe1MaxDerPC;
		this.ffe1MaxIzqPC = ffe1MaxIzqPC;
		this.ffe2MaxDerPC = ffe2MaxDerPC;
		this.ffe2MaxIzqPC = ffe2MaxIzqPC;
		this.ffe3MaxDerPC = ffe3MaxDerPC;
		this.ffe3MaxIzqPC = ffe3MaxIzqPC;
		this.fft1MaxDerPC = fft1MaxDerPC;
		this.fft1MaxIzqPC = fft1MaxIzqPC;
		this.fft2MaxDerPC = fft2MaxDerPC;
		this.fft2MaxIzqPC = fft2MaxIzqPC;
		// The date arrives already formatted as a String and is stored as given, null included.
		this.formattedDate = formattedDate;
		this.resultadoPrueba = resultadoPrueba;
	}
}
