/*
 * Reads single settings from an XML preferences file in the process's working directory. Each
 * getter passes a fixed element name to extractProperty. The file is opened and parsed afresh on
 * every call, so edits are picked up on the next read.
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class PreferencesFile {

	private static final String PREFERENCES_FILE = "./preferences.xml";
	private static final String EXCHANGEDB_APIADRESS_PROPERTY = "api_ipadress";
	private static final String EXCHANGEDB_APIPORT_PROPERTY = "api_port";
	/**
	 * Callers pass this element's text to Integer.parseInt, so it must hold a plain integer with
	 * no surrounding whitespace.
	 */
	private static final String TIMEOUT_PROPERTY = "timeout";
	
	public static String getApiAddress() throws FileNotFoundException, SAXException, IOException, ParserConfigurationException{
		return extractProperty(EXCHANGEDB_APIADRESS_PROPERTY);
	}
	
	public static String getApiPort() throws FileNotFoundException, SAXException, IOException, ParserConfigurationException{
		return extractProperty(EXCHANGEDB_APIPORT_PROPERTY);
	}
	
	public static String getTimeout() throws FileNotFoundException, SAXException, IOException, ParserConfigurationException{
		return extractProperty(TIMEOUT_PROPERTY);
	}
	
	/**
	 * Only direct children of the root element are examined, and the first whose name equals
	 * property exactly wins; for a root holding <timeout>30000</timeout>, getTimeout returns the
	 * string 30000, untrimmed. A missing element gives the empty string, while a missing or
	 * unparsable file propagates its exception.
	 */
	public static String extractProperty(String property) throws ParserConfigurationException, SAXException, IOException, FileNotFoundException, DOMException{
	    DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
	    // do not resolve external entities
	    builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	    builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    builderFactory.setExpandEntityReferences(false);
	    DocumentBuilder builder = builderFactory.newDocumentBuilder();
	    Document document = builder.parse(new File(PREFERENCES_FILE));
	    Node root = document.getDocumentElement();
	    NodeList children = root.getChildNodes();
	    for(int i = 0; i<children.getLength(); i++){
	    	String nodeName = children.item(i).getNodeName();
	    	if(nodeName.compareTo(property)==0){
	    		return children.item(i).getTextContent();
	    	}
	    }
	    return "";
	}
}
