/*
 * Accepts a tag and a message through log, whose empty body discards both.
 */
package es.cyrirex.inf.sel.mi.fbrake.data.common;

public class Logger {
    
    public void log(String TAG, String string) {
    }
}
