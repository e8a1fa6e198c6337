/*
 * Resolves a case-insensitive algorithm name to an IAlgorithm and to its jjwt SignatureAlgorithm.
 * Lookups use a static table that every context shares. Each context holds one name, and both
 * getters upper-case it before the lookup, so "hs256" and "HS256" resolve alike.
 */
package io.github.telnofen.context;

import io.github.telnofen.algorithm.IAlgorithm;
import io.github.telnofen.algorithm.impl.ES256Algorithm;
import io.github.telnofen.algorithm.impl.ES384Algorithm;
import io.github.telnofen.algorithm.impl.ES512Algorithm;
import io.github.telnofen.algorithm.impl.HS256Algorithm;
import io.github.telnofen.algorithm.impl.HS384Algorithm;
import io.github.telnofen.algorithm.impl.HS512Algorithm;
import io.github.telnofen.algorithm.impl.NoneAlgorithm;
import io.github.telnofen.algorithm.impl.PS256Algorithm;
import io.github.telnofen.algorithm.impl.PS384Algorithm;
import io.github.telnofen.algorithm.impl.PS512Algorithm;
import io.github.telnofen.algorithm.impl.RS256Algorithm;
import io.github.telnofen.algorithm.impl.RS384Algorithm;
import io.github.telnofen.algorithm.impl.RS512Algorithm;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 加密算法跟加密方式对应起来
 *
 */
public class PxcAlgorithmContext {

	/**
	 * Filled once with 13 upper-case keys in the static block below. No method in this class
	 * writes to it afterwards.
	 */
	private static final Map<String, IAlgorithm> MAP_ALGORITHM = new HashMap<>();

	static {
		MAP_ALGORITHM.put("NONE", new NoneAlgorithm());
		MAP_ALGORITHM.put("HS256", new HS256Algorithm());
		MAP_ALGORITHM.put("HS384", new HS384Algorithm());
		MAP_ALGORITHM.put("HS512", new HS512Algorithm());
		MAP_ALGORITHM.put("RS256", new RS256Algorithm());
		MAP_ALGORITHM.put("RS384", new RS384Algorithm());
		MAP_ALGORITHM.put("RS512", new RS512Algorithm());
		MAP_ALGORITHM.put("ES256", new ES256Algorithm());
		MAP_ALGORITHM.put("ES384", new ES384Algorithm());
		MAP_ALGORITHM.put("ES512", new ES512Algorithm());
		MAP_ALGORITHM.put("PS256", new PS256Algorithm());
		MAP_ALGORITHM.put("PS384", new PS384Algorithm());
		MAP_ALGORITHM.put("PS512", new PS512Algorithm());
	}

	/**
	 * The "RS512" default is always overwritten, because the only constructor assigns its
	 * argument, even when that argument is null.
	 */
	private String algorithmKey = "RS512";

	public PxcAlgorithmContext(String algorithmKey) {
		this.algorithmKey = algorithmKey;
	}

	public static PxcAlgorithmContext create(String algorithmKey) {
		return new PxcAlgorithmContext(algorithmKey);
	}

	public SignatureAlgorithm get() {
		// An unknown name makes the map return null, so the chained getAlgorithm call throws
		// NullPointerException. A null name already throws at toUpperCase.
		return MAP_ALGORITHM.get(algorithmKey.toUpperCase()).getAlgorithm();
	}

	public IAlgorithm getAlgorithm() {
		// Unlike get, this returns null for an unknown name. A null name still throws at
		// toUpperCase.
		return MAP_ALGORITHM.get(algorithmKey.toUpperCase());
	}

}
