package com.app.dream11.chat.ui

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean

/** The footer of a paged list: shown while the next page loads. */
class PaginationVM : BaseObservable() {
    val isLoading = ObservableBoolean(false)

    fun setLoading(loading: Boolean) {
        isLoading.set(loading)
    }
}
