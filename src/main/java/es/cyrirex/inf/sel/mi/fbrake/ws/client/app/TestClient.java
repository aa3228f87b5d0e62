/*
 * Empty entry point: running it does nothing and returns immediately.
 */
package es.cyrirex.inf.sel.mi.fbrake.ws.client.app;

public class TestClient {
    public static void main( String[] args ) throws Exception
    {
    } 
}
