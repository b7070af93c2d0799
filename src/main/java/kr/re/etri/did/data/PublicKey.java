/*
 * Plain holder for a key's id, type, controller and raw key bytes, filled by setters or by Gson,
 * with no validation of any value.
 */
package kr.re.etri.did.data;

public class PublicKey {
	private String id;
	private String type;
	private String controller;
	/**
	 * Holds raw bytes despite the name; the hex text exists only in the JSON form.
	 */
	private byte[] publicKeyHex;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getController() {
		return controller;
	}

	public void setController(String controller) {
		this.controller = controller;
	}

	public byte[] getPublicKeyHex() {
		return publicKeyHex;
	}

	public void setPublicKeyHex(byte[] publicKeyHex) {
		this.publicKeyHex = publicKeyHex;
	}
}
