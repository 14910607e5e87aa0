package o;

/**
 * Like a two-argument predicate, but test may throw any Throwable, including checked ones.
 */
@FunctionalInterface
public interface ThrowingBiPredicate<T1, T2> {
  /**
   * Evaluates this predicate on the given arguments.
   *
   * @param t1 the first input argument
   * @param t2 the second input argument
   * @return {@code true} if the input arguments match the predicate, otherwise {@code false}
   * @throws Throwable Any exception or error the implementation may throw
   */
  boolean test(T1 t1, T2 t2) throws Throwable;
}
