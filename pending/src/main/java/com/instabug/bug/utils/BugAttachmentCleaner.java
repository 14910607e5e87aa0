package com.instabug.bug.utils;

import android.content.Context;

import com.instabug.library.internal.storage.AttachmentManager;
import com.instabug.library.internal.storage.DiskUtils;
import com.instabug.library.util.FileUtils;

import java.io.File;
import java.util.Iterator;

import o.Bindable;
import o.onRequestFocusInDescendants;
import o.tryCaptureViewForDrag;

/**
 * Stateless singleton. Callers use the static clearAttachments, which routes every step through
 * INSTANCE.
 */
public final class BugAttachmentCleaner {
    public static final BugAttachmentCleaner INSTANCE = new BugAttachmentCleaner();

    private BugAttachmentCleaner() {
    }

    private final void deleteAutoScreenRecordingVideos(final Context context) {
        FileUtils.deleteDirectory(AttachmentManager.getAutoScreenRecordingVideosDirectory(context));
    }

    /**
     * Name filter for listFiles. A null name is rejected here, so Bindable.values never receives
     * null.
     */
    private static final boolean isBugFile(final File dir, final String str) {
        return str != null ? Bindable.values(str, "bug_", false, 2) : false;
    }

    private final void deleteBugFiles(final Context context) {
        File[] listFiles = DiskUtils.getInstabugInternalDirectory(context).listFiles(BugAttachmentCleaner::isBugFile);
        // listFiles returns null when the directory can't be listed, and then nothing is deleted.
        if (listFiles != null) {
            tryCaptureViewForDrag bugFiles = onRequestFocusInDescendants.InstrumentAction(listFiles);
            if (bugFiles != null) {
                for (Iterator iterator = bugFiles.iterator(); iterator.hasNext(); ) {
                    File file = (File) iterator.next();
                    // The result of delete is ignored. A file that can't be removed stays on disk
                    // and the loop moves on.
                    file.delete();
                }
            }
        }
    }

    private static final boolean isViewHierarchyFile(final File dir, final String str) {
        return str != null ? Bindable.values(str, "view_hierarchy_attachment", false, 2) : false;
    }

    /**
     * A null context makes the whole call a no-op. Otherwise two directories and two sets of
     * matching files are cleared in turn.
     */
    public static final void clearAttachments(final Context context) {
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
            tryCaptureViewForDrag viewHierarchyFiles = onRequestFocusInDescendants.InstrumentAction(listFiles);
            if (viewHierarchyFiles != null) {
                for (Iterator iterator = viewHierarchyFiles.iterator(); iterator.hasNext(); ) {
                    File file = (File) iterator.next();
                    file.delete();
                }
            }
        }
    }
}
