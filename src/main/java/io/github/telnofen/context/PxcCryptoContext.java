/*
 * Picks the ICrypto for a crypto name and signing algorithm. create must run first: it fills the
 * static MAP_CRYPTO with a Base64Crypto and an RSACrypto built from its keys. Because that table
 * is shared, each call replaces the entries every existing context sees.
 */
package io.github.telnofen.context;

import io.github.telnofen.algorithm.IAlgorithm;
import io.github.telnofen.crypto.ICrypto;
import io.github.telnofen.crypto.impl.Base64Crypto;
import io.github.telnofen.crypto.impl.RSACrypto;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: jwt cryptography and algorithm context
 *
 */
public class PxcCryptoContext {

	private static final Map<String, ICrypto> MAP_CRYPTO = new HashMap<>();

	private String crypto;

	private PublicKey publicKey;

	private PrivateKey privateKey;

	private String base64SecretKey;

	private IAlgorithm algorithm;

	public PxcCryptoContext() {
	}

	public PxcCryptoContext(String crypto, PublicKey publicKey, PrivateKey privateKey, String base64SecretKey,
			IAlgorithm algorithm) {
		this.crypto = crypto;
		this.publicKey = publicKey;
		this.privateKey = privateKey;
		this.base64SecretKey = base64SecretKey;
		this.algorithm = algorithm;
	}

	public static PxcCryptoContext create(String cryptoKey, PublicKey publicKey, PrivateKey privateKey,
			String base64SecretKey, IAlgorithm algorithm) {
		MAP_CRYPTO.put(CryptoEnum.BASE64.name(), new Base64Crypto(base64SecretKey, algorithm.getAlgorithmValue()));
		MAP_CRYPTO.put(CryptoEnum.RSA.name(), new RSACrypto(publicKey, privateKey));
		return new PxcCryptoContext(cryptoKey, publicKey, privateKey, base64SecretKey, algorithm);
	}

	public ICrypto getCrypto() {
		// An HS algorithm with any name but RSA falls back to BASE64; otherwise the name is used.
		// Example: HS256 with "foo" gives Base64Crypto, and RS256 with "foo" gives null.
		if (!algorithm.getAlgorithmValue().startsWith("HS") || crypto.toUpperCase().equals(CryptoEnum.RSA.name())) {
			return MAP_CRYPTO.get(crypto.toUpperCase());
		}
		else {
			return MAP_CRYPTO.get(CryptoEnum.BASE64.name());
		}

	}

	public enum CryptoEnum {

		BASE64, RSA;

	}

}
