/*
 * Builds shared Gson converters that write byte arrays as hex or Base64URL strings and dates as
 * UTC strings, and that read and write Authentication values. The static initializer creates all
 * four instances before any adapter runs. The Authentication adapter calls back into bidGson for
 * the embedded PublicKey, so nested byte arrays and dates follow the same hex and UTC rules.
 */
package kr.re.etri.did.utility;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

import kr.re.etri.did.data.Authentication;
import kr.re.etri.did.data.PublicKey;

public class JsonHelper {
	public static final Gson bidGson;
	private static final Gson internalGson;
	private static final Gson Base64URLGson;
	private static final Gson HexStringGson;
	static {
		// bidGson and internalGson get the same adapters. Hierarchy registration makes the Date
		// adapter also cover Date subclasses.
		bidGson = new GsonBuilder()
				.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToHexStringTypeAdapter())
				.registerTypeHierarchyAdapter(Date.class, new DateToUTCStringTypeAdapter())
				.registerTypeAdapter(Authentication.class, new AuthenticatorTypeAdaptor())
				.create();
		internalGson = new GsonBuilder()
				.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToHexStringTypeAdapter())
				.registerTypeHierarchyAdapter(Date.class, new DateToUTCStringTypeAdapter())
				.registerTypeAdapter(Authentication.class, new AuthenticatorTypeAdaptor())
				.create();
		// Only byte arrays are customised here, so Dates and Authentication fall back to Gson's
		// default reflective handling.
		Base64URLGson = new GsonBuilder()
				.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64URLTypeAdapter())
				.create();
		HexStringGson = new GsonBuilder()
				.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToHexStringTypeAdapter())
				.create();
	}

	private static class ByteArrayToBase64URLTypeAdapter
			implements JsonSerializer<byte[]>, JsonDeserializer<byte[]> {
		@Override
		public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
				throws JsonParseException {
			return Base64URLHelper.decode(json.getAsString());
		}

		@Override
		public JsonElement serialize(byte[] src, Type typeOfSrc, JsonSerializationContext context) {
			return new JsonPrimitive(Base64URLHelper.encodeToString(src));
		}
	}

	private static class DateToUTCStringTypeAdapter
			implements JsonSerializer<Date>, JsonDeserializer<Date> {
		@Override
		public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
				throws JsonParseException {
			try {
				// Any failure, including a non-string element for which getAsString throws,
				// becomes a JsonParseException naming the expected format.
				return BidUtility.getDatefromUTCString(json.getAsString());
			} catch (Exception e) {
				throw new JsonParseException("UTC String 형식이 \"yyyy-MM-ddTHH:mm:ssZ\"이 아님");
			}
		}

		@Override
		public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
			return new JsonPrimitive(BidUtility.getUTCTimeString(src));
		}
	}

	private static class ByteArrayToHexStringTypeAdapter
			implements JsonSerializer<byte[]>, JsonDeserializer<byte[]> {
		@Override
		public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
				throws JsonParseException {
			return TypeHelper.hexStringTobyteArray(json.getAsString());
		}

		@Override
		public JsonElement serialize(byte[] src, Type typeOfSrc, JsonSerializationContext context) {
			return new JsonPrimitive(TypeHelper.byteArrayToHexString(src));
		}
	}

	private static class AuthenticatorTypeAdaptor
			implements JsonSerializer<Authentication>, JsonDeserializer<Authentication> {
		@Override
		public Authentication deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
				throws JsonParseException {
			if (json == null) {
				throw new JsonParseException("Authentication is null");
			}

			Authentication authenticator = new Authentication();
			// A bare JSON string is taken as an id reference, so "key-1" yields an Authentication
			// with only its id set and no public key.
			if (json.isJsonPrimitive()) {
				String id = null;
				try{
					id = json.getAsString();
				}catch(Exception e){
					throw new JsonParseException("Authentication value is in valid");
				}

				authenticator.setId(id);
				return authenticator ;
			}

			// class 타입이라면
			PublicKey publicKey = null;
			// Every non-primitive element reaches this point, is turned back into text and is
			// parsed as a PublicKey through bidGson, so its hex and UTC fields decode the same way
			// as the top level.
			String jsonStr = json.toString();
			publicKey = bidGson.fromJson(jsonStr, PublicKey.class);
			authenticator.setPublicKey(publicKey);
			return authenticator;
		}

		@Override
		public JsonElement serialize(Authentication src, Type typeOfSrc, JsonSerializationContext context) {
			// The id takes precedence, so an Authentication holding both an id and a public key is
			// written as just the id string.
			if (src.getId() != null) {
				return new JsonPrimitive(src.getId());
			}else if (src.getPublicKey() != null) {
				// The key is serialized to text with bidGson and parsed back into a JsonElement,
				// so the embedded object keeps the hex and UTC formatting.
				String jsonStr = bidGson.toJson(src.getPublicKey());
				JsonParser parser = new JsonParser();
				JsonElement element = parser.parse(jsonStr);
				return element;
			}
			return null ;
		}
	}
}
