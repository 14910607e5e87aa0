package common

/**
 * An entry of the chat window's create-contest menu (its fragment shows them as `PopupMenuLabelItem`s), which can be
 * shown disabled; its tap goes to [visibility], the chat window presenter.
 */
class ContestMenuItem(
    id: Int,
    title: String,
    icon: Int,
    val isDisabled: Boolean,
    val visibility: ItemVisibility?
) : PopupMenuItem(id, title, icon, null, visibility)

typealias ItemVisibility = PopupItemClickListener
