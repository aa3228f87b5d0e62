package es.cyrirex.inf.sel.mi.fbrake.data.input;

/** Clase para almacenar los datos del eje
 * Tiene dos grupos de fuerzas.
 * Las _PC son aquellas  utilizando presiones de comprobaciOn.
 * Las _Rest son las fuerzas a restar de las anteriores.
 * */
public class Eje {
	public double Ff_CI_IZQ, Ff_CI_DCH, Fz_CI, MMA , MMTA , Fz_CI_IZQ, Fz_CI_DCH;


	/**
	 * Percentage of the weaker side's shortfall against the stronger side, e.g. 400 and 300 give
	 * 100*(100/400) = 25. It returns 0 when both sides are 0, which avoids dividing by zero.
	 */
	public  double getDeseq(){
		if (Math.max(Ff_CI_IZQ, Ff_CI_DCH) == 0) return 0;
		return 100*((Math.max(Ff_CI_IZQ, Ff_CI_DCH)-Math.min(Ff_CI_IZQ, Ff_CI_DCH))/ Math.max(Ff_CI_IZQ, Ff_CI_DCH));
	}
	public  double getFf_CIe(){
		return Ff_CI_IZQ + Ff_CI_DCH;
	}
	public double getFz_PC(){
		return Math.max(MMA,  Fz_CI);
	}
	public double getFz_Rest(){
		// This is negative whenever Fz_CI exceeds MMA.
		return MMA - Fz_CI;
	}

	/**
	 * @return true if not all data for the axis are zero
	 */
	public boolean hasData() {
		// MMTA and the per-side Fz values are not part of this test.
		if ( Ff_CI_IZQ+Ff_CI_DCH+ Fz_CI+MMA == 0 )
			return false;
		else
			return true;
	}
}
