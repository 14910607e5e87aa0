package common

// The app's key-value settings store, as the React modules and the launcher name it.
typealias KeyValueStorage = fonts.PreferenceStore
