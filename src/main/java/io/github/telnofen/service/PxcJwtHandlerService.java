/*
 * Declares string-token operations: issuing from a subject and content, checking, parsing into a
 * map payload, reading and refreshing. It builds on the like-named interface in the jwt.service
 * package.
 */
package io.github.telnofen.service;

import io.github.telnofen.domain.Payload;

import java.util.Map;

/**
 * <p>
 * PxcJwtHandlerService
 * </p>
 *
 */
public interface PxcJwtHandlerService extends io.github.telnofen.jwt.service.PxcJwtHandlerService {

  String createToken(String subject, Object content);

  boolean verifierToken(String token);

  Payload<Map<String, Object>> parserToken(String token);

  boolean isTokenExpired(String token);

  String getSubject(String token);

  String refreshToken(String token);

  Map<String, Object> pxcPropertiesInfo();

}
