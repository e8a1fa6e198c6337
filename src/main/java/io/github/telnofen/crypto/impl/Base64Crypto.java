/*
 * Builds a symmetric SecretKeySpec from the secret string's UTF-8 bytes, used as given rather than
 * Base64-decoded, under the configured algorithm name. Both key methods return equal keys built
 * the same way.
 */
package io.github.telnofen.crypto.impl;

import io.github.telnofen.crypto.ICrypto;

import java.nio.charset.StandardCharsets;
import java.security.Key;

import javax.crypto.spec.SecretKeySpec;

/**
 * <p>
 * Base64Crypto
 * </p>
 *
 */
public class Base64Crypto implements ICrypto {

  private String base64SecretKey;
  private String algorithm;

  public Base64Crypto() {
  }

  public Base64Crypto(String base64SecretKey, String algorithm) {
    this.base64SecretKey = base64SecretKey;
    this.algorithm = algorithm;
  }

  @Override
  public Key signPublicKey() {
    // With the no-argument constructor base64SecretKey stays null and getBytes throws
    // NullPointerException; an empty secret makes SecretKeySpec throw IllegalArgumentException.
    byte[] encodeKey = this.base64SecretKey.getBytes(StandardCharsets.UTF_8);
    return new SecretKeySpec(encodeKey, 0, encodeKey.length, this.algorithm);
  }

  @Override
  public Key signPrivateKey() {
    byte[] encodeKey = this.base64SecretKey.getBytes(StandardCharsets.UTF_8);
    return new SecretKeySpec(encodeKey, 0, encodeKey.length, this.algorithm);
  }
}
