/*
 * Runs AlgorithmRunner in the order ResultsDialog uses. inspection() builds an Inspection from
 * per-axle arrays, and run() turns it into InputData through InputDataFactory, checks it with
 * VehicleVerification, asserts the chosen model description and runs it. Tests cover a rigid
 * truck, a tractor, a semi-trailer, a trailer and a car, the exceptions for missing data or an
 * unknown icon, warnings answered from a background thread through Gui, and an empty axle. Forces
 * after extrapolation are compared with the measured ones through assertRatioKept.
 */
package es.cyrirex.inf.sel.mi.fbrake.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.cyrirex.inf.sel.mi.fbrake.Gui;
import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;
import es.cyrirex.inf.sel.mi.fbrake.data.input.InputDataFactory;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Inspection;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Results;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Vehicle;
import es.cyrirex.inf.sel.mi.fbrake.errormanager.verification.VehicleVerification;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.IncompleteInspectionDataException;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.NotSupportedByfBrakeException;

import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

// AlgorithmRunner as ResultsDialog drives it, one vehicle of each family
class AlgorithmRunnerTest {

	/**
	 * An inspection as SearchWindow builds it; each axle is {MMA, MMTA, Fz CI, Ff CI izq, Ff CI der},
	 * in the order front 1, rear 1, rear 2.
	 */
	static Inspection inspection(int icon, int category, int mma, int tara, int de12, int[]... axles) {
		// The registration date is fixed, so the minimum efficiencies asserted below, whose
		// messages depend on registration, give the same result whenever the tests run.
		Inspection inspection = new Inspection();
		inspection.setVehicle(new Vehicle());
		inspection.setVehicleIcon(icon);
		inspection.setCategory(category);
		inspection.setNumAxles(axles.length);
		inspection.setMMA(mma);
		// MMTA is given the MMA value, so every vehicle built here has its technical maximum equal
		// to its legal one.
		inspection.setMMTA(mma);
		inspection.setTara(tara);
		inspection.setDe12(de12);
		inspection.getVehicle().setFechaMatriculacion(new GregorianCalendar(2015, 2, 15));
		int[] d1 = axles[0];
		inspection.setMMAd1(d1[0]);
		inspection.setMMTA_e1(d1[1]);
		// The vertical force on the rollers is split evenly between the two sides: 5200 gives 2600
		// and 2600. Integer division drops an odd unit, so 4301 would give 2150 on each side.
		inspection.setFzd1CI(d1[2]);
		inspection.setFzd1CIizq(d1[2] / 2);
		inspection.setFzd1CIder(d1[2] / 2);
		inspection.setFfd1CIizq(d1[3]);
		inspection.setFfd1CIder(d1[4]);
		// Rear axles are filled only when they are passed. A call with one array leaves them at
		// the Inspection defaults. Array index 1 goes to the t1/e3 setters and index 2 to the
		// t2/e4 setters.
		if (axles.length > 1) {
			int[] t1 = axles[1];
			inspection.setMMAt1(t1[0]);
			inspection.setMMTA_e3(t1[1]);
			inspection.setFzt1CI(t1[2]);
			inspection.setFzt1CIizq(t1[2] / 2);
			inspection.setFzt1CIder(t1[2] / 2);
			inspection.setFft1CIizq(t1[3]);
			inspection.setFft1CIder(t1[4]);
		}
		if (axles.length > 2) {
			int[] t2 = axles[2];
			inspection.setMMAt2(t2[0]);
			inspection.setMMTA_e4(t2[1]);
			inspection.setFzt2CI(t2[2]);
			inspection.setFzt2CIizq(t2[2] / 2);
			inspection.setFzt2CIder(t2[2] / 2);
			inspection.setFft2CIizq(t2[3]);
			inspection.setFft2CIder(t2[4]);
		}
		return inspection;
	}

	/** The steps of ResultsDialog: the input data, its verification, the model and its run. */
	static Results run(Inspection inspection, String model) throws Exception {
		// The VehicleVerification object is built only for the checks its constructor runs and is
		// then dropped. The exceptions asserted in the tests come out of this sequence.
		InputData input = InputDataFactory.getInputData(inspection);
		new VehicleVerification(input);
		AlgorithmRunner runner = new AlgorithmRunner(input);
		// The model is asserted before running, so a wrong model choice fails here instead of
		// showing up later as wrong forces.
		assertEquals(model, runner.getComputationModelDescription());
		return runner.run();
	}

	/** The extrapolated forces keep the measured left/right ratio, the larger on the same side. */
	static void assertRatioKept(double izqCI, double derCI, double izq, double der) {
		// min/max makes the ratio independent of side. A measured 15000/14000 gives about 0.9333,
		// and the extrapolated pair must match it to 1e-6. The next line then fixes which side is
		// larger; with equal measured sides the left one must not exceed the right.
		assertEquals(Math.min(izqCI, derCI) / Math.max(izqCI, derCI), Math.min(izq, der) / Math.max(izq, der), 1e-6);
		assertEquals(izqCI > derCI, izq > der);
	}

	@Test
	void rigidTruckFrontAxleRatioAndMinimum() throws Exception {
		Results r = run(inspection(Vehicle.CAMION_RIGIDO_2_EJES, 4, 18000, 8000, 4500,
				new int[] {7100, 7100, 5200, 15000, 14000}, new int[] {11500, 11500, 4300, 12000, 12500}), "VR_1_1:1.0.1");
		// The larger side is left on the front axle and right on the rear axle, so both
		// orientations are checked on one vehicle.
		assertRatioKept(15000, 14000, r.getFf_e_PC_IZQ(1), r.getFf_e_PC_DCH(1));
		assertRatioKept(12000, 12500, r.getFf_e_PC_IZQ(2), r.getFf_e_PC_DCH(2));
		assertEquals(50.0, r.eficaciaEquiadherenciaMinima);
		// the whole vehicle at full load brakes more than it did half loaded on the rollers
		assertTrue(r.getFf_e_PC_IZQ(1) + r.getFf_e_PC_DCH(1) + r.getFf_e_PC_IZQ(2) + r.getFf_e_PC_DCH(2) > 53500);
	}

	@Test
	void tractorSemiTrailerAndTrailerModels() throws Exception {
		Inspection tc = inspection(Vehicle.CABEZA_1_1_EJES, 4, 18000, 7000, 3800,
				new int[] {7100, 7500, 4500, 14000, 13000}, new int[] {11500, 11500, 2800, 9000, 9500});
		// The fifth-wheel MMA and MMTA are set only here, for the tractor and the semi-trailer;
		// inspection() leaves them unset.
		tc.setMMA5r(11000);
		tc.setMMTA5r(11500);
		Results r = run(tc, "TC_1_1:1.1.3");
		assertRatioKept(14000, 13000, r.getFf_e_PC_IZQ(1), r.getFf_e_PC_DCH(1));
		assertEquals(50.0, r.eficaciaEquiadherenciaMinima);

		// The semi-trailer also needs the distance from the fifth wheel to the last axle, a rear
		// volume and a total length. Its forces are read at axle index 2, while the tractor and
		// the trailer are read at index 1.
		Inspection sr = inspection(Vehicle.SEMIRREMOLQUE_2_EJES, 9, 27000, 7000, 1350,
				new int[] {9000, 9000, 3500, 11000, 10500}, new int[] {9000, 9000, 3500, 10000, 10800});
		sr.setMMA5r(12000);
		sr.setMMTA5r(12000);
		sr.setDist_5R_ult(6000);
		sr.setVol_tras(1500);
		sr.setLong_total(13000);
		r = run(sr, "SR_0_2:2.7.5");
		assertRatioKept(10000, 10800, r.getFf_e_PC_IZQ(2), r.getFf_e_PC_DCH(2));
		assertEquals(45.0, r.eficaciaEquiadherenciaMinima, "O4 semi-trailer registered after 2012");

		r = run(inspection(Vehicle.REMOLQUE_2_EJES, 9, 18000, 5000, 4000,
				new int[] {9000, 9000, 2500, 8000, 7500}, new int[] {9000, 9000, 2500, 7800, 8200}), "RQ_1_1:1.2.3");
		assertRatioKept(8000, 7500, r.getFf_e_PC_IZQ(1), r.getFf_e_PC_DCH(1));
		assertEquals(50.0, r.eficaciaEquiadherenciaMinima, "O4 trailer registered after 2012");
	}

	@Test
	void carEfficiencyOnTheRollers() throws Exception {
		// effCI divides the measured forces by the sum of the per-axle MMAs, 950 + 900 = 1850, not
		// by the vehicle MMA of 1800: 9200 / 18148.5 is about 0.5069.
		Results r = run(inspection(Vehicle.TURISMO, 5, 1800, 1300, 2600,
				new int[] {950, 950, 750, 3000, 2900}, new int[] {900, 900, 550, 1600, 1700}), "Turismo:1.0.1");
		// measured braking forces over the full-load weight: (3000 + 2900 + 1600 + 1700) / ((950 + 900) * 9.81)
		assertEquals(9200 / (1850 * 9.81), r.effCI, 1e-9);
		assertEquals(58.0, r.eficaciaEquiadherenciaMinima, "M1 registered after 2012");
	}

	@Test
	void incompleteOrUnknownVehiclesAreRejected() throws Exception {
		// A zero tara is rejected with IncompleteInspectionDataException. The model argument is
		// never compared, because the exception is thrown before the description is read.
		Exception e = assertThrows(IncompleteInspectionDataException.class, () -> run(inspection(Vehicle.CAMION_RIGIDO_2_EJES, 4, 18000, 0, 4500,
				new int[] {7100, 7100, 5200, 15000, 14000}, new int[] {11500, 11500, 4300, 12000, 12500}), ""));
		// The message keeps the trailing ". \n" format, so the full text is asserted.
		assertEquals("El valor de Tara no puede ser nulo. \n", e.getMessage());
		// Icon 12345 matches no vehicle family and gives NotSupportedByfBrakeException.
		assertThrows(NotSupportedByfBrakeException.class, () -> run(inspection(12345, 4, 18000, 8000, 4500,
				new int[] {7100, 7100, 5200, 15000, 14000}, new int[] {11500, 11500, 4300, 12000, 12500}), ""));
	}

	/** Answers "Sí" to the warning that starts with that text, from another thread: the pane is modal. */
	static void acceptWarning(String start) {
		// The thread is started before run(), so it can poll for the modal pane while the test
		// thread is blocked under it. Gui.pane waits up to 30 s and then throws AssertionError,
		// which is caught here, so a warning that never appears does not fail inside this thread.
		Thread t = new Thread(() -> {
			try {
				Gui.answer(Gui.pane(start), "Sí");
			} catch (Throwable e) {
				// no warning shown
			}
		});
		// A daemon thread that is still polling does not keep the JVM alive after the tests.
		t.setDaemon(true);
		t.start();
	}

	@Test
	void warningsAskAndTheOtherChecksStillRun() throws Exception {
		// a weak front axle on a two-axle truck is a warning, as on three and four axles
		acceptWarning("El eje delantero 1 es inoperante");
		// Measured front forces of 1500 per side raise the inoperative-axle warning. After "Sí"
		// the run completes, and the rear left force still comes out above its measured 12000.
		Results r = run(inspection(Vehicle.CAMION_RIGIDO_2_EJES, 4, 18000, 8000, 4500,
				new int[] {7100, 7100, 5200, 1500, 1500}, new int[] {11500, 11500, 4300, 12000, 12500}), "VR_1_1:1.0.1");
		assertTrue(r.getFf_e_PC_IZQ(2) > 12000);

		// a low tara warns, and the icon's category is still checked
		acceptWarning("El valor de Tara es demasiado bajo");
		// Tara 1000 raises the low-tara warning, which is answered "Sí", and category 5 then fails
		// the category check. A warning therefore does not stop the checks that follow it.
		Exception e = assertThrows(IncompleteInspectionDataException.class, () -> run(inspection(Vehicle.CAMION_RIGIDO_2_EJES, 5, 18000, 1000, 4500,
				new int[] {7100, 7100, 5200, 15000, 14000}, new int[] {11500, 11500, 4300, 12000, 12500}), ""));
		assertEquals("La categoria no es correcta. \n", e.getMessage());
	}

	@Test
	void emptyAxleAndInspectionDate() throws Exception {
		// an axle without data adds nothing, and is not taken for another
		InputData input = InputDataFactory.getInputData(inspection(Vehicle.CAMION_RIGIDO_2_EJES, 4, 18000, 8000, 4500,
				new int[] {7100, 7100, 5200, 15000, 14000}, new int[] {0, 0, 0, 0, 0}));
		// The all-zero second axle adds nothing, so the MMA sum is the front axle's 7100 alone.
		assertEquals(7100, input.getAxisMMASum());

		GregorianCalendar date = new GregorianCalendar(2024, 4, 14, 10, 30, 0);
		// This is core.input.InputDataFactory, a different class from the
		// data.input.InputDataFactory imported above. The date must survive a round trip to text
		// and back down to the second.
		String text = es.cyrirex.inf.sel.mi.fbrake.core.input.InputDataFactory.getInspectionDateAs(date);
		assertEquals(date.getTime(), es.cyrirex.inf.sel.mi.fbrake.core.input.InputDataFactory.getInspectionDateAs(text).getTime());
	}
}
