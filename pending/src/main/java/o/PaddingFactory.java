/*
 * Supplies a Padding built from a CoreModule. values and getPadding both call providePadding,
 * which passes module.values() to MotionEventCompat.valueOf. This class keeps no result, so every
 * call repeats that lookup.
 */
package o;

import com.app.dream11.di.CoreModule;

public final class PaddingFactory implements getActionIndex {
    private final CoreModule module;

    @Override
    public Object values() { return getPadding(); }

    public PaddingFactory(CoreModule module) {
        super();
        this.module = module;
    }

    public Padding getPadding() {
        return PaddingFactory.providePadding(this.module);
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static PaddingFactory create(CoreModule module) {
        return new PaddingFactory(module);
    }

    public static Padding providePadding(CoreModule module) {
        return MotionEventCompat.valueOf(module.values());
    }
}
