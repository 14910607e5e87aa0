package fonts;

import com.app.dream11.core.service.PermissionEnum;
import com.app.dream11.model.IAppDataProvider;

public final class PdfService extends AppStateManager {

    private final IAppDataProvider appDataProvider;

    public PdfService(Services serviceProvider, IAppDataProvider appDataProvider) {
        // Both arguments are checked before the superclass constructor runs, so a null fails with
        // its parameter name.
        Preconditions.checkNotNullParameter(serviceProvider, "serviceProvider");
        Preconditions.checkNotNullParameter(appDataProvider, "appDataProvider");
        super(appDataProvider, serviceProvider);
        this.appDataProvider = appDataProvider;
    }

    public final long readLong(String url) {
        Preconditions.checkNotNullParameter(url, "url");
        return platformServices.downloadFile(url);
    }

    public final Single<PermissionEnum> askForStoragePermission() {
        Single<PermissionEnum> single = platformServices.askForStorageWritePermission();
        // Checked because platformServices is called from here and its result must not be null.
        Preconditions.checkNotNullExpressionValue(single, "platformServices.askForStorageWritePermission()");
        return single;
    }

    public final boolean sharePdf(Pdf pdf) {
        Preconditions.checkNotNullParameter(pdf, "pdf");
        Boolean shareable = platformServices.sharePdf(pdf);
        // Checked before returning, since unboxing a null Boolean would throw
        // NullPointerException.
        Preconditions.checkNotNullExpressionValue(shareable, "platformServices.sharePdf(pdf)");
        return shareable;
    }

    public final Pdf getPdf(String url) {
        Preconditions.checkNotNullParameter(url, "url");
        return platformServices.getPdf(url);
    }

    public final int toInt(long value) {
        return platformServices.getDownloadStatus(Long.valueOf(value));
    }

    public final void putLong(String key, long j) {
        Preconditions.checkNotNullParameter(key, "key");
        // Writes to the device shared prefs, the same store getLong reads.
        this.appDataProvider.getDevice().getStorage().getSharedPrefs().putLong(key, j);
    }

    public final Long getLong(String key) {
        Preconditions.checkNotNullParameter(key, "key");
        SharedPrefs sharedPrefs = this.appDataProvider.getDevice().getStorage().getSharedPrefs();
        Preconditions.checkNotNullExpressionValue(sharedPrefs, "sharePrefs");
        // 0L is passed as the default for a key that was never stored.
        return SharedPrefsDefaults.getLong(sharedPrefs, key, 0L, 2, null);
    }
}
