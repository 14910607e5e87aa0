/*
 * Locates and creates the bg_anr folder and its trace files inside session directories. The
 * instance resolves the folder for the session that SessionCacheDirectory reports as current, or
 * returns null when there is none; deletion uses FileCacheDirectory's default. The Locator
 * singleton does the path work. bgAnrDirectory only builds a path, the find methods search
 * existing children by exact name, and ensureTraceBlFile creates whatever is missing.
 */
package com.instabug.bganr;
import kotlin.jvm.internal.Intrinsics;

import com.instabug.commons.caching.FileCacheDirectory;
import com.instabug.commons.caching.SessionCacheDirectory;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BgAnrCacheDirectory implements FileCacheDirectory {
    public static final Locator locator = new Locator(null);
    private final SessionCacheDirectory sessionDirectory;

    public BgAnrCacheDirectory(SessionCacheDirectory sessionCacheDirectory) {
        Intrinsics.checkNotNullParameter(sessionCacheDirectory, "parentDir");
        this.sessionDirectory = sessionCacheDirectory;
    }

    @Override
    public void deleteFileDir() {
        FileCacheDirectory.DefaultImpls.deleteFileDir(this);
    }

    public File getFileDirectory() {
        File currentSessionDirectory = this.sessionDirectory.getCurrentSessionDirectory();
        if (currentSessionDirectory != null) {
            // Only builds the path; the folder may not exist yet.
            return Locator.bgAnrDirOf(locator, currentSessionDirectory);
        }
        return null;
    }

    public static final class Locator {
        private Locator() {
        }

        public static final File bgAnrDirOf(Locator locator, File file) {
            return locator.bgAnrDirectory(file);
        }

        private final File bgAnrDirectory(File file) {
            // The path is sessionDir's absolute path plus the separator plus bg_anr, so
            // /x/session1 gives /x/session1/bg_anr.
            return new File(file.getAbsolutePath() + File.separator + "bg_anr");
        }

        private static final boolean isBgAnrDir(File file) {
            // A plain file named bg_anr does not match; only a directory with exactly that
            // case-sensitive name does.
            if (!file.isDirectory() || !Intrinsics.areEqual((Object) file.getName(), (Object) "bg_anr")) {
                return false;
            }
            return true;
        }

        private static final boolean isTraceBlFile(File file) {
            return Intrinsics.areEqual((Object) file.getName(), (Object) "trace-bl.txt");
        }

        private static final boolean isTraceVldFile(File file) {
            return Intrinsics.areEqual((Object) file.getName(), (Object) "trace-vld.txt");
        }

        public final File findBgAnrDir(File file) {
            Intrinsics.checkNotNullParameter(file, "sessionDir");
            // listFiles returns null when the session path is not a readable directory. Names are
            // unique within a folder, so at most one entry matches and firstOrNull just unwraps
            // it.
            File[] listFiles2 = file.listFiles(Locator::isBgAnrDir);
            if (listFiles2 != null) {
                return ArraysKt.firstOrNull(listFiles2);
            }
            return null;
        }

        public final File findTraceBlFile(File file) {
            File[] listFiles;
            Intrinsics.checkNotNullParameter(file, "sessionDir");
            File findBgAnrDir = findBgAnrDir(file);
            // Null results either from a missing bg_anr directory or from a failed listing; the
            // trace-vld lookup below follows the same steps.
            if (findBgAnrDir == null || (listFiles = findBgAnrDir.listFiles(Locator::isTraceBlFile)) == null) {
                return null;
            }
            return ArraysKt.firstOrNull(listFiles);
        }

        public final File findTraceVldFile(File file) {
            File[] listFiles;
            Intrinsics.checkNotNullParameter(file, "sessionDir");
            File findBgAnrDir = findBgAnrDir(file);
            if (findBgAnrDir == null || (listFiles = findBgAnrDir.listFiles(Locator::isTraceVldFile)) == null) {
                return null;
            }
            return ArraysKt.firstOrNull(listFiles);
        }

        // Creates the bg_anr directory and its trace-bl.txt file when they are missing.
        public final File ensureTraceBlFile(File file) throws IOException {
            File file2;
            Intrinsics.checkNotNullParameter(file, "sessionDir");
            File bgAnrDirectory = bgAnrDirectory(file);
            if (!bgAnrDirectory.exists()) {
                // The result of mkdirs is ignored; if the folder still does not exist,
                // createNewFile below throws IOException.
                bgAnrDirectory.mkdirs();
                Unit unit = Unit.INSTANCE;
            }
            File file4 = new File(bgAnrDirectory.getAbsolutePath() + File.separator + "trace-bl.txt");
            if (file4.exists()) {
                file2 = file4;
            } else {
                file2 = null;
            }
            if (file2 == null) {
                // The boolean from createNewFile is ignored; the same File is returned whether it
                // was just created or already existed.
                file4.createNewFile();
                Unit unit2 = Unit.INSTANCE;
            }
            return file4;
        }

        public Locator(DefaultConstructorMarker dispatchhoverevent) {
            this();
        }
    }
}
