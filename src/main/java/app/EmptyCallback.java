package app;

// Ignores every result it receives.
public final class EmptyCallback implements Callbacks.Callback {
   /**
    * Both constructor arguments are ignored and never stored.
    */
   public EmptyCallback(CallbackOwner.Source source, boolean flag) {
   }

   @Override
   public final void onResult(Object value) {
   }
}
