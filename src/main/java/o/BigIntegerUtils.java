/*
 * Converts BigInteger values to fixed-length big-endian byte arrays and gives the byte size of an
 * elliptic-curve field.
 */
package o;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;

public class BigIntegerUtils {
    /**
     * toByteArray gives minimal two's complement bytes. A longer result keeps its last i bytes, so
     * a 33-byte value with a leading sign byte is cut to 32. A shorter result is left-padded with
     * zeros.
     */
    public byte[] toFixedLength(BigInteger bigInteger, int i) {
        byte[] byteArray = bigInteger.toByteArray();
        if (i < byteArray.length) {
            byte[] bArr = new byte[i];
            System.arraycopy(byteArray, byteArray.length - i, bArr, 0, i);
            return bArr;
        }
        if (i > byteArray.length) {
            byte[] bArr2 = new byte[i];
            System.arraycopy(byteArray, 0, bArr2, i - byteArray.length, byteArray.length);
            return bArr2;
        }
        return byteArray;
    }

    public int byteLength(ECFieldElement sizedValue) {
        // Bits round up to whole bytes: a 521-bit field needs (521 + 7) / 8 = 66.
        return (sizedValue.getFieldSize() + 7) / 8;
    }

    public int byteLength(ECCurve sizedParameters) {
        return (sizedParameters.getFieldSize() + 7) / 8;
    }
}
