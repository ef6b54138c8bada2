/*
 * Encrypts strings with RSA using a public key embedded as Base64 X.509 SubjectPublicKeyInfo data,
 * and returns Base64 ciphertext. encrypt uses the embedded key unless a caller supplies its own.
 */
package com.qualarel.kingspay.util

import org.apache.commons.codec.binary.Base64
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * Encrypts values using an RSA public key.
 */
object RsaEncryptor {
    private fun loadPublicKey(): PublicKey {
        // Commons Codec skips the characters outside the Base64 alphabet, such as the embedded
        // newlines, while decoding.
        val publicKeyBytes = Base64.decodeBase64(PUBLIC_KEY_BASE64.toByteArray())
        val keySpec = X509EncodedKeySpec(publicKeyBytes)
        return KeyFactory.getInstance(TRANSFORMATION_RSA).generatePublic(keySpec)
    }

    @Throws(
            NoSuchAlgorithmException::class,
            NoSuchPaddingException::class,
            InvalidKeyException::class,
            IllegalBlockSizeException::class,
            BadPaddingException::class
    )
    /**
     * The default key is decoded again on every call that omits publicKey. PKCS#1 v1.5 padding is
     * random, so the same input gives different ciphertexts. Its UTF-8 bytes may be at most the
     * modulus length in bytes minus 11, otherwise doFinal throws IllegalBlockSizeException.
     */
    fun encrypt(valueToEncrypt: String, publicKey: PublicKey = loadPublicKey()): String {
        val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val bytes = cipher.doFinal(valueToEncrypt.toByteArray())
        // encodeBase64 is not chunked, so the result has no line breaks.
        return String(Base64.encodeBase64(bytes))
    }

    private const val TRANSFORMATION_RSA = "RSA"
    private const val CIPHER_TRANSFORMATION = "RSA/ECB/PKCS1Padding"

    private const val PUBLIC_KEY_BASE64 = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuU9D0m4Ak179anecbeql\n" +
            "thkGgaqIYrp7SJSyHuIOJ0k4o2pQLZNCnR5uDLcfIYoglxHUjjxgYPoesWZt+jn9\n" +
            "Q+KbCtGSdfNqhDz2qC7jTjeH6CWH/0zcTN7it33SwqUppWawtLiMZ6D5Oai/aiOR\n" +
            "0SpAIXrfp+ybQlGXi9uo4+X9YAe1dgvFHEBTtVSZ4h+iUd4IGS8/0vgZ0lWW0m/z\n" +
            "z31PX6oc65wqAGCtVN8rvcs5A5bobbk4aYFPi+WxXBXWpX6gUDtd7YxoB8WkxZtP\n" +
            "Yc76/N9Hyw4ln/PHrhM29MYTqBLrpgSljFAu6Pa4aC0gGIlztNrhrAh0RXEBV10F\n" +
            "wQIDAQAB\n"
}
