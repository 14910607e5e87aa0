package common

/** The instance that IxtelinTracker.ProvidedInstanceFactory provides. */
class ProvidedInstance
