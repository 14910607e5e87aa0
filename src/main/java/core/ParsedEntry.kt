package core

/** What a LifecycleRuntimeKtxRelease reader reads or is given. */
interface ParsedEntry
