/*
 * Supplies a single primitive long on demand, taking no key or argument.
 */
package fonts;

public interface LongValueProvider {
    long getLongValue();
}
