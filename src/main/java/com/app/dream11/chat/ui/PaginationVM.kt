package com.app.dream11.chat.ui

import androidx.databinding.ObservableBoolean

/** The footer of a paged list: shown while the next page loads. */
class PaginationVM {
    val isLoading = ObservableBoolean(false)

    fun setLoading(loading: Boolean) {
        isLoading.set(loading)
    }
}
