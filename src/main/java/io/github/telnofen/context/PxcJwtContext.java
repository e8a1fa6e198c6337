/*
 * Keeps one token string per thread in a static ThreadLocal; set clears any earlier value before
 * it stores the new one.
 */
package io.github.telnofen.context;

/**
 * Description: 线程内 Jwt 线程上下文
 *
 */
public class PxcJwtContext {

	private static ThreadLocal<String> THREADLOCAL = new ThreadLocal<>();

	public static void set(String token) {
		remove();
		THREADLOCAL.set(token);
	}

	public static String get() {
		return THREADLOCAL.get();
	}

	public static void remove() {
		THREADLOCAL.remove();
	}

}
