/*
 * Empty type with no members; InspectionDataGeneral holds one through getIdData and setIdData.
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop.util;

public interface IdentificationDataGeneral {
	
}
