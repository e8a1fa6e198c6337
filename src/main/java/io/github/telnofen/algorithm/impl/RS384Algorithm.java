/*
 * Ties IAlgorithm to jjwt's SignatureAlgorithm.RS384, and getAlgorithmValue reads the name from
 * that constant, so the two always match.
 */
package io.github.telnofen.algorithm.impl;

import io.github.telnofen.algorithm.IAlgorithm;
import io.jsonwebtoken.SignatureAlgorithm;

/**
 * Description: RS384 算法
 *
 */
public class RS384Algorithm implements IAlgorithm {

	@Override
	public String getAlgorithmValue() {
		return this.getAlgorithm().getValue();
	}

	@Override
	public SignatureAlgorithm getAlgorithm() {
		return SignatureAlgorithm.RS384;
	}

}
