/*
 * Holds the number of milliseconds in one minute, 60000, and an empty companion instance.
 */
package o;

public final class TimeConstants {
  public static final Companion Companion = new Companion();
  public static final long oneMinuteMillis = 60L * 1000L;

  public static final class Companion {
    public Companion() {
    }
  }
}
