package io.github.telnofen.jwt.utils;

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
 * RSA Generator tools
 * </p>
 */
public class CyptoUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(CyptoUtils.class);

    private static final int KEY_SIZE = 2048;
    // Default seed
    public static final String DEFAULT_SEED =
            "C*F-JaNdRgUkXn2r5u8x/A?D(G+KbPeShVmYq3s6v9y$B&E)H@McQfTjWnZr4u7w";

    /**
     * @param algorithm With RS... Or ES...
     * @return Base64 encoded public and private key
     * @throws Exception if the key pair cannot be generated
     */
    public static Map<String, String> initKeyBase64Str(String algorithm) throws Exception {
        // A null seed leaves SecureRandom to seed itself.
        return initKeyBase64Str(algorithm, null);
    }

    /**
     * Use seed to generate the keyPair not random
     *
     * @return Base64 encoded public and private key
     * @throws Exception if the key pair cannot be generated
     */
    public static Map<String, String> initKeyBase64Str(String algorithm, String seed) throws Exception {
        Map<String, String> map = new HashMap<>(2);

        Map<String, Key> keyMap = initKey(algorithm, seed);
        // The casts rely on the "publicKey" and "privateKey" entries that initKey always puts.
        PublicKey publicKey = (PublicKey) keyMap.get("publicKey");
        PrivateKey privateKey = (PrivateKey) keyMap.get("privateKey");
        // Standard unchunked Base64 of the X.509 public and PKCS#8 private encodings, the forms
        // getPublicKey and getPrivateKey read back.
        map.put("publicKey", new String(Base64.encodeBase64(publicKey.getEncoded())));
        map.put("privateKey", new String(Base64.encodeBase64(privateKey.getEncoded())));
        return map;
    }

    /**
     * Initialize a key pair
     *
     * @param seed seed for the random number source, or null for a freshly seeded source
     * @return public and private key
     * @throws Exception if the key pair cannot be generated
     */
    private static Map<String, Key> initKey(String algorithm, String seed) throws Exception {
        // Obtain the KeyPair generator of the encryption algorithm object
        algorithm = getAlgorithmAfterWith(algorithm);
        KeyPairGenerator keygen = KeyPairGenerator.getInstance(algorithm);
        // Seed the source random number generator with the given seed, if any
        SecureRandom secureRandom = new SecureRandom();
        if (seed != null) {
            // SecureRandom.setSeed supplements rather than replaces the existing seed, so the same
            // seed alone does not reproduce the same key pair.
            secureRandom.setSeed(seed.getBytes());
        }
        // Initialize the key generator with the given seed random number source
        int keySize = KEY_SIZE;
        // Compared after mapping, so this matches every ES name; 256 bits selects a P-256 curve.
        if ("EC".equals(algorithm)) {
            // eg. secp256r1
            keySize = 256;
        }
        keygen.initialize(keySize, secureRandom);
        // 生成密钥对
        KeyPair keys = keygen.genKeyPair();
        PublicKey publicKey = keys.getPublic();
        PrivateKey privateKey = keys.getPrivate();
        Map<String, Key> map = new HashMap<String, Key>(2);
        map.put("publicKey", publicKey);
        map.put("privateKey", privateKey);
        return map;
    }

    private static String getAlgorithmAfterWith(String algorithm) {
        // Any name starting with "ES" maps to EC and every other name, including RS, PS and HS
        // ones, maps to RSA; a null algorithm throws NullPointerException here.
        if (algorithm.startsWith("ES")) {
            return "EC";
        }
        return "RSA";
    }


    /**
     * Formatted public key object
     *
     * @param publicKeyStr public key string
     * @param algorithm    algorithm, start label: RS,ES,HS...
     * @return public key
     */
    public static PublicKey getPublicKey(String publicKeyStr, String algorithm) {
        PublicKey publicKey = null;
        // algorithm
        algorithm = getAlgorithmAfterWith(algorithm);
        try {
            // Input must be Base64 of an X.509 SubjectPublicKeyInfo whose key type matches the
            // mapped algorithm, or generatePublic fails.
            byte[] publicKeys = Base64.decodeBase64(publicKeyStr);
            X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(publicKeys);
            KeyFactory mykeyFactory = KeyFactory.getInstance(algorithm);
            publicKey = mykeyFactory.generatePublic(publicKeySpec);
            LOGGER.info("生成公钥成功");
            return publicKey;
        } catch (NoSuchAlgorithmException e) {
            // Both checked failures become an unchecked JwtTokenException, so callers need no
            // throws clause.
            throw new JwtTokenException("生成公钥异常", e);
        } catch (InvalidKeySpecException e) {
            throw new JwtTokenException("生成公钥异常", e);
        }
    }

    /**
     * Formatted private key object
     *
     * @param privateKeyStr private key string
     * @param algorithm     algorithm, start label: RS,ES,HS...
     * @return private key
     */
    public static PrivateKey getPrivateKey(String privateKeyStr, String algorithm) {
        PrivateKey privateKey = null;
        // algorithm
        algorithm = getAlgorithmAfterWith(algorithm);
        try {
            // Input must be Base64 of a PKCS#8 key matching the mapped algorithm.
            byte[] privateKeys = Base64.decodeBase64(privateKeyStr);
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
        // "PS512" maps to RSA, so this prints a 2048-bit RSA pair.
        System.out.println(CyptoUtils.initKeyBase64Str("PS512"));
    }
}
