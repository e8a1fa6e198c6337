/*
 * Settings bound from the pxcjwt prefix that pick the signing algorithm, the crypto key source and
 * the token lifetime. The defaults are RS512 with RSA keys and one hour. Public and private keys
 * are parsed only when they hold text; the secret serves the BASE64 crypto used with HS
 * algorithms.
 */
package io.github.telnofen.properties;

import io.github.telnofen.constants.JwtConstants;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Description: pxc jwt properties
 *
 */
@ConfigurationProperties(prefix = "pxcjwt")
public class PxcJwtProperties {

	/**
	 * 加密算法, see PxcAlgorithmContext
	 */
	private String algorithm = "RS512";

	/**
	 * BASE64 or RSA, see PxcCryptoContext
	 */
	private String crypto = "RSA";

	/**
	 * Base64 X.509 public key
	 */
	private String publicKey;

	/**
	 * Base64 PKCS#8 private key
	 */
	private String privateKey;

	/**
	 * HS secret key
	 */
	private String base64SecretKey;

	/**
	 * token 有效期, seconds
	 */
	private long expiration = JwtConstants.SECOND_PER_HOUR;

	public String getAlgorithm() {
		return algorithm;
	}

	public void setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
	}

	public String getCrypto() {
		return crypto;
	}

	public void setCrypto(String crypto) {
		this.crypto = crypto;
	}

	public String getPublicKey() {
		return publicKey;
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

	public String getPrivateKey() {
		return privateKey;
	}

	public void setPrivateKey(String privateKey) {
		this.privateKey = privateKey;
	}

	public String getBase64SecretKey() {
		return base64SecretKey;
	}

	public void setBase64SecretKey(String base64SecretKey) {
		this.base64SecretKey = base64SecretKey;
	}

	/**
	 * Token lifetime in seconds, added to the issue time on createToken; a negative value issues
	 * tokens that are already expired.
	 */
	public long getExpiration() {
		return expiration;
	}

	public void setExpiration(long expiration) {
		this.expiration = expiration;
	}

}
