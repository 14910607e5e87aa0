/*
 * Lists a package's signing certificates as SHA-256 digests in colon-separated uppercase hex, one
 * string per signature in the order PackageManager returns them.
 */
package o;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class SignatureUtils {

    public static ArrayList<String> getSignatureHashes(Context context, String packageName) throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");

        PackageInfo packageInfo = context.getPackageManager()
                .getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

        Signature[] signatures = packageInfo.signatures;
        ArrayList<String> hashList = new ArrayList<>();
        for (Signature signature : signatures) {
            // MessageDigest.digest resets the instance after each call, so one instance serves
            // every signature in the loop.
            byte[] digest = md.digest(signature.toByteArray());
            hashList.add(toHex(digest));
        }

        return hashList;
    }

    public static String toHex(byte[] bytes) {
        char[] hexChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'A', 'B', 'C', 'D', 'E', 'F'};

        // Two hex digits per byte plus a colon between bytes gives 3n-1 chars, e.g. bytes
        // 0x0A,0xFF give 0A:FF; an empty array makes the length -1 and throws
        // NegativeArraySizeException.
        char[] chars = new char[bytes.length * 3 - 1];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, giving FF rather than a
            // negative array index.
            int v = bytes[i] & 0xFF;
            chars[i*3] = hexChars[v / 16];
            chars[i*3 + 1] = hexChars[v % 16];
            if (i < bytes.length - 1) {
                chars[i*3 + 2] = ':';
            }
        }
        return new String(chars);
    }

}
