/*
 * Keeps only the first value, then disposes the upstream and releases the latch; an error is kept
 * only if no value has arrived yet.
 */
package app;

public final class FirstValueObserver extends LatchObserver {
   @Override
   public void onError(Throwable error) {
      if (this.value == null) {
         this.error = error;
      }

      this.countDown();
   }

   @Override
   public void onNext(Object value) {
      if (this.value == null) {
         this.value = value;
         this.upstream.dispose();
         this.countDown();
      }

   }
}
