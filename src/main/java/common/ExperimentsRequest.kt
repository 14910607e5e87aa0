package common

/**
 * Body of the experiments call (POST user/experiments) of HttpInterface.
 */
class ExperimentsRequest
