/*
 * Holds one process-wide AppComponent, built on first use from the resolved context. Later calls
 * return that same instance whatever context they pass.
 */
package o;

import android.content.Context;

public final class ContentTextCache {
    private static AppComponent instance;

    // Lazily builds the shared component once and reuses it afterwards.
    static AppComponent get(Context appContext) {
        AppComponent component;
        // The class lock makes concurrent first calls build exactly one component.
        synchronized (ContentTextCache.class) {
            if (instance == null) {
                AppComponentBuilder builder = new AppComponentBuilder((byte) 0);
                builder.module(new ContextModule(ContextUtils.resolve(appContext)));
                instance = builder.build();
            }
            component = instance;
        }
        return component;
    }
}
