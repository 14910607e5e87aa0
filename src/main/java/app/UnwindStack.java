/*
 * Pairs values with callbacks in a fixed number of slots that push fills in order, then replays
 * each value through its callback in unwind. The owner argument of unwind is not used.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

public final class UnwindStack {
   private int count;
   private final Object[] args;
   private final ValueCallback<Object>[] unboxers;
   public final StackOwner owner;

   public UnwindStack(StackOwner owner, int size) {
      this.owner = owner;
      this.args = new Object[size];
      this.unboxers = (ValueCallback<Object>[])(new ValueCallback[size]);
   }

   public final void push(ValueCallback<?> callback, Object value) {
      // Pushing beyond the size given at construction throws ArrayIndexOutOfBoundsException, and
      // count is never reset.
      this.args[this.count] = value;
      unboxers[this.count++] = (ValueCallback<Object>)callback;
   }

   // Hands every slot's value back to its callback, last slot first.
   public final void unwind(StackOwner owner) {
      // Walks the full array length, not count, so any slot never pushed fails checkNotNull. With
      // size 3 it calls slots 2, 1 and 0.
      int last = this.unboxers.length - 1;
      if (last >= 0) {
         int index = last;

         while(true) {
            int next = index - 1;
            Intrinsics.checkNotNull(this.unboxers[index]);
            this.unboxers[index].invoke(this.args[index]);
            if (next < 0) {
               break;
            }

            index = next;
         }
      }

   }
}
