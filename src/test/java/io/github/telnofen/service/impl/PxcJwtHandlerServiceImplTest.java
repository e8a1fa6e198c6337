/*
 * Builds the service straight from properties for several algorithms and checks issuing,
 * verifying, parsing, refreshing and expiry. It then feeds one HS256 service a series of forged,
 * foreign, unsigned, malformed and expired tokens that it must reject.
 */
package io.github.telnofen.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.telnofen.domain.Payload;
import io.github.telnofen.properties.PxcJwtProperties;
import io.github.telnofen.service.PxcJwtHandlerService;
import io.github.telnofen.utils.CyptoUtils;

import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class PxcJwtHandlerServiceImplTest {

  private static final Map<String, Object> CONTENT = Collections.singletonMap("role", "admin");

  /**
   * HS algorithms use BASE64 crypto with the given secret; other algorithms except none get a
   * fresh key pair from CyptoUtils and keep the default crypto setting; none gets no keys.
   * Expiration is in seconds.
   */
  private static PxcJwtHandlerService service(String algorithm, String secret, long expiration) throws Exception {
    PxcJwtProperties properties = new PxcJwtProperties();
    properties.setAlgorithm(algorithm);
    properties.setExpiration(expiration);
    if (algorithm.startsWith("HS")) {
      properties.setCrypto("BASE64");
      properties.setBase64SecretKey(secret);
    } else if (!"none".equals(algorithm)) {
      Map<String, String> keys = CyptoUtils.initKeyBase64Str(algorithm);
      properties.setPublicKey(keys.get("publicKey"));
      properties.setPrivateKey(keys.get("privateKey"));
    }
    return new PxcJwtHandlerServiceImpl(properties);
  }

  @ParameterizedTest
  @ValueSource(strings = { "HS512", "RS256", "PS256", "ES256", "none" })
  void roundTrip(String algorithm) throws Exception {
    PxcJwtHandlerService service = service(algorithm, "secret", 60);
    String token = service.createToken("user", CONTENT);
    assertTrue(service.verifierToken(token));
    assertFalse(service.isTokenExpired(token));
    Payload<Map<String, Object>> payload = service.parserToken(token);
    assertEquals("user", payload.getSubject());
    assertEquals(CONTENT, payload.getClaims().get("jwtClaims"));
    assertTrue(payload.getExpiration().getTime() > System.currentTimeMillis());

    // JWT times have one-second resolution, so waiting a second gives the refreshed token a later
    // iat and exp; without it, deterministic signers such as HS512, RS256 or none could produce an
    // identical token.
    Thread.sleep(1000);
    String refreshed = service.refreshToken(token);
    assertNotEquals(token, refreshed);
    assertEquals("user", service.getSubject(refreshed));
    assertEquals(CONTENT, service.parserToken(refreshed).getClaims().get("jwtClaims"));
  }

  @Test
  void rejectsTamperedForeignUnsignedMalformedAndExpiredTokens() throws Exception {
    PxcJwtHandlerService service = service("HS256", "secret", 60);
    String[] token = service.createToken("user", CONTENT).split("\\.");
    String[] other = service.createToken("admin", CONTENT).split("\\.");
    // The header and signature come from the user token but the payload from the admin token, so
    // the signature no longer matches.
    assertFalse(service.verifierToken(token[0] + "." + other[1] + "." + token[2]));
    assertFalse(service.verifierToken(service("HS256", "another", 60).createToken("user", CONTENT)));
    // An unsigned token from a none service is refused by a parser that requires a signature.
    assertFalse(service.verifierToken(service("none", null, 60).createToken("user", CONTENT)));
    assertFalse(service.verifierToken(""));
    assertFalse(service.verifierToken("not a token"));

    // A lifetime of -60 seconds puts exp one minute before iat, so the token is expired at issue:
    // verify returns false while isTokenExpired returns true.
    String expired = service("HS256", "secret", -60).createToken("user", CONTENT);
    assertFalse(service.verifierToken(expired));
    assertTrue(service.isTokenExpired(expired));
  }
}
