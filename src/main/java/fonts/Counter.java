/*
 * Holds a long count changed through add or increment and read through value.
 */
package fonts;

public interface Counter {

    void add(long value);

    void increment();

    long value();

}
