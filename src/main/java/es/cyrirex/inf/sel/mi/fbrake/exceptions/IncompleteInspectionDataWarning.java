/*
 * Exception holding a list of error strings, whose message joins them in order with a period and a
 * newline after each; an empty list gives an empty message.
 */
package es.cyrirex.inf.sel.mi.fbrake.exceptions;

import java.util.ArrayList;
import java.util.Iterator;

public class IncompleteInspectionDataWarning extends Exception {

	private static final long serialVersionUID = 1L;

	private ArrayList<String> myErrorsList;

	public IncompleteInspectionDataWarning(ArrayList<String> errorslist) {
		// Stored by reference, so later edits by the caller show through.
		this.myErrorsList = errorslist;

	}

	@Override
	public String getMessage() {

		Iterator<String> it = this.myErrorsList.iterator();
		StringBuilder strErrorList = new StringBuilder();
		while (it.hasNext()) {
			strErrorList.append(it.next() + ". \n");
		}

		return (strErrorList.toString());

	}

	public ArrayList<String> getMyErrorsList() {
		return myErrorsList;
	}

}
