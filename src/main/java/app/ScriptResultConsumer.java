/*
 * Passes the first argument, cast to CallbackResult, to the script's result handler and ignores
 * the second argument.
 */
package app;

import java.util.function.BiConsumer;

public final class ScriptResultConsumer implements BiConsumer {
   public final ScriptRunner script;

   public ScriptResultConsumer(ScriptRunner script) {
      this.script = script;
   }

   @Override
   public final void accept(Object first, Object second) {
      ScriptCallbacks.handleResult(this.script, (CallbackResult)first);
   }
}
