/*
 * Immutable bundle of app identity data. It holds the caller-given id, key and features, the
 * instance id from an InstanceIdProvider, and the package name and version read through
 * PackageManager. create gathers these from a Context; the constructor only stores them.
 */
package app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppMetadata {

    public final String id;
    public final String key;
    public final String token;
    public final String packageName;
    public final String versionCode;
    public final String versionName;
    public final AppFeatures root;


    public static AppMetadata create(Context context, InstanceIdProvider idProvider,
                                     String id, String key, AppFeatures features) throws PackageManager.NameNotFoundException {
        String packageName = context.getPackageName();
        String instanceId = idProvider.getInstanceId();
        // Throws NameNotFoundException if the package manager has no entry for this app's own
        // package name.
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        // The int versionCode becomes decimal text, so 42 becomes "42". A missing versionName
        // falls back to "0.0".
        String versionCode = Integer.toString(packageInfo.versionCode);
        String versionName = packageInfo.versionName == null ? "0.0" : packageInfo.versionName;
        return new AppMetadata(id,
                key,
                instanceId,
                packageName,
                versionCode,
                versionName,
                features);
    }

    /**
     * Parameter names differ from field names: identifier goes to id, jobID to key, authToken to
     * token and features to root. create passes the instance id as authToken.
     */
    public AppMetadata(String identifier,
                       String jobID,
                       String authToken,
                       String packageName,
                       String versionCode,
                       String versionName,
                       AppFeatures features) {
        this.id = identifier;
        this.key = jobID;
        this.token = authToken;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.root = features;
    }
}
