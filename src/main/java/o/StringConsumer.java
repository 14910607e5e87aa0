/*
 * Callback receiving a single String value.
 */
package o;

public interface StringConsumer {
    void onValue(String str);
}
