/*
 * Pairs a numeric code with a message, given directly or built by String.format, and prints both
 * as "code: message".
 */
package common;

public class CodedMessage {
    private int code;
    private String message;

    CodedMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    CodedMessage(int code, String format, Object... args) {
        this.message = String.format(format, args);
        this.code = code;
    }

    @Override
    public String toString() {
        return this.code + ": " + this.message;
    }
}
