/*
 * An InstanceFactory whose get, provide and speedAccuracy each build a new SpeedAccuracy, while
 * create always returns one shared provider held by a nested class.
 */
package app;

public final class SpeedAccuracyProvider implements InstanceFactory
{

  @Override
  public Object get() {
    return provide();
  }

  public static SpeedAccuracy provide() {
    return speedAccuracy();
  }

  public static SpeedAccuracyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpeedAccuracy speedAccuracy() {
    return new SpeedAccuracy();
  }

  /**
   * The JVM initialises this holder on its first use, so the shared instance is built once, on the
   * first call to create.
   */
  static final class InstanceHolder {
    private static final SpeedAccuracyProvider INSTANCE = new SpeedAccuracyProvider();
  }
}
