package o;
import dagger.internal.Factory;

public final class SvidSource implements Factory {

  /** Helper class that holds the singleton instance of SvidSource. */
  static final class Holder {

    /**
     * Created on the first getInstance call, when Holder is initialized.
     */
    private static final SvidSource INSTANCE = new SvidSource();
  }

  /** Returns the singleton instance of SvidSource. */
  public static SvidSource getInstance() {
    return Holder.INSTANCE;
  }

  /** Creates a new entry instance. */
  public static SvidEntry newSvidEntry() {
    return new SvidEntry();
  }

  public static SvidEntry provide() {
    return newSvidEntry();
  }

  /** Returns a new entry instance. */
  @Override
  public Object get() {
    // Each call returns a new SvidEntry; only the factory itself is shared.
    return provide();
  }
}
