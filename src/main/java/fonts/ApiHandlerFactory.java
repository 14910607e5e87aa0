/*
 * Builds ApiHandler objects: get, provideInstance and newInstance each return a new one, while
 * create hands out one shared factory kept in Holder.
 */
package fonts;

public final class ApiHandlerFactory implements InstanceFactory {
  @Override
  public Object get() {
    return provideInstance();
  }

  public static ApiHandler provideInstance() {
    return newInstance();
  }

  public static ApiHandlerFactory create() {
    return Holder.INSTANCE;
  }

  public static ApiHandler newInstance() {
    return new ApiHandler();
  }

  static final class Holder {
    private static final ApiHandlerFactory INSTANCE = new ApiHandlerFactory();
  }
}
