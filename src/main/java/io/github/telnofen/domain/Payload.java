/*
 * Plain generic holder for a parsed token's subject, expiration and claims; the service fills it
 * with T as the map of all claims.
 */
package io.github.telnofen.domain;

import java.util.Date;

/**
 * <p>
 * Payload
 * </p>
 *
 */
public class Payload<T> {

  private String subject;

  private Date expiration;

  private T claims;

  public String getSubject() {
    return subject;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }

  public Date getExpiration() {
    return expiration;
  }

  public void setExpiration(Date expiration) {
    this.expiration = expiration;
  }

  public T getClaims() {
    return claims;
  }

  public void setClaims(T claims) {
    this.claims = claims;
  }
}
