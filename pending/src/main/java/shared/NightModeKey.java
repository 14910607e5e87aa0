package shared;

import android.content.Context;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Cache key that separates otherwise equal context keys by night mode, so light and dark
 * renderings never share an entry.
 */
public final class NightModeKey implements BitmapCacheKey {
    private final int nightMode;
    private final BitmapCacheKey key;

    public static BitmapCacheKey create(Context context) {
        BitmapCacheKey key = ContextKeys.obtain(context);
        int currentNightMode = context.getResources().getConfiguration().uiMode;
        // keep only the night-mode bits of the ui mode
        return new NightModeKey(currentNightMode & 48, key);
    }

    private NightModeKey(int nightMode, BitmapCacheKey key) {
        this.nightMode = nightMode;
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NightModeKey)) {
            return false;
        }
        NightModeKey that = (NightModeKey) other;
        return this.nightMode == that.nightMode && this.key.equals(that.key);
    }

    @Override
    public int hashCode() {
        return HashCodes.combine(this.key, this.nightMode);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        this.key.updateDigest(messageDigest);
        // Night mode is appended as four big-endian bytes after the wrapped key's digest.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.nightMode).array());
    }
}
