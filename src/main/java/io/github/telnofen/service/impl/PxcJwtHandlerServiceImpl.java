/*
 * Issues and checks JWTs with jjwt, using an algorithm and key source fixed once from the
 * properties. The constructor resolves the signature algorithm, parses any configured public and
 * private keys for it, and builds the crypto object that supplies signing and verification keys.
 * Every read operation goes through parseClaims, which checks signature and expiry, so verify,
 * parse, expiry check, subject lookup and refresh all apply the same rules. With the none
 * algorithm, tokens are neither signed nor checked for a signature.
 */
package io.github.telnofen.service.impl;

import io.github.telnofen.algorithm.IAlgorithm;
import io.github.telnofen.constants.JwtConstants;
import io.github.telnofen.context.PxcAlgorithmContext;
import io.github.telnofen.context.PxcCryptoContext;
import io.github.telnofen.crypto.ICrypto;
import io.github.telnofen.domain.Payload;
import io.github.telnofen.jwt.utils.CyptoUtils;
import io.github.telnofen.properties.PxcJwtProperties;
import io.github.telnofen.service.PxcJwtHandlerService;
import io.jsonwebtoken.Claims;
import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.util.StringUtils;

/**
 * <p>
 * PxcJwtHandlerServiceImpl
 * </p>
 *
 */
public class PxcJwtHandlerServiceImpl implements PxcJwtHandlerService {

  private final PxcJwtProperties pxcJwtProperties;

  private final IAlgorithm algorithm;

  private final ICrypto crypto;

  public PxcJwtHandlerServiceImpl(PxcJwtProperties pxcJwtProperties) {
    this.pxcJwtProperties = pxcJwtProperties;
    // The algorithm must be resolved first, because its value decides how the key strings below
    // are parsed.
    this.algorithm = PxcAlgorithmContext.create(pxcJwtProperties.getAlgorithm()).getAlgorithm();
    String algorithmValue = algorithm.getAlgorithmValue();
    // Keys are parsed only when configured, so HS or none setups leave them null. A string that is
    // not a key makes CyptoUtils throw JwtTokenException, and construction fails.
    PublicKey publicKey = StringUtils.hasText(pxcJwtProperties.getPublicKey())
        ? CyptoUtils.getPublicKey(pxcJwtProperties.getPublicKey(), algorithmValue) : null;
    PrivateKey privateKey = StringUtils.hasText(pxcJwtProperties.getPrivateKey())
        ? CyptoUtils.getPrivateKey(pxcJwtProperties.getPrivateKey(), algorithmValue) : null;
    this.crypto = PxcCryptoContext.create(pxcJwtProperties.getCrypto(), publicKey, privateKey,
        pxcJwtProperties.getBase64SecretKey(), algorithm).getCrypto();
  }

  @Override
  public String createToken(String subject, Object content) {
    long now = System.currentTimeMillis();
    // exp is now plus the configured seconds converted to millis, so 60 gives a token valid one
    // minute after iat. The whole content goes under the single JWT_CLAIMS claim, which is read
    // back as "jwtClaims".
    JwtBuilder builder = Jwts.builder()
        .setHeaderParam(JwtConstants.TYP, JwtConstants.JWT)
        .setSubject(subject)
        .claim(JwtConstants.JWT_CLAIMS, content)
        .setIssuedAt(new Date(now))
        .setExpiration(new Date(now + pxcJwtProperties.getExpiration() * JwtConstants.MILLIS_PER_SECOND));
    if (!isNone()) {
      builder.signWith(algorithm.getAlgorithm(), crypto.signPrivateKey());
    }
    return builder.compact();
  }

  @Override
  public boolean verifierToken(String token) {
    try {
      parseClaims(token);
      return true;
    } catch (JwtException | IllegalArgumentException e) {
      return false;
    }
  }

  @Override
  public Payload<Map<String, Object>> parserToken(String token) {
    Claims claims = parseClaims(token);
    Payload<Map<String, Object>> payload = new Payload<>();
    payload.setSubject(claims.getSubject());
    payload.setExpiration(claims.getExpiration());
    // The whole Claims map is kept, so getClaims also holds sub, iat and exp next to the
    // JWT_CLAIMS content.
    payload.setClaims(claims);
    return payload;
  }

  @Override
  public boolean isTokenExpired(String token) {
    try {
      parseClaims(token);
      return false;
    } catch (ExpiredJwtException e) {
      return true;
    }
  }

  @Override
  public String getSubject(String token) {
    return parseClaims(token).getSubject();
  }

  @Override
  public String refreshToken(String token) {
    // Refresh needs a currently valid token, since parseClaims rejects expired ones; the new token
    // gets a fresh iat and exp.
    Claims claims = parseClaims(token);
    return createToken(claims.getSubject(), claims.get(JwtConstants.JWT_CLAIMS));
  }

  @Override
  public Map<String, Object> pxcPropertiesInfo() {
    Map<String, Object> map = new LinkedHashMap<>();
    map.put("algorithm", pxcJwtProperties.getAlgorithm());
    map.put("crypto", pxcJwtProperties.getCrypto());
    map.put("publicKey", pxcJwtProperties.getPublicKey());
    map.put("privateKey", pxcJwtProperties.getPrivateKey());
    map.put("base64SecretKey", pxcJwtProperties.getBase64SecretKey());
    map.put("expiration", pxcJwtProperties.getExpiration());
    return map;
  }

  private boolean isNone() {
    return algorithm.getAlgorithm() == SignatureAlgorithm.NONE;
  }

  private Claims parseClaims(String token) {
    if (isNone()) {
      // With none, parseClaimsJwt expects an unsigned token; otherwise parseClaimsJws requires a
      // signature valid for the crypto's public key, so unsigned tokens are refused.
      return Jwts.parser().parseClaimsJwt(token).getBody();
    }
    return Jwts.parser().setSigningKey(crypto.signPublicKey()).parseClaimsJws(token).getBody();
  }
}
