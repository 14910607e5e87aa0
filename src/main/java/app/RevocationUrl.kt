/*
 * Wraps an IA5 string as a Netscape revocation URL, copying its text into a new DERIA5String whose
 * toString adds a label.
 */
package app

import org.bouncycastle.asn1.DERIA5String as EncodedStringElement
import org.bouncycastle.asn1.DERIA5String as StringElement

internal open class RevocationUrl(url: StringElement) : EncodedStringElement(url.getString()) {
    override fun toString(): String {
        return "NetscapeRevocationURL: " + getString()
    }
}
