/*
 * A stateless singleton whose private constructor allows only INSTANCE.
 */
package common;

public final class Directions {
    public static final Directions INSTANCE = new Directions();

    private Directions() {
    }
}
