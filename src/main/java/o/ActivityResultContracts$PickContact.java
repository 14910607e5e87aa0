package o;

/** The type com.app.dream11.di.CoreModule.provideContactPicker provides, written from it: no member is called. */
public interface ActivityResultContracts$PickContact {
}
