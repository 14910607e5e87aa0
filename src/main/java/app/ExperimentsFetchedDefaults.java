package app;

/**
 * Guard for onExperimentsFetched calls that would use default arguments.
 */
public final class ExperimentsFetchedDefaults {
    // A non-null marker means a super call with default arguments, which is rejected.
    public static void checkNoSuperCall(Object superMarker) {
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onExperimentsFetched");
        }
    }
}
