package o

// The features' base class, as the feature files name it.
typealias Feature = AppStateManager
