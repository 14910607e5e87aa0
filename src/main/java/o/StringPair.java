/*
 * Mutable holder for two public strings with no equals or hashCode of its own, so instances
 * compare by identity.
 */
package o;

public class StringPair {
    public String first;
    public String second;
}
