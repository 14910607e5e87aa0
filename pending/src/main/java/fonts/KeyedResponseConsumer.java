/*
 * Consumer that ignores the object it receives and, on every accept, passes its stored key and
 * listener to ResponseDispatcher.dispatch.
 */
package fonts;

import com.alralin.commons.ResponseListener;

public final class KeyedResponseConsumer implements ObjectConsumer {
  public final String key;
  public final ResponseListener listener;

  public KeyedResponseConsumer(String key, ResponseListener listener) {
    this.key = key;
    this.listener = listener;
  }

  @Override
  public final void accept(Object obj) {
    ResponseDispatcher.dispatch(key, listener);
  }
}
