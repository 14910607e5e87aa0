package o;

import app.PluggerDependency;

import com.dream.sports.pluggermodule.di.PluggerModule;

/** The plugger module's Dagger component (o.DaggerPluggerComponent): what the module provides, made once each. */
public interface PluggerComponent {
    CustomAttribute customAttribute();

    PluggerDependency pluggerDependency();

    KeyBounds keyBounds();

    interface Builder {
        Builder pluggerModule(PluggerModule pluggerModule);

        PluggerComponent build();
    }
}
