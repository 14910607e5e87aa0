/*
 * Binds a GIF picker view model to a bottom-sheet layout with a search input, a Giphy grid, back
 * and close buttons, tags, a divider, a progress bar and two state layouts. Ten observables are
 * registered under local ids 0–9, one of which is the view model itself at id 5. A change to one
 * of them lands in onFieldChange, which sets a matching bit in mDirtyFlags. executeBindings then
 * reads only the fields whose bits are set and updates only the views tied to them. Text typed
 * into the search input flows back to the model through typedTextListener.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.dream11.chat.viewmodels.GifBottomSheetVM;
import com.app.dream11.ui.CustomEditTextView;
import com.app.dream11.ui.CustomTabLayout;
import com.giphy.sdk.ui.views.GPHGridCallback;
import com.giphy.sdk.ui.views.GiphyGridView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class GifBottomSheetBinding extends common.GifBottomSheetBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to slots 11–14 of the 15-slot array, so mapBindings locates those views
     * even though this class keeps no field for them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Two-way half of the search input binding: it is attached as a text watcher in
     * executeBindings and copies the current text into the view model on each change.
     */
    private InverseBindingListener typedTextListener;
    /**
     * Bits 0x1 through 0x200 match local field ids 0–9, with 0x20 standing for the view model.
     * 0x400 marks a change to the typed-text property and 0x800 marks a full invalidate.
     * executeBindings may also OR 0x1000 or 0x2000 into its local copy.
     */
    private long mDirtyFlags;
    private final ProgressBar progressBar;
    private final LinearLayout linearLayout;
    private final LinearLayout signupLayout;

    static {
        GifBottomSheetBinding.sViewsWithIds.put(2131364106, 11);
        GifBottomSheetBinding.sViewsWithIds.put(com.alralin.commons.R.id.barrier, 12);
        GifBottomSheetBinding.sViewsWithIds.put(com.alralin.commons.R.id.guideline, 13);
        GifBottomSheetBinding.sViewsWithIds.put(2131362117, 14);
    }

    private GifBottomSheetBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArray) {
        // The 10 passed here is the number of local field ids, matching the registrations 0–9 made
        // in setViewModel and executeBindings.
        super(dataBindingComponent, view, 10, (CustomEditTextView)objArray[3], (GiphyGridView)objArray[7], (ImageView)objArray[1], (ImageView)objArray[4], (CoordinatorLayout)objArray[0], (LinearLayout)objArray[2], (CustomTabLayout)objArray[6], (View)objArray[5]);
        this.typedTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String TypedText = TextViewBindingAdapter.getTextString(GifBottomSheetBinding.this.searchInput);
                GifBottomSheetVM gifBottomSheetVM = GifBottomSheetBinding.this.viewModel;
                // With no view model bound, typed text is dropped rather than stored.
                if(gifBottomSheetVM != null) {
                    gifBottomSheetVM.setTypedText(TypedText);
                }
            }
        };
        this.mDirtyFlags = -1L;
        this.searchInput.setTag(null);
        this.giphyGrid.setTag(null);
        this.searchBackButton.setTag(null);
        this.searchCloseButton.setTag(null);
        this.rootLayout.setTag(null);
        this.searchContainer.setTag(null);
        // Slots 8–10 are views the base class has no field for, so they are held privately and
        // bound here.
        this.progressBar = (ProgressBar) objArray[10];
        this.progressBar.setTag(null);
        this.linearLayout = (LinearLayout) objArray[8];
        this.linearLayout.setTag(null);
        this.signupLayout = (LinearLayout) objArray[9];
        this.signupLayout.setTag(null);
        this.searchTags.setTag(null);
        this.searchDivider.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public GifBottomSheetBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 15, GifBottomSheetBinding.sIncludes, GifBottomSheetBinding.sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask tested in executeBindings includes 0x800, so this single bit makes each
            // view rebind on the next pass.
            this.mDirtyFlags = 0x800;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public boolean setVariable(int n, Object object) {
        // Only variable id 21 is accepted; the same id is passed to notifyPropertyChanged below.
        if(21 == n) {
            this.setViewModel((GifBottomSheetVM)object);
            return true;
        } else {
            return false;
        }
    }

    public void setViewModel(GifBottomSheetVM gifBottomSheetVM) {
        // Registers this binding as a listener on the view model under local id 5, so its own
        // property changes reach onViewModelChanged; the previous registration at that id is
        // replaced.
        this.updateRegistration(5, gifBottomSheetVM);
        this.viewModel = gifBottomSheetVM;
        synchronized(this) {
            this.mDirtyFlags = mDirtyFlags | 0x20;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        // n is the local id given to updateRegistration, so each case maps one observable to its
        // handler. n2 is the property id reported by that observable.
        switch(n) {
            case 0:
                return this.onShouldShowSearchBackChanged(n2);
            case 1:
                return this.onShouldShowSearchTagsChanged(n2);
            case 2:
                return this.onShouldShowEmptyStateChanged(n2);
            case 3:
                return this.onLoadingChanged(n2);
            case 4:
                return this.onShouldShowRecentEmptyStateChanged(n2);
            case 5:
                return this.onViewModelChanged(n2);
            case 6:
                return this.onEmojiOrStickerSelectedChanged(n2);
            case 7:
                return this.onShowCloseFieldChanged(n2);
            case 8:
                return this.onShouldShowSearchChanged(n2);
            case 9:
                return this.onShouldShowGiphyViewChanged(n2);
            default:
                return false;
        }
    }

    private boolean onShouldShowSearchBackChanged(int n) {
        // Only a whole-object change (field id 0, which ObservableField.set reports) marks the
        // bit; any other id returns false and causes no rebind.
        if(n == 0) {
            synchronized(this) {
                this.mDirtyFlags = mDirtyFlags | 1;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onShouldShowSearchTagsChanged(int n) {
        if(n == 0) {
            synchronized(this) {
                this.mDirtyFlags = mDirtyFlags | 2;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onShouldShowEmptyStateChanged(int n) {
        if(n == 0) {
            synchronized(this) {
                this.mDirtyFlags = mDirtyFlags | 4;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onLoadingChanged(int n) {
        if(n == 0) {
            synchronized(this) {
                this.mDirtyFlags = mDirtyFlags | 8;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onShouldShowRecentEmptyStateChanged(int n) {
        if(n == 0) {
            synchronized(this) {
                this.mDirtyFlags = mDirtyFlags | 0x10;
            }
            return true;
        } else {
            return false;
        }
    }

    // Field id 85 is the view model's typed text property
    private boolean onViewModelChanged(int n) {
        // A whole-object change marks 0x20, which is in every mask tied to the model. Property 85
        // marks only 0x400, which appears only in mask 0xC20, so only the search input text is
        // rebound. Any other property returns false.
        if(n == 0) {
            synchronized(this) {
                this.mDirtyFlags = mDirtyFlags | 0x20;
            }
            return true;
        } else if(n != 85) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags = mDirtyFlags | 0x400;
            }
            return true;
        }
    }

    private boolean onEmojiOrStickerSelectedChanged(int n) {
        if(n == 0) {
            synchronized(this) {
                this.mDirtyFlags = mDirtyFlags | 0x40;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onShowCloseFieldChanged(int n) {
        if(n == 0) {
            synchronized(this) {
                this.mDirtyFlags = mDirtyFlags | 0x80;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onShouldShowSearchChanged(int n) {
        if(n == 0) {
            synchronized(this) {
                this.mDirtyFlags = mDirtyFlags | 0x100;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onShouldShowGiphyViewChanged(int n) {
        if(n == 0) {
            synchronized(this) {
                this.mDirtyFlags = mDirtyFlags | 0x200;
            }
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Taking and zeroing the flags under one lock means changes that arrive during the bind
        // set new bits for another pass.
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GifBottomSheetVM gifBottomSheetVM = this.viewModel;
        float padding = 0.0f;
        Boolean giphyViewVisible;
        Boolean searchVisible;
        Boolean searchBackVisible;
        String rawValue;
        Function0<Unit> onSearchBackClick;
        Boolean closeFieldVisible;
        GPHGridCallback selectListener;
        Boolean emptyStateVisible;
        Boolean loadingVisible;
        Function0<Unit> onSearchCloseBtnClick;
        Boolean searchTagsVisible;
        Boolean recentEmptyStateVisible;
        // 0xFFF covers bits 0 to 11, and every mask below lies inside it. When no bit is set here,
        // the else branch leaves all values null and no view block further down runs.
        if((mDirtyFlags & 0xFFF) != 0) {
            // Each mask is one field's bit plus 0x20 (model swapped) plus 0x800 (full invalidate).
            // For example, 0x821 rereads the back-button flag when that field, the model, or
            // everything changed.
            if((mDirtyFlags & 0x821) != 0) {
                ObservableField<Boolean> showSearchBackField;
                if(gifBottomSheetVM != null) {
                    showSearchBackField = gifBottomSheetVM.getShouldShowSearchBack();
                } else {
                    showSearchBackField = null;
                }
                // Re-registering on each read moves the listener to the field the current model
                // returns; a null model passes null here.
                this.updateRegistration(0, showSearchBackField);
                if(showSearchBackField != null) {
                    searchBackVisible = showSearchBackField.get();
                } else {
                    searchBackVisible = null;
                }
            } else {
                searchBackVisible = null;
            }
            // Mask 0xC20 adds the typed-text bit 0x400 to the model and invalidate bits, so text
            // edits refresh only this value.
            rawValue = (mDirtyFlags & 0xC20) != 0 && gifBottomSheetVM != null ? gifBottomSheetVM.getTypedText() : null;
            if((mDirtyFlags & 0x822) != 0) {
                ObservableField<Boolean> showSearchTagsField;
                if(gifBottomSheetVM != null) {
                    showSearchTagsField = gifBottomSheetVM.getShouldShowSearchTags();
                } else {
                    showSearchTagsField = null;
                }
                this.updateRegistration(1, showSearchTagsField);
                if(showSearchTagsField != null) {
                    searchTagsVisible = showSearchTagsField.get();
                } else {
                    searchTagsVisible = null;
                }
            } else {
                searchTagsVisible = null;
            }
            if((mDirtyFlags & 0x824) != 0) {
                ObservableField<Boolean> emptyStateField;
                if(gifBottomSheetVM != null) {
                    emptyStateField = gifBottomSheetVM.getShouldShowEmptyState();
                } else {
                    emptyStateField = null;
                }
                this.updateRegistration(2, emptyStateField);
                if(emptyStateField != null) {
                    emptyStateVisible = emptyStateField.get();
                } else {
                    emptyStateVisible = null;
                }
            } else {
                emptyStateVisible = null;
            }
            if((mDirtyFlags & 0x828) != 0) {
                ObservableField<Boolean> loadingField;
                if(gifBottomSheetVM != null) {
                    loadingField = gifBottomSheetVM.isLoading();
                } else {
                    loadingField = null;
                }
                this.updateRegistration(3, loadingField);
                if(loadingField != null) {
                    loadingVisible = loadingField.get();
                } else {
                    loadingVisible = null;
                }
            } else {
                loadingVisible = null;
            }
            if((mDirtyFlags & 0x830) != 0) {
                ObservableField<Boolean> recentEmptyStateField;
                if(gifBottomSheetVM != null) {
                    recentEmptyStateField = gifBottomSheetVM.getShouldShowRecentEmptyState();
                } else {
                    recentEmptyStateField = null;
                }
                this.updateRegistration(4, recentEmptyStateField);
                if(recentEmptyStateField != null) {
                    recentEmptyStateVisible = recentEmptyStateField.get();
                } else {
                    recentEmptyStateVisible = null;
                }
            } else {
                recentEmptyStateVisible = null;
            }
            // These callbacks are read from plain getters and are not observed. They refresh only
            // when the model is replaced or everything is invalidated.
            if((mDirtyFlags & 0x820) != 0 && gifBottomSheetVM != null) {
                onSearchBackClick = gifBottomSheetVM.getOnSearchBackClick();
                onSearchCloseBtnClick = gifBottomSheetVM.getOnSearchCancelClick();
                selectListener = gifBottomSheetVM.getGiphyCallback();
            } else {
                onSearchBackClick = null;
                onSearchCloseBtnClick = null;
                selectListener = null;
            }
            // Mask 0x860 makes the padding follow the emoji-or-sticker field (0x40), the model and
            // full invalidates.
            long emojiDirtyFlags = mDirtyFlags & 0x860;
            if(emojiDirtyFlags != 0) {
                ObservableField emojiOrStickerSelectedField;
                if(gifBottomSheetVM != null) {
                    emojiOrStickerSelectedField = gifBottomSheetVM.isEmojiORStickerSelected();
                } else {
                    emojiOrStickerSelectedField = null;
                }
                this.updateRegistration(6, emojiOrStickerSelectedField);
                // safeUnbox turns a null field or null value into false, so a missing model picks
                // the second dimension.
                boolean emojiOrStickerSelected = ViewDataBinding.safeUnbox(emojiOrStickerSelectedField != null ? (Boolean)emojiOrStickerSelectedField.get() : null);
                if(emojiDirtyFlags != 0L) {
                    mDirtyFlags |= (emojiOrStickerSelected ? 0x2000L : 0x1000L);
                }
                if(emojiOrStickerSelected) {
                    padding = this.giphyGrid.getResources().getDimension(2131165382);
                } else {
                    padding = this.giphyGrid.getResources().getDimension(2131165383);
                }
            }
            if((mDirtyFlags & 0x8A0) != 0) {
                ObservableField closeFieldField;
                if(gifBottomSheetVM != null) {
                    closeFieldField = gifBottomSheetVM.getShowCloseField();
                } else {
                    closeFieldField = null;
                }
                this.updateRegistration(7, closeFieldField);
                if(closeFieldField != null) {
                    closeFieldVisible = (Boolean)closeFieldField.get();
                } else {
                    closeFieldVisible = null;
                }
            } else {
                closeFieldVisible = null;
            }
            if((mDirtyFlags & 0x920) != 0) {
                ObservableField showSearchField;
                if(gifBottomSheetVM != null) {
                    showSearchField = gifBottomSheetVM.getShouldShowSearch();
                } else {
                    showSearchField = null;
                }
                this.updateRegistration(8, showSearchField);
                if(showSearchField != null) {
                    searchVisible = (Boolean)showSearchField.get();
                } else {
                    searchVisible = null;
                }
            } else {
                searchVisible = null;
            }
            if((mDirtyFlags & 0xA20) != 0) {
                ObservableField<Boolean> giphyViewField;
                if(gifBottomSheetVM != null) {
                    giphyViewField = gifBottomSheetVM.getShouldShowGiphyView();
                } else {
                    giphyViewField = null;
                }
                this.updateRegistration(9, giphyViewField);
                if(giphyViewField != null) {
                    giphyViewVisible = giphyViewField.get();
                } else {
                    giphyViewVisible = null;
                }
            } else {
                giphyViewVisible = null;
            }
        } else {
            giphyViewVisible = null;
            searchVisible = null;
            padding = 0.0f;
            searchBackVisible = null;
            rawValue = null;
            recentEmptyStateVisible = null;
            onSearchBackClick = null;
            closeFieldVisible = null;
            selectListener = null;
            searchTagsVisible = null;
            emptyStateVisible = null;
            loadingVisible = null;
            onSearchCloseBtnClick = null;
        }
        // Setting the text before attaching the watcher means the first bind does not feed the
        // model's own text back through typedTextListener.
        if((mDirtyFlags & 0xC20) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, rawValue);
        }
        if((mDirtyFlags & 0x800) != 0) {
            // The watcher is attached only under 0x800, so a model swap or text change does not
            // attach it again.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.typedTextListener);
        }
        if((mDirtyFlags & 0x860) != 0) {
            // The same padding goes on both sides of the grid, taken from one of the two
            // dimensions chosen above.
            ViewBindingAdapter.setPaddingLeft(this.giphyGrid, padding);
            ViewBindingAdapter.setPaddingRight(this.giphyGrid, padding);
        }
        if((mDirtyFlags & 0xA20) != 0) {
            // Each visibility-style field is handed as a Boolean, possibly null, to
            // ViewBindingAdapters.bindFlag.
            ViewBindingAdapters.bindFlag(this.giphyGrid, giphyViewVisible);
        }
        // The grid callback and both click actions are replaced together whenever the model
        // changes.
        if((mDirtyFlags & 0x820) != 0) {
            ViewBindingAdapters.setGridCallback(this.giphyGrid, selectListener);
            ViewBindingAdapters.setClickAction(this.searchBackButton, onSearchBackClick);
            ViewBindingAdapters.setClickAction(this.searchCloseButton, onSearchCloseBtnClick);
        }
        if((mDirtyFlags & 0x821) != 0) {
            ViewBindingAdapters.bindFlag(this.searchBackButton, searchBackVisible);
        }
        if((mDirtyFlags & 0x8A0) != 0) {
            ViewBindingAdapters.bindFlag(this.searchCloseButton, closeFieldVisible);
        }
        if((mDirtyFlags & 0x920) != 0) {
            // The search container and divider share one flag, so they always receive the same
            // value.
            ViewBindingAdapters.bindFlag(this.searchContainer, searchVisible);
            ViewBindingAdapters.bindFlag(this.searchDivider, searchVisible);
        }
        // Example: if only the loading field fires, onLoadingChanged sets 0x8. Then 0x8 & 0x828 is
        // nonzero while every other mask gives zero, so only the progress bar is rebound.
        if((mDirtyFlags & 0x828) != 0) {
            ViewBindingAdapters.bindFlag(this.progressBar, loadingVisible);
        }
        if((mDirtyFlags & 0x824) != 0) {
            ViewBindingAdapters.bindFlag(this.linearLayout, emptyStateVisible);
        }
        if((mDirtyFlags & 0x830) != 0) {
            ViewBindingAdapters.bindFlag(this.signupLayout, recentEmptyStateVisible);
        }
        if((mDirtyFlags & 0x822) != 0) {
            ViewBindingAdapters.bindFlag(this.searchTags, searchTagsVisible);
        }
    }
}
