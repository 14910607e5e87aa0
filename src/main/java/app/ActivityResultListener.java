/*
 * Activity-event listener that sends every activity result to a single Facebook CallbackManager,
 * which callers get through getCallbacks() to register their callbacks.
 */
package app;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.react.bridge.BaseActivityEventListener;

public class ActivityResultListener extends BaseActivityEventListener {

  /**
   * Created once per listener, so callbacks registered through getCallbacks() get the results
   * forwarded below.
   */
  private CallbackManager callbacks =  CallbackManager.Factory.create();


  @Override
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
      callbacks.onActivityResult(requestCode, resultCode, data);
  }


  public CallbackManager getCallbacks() {
    return callbacks;
  }
}
