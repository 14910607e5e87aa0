package common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.security.MessageDigest;
import java.util.ArrayList;

/**
 * Identifies an app that calls in: the SHA-256 fingerprints (upper-case hex, colon-separated, as
 * keytool prints them) of the certificates that sign it, the current signer first.
 */
public final class CallerPackageHelper {

    private CallerPackageHelper() {
    }

    public static ArrayList<String> getIdentifiers(Context context, String packageName) throws Exception {
        PackageManager packageManager = context.getPackageManager();
        Signature[] signatures;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
            signatures = info.signingInfo == null ? new Signature[0]
                    : info.signingInfo.hasMultipleSigners() ? info.signingInfo.getApkContentsSigners()
                    : info.signingInfo.getSigningCertificateHistory();
        } else {
            signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        }
        ArrayList<String> identifiers = new ArrayList<>();
        for (int i = signatures.length - 1; i >= 0; i--) {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatures[i].toByteArray());
            StringBuilder fingerprint = new StringBuilder();
            for (byte b : digest) {
                if (fingerprint.length() > 0) {
                    fingerprint.append(':');
                }
                fingerprint.append(String.format("%02X", b));
            }
            identifiers.add(fingerprint.toString());
        }
        return identifiers;
    }
}
