/*
 * Splits a string on '.', returning one piece per call. position is where the next piece starts,
 * or -1 once the last piece has been returned. For example, "a..b" yields "a", "", "b", and ""
 * yields a single "".
 */
package app;

public class StringSplitter {
    private int position;
    private String input;

    public StringSplitter(String input) {
        this.input = input;
        position = 0;
    }

    public String next() {
        // After the last piece, next returns null and hasNext is false.
        if (position == -1) {
            return null;
        }
        int idx = input.indexOf('.', position);
        if (idx == -1) {
            String value = input.substring(position);
            position = -1;
            return value;
        } else {
            String value = input.substring(position, idx);
            position = idx + 1;
            return value;
        }
    }

    public boolean hasNext() {
        return position != -1;
    }

}
