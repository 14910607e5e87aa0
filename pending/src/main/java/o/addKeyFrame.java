/*
 * Turns on reporting handlers according to feature flags. initReports does nothing unless
 * ViewTimeCycle$RotationSet.isEnabled() is true. It then asks FeatureManager about the crash,
 * error and ANR report features, and each answer goes to an init method that enables its handler
 * only when the flag is true. Crash reporting also enables further handlers when the CrashShield
 * or ThreadCheck features are on. FeatureManager.checkFeature decides when these callbacks run.
 */
package o;

import com.facebook.internal.FeatureManager;

public final class addKeyFrame {
    public static final addKeyFrame INSTANCE = new addKeyFrame();

    private addKeyFrame() {
    }

    public static final void initReports() {
        ViewTimeCycle$RotationSet rotationSet = ViewTimeCycle$RotationSet.INSTANCE;
        if (ViewTimeCycle$RotationSet.isEnabled()) {
            FeatureManager manager = FeatureManager.INSTANCE;
            FeatureManager.checkFeature(FeatureManager.Feature.CrashReport, enabled -> initCrashReport(enabled));
            FeatureManager manager1 = FeatureManager.INSTANCE;
            FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport, enabled -> initErrorReport(enabled));
            FeatureManager manager2 = FeatureManager.INSTANCE;
            FeatureManager.checkFeature(FeatureManager.Feature.AnrReport, enabled -> initAnrReport(enabled));
        }
    }

    /**
     * The extra handlers sit under the crash-report flag, so CrashShield or ThreadCheck on its own
     * enables nothing.
     */
    private static final void initCrashReport(boolean isEnabled) {
        if (isEnabled) {
            removeOnClick.INSTANCE.enable();
            FeatureManager manager = FeatureManager.INSTANCE;
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                fillFromAttributeList list = fillFromAttributeList.INSTANCE;
                fillFromAttributeList.enable();
                setStagger stagger = setStagger.INSTANCE;
                setStagger.enable();
            }
            FeatureManager manager1 = FeatureManager.INSTANCE;
            if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                isTransitionViable viable = isTransitionViable.INSTANCE;
                isTransitionViable.enable();
            }
        }
    }

    private static final void initErrorReport(boolean isEnabled) {
        if (isEnabled) {
            setLayoutDuringTransition handler = setLayoutDuringTransition.INSTANCE;
            setLayoutDuringTransition.enable();
        }
    }

    private static final void initAnrReport(boolean isEnabled) {
        if (isEnabled) {
            setEnable handler = setEnable.INSTANCE;
            setEnable.enable();
        }
    }

    /**
     * Lets callers drive the ANR handler directly, skipping the RotationSet and FeatureManager
     * checks. Passing false leaves the handler untouched rather than disabling it.
     */
    public static void enableAnrReport(boolean isEnabled) {
        initAnrReport(isEnabled);
    }
}
