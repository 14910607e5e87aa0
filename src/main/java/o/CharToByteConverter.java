/*
 * Contract for turning a char array into bytes and reporting a type label.
 */
package o;

public interface CharToByteConverter {
    byte[] convert(char[] in);
    String getType();
}
