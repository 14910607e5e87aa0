/*
 * Wraps one fixed instance so it can be handed out both as an InstanceProvider and as a dagger
 * Lazy. of rejects null through Assertions.checkNotNull, and get returns that same object on every
 * call.
 */
package o;
import com.google.android.exoplayer2.util.Assertions;

import dagger.Lazy;

public final class InstanceHolder<T> implements InstanceProvider<T>, Lazy<T> {
    private final T instance;

    static {
        new InstanceHolder<>(null);
    }

    private InstanceHolder(T t) {
        this.instance = t;
    }

    public static <T> InstanceProvider<T> of(T t) {
        return new InstanceHolder<>(Assertions.checkNotNull(t, "instance cannot be null"));
    }

    @Override
    public T get() {
        return this.instance;
    }
}
