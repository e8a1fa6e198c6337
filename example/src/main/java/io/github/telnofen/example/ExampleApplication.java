/*
 * Runs a Spring Boot web app with two endpoints on the injected token service. /token signs a new
 * token, and /me checks the token that the request filter placed in PxcJwtContext before answering
 * that token's parsed payload.
 */
package io.github.telnofen.example;

import io.github.telnofen.context.PxcJwtContext;
import io.github.telnofen.domain.Payload;
import io.github.telnofen.service.PxcJwtHandlerService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Description: 示例应用, issues a token on /token and answers its payload on /me
 *
 */
@SpringBootApplication
@RestController
public class ExampleApplication {

	@Autowired
	private PxcJwtHandlerService pxcJwtHandlerService;

	public static void main(String[] args) {
		SpringApplication.run(ExampleApplication.class, args);
	}

	@GetMapping("/token")
	public String token(@RequestParam String subject, @RequestParam Map<String, String> parameters) {
		// The map receives every query parameter, subject included, so
		// /token?subject=alice&role=admin stores {subject=alice, role=admin} as the token content.
		return pxcJwtHandlerService.createToken(subject, parameters);
	}

	@GetMapping("/me")
	public ResponseEntity<Payload<Map<String, Object>>> me() {
		String token = PxcJwtContext.get();
		// A missing or invalid token fails verification here and yields 401 before parserToken is
		// reached, since parserToken would throw on such a token.
		if (!pxcJwtHandlerService.verifierToken(token)) {
			return ResponseEntity.status(HttpStatus.UNAUTHORIZED).build();
		}
		return ResponseEntity.ok(pxcJwtHandlerService.parserToken(token));
	}

}
