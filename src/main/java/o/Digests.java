/*
 * Wraps a named MessageDigest algorithm in a Digester whose update and digest calls pass straight
 * through. Any exception from the lookup, a checked NoSuchAlgorithmException included, leaves
 * createDigest unwrapped.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.security.MessageDigest;

public final class Digests {
    public static final Digester createDigest(final String algorithm) {
        try {
            Intrinsics.checkNotNullParameter(algorithm, "algorithm");
            return new Digester() {

                // Looked up while the anonymous object is built, still inside the try, so each
                // call gets its own MessageDigest instance.
                private final MessageDigest messageDigest = MessageDigest.getInstance(algorithm);

                @Override
                public void update(final byte[] array, final int n, final int n2) {
                    Intrinsics.checkNotNullParameter(array, "input");
                    this.messageDigest.update(array, n, n2);
                }

                @Override
                public byte[] digest() {
                    return this.messageDigest.digest();
                }
            };
        } catch (Throwable throwable) {
            // rethrow never returns normally; the outer throw only completes the catch block.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, including checked ones, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
