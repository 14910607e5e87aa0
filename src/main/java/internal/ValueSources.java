package internal;

/** Sources of values; internal.EmptyValueCallback is made for one. */
public final class ValueSources {
    private ValueSources() {
    }

    public interface Source {
    }
}
