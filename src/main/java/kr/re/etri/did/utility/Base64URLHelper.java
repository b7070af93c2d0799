/*
 * Converts bytes to and from URL-safe Base64 text; encoding adds '=' padding, and malformed input
 * makes decode throw IllegalArgumentException.
 */
package kr.re.etri.did.utility;

import java.util.Base64;

public class Base64URLHelper {
	public static byte[] decode(String base64URL) {
		return Base64.getUrlDecoder().decode(base64URL);
	}

	public static String encodeToString(byte[] bytes) {
		return Base64.getUrlEncoder().encodeToString(bytes);
	}
}
