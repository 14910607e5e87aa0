/*
 * Builds the navigation parameter map for leaving the league screen. The map holds fixed source
 * and previous-screen names plus the callback key read from the given FlowState. The Companion has
 * one shared instance, and its byte constructor only forwards to the private one.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.model.FlowState;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class LeagueFlowParams {
    public static final Companion instance = new Companion((byte) 0);

    public static final class Companion {
        private Companion() {
        }

        public static Map<String, Serializable> fromFlowState(FlowState flowState) {
            Intrinsics.checkNotNullParameter(flowState, "flowState");
            Map<String, Serializable> map = new HashMap<>();
            map.put("sourceScreen", "leagueActivity");
            map.put("previousScreenName", "leagueActivity");
            // Stores whatever FlowState returns for this key without checking it.
            map.put("callbackKey", flowState.getString("callbackKey"));
            return map;
        }

        public /* synthetic */ Companion(byte b) {
            this();
        }
    }
}
