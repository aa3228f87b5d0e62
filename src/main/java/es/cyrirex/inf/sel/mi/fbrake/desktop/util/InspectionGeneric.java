/*
 * Wraps an InspectionDataGeneral as an Inspection subtype; the data is set at construction and
 * exposed through getData.
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop.util;

import es.cyrirex.inf.sel.mi.fbrake.data.input.Inspection;

public class InspectionGeneric extends Inspection {

	InspectionDataGeneral data;

	public InspectionGeneric(InspectionDataGeneral data) {
		this.data = data;
	}

	public InspectionDataGeneral getData() {
		return data;
	}

}
