/*
 * A stream that acts as both a processor and a subscriber of the same element type.
 */
package shared;

public abstract class EditableBase<T> extends StreamBase<T> implements StreamProcessor<T, T>, StreamSubscriber<T> {
    /**
     * Returns this when it is already a SerializedEditable, so repeated calls do not stack
     * wrappers.
     */
    public final EditableBase<T> asEditable() {
        if (this instanceof SerializedEditable) {
            return this;
        }
        return new SerializedEditable<>(this);
    }
}
