package common

/**
 * An entry of the chat window's create-contest menu (its fragment shows them as `PopupMenuLabelItem`s, layout
 * item_popup_menu_label_bottom_sheet); [isDisabled] is what the window hands as its new tag (`shouldShowNewTag`), and
 * the entry shows the "New" label with it; its tap goes to [visibility], the chat window presenter.
 */
class ContestMenuItem(
    id: Int,
    title: String,
    icon: Int,
    val isDisabled: Boolean,
    val visibility: ItemVisibility?
) : PopupMenuItem(id, title, icon, null, visibility)

typealias ItemVisibility = PopupItemClickListener

typealias PopupMenuLabelItem = ContestMenuItem
