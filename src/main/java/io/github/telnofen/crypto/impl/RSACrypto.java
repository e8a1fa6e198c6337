/*
 * Holds an asymmetric key pair supplied at construction and returns each half unchanged. The
 * no-argument constructor leaves both fields null, so both getters then return null.
 */
package io.github.telnofen.crypto.impl;

import io.github.telnofen.crypto.ICrypto;

import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * <p>
 * RSACrypto
 * </p>
 *
 */
public class RSACrypto implements ICrypto {

  private PublicKey publicKey;

  private PrivateKey privateKey;

  public RSACrypto() {
  }

  public RSACrypto(PublicKey publicKey, PrivateKey privateKey) {
    this.publicKey = publicKey;
    this.privateKey = privateKey;
  }

  @Override
  public Key signPublicKey() {
    return this.publicKey;
  }

  @Override
  public Key signPrivateKey() {
    return this.privateKey;
  }
}
