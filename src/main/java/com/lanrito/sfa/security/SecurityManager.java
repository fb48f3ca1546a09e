/*
 * A console program reads a Salesforce username and password, encrypts the password with DESede,
 * and passes both to DataAccessManager for storage. main needs the alltell.config.dir system
 * property and loads application.xml from that directory before it prompts. The encrypt and
 * decrypt helpers use the key loaded when the class initializes and build a new StringEncrypter on
 * each call. If an EncryptionException occurs they return null, so callers must check for null.
 */
package com.lanrito.sfa.security;

import com.lanrito.sfa.dataaccess.DataAccessManager;
import com.lanrito.sfa.util.ApplicationProperties;
import com.lanrito.sfa.util.ApplicationUtils;
import com.lanrito.sfa.util.PropertyLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class SecurityManager {

	/**
	 * A single reader over standard input is shared by every username prompt, so each prompt
	 * continues reading the same buffered stream.
	 */
	static BufferedReader inputRdr = new BufferedReader(new InputStreamReader(
			System.in));
	protected static final String APP_CONFIG_FILE = "application.xml";
	private static String configPath = "";
	protected static final String KEY_PROPERTIES = "../Key/key.properties";
	/**
	 * Loaded once at class initialization from a path relative to the working directory; every
	 * encrypt and decrypt call uses this key.
	 */
	private static String ENCRYPTION_KEY = PropertyLoader.loadProperties(
			KEY_PROPERTIES).getProperty("key");
	private static final String ENCRYPTION_SCHEME = "DESede";

	/*
	 * Prompts for the Salesforce credentials and stores them with the
	 * password encrypted.
	 */
	public static void main(String[] argv) {
		String userName = "";
		char[] password = null;
		boolean unameFlag = true;
		boolean passFlag = true;
		String configDir = System.getProperty("alltell.config.dir");
		// Without this property main prints a message and returns before any prompting.
		if (ApplicationUtils.isEmpty(configDir)) {
			System.out.println("Please config property");
			return;
		}
		configPath = configDir + File.separator + APP_CONFIG_FILE;
		ApplicationProperties.instantiate(configPath);

		try {
			// An empty name gets one re-prompt per pass, and the loop repeats while the
			// re-prompted name is empty; a null first read ends main.
			while (unameFlag) {
				userName = getUserInput("Please enter Salesforce Username: ");
				if (userName == null) {
					return;
				}
				if (ApplicationUtils.isEmpty(userName)) {
					userName = getUserInput("No Username entered."
							+ "Please Enter " + "Salesforce Username: ");
					unameFlag = ApplicationUtils.isEmpty(userName);
				} else {
					unameFlag = false;
				}
			}
			while (passFlag) {
				password = PasswordField.getPassword(System.in, 
						"Please enter your password: ");
				if (password == null) {
					return;
				}
				if (ApplicationUtils.isEmpty(String.valueOf(password))) {
					password = PasswordField.getPassword(System.in, 
							"No password entered." + "Please Enter "
							+ "Salesforce password: ");
					// A null second read also keeps the loop running, so the next pass's null
					// check ends main.
					passFlag = password == null
							|| ApplicationUtils.isEmpty(String.valueOf(password));
				} else {
					passFlag = false;
				}
			}
			
			String encrypted = encriptPassword(password);
			// Credentials are stored only when encryption succeeded; on failure nothing is
			// written.
			if (encrypted != null) {
				DataAccessManager.setUserCredentials(userName, encrypted);
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}

	}
	
	public static String encriptPassword(char[] password){
		String passwd = null;
		try {
			StringEncrypter encrypter = new StringEncrypter(
					ENCRYPTION_SCHEME, ENCRYPTION_KEY);
			passwd = encrypter.encrypt(String.valueOf(password));
	
		} catch (StringEncrypter.EncryptionException ee) {
			ee.printStackTrace();
		}
		return passwd;
	}
	
	public static String encriptPassword(String strPasswd){
		String passwd = null;
		try {
			StringEncrypter encrypter = new StringEncrypter(
					ENCRYPTION_SCHEME, ENCRYPTION_KEY);
			passwd = encrypter.encrypt(strPasswd);
	
		} catch (StringEncrypter.EncryptionException ee) {
			ee.printStackTrace();
		}
		return passwd;
	}
	
	/**
	 * Uses the same scheme and key as encriptPassword; returns null if decryption throws.
	 */
	public static String decryptPassword(String encryptedString) {
		String passwd = null;
		try {
			StringEncrypter decrypter = new StringEncrypter(ENCRYPTION_SCHEME, 
					ENCRYPTION_KEY);
			passwd = decrypter.decrypt(encryptedString);
		} catch (StringEncrypter.EncryptionException ee) {
			ee.printStackTrace();
		}
		return passwd;
	}

	
	/**
	 * Returns null at end of input or after an IOException, which main treats as a reason to stop.
	 */
	protected static String getUserInput(String prompt) {
		System.out.print(prompt);
		String userInput = null;
		try {
			userInput = inputRdr.readLine();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return userInput;
	}
	

}
