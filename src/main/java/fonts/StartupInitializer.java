package fonts;

/** What com.app.dream11.di.CoreModule provides as the app's initialized start-up (fonts.AppInitializer), written from it: no member is called. */
public interface StartupInitializer {
}
