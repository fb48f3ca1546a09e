/*
 * Holds the loaded configuration in a static field, so instantiate must run before getProperty,
 * which otherwise dereferences null.
 */
package com.lanrito.sfa.util;

import java.util.Properties;

public class ApplicationProperties {

	private static Properties properties;

	public static void instantiate(String configPath) {
		properties = PropertyLoader.loadProperties(configPath);
	}

	public static String getProperty(String key) {
		return properties.getProperty(key);
	}
}
