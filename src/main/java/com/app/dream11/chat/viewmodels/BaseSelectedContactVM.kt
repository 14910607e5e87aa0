/*
 * Holds a contact row's selection state as one of three int codes and derives the checkbox image
 * and the row opacity from it. Callers change the state only through setSelected or setDisabled.
 * Both derived fields are built from selection's stream, so they follow every change.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R

open class BaseSelectedContactVM : BaseObservable() {

    open val userId = 0

    interface ContactSelectionHandler {
        fun onItemClicked(contact: BaseSelectedContactVM)
    }

    companion object {
        val DEFAULT = 1
        val SELECTED = 2
        val DISABLED = 3
    }

    fun setSelected(isSelected: Boolean) {
        val value = if (isSelected) SELECTED else DEFAULT
        selection.set(value)
    }

    fun setDisabled() {
        selection.set(DISABLED)
    }

    val selection: RxObservableField<Int>
    val shouldShowSeperator = ObservableBoolean(true)
    val selectionImg: RxObservableField<Int>
    val alpha: RxObservableField<Float>

    init {
        selection = RxObservableField(DEFAULT)
        // Only SELECTED shows the checked box. DISABLED shows the unchecked one, so a disabled row
        // never looks ticked.
        selectionImg = RxObservableField(selection.asObservable().map { selection ->
            if (selection == SELECTED) {
                R.drawable.chkbxselcted
            } else {
                R.drawable.ic_checkbox_unselected
            }
        })
        alpha = RxObservableField(selection.asObservable().map { selection ->
            if (selection == DISABLED) {
                0.5f
            } else {
                1.0f
            }
        })
    }
}
