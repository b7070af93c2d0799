/*
 * Converts between bytes and hex text via HexFormat: output is lowercase, so {0,-1,26} gives
 * "00ff1a"; parsing accepts either case but needs an even length.
 */
package kr.re.etri.did.utility;

import java.util.HexFormat;

public class TypeHelper {
	public static byte[] hexStringTobyteArray(String hexString) {
		return HexFormat.of().parseHex(hexString);
	}

	public static String byteArrayToHexString(byte[] bytes) {
		return HexFormat.of().formatHex(bytes);
	}
}
