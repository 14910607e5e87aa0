/*
 * Zeroes array ranges by copying from 1024-element zero blocks in chunks.
 */
package app;

final class ZeroFill {
    private static final byte[] ZEROS_BYTES = new byte[1024];
    private static final int[] ZEROS_INTS = new int[1024];

    // Zeroes count elements starting at position, copying from a zeroed block in chunks
    static void zeroBytes(byte[] array, int position, int count) {
        // Example: count 2500 copies 1024, 1024, then 452; a count of zero or less copies nothing.
        for (int j = 0; j < count; j += Math.min((j + ZEROS_BYTES.length) , count) - j) {
            System.arraycopy(ZEROS_BYTES, 0, array, position + j, Math.min((j + ZEROS_BYTES.length) , count) - j);
        }
    }

    static void zeroInts(int[] array, int position, int count) {
        // Same chunking as zeroBytes, for int arrays.
        for (int j = 0; j < count; j += Math.min((j + ZEROS_INTS.length) , count) - j) {
            System.arraycopy(ZEROS_INTS, 0, array, position + j, Math.min((j + ZEROS_INTS.length) , count) - j);
        }
    }
}
