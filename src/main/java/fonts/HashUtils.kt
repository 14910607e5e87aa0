/*
 * Hashes UTF-8 text with MD5 and renders byte arrays as lowercase two-digit hex.
 */
package fonts

import java.security.MessageDigest

fun md5Bytes(str: String): ByteArray {
    val md = MessageDigest.getInstance("MD5")
    return md.digest(str.toByteArray(Charsets.UTF_8))
}

fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }
