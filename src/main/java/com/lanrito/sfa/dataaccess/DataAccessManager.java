/*
 * Writes a user name and password as a properties file at the path configured under
 * credentials.file, replacing whatever that file held.
 */
package com.lanrito.sfa.dataaccess;

import com.lanrito.sfa.util.ApplicationProperties;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

public class DataAccessManager {

	/**
	 * Needs ApplicationProperties instantiated first, and setProperty rejects a null user name or
	 * password.
	 */
	public static void setUserCredentials(String userName, String password)
			throws IOException {
		Properties credentials = new Properties();
		credentials.setProperty("username", userName);
		credentials.setProperty("password", password);
		try (OutputStream out = new FileOutputStream(
				ApplicationProperties.getProperty("credentials.file"))) {
			credentials.store(out, null);
		}
	}
}
