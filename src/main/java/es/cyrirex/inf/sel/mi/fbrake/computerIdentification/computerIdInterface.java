package es.cyrirex.inf.sel.mi.fbrake.computerIdentification;

public interface computerIdInterface {
	
	/**
	 * getComputerSN() gets a string that unequivocally defines a computer
	 * @return a String with a serial number
	 * @throws RuntimeException
	 */
	public String getComputerSN() throws RuntimeException;
	
	/**
	 * getMAC() gets a string with the MAC address of the first network card
	 * @return
	 */
	public String getMAC();
}
