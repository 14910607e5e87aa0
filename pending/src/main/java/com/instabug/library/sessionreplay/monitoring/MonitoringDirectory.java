/*
 * Lays out the session replay monitoring folders on disk: a directory named "sr-monitoring" under
 * a given parent, with one SessionFolder per session inside it. The current span directory is the
 * folder for sessionFolderName, and the subdirectories that pass isOldSpanFolder are reported as
 * old span directories. MonitoringDirectoryProvider builds a fresh MonitoringDirectory on each
 * create or invoke call from a context getter and a root-directory getter. It passes along the
 * span id most recently given to setCurrentSpanId, so that id must be set before create for the
 * current folder to be non-null.
 */
package com.instabug.library.sessionreplay.monitoring;

import android.content.Context;

import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.internal.filestore.SpansDirectory;
import com.instabug.library.internal.filestore.SpansDirectoryFactory;
import com.instabug.library.util.extenstions.FileExt;
import com.instabug.library.util.extenstions.LogExt;
import com.instabug.library.util.extenstions.ResultExt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Result;

import o.NestedScrollView$Api21Impl;
import o.getCursorToStringConverter;
import o.getVisibleVirtualViews;
import o.onSecondaryPointerUp;
import o.setStringConversionColumn;

public final class MonitoringDirectory extends SpansDirectory {
    /**
     * Name of the current session's folder; it may be null, and then getSessionFolder and
     * getCurrentSpanDirectory return null.
     */
    private final String sessionFolderName;

    public MonitoringDirectory(String sessionFolderName, Directory parent) {
        super(parent, "sr-monitoring");
        getVisibleVirtualViews.InstrumentAction(parent, "parent");
        this.sessionFolderName = sessionFolderName;
    }

    @Override
    public Directory getCurrentSpanDirectory() {
        return getSessionFolder();
    }

    @Override
    public List getOldSpansDirectories() {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // File.listFiles returns null when this path can't be listed, for example when it is
            // not a directory yet; the null branch below handles that case instead of letting it
            // throw.
            File[] files = listFiles(candidate -> isOldSpanFolder(this, candidate)); // sr-monitoring listFiles()
            List folders = null;
            if (files != null) {
                ArrayList arrayList = new ArrayList(files.length);
                int length = files.length;
                for (int i = 0; i < length; i++) {
                    File file = files[i];
                    String name = file.getName();
                    getVisibleVirtualViews.valueOf(name, "file.name");
                    // Each listed folder is wrapped again as a SessionFolder under this directory,
                    // keyed by its name, so a folder "abc" becomes SessionFolder("abc", this).
                    arrayList.add(new SessionFolder(name, this));
                }
                folders = arrayList;
            }
            // A null listing yields NestedScrollView$Api21Impl.values() instead of a folder list.
            result = Result.constructor_impl(folders == null ? NestedScrollView$Api21Impl.values() : folders);
        } catch (Throwable throwable) {
            Result.Companion failureCompanion = Result.Companion;
            // Any throwable raised while listing is captured as a failed Result rather than
            // propagating to the caller.
            result = Result.constructor_impl(onSecondaryPointerUp.$values(throwable));
        }
        // The Result goes to ResultExt.getOrReportError together with a fallback list, a log
        // message and the "IBG-SR" tag, and the caller gets whatever list that returns.
        return (List) ResultExt.getOrReportError(result,
                NestedScrollView$Api21Impl.values() /* empty list */ ,
                LogExt.toLogMessage("[Monitoring] Error retrieving monitoring old spans directories"),
                false,
                "IBG-SR",
                4,
                null);
    }

    /**
     * Returns a new SessionFolder object on each call, so two calls give equal paths but distinct
     * instances; it returns null when no session folder name was given.
     */
    public SessionFolder getSessionFolder() {
        String str = this.sessionFolderName;
        if (str != null) {
            return new SessionFolder(str, this);
        }
        return null;
    }

    // Old span folders are all directories other than the current session's one
    private static boolean isOldSpanFolder(MonitoringDirectory directory, File file) {
        return file.isDirectory()
                && !getVisibleVirtualViews.$values((Object) file.getName(), (Object) directory.sessionFolderName);
    }

    /**
     * Resolves the context and root directory lazily on each create call, so an unavailable
     * context yields null instead of an error.
     */
    public static final class MonitoringDirectoryProvider implements SpansDirectoryFactory {
        private final setStringConversionColumn contextGetter;
        private final getCursorToStringConverter rootDirGetter;
        /**
         * Span id handed to the next MonitoringDirectory; it stays null until setCurrentSpanId is
         * called.
         */
        private String currentSpanId;

        public MonitoringDirectoryProvider(
                setStringConversionColumn ctxGetter,
                getCursorToStringConverter rootDirGetter
        ) {
            getVisibleVirtualViews.InstrumentAction(ctxGetter, "ctxGetter");
            getVisibleVirtualViews.InstrumentAction(rootDirGetter, "rootDirGetter");
            this.contextGetter = ctxGetter;
            this.rootDirGetter = rootDirGetter;
        }

        /**
         * Returns null if the context, the root file or its Directory conversion is null; with no
         * context yet, rootDirGetter is never invoked.
         */
        public MonitoringDirectory create() {
            Context context = (Context) this.contextGetter.invoke();
            if (context != null) {
                File file = (File) this.rootDirGetter.invoke(context);
                if (file != null) {
                    Directory directory = FileExt.toDirectory(file);
                    if (directory != null) {
                        return new MonitoringDirectory(this.currentSpanId, directory);
                    }
                }
            }
            return null;
        }

        @Override
        public void setCurrentSpanId(String currentSpanId) {
            this.currentSpanId = currentSpanId;
        }

        @Override
        public Directory invoke() {
            return create();
        }
    }
}
