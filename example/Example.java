/*
 * Builds a public key, wraps it in an Authentication, and round-trips it through
 * JsonHelper.bidGson, printing the JSON each way; JsonHelperTest expects the key bytes to appear
 * as the hex string "02ab".
 */
import kr.re.etri.did.data.Authentication;
import kr.re.etri.did.data.PublicKey;
import kr.re.etri.did.utility.JsonHelper;

public class Example {
	public static void main(String[] args) {
		PublicKey publicKey = new PublicKey();
		publicKey.setId("did:bid:1#key-1");
		publicKey.setType("Secp256k1VerificationKey2018");
		publicKey.setController("did:bid:1");
		publicKey.setPublicKeyHex(new byte[] {0x02, (byte) 0xab});
		Authentication authentication = new Authentication();
		authentication.setPublicKey(publicKey);

		String json = JsonHelper.bidGson.toJson(authentication);
		System.out.println(json);
		Authentication read = JsonHelper.bidGson.fromJson(json, Authentication.class);
		System.out.println(JsonHelper.bidGson.toJson(read.getPublicKey()));
	}
}
