/*
 * Spring Boot auto-configuration that applies only when pxcjwt.enabled is "true" and
 * PxcJwtHandlerService is on the classpath. It binds PxcJwtProperties and builds the default
 * handler service from them.
 */
package io.github.telnofen.config;

import io.github.telnofen.properties.PxcJwtProperties;
import io.github.telnofen.service.PxcJwtHandlerService;
import io.github.telnofen.service.impl.PxcJwtHandlerServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Description: pxc jwt config
 *
 */
@Configuration
@ConditionalOnClass(PxcJwtHandlerService.class)
@EnableConfigurationProperties(PxcJwtProperties.class)
@ConditionalOnProperty(prefix = "pxcjwt", name = { "enabled" }, havingValue = "true")
public class PxcJwtAutoConfiguration {

	@Autowired
	private PxcJwtProperties pxcJwtProperties;

	// Skipped when the application already defines a PxcJwtHandlerService bean, so a custom
	// implementation takes the place of PxcJwtHandlerServiceImpl.
	@Bean
	@ConditionalOnMissingBean
	public PxcJwtHandlerService pxcJwtHandlerService() {
		return new PxcJwtHandlerServiceImpl(pxcJwtProperties);
	}

}
