/*
 * Request body that Gson serializes under the key "apiPaths". Equality and hash depend only on the
 * path list.
 */
package o;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DRSExperimentRequest {
    @SerializedName(value = "apiPaths")
    private final List<String> apiPaths;

    public DRSExperimentRequest(List<String> apiPaths) {
        // A null list is rejected here, which is why hashCode can call the list without a null
        // check.
        Intrinsics.checkNotNull(apiPaths, "apiPaths");
        this.apiPaths = apiPaths;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DRSExperimentRequest)) {
            return false;
        }
        DRSExperimentRequest _Drs_experiment_request = (DRSExperimentRequest) other;
        // Lists are equal when they contain equal paths in the same order.
        if (!Intrinsics.areEqual(this.apiPaths, _Drs_experiment_request.apiPaths)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.apiPaths.hashCode();
    }

    @Override
    public String toString() {
        return "DRSExperimentRequest(apiPaths=" + this.apiPaths + ')';
    }
}
