/*
 * Builds EventHandler objects: get, provideInstance and newInstance each return a new one, while
 * create hands out one shared factory kept in Holder.
 */
package fonts;

public final class EventHandlerFactory implements InstanceFactory {
  @Override
  public Object get() {
    return provideInstance();
  }

  public static EventHandler provideInstance() {
    return newInstance();
  }

  public static EventHandlerFactory create() {
    return Holder.INSTANCE;
  }

  public static EventHandler newInstance() {
    return new EventHandler();
  }

  static final class Holder {
    private static final EventHandlerFactory INSTANCE = new EventHandlerFactory();
  }
}
