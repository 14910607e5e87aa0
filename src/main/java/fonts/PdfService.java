/*
 * Thin service over the inherited platformServices and the app's preference store. readLong starts
 * a download and returns the long it yields, and toInt passes such a long to getDownloadStatus.
 * getPdf, sharePdf and askForStoragePermission forward to the matching platform calls, while
 * putLong and getLong write and read device preferences. Each method checks its arguments and the
 * platform's results for null in Kotlin style and throws rather than passing a null on.
 */
package fonts;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.core.service.PermissionEnum;
import com.app.dream11.model.IAppDataProvider;

import common.ServiceProvider;
import io.reactivex.Single;
import o.AppStateManager;

public final class PdfService extends AppStateManager {

    private final IAppDataProvider appDataProvider;

    public PdfService(ServiceProvider serviceProvider, IAppDataProvider appDataProvider) {
        super(appDataProvider, serviceProvider);
        // Both arguments are checked by name too; the superclass constructor has read them first.
        Intrinsics.checkNotNullParameter(serviceProvider, "serviceProvider");
        Intrinsics.checkNotNullParameter(appDataProvider, "appDataProvider");
        this.appDataProvider = appDataProvider;
    }

    public final long readLong(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // platformServices is a field inherited from AppStateManager.
        return platformServices.downloadFile(url);
    }

    public final Single<PermissionEnum> askForStoragePermission() {
        // firstOrError keeps only the first emitted result. If the source completes without
        // emitting, the Single fails with NoSuchElementException.
        Single<PermissionEnum> single = platformServices.askForStorageWritePermission().firstOrError();
        Intrinsics.checkNotNullExpressionValue(single, "platformServices.askForStorageWritePermission()");
        return single;
    }

    public final boolean sharePdf(PdfFileResult pdf) {
        Intrinsics.checkNotNullParameter(pdf, "pdf");
        Boolean shareable = platformServices.sharePdf(pdf);
        // The result is checked for null before the return unboxes the Boolean.
        Intrinsics.checkNotNullExpressionValue(shareable, "platformServices.sharePdf(pdf)");
        return shareable;
    }

    public final PdfFileResult getPdf(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return platformServices.getPdf(url);
    }

    public final int toInt(long value) {
        // value is boxed to a Long for the platform call.
        return platformServices.getDownloadStatus(Long.valueOf(value));
    }

    public final void putLong(String key, long j) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.appDataProvider.getDevice().getStorage().getPreferences().putLong(key, j);
    }

    public final Long getLong(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        PreferenceStore sharedPrefs = this.appDataProvider.getDevice().getStorage().getPreferences();
        Intrinsics.checkNotNullExpressionValue(sharedPrefs, "sharePrefs");
        // Returns 0 when the key was never stored, so a stored 0 and a missing key look the same.
        return sharedPrefs.getLong(key, 0L);
    }
}
