/*
 * Callback that reports an operation's success flag and a message.
 */
package o;

public interface OperationResultListener {

   void onResult(boolean success, String message);
}
