package o;

/**
 * Represents a supplier of results.
 */
public interface ObjectSupplier {

    /**
     * Gets a result.
     *
     * @return a result
     */
    Object get();
}
