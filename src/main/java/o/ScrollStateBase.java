package o;

/**
 * Adds nothing to overScrollByCompat except a public no-argument constructor.
 */
class ScrollStateBase extends overScrollByCompat {
   public ScrollStateBase() {
   }
}
