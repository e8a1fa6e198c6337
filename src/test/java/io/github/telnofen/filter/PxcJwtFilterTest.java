/*
 * Runs PxcJwtFilter against mock requests and records what PxcJwtContext holds inside the chain.
 * This covers header precedence, the Token fallback and the case with no header.
 */
package io.github.telnofen.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import io.github.telnofen.context.PxcJwtContext;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

class PxcJwtFilterTest {

  private String tokenSeenBy(MockHttpServletRequest request) throws Exception {
    AtomicReference<String> seen = new AtomicReference<>();
    // The chain lambda runs while the filter has set the context, so it captures exactly what
    // downstream code would see.
    new PxcJwtFilter().doFilter(request, new MockHttpServletResponse(), (req, res) -> seen.set(PxcJwtContext.get()));
    // Once doFilter returns, the context must be cleared again.
    assertNull(PxcJwtContext.get());
    return seen.get();
  }

  @Test
  void takesTokenFromBearerThenTokenHeader() throws Exception {
    MockHttpServletRequest bearer = new MockHttpServletRequest();
    // With both headers present, the Bearer value wins over the Token header.
    bearer.addHeader("Authorization", "Bearer abc");
    bearer.addHeader("Token", "other");
    assertEquals("abc", tokenSeenBy(bearer));

    MockHttpServletRequest token = new MockHttpServletRequest();
    token.addHeader("Token", "def");
    assertEquals("def", tokenSeenBy(token));

    assertNull(tokenSeenBy(new MockHttpServletRequest()));
  }
}
