/*
 * Loads a properties file, parsing the XML format when the name ends in .xml and the plain
 * key=value format otherwise.
 */
package com.lanrito.sfa.util;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class PropertyLoader {

	public static Properties loadProperties(String name) {
		Properties props = new Properties();
		try (InputStream in = new FileInputStream(name)) {
			if (name.endsWith(".xml")) {
				props.loadFromXML(in);
			} else {
				props.load(in);
			}
		} catch (Exception e) {
			// Missing or malformed files surface as IllegalArgumentException.
			throw new IllegalArgumentException("Cannot load " + name, e);
		}
		return props;
	}
}
