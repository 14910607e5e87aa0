/*
 * Contract for opening and closing tracking, sending event bundles and logging messages,
 * optionally scoped to a module name.
 */
package o;

import android.os.Bundle;

public interface Tracker {
  void open();

  void close();

  void close(String moduleName);

  void track(Bundle eventData);

  void track(String moduleName, Bundle eventData);

  void log(int level, String tag, String message);

  void log(String message);
}
