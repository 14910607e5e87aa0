/*
 * Stateless class with a single shared instance; the private constructor prevents any other.
 */
package fonts;

public final class Singleton {
  public static final Singleton INSTANCE = new Singleton();

  private Singleton() {
  }
}
