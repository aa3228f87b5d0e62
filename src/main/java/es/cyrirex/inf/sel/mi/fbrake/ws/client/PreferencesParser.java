package es.cyrirex.inf.sel.mi.fbrake.ws.client;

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

/**
 * Esta clase obtiene del fichero de preferencias informacion relacionada
 * con el api rest, debe usarse siempre para conseguir esos valores
 * 
 *
 */
public class PreferencesParser {

	// Nombre del archivo de preferencias
	private static final String PREFERENCES_FILE = "./preferences.xml";

	// Nombres de los campos de preferencias
	private static final String API_ADRESS_PROPERTY = "api_ipadress";
	/**
	 * Property names are matched exactly and case-sensitively against element names directly under
	 * the root.
	 */
	private static final String API_PORT = "api_port";

	// Path donde se encuentra desplegada la api
	private static final String API_F_BRAKE_API = "/fBrakeAPIServer/rest/";

	// Funciones para obtener los valores de las preferencias.
	public static String getAPIAddress() throws FileNotFoundException, SAXException, IOException, ParserConfigurationException {

		// The file is opened and parsed again on every call; nothing is cached.
		return extractProperty(API_ADRESS_PROPERTY);
	}

	public static String getAPIPort() throws FileNotFoundException, SAXException, IOException, ParserConfigurationException {
		return extractProperty(API_PORT);
	}

	public static String getAppAddress() {
		// The path starts and ends with "/", so it follows the port directly and path() segments
		// follow it.
		return API_F_BRAKE_API;
	}

	public static String extractProperty(String property) throws ParserConfigurationException, SAXException,
	IOException, FileNotFoundException, DOMException {
		
		DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
		// No se resuelven entidades externas al leer el fichero
		builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		builderFactory.setExpandEntityReferences(false);
		DocumentBuilder builder = builderFactory.newDocumentBuilder();
		// The path is resolved against the process working directory, not the class path.
		Document document = builder.parse(new File(PREFERENCES_FILE));

		Node root = document.getDocumentElement();
		NodeList children = root.getChildNodes();
		// Only direct children of the root are checked, and the first match wins. getTextContent
		// is not trimmed, so surrounding whitespace ends up in the URL.
		for (int i = 0; i < children.getLength(); i++) {
			String nodeName = children.item(i).getNodeName();
			if (nodeName.compareTo(property) == 0)
				return children.item(i).getTextContent();

		}
		// No match yields an empty string rather than an exception.
		return "";

	}
}
