package o;

import com.dream.sports.pluggermodule.di.PluggerModule;

/**
 * Supplies CustomAttribute from the module. values() is the untyped entry point and delegates to
 * provide().
 */
public final class CustomAttributeFactory implements getActionIndex
{
    private final PluggerModule module;

    @Override
    public Object values() {
        return provide();
    }

    public CustomAttributeFactory(final PluggerModule module) {
        super();
        this.module = module;
    }

    public CustomAttribute provide() {
        return provideCustomAttribute(this.module);
    }

    public static CustomAttributeFactory create(final PluggerModule pluggerModule) {
        return new CustomAttributeFactory(pluggerModule);
    }

    /**
     * Static form, so CustomAttribute can be taken from a module without creating a factory.
     */
    public static CustomAttribute provideCustomAttribute(final PluggerModule pluggerModule) {
        return MotionEventCompat.valueOf(pluggerModule.provideCustomAttribute());
    }
}
