package shared;

/** The key IntValueProvider.provideFor reads a value for. */
public interface ValueKey {
}
