package o;

/**
 * Represents a supplier of {@code boolean}-valued results.
 */
@FunctionalInterface
public interface ThrowingBooleanSupplier {

    /**
     * Gets a result.
     *
     * @return a result
     * @throws Throwable Any exception or error the implementation may throw
     */
    boolean getAsBoolean() throws Throwable;

}
