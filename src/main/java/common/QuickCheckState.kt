package common

/** Whether the user skipped the quick eligibility check in this process; then it is not shown again. */
object QuickCheckState {
    @JvmStatic
    var isSkipped: Boolean = false
}
