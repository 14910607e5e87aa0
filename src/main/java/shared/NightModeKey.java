/*
 * Builds a Glide cache key that combines the app-version signature with the device's current
 * night-mode bits, so each night-mode state and app version gets its own cached resources. create
 * is the only way to obtain one. equals, hashCode and the disk-cache digest all use both parts.
 */
package shared;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class NightModeKey implements Key {
    private final int nightMode;
    private final Key key;

    public static Key create(Context context) {
        Key key = ApplicationVersionSignature.obtain(context);
        int currentNightMode = context.getResources().getConfiguration().uiMode;
        // keep only the night-mode bits of the ui mode
        return new NightModeKey(currentNightMode & 48, key);
    }

    private NightModeKey(int nightMode, Key key) {
        this.nightMode = nightMode;
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NightModeKey)) {
            return false;
        }
        NightModeKey that = (NightModeKey) other;
        // Keys match only when both the masked mode and the version signature match; hashCode
        // mixes the same two values.
        return this.nightMode == that.nightMode && this.key.equals(that.key);
    }

    @Override
    public int hashCode() {
        return Util.hashCode(this.key, this.nightMode);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        this.key.updateDiskCacheKey(messageDigest);
        // Appends the night-mode bits as four big-endian bytes after the wrapped key's bytes, so
        // the disk key changes when either part changes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.nightMode).array());
    }
}
