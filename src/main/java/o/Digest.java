package o;

import org.bouncycastle.util.Memoable;

/**
 * State copy of the 32-bit-word digests: a copy of the running state, and the state taken back from such a copy.
 */
public interface Digest extends Memoable {
    Digest copy();

    void copyIn(Digest t);
}
