/*
 * Ties IAlgorithm to jjwt's SignatureAlgorithm.HS384, and getAlgorithmValue reads the name from
 * that constant, so the two always match.
 */
package io.github.telnofen.algorithm.impl;

import io.github.telnofen.algorithm.IAlgorithm;
import io.jsonwebtoken.SignatureAlgorithm;

/**
 * Description: HS384 算法
 *
 */
public class HS384Algorithm implements IAlgorithm {

	@Override
	public String getAlgorithmValue() {
		return this.getAlgorithm().getValue();
	}

	@Override
	public SignatureAlgorithm getAlgorithm() {
		return SignatureAlgorithm.HS384;
	}

}
