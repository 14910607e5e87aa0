/*
 * Decodes, checks, encodes and compares a permutation of 0..n-1 held as an int array. The byte
 * form is a four-byte little-endian count n followed by n little-endian elements, each in the
 * fixed number of bytes needed for n - 1. The constructor reads that layout and validates it, and
 * toBytes writes the same layout back.
 */
package app;

import org.bouncycastle.pqc.legacy.math.linearalgebra.IntUtils;
import org.bouncycastle.pqc.legacy.math.linearalgebra.IntegerFunctions;
import org.bouncycastle.pqc.legacy.math.linearalgebra.LittleEndianConversions;
import org.bouncycastle.util.Arrays;

/**
 * A permutation encoded as a list of elements, mapping index <code>i</code>
 * to value <code>elements[i]</code> for each index.
 */
public class Permutation {

  private static boolean isPermutation(int[] a) {
    /* Checks that the array holds n numbers, each between 0 and n - 1, without repeats:
     * every element marks its value as seen, and an out-of-range or already seen value fails. */
    int n = a.length;
    boolean[] occurs = new boolean[n];
    for (int i : a) {
      if (i < 0 || i >= n || occurs[i]) {
        return false;
      }
      else {
        occurs[i] = true;
      }
    }
    return true;
  }

  private int[] elements;

  public Permutation(byte[] bs) {
    int byteLength = bs.length;
    // A zero count can never pass the later length test either, because 4 + width * 0 is 4 and the
    // buffer is longer than that. So every decoded permutation has at least one element, which
    // toString relies on when it reads elements[0].
    if (byteLength <= 4) {
      throw new IllegalArgumentException("invalid encoding");
    }
    int elementCt = LittleEndianConversions.OS2IP(bs, 0);
    // Example: with 300 elements the largest value is 299, which needs two bytes, so a valid
    // buffer is 4 + 2 * 300 = 604 bytes long.
    int elementWidth = IntegerFunctions.ceilLog256(elementCt - 1);
    if (byteLength != 4 + elementWidth * elementCt) {
      throw new IllegalArgumentException("invalid encoding");
    }
    this.elements = new int[elementCt];
    for (int i = 0; i < elementCt; i++) {
      this.elements[i] = LittleEndianConversions.OS2IP(bs, 4 + i * elementWidth, elementWidth);
    }
    if (!isPermutation(this.elements)) {
      throw new IllegalArgumentException("invalid encoding");
    }
  }

  public byte[] toBytes() {
    int elementCt = elements.length;
    int elementWidth = IntegerFunctions.ceilLog256(elementCt - 1);
    byte[] res = new byte[4 + elementWidth * elementCt];
    LittleEndianConversions.I2OSP(elementCt, res, 0);
    for (int i = 0; i < elementCt; i++) {
      LittleEndianConversions.I2OSP(elements[i], res, 4 + i * elementWidth, elementWidth);
    }
    return res;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Permutation)) {
      return false;
    } else {
      // Compares the arrays element by element, which agrees with the array hash used in hashCode.
      return IntUtils.equals(this.elements, ((Permutation) o).elements);
    }
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(this.elements);
  }

  @Override
  public String toString() {
    String res = "[" + elements[0];
    for (int i = 1; i < elements.length; i++) {
      res = res + ", " + elements[i];
    }
    return res + "]";
  }
}
