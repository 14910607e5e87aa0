/*
 * Holds an immutable cache configuration assembled through the nested builder Instrument. Callers
 * get a builder from newBuilder with a Context, may change maxCacheSize, and call build, which
 * hands the builder to the protected constructor. That constructor copies every setting, supplies
 * a cache-directory path when only a Context was given, and substitutes factory defaults for a
 * null logger, listener or trim strategy. The getters then return the copied values unchanged.
 */
package o;

import android.content.Context;

import com.facebook.cache.common.CacheErrorLogger;
import com.facebook.cache.common.CacheEventListener;

import java.io.File;

public class processTransitionCompleted {
    private final Context context;
    private final String baseDirectoryName;
    private final lookUpConstraintId<File> baseDirectoryPathSupplier;
    private final CacheErrorLogger cacheErrorLogger;
    private final CacheEventListener cacheEventListener;
    private final enableViewTransition cacheTrimStrategy;
    private final int cacheVersion;
    private final boolean isDiskCacheEnabled;
    private final long maxCacheSize;
    private final long maxCacheSizeOnLowDisk;
    private final long maxCacheSizeOnVeryLowDisk;
    private final toRect memoryCacheParams;

    /**
     * Needs either a base directory path supplier or a Context; the condition and its message go
     * to isAttachedToWindow.values before any other setting is read.
     */
    protected processTransitionCompleted(Instrument builder) {
        this.context = builder.context;
        isAttachedToWindow.values(Instrument.getBaseDirectoryPathSupplier(builder) != null || this.context != null, "Either a non-null context or a base directory path or supplier must be provided.");
        // The fallback writes into the builder itself, so it must run before the supplier is
        // copied below, and a builder reused for a second build keeps this supplier. When both a
        // supplier and a Context are present, the given supplier wins.
        if (Instrument.getBaseDirectoryPathSupplier(builder) == null && this.context != null) {
            // falls back to the application's cache directory
            builder.baseDirectoryPathSupplier = new lookUpConstraintId<File>() {
                @Override
                public File get() {
                    return getCacheDirectory();
                }

                // Resolved on every get call rather than once, through the application context of
                // the captured Context.
                public File getCacheDirectory() {
                    return processTransitionCompleted.this.context.getApplicationContext().getCacheDir();
                }
            };
        }
        this.cacheVersion = builder.cacheVersion;
        this.baseDirectoryName = isAttachedToWindow.valueOf(Instrument.getBaseDirectoryName(builder));
        this.baseDirectoryPathSupplier = isAttachedToWindow.valueOf(Instrument.getBaseDirectoryPathSupplier(builder));
        this.maxCacheSize = Instrument.getMaxCacheSize(builder);
        this.maxCacheSizeOnLowDisk = Instrument.getMaxCacheSizeOnLowDisk(builder);
        this.maxCacheSizeOnVeryLowDisk = Instrument.getMaxCacheSizeOnVeryLowDisk(builder);
        this.memoryCacheParams = isAttachedToWindow.valueOf(Instrument.getMemoryCacheParams(builder));
        // A null in the builder for these three collaborators is not carried over; each is
        // replaced by the object its helper's factory method returns.
        this.cacheErrorLogger = Instrument.getCacheErrorLogger(builder) == null ? access$2200.values() : Instrument.getCacheErrorLogger(builder);
        this.cacheEventListener = builder.cacheEventListener == null ? computeCurrentPositions.values() : builder.cacheEventListener;
        this.cacheTrimStrategy = builder.cacheTrimStrategy == null ? cloneConstraintSet.Instrument() : builder.cacheTrimStrategy;
        this.isDiskCacheEnabled = builder.isDiskCacheEnabled;
    }

    public int getCacheVersion() {
        return this.cacheVersion;
    }

    public String getBaseDirectoryName() {
        return this.baseDirectoryName;
    }

    public lookUpConstraintId<File> getBaseDirectoryPathSupplier() {
        return this.baseDirectoryPathSupplier;
    }

    public long getMaxCacheSize() {
        return this.maxCacheSize;
    }

    public long getMaxCacheSizeOnLowDisk() {
        return this.maxCacheSizeOnLowDisk;
    }

    public long getMaxCacheSizeOnVeryLowDisk() {
        return this.maxCacheSizeOnVeryLowDisk;
    }

    public toRect getMemoryCacheParams() {
        return this.memoryCacheParams;
    }

    public CacheErrorLogger getCacheErrorLogger() {
        return this.cacheErrorLogger;
    }

    public CacheEventListener getCacheEventListener() {
        return this.cacheEventListener;
    }

    public enableViewTransition getCacheTrimStrategy() {
        return this.cacheTrimStrategy;
    }

    public boolean isDiskCacheEnabled() {
        return this.isDiskCacheEnabled;
    }

    public static Instrument newBuilder(Context context) {
        return new Instrument(context);
    }

    /**
     * Mutable builder; only maxCacheSize has a public setter, so the other fields keep the
     * defaults below unless code in this package assigns them directly, as the outer constructor
     * does for the path supplier.
     */
    public static class Instrument {
        private lookUpConstraintId<File> baseDirectoryPathSupplier;
        private enableViewTransition cacheTrimStrategy;
        private CacheErrorLogger cacheErrorLogger;
        private CacheEventListener cacheEventListener;
        private final Context context;
        private boolean isDiskCacheEnabled;

        /**
         * These static accessors return the builder's raw field values, nulls included, for the
         * outer constructor to check and copy.
         */
        static lookUpConstraintId getBaseDirectoryPathSupplier(Instrument instrument) {
            return instrument.baseDirectoryPathSupplier;
        }

        static String getBaseDirectoryName(Instrument instrument) {
            return instrument.baseDirectoryName;
        }

        static toRect getMemoryCacheParams(Instrument instrument) {
            return instrument.memoryCacheParams;
        }

        static CacheErrorLogger getCacheErrorLogger(Instrument instrument) {
            return instrument.cacheErrorLogger;
        }

        static long getMaxCacheSizeOnLowDisk(Instrument instrument) {
            return instrument.maxCacheSizeOnLowDisk;
        }

        static long getMaxCacheSizeOnVeryLowDisk(Instrument instrument) {
            return instrument.maxCacheSizeOnVeryLowDisk;
        }

        static long getMaxCacheSize(Instrument instrument) {
            return instrument.maxCacheSize;
        }

        private int cacheVersion = 1;
        private String baseDirectoryName = "image_cache";
        /**
         * The three size limits are 40, 10 and 2 times 1024 × 1024; setMaxCacheSize replaces only
         * the first, so the low-disk and very-low-disk limits keep their defaults.
         */
        private long maxCacheSize = 41943040L;
        private long maxCacheSizeOnLowDisk = 10485760L;
        private long maxCacheSizeOnVeryLowDisk = 2097152L;
        private toRect memoryCacheParams = new handlesTouchEvent();

        private Instrument(Context context) {
            this.context = context;
        }

        /**
         * Returns this builder for chaining, e.g. newBuilder(ctx).setMaxCacheSize(j).build(); no
         * range check is applied to j.
         */
        public Instrument setMaxCacheSize(long j) {
            this.maxCacheSize = j;
            return this;
        }

        /**
         * Each call creates a new configuration from the builder's current values; the constructor
         * may also fill in the builder's path supplier as a side effect.
         */
        public processTransitionCompleted build() {
            return new processTransitionCompleted(this);
        }
    }
}
