/*
 * Gives machine identifiers: the serial is ComputerIdentificator's processor ID, and the MAC comes
 * from the lowest-indexed network interface that has a hardware address.
 */
package es.cyrirex.inf.sel.mi.fbrake.computerIdentification;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Identification shared by every operating system: the processor ID and the
 * hardware address of the first network interface that has one.
 */
public abstract class computerIdCommon implements computerIdInterface {

	@Override
	public String getComputerSN() throws RuntimeException {
		return ComputerIdentificator.getProcessorID();
	}

	@Override
	public String getMAC() {
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			// Sorting by index makes repeated calls settle on the same interface.
			interfaces.sort(Comparator.comparingInt(NetworkInterface::getIndex));
			for (NetworkInterface ni : interfaces) {
				byte[] mac = ni.getHardwareAddress();
				if (mac != null && mac.length > 0) {
					StringBuilder sb = new StringBuilder();
					for (int i = 0; i < mac.length; i++) {
						// Each byte becomes two uppercase hex digits, negative bytes included,
						// with a hyphen between them: 0x00, 0x1A, 0xFF give "00-1A-FF".
						sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));
					}
					return sb.toString();
				}
			}
		} catch (SocketException e) {
			// The SocketException is wrapped unchecked, so callers see a RuntimeException.
			throw new RuntimeException(e);
		}
		return "";
	}
}
