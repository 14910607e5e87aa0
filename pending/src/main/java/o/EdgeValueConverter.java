/*
 * Adds to ValueMapper a method mapping an index to an array index.
 */
package o;

public interface EdgeValueConverter extends ValueMapper {

  int toArrayIndex(int index);
}
