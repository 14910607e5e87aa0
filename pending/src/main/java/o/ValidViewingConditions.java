/*
 * Judges a metric valid when its AppInfoMessage config exists and has an app id, instance id and
 * process state.
 */
package o;

public class ValidViewingConditions extends ViewingConditions {
    private final AppInfoMessage config;

    static {
        PerfLogger.getInstance();
    }

    ValidViewingConditions(AppInfoMessage config) {
        this.config = config;
    }

    @Override
    public boolean isValidMetric() {
        return this.isValid();
    }

    /**
     * Returns false at the first missing field. Example: a config with both ids and a process
     * state, but Android info lacking an SDK version, is invalid.
     */
    private boolean isValid() {
        if (this.config == null) {
            return false;
        }
        if (!this.config.hasAppId()) {
            return false;
        }
        if (!this.config.hasInstanceId()) {
            return false;
        }
        if (!this.config.hasProcessState()) {
            return false;
        }
        // The platform details are optional, but must be complete when present.
        if (this.config.hasAndroidInfo()) {
            if (!this.config.getAndroidInfo().hasPackageName()) {
                return false;
            }
            if (!this.config.getAndroidInfo().hasSdkVersion()) {
                return false;
            }
        }
        return true;
    }
}
