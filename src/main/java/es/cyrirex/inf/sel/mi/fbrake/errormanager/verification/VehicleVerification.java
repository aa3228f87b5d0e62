/*
 * Checks a vehicle's inspection input before a brake calculation and stops the process when the
 * data is unusable. The constructor runs the icon-dependent checks only when vehicle_icon is
 * positive. These checks cover category range, tare, per-axle brake force, the category, axle
 * count and distance ranges expected for each icon, and the maximum mass for the vehicle type.
 * Failing checks only append messages to an error list or a warning list; nothing stops until
 * showErrorPane and then showWarningPane read those lists. If neither throws, the general
 * InputVerification checks run.
 */
package es.cyrirex.inf.sel.mi.fbrake.errormanager.verification;

import es.cyrirex.inf.sel.mi.fbrake.data.common.FBrakeVehicleType;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Eje;
import es.cyrirex.inf.sel.mi.fbrake.data.input.InputData;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Results;
import es.cyrirex.inf.sel.mi.fbrake.data.input.Vehicle;
import es.cyrirex.inf.sel.mi.fbrake.exceptions.IncompleteInspectionDataException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;

import javax.swing.JOptionPane;

public class VehicleVerification
{
	/**********************************************************************************/
	/*** Errores y avisos *************************************************************/
	/**********************************************************************************/
	private static final String ERROR_MSG_TARA = "El valor de Tara no puede ser nulo";
	
	/**
	 * Raised when tara is below one tenth of MMA; a warning only, so the user may still continue.
	 */
	private static final String WARNING_MSG_TARA_BAJA = "El valor de Tara es demasiado bajo";
	
	/**
	 * Used by prepareAlgorithm whenever MMA exceeds 34000 for the listed vehicle types, and for
	 * VR_2_2 types registered after the limit calendar.
	 */
	private static final String ERROR_MSG_MMA_MAYOR = "La MMTA no puede ser mayor a 34T";
	
	/**
	 * Used only for VR_2_2 and VR_2_2_TT registered on or before the limit calendar, where MMA may
	 * reach 38000 instead of 34000.
	 */
	private static final String ERROR_MSG_MMA_MAYOR_ANTIGUOS = "La MMTA no puede ser mayor a 38T";
	
	/**
	 * Added for the three semitrailer types only when numAxis is at least 3 and MMA_5R is exactly
	 * zero.
	 */
	private static final String ERROR_MSG_MMA_5 = "Falta el campo MMA de la rueda 5";
	
	/**
	 * Same condition as the MMA fifth-wheel error, but tested on MMTA_5R.
	 */
	private static final String ERROR_MSG_MMTA_5 = "Falta el campo MMTA de la rueda 5";
	
	private static final String ERROR_MSG_TRASERO = "Falta el valor del voladizo trasero";
	
	private static final String ERROR_MSG_LONG = "Falta el valor de la longitud total";
	
	private static final String ERROR_MSG_FBRAKE = "fBrake - Error de datos";
	
	private static final String ERROR_MSG_CATEGORY = "La categoria no es correcta";
	
	/**
	 * Added by checkInoperativeAxis when there are no axles and by checkIcon when the axle count
	 * does not match the icon. A zero-axle vehicle can therefore carry this message twice.
	 */
	private static final String ERROR_MSG_EJES = "El numero de ejes no es correcto";
	
	/**
	 * The four axle messages are not picked by axle position alone. In a 2-axle vehicle the second
	 * axle reports the rear-1 message, and in a 3-axle vehicle the second and third axles report
	 * rear 1 and rear 2. Only 4-axle vehicles use the front-2 message.
	 */
	private static final String WARNING_MSG_INOPERATIVE_BRAKE_AXIS_1 = "El eje delantero 1 es inoperante";
	
	private static final String WARNING_MSG_INOPERATIVE_BRAKE_AXIS_2 = "El eje delantero 2 es inoperante";
	
	private static final String WARNING_MSG_INOPERATIVE_BRAKE_AXIS_3 = "El eje trasero 1 es inoperante";
	
	private static final String WARNING_MSG_INOPERATIVE_BRAKE_AXIS_4 = "El eje trasero 2 es inoperante";
	
	/**
	 * Compared against the sum of the axle MMTAs plus MMTA_5R, so a missing fifth-wheel value also
	 * makes this warning likely.
	 */
	private static final String WARNING_MMTA_SUM = "La suma de las MMTAs es menor que la MMTA total";
	
	private static final String WARNING_MMA_SUM = "La suma de las MMAs es menor que la MMA total";
	
	private static final String WARNING_L12 = "La distancia entre el primer y segundo eje puede ser incorrecta";
	
	private static final String WARNING_L23 = "La distancia entre el segundo y tercer eje puede ser incorrecta";
	
	private static final String WARNING_L34 = "La distancia entre el tercer y cuarto eje puede ser incorrecta";
	
	private static final String WARNING_5R = "La distancia a la quinta rueda puede ser incorrecta";
	
	private static final String WARNING_VOL_TRAS = "La longitud del voladizo trasero puede ser incorrecta";
	
	private static final String WARNING_LONG = "La longitud del vehículo puede ser incorrecta";
	
	private static final String WARNING_MSG_AUTOCARAVANA = "Antes de proceder, asegúrese de que el vehículo es de tipo M1 o derivado de M1";
	
	/**********************************************************************************/
	/*** Datos de entrada y resultado *************************************************/
	/**********************************************************************************/
	private InputData	 input			 = null;
	
	/**
	 * Never assigned in this class, so getResult returns null unless the field is set elsewhere.
	 */
	private Results result = null;
	
	/**
	 * Filled from the icon only when vehicle_icon is positive; for any other icon it stays null.
	 */
	private FBrakeVehicleType vehicleType = null;
	
	/**********************************************************************************/
	/*** Listas de errores***********************************************************************/
	/**********************************************************************************/
	/** Errores */
	private ArrayList<String>	 errorList;
	
	/** Y avisos pertinentes */
	private ArrayList<String> warningList;
	

	/**********************************************************************************/
	/*** Variable para guardar el Algoritmo de Error ***********************************************************************************/
	/**********************************************************************************/
	private VehicleVerification algorithm;

	/**********************************************************************************/
	/*** Extrapolación de ejes ********************************************************/
	/**********************************************************************************/
	/** Indica si se ajustan los ejes extrapolados a la MMA */
	public static boolean adjustExtrapolatedAxisForMMA = true;

	/**********************************************************************************/
	/*** Metodos ********************************************************************/
	/**********************************************************************************/
	/**
	 * @return Devuelve el resultado
	 */
	public Results getResult()
	{
		return result;
	}

	/**
	 * Constructor con los datos de entrada.
	 * <p>
	 * Si se detecta algún error en los datos de entrada se lanza una excepcion con los errores. Si se detecta alguna imcompatibilidad en los datos del eje se lanza un aviso al usuario que puede ser opcional o
	 * no.
	 * @throws Exception
	 */
	public VehicleVerification( InputData input ) throws Exception
	{
		// Must be stored before any check runs, because checkInoperativeAxis, checkIcon and
		// prepareAlgorithm all read the input through this field rather than through parameters.
		this.input = input;
		
		// Both lists start empty for each instance; addError and addWarning only append, so
		// messages accumulate across all checks until the show methods read them.
		errorList = new ArrayList<String>();
		warningList = new ArrayList<String>();
		
		// Comenzamos las comprobaciones
		int category = input.category;
		
		// Solo se comprueban los vehiculos con icono
		if ( input.vehicle_icon > 0 )
		{
			
			// Integer range test on the category constants, inclusive at both ends. checkIcon
			// later adds the same message again if the category does not suit the icon, so one bad
			// category can produce two identical errors.
			if ( category < Vehicle.N2 || category > Vehicle.O4 )
			{
				this.addError( ERROR_MSG_CATEGORY );
			}
			
			// Exact comparison with zero, so only a tara of exactly 0.0 is an error; small
			// positive values are left to the ten-percent warning below.
			if ( input.tara == 0.0 )
			{
				this.addError( ERROR_MSG_TARA );
			}
			
			// Example: with MMA 18000, any tara under 1800 warns. A tara of 0 with positive MMA
			// produces both the error above and this warning.
			if ( input.tara < input.MMA * 0.1 )
			{
				this.addWarning( WARNING_MSG_TARA_BAJA );
			}
			
			{
				
				// Comprobar que los ejes tienen frenado
				this.checkInoperativeAxis();
				
				// Se comprueban los datos segun el icono del vehiculo
				this.checkIcon( input.vehicle_icon, input.category );
			}
			
			/**********************************************************************************/
			/***** Se calcula el tipo de vehiculo en funcion del icono y se prepara el algoritmo correspondiente ********/
			/**********************************************************************************/
			vehicleType = Vehicle.vehicleType( input.vehicle_icon );
			
			// Order matters: prepareAlgorithm can still add errors, showErrorPane then throws if
			// any error exists, and only with an empty error list does the user see the warning
			// dialog. Swapping the two show calls would ask about warnings for data that fails
			// anyway.
			this.prepareAlgorithm( vehicleType );
			this.showErrorPane();
			this.showWarningPane();
		}
		
		/**********************************************************************************/
		/***** Comprobaciones generales del vehiculo y de la inspeccion *******************/
		/**********************************************************************************/
		
		InputVerification.checkVehicle( input );
		// Reached for every icon, including non-positive ones that skipped all checks above,
		// provided neither show method threw.
		InputVerification.checkInspection( input );
		
	}

	/**
	 * Verifica el estado de los ejes comprobando que siguen siendo operativos
	 */
	private void checkInoperativeAxis()
	{
		/* Variables para leer los datos y compararlos.. */
		Eje firstAxis, secondAxis, thirdAxis, fourthAxis;
		// The axle count from getNumAxis picks the switch case. Counts above 4 match no case and
		// are not checked at all.
		int numAxis = input.getNumAxis();
		
		switch ( numAxis )
		{
			case 0:
				// With no axles nothing can be read, so the count itself is reported as an error
				// instead of a warning.
				this.addError( ERROR_MSG_EJES );
				break;
			
			case 1:
				firstAxis = input.getAxis( 1 );
				
				// Threshold per side is Fz_CI times 9.8 times 0.07, halved. Example: Fz_CI 1000
				// gives 686, halved to 343, so the warning appears only if both right and left
				// forces are below 343. One braking side is enough to avoid it.
				if ( firstAxis.Ff_CI_DCH < ( firstAxis.Fz_CI * 9.8 * 0.07 ) / 2 && firstAxis.Ff_CI_IZQ < ( firstAxis.Fz_CI * 9.8 * 0.07 ) / 2 )
				{
					this.addWarning( WARNING_MSG_INOPERATIVE_BRAKE_AXIS_1 );
				}
				
				break;
			
			case 2:
				firstAxis = input.getAxis( 1 );
				secondAxis = input.getAxis( 2 );
				
				if ( firstAxis.Ff_CI_DCH < ( firstAxis.Fz_CI * 9.8 * 0.07 ) / 2 && firstAxis.Ff_CI_IZQ < ( firstAxis.Fz_CI * 9.8 * 0.07 ) / 2 )
				{
					this.addWarning( WARNING_MSG_INOPERATIVE_BRAKE_AXIS_1 );
				}
				
				if ( secondAxis.Ff_CI_DCH < ( secondAxis.Fz_CI * 9.8 * 0.07 ) / 2 && secondAxis.Ff_CI_IZQ < ( secondAxis.Fz_CI * 9.8 * 0.07 ) / 2 )
				{
					// The second axle of a two-axle vehicle is reported with the rear-axle-1
					// message, not the front-axle-2 one.
					this.addWarning( WARNING_MSG_INOPERATIVE_BRAKE_AXIS_3 );
				}
				
				break;
			
			case 3:
				firstAxis = input.getAxis( 1 );
				secondAxis = input.getAxis( 2 );
				thirdAxis = input.getAxis( 3 );
				
				if ( firstAxis.Ff_CI_DCH < ( firstAxis.Fz_CI * 9.8 * 0.07 ) / 2 && firstAxis.Ff_CI_IZQ < ( firstAxis.Fz_CI * 9.8 * 0.07 ) / 2 )
				{
					this.addWarning( WARNING_MSG_INOPERATIVE_BRAKE_AXIS_1 );
				}
				
				if ( secondAxis.Ff_CI_DCH < ( secondAxis.Fz_CI * 9.8 * 0.07 ) / 2 && secondAxis.Ff_CI_IZQ < ( secondAxis.Fz_CI * 9.8 * 0.07 ) / 2 )
				{
					// For three axles the second axle is reported as rear 1.
					this.addWarning( WARNING_MSG_INOPERATIVE_BRAKE_AXIS_3 );
				}
				
				if ( thirdAxis.Ff_CI_DCH < ( thirdAxis.Fz_CI * 9.8 * 0.07 ) / 2 && thirdAxis.Ff_CI_IZQ < ( thirdAxis.Fz_CI * 9.8 * 0.07 ) / 2 )
				{
					// The third axle is reported as rear 2.
					this.addWarning( WARNING_MSG_INOPERATIVE_BRAKE_AXIS_4 );
				}
				
				break;
			
			case 4:
				firstAxis = input.getAxis( 1 );
				secondAxis = input.getAxis( 2 );
				thirdAxis = input.getAxis( 3 );
				fourthAxis = input.getAxis( 4 );
				
				if ( firstAxis.Ff_CI_DCH < ( firstAxis.Fz_CI * 9.8 * 0.07 ) / 2 && firstAxis.Ff_CI_IZQ < ( firstAxis.Fz_CI * 9.8 * 0.07 ) / 2 )
				{
					this.addWarning( WARNING_MSG_INOPERATIVE_BRAKE_AXIS_1 );
				}
				
				if ( secondAxis.Ff_CI_DCH < ( secondAxis.Fz_CI * 9.8 * 0.07 ) / 2 && secondAxis.Ff_CI_IZQ < ( secondAxis.Fz_CI * 9.8 * 0.07 ) / 2 )
				{
					// Only in the four-axle case does the second axle get the front-2 message.
					this.addWarning( WARNING_MSG_INOPERATIVE_BRAKE_AXIS_2 );
				}
				
				if ( thirdAxis.Ff_CI_DCH < ( thirdAxis.Fz_CI * 9.8 * 0.07 ) / 2 && thirdAxis.Ff_CI_IZQ < ( thirdAxis.Fz_CI * 9.8 * 0.07 ) / 2 )
				{
					this.addWarning( WARNING_MSG_INOPERATIVE_BRAKE_AXIS_3 );
				}
				
				if ( fourthAxis.Ff_CI_DCH < ( fourthAxis.Fz_CI * 9.8 * 0.07 ) / 2 && fourthAxis.Ff_CI_IZQ < ( fourthAxis.Fz_CI * 9.8 * 0.07 ) / 2 )
				{
					this.addWarning( WARNING_MSG_INOPERATIVE_BRAKE_AXIS_4 );
				}
				
				break;
		}
		
	}

	/**
	 * Comprueba que el icono seleccionado es válido comparándolo con las categoria seleccionada
	 * @param icon icono a comparar
	 * @param category categoria con la que se compara
	 */
	private void checkIcon( int icon, int category )
		{
			// Read once and compared against the count each icon expects; icons with no case here
			// pass without any check.
			int numAxis = input.getNumAxis();
			
			// Los casos son los identificadores de icono de cada tipo de vehiculo
			switch ( icon )
			{
				// This icon checks only category and axle count, with no distance ranges.
				case Vehicle.CABEZA_1_3_EJES:
					
					if ( category != Vehicle.N3 )
					{
						this.addError( ERROR_MSG_CATEGORY );
					}
					
					if ( numAxis != 4 )
					{
						this.addError( ERROR_MSG_EJES );
					}
					
					break;
				
				case Vehicle.CAMION_3_EJES:
					
					if ( category != Vehicle.N3 )
					{
						this.addError( ERROR_MSG_CATEGORY );
					}
					
					if ( numAxis != 3 )
					{
						this.addError( ERROR_MSG_EJES );
					}
					
					// Each range is two independent tests sharing one message. Since the lower
					// bound is below the upper, at most one fires per distance. Example: L_12 =
					// 3500 is under 3700 and adds WARNING_L12 once.
					if ( input.L_12 < 3700 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					if ( input.L_12 > 6000 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					// Accepted band for L_23 here is 1300 to 1400 inclusive.
					if ( input.L_23 < 1300 )
					{
						this.addWarning( WARNING_L23 );
					}
					
					if ( input.L_23 > 1400 )
					{
						this.addWarning( WARNING_L23 );
					}
					
					break;
				
				case Vehicle.CAMION_4_EJES:
					
					if ( category != Vehicle.N3 )
					{
						this.addError( ERROR_MSG_CATEGORY );
					}
					
					if ( numAxis != 4 )
					{
						this.addError( ERROR_MSG_EJES );
					}
					
					// Four-axle lorries accept a much shorter first spacing (1500 to 3700) than
					// the three-axle case.
					if ( input.L_12 < 1500 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					if ( input.L_12 > 3700 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					if ( input.L_23 < 1200 )
					{
						this.addWarning( WARNING_L23 );
					}
					
					if ( input.L_23 > 4000 )
					{
						this.addWarning( WARNING_L23 );
					}
					
					// Third spacing band is 1350 to 1500 inclusive.
					if ( input.L_34 < 1350 )
					{
						this.addWarning( WARNING_L34 );
					}
					
					if ( input.L_34 > 1500 )
					{
						this.addWarning( WARNING_L34 );
					}
					
					break;
				
				// The central-axle trailer icons check only category and axle count.
				case Vehicle.REMOLQUE_TT_1_EJECENTRAL:
					
					if ( category != Vehicle.O3 )
					{
						this.addError( ERROR_MSG_CATEGORY );
					}
					
					if ( numAxis != 1 )
					{
						this.addError( ERROR_MSG_EJES );
					}
					
					break;
				
				case Vehicle.REMOLQUE_TT_2_EJES:
					
					if ( category != Vehicle.O4 )
					{
						this.addError( ERROR_MSG_CATEGORY );
					}
					
					if ( numAxis != 2 )
					{
						this.addError( ERROR_MSG_EJES );
					}
					
					break;
				
				case Vehicle.CAMION_CARGA_TT_2_EJES:
					
					// Either N2 or N3 is accepted; any other category adds the error.
					if ( category != Vehicle.N2 && category != Vehicle.N3 )
					{
						this.addError( ERROR_MSG_CATEGORY );
					}
					
					if ( numAxis != 2 )
					{
						this.addError( ERROR_MSG_EJES );
					}
					
					break;
				
				case Vehicle.CAMION_CARGA_TT_3_EJES:
					
					if ( category != Vehicle.N3 )
					{
						this.addError( ERROR_MSG_CATEGORY );
					}
					
					if ( numAxis != 3 )
					{
						this.addError( ERROR_MSG_EJES );
					}
					
					break;
				
				case Vehicle.CAMION_TT_4_EJES:
					
					if ( category != Vehicle.N3 )
					{
						this.addError( ERROR_MSG_CATEGORY );
					}
					
					if ( numAxis != 4 )
					{
						this.addError( ERROR_MSG_EJES );
					}
					
					break;
				
				case Vehicle.CAMION_CARGA_2_EJES:
					
					if ( category != Vehicle.N2 && category != Vehicle.N3 )
					{
						this.addError( ERROR_MSG_CATEGORY );
					}
					
					if ( numAxis != 2 )
					{
						this.addError( ERROR_MSG_EJES );
					}
					
					if ( input.L_12 < 3300 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					if ( input.L_12 > 5700 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					break;
				
				case Vehicle.URO:
					
					if ( category != Vehicle.N2 )
					{
						this.addError( ERROR_MSG_CATEGORY );
					}
					
					if ( numAxis != 2 )
					{
						this.addError( ERROR_MSG_EJES );
					}
					
					break;
				
				case Vehicle.AUTOBUS_2_EJES:
					
					// Buses accept M2 or M3 here.
					if ( category != Vehicle.M2 && category != Vehicle.M3 )
					{
						this.addError( ERROR_MSG_CATEGORY );
					}
					
					if ( numAxis != 2 )
					{
						this.addError( ERROR_MSG_EJES );
					}
					
					if ( input.L_12 < 4000 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					if ( input.L_12 > 6900 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					break;
				
				case Vehicle.AUTOBUS_3_EJES:
					
					if ( category != Vehicle.M3 )
					{
						this.addError( ERROR_MSG_CATEGORY );
					}
					
					if ( numAxis != 3 )
					{
						this.addError( ERROR_MSG_EJES );
					}
					
					if ( input.L_12 < 5000 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					if ( input.L_12 > 7400 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					if ( input.L_23 < 1200 )
					{
						this.addWarning( WARNING_L23 );
					}
					
					if ( input.L_23 > 3100 )
					{
						this.addWarning( WARNING_L23 );
					}
					
					break;
				
				case Vehicle.AUTOCARAVANA:
					
					// Added before any other test, so this icon always produces at least one
					// warning and the confirmation dialog always appears for it.
					addWarning( WARNING_MSG_AUTOCARAVANA );
					
					// Requires M1.
					if ( category != Vehicle.M1 )
					{
						this.addError( ERROR_MSG_CATEGORY );
					}
					
					if ( numAxis != 2 )
					{
						this.addError( ERROR_MSG_EJES );
					}
					
					if ( input.L_12 < 3000 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					if ( input.L_12 > 5000 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					break;
				
				case Vehicle.CABEZA_1_1_EJES:
					
					// This tractor icon accepts N2 or N3 with a narrow L_12 band of 3600 to 4120.
					if ( category != Vehicle.N2 && category != Vehicle.N3 )
					{
						this.addError( ERROR_MSG_CATEGORY );
					}
					
					if ( numAxis != 2 )
					{
						this.addError( ERROR_MSG_EJES );
					}
					
					if ( input.L_12 < 3600 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					if ( input.L_12 > 4120 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					break;
				
				case Vehicle.CABEZA_1_2_EJES:
					
					if ( category != Vehicle.N3 )
					{
						this.addError( ERROR_MSG_CATEGORY );
					}
					
					if ( numAxis != 3 )
					{
						this.addError( ERROR_MSG_EJES );
					}
					
					if ( input.L_12 < 3000 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					if ( input.L_12 > 5500 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					if ( input.L_23 < 1200 )
					{
						this.addWarning( WARNING_L23 );
					}
					
					if ( input.L_23 > 1400 )
					{
						this.addWarning( WARNING_L23 );
					}
					
					break;
				
				case Vehicle.CAMION_RIGIDO_2_EJES:
					
					if ( category != Vehicle.N2 && category != Vehicle.N3 )
					{
						this.addError( ERROR_MSG_CATEGORY );
					}
					
					if ( numAxis != 2 )
					{
						this.addError( ERROR_MSG_EJES );
					}
					
					if ( input.L_12 < 3300 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					if ( input.L_12 > 5900 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					break;
				
				case Vehicle.CAMION_RIGIDO_3_EJES:
					
					if ( category != Vehicle.N3 )
					{
						this.addError( ERROR_MSG_CATEGORY );
					}
					
					if ( numAxis != 3 )
					{
						this.addError( ERROR_MSG_EJES );
					}
					
					// Lower bound for this rigid three-axle lorry is 3040 rather than a rounded
					// value.
					if ( input.L_12 < 3040 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					if ( input.L_12 > 5700 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					if ( input.L_23 < 1350 )
					{
						this.addWarning( WARNING_L23 );
					}
					
					if ( input.L_23 > 1400 )
					{
						this.addWarning( WARNING_L23 );
					}
					
					break;
				
				case Vehicle.CAMION_RIGIDO_4_EJES:
					
					if ( category != Vehicle.N3 )
					{
						this.addError( ERROR_MSG_CATEGORY );
					}
					
					if ( numAxis != 4 )
					{
						this.addError( ERROR_MSG_EJES );
					}
					
					if ( input.L_12 < 1500 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					if ( input.L_12 > 2700 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					if ( input.L_23 < 1300 )
					{
						this.addWarning( WARNING_L23 );
					}
					
					if ( input.L_23 > 4000 )
					{
						this.addWarning( WARNING_L23 );
					}
					
					if ( input.L_34 < 1350 )
					{
						this.addWarning( WARNING_L34 );
					}
					
					// Upper bound for L_34 here is 1400, tighter than the 1500 used for the
					// four-axle lorry icon.
					if ( input.L_34 > 1400 )
					{
						this.addWarning( WARNING_L34 );
					}
					
					break;
				
				case Vehicle.REMOLQUE_2_EJES:

					// Trailer icons from here down accept O3 or O4.
					if ( category != Vehicle.O3 && category != Vehicle.O4 )
					{
						this.addError( ERROR_MSG_CATEGORY );
					}
					
					if ( numAxis != 2 )
					{
						this.addError( ERROR_MSG_EJES );
					}
					
					if ( input.L_12 < 2000 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					if ( input.L_12 > 5500 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					break;
				
				case Vehicle.REMOLQUE_3_EJES:
					
					if ( category != Vehicle.O3 && category != Vehicle.O4 )
					{
						this.addError( ERROR_MSG_CATEGORY );
					}
					
					if ( numAxis != 3 )
					{
						this.addError( ERROR_MSG_EJES );
					}
					
					if ( input.L_12 < 2000 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					if ( input.L_12 > 4800 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					if ( input.L_23 < 1300 )
					{
						this.addWarning( WARNING_L23 );
					}
					
					if ( input.L_23 > 1450 )
					{
						this.addWarning( WARNING_L23 );
					}
					
					break;
				
				case Vehicle.REMOLQUE_EC_1_EJE:
					
					if ( category != Vehicle.O3 && category != Vehicle.O4 )
					{
						this.addError( ERROR_MSG_CATEGORY );
					}
					
					if ( numAxis != 1 )
					{
						this.addError( ERROR_MSG_EJES );
					}
					
					break;
				
				case Vehicle.REMOLQUE_EC_2_EJES:
					
					if ( category != Vehicle.O3 && category != Vehicle.O4 )
					{
						this.addError( ERROR_MSG_CATEGORY );
					}
					
					if ( numAxis != 2 )
					{
						this.addError( ERROR_MSG_EJES );
					}
					
					// Close-coupled two-axle trailers expect L_12 between 1200 and 1810.
					if ( input.L_12 < 1200 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					if ( input.L_12 > 1810 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					break;
				
				case Vehicle.REMOLQUE_EC_3_EJES:
					
					if ( category != Vehicle.O3 && category != Vehicle.O4 )
					{
						this.addError( ERROR_MSG_CATEGORY );
					}
					
					if ( numAxis != 3 )
					{
						this.addError( ERROR_MSG_EJES );
					}
					
					if ( input.L_12 < 1150 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					if ( input.L_12 > 1700 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					if ( input.L_23 < 1200 )
					{
						this.addWarning( WARNING_L23 );
					}
					
					if ( input.L_23 > 1400 )
					{
						this.addWarning( WARNING_L23 );
					}
					
					break;
				
				case Vehicle.SEMIRREMOLQUE_1_EJE:
					
					if ( category != Vehicle.O3 && category != Vehicle.O4 )
					{
						this.addError( ERROR_MSG_CATEGORY );
					}
					
					if ( numAxis != 1 )
					{
						this.addError( ERROR_MSG_EJES );
					}
					
					// Semitrailers are checked on the distance to the fifth wheel, the rear
					// overhang and the total length instead of L_23.
					if ( input.dist_5R_ult < 4800 )
					{
						this.addWarning( WARNING_5R );
					}
					
					if ( input.dist_5R_ult > 12000 )
					{
						this.addWarning( WARNING_5R );
					}
					
					if ( input.vol_tras < 1000 )
					{
						this.addWarning( WARNING_VOL_TRAS );
					}
					
					if ( input.vol_tras > 3500 )
					{
						this.addWarning( WARNING_VOL_TRAS );
					}
					
					if ( input.long_total < 7000 )
					{
						this.addWarning( WARNING_LONG );
					}
					
					// The total-length upper bound of 14040 is shared by the one-, two- and
					// three-axle semitrailer icons.
					if ( input.long_total > 14040 )
					{
						this.addWarning( WARNING_LONG );
					}
					
					break;
				
				case Vehicle.SEMIRREMOLQUE_2_EJES:
					
					if ( category != Vehicle.O3 && category != Vehicle.O4 )
					{
						this.addError( ERROR_MSG_CATEGORY );
					}
					
					if ( numAxis != 2 )
					{
						this.addError( ERROR_MSG_EJES );
					}
					
					// For two-axle semitrailers the L_12 band is narrow: 1300 to 1370.
					if ( input.L_12 < 1300 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					if ( input.L_12 > 1370 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					if ( input.dist_5R_ult < 4680 )
					{
						this.addWarning( WARNING_5R );
					}
					
					if ( input.dist_5R_ult > 8700 )
					{
						this.addWarning( WARNING_5R );
					}
					
					if ( input.vol_tras < 840 )
					{
						this.addWarning( WARNING_VOL_TRAS );
					}
					
					if ( input.vol_tras > 2600 )
					{
						this.addWarning( WARNING_VOL_TRAS );
					}
					
					if ( input.long_total < 7000 )
					{
						this.addWarning( WARNING_LONG );
					}
					
					if ( input.long_total > 14040 )
					{
						this.addWarning( WARNING_LONG );
					}
					
					break;
				
				case Vehicle.SEMIRREMOLQUE_3_EJES:
					
					if ( category != Vehicle.O3 && category != Vehicle.O4 )
					{
						this.addError( ERROR_MSG_CATEGORY );
					}
					
					if ( numAxis != 3 )
					{
						this.addError( ERROR_MSG_EJES );
					}
					
					if ( input.L_12 < 1300 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					if ( input.L_12 > 1360 )
					{
						this.addWarning( WARNING_L12 );
					}
					
					if ( input.L_23 < 1310 )
					{
						this.addWarning( WARNING_L23 );
					}
					
					if ( input.L_23 > 1360 )
					{
						this.addWarning( WARNING_L23 );
					}
					
					if ( input.dist_5R_ult < 6000 )
					{
						this.addWarning( WARNING_5R );
					}
					
					if ( input.dist_5R_ult > 9200 )
					{
						this.addWarning( WARNING_5R );
					}
					
					if ( input.vol_tras < 1390 )
					{
						this.addWarning( WARNING_VOL_TRAS );
					}
					
					if ( input.vol_tras > 3230 )
					{
						this.addWarning( WARNING_VOL_TRAS );
					}
					
					// Three-axle semitrailers require a longer minimum total length (9300) than
					// the other semitrailer icons (7000).
					if ( input.long_total < 9300 )
					{
						this.addWarning( WARNING_LONG );
					}
					
					if ( input.long_total > 14040 )
					{
						this.addWarning( WARNING_LONG );
					}
					
					break;
			}
		}
	

	/**
	 * Prepara el algoritmo para el correspondiente tipo de vehículo.
	 * @param vehicleType El tipo de vehículo que se debe comprobar
	 * @throws Exception
	 */
	public void prepareAlgorithm( FBrakeVehicleType vehicleType ) throws Exception
	{
		// A null vehicleType would throw NullPointerException at this switch. Enum constants
		// without a case fall through to the final return with no checks.
		switch ( vehicleType )
		{
			case RQ_0_2_0:
			case RQ_1_2:
			case RQ_0_1_0:
			case RQ_1_1:
			case RQ_0_3_0:
				// The three groups that follow apply the same 34000 limit and differ only in which
				// types they list.
				if ( input.MMA > 34000 )
				{
					this.addError( ERROR_MSG_MMA_MAYOR );
				}
				return;

			case VR_1_2_TT:
			case RQ_1_1_TT:
			case VR_1_1_TT:
			case RQ_0_1_0_TT:
				if ( input.MMA > 34000 )
				{
					this.addError( ERROR_MSG_MMA_MAYOR );
				}
				return;

			case VR_1_1:
			case VR_1_2:
			case VR_1_3:
			case TC_1_1:
			case TC_1_2:
			case TC_2_2:
			case TC_1_3:
				if ( input.MMA > 34000 )
				{
					this.addError( ERROR_MSG_MMA_MAYOR );
				}
				return;
			/**********************************************************************************/
			/***** Hasta el 1 de enero de 1995 se admite una MMA de 38T ***********************/
			/**********************************************************************************/
			case VR_2_2:
			case VR_2_2_TT:
				// GregorianCalendar months start at zero, so month 0 is the first month of the
				// year.
				Calendar limit = new GregorianCalendar( 1995, 0, 1 ); // 1 de Enero 1995

				// compareTo greater than zero means strictly after the limit. A registration
				// exactly on the limit instant takes the older branch with the 38000 limit.
				if ( input.registration_date.compareTo( limit ) > 0 )
				{
					if ( input.MMA > 34000 )
					{
						this.addError( ERROR_MSG_MMA_MAYOR );
					}
				}
				else
				{
					if ( input.MMA > 38000 )
					{
						this.addError( ERROR_MSG_MMA_MAYOR_ANTIGUOS );
					}
				}
				return;
			/**********************************************************************************/
			/***** Turismo *******************************************************************/
			/**********************************************************************************/
			case Turismo:

				// Passenger cars get no mass checks here.
				return;
			/**********************************************************************************/
			/***** Semirremolque 0_1 *******************************************************************/
			/**********************************************************************************/
			case SR_0_1:

				// Uses the numAxis field, not getNumAxis. When the field is below 3, the
				// fifth-wheel, overhang and length checks are all skipped.
				if ( input.numAxis >= 3 )
				{
					// MMA 5R = 0
					if ( input.MMA_5R == 0 )
					{
						// A zero value counts as missing, so a real zero cannot be entered without
						// triggering this error.
						this.addError( ERROR_MSG_MMA_5 );
					}

					// MMTA 5R = 0
					if ( input.MMTA_5R == 0 )
					{
						this.addError( ERROR_MSG_MMTA_5 );
					}

					// Voladizo trasero = 0
					if ( input.vol_tras == 0 )
					{
						this.addError( ERROR_MSG_TRASERO );
					}

					// Long total = 0
					if ( input.long_total == 0 )
					{
						this.addError( ERROR_MSG_LONG );
					}

					// Example: axle MMTA sum 24000 plus MMTA_5R 12000 gives 36000; an MMTA of
					// 38000 exceeds it and warns. Equality does not warn.
					if ( input.MMTA > input.getAxisMMTASum() + input.MMTA_5R )
					{
						this.addWarning( WARNING_MMTA_SUM );
					}

					// Same test for MMA against the axle MMA sum plus MMA_5R.
					if ( input.MMA > input.getAxisMMASum() + input.MMA_5R )
					{
						this.addWarning( WARNING_MMA_SUM );
					}
				}
				return;
			/**********************************************************************************/
			/***** Semirremolque 0_2 *******************************************************************/
			/**********************************************************************************/
			case SR_0_2:

				// Identical to the SR_0_1 checks; a change to one semitrailer case normally needs
				// repeating in the other two.
				if ( input.numAxis >= 3 )
				{
					// MMA 5R = 0
					if ( input.MMA_5R == 0 )
					{
						this.addError( ERROR_MSG_MMA_5 );
					}

					// MMTA 5R = 0
					if ( input.MMTA_5R == 0 )
					{
						this.addError( ERROR_MSG_MMTA_5 );
					}

					// Voladizo trasero = 0
					if ( input.vol_tras == 0 )
					{
						this.addError( ERROR_MSG_TRASERO );
					}

					// Long total = 0
					if ( input.long_total == 0 )
					{
						this.addError( ERROR_MSG_LONG );
					}

					if ( input.MMTA > input.getAxisMMTASum() + input.MMTA_5R )
					{
						this.addWarning( WARNING_MMTA_SUM );
					}

					if ( input.MMA > input.getAxisMMASum() + input.MMA_5R )
					{
						this.addWarning( WARNING_MMA_SUM );
					}

				}
				return;
			/**********************************************************************************/
			/***** Semirremolque 0_3 *******************************************************************/
			/**********************************************************************************/
			case SR_0_3:

				// Same block again for the third semitrailer type.
				if ( input.numAxis >= 3 )
				{
					// MMA 5R = 0
					if ( input.MMA_5R == 0 )
					{
						this.addError( ERROR_MSG_MMA_5 );
					}

					// MMTA 5R = 0
					if ( input.MMTA_5R == 0 )
					{
						this.addError( ERROR_MSG_MMTA_5 );
					}

					// Voladizo trasero = 0
					if ( input.vol_tras == 0 )
					{
						this.addError( ERROR_MSG_TRASERO );
					}

					// Long total = 0
					if ( input.long_total == 0 )
					{
						this.addError( ERROR_MSG_LONG );
					}

					if ( input.MMTA > input.getAxisMMTASum() + input.MMTA_5R )
					{
						this.addWarning( WARNING_MMTA_SUM );
					}

					if ( input.MMA > input.getAxisMMASum() + input.MMA_5R )
					{
						this.addWarning( WARNING_MMA_SUM );
					}

				}
				return;

		}

		// Reached for vehicle types not listed in any case.
		return;
	}

	/**
	 * Muestra un cuadro de texto con todos los errores detectados con los datos de entrada.
	 * @throws IncompleteInspectionDataException
	 */
	public void showErrorPane() throws IncompleteInspectionDataException
	{

		// No dialog is shown here: any recorded error throws IncompleteInspectionDataException
		// with the whole error list. An empty list returns normally.
		if ( errorList.size() > 0 )
		{
			throw new IncompleteInspectionDataException( errorList );
		}
	}

	/**
	 * Muestra un cuadro de texto con todos los avisos detectados con los datos de entrada. Se pregunta si se quiere cancelar a inspección.
	 * @throws IncompleteInspectionDataException
	 */
	public void showWarningPane() throws IncompleteInspectionDataException
	{

		if ( warningList.size() > 0 )
		{
			// Al menos hay un aviso.
			Iterator<String> it = warningList.iterator();
			// Each warning is appended followed by a period, a space and a newline, forming the
			// body of the dialog text.
			StringBuilder strWarningList = new StringBuilder();
			while ( it.hasNext() )
			{
				strWarningList.append( it.next() + ". " + "\n" );
			}

			// Ahora se le pregunta si quiere continuar.
			Object[] options = { "Sí", "No" };

			// Modal dialog with no parent component; the caller blocks until the user answers.
			// Option 0 ("Sí") is the default and maps to YES_OPTION.
			int choice = JOptionPane.showOptionDialog( null, strWarningList + "\n" + "¿Está seguro de que quiere seguir con la inspección?", "Aviso fBrake - Comprobación datos ficha tecnica",
					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0] );

			// Only an explicit "Sí" continues. "No" and closing the dialog, which returns
			// CLOSED_OPTION, both lead to the exception.
			if ( choice == JOptionPane.YES_OPTION )
			{
				return; // si quiere continuar no se lanza la excepcion.
			}
			else
			{
				// The exception carries the warning list itself, so the refused warnings reach
				// whoever handles it.
				throw new IncompleteInspectionDataException( warningList );
			}
		}

	}

	/**
	 * Añade un error a la lista de Errores existente.
	 * @param error El error que añadir a la lista
	 */
	public void addError( String error )
	{
		// Appends without removing duplicates. Errors added after the constructor has run are
		// never read by this class unless showErrorPane is called again.
		errorList.add( error );
	}

	/**
	 * Añade un aviso a la lista de Avisos existente.
	 * @param error El aviso que añadir a la lista
	 */
	public void addWarning( String error )
	{
		// Same as addError but for warnings, which only become blocking when the user declines in
		// showWarningPane.
		warningList.add( error );
	}


}
