/*
 * Static null guards that return their argument unchanged when it is non-null, so a call can wrap
 * an expression in place. A null argument raises NullPointerException with a fixed or caller-given
 * message, or IllegalStateException in checkIsSet.
 */
package o;

public final class DaggerPreconditions {

  public static <T> T checkNotNull(T reference, String errorMessageTemplate) {
    if (reference == null) {
      throw new NullPointerException(errorMessageTemplate);
    }
    return reference;
  }

  public static <T> T checkProvidesNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return reference;
  }

  public static <T> T checkComponentNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return reference;
  }

  /**
   * Returns nothing, only throws; the message uses the canonical name, which is null for local or
   * anonymous classes.
   */
  public static <T> void checkIsSet(T value, Class<T> className) {
    if (value == null) {
      throw new IllegalStateException(className.getCanonicalName() + " must be set");
    }
  }

  /**
   * Returns its argument as is, with no check.
   */
  public static <T> T identity(T instance) {
    return instance;
  }
}
