/*
 * KeyedElement holding one mutable flag, enabled, which starts false. Every instance uses the
 * shared FACTORY key, and the byte marker in its constructor is ignored.
 */
package fonts;

import core.KeyedContext;
import core.KeyedElement;

public final class FlagElement extends KeyedElement {
   public static final Factory FACTORY = new Factory((byte) 0);

   public boolean enabled;

   public FlagElement() {
      super(FACTORY);
   }

   public static final class Factory implements KeyedContext.Key<FlagElement> {
      private Factory() {
      }

      public Factory(byte marker) {
         this();
      }
   }
}
