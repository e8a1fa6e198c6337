/*
 * Unchecked exception with message and cause, thrown when key strings cannot be parsed.
 */
package io.github.telnofen.exception;

/**
 * <p>
 * JwtTokenException
 * </p>
 *
 */
public class JwtTokenException extends RuntimeException {

  public JwtTokenException(String message, Throwable cause) {
    super(message, cause);
  }
}
