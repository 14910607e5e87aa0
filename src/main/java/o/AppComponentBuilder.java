package o;

/** Builds an o.AppComponent from its context module. */
public final class AppComponentBuilder {
    private ContextModule module;

    AppComponentBuilder(byte unused) {
    }

    public AppComponentBuilder module(ContextModule module) {
        if (module == null) {
            throw new NullPointerException("module");
        }
        this.module = module;
        return this;
    }

    public AppComponent build() {
        if (module == null) {
            throw new IllegalStateException("ContextModule must be set");
        }
        final ContextModule built = module;
        return () -> built;
    }
}
