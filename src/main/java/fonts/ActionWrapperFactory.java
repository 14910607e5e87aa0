/*
 * Builds ActionWrapper objects: get, provideInstance and newInstance each return a new one, while
 * create hands out a single shared factory kept in Holder.
 */
package fonts;

public final class ActionWrapperFactory implements InstanceFactory {
  @Override
  public Object get() {
    return provideInstance();
  }

  public static ActionWrapper provideInstance() {
    return newInstance();
  }

  public static ActionWrapperFactory create() {
    return Holder.INSTANCE;
  }

  public static ActionWrapper newInstance() {
    return new ActionWrapper();
  }

  static final class Holder {
    private static final ActionWrapperFactory INSTANCE = new ActionWrapperFactory();
  }
}
