/*
 * Single-method callback that is handed a PerfSession through onSessionChanged.
 */
package o;

import com.google.firebase.perf.session.PerfSession;

public interface PerfSessionCallback {
    void onSessionChanged(PerfSession perfSession);
}
