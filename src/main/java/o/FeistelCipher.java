/*
 * Applies keyed Feistel rounds to a 64-bit block held as two ints. The caller supplies the key
 * array and four lookup tables, and the two result halves go into a two-element output array.
 */
package o;

public class FeistelCipher {

    /**
     * Splits x into four bytes, and each byte indexes one table. For example, 0x01020304 uses
     * indices 1, 2, 3 and 4, so every table needs 256 entries.
     */
    private static int feistel(int x, int[][] sBoxes) {
        return (((sBoxes[0][x >>> 24] + sBoxes[1][(x >>> 16) & 255]) ^ sBoxes[2][(x >>> 8) & 255]) + sBoxes[3][x & 255]) ^ 0;
    }

    private static void reverseKeys(int[] keys) {
        for (int j = 0; j < keys.length / 2; j++) {
            int tmp = keys[j];

            keys[j] = keys[(keys.length - j) - 1];
            keys[(keys.length - j) - 1] = tmp;
        }
    }

    /** Runs the Feistel rounds over one 64-bit block; the round keys are used in reverse order when not inverse. */
    public static void cipherBlock(int high, int low, boolean inverse, int rounds, int[] pArray, int[][] sBoxes, int[] output) {
        if (!inverse) {
            // pArray is reversed in place and restored before the method returns. It needs at
            // least rounds + 2 entries.
            reverseKeys(pArray);
        }
        int left = high;
        int right = low;
        for (int round = 0; round < rounds; round++) {
            int next = left ^ pArray[round];
            left = right ^ feistel(next, sBoxes);

            right = next;
        }
        int outRight = left ^ pArray[pArray.length - 2];

        int outLeft = right ^ pArray[pArray.length - 1];
        if (!inverse) {
            reverseKeys(pArray);
        }
        output[0] = outLeft;
        output[1] = outRight;
    }
}
