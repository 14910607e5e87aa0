package app

/** The secondary capability app.CombinedCapability combines. */
interface SecondaryCapability
