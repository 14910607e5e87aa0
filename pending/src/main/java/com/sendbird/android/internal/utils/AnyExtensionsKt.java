package com.sendbird.android.internal.utils;

import o.Block;
import o.Checks;

public final class AnyExtensionsKt {
   // Runs the block while holding the receiver's monitor and returns its result.
   public static final <T, R> R withSynchronized(T receiver, Block<? super T, ? extends R> block) {
      Checks.checkNotNullParameter(receiver, "<this>");
      Checks.checkNotNullParameter(block, "block");
      Object result;
      // Other code synchronizing on the same receiver waits until block returns. The result is
      // handed back after the monitor is released.
      synchronized(receiver) {
         result = block.invoke(receiver);
      }

      return (R)result;
   }
}
