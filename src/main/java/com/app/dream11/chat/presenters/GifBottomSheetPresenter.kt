/*
 * Drives a GIF and sticker picker bottom sheet. It loads search tags from the social feature and
 * makes the first tag the default query. It then fetches Giphy content for the selected media tab,
 * using either that tag or the typed text. Typed text passes through a debounced subject into
 * getGiphyContent, which cancels any earlier fetch so that only the newest result is posted.
 * Results and UI changes reach the view as the companion's ViewEvent codes, while selections and
 * search details go out through the optional listener. initializeVM must run before anything else,
 * because the other methods read pageVM.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.gif.IGifBottomSheetListener
import com.app.dream11.chat.viewmodels.GifBottomSheetVM
import com.app.dream11.chat.viewmodels.SearchTagVM
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.models.enums.RatingType
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.Giphy
import fonts.BasePresenter
import com.giphy.sdk.ui.pagination.GPHContent as GiphyResult
import o.SocialManager as SocialFeature
import common.ViewEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class GifBottomSheetPresenter(val socialFeature: SocialFeature) : BasePresenter<GifBottomSheetVM>(),
GifBottomSheetVM.GifBottomSheetHandler {

    var gifBottomSheetListener: IGifBottomSheetListener? = null
    private var searchDisposable: Disposable? = null
    /**
     * Receives every text change from onSearchStart. A value reaches a fetch only after no newer
     * one arrives for DEBOUNCE_TIME.
     */
    private val searchSubject: PublishSubject<String> = PublishSubject.create()

    companion object {
        // Event codes posted to the view. SET_SEARCH_TAG carries the tag list and
        // SHOW_SEARCH_CONTENT carries the Giphy content; the others carry null.
        const val SET_SEARCH_TAG = 1
        const val SHOW_RECENT_EMOJI_TAB = 2
        const val HIDE_RECENT_EMOJI_TAB = 3
        const val DISMISS_DIALOG = 4
        const val SHOW_SEARCH_CONTENT = 5
        const val EXPAND_BOTTOM_SHEET = 6
    }

    private val DEBOUNCE_TIME = 500L

    override fun initializeVM(): GifBottomSheetVM {
        return GifBottomSheetVM(this).also {
            // The search pipeline is wired before the tags are requested, so typing works even
            // while the tag request is still pending.
            setUpSearchObservable()
            getSearchTags(it)
        }
    }

    fun setUpSearchObservable() {
        compositeDisposable.add(
            searchSubject
                .debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ getGiphyContent(it, true) }, {})
        )
    }

    fun getSearchTags(vm: GifBottomSheetVM) {
        compositeDisposable.add(
            socialFeature
                .getSearch(SearchTag.GIF)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it: GetSearchQuery.Data -> mapSearchTag(it.getSearchTags?.values) }
                .subscribe({ onSearchTagSuccess(vm, it) }, { vm.updateSearchTagsVisibility() })
        )
    }

    fun onSearchTagSuccess(vm: GifBottomSheetVM, tagList: List<SearchTagVM>) {
        vm.searchTags.addAll(tagList)
        vm.updateSearchTagsVisibility()
        // The first tag becomes the default query unless it is already selected, which avoids
        // refetching the same content. Passing false leaves searchedText untouched.
        tagList.firstOrNull()?.let {
            if (it.tagName != vm.selectedSearchTag) {
                vm.selectedSearchTag = it.tagName
                getGiphyContent(vm.selectedSearchTag, false)
            }
        }
        postViewEvent(ViewEvent(SET_SEARCH_TAG, tagList))
    }

    fun mapSearchTag(list: List<String?>?): List<SearchTagVM> {
        return mutableListOf<SearchTagVM>().apply {
            // For example, [null, " ", "cat"] yields one SearchTagVM for "cat", and a null list
            // yields an empty list.
            list?.filter { !it.isNullOrBlank() }?.forEach { if (it != null) add(SearchTagVM(it)) }
        }
    }

    fun onBackPressed() {
        // While in search mode, back leaves it: any typed text is cleared and the recents and
        // emoji tab is shown again. Back dismisses the dialog only when not in search mode.
        if (pageVM.shouldShowSearchBack.get() == true) {
            if (!pageVM.typingTextField.get().isNullOrBlank()) {
                pageVM.clearSearchText()
            }
            pageVM.shouldShowSearchBack.set(false)
            postViewEvent(ViewEvent(SHOW_RECENT_EMOJI_TAB, null))
        } else {
            postViewEvent(ViewEvent(DISMISS_DIALOG, null))
        }
    }

    override fun onSearchBackClicked() {
        pageVM.shouldShowSearchBack.set(false)
        postViewEvent(ViewEvent(SHOW_RECENT_EMOJI_TAB, null))
    }

    override fun onSearchStart(text: String) {
        searchSubject.onNext(text)
    }

    override fun onGiphyItemSelected(media: Media) {
        // The media is added to Giphy recents before the listener is notified, so the recents tab
        // lists it afterwards.
        Giphy.recents.add(media)
        gifBottomSheetListener?.onItemSelect(media)
        postViewEvent(ViewEvent(DISMISS_DIALOG, null))
    }

    override fun onSearchMediaSuccess(
        mediaType: String,
        searchType: String,
        searchKeyword: String,
        position: Int
    ) {
            gifBottomSheetListener?.onMediaSearch(mediaType,searchType,searchKeyword,position)
    }

    fun onBottomTabSelect(selectedOption: GPHContentType) {
        gifBottomSheetListener?.onMediaTypeSelected(selectedOption.name)
        pageVM.selectedMediaType.set(selectedOption)
        pageVM.updateSearchTagsVisibility()
        pageVM.hideEmptyView()
        // Queries again for the new tab, using the typed text, or the selected tag when nothing is
        // typed.
        getGiphyContent(if (pageVM.typedText.isNullOrBlank()) pageVM.selectedSearchTag else pageVM.typedText)
    }

    fun onSearchTagSelected(position: Int) {
        // Positions past the end of the list are ignored. Setting isSearchTagSelected keeps later
        // typed results from writing searchedText.
        if (position < pageVM.searchTags.size) {
            pageVM.selectedSearchTag = pageVM.searchTags[position].tagName
            pageVM.hideEmptyView()
            pageVM.isSearchTagSelected = true
            getGiphyContent(pageVM.selectedSearchTag)
        }
    }

    fun getGiphyContent(searchText: String, isSearch: Boolean = false) {
        // Disposing the previous request keeps a slower, older fetch from posting stale content
        // after a newer one.
        searchDisposable?.takeIf {
            !it.isDisposed
        }?.dispose()

        searchDisposable = getSearchObservable(searchText)
            .doOnSubscribe {
                pageVM.isLoading.set(true)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // searchedText records only debounced typed searches made while no tag selection
                // is flagged.
                if (pageVM.isSearchTagSelected.not() && isSearch) {
                    pageVM.searchedText = searchText
                }
            }

            .subscribe({
                postViewEvent(ViewEvent(SHOW_SEARCH_CONTENT, it))
            }, {
                pageVM.isLoading.set(false)
            })
    }

    private fun getSearchObservable(searchText: String): Observable<GiphyResult> {
        // fromCallable builds the query lazily on the io thread. The emoji and recents tabs ignore
        // searchText, and every query is rated G.
        return Observable.fromCallable {
            when (pageVM.selectedMediaType.get()) {
                GPHContentType.sticker -> GiphyResult.searchQuery(searchText, MediaType.sticker)
                GPHContentType.emoji -> GiphyResult.emoji()
                GPHContentType.recents -> GiphyResult.recents()
                else -> GiphyResult.searchQuery(searchText, MediaType.gif)
            }.also { it.setRating(RatingType.g) }
        }
    }

    fun getSpanCount(): Int {
        return pageVM.spanCount
    }

    fun onKeyboardOpened() {
        // Entering search mode hides the recents and emoji tab only once, but the sheet is
        // expanded on every keyboard open.
        if (pageVM.shouldShowSearchBack.get() == false) {
            pageVM.shouldShowSearchBack.set(true)
            postViewEvent(ViewEvent(HIDE_RECENT_EMOJI_TAB, null))
        }
        postViewEvent(ViewEvent(EXPAND_BOTTOM_SHEET, null))
    }

    override fun onDestroy() {
        // searchDisposable is not held by compositeDisposable, so it is disposed here before the
        // base cleanup runs.
        searchDisposable?.takeIf { it.isDisposed.not() }?.dispose()
        super.onDestroy()
    }
}
