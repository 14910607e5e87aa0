package shared

/** The block-user sheet's page: whom it blocks; its buttons call the listener (confirm with the user's id). */
class BlockUserViewModel(val userId: Int, val teamName: String, val listener: Listener) {

    fun onConfirmClicked() = listener.onConfirm(userId)

    fun onCancelClicked() = listener.onCancel()

    interface Listener {
        fun onConfirm(source: Int)

        fun onCancel()
    }
}
