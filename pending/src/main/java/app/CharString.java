/*
 * Thin subclass of CharStringBase, built from either bytes or chars.
 */
package app;

public class CharString extends CharStringBase {
    CharString(byte[] bytes) {
        super(bytes);
    }

    CharString(char[] chars) {
        super(chars);
    }
}
