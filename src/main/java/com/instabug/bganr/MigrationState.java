/*
 * Two variants of a migration state, each holding a start time and an optional info timestamp.
 * Invalid carries only those two values, while Migratable adds the directory to migrate and a
 * background flag. Both give equals, hashCode and toString over all their fields, so instances
 * compare by value and can serve as map keys. A null info timestamp equals only another null and
 * hashes as 0.
 */
package com.instabug.bganr;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;


public interface MigrationState {

    public static final class Invalid implements MigrationState {
        private final Long infoTimeStamp;
        private final long startTime;

        public long getStartTime() {
            return this.startTime;
        }

        /**
         * infoTimeStamp may be null, while startTime is a primitive and is always set.
         */
        public Invalid(long j, Long l) {
            this.startTime = j;
            this.infoTimeStamp = l;
        }

        public Long getInfoTimeStamp() {
            return this.infoTimeStamp;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Invalid)) {
                return false;
            }
            Invalid invalid = (Invalid) obj;
            // Intrinsics.areEqual treats two nulls as equal, so Invalid(5, null) equals Invalid(5,
            // null) but not Invalid(5, 7L).
            if (getStartTime() != invalid.getStartTime() || !Intrinsics.areEqual(getInfoTimeStamp(), invalid.getInfoTimeStamp())) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int hashCode = Long.hashCode(getStartTime()) * 31;
            Long infoTimeStamp2 = getInfoTimeStamp();
            return hashCode + (infoTimeStamp2 == null ? 0 : infoTimeStamp2.hashCode());
        }

        public String toString() {
            return "Invalid(startTime=" + getStartTime() + ", infoTimeStamp=" + getInfoTimeStamp() + ')';
        }
    }

    public static final class Migratable implements MigrationState {
        private final File directory;
        private final long startTime;
        private final Long infoTimeStamp;
        private final boolean isBackground;

        public long getStartTime() {
            return this.startTime;
        }

        /**
         * Arguments come as directory, startTime, isBackground, then infoTimeStamp; only directory
         * is checked for null.
         */
        public Migratable(File file, long j, boolean z, Long l) {
            Intrinsics.checkNotNullParameter(file, "directory");
            this.directory = file;
            this.startTime = j;
            this.isBackground = z;
            this.infoTimeStamp = l;
        }

        public Long getInfoTimeStamp() {
            return this.infoTimeStamp;
        }

        public final File getDirectory() {
            return this.directory;
        }

        public final boolean isBackground() {
            return this.isBackground;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Migratable)) {
                return false;
            }
            Migratable migratable = (Migratable) obj;
            if (!Intrinsics.areEqual(this.directory, migratable.directory) || getStartTime() != migratable.getStartTime() || this.isBackground != migratable.isBackground || !Intrinsics.areEqual(getInfoTimeStamp(), migratable.getInfoTimeStamp())) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Folds directory, startTime, isBackground as 1 or 0, and infoTimeStamp as 0 when
            // null, multiplying by 31 at each step. These are the same fields that equals
            // compares.
            int hashCode = ((this.directory.hashCode() * 31) + Long.hashCode(getStartTime())) * 31;
            boolean z = this.isBackground;
            int i = 0;
            if (z) {
                i = 1;
            }
            int i2 = (hashCode + i) * 31;
            Long infoTimeStamp2 = getInfoTimeStamp();
            return i2 + (infoTimeStamp2 == null ? 0 : infoTimeStamp2.hashCode());
        }

        public String toString() {
            return "Migratable(directory=" + this.directory + ", startTime=" + getStartTime() + ", isBackground=" + this.isBackground + ", infoTimeStamp=" + getInfoTimeStamp() + ')';
        }
    }

    /**
     * Declared on the interface so callers can read the timing without checking which variant they
     * hold.
     */
    long getStartTime();

    Long getInfoTimeStamp();
}
