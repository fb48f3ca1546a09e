/*
 * Drives SecurityManager's entry point with scripted keyboard input and checks the stored
 * credentials, password round-tripping, and the refusal of a missing file and a short key.
 */
package com.lanrito.sfa.security;

import static org.junit.Assert.*;

import com.lanrito.sfa.util.PropertyLoader;

import java.io.ByteArrayInputStream;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

public class SecurityManagerTest {

	@BeforeClass
	public static void typeInput() {
		// Each read call yields at most one byte and available reports zero, so no reader can pull
		// later lines in a single call, and each main run gets only the input it consumes.
		System.setIn(new ByteArrayInputStream(
				"\nalice@example.com\n\nS3cret pass!\n".getBytes()) {
			public int read(byte[] b, int off, int len) {
				return super.read(b, off, Math.min(len, 1));
			}

			public int available() {
				return 0;
			}
		});
	}

	@Test(timeout = 9000)
	public void mainStoresCredentialsAfterEmptyEntries() {
		SecurityManager.main(null);
		// Set only between the first and second runs.
		System.setProperty("alltell.config.dir", "../config");
		SecurityManager.main(null);
		SecurityManager.main(null);
		Properties stored = PropertyLoader.loadProperties("credentials.properties");
		assertEquals("alice@example.com", stored.getProperty("username"));
		assertEquals(SecurityManager.encriptPassword("S3cret pass!"),
				stored.getProperty("password"));
	}

	@Test
	public void encryptsAndDecryptsPasswords() {
		String encrypted = SecurityManager.encriptPassword("p@ss word 1");
		assertFalse(encrypted.contains("p@ss"));
		assertEquals("p@ss word 1", SecurityManager.decryptPassword(encrypted));
		// Text that is not valid ciphertext is expected to decrypt to null rather than throw.
		assertNull(SecurityManager.decryptPassword("not-encrypted"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void missingPropertiesFileIsRefused() {
		PropertyLoader.loadProperties("missing.properties");
	}

	@Test(expected = StringEncrypter.EncryptionException.class)
	public void shortKeyIsRefused() throws Exception {
		new StringEncrypter("DESede", "too short");
	}
}
