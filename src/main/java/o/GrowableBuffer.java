/*
 * Abstract buffer whose capacity subclasses manage; the static helper fills in a defaulted size
 * argument before calling setCapacity.
 */
package o;

public abstract class GrowableBuffer<T> {
    public abstract T getBuffer();

    public abstract int getCapacity();

    public abstract void setCapacity(int i);

    public static void ensureCapacity$default(GrowableBuffer growableBuffer, int i, int i2, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
        }
        // Bit 0 of the mask marks the size as omitted, so the capacity grows by one, for example
        // from 8 to 9.
        if ((i2 & 1) != 0) {
            i = growableBuffer.getCapacity() + 1;
        }
        growableBuffer.setCapacity(i);
    }
}
