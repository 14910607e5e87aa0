package o;

/**
 * Represents a function that accepts one argument and produces a result.
 *
 * @param <T> the type of the input to the operation
 * @param <R> the type of the result of the operation
 */
@FunctionalInterface
public interface ThrowingFunction<T, R> {

    /**
     * Applies this function to the given argument.
     *
     * @param t the function argument
     * @return the function result
     * @throws Throwable Any exception or error the implementation may throw
     */
    R apply(T t) throws Throwable;

}
