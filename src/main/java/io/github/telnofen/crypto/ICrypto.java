/*
 * Supplies a public and a private Key; implementations may return one shared key.
 */
package io.github.telnofen.crypto;

import java.security.Key;

/**
 * <p>
 * ICrypto
 * </p>
 *
 */
public interface ICrypto {

  Key signPublicKey();

  Key signPrivateKey();
}
