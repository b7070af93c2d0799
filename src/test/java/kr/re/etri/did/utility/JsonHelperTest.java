/*
 * Checks how JsonHelper.bidGson maps byte arrays, Dates and Authentication to JSON, asserting
 * exact strings in both directions.
 */
package kr.re.etri.did.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.gson.JsonParseException;

import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

import kr.re.etri.did.data.Authentication;

public class JsonHelperTest {
	@Test
	public void byteArraysAreHexStrings() {
		assertEquals("\"00ff1a\"", JsonHelper.bidGson.toJson(new byte[] {0, -1, 26}));
		// Parsing accepts uppercase hex although formatting emits lowercase, so hex input need not
		// round-trip character for character.
		assertArrayEquals(new byte[] {0, -1, 26}, JsonHelper.bidGson.fromJson("\"00FF1a\"", byte[].class));
	}

	@Test
	public void datesAreUTCStringsWhateverTheLocalZone() {
		TimeZone local = TimeZone.getDefault();
		// Seoul is nine hours ahead of UTC, so any use of the default zone would shift results;
		// the finally block restores the zone for other tests.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"));
		try {
			assertEquals("\"1970-01-01T00:00:00Z\"", JsonHelper.bidGson.toJson(new Date(0)));
			// The expected count is the string read as UTC; reading it as Seoul time would give
			// 32400000 ms less.
			assertEquals(981173106000L, JsonHelper.bidGson.fromJson("\"2001-02-03T04:05:06Z\"", Date.class).getTime());
			// Text not matching the pattern must surface as Gson's JsonParseException.
			assertThrows(JsonParseException.class, () -> JsonHelper.bidGson.fromJson("\"2025/12/11\"", Date.class));
		} finally {
			TimeZone.setDefault(local);
		}
	}

	@Test
	public void authenticationIsAnIdOrAnEmbeddedPublicKey() {
		// A bare JSON string becomes the id and leaves the key null, then serializes back to the
		// same string.
		Authentication byId = JsonHelper.bidGson.fromJson("\"did:bid:1#key-1\"", Authentication.class);
		assertEquals("did:bid:1#key-1", byId.getId());
		assertNull(byId.getPublicKey());
		assertEquals("\"did:bid:1#key-1\"", JsonHelper.bidGson.toJson(byId));

		String key = "{\"id\":\"did:bid:1#key-2\",\"type\":\"Secp256k1VerificationKey2018\",\"controller\":\"did:bid:1\",\"publicKeyHex\":\"02ab\"}";
		Authentication byKey = JsonHelper.bidGson.fromJson(key, Authentication.class);
		assertNull(byKey.getId());
		assertEquals("did:bid:1#key-2", byKey.getPublicKey().getId());
		assertEquals("Secp256k1VerificationKey2018", byKey.getPublicKey().getType());
		assertEquals("did:bid:1", byKey.getPublicKey().getController());
		assertArrayEquals(new byte[] {0x02, (byte) 0xab}, byKey.getPublicKey().getPublicKeyHex());
		// The embedded form must round-trip to identical JSON, so field order and lowercase hex
		// have to match the input.
		assertEquals(key, JsonHelper.bidGson.toJson(byKey));
	}
}
