/*
 * Checks MetaInstallReferrerFetcher in two cases. With no provider registered, the fetch fails
 * with "No Data Present for Meta". With FacebookReferrerProvider registered under the
 * com.facebook.katana authority, the fetch reads its single row into InstallReferrerData.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import androidx.test.core.app.ApplicationProvider;
import io.reactivex.observers.TestObserver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Meta install referrer as the app fetches it: from Facebook's provider when installed, an error when no Meta app is. */
@RunWith(RobolectricTestRunner.class)
public class MetaInstallReferrerFetcherTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * The provider puts the last path segment of the query URI into utm_source, so the result
     * shows which app id the fetcher put in the URI: "123" becomes "utm_source=123".
     */
    public static class FacebookReferrerProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // These are the three columns the fetcher reads into InstallReferrerData.
            MatrixCursor cursor = new MatrixCursor(new String[]{"install_referrer", "is_ct", "actual_timestamp"});
            cursor.addRow(new Object[]{"utm_source=" + uri.getLastPathSegment(), 1, 1700000000L});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void withoutAMetaAppTheFetchFails() {
        TestObserver<MetaInstallReferrerFetcher.InstallReferrerData> observer = new TestObserver<>();
        // blockingSubscribe delivers the result or error before it returns, so the observer can be
        // checked right after.
        MetaInstallReferrerFetcher.fetchInstallReferrer("123", context).blockingSubscribe(observer);
        observer.assertNoValues();
        assertEquals("No Data Present for Meta", observer.errors().get(0).getMessage());
    }

    @Test
    public void facebooksProviderGivesTheReferrerForTheAppId() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.facebook.katana.provider.InstallReferrerProvider";
        info.name = FacebookReferrerProvider.class.getName();
        info.packageName = "com.facebook.katana";
        // Registering with the package manager lets the authority be found. buildContentProvider
        // then attaches a provider instance to it.
        shadowOf(context.getPackageManager()).addOrUpdateProvider(info);
        Robolectric.buildContentProvider(FacebookReferrerProvider.class).create(info);
        MetaInstallReferrerFetcher.InstallReferrerData data =
                MetaInstallReferrerFetcher.fetchInstallReferrer("123", context).blockingFirst();
        // The data is compared with equals, taking the referrer, the timestamp and then the is_ct
        // value.
        assertEquals(new MetaInstallReferrerFetcher.InstallReferrerData("utm_source=123", 1700000000L, 1), data);
    }
}
