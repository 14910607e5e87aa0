/*
 * Comparable pair of two Element values, read through first and second.
 */
package core;

public interface OrderedPair extends Comparable<OrderedPair> {
    Element second();

    Element first();
}
