/*
 * Checks that card data serialized with GsonHolder's Gson and encrypted by RsaEncryptor can be
 * decrypted with the matching RSA private key back into the expected JSON fields. It also checks
 * that the payload from toEncryptedJson decodes to exactly one 2048-bit RSA block.
 */
package com.qualarel.kingspay.view.payment.addcard

import com.google.gson.JsonParser
import com.qualarel.kingspay.model.GsonHolder
import com.qualarel.kingspay.model.InterswitchCardData
import com.qualarel.kingspay.util.RsaEncryptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher

class CardDataEncryptionTest {

    private val card = InterswitchCardData(cardNumber = "5060990580000217499", cvv = "111", expirationYear = "50", expirationMonth = "04")

    @Test
    fun theCardDataIsReadableOnlyWithThePrivateKey() {
        // A new 2048-bit key pair is made on each run, so the key size matches the 256-byte block
        // size the second test expects.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()
        val json = GsonHolder.getGson().toJson(card)

        val encrypted = RsaEncryptor.encrypt(json, keys.public)

        // Encrypting the same JSON twice must give different output: PKCS#1 v1.5 padding mixes in
        // random bytes, so a deterministic encryption would fail here.
        assertNotEquals(encrypted, RsaEncryptor.encrypt(json, keys.public))
        // Decryption uses the same PKCS#1 padding that the encryptor's output must carry. The MIME
        // decoder also accepts Base64 that has been wrapped with line breaks.
        val decrypted = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                .apply { init(Cipher.DECRYPT_MODE, keys.private) }
                .doFinal(Base64.getMimeDecoder().decode(encrypted))
        val fields = JsonParser.parseString(String(decrypted)).asJsonObject
        // The JSON keys differ from the Kotlin property names: cardNumber is written as "pan", and
        // the month and year are snake_cased.
        assertEquals("5060990580000217499", fields["pan"].asString)
        assertEquals("111", fields["cvv"].asString)
        assertEquals("04", fields["expiration_month"].asString)
        assertEquals("50", fields["expiration_year"].asString)
    }

    @Test
    fun theCardDataSentIsOneRsa2048Block() {
        // A 2048-bit modulus gives 256-byte ciphertext, so the whole card JSON must fit in one
        // block (at most 245 plaintext bytes under PKCS#1 v1.5).
        assertEquals(256, Base64.getMimeDecoder().decode(card.toEncryptedJson()).size)
    }
}
