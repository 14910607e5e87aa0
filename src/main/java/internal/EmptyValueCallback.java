/*
 * Callback receiver that ignores every value it is given and keeps no state.
 */
package internal;

public final class EmptyValueCallback implements Callbacks.Receiver {
   public EmptyValueCallback(ValueSources.Source source) {
      super();
   }

   @Override
   public final void receive(Object value) {
   }
}
