/*
 * Manages a folder of log files, each named by its creation time in milliseconds plus ".txt".
 * getLatestLogFile sorts the folder's files by modification time. It reuses the newest file when
 * the timestamp parsed from that file's name falls on today, and otherwise creates a new file
 * through createLogFile. deleteOldestFile removes the least recently modified file. The two size
 * checks compare a file's size with limits from the current logging settings, and use fixed
 * defaults when no settings are available.
 */
package com.instabug.library.logging.disklogs;

import android.text.format.DateUtils;

import com.instabug.library.model.LoggingSettings;
import com.instabug.library.util.FileUtils;
import com.instabug.library.util.TimeUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class LogFileHelper {
    public static final LogFileHelper INSTANCE = new LogFileHelper();

    private LogFileHelper() {
    }

    public static final File getLatestLogFile(File folder) throws IOException {
        if (folder != null) {
            File[] fileList = folder.listFiles();
            if (fileList != null && fileList.length != 0) {
                // The array is copied into a fixed-size list so it can be sorted in place; after
                // the ascending sort the newest file is last.
                List<File> fileListArray = Arrays.asList(Arrays.copyOf(fileList, fileList.length));
                FileUtils.sortByLastModifiedAsc(fileListArray);
                int i = fileListArray.size() - 1;
                // Only the newest file is tested, and "today" comes from the name's timestamp, not
                // from the modification time; a name that does not parse gives -1, which is not
                // today, so a new file is created.
                if (isFileFromToday(fileListArray.get(i))) {
                    return fileListArray.get(fileListArray.size() - 1);
                }
            }
            // Reached for an empty or unlistable folder and for a stale newest file; the result
            // can still be null if createLogFile cannot create the file.
            return createLogFile(folder);
        }
        return null;
    }


    public static final void deleteOldestFile(File folder) {
        File[] fileList = folder != null ? folder.listFiles() : null;
        if (fileList != null) {
            if (!(fileList.length == 0)) {
                List<File> fileListArray = Arrays.asList(Arrays.copyOf(fileList, fileList.length));
                FileUtils.sortByLastModifiedAsc(fileListArray);
                // Index 0 is the least recently modified file after the ascending sort; the result
                // of delete is not checked.
                fileListArray.get(0).delete();
            }
        }
    }


    public static final boolean isFileSizeExceeded(File file) {
        if (file != null) {
            LoggingSettings config = com.instabug.library.internal.resolver.LoggingSettingResolver.getInstance().getLoggingSettings();
            // With no settings the limit is 20 * 1000 = 20000; the test is >=, so a size of
            // exactly 20000 already counts as exceeded.
            long maxSize = config != null ? config.getMaxTotalSize() : 20 * 1000;
            return FileUtils.getSize(file) >= maxSize;
        } else {
            return false;
        }
    }

    public static final boolean isLogFileSizeExceeded(File logFile) {
        LoggingSettings config = com.instabug.library.internal.resolver.LoggingSettingResolver.getInstance().getLoggingSettings();
        // Per-file limit taken from getMaxFileSize, falling back to 5 * 1000 = 5000; as above,
        // reaching the limit counts as exceeded.
        long maxSize = config != null?config.getMaxFileSize(): 5 * 1000;
        return FileUtils.getSize(logFile) >= maxSize;
    }


    /**
     * Example: "1234.txt" becomes "1234" and parses to 1234; a null file or any name that fails to
     * parse as a long yields -1.
     */
    public static final long parseFileTimestamp(File file) {
        long l = -1;

        try {
            if (file != null) {
                String fileName = file.getName();
                // replace strips every occurrence of ".txt" in the name, not only a trailing one.
                boolean values = fileName.contains(".txt");
                if (values) {
                    fileName = fileName.replace(".txt", "");
                }

                l = Long.parseLong(fileName);
            }
        } catch (Exception ignored) {
        }
        return l;
    }


    public static final boolean isFileFromToday(File file) {
        if (file != null) {
            long timestamp = parseFileTimestamp(file);
            // DateUtils.isToday compares the timestamp with the device's current day.
            return DateUtils.isToday(timestamp);
        }
        return false;
    }


    public static final File createLogFile(File folder) throws IOException {
        if (folder != null) {
            // The name comes from the current time in milliseconds; if a file with that name
            // already exists it is returned as is, and it is not recreated.
            String fileName = folder.getAbsolutePath() + "/" + (TimeUtils.currentTimeMillis()) + ".txt";
            File file = new File(fileName);
            if (!file.exists()) {
                boolean result = file.createNewFile();
                if (result) {
                    return file;
                }
            } else {
                return file;
            }
        }
        return null;
    }
}
