/*
 * Starts the example on a random port and obtains a token for alice with role admin. It then
 * checks that /me accepts the token through both the Bearer Authorization header and the bare
 * Token header. It also checks that /me rejects an altered token and a request that sends no
 * token.
 */
package io.github.telnofen.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ExampleApplicationTest {

	@Autowired
	private TestRestTemplate rest;

	/**
	 * Sends GET /me with exactly one header and reads the body as raw JSON text, so the assertions
	 * can search it for key-value pairs.
	 */
	private ResponseEntity<String> me(String header, String value) {
		HttpHeaders headers = new HttpHeaders();
		headers.add(header, value);
		return rest.exchange("/me", HttpMethod.GET, new HttpEntity<>(headers), String.class);
	}

	@Test
	void meAnswersTheTokensPayloadThroughEitherHeader() {
		String token = rest.getForObject("/token?subject=alice&role=admin", String.class);
		// Each row is a header name and value; the Bearer form and the bare Token form must both
		// produce the same payload.
		for (String[] header : new String[][] { { "Authorization", "Bearer " + token }, { "Token", token } }) {
			ResponseEntity<String> response = me(header[0], header[1]);
			assertEquals(HttpStatus.OK, response.getStatusCode());
			assertTrue(response.getBody().contains("\"subject\":\"alice\""), response.getBody());
			assertTrue(response.getBody().contains("\"role\":\"admin\""), response.getBody());
		}
		// Appending a character corrupts the signature segment, so verification fails and /me
		// answers 401.
		assertEquals(HttpStatus.UNAUTHORIZED, me("Token", token + "x").getStatusCode());
		// With no header the context holds null, which verification rejects.
		assertEquals(HttpStatus.UNAUTHORIZED, rest.getForEntity("/me", String.class).getStatusCode());
	}

}
