/*
 * Declares a long-valued accumulator contract; implementations define how increment, add and sum
 * behave.
 */
package app;

public interface Accumulator {
  void increment();
  void add(long value);
  long sum();
}
