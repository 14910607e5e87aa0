/*
 * Creates a thread that runs a block, setting daemon, priority, name and context class loader only
 * when given, and optionally starting it.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadUtils {
  // Each set bit of mask replaces the matching argument with its default value.
  public static Thread newThreadWithDefaults(boolean start, boolean daemon, ClassLoader contextClassLoader, String name, int priority, Block block, int mask) {
    // Defaults are start true, daemon false, loader and name null, priority -1; mask 0x1E keeps
    // only the start argument.
    return newThread((mask & 1) != 0 ? true : start, (mask & 2) != 0 ? false : daemon, (mask & 4) != 0 ? null : contextClassLoader,
        (mask & 8) != 0 ? null : name, (mask & 0x10) != 0 ? -1 : priority, block);
  }

  public static final Thread newThread(boolean start, boolean daemon, ClassLoader contextClassLoader, String name, int priority, Block<KotlinUnit> block) {
    Intrinsics.checkNotNullParameter(block, "block");
    Thread thread = new Thread() {
      public void run() {
       block.invoke();
      }
      };
    // A false argument leaves the daemon status inherited from the creating thread.
    if (daemon) {
      thread.setDaemon(true);

    }

    // Zero or negative values, such as the -1 default, keep the inherited priority.
    if (priority > 0) {
      thread.setPriority(priority);

    }

    if (name != null) {
      thread.setName(name);

    }

    if (contextClassLoader != null) {
      thread.setContextClassLoader(contextClassLoader);

    }

    if (start) {
      thread.start();

    }
    return (Thread) thread;
  }
}
