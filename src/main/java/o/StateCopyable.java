package o;

import org.bouncycastle.util.Memoable;

/**
 * State copy of the 64-bit-word digests: a copy of the running state, and the state taken back from such a copy.
 */
public interface StateCopyable extends Memoable {
    StateCopyable copy();

    void restoreFrom(StateCopyable t);
}
