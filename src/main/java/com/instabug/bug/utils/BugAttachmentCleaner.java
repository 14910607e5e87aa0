/*
 * Deletes bug-report attachments from app storage in a single call. clearAttachments, through the
 * shared INSTANCE, removes the auto screen recording videos directory and the internal "videos"
 * directory. It then deletes each file in the Instabug internal directory whose name starts with
 * "bug_" or "view_hierarchy_attachment". The two name checks are passed to File.listFiles as
 * filters, and the results of each delete are ignored. A null context makes the whole call do
 * nothing.
 */
package com.instabug.bug.utils;

import android.content.Context;

import com.instabug.library.internal.storage.AttachmentManager;
import com.instabug.library.internal.storage.DiskUtils;
import com.instabug.library.util.FileUtils;

import java.io.File;
import java.util.Iterator;

import kotlin.collections.ArraysKt;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

public final class BugAttachmentCleaner {
    public static final BugAttachmentCleaner INSTANCE = new BugAttachmentCleaner();

    private BugAttachmentCleaner() {
    }

    private final void deleteAutoScreenRecordingVideos(final Context context) {
        FileUtils.deleteDirectory(AttachmentManager.getAutoScreenRecordingVideosDirectory(context));
    }

    /**
     * Name filter for deleteBugFiles; the match is case-sensitive because ignoreCase is false, so
     * "bug_1.png" is deleted while "Bug_1.png" is kept; a null name never matches.
     */
    private static final boolean isBugFile(final File dir, final String str) {
        return str != null ? StringsKt.startsWith(str, "bug_", false) : false;
    }

    private final void deleteBugFiles(final Context context) {
        File[] listFiles = DiskUtils.getInstabugInternalDirectory(context).listFiles(BugAttachmentCleaner::isBugFile);
        // listFiles returns null when the directory cannot be listed, and then nothing is deleted;
        // only direct entries are checked, and a matching non-empty subdirectory survives
        // File.delete.
        if (listFiles != null) {
            Sequence bugFiles = ArraysKt.asSequence(listFiles);
            if (bugFiles != null) {
                for (Iterator iterator = bugFiles.iterator(); iterator.hasNext(); ) {
                    File file = (File) iterator.next();
                    file.delete();
                }
            }
        }
    }

    private static final boolean isViewHierarchyFile(final File dir, final String str) {
        // Same rules as isBugFile: case-sensitive prefix match, with a null name never matching.
        return str != null ? StringsKt.startsWith(str, "view_hierarchy_attachment", false) : false;
    }

    public static final void clearAttachments(final Context context) {
        // Runs the directory deletions first and the filtered file deletions after; each step runs
        // even if an earlier one removed nothing, since none of them reports a result.
        if (context != null) {
            INSTANCE.deleteAutoScreenRecordingVideos(context);
            INSTANCE.deleteVideosDirectory(context);
            INSTANCE.deleteBugFiles(context);
            INSTANCE.deleteViewHierarchyFiles(context);
        }
    }

    private final void deleteVideosDirectory(final Context context) {
        FileUtils.deleteDirectory(AttachmentManager.getNewInternalDirectory(context, "videos"));
    }

    private final void deleteViewHierarchyFiles(final Context context) {
        File[] listFiles = DiskUtils.getInstabugInternalDirectory(context).listFiles(BugAttachmentCleaner::isViewHierarchyFile);
        if (listFiles != null) {
            Sequence viewHierarchyFiles = ArraysKt.asSequence(listFiles);
            if (viewHierarchyFiles != null) {
                for (Iterator iterator = viewHierarchyFiles.iterator(); iterator.hasNext(); ) {
                    File file = (File) iterator.next();
                    file.delete();
                }
            }
        }
    }
}
