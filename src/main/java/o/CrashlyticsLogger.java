/*
 * Holds a log tag and a minimum level, and getDefault shares one instance tagged
 * FirebaseCrashlytics; each level method checks its own Android priority, from 2 for verbose to 6
 * for error.
 */
package o;

import android.util.Log;

public class CrashlyticsLogger {
  final static CrashlyticsLogger DEFAULT = new CrashlyticsLogger("FirebaseCrashlytics");

  private final String tag;
  private int level;

  public CrashlyticsLogger(String str) {
    this.tag = str;
    // 4 is android.util.Log.INFO, so priorities 4 and above pass isLoggable without asking Log.
    this.level = 4;
  }
  public static CrashlyticsLogger getDefault() {
    return DEFAULT;
  }

  private boolean isLoggable(int i) {
    // A priority passes if it reaches the threshold or Android reports the tag loggable at that
    // priority. For example, debug's 3 is below 4, so it falls back to Log.isLoggable.
    return this.level <= i || Log.isLoggable(this.tag, i);
  }

  public void debug() {
    isLoggable(3);
  }

  public void verbose() {
    isLoggable(2);
  }

  public void info() {
    isLoggable(4);
  }

  public void warn() {
    isLoggable(5);
  }

  public void error() {
    isLoggable(6);
  }

  public void debug(String str) {
    debug();
  }

  public void verbose(String str) {
    verbose();
  }

  public void info(String str) {
    info();
  }

  public void warn(String str) {
    warn();
  }

  public void error(String str) {
    error();
  }
}
