/*
 * Value object carrying a list of API paths, serialized under the key apiPaths. It keeps the
 * caller's list reference, and equality and hash depend on that list alone.
 */
package app;

import java.util.List;

public final class DRSExperimentRequest {
    @SerializedKey(name = "apiPaths")
    private final List<String> apiPaths;

    public DRSExperimentRequest(List<String> apiPaths) {
        Guards.checkParameterNotNull(apiPaths, "apiPaths");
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

        DRSExperimentRequest that = (DRSExperimentRequest) other;

        // Compares through Guards.areEqual, consistent with hashCode using the list's own hash.
        if (!Guards.areEqual(apiPaths, that.apiPaths)) {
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
