/*
 * Wraps a stream source so it can be claimed once: subscribing forwards the observer to the source
 * and then marks the wrapper claimed, and tryClaim lets exactly one of several concurrent callers
 * win.
 */
package o;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ClaimableObservable<T> extends StreamBase<T> {
   public final StreamSource<T> source;
   final AtomicBoolean claimed = new AtomicBoolean();

   public ClaimableObservable(StreamSource<T> source) {
      this.source = source;
   }

   @Override
   protected void subscribeActual(StreamObserver<? super T> observer) {
      this.source.subscribe(observer);
      this.claimed.set(true);
   }

   // True only for the first caller, and only before any subscription
   public boolean tryClaim() {
      boolean claimedNow;
      // The plain read skips the compare-and-set once claimed; the compare-and-set makes only one
      // racing caller see true.
      if (this.claimed.get() || !this.claimed.compareAndSet(false, true)) {
         claimedNow = false;
      } else {
         claimedNow = true;
      }

      return claimedNow;
   }
}
