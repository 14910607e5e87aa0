package o;

/** Copies of byte arrays; null stays null. */
public final class ByteArrays {
    private ByteArrays() {
    }

    public static byte[] copy(byte[] bytes) {
        return bytes == null ? null : bytes.clone();
    }

    public static byte[] wrap(byte[] bytes) {
        return copy(bytes);
    }

    /** Refuses null and hands back the same array. */
    public static byte[] check(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("data");
        }
        return bytes;
    }
}
