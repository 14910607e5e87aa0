/*
 * Base FacebookCallback that holds a React Native promise and settles it when the callback is
 * cancelled or fails. Subclasses handle success.
 */
package app;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

/*
 * Base class implementing ResultCallback that encapsulates a promise.
 */
public abstract class PromiseCallback<RESULT> implements FacebookCallback<RESULT> {
  /**
   * Set to null once it is settled, so it resolves or rejects at most once even if several
   * callbacks arrive.
   */
  protected Promise promise;

  public PromiseCallback(final Promise promise) {
    this.promise = promise;
  }

  @Override
  public void onCancel() {
    if (promise != null) {
      final WritableMap result = Arguments.createMap();
      // A cancellation resolves the promise with a map of isCancelled=true rather than rejecting
      // it.
      result.putBoolean("isCancelled", true);
      promise.resolve(result);

      promise = null;
    }
  }

  @Override
  public void onError(final FacebookException error) {
    if (promise != null) {
      // Passes the Facebook exception itself to the JavaScript side as the rejection.
      promise.reject(error);

      promise = null;
    }
  }
}
