/*
 * Supplies the PerfSessionManager taken from a FirebasePerformanceModule. get, getSessionManager
 * and the static provide all reach module.ag$a(), passed through MotionEventCompat.checkNotNull
 * with a message about returning null.
 */
package o;

import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;

public final class PerfModuleProvider implements ValueProvider {
  private final FirebasePerformanceModule module;

    public PerfModuleProvider(FirebasePerformanceModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return getSessionManager();
  }

  public PerfSessionManager getSessionManager() {
    return provide(module);
  }

  public static PerfModuleProvider create(FirebasePerformanceModule module) {
    return new PerfModuleProvider(module);
  }

  public static PerfSessionManager provide(FirebasePerformanceModule module) {
    return MotionEventCompat.checkNotNull(module.ag$a(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
