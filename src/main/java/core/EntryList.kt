package core

/** A list of entries a LifecycleRuntimeKtxRelease reader reads. */
interface EntryList
