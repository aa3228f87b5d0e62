package es.cyrirex.inf.sel.mi.fbrake.core.algorithms;

import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Results;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.NotSupportedByfBrakeException;

/**
 * Set R55 brake forces to get an ideal e = 1.0
 */
public class Turismo extends BrakeForcesAlgorithm {

	public Turismo(InputData input) {
		super(input);
	}

	/**
	 * Two-axle efficiency check. It reads the measured braking forces at axis(1) and axis(2) and
	 * derives ideal forces for the pre-built mass MPC, which is the sum of both axles' MMTA. It
	 * returns two efficiencies as fractions. Wheelbase and height arrive in millimetres and are
	 * divided by 1000 before use. Because MPC is MPC1 + MPC2, MdPC and MtPC come out equal to MPC1
	 * and MPC2. No input is checked: a zero wheelbase, zero axle masses or zero tara give Infinity
	 * or NaN, not an exception.
	 */
	@Override
	public Results computeBrakeForcesForEveryWheel() throws NotSupportedByfBrakeException {
		/**
		 * distancia interejes
		 */
		double Lmm = input.L_12;

		/**
		 * masa que se toma para el cálculo. Según el método de ensayo 2:
		 * 
		 * 1. Turismos carga mínima y turismos forma comercial (taxis,
		 * autocaravanas) ⇒ Tara
		 * 
		 * 2. Turismos carga máxima
		 * 
		 * 2.1 Vehículos con 1 eje en servicio permanente ⇒ MMAtren
		 * 
		 * 2.2 Vehículos con exclusivamente 2 ejes en servicio permanente ⇒ MMA
		 * máxima
		 * 
		 * 2.3 Vehículos cuyo equipo de frenado da necesariamente acción a 3 o
		 * más ejes ⇒ MMAtren
		 */
		double MOM = input.tara;

		/**
		 * Masa que el fabricante declara como soportada por el puente
		 * delantero.
		 */
		double MPC1 = axis(1).MMTA;

		/**
		 * Masa resultante de restar la masa que el fabricante declara a todo el
		 * vehículo menos la declarada por el puente delantero.
		 */
		double MPC2 = axis(2).MMTA;

		/**
		 * suma de MPC1 y MPC2
		 */
		double MPC = MPC1 + MPC2;

		/**
		 * Fuerza de frenado alcanzada por el puente delantero ensayado con
		 * carga para 0,5g.
		 */
		double FfdCIe = axis(1).getFf_CIe();

		/**
		 * Fuerza de frenado alcanzada por el puente trasero ensayado con carga
		 * para 0,5g.
		 */
		double FftCIe = axis(2).getFf_CIe();

		/**
		 * masa real de puente delantero
		 */
		double MdCI = axis(1).MMA;

		/**
		 * masa real de puente trasero
		 */
		double MtCI = axis(2).MMA;

		/**
		 * altura hasta centro de gravedad
		 */

		double hmm = input.height;

		/**
		 * distancia interejes en metros
		 */
		double L = Lmm / (double) 1000;

		/**
		 * Peso del vehículo cargado pre-construido
		 */
		double PPC = MPC * g;

		/**
		 * Masa pre-contruida soportada por eje-delantero
		 */
		double MdPC = (MPC * MPC1 / (MPC1 + MPC2));

		/**
		 * Fuerza normal, en pre-construido, eje delantero [N]
		 */
		double FzdPC = MdPC * g;

		/**
		 * Masa pre-construida soportada por eje-trasero
		 */
		double MtPC = (MPC * MPC2 / (MPC1 + MPC2));

		/**
		 * Fuerza normal, en pre-construido, eje trasero [N]
		 */
		double FztPC = MtPC * g;

		/**
		 * Fuerza normal, eje Delantero con vehículo en carga [N]
		 */
		double FzdCI = (float) (MdCI * g);

		/**
		 * Fuerza normal, eje Trasero con vehículo en carga [N]
		 */
		double FztCI = (float) (MtCI * g);

		/**
		 * PESO DEL VEHICULO EN CARGA
		 */
		double PCI = (MdCI + MtCI) * g;

		/**
		 * Distancia desde el eje delantero hasta el centro de gravedad del
		 * vehículo en carga.
		 */
		double l1CI = FztCI * L / PCI;

		/**
		 * Distancia desde el eje trasero hasta el centro de gravedad del
		 * vehículo en carga.
		 */
		double l2CI = FzdCI * L / PCI;

		/**
		 * altura hasta centro de gravedad
		 */
		double h = hmm / (double) 1000;

		/**
		 * altura del centro de gravedad escalada por un factor fijo
		 */
		double hCI = h * 0.37595000863075256;

		/**
		 * Equiadherencia en el vehículo cargado
		 */
		double muCI = (FfdCIe + FftCIe) / (FzdCI + FztCI);

		/**
		 * Carga en eje delantero con efecto de la deceleración del vehículo en
		 * carga [N]
		 */
		double FfdCId = FfdCIe + Math.pow(muCI, 2) * PCI * hCI / L;

		/**
		 * Carga en eje trasero con efecto de la deceleración del vehículo en
		 * carga [N]
		 */
		double FftCId = FftCIe - Math.pow(muCI, 2) * PCI * hCI / L;

		/**
		 * coeficiente de adherencia del vehículo con carga en eje delantero con
		 * efecto de la deceleración del vehículo en carga
		 */
		double mudiso = (L / hCI) * Math.pow((1.0 + (FftCId + PCI * l2CI / hCI) / FfdCId), -1.0);

		/**
		 * coeficiente de adherencia del vehículo con carga en eje trasero con
		 * efecto de la deceleración del vehículo en carga
		 * 
		 * @param L
		 *            distancia interejes [m]
		 * @param hCI
		 *            ¿altura centro de gravedad con efecto de la deceleración?
		 *            [m]
		 * @param l1CI
		 *            distancia del eje delantero al centro de gravedad del
		 *            vehículo en carga [m]
		 * @param FfdCId
		 *            carga en eje delantero con efecto de la deceleración del
		 *            vehículo en carga [N]
		 */
		double mutiso = (L / hCI) * Math.pow((-1.0 + (-FfdCId + PCI * l1CI / hCI) / FftCId), -1.0);

		/**
		 * distancia desde el eje delantero hasta el centro de gravedad del
		 * vehículo en prueba pre-construida
		 */
		double l1PC = FztPC * L / PPC;

		/**
		 * distancia desde el eje trasero hasta el centro de gravedad del
		 * vehículo en prueba pre-construida
		 */
		double l2PC = FzdPC * L / PPC;

		/**
		 * Fuerza de frenado ideal en pre-construido en eje trasero
		 */
		double FftPCd = (PPC * l1PC / hCI + PPC * l2PC / (L * (hCI / L - 1.0 / mudiso)))
				/ ((L * (hCI / L + 1.0 / mutiso) / hCI) - hCI / (L * (hCI / L - 1.0 / mudiso)));

		/**
		 * Fuerza de frenado ideal en pre-construido en eje delantero
		 */
		double FfdPCd = (PPC * l2PC / L + FftPCd * hCI / L) / (1 / mudiso - hCI / L);

		/**
		 * coeficiente de adherencia del vehículo en pre-construido
		 */
		double muPC = (FfdPCd + FftPCd) / (FzdPC + FztPC);

		/**
		 * Fuerza de frenado pre-construida para eje delantero, e=1,0
		 */
		double FfdPCe = (FfdPCd - Math.pow(muPC, 2) * PPC * hCI / L) * 1;

		/**
		 * Fuerza de frenado pre-construida para eje trasero, e=1,0
		 */
		double FftPCe = (FftPCd + Math.pow(muPC, 2) * PPC * hCI / L) * 1;

		/**
		 * Frenado del vehículo en prueba pre-construido en régimen de
		 * deceleración constante 0,5g
		 */
		double Efracc = (FfdPCe + FftPCe) / PPC;

		/**
		 * eficacia relativa en vacío
		 */
		double Etrad = ((FfdCIe + FftCIe) * 100) / (MOM * g);

		/**
		 * eficacia relativa cargado
		 */
		double ECI = ((FfdCIe + FftCIe) * 100) / PPC;

		/**
		 * Eficacia alcanzada por el vehículo en prueba frente a la máxima
		 * eficacia potencial posible.
		 */
		double E = Efracc * 100;

		result = new Results(input);
		// E is Efracc times 100, so dividing by 100 stores Efracc itself as a fraction. For
		// example, e-forces summing to 13000 N against a PPC of 13000 N give 1.0, the ideal e.
		result.eficaciaEquiadherenciaRev7 = E / (double) 100;
		// ECI is the measured loaded forces over the pre-built weight PPC, so 7000 N over 14000 N
		// stores 0.5.
		result.effCI = ECI / (double) 100;
		return result;
	}

	/**
	 * Must match the axles the computation reads, which here are only axis(1) and axis(2).
	 */
	@Override
	protected int numAxis() {
		return 2;
	}

	@Override
	public String getModelVersion() {
		return "1.0.1";
	}

	@Override
	public String getModelName() {
		return "Turismo";
	}
}
