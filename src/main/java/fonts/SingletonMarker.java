/*
 * One instance, created eagerly; the private constructor prevents any other.
 */
package fonts;

public final class SingletonMarker {
  public static final SingletonMarker INSTANCE = new SingletonMarker();

  private SingletonMarker() {
  }
}
