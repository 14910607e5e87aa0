package o;
import dagger.internal.Factory;

public final class NanosSource implements Factory {

  /** Helper class that holds the singleton instance of NanosSource. */
  static final class Holder {

    /**
     * Created when Holder is first initialized through getInstance.
     */
    private static final NanosSource INSTANCE = new NanosSource();

    static NanosSource instance() {
      return INSTANCE;
    }
  }

  /** Returns the singleton instance of NanosSource. */
  public static NanosSource getInstance() {
    return Holder.instance();
  }

  /** Creates a new decoder instance. */
  public static UnsubAckDecoder newUnsubAckDecoder() {
    return new UnsubAckDecoder();
  }

  public static UnsubAckDecoder provide() {
    return newUnsubAckDecoder();
  }

  /** Returns a new decoder instance. */
  @Override
  public Object get() {
    // Each call returns a new UnsubAckDecoder, not a shared one.
    return provide();
  }
}
