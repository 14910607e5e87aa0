package o;

import com.dream.sports.pluggermodule.di.PluggerModule;

import javax.inject.Provider;

/**
 * Builds each provider once, from the module handed to the builder. The accessors return whatever
 * the stored provider yields.
 */
public final class DaggerPluggerComponent implements PluggerComponent {
    private Provider<CustomAttribute> customAttributeProvider;
    private Provider<PluggerDependency> pluggerDependencyProvider;
    private Provider<KeyBounds> keyBoundsProvider;


    /**
     * The byte argument only tells this package-visible constructor apart from the private one.
     * Its value is ignored.
     */
    DaggerPluggerComponent(final PluggerModule pluggerModule, final byte b) {
        this(pluggerModule);
    }

    private DaggerPluggerComponent(final PluggerModule pluggerModule) {
        this.initialize(pluggerModule);
    }

    /**
     * Each call returns a new builder. Set the module on it before calling build().
     */
    public static PluggerComponent.Builder builder() {
        return new Builder((byte)0);
    }

    /**
     * All three factories read from the same module instance.
     */
    private void initialize(PluggerModule module) {
        this.customAttributeProvider = getAxisValue.valueOf(CustomAttributeFactory.create(module));
        this.pluggerDependencyProvider = getAxisValue.valueOf(PluggerDependencyFactory.create(module));
        this.keyBoundsProvider = getAxisValue.valueOf(BuildKeyBoundsFactory.create(module));
    }

    @Override
    public CustomAttribute customAttribute() {
        return this.customAttributeProvider.values();
    }

    @Override
    public PluggerDependency pluggerDependency() {
        return this.pluggerDependencyProvider.values();
    }

    @Override
    public KeyBounds keyBounds() {
        return this.keyBoundsProvider.values();
    }

    static final class Builder implements PluggerComponent.Builder {
        private PluggerModule pluggerModule;

        private Builder() {
            super();
        }

        /**
         * As with the component, the byte argument is ignored.
         */
        Builder(final byte b) {
            this();
        }

        @Override
        public PluggerComponent.Builder pluggerModule(final PluggerModule pluggerModule) {
            return this.setModule(pluggerModule);
        }

        public Builder setModule(final PluggerModule pluggerModule) {
            this.pluggerModule = MotionEventCompat.values(pluggerModule);
            return this;
        }

        @Override
        public PluggerComponent build() {
            MotionEventCompat.values(this.pluggerModule, PluggerModule.class);
            // The byte passed here only selects the package-visible constructor.
            return new DaggerPluggerComponent(this.pluggerModule, (byte)0);

        }
    }
}
