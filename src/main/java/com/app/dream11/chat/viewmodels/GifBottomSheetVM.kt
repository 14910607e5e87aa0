/*
 * Drives a GIF picker sheet. Typed text passes through the typedText setter, which refreshes the
 * tag row and empty states and asks the handler to search. Grid results return through
 * giphyCallback, which sets the loading, empty-state and grid flags and reports quick or manual
 * searches. selectedMediaType feeds the derived search, sticker/emoji and column-count values.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.app.dream11.ui.databinding.RxObservableField
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.Giphy
import com.giphy.sdk.ui.views.GPHGridCallback

class GifBottomSheetVM (val handler:GifBottomSheetHandler?):BaseObservable(){
    /**
     * True marks the next grid update as a quick tag search; contentDidUpdate clears it after
     * reporting.
     */
    var isSearchTagSelected = false

    var searchTags: ArrayList<SearchTagVM> = ArrayList()

    val selectedMediaType = RxObservableField(GPHContentType.gif)
    /**
     * Used as the query whenever the trimmed typed text is empty, and as the reported text for
     * quick searches.
     */
    var selectedSearchTag = "Playfield"
    var searchedText = ""

    @get:Bindable
    var typedText: String = ""
        set(value) {
            field = value
            // binding id of typedText
            notifyPropertyChanged(85)

            val trimmedText = value.trim()
            typingTextField.set(trimmedText)
            updateSearchTagsVisibility()
            hideEmptyView()

            // Blank input falls back to the tag, so typing "  " starts a search for "Playfield".
            handler?.onSearchStart(if (trimmedText.isNotEmpty()) trimmedText else selectedSearchTag)
        }

    val typingTextField = RxObservableField(typedText)
    /**
     * Reads the raw typedText, not the emitted value, so "  " trims to an empty field yet still
     * shows the close control.
     */
    val showCloseField = RxObservableField(typingTextField.asObservable().map { typedText.isNotEmpty() })

    /**
     * Clearing goes through the typedText setter, so the handler gets onSearchStart with the tag
     * before onSearchBackClicked.
     */
    val onSearchBackClick: () -> Unit = {
        shouldShowSearchBack.set(false)
        if (!typingTextField.get().isNullOrBlank())
            clearSearchText()
        handler?.onSearchBackClicked()
    }

    val onSearchCancelClick = {
        clearSearchText()
    }


    val giphyCallback: GPHGridCallback = object : GPHGridCallback {
        override fun contentDidUpdate(resultCount: Int) {
            isLoading.set(false)

            // Recents emptiness comes from Giphy's stored recents count rather than resultCount.
            if (selectedMediaType.get() == GPHContentType.recents)
                shouldShowRecentEmptyState.set(Giphy.recents.count == 0)
            else
                shouldShowEmptyState.set(resultCount == 0)

            shouldShowGiphyView.set(shouldShowRecentEmptyState.get() != true && shouldShowEmptyState.get() != true)

            // A tag search wins over typed text: with the flag set and searchedText "goal", it
            // reports "quick" with selectedSearchTag.
            if (isSearchTagSelected || searchedText.length > 0) {
                val searchMethod = if (isSearchTagSelected) "quick" else "manual"
                val searchText = if (isSearchTagSelected) selectedSearchTag else if (searchedText.isNotEmpty()) searchedText else ""

                handler?.onSearchMediaSuccess(
                    selectedMediaType.get()?.name ?: GPHContentType.gif.name,
                    searchMethod,
                    searchText,
                    resultCount
                )
                // Resetting both means later updates go unreported until one is set again.
                isSearchTagSelected = false
                searchedText = ""
            }
        }
        override fun didSelectMedia(media: Media) {
            handler?.onGiphyItemSelected(media)
        }
    }

    val shouldShowSearch: RxObservableField<Boolean> = RxObservableField(selectedMediaType.asObservable()
            .map {
                it == GPHContentType.gif ||
                        it == GPHContentType.sticker
            })

    val shouldShowSearchTags = ObservableField(false)
    val shouldShowSearchBack = ObservableField(false)
    val shouldShowRecentEmptyState = ObservableField(false)
    val shouldShowEmptyState = ObservableField(false)

    val shouldShowGiphyView = ObservableField(false)
    val isLoading = ObservableField(false)

    /**
     * Sticker and emoji use three columns; any other value, null included, gives two.
     */
    val spanCount: Int
        get() {
            return when (selectedMediaType.get()) {
                GPHContentType.sticker,
                GPHContentType.emoji -> {
                    3
                }
                else -> {
                    2
                }
            }
        }

    val isEmojiORStickerSelected: RxObservableField<Boolean> = RxObservableField(selectedMediaType.asObservable()
        .map {
            it == GPHContentType.emoji || it == GPHContentType.sticker
        })
    /**
     * Checks the untrimmed typedText, so whitespace alone hides the tags.
     */
    fun updateSearchTagsVisibility() {
        shouldShowSearchTags.set(typedText.isEmpty() && searchTags.isNotEmpty() &&
                (selectedMediaType.get() == GPHContentType.gif || selectedMediaType.get() == GPHContentType.sticker))
    }


    fun hideEmptyView() {
        if (shouldShowEmptyState.get() == true) shouldShowEmptyState.set(false)
        if (shouldShowRecentEmptyState.get() == true) shouldShowRecentEmptyState.set(false)
    }

    fun clearSearchText() {
        typedText = ""
    }

    interface GifBottomSheetHandler {
        fun onSearchStart(text: String)
        fun onSearchMediaSuccess(contentType: String, type: String, text: String, results: Int)
        fun onGiphyItemSelected(media: Media)
        fun onSearchBackClicked()
    }
}
