/*
 * Single-method callback interface that receives one argument and returns nothing.
 */
package o;

public interface SdkHandler {
  void handle(ai.haptik.android.wrapper.sdk.a value);
}
