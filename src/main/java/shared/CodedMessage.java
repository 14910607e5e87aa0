/*
 * Carries no state: the constructor takes a code and a message and keeps neither.
 */
package shared;

public class CodedMessage {
    public CodedMessage(int code, String message) {
    }
}
