/*
 * Checks that both CyptoUtils classes, in the utils and jwt.utils packages, throw
 * JwtTokenException for a string that is not a key. Each class is checked for public and private
 * keys, with RSA and EC algorithm names.
 */
package io.github.telnofen.utils;

import static org.junit.jupiter.api.Assertions.assertThrows;

import io.github.telnofen.exception.JwtTokenException;

import org.junit.jupiter.api.Test;

class CyptoUtilsTest {

  @Test
  void rejectsStringThatIsNoKey() {
    assertThrows(JwtTokenException.class, () -> CyptoUtils.getPublicKey("bm8ga2V5", "RS256"));
    assertThrows(JwtTokenException.class, () -> CyptoUtils.getPrivateKey("bm8ga2V5", "ES256"));
    assertThrows(JwtTokenException.class,
        () -> io.github.telnofen.jwt.utils.CyptoUtils.getPublicKey("bm8ga2V5", "ES256"));
    assertThrows(JwtTokenException.class,
        () -> io.github.telnofen.jwt.utils.CyptoUtils.getPrivateKey("bm8ga2V5", "RS256"));
  }
}
