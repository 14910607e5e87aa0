/*
 * Single-method callback that receives a message string to record.
 */
package o;

public interface MessageRecorder {
    void record(String message);
}
