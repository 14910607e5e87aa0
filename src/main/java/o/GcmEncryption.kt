/*
 * Encrypts bytes with AES in GCM mode through Bouncy Castle and returns them in the Nimbus JOSE
 * cipher-text form. encrypt builds the cipher with the IV and optional AAD, runs one pass, then
 * splits the output into cipher text and tag.
 */
package o

import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.crypto.impl.AuthenticatedCipherText
import javax.crypto.SecretKey
import org.bouncycastle.crypto.InvalidCipherTextException
import org.bouncycastle.crypto.engines.AESEngine
import org.bouncycastle.crypto.modes.GCMBlockCipher
import org.bouncycastle.crypto.params.AEADParameters
import org.bouncycastle.crypto.params.KeyParameter

fun createKeyCipher(key: SecretKey, forEncryption: Boolean): AESEngine {
    val aesCipher = AESEngine()
    aesCipher.init(forEncryption, KeyParameter(key.encoded))
    return aesCipher
}

private fun createGcmCipher(
    key: SecretKey,
    forEncryption: Boolean,
    iv: ByteArray,
    aad: ByteArray?
): GCMBlockCipher {
    val keyCipher = createKeyCipher(key, forEncryption)
    val gcmCipher = GCMBlockCipher(keyCipher)
    // 128 is the tag length in bits, which encrypt relies on when it cuts 16 bytes off the output.
    gcmCipher.init(forEncryption, AEADParameters(KeyParameter(key.encoded), 128, iv, aad))
    return gcmCipher
}

@Throws(JOSEException::class)
fun encrypt(key: SecretKey, iv: ByteArray, clearText: ByteArray, aad: ByteArray?): AuthenticatedCipherText {
    val gcmCipher = createGcmCipher(key, true, iv, aad)
    // The size covers the clear text plus the 16-byte tag, so 20 bytes in gives a 36-byte buffer.
    val out = ByteArray(gcmCipher.getOutputSize(clearText.size))
    val outOff = gcmCipher.processBytes(clearText, 0, clearText.size, out, 0)
    // doFinal writes any held-back bytes and the tag starting at outOff, and its failure is
    // rethrown as JOSEException.
    val finalLength = try {
        gcmCipher.doFinal(out, outOff)
    } catch (e: InvalidCipherTextException) {
        throw JOSEException("Couldn't generate GCM authentication tag: " + e.message, e)
    }

    // The last 16 bytes of the output hold the authentication tag
    val cipherTextLength = outOff + finalLength - 128 / 8

    val cipherText = ByteArray(cipherTextLength)
    val authTag = ByteArray(128 / 8)
    System.arraycopy(out, 0, cipherText, 0, cipherTextLength)
    System.arraycopy(out, cipherText.size, authTag, 0, 128 / 8)
    return AuthenticatedCipherText(cipherText, authTag)
}
