/*
 * Holds an authentication entry either as a bare id or as an embedded PublicKey; JsonHelperTest
 * expects only one of them to be set.
 */
package kr.re.etri.did.data;

public class Authentication {
	private String id;
	private PublicKey publicKey;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public PublicKey getPublicKey() {
		return publicKey;
	}

	public void setPublicKey(PublicKey publicKey) {
		this.publicKey = publicKey;
	}
}
