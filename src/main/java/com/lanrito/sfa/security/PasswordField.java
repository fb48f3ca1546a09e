/*
 * Reads a password line, hidden through the system console when the stream is System.in and a
 * console exists, otherwise read raw from the stream up to a newline.
 */
package com.lanrito.sfa.security;

import java.io.ByteArrayOutputStream;
import java.io.Console;
import java.io.IOException;
import java.io.InputStream;

public class PasswordField {

	public static char[] getPassword(InputStream in, String prompt)
			throws IOException {
		Console console = System.console();
		if (console != null && in == System.in) {
			return console.readPassword(prompt);
		}
		System.out.print(prompt);
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int c;
		while ((c = in.read()) != -1 && c != '\n') {
			line.write(c);
		}
		// Null only at end of stream with nothing read, so an empty line yields an empty array
		// instead.
		return c < 0 && line.size() == 0 ? null : line.toString().toCharArray();
	}
}
