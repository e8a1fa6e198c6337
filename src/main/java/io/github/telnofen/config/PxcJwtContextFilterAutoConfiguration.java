/*
 * Registers PxcJwtFilter on every URL when pxcjwt.contextFilter is "true", whatever the value of
 * pxcjwt.enabled.
 */
package io.github.telnofen.config;

import io.github.telnofen.filter.PxcJwtFilter;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.Ordered;

/**
 * Description: pxc jwt context filter config
 *
 */
@Configuration
@ConditionalOnClass(PxcJwtFilter.class)
@ConditionalOnProperty(prefix = "pxcjwt", name = { "contextFilter" }, havingValue = "true")
public class PxcJwtContextFilterAutoConfiguration {

	@Bean
	public FilterRegistrationBean<PxcJwtFilter> filterRegistrationBean() {
		FilterRegistrationBean<PxcJwtFilter> registrationBean = new FilterRegistrationBean<>();
		// The filter is created with new rather than injected, so Spring does not manage it as a
		// bean.
		registrationBean.setFilter(new PxcJwtFilter());
		registrationBean.addUrlPatterns("/*");
		registrationBean.addServletNames("pxcJwtFilter");
		// HIGHEST_PRECEDENCE puts this filter ahead of the other ordered filters in the chain.
		registrationBean.setOrder(Ordered.HIGHEST_PRECEDENCE);
		return registrationBean;
	}

}
