package o;

public abstract class AbstractSource extends Source {
    AbstractSource(Source singleSource) {
        // Fails fast with "source is null". The argument is only checked here, not stored.
        NullChecks.requireNonNull(singleSource, "source is null");
    }
}
