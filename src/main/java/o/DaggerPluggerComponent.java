/*
 * Dagger component that serves CustomAttribute, PluggerDependency and KeyBounds from one
 * PluggerModule. Callers get a Builder from builder(), set a non-null module, then call build().
 * The constructor runs initialize, which wraps each module factory in DoubleCheck. Each accessor
 * therefore creates its object on the first call and returns that same instance afterwards.
 */
package o;

import app.PluggerDependency;
import app.PluggerDependencyFactory;

import com.dream.sports.pluggermodule.di.PluggerModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPluggerComponent implements PluggerComponent {
    private Provider<CustomAttribute> customAttributeProvider;
    private Provider<PluggerDependency> pluggerDependencyProvider;
    private Provider<KeyBounds> keyBoundsProvider;


    /**
     * The byte argument only selects this package-visible constructor; its value is ignored.
     */
    DaggerPluggerComponent(final PluggerModule pluggerModule, final byte b) {
        this(pluggerModule);
    }

    private DaggerPluggerComponent(final PluggerModule pluggerModule) {
        this.initialize(pluggerModule);
    }

    public static PluggerComponent.Builder builder() {
        return new Builder((byte)0);
    }

    /**
     * Providers are created eagerly here, but no module method runs until the first accessor call.
     */
    private void initialize(PluggerModule module) {
        this.customAttributeProvider = DoubleCheck.provider(CustomAttributeFactory.create(module));
        this.pluggerDependencyProvider = DoubleCheck.provider(PluggerDependencyFactory.create(module));
        this.keyBoundsProvider = DoubleCheck.provider(BuildKeyBoundsFactory.create(module));
    }

    @Override
    public CustomAttribute customAttribute() {
        return this.customAttributeProvider.get();
    }

    @Override
    public PluggerDependency pluggerDependency() {
        return this.pluggerDependencyProvider.get();
    }

    @Override
    public KeyBounds keyBounds() {
        return this.keyBoundsProvider.get();
    }

    /**
     * Holds the module between setModule and build; one Builder can build several components
     * sharing that module.
     */
    static final class Builder implements PluggerComponent.Builder {
        private PluggerModule pluggerModule;

        private Builder() {
            super();
        }

        /**
         * As with the component, the byte only picks this constructor and is ignored.
         */
        Builder(final byte b) {
            this();
        }

        @Override
        public PluggerComponent.Builder pluggerModule(final PluggerModule pluggerModule) {
            return this.setModule(pluggerModule);
        }

        public Builder setModule(final PluggerModule pluggerModule) {
            // A null module throws at this call rather than later at build().
            this.pluggerModule = Preconditions.checkNotNull(pluggerModule);
            return this;
        }

        @Override
        public PluggerComponent build() {
            // Throws IllegalStateException if no module was ever set.
            Preconditions.checkBuilderRequirement(this.pluggerModule, PluggerModule.class);
            return new DaggerPluggerComponent(this.pluggerModule, (byte)0);

        }
    }
}
