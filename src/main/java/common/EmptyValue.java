/*
 * Stateless marker; the private constructor leaves INSTANCE as its only instance.
 */
package common;

public final class EmptyValue {
    public static final EmptyValue INSTANCE = new EmptyValue();

    private EmptyValue() {
    }
}
