/*
 * Builds strings that identify the host machine from the processor ID that the OSHI library
 * reports, plus a MAC address. The MAC comes from an OS-specific computerIdInterface object,
 * chosen by the prefix of the os.name system property. getSerialNumber returns the same value as
 * getProcessorID, and getSerialNumberAndMAC joins the two parts. All methods are static and keep
 * no state, so each call queries the hardware again.
 */
package es.cyrirex.inf.sel.mi.fbrake.computerIdentification;

import oshi.SystemInfo;
import oshi.hardware.CentralProcessor;
import oshi.hardware.HardwareAbstractionLayer;

public class ComputerIdentificator {

	public static String getProcessorID(){

		String pid = null;

		try{
			SystemInfo si = new SystemInfo();

			HardwareAbstractionLayer hal = si.getHardware();
			CentralProcessor processor = hal.getProcessor();

			pid = processor.getProcessorID();
		}
		catch (RuntimeException re){
			// Any OSHI runtime failure is rethrown wrapped, with the original kept as its cause; a
			// lookup that succeeds but yields null is reported separately below.
			throw new RuntimeException(re);
		}
		
		if (pid==null) throw new RuntimeException("Cannot find computer processor ID");

		return pid;
	}
	
	/**
	 * gets the serial number of the computer, taken from the processor ID.
	 * @return
	 */
	public static String getSerialNumber(){
		String pid = null;

		try{
			SystemInfo si = new SystemInfo();

			HardwareAbstractionLayer hal = si.getHardware();
			CentralProcessor processor = hal.getProcessor();

			pid = processor.getProcessorID();
		}
		catch (RuntimeException re){
			throw new RuntimeException(re);
		}
		
		if (pid==null) throw new RuntimeException("Cannot find computer processor ID");

		return pid;
	}
	
	/**
	 * gets the first MAC address of the list of interfaces.
	 * @return
	 */
	public static String getMAC()
	{
		String mac = null;
		
		String osName = ComputerIdentificator.getOSName();
		
		try{

			// Only the prefixes Windows, Lin and Mac are handled; on any other OS no branch runs
			// and the method returns null without an error.
			if (osName.startsWith("Windows"))
			{
				computerIdInterface cii = new computerIdWin();
				mac = cii.getMAC();
				
			} else
				if (osName.startsWith("Lin"))
				{
					computerIdInterface cii = new computerIdLin();
					mac = cii.getMAC();
					
					
				} else
					if (osName.startsWith("Mac"))
					{
						computerIdInterface cii = new computerIdMac();
						mac = cii.getMAC();
					}
			
			
		}
		catch (RuntimeException re){
			throw new RuntimeException(re);
		}
		
		return mac;
	}
	
	/**
	 * gets the processor ID followed by the MAC address, identifying the computer.
	 * @return
	 */
	public static String getSerialNumberAndMAC()
	{
		String sn = null;
		String mac = null;
		
		String osName = ComputerIdentificator.getOSName();
		
		try{

			if (osName.startsWith("Windows"))
			{
				computerIdInterface cii = new computerIdWin();
				sn = getProcessorID();
				mac = cii.getMAC();
				
			} else
			if (osName.startsWith("Lin"))
			{
				computerIdInterface cii = new computerIdLin();
				sn = getProcessorID();
				mac = cii.getMAC();
				
				
			} else
			if (osName.startsWith("Mac"))
			{
				computerIdInterface cii = new computerIdMac();
				sn = getProcessorID();
				mac = cii.getMAC();
				
			}
		}
		catch (RuntimeException re){
			throw new RuntimeException(re);
		}
		
		// When no OS branch matched, sn is still null, so an unsupported OS fails here rather than
		// returning just a MAC.
		if (sn==null) throw new RuntimeException("Cannot find computer SN");

		// A null MAC is not checked, so string concatenation would append the text "null" to the
		// processor ID.
		return sn+mac;
	}
	
	public static String getOSName()
	{
		return System.getProperty("os.name");
	}
	

	
}
