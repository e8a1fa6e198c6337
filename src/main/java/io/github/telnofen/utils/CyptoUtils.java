/*
 * Generates RSA or EC key pairs and converts them to and from Base64 strings. initKeyBase64Str
 * maps a signature algorithm name such as ES256 or PS512 to a key type and has initKey build the
 * pair. It returns the Base64 of the public key's X.509 encoding and the private key's PKCS#8
 * encoding under "publicKey" and "privateKey". getPublicKey and getPrivateKey reverse that when
 * given the same algorithm name, rethrowing key-factory failures as JwtTokenException.
 */
package io.github.telnofen.utils;

import io.github.telnofen.exception.JwtTokenException;

import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * CyptoUtils
 * </p>
 *
 */
public class CyptoUtils {

  private static final Logger LOGGER = LoggerFactory.getLogger(CyptoUtils.class);

  /**
   * RSA key length in bits; initKey uses 256 instead for EC.
   */
  private static final int KEY_SIZE = 2048;

  public static final String DEFAULT_SEED = "C*F-JaNdRgUkXn2r5u8x/A?D(G+KbPeShVmYq3s6v9y$B&E)H@McQfTjWnZr4u7w";


  /**
   * A null seed skips setSeed, so the SecureRandom seeds itself.
   */
  public static Map<String, String> initKeyBase64Str(String algorithm) throws Exception {
    return initKeyBase64Str(algorithm, null);
  }

  public static Map<String, String> initKeyBase64Str(String algorithm, String seed) throws Exception {
    //初始化密钥
    //生成密钥对
    Map<String, String> map = new HashMap<>(2);
    Map<String, Key> keyMap = initKey(algorithm, seed);
    //公钥
    PublicKey publicKey = (PublicKey) keyMap.get("publicKey");
    //私钥
    PrivateKey privateKey = (PrivateKey) keyMap.get("privateKey");
    // getEncoded yields X.509 bytes for the public key and PKCS#8 for the private one, the formats
    // getPublicKey and getPrivateKey parse back.
    map.put("publicKey", new String(Base64.encodeBase64(publicKey.getEncoded())));
    map.put("privateKey", new String(Base64.encodeBase64(privateKey.getEncoded())));

    return map;
  }


  /**
   * @param algorithm:
   * @param seed:
   * @return: java.util.Map<java.lang.String, java.security.Key>
   * @description: 生成密钥方法【供内部调用】
   */
  private static Map<String, Key> initKey(String algorithm, String seed) throws Exception {
    //对于KeyPairGenerator类的初始化有两种方式，一种是与算法无关的初始化，另一种是与算法相关的初始化：
    algorithm = getAlgorithmAfterWith(algorithm);
    //获取密钥对生成器
    KeyPairGenerator keygen = KeyPairGenerator.getInstance(algorithm);
    //指定种子
    SecureRandom secureRandom = new SecureRandom();
    // A non-null seed is passed to setSeed as bytes in the platform default charset.
    if (seed != null) {
      secureRandom.setSeed(seed.getBytes());
    }
    int keySize = KEY_SIZE;
    // Compared after mapping, so ES256 becomes EC and gets 256 bits, while RS256 or PS512 become
    // RSA and get 2048.
    if ("EC".equals(algorithm)) {
      keySize = 256;
    }

    //此API是与算法无关的初始化
    keygen.initialize(keySize, secureRandom);
    //生成密钥对
    KeyPair keys = keygen.genKeyPair();
    //公钥
    PublicKey publicKey = keys.getPublic();
    //私钥
    PrivateKey privateKey = keys.getPrivate();
    Map<String, Key> map = new HashMap<>(2);
    map.put("publicKey", publicKey);
    map.put("privateKey", privateKey);

    return map;
  }

  /**
   * @param algorithm:
   * @return: java.lang.String
   * @description: 切割算法配置中的As...为RSA or EC
   */
  private static String getAlgorithmAfterWith(String algorithm) {
    // Only the ES prefix selects EC; every other name, HS256 included, yields RSA, and a null
    // algorithm throws NullPointerException.
    if (algorithm.startsWith("ES")) {
      return "EC";
    }
    return "RSA";
  }

  public static PublicKey getPublicKey(String publicKeyStr, String algorithm) {
    PublicKey publicKey = null;
    algorithm = getAlgorithmAfterWith(algorithm);

    try {
      //base64编码的公钥
      byte[] publicKeys = Base64.decodeBase64(publicKeyStr);
      // Expects the Base64 of an X.509 encoding such as initKeyBase64Str produces; malformed bytes
      // surface as InvalidKeySpecException.
      X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(publicKeys);
      KeyFactory mykeyFactory = KeyFactory.getInstance(algorithm);
      publicKey = mykeyFactory.generatePublic(publicKeySpec);
      LOGGER.info("生成公钥成功");
      return publicKey;
    } catch (NoSuchAlgorithmException e) {
      throw new JwtTokenException("生成公钥异常", e);
    } catch (InvalidKeySpecException e) {
      throw new JwtTokenException("生成公钥异常", e);
    }
  }

  public static PrivateKey getPrivateKey(String privateKeyStr, String algorithm) {
    PrivateKey privateKey = null;
    algorithm = getAlgorithmAfterWith(algorithm);

    try {
      //base64编码的私钥
      byte[] privateKeys = Base64.decodeBase64(privateKeyStr);
      // The algorithm name must map to the key's own type, or generatePrivate rejects the PKCS#8
      // bytes.
      PKCS8EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(privateKeys);
      KeyFactory mykeyFactory = KeyFactory.getInstance(algorithm);
      privateKey = mykeyFactory.generatePrivate(privateKeySpec);
      LOGGER.info("生成私钥成功");
      return privateKey;
    } catch (NoSuchAlgorithmException e) {
      throw new JwtTokenException("生成私钥异常", e);
    } catch (InvalidKeySpecException e) {
      throw new JwtTokenException("生成私钥异常", e);
    }
  }

  public static void main(String[] args) throws Exception {
    // Prints a fresh pair as Base64 strings; PS512 maps to RSA, so both keys are 2048-bit RSA.
    System.out.println(CyptoUtils.initKeyBase64Str("PS512"));

  }

}
