/*
 * Boots a non-web Spring context with auto-configuration and checks what gets registered for given
 * pxcjwt properties. When the feature and the context filter are enabled with an HS256 BASE64
 * secret, one service instance answers both service types and round-trips a subject. In that case
 * a filter registration wraps PxcJwtFilter. With no properties, neither the service nor a filter
 * registration exists.
 */
package io.github.telnofen.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.telnofen.filter.PxcJwtFilter;
import io.github.telnofen.service.PxcJwtHandlerService;

import org.junit.jupiter.api.Test;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Configuration;

class PxcJwtAutoConfigurationTest {

  @Configuration
  @EnableAutoConfiguration
  static class Application {
  }

  private ConfigurableApplicationContext run(String... properties) {
    // WebApplicationType.NONE starts no servlet server; the filter registration is still checked
    // as an ordinary bean.
    return new SpringApplicationBuilder(Application.class).web(WebApplicationType.NONE)
        .properties(properties).run();
  }

  @Test
  void registersServiceUnderBothNamesAndFilter() {
    try (ConfigurableApplicationContext context = run("pxcjwt.enabled=true", "pxcjwt.contextFilter=true",
        "pxcjwt.algorithm=HS256", "pxcjwt.crypto=BASE64", "pxcjwt.base64SecretKey=secret")) {
      PxcJwtHandlerService service = context.getBean(PxcJwtHandlerService.class);
      // assertSame shows both service types resolve to one bean rather than two separate services.
      assertSame(service, context.getBean(io.github.telnofen.jwt.service.PxcJwtHandlerService.class));
      assertEquals("user", service.getSubject(service.createToken("user", "content")));
      assertTrue(context.getBean(FilterRegistrationBean.class).getFilter() instanceof PxcJwtFilter);
    }
  }

  @Test
  void registersNothingWithoutProperties() {
    try (ConfigurableApplicationContext context = run()) {
      assertTrue(context.getBeansOfType(PxcJwtHandlerService.class).isEmpty());
      assertTrue(context.getBeansOfType(FilterRegistrationBean.class).isEmpty());
    }
  }
}
