/*
 * Immutable holder for three strings. Nothing is checked, so any of them may be null.
 */
package o;

public final class StringTriple {
    public final String first;
    public final String second;
    public final String third;

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
