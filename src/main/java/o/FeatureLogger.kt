package o

/** The log of a feature: each AppStateManager makes its own. */
class FeatureLogger(feature: AppStateManager)
