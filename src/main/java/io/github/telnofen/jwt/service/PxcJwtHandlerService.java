package io.github.telnofen.jwt.service;

import io.github.telnofen.domain.Payload;

import java.util.Map;

/**
 * <p>
 * Jwt token handler
 * </p>
 */
public interface PxcJwtHandlerService {

    /**
     * Generate token
     *
     * @param subject Subject aims
     * @param claims  Claims usually with Object type,{@link java.lang.String}
     * @return Token encrypted string
     */
    String createToken(String subject, Object claims);

    /**
     * Validator the token
     *
     * @param token token string
     * @return is valid true or false
     */
    boolean verifierToken(String token);

    /**
     * Parser token
     *
     * @param token token string
     * @return Payload class
     */
    Payload<Map<String, Object>> parserToken(String token);

    /**
     * the token is Expired
     *
     * @param token String token
     * @return true if the token is expired
     */
    boolean isTokenExpired(String token);

    /**
     * Parser subject
     *
     * @param token the token string
     * @return subject value
     */
    String getSubject(String token);

    /**
     * 刷新token
     *
     * @param token token string
     * @return token string
     */
    String refreshToken(String token);

    /**
     * get properties
     *
     * @return properties in {@link java.util.Map}
     */
    Map<String, Object> pxcPropertiesInfo();

}
