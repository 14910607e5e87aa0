/*
 * Emits and receives items; wrap returns a serialized wrapper, reusing one already serialized.
 */
package core;

public abstract class Subject<T> extends Observable<T> implements Observer<T> {
    public final Subject<T> wrap() {
        if (this instanceof SerializedSubject) {
            return this;
        }
        return new SerializedSubject<>(this);
    }
}
