/*
 * Treats null, empty and whitespace-only strings alike as empty.
 */
package com.lanrito.sfa.util;

public class ApplicationUtils {

	public static boolean isEmpty(String value) {
		return value == null || value.trim().isEmpty();
	}
}
