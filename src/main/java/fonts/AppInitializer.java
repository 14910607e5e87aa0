package fonts;

import android.content.Context;

import java.util.List;

/**
 * The app's start-up initializer that com.app.dream11.di.CoreModule initializes and provides, written from it: it holds
 * the context and initializers it was given and whether it is enabled.
 */
public final class AppInitializer implements StartupInitializer {
    public static final AppInitializer INSTANCE = new AppInitializer();

    private static Context context;
    private static List<?> initializers;
    private static boolean enabled = true;

    private AppInitializer() {
    }

    public static void initialize(Context context, List<?> initializers) {
        AppInitializer.context = context;
        AppInitializer.initializers = initializers;
    }

    public static void setEnabled(boolean enabled) {
        AppInitializer.enabled = enabled;
    }
}
