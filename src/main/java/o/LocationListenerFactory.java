/*
 * Supplies LocationListenerCompat objects. get, create and createListener each build a new
 * instance, while getInstance returns one shared factory that is created on first use.
 */
package o;

public final class LocationListenerFactory implements InjectionFactory {

  static final class Holder {
    private static final LocationListenerFactory INSTANCE = new LocationListenerFactory();
  }

  public static LocationListenerCompat create() {
    return createListener();
  }

  public static LocationListenerFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static LocationListenerCompat createListener() {
    return new LocationListenerCompat();
  }

  @Override
  public Object get() {
    return create();
  }
}
