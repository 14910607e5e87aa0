package o;

import core.ExperimentSdk;
import core.FetchCallback;

import fonts.DebugLog;

/**
 * How the experiments are synced: by default, or from the mock experiment server (DRS mocks), which a test
 * run's deep link turns on before it syncs them for its device.
 */
public enum SyncMode {
    DEFAULT,
    DRS;

    private static SyncMode current = DEFAULT;

    public static void enableDrs() {
        current = DRS;
    }

    /** Fetches the experiments again; one that fails keeps those held. */
    public static void syncFlags(String deviceId) {
        ExperimentSdk.getInstance().getClient().fetch(new FetchCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(Throwable throwable) {
                DebugLog.log("experiments sync (" + current + ") failed for " + deviceId + ": " + throwable);
            }
        });
    }
}
