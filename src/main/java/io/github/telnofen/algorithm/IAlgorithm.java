package io.github.telnofen.algorithm;

import io.jsonwebtoken.SignatureAlgorithm;

/**
 * Description: 加密算法接口
 *
 */
public interface IAlgorithm {

	/**
	 * 获取算法名称
	 * @return algorithmValue
	 */
	String getAlgorithmValue();

	/**
	 * 获取加密算法
	 * @return  SignatureAlgorithm
	 */
	SignatureAlgorithm getAlgorithm();
}
