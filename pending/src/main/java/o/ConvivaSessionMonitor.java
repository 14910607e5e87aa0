/*
 * Creates an ad-monitoring session linked to the content player's session, and on cleanup runs the
 * parent's cleanup before the ad-specific hook. Session creation only proceeds while the session
 * id is still -2 and no player state manager is held, so a failed attempt can be retried.
 */
package o;

import com.conviva.api.ConvivaException;
import com.conviva.sdk.ConvivaLegacyPlayerMonitor;

public class ConvivaSessionMonitor extends ConvivaLegacyPlayerMonitor {
    public ConvivaSessionMonitor(final ConvivaClient convivaClient, final SystemInfo systemInfo) {
        super(convivaClient, systemInfo);
    }

    @Override
    public void createSession() {
        if (this.mClient == null) {
            return;
        }
        // -2 marks that no session exists yet; together with the null manager check, this keeps
        // repeated calls from creating a second session.
        if (this.internalSessionId == -2 && this.playerStateManagerAPI == null) {
            // The parent session id stays -2 when there is no content monitor or that monitor has
            // no session of its own.
            int n = -2;
            final ConvivaLegacyPlayerMonitor convivaLegacyPlayerMonitor = (ConvivaLegacyPlayerMonitor)this.getContentPlayerMonitor();
            if (convivaLegacyPlayerMonitor != null) {
                n = convivaLegacyPlayerMonitor.internalSessionId;
            }
            // If this throws after the manager is assigned, the manager is unset again so that a
            // later call can retry.
            try {
                this.playerStateManagerAPI = this.mClient.getPlayerStateManager();
                this.onPlayerInfoChanged();
                this.playerStateManagerAPI.setClientMeasureInterface(this);
                this.internalSessionId = this.mClient.createAdSession(n, this.contentMetadata, this.playerStateManagerAPI, "4.0.33 ");
            }
            catch (ConvivaException ex) {
                this.playerStateManagerAPI = null;
            }
        }
    }

    @Override
    public void cleanupPlayerMonitor() {
        // Parent cleanup runs first, then the ad-specific hook.
        super.cleanupPlayerMonitor();
        this.onAdPlayerMonitorCleanUp();
    }
}
