/*
 * Shared claim and header names, the bearer prefix, and time-unit multipliers in milliseconds and
 * seconds.
 */
package io.github.telnofen.constants;

/**
 * Description: Jwt 字段常量
 *
 */
public class JwtConstants {

	public static final String JWT_CLAIMS = "jwtClaims";

	public static final String JWT = "JWT";

	public static final String TYP = "typ";

	public static final String ALG = "alg";

	/**
	 * ONE_HOUR is only a multiplier of 1, so each constant below works out to plain unit
	 * arithmetic.
	 */
	public final static long ONE_HOUR = Long.valueOf("1");

	public final static long MILLIS_PER_SECOND = 1000;

	public final static long SECOND_PER = 1;

	public final static long MILLIS_PER_MINUTE = ONE_HOUR * 60 * MILLIS_PER_SECOND;

	public final static long SECOND_PER_MINUTE = ONE_HOUR * 60 * SECOND_PER;

	/**
	 * Example: MILLIS_PER_HOUR = 1 * 60 * 60,000 = 3,600,000, and MILLIS_PER_DAY = 24 * 3,600,000
	 * = 86,400,000.
	 */
	public final static long MILLIS_PER_HOUR = ONE_HOUR * 60 * MILLIS_PER_MINUTE;

	public final static long SECOND_PER_HOUR = ONE_HOUR * 60 * SECOND_PER_MINUTE;

	public final static long MILLIS_PER_DAY = ONE_HOUR * 24 * MILLIS_PER_HOUR;

	public final static long SECOND_PER_DAY = ONE_HOUR * 24 * SECOND_PER_HOUR;

	public static final String TOKEN_HEADER_AUTHORIZATION = "Authorization";

	public static final String TOKEN_HEADER_TOKEN = "Token";

	/**
	 * The trailing space is part of the prefix, so removing it leaves only the token text.
	 */
	public static final String TOKEN_PREFIX = "Bearer ";

}
