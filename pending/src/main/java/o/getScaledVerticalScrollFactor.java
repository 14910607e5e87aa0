/*
 * Wraps XXHash32 as a one-shot checksum: each update hashes one whole byte range with the fixed
 * seed, and getValue reads the result. A second update before reset throws IllegalStateException,
 * as does getValue before any update, and single-byte update is not supported; reset makes the
 * object ready for the next range.
 */
package o;

import net.jpountz.xxhash.XXHash32;
import net.jpountz.xxhash.XXHashFactory;

public final class getScaledVerticalScrollFactor extends ViewCompat$NestedScrollType {

    private static final XXHash32 XXHASH32 = XXHashFactory.fastestInstance().hash32();

    private final int seed;

    private boolean used;
    private int value;

    public getScaledVerticalScrollFactor(int seed) {
        this.seed = seed;
    }

    @Override
    public void update(int b) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void update(byte[] b, int off, int len) {
        if (used) {
            throw new IllegalStateException();
        }
        value = XXHASH32.hash(b, off, len, seed);
        used = true;
    }

    @Override
    public void update(getMeasuredHeightAndState buf, int off, int len) {
        if (used) {
            throw new IllegalStateException();
        }
        // For an array-backed buffer, off is relative to the buffer, so arrayOffset is added to
        // index the backing array; otherwise an NIO view of the range is hashed.
        if (buf.hasArray()) {
            value = XXHASH32.hash(buf.array(), buf.arrayOffset() + off, len, seed);
        } else {
            value = XXHASH32.hash(getLegacyScrollFactor.safeNioBuffer(buf, off, len), seed);
        }
        used = true;
    }

    @Override
    public long getValue() {
        if (!used) {
            throw new IllegalStateException();
        }
        return value & 0xFFFFFFFL;
    }

    @Override
    public void reset() {
        used = false;
    }

}
