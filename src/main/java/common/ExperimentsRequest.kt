package common

/**
 * Body of the experiments call (POST user/experiments) of HttpInterface: the names of the experiments asked for.
 */
class ExperimentsRequest(val experiments: List<String>)
