package o

import com.nimbusds.jose.JOSEException
import javax.crypto.SecretKey
import org.bouncycastle.crypto.InvalidCipherTextException

fun createKeyCipher(key: SecretKey, forEncryption: Boolean): onHiddenChanged {
    val aesCipher = onHiddenChanged()
    aesCipher.Instrument(forEncryption, setMenuVisibility(key.encoded))
    return aesCipher
}

private fun createGcmCipher(
    key: SecretKey,
    forEncryption: Boolean,
    iv: ByteArray,
    aad: ByteArray?
): onResume {
    val keyCipher = createKeyCipher(key, forEncryption)
    val gcmCipher = onResume(keyCipher)
    // Tag length is 128 bits, the 16 bytes split off below; aad may be null.
    gcmCipher.`$values`(forEncryption, performCreateOptionsMenu(setMenuVisibility(key.encoded), 128, iv, aad))
    return gcmCipher
}

@Throws(JOSEException::class)
fun encrypt(key: SecretKey, iv: ByteArray, clearText: ByteArray, aad: ByteArray?): `getSpans$default` {
    val gcmCipher = createGcmCipher(key, true, iv, aad)
    val out = ByteArray(gcmCipher.values(clearText.size))
    val outOff = gcmCipher.InstrumentAction(clearText, 0, clearText.size, out, 0)
    val finalLength = try {
        // Writes any remaining cipher text and appends the tag; failure surfaces as JOSEException.
        gcmCipher.`$values`(out, outOff)
    } catch (e: InvalidCipherTextException) {
        throw JOSEException("Couldn't generate GCM authentication tag: " + e.message, e)
    }

    // The last 16 bytes of the output hold the authentication tag
    val cipherTextLength = outOff + finalLength - 128 / 8

    // For 20 bytes of clear text the output holds 36 bytes: 20 of cipher text, 16 of tag.
    val cipherText = ByteArray(cipherTextLength)
    val authTag = ByteArray(128 / 8)
    System.arraycopy(out, 0, cipherText, 0, cipherTextLength)
    System.arraycopy(out, cipherText.size, authTag, 0, 128 / 8)
    return `getSpans$default`(cipherText, authTag)
}
