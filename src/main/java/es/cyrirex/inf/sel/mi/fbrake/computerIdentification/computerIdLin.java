/*
 * Adds nothing to computerIdCommon; both identifiers come unchanged from there.
 */
package es.cyrirex.inf.sel.mi.fbrake.computerIdentification;

public class computerIdLin extends computerIdCommon {
}
