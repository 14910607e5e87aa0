package fonts

/** The experiment ("group.key") or feature flag whose value changed since the home prefetch read it. */
data class FlagDiffPayload(val value: String)

/** Whether the changed value is a feature flag (else an experiment). */
data class FlagState(val value: Boolean)

/** A value the home prefetch read, with its type, kept to compare with the value read later. */
class ExperimentOverride(val value: Any, val type: com.app.dream11.reactnativehome.PrefetchFeature.PrefetchExperimentTypes)
