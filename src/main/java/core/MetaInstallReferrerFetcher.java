/*
 * Looks up install-referrer data for an app ID from two content-provider authorities and emits it
 * as a single item on an RxJava Observable. fetchInstallReferrer wraps fetchFromProviders, which
 * runs on the io scheduler once per subscription. fetchFromProviders queries each authority that
 * resolves on the device through queryProvider. If both return data it keeps the newer one.
 * queryProvider turns any read failure into a crash report and a null result, so such failures
 * reach the stream as missing data rather than as an error.
 */
package core;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

import android.content.ContentResolver;
import common.CrashReporter;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

public final class MetaInstallReferrerFetcher {
    /**
     * The constructor is private, so this is the only instance; every method is static.
     */
    public static final MetaInstallReferrerFetcher INSTANCE = new MetaInstallReferrerFetcher();

    private static void fetchFromProviders(Context applicationContext, String fbAppID, ObservableEmitter emitter) {
        // These Kotlin intrinsic checks throw as soon as an argument is null.
        Intrinsics.checkNotNullParameter(applicationContext, "$applicationContext");
        Intrinsics.checkNotNullParameter(fbAppID, "$fbAppID");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        try {
            // resolveContentProvider returns null when nothing on the device exposes the
            // authority, and then that source is never queried.
            ProviderInfo facebookProvider = applicationContext.getPackageManager()
                    .resolveContentProvider("com.facebook.katana.provider.InstallReferrerProvider", 0);
            InstallReferrerData instagramData = null;
            InstallReferrerData facebookData;
            if (facebookProvider != null) {
                ContentResolver contentResolver = applicationContext.getContentResolver();
                Intrinsics.checkNotNullExpressionValue(contentResolver, "applicationContext.contentResolver");
                facebookData = queryProvider(fbAppID, "com.facebook.katana.provider.InstallReferrerProvider",
                        contentResolver);
            } else {
                facebookData = null;
            }
            if (applicationContext.getPackageManager()
                    .resolveContentProvider("com.instagram.contentprovider.InstallReferrerProvider", 0) != null) {
                ContentResolver contentResolver = applicationContext.getContentResolver();
                Intrinsics.checkNotNullExpressionValue(contentResolver, "applicationContext.contentResolver");
                instagramData = queryProvider(fbAppID, "com.instagram.contentprovider.InstallReferrerProvider",
                        contentResolver);
            }
            // With only one result, that result is emitted. With none, the stream fails with the
            // "No Data Present for Meta" error.
            if (facebookData == null || instagramData == null) {
                if (facebookData != null) {
                    emitter.onNext(facebookData);
                    return;
                }
                if (instagramData != null) {
                    emitter.onNext(instagramData);
                    return;
                }
                emitter.onError(new Throwable("No Data Present for Meta"));
                return;
            }
            // both providers answered: emit the more recent referrer
            if (facebookData.getActualTimestamp() >= instagramData.getActualTimestamp()) {
                emitter.onNext(facebookData);
                return;
            }
            emitter.onNext(instagramData);
        } catch (Exception e) {
            // Exceptions reaching this point come from provider resolution or the emitter;
            // exceptions from the query itself are already caught inside queryProvider.
            emitter.onError(new Throwable("Failed to fetch data from Meta", e));
        } finally {
            // This runs on every path. After onNext it completes a one-item stream. After onError
            // the emitter is already terminated, so RxJava ignores this call.
            emitter.onComplete();
        }
    }

    public static Observable<InstallReferrerData> fetchInstallReferrer(String fbAppID, Context applicationContext) {
        Intrinsics.checkNotNullParameter(fbAppID, "fbAppID");
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        // Observable.create is lazy, so no provider is queried until subscription, and each new
        // subscriber triggers a fresh pair of queries on an io thread.
        Observable stream = Observable.create((ObservableOnSubscribe<Object>) emitter ->
                fetchFromProviders(applicationContext, fbAppID, emitter)).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(stream, "create<MIRResponse> { em…scribeOn(Schedulers.io())");
        return stream;
    }

    private static InstallReferrerData queryProvider(String fbAppID, String authority, ContentResolver contentResolver) {
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(Uri.parse("content://" + authority + '/' + fbAppID), new String[]{"install_referrer", "is_ct", "actual_timestamp"}, null, null, null);
            // A missing cursor or an empty result is treated as no data from this provider.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            // getColumnIndex gives -1 for a column that is absent. Any exception raised while
            // reading is caught below and becomes null.
            int referrerIndex = cursor.getColumnIndex("install_referrer");
            int timestampIndex = cursor.getColumnIndex("actual_timestamp");
            int isCtIndex = cursor.getColumnIndex("is_ct");
            String installReferrer = cursor.getString(referrerIndex);
            long actualTimestamp = cursor.getLong(timestampIndex);
            int isCt = cursor.getInt(isCtIndex);
            // A null referrer fails this check and throws. The exception is caught below,
            // reported, and the method returns null.
            Intrinsics.checkNotNullExpressionValue(installReferrer, "installReferrer");
            return new InstallReferrerData(installReferrer, actualTimestamp, isCt);
        } catch (Exception e) {
            CrashReporter.recordException(new Throwable("Failed to fetch Meta Install Referrer Data", e));
            return null;
        } finally {
            // The cursor is closed on every exit, including the early null return and the
            // exception path.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private MetaInstallReferrerFetcher() {
    }

    /**
     * Immutable value holder for one provider row. equals and hashCode both use all three fields.
     */
    public static final class InstallReferrerData {
        private final long actualTimestamp;
        private final int isCt;
        private final String installReferrer;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InstallReferrerData)) {
                return false;
            }
            InstallReferrerData other = (InstallReferrerData) obj;
            if (!Intrinsics.areEqual(this.installReferrer, other.installReferrer)) {
                return false;
            }
            if (this.actualTimestamp != other.actualTimestamp) {
                return false;
            }
            if (this.isCt != other.isCt) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the fields with multiplier 31. installReferrer cannot be null here because
            // the constructor rejects null.
            return (((this.installReferrer.hashCode() * 31) + Long.hashCode(this.actualTimestamp)) * 31) + Integer.hashCode(this.isCt);
        }

        @Override
        public String toString() {
            String referrer = this.installReferrer;
            long timestamp = this.actualTimestamp;
            int ct = this.isCt;
            return "MIRResponse(installReferrer=" + referrer + ", actualTimestamp=" + timestamp + ", isCT=" + ct + ")";
        }

        public InstallReferrerData(String installReferrer, long actualTimestamp, int isCt) {
            Intrinsics.checkNotNullParameter(installReferrer, "installReferrer");
            this.installReferrer = installReferrer;
            this.actualTimestamp = actualTimestamp;
            this.isCt = isCt;
        }

        public final String getInstallReferrer() {
            return this.installReferrer;
        }

        public final long getActualTimestamp() {
            return this.actualTimestamp;
        }

        public final int getIsCt() {
            return this.isCt;
        }
    }
}
