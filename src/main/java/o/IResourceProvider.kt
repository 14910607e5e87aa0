package o

/** The texts and dialogs o.TimerViewModel asks for, written from it: a string by id, a dialog of options under a title. */
interface IResourceProvider {
    fun getString(resId: Int): String

    fun showDialog(title: String, options: List<DialogOption>): CharSequence
}
