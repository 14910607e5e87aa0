package o;

public final class onProviderDisabled implements InjectionFactory {

  /**
   * The nested holder is initialised on the first getInstance call.
   */
  static final class Holder {
    private static final onProviderDisabled INSTANCE = new onProviderDisabled();
  }

  public static LocationListenerCompat create() {
    return createListener();
  }

  public static onProviderDisabled getInstance() {
    return Holder.INSTANCE;
  }

  public static LocationListenerCompat createListener() {
    return new LocationListenerCompat();
  }

  /**
   * Each call returns a new listener.
   */
  @Override
  public Object get() {
    return create();
  }
}
