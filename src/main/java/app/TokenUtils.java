/*
 * Token helpers: an expiry check against an injectable time source, key-format and colon checks,
 * and a random delay.
 */
package app;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenUtils {
    
    /**
     * A token counts as expired once it has less than this one hour left before it ends.
     */
    public static final long EXPIRATION_BUFFER_SECONDS = TimeUnit.HOURS.toSeconds(1L);
    // "A" followed by 38 word characters or dashes
    private static final Pattern KEY_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    private static TokenUtils instance;
    private final TimeSource timeSource;
    
    private TokenUtils(final TimeSource timeSource) {
        this.timeSource = timeSource;
    }
    
    public static TokenUtils getInstance() {
        return getInstance(SystemTimeSource.getInstance());
    }
    
    public static TokenUtils getInstance(final TimeSource timeSource) {
        // The first call fixes the time source, and later calls return the same instance and
        // ignore their argument.
        if (TokenUtils.instance == null) {
            TokenUtils.instance = new TokenUtils(timeSource);
        }
        return TokenUtils.instance;
    }
    
    public boolean isTokenExpired(final TokenEntry entry) {
        // For example, creation 1000 and expiresIn 3600 end at 4600, which at now 1000 equals 1000
        // + 3600 and so is not expired. At now 1001 the token is expired. An empty or null token
        // is always expired.
        return TextUtils.isEmpty(entry.getToken()) || entry.getCreationTime() + entry.getExpiresIn() < this.currentTimeInSeconds() + TokenUtils.EXPIRATION_BUFFER_SECONDS;
    }
    
    public long currentTimeInSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(this.currentTimeInMillis());
    }
    
    public long currentTimeInMillis() {
        return this.timeSource.currentTimeMillis();
    }
    
    static boolean containsColon(final String s) {
        return s.contains(":");
    }
    
    static boolean isValidKeyFormat(final String s) {
        // The \A and \z anchors bind the whole input, so a match is exactly 39 characters long.
        return TokenUtils.KEY_PATTERN.matcher(s).matches();
    }
    
    public static long getRandomDelay() {
        // Math.random is below 1, so truncation yields a value from 0 to 999.
        return (long)(Math.random() * 1000.0);
    }
}
