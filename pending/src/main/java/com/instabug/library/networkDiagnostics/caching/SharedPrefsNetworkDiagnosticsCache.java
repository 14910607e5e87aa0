/*
 * Persists one network diagnostics snapshot as JSON under the single key
 * "network_diagnostics_wrapper" in the "instabug" shared preferences. The preferences and a single
 * editor are resolved once in the constructor from the supplied context getter. If no context is
 * available, both stay null: save and clear then do nothing, and load returns a fresh empty
 * snapshot. save and clear write through the same editor and commit synchronously.
 */
package com.instabug.library.networkDiagnostics.caching;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.networkDiagnostics.model.DailyRequestCounts;
import com.instabug.library.networkDiagnostics.model.DiagnosticsSnapshot;
import com.instabug.library.networkDiagnostics.model.DiagnosticsSnapshotJson;

import vendor.ValueGetter;

public final class SharedPrefsNetworkDiagnosticsCache implements NetworkDiagnosticsCache {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private final ValueGetter contextProvider;

    public SharedPrefsNetworkDiagnosticsCache(ValueGetter contextProvider) {
        this.contextProvider = contextProvider;
        // The context is read only here, so the cache stays bound to whatever the getter returned
        // at construction.
        Context context = (Context) contextProvider.invoke();
        // Mode 0 is Context.MODE_PRIVATE.
        preferences = context != null ? context.getSharedPreferences("instabug", 0) : null;
        editor = preferences != null ? preferences.edit() : null;
    }

    @Override
    public void save(DiagnosticsSnapshot networkDiagnosticsWrapper) {
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            SharedPreferences.Editor edited = editor.putString("network_diagnostics_wrapper",
                    DiagnosticsSnapshotJson.toJson(networkDiagnosticsWrapper));
            if (edited != null) {
                // commit writes synchronously; its success flag is ignored.
                edited.commit();
            }
        }
    }

    @Override
    public DiagnosticsSnapshot load() {
        SharedPreferences preferences;
        preferences = this.preferences;
        String json = "";
        DiagnosticsSnapshot result;
        if (preferences != null) {
            // A missing key yields the empty default, which is handed to fromJson like any stored
            // value.
            String json2 = preferences.getString("network_diagnostics_wrapper", json);
            if (json2 != null) {
                result = DiagnosticsSnapshotJson.fromJson(json2);

                if (result != null) {
                    return result;
                }
            }
        }
        // Fallback used when there are no preferences, no string or an unparsable one: a snapshot
        // of two count objects built with identical constructor arguments.
        DailyRequestCounts dailyRequestCounts = new DailyRequestCounts(null, 0, 0, 7, null);
        DailyRequestCounts dailyRequestCounts2 = new DailyRequestCounts(null, 0, 0, 7, null);
        result = new DiagnosticsSnapshot(dailyRequestCounts, dailyRequestCounts2);
        return result;
    }

    @Override
    public void clear() {
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            SharedPreferences.Editor edited = editor.remove("network_diagnostics_wrapper");
            if (edited != null) {
                edited.commit();
            }
        }
    }
}
