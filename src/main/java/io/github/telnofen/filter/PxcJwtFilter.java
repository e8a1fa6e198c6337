/*
 * Servlet filter that picks the request's token and exposes it through PxcJwtContext for the rest
 * of the chain. An Authorization header with the Bearer prefix wins; otherwise the Token header
 * value is stored, which is null when that header is absent.
 */
package io.github.telnofen.filter;

import io.github.telnofen.constants.JwtConstants;
import io.github.telnofen.context.PxcJwtContext;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * Description: 把请求的 token 放进 PxcJwtContext
 *
 */
public class PxcJwtFilter implements Filter {

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		HttpServletRequest httpRequest = (HttpServletRequest) request;
		String authorization = httpRequest.getHeader(JwtConstants.TOKEN_HEADER_AUTHORIZATION);
		if (authorization != null && authorization.startsWith(JwtConstants.TOKEN_PREFIX)) {
			// Dropping the prefix leaves only the token, so "Bearer abc" yields "abc".
			PxcJwtContext.set(authorization.substring(JwtConstants.TOKEN_PREFIX.length()));
		}
		else {
			PxcJwtContext.set(httpRequest.getHeader(JwtConstants.TOKEN_HEADER_TOKEN));
		}
		try {
			chain.doFilter(request, response);
		}
		finally {
			// Runs even when the chain throws, so the context is empty again once the filter
			// returns.
			PxcJwtContext.remove();
		}
	}

}
