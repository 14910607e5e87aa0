/*
 * Fingerprint of a byte array: the first bitLength/8 bytes of SHAKE output, or 20 bytes by
 * default. Equality and hashing compare only these bytes. toString prints them as lowercase hex
 * pairs separated by colons.
 */
package o;

import org.bouncycastle.crypto.digests.SHAKEDigest;
import org.bouncycastle.util.Arrays;

public class DigestFingerprint {
  private static char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
  private final byte[] fingerprint;

  public DigestFingerprint(byte[] source) {
    this(source, 160);
  }

  public DigestFingerprint(byte[] source, int bitLength) {
    this.fingerprint = calculate(source, bitLength);
  }

  /**
   * bitLength must be a multiple of 8; for example, 160 yields 20 bytes from a 256-bit
   * SHAKEDigest. input must not be null.
   */
  public static byte[] calculate(byte[] input, int bitLength) {
    if (bitLength % 8 != 0) {
      throw new IllegalArgumentException("bitLength must be a multiple of 8");
    } else {
      SHAKEDigest digest = new SHAKEDigest(256);
      digest.update(input, 0, input.length);
      byte[] result = new byte[bitLength / 8];
      digest.doFinal(result, 0, result.length);
      return result;
    }
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else {
      // Compares byte contents rather than references, so two separate calculations over equal
      // input give equal fingerprints.
      return other instanceof DigestFingerprint ? Arrays.areEqual(((DigestFingerprint)other).fingerprint, this.fingerprint) : false;
    }
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(this.fingerprint);
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();

    // A colon goes before every pair except the first, so the bytes 0x0A and 0xFF print as
    // "0a:ff".
    for(int index = 0; index != this.fingerprint.length; ++index) {
      if (index > 0) {
        buffer.append(":");
      }

      // The high nibble is printed first and then the low nibble; the & 15 mask drops the sign
      // bits that a negative byte gains when widened to int.
      buffer.append(hexDigits[this.fingerprint[index] >>> 4 & 15]);
      buffer.append(hexDigits[this.fingerprint[index] & 15]);
    }

    return buffer.toString();
  }
}
