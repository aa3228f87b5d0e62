/*
 * Declares fixed groups of brake-force algorithm instances and combines them into five license
 * profiles, one for each LicensesType value in LorriVex. The instances are built once at class
 * initialization with a null constructor argument. LorriVex uses them only to read each
 * algorithm's model name and version. Profiles share the same group arrays rather than copies.
 */
package lorriVex;

import es.cyrirex.inf.sel.mi.fbrake.core.BrakeForcesComputationAlgorithmInterface;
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
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.TC_1_3;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.TC_2_2;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.Turismo;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.VR_1_1;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.VR_1_1_TT;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.VR_1_2;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.VR_1_2_TT;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.VR_1_3;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.VR_2_2;
import es.cyrirex.inf.sel.mi.fbrake.core.algorithms.VR_2_2_TT;

public class Licenses {
	/**
	 * Each group holds one instance per model variant, for 22 instances across the seven groups.
	 */
	private static final BrakeForcesComputationAlgorithmInterface[] turismos = {
		new Turismo(null)
	};
	
	private static final BrakeForcesComputationAlgorithmInterface[] VR = {
		new VR_1_1(null),
		new VR_1_2(null),
		new VR_1_3(null),
		new VR_2_2(null)
	};
		
	/**
	 * The _TT groups appear only in the all and comercial_and_tactical profiles.
	 */
	private static final BrakeForcesComputationAlgorithmInterface[] VR_TT = {
		new VR_1_1_TT(null),
		new VR_1_2_TT(null),
		new VR_2_2_TT(null)
	};
	
	private static final BrakeForcesComputationAlgorithmInterface[] RQ = {
		new RQ_1_1(null),
		new RQ_1_2(null),
		new RQ_0_1_0(null),
		new RQ_0_2_0(null),
		new RQ_0_3_0(null)
	};

	private static final BrakeForcesComputationAlgorithmInterface[] RQ_TT = {
		new RQ_1_1_TT(null),
		new RQ_0_1_0_TT(null)
	};
	
	private static final BrakeForcesComputationAlgorithmInterface[] TC = {
		new TC_1_1(null),
		new TC_1_2(null),
		new TC_1_3(null),
		new TC_2_2(null)
	};
	
	private static final BrakeForcesComputationAlgorithmInterface[] SR = {
		new SR_0_1(null),
		new SR_0_2(null),
		new SR_0_3(null)
	};
	
	/**
	 * Includes all seven groups: 4+3+5+2+4+3+1 = 22 instances.
	 */
	static final BrakeForcesComputationAlgorithmInterface[][] all = {
		TC, SR, RQ, RQ_TT, VR, VR_TT, turismos
		};
	
	/**
	 * Same as all without turismos, so 21 instances.
	 */
	static final BrakeForcesComputationAlgorithmInterface[][] comercial_and_tactical = {
		TC, SR, RQ, RQ_TT, VR, VR_TT
		};
	
	/**
	 * Drops both _TT groups from all: 4+3+5+4+1 = 17 instances.
	 */
	static final BrakeForcesComputationAlgorithmInterface[][] comercial_and_turismo = {
		TC, SR, RQ, VR, turismos
		};
	
	/**
	 * Same as comercial_and_turismo without turismos, so 16 instances.
	 */
	static final BrakeForcesComputationAlgorithmInterface[][] comercial_only = {
		TC, SR, RQ, VR
		};
	
	/**
	 * A single group with one instance.
	 */
	static final BrakeForcesComputationAlgorithmInterface[][] only_turismo = {
		turismos
		};
}
