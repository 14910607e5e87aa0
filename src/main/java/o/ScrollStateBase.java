package o;

/**
 * Adds nothing to ArraysJvm except a public no-argument constructor.
 */
class ScrollStateBase extends ArraysJvm {
   public ScrollStateBase() {
   }
}
