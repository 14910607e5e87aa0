package o;

/** The one o.ActivityResultContracts$PickContact that com.app.dream11.di.CoreModule.provideContactPicker hands out (Instrument), written from it. */
public final class ActivityResultContracts$GetMultipleContents implements ActivityResultContracts$PickContact {
    public static final ActivityResultContracts$GetMultipleContents Instrument = new ActivityResultContracts$GetMultipleContents();

    private ActivityResultContracts$GetMultipleContents() {
    }
}
