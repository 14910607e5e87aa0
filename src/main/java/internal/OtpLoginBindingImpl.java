/*
 * Keeps the views of a phone-number login layout in step with a phone verification view model.
 * Each observable the model exposes is registered in a numbered slot from 0 to 12. A change in
 * slot n sets bit 2^n of mDirtyFlags; a new view model sets bit 1024, and a full invalidation sets
 * bit 8192. executeBindings takes the pending bits and clears them under the lock, then reads and
 * writes only the values whose masks hit. Every mask used there includes bits 1024 and 8192.
 * Clicks reach onBindingClick through numbered callbacks and go to the model's click handler, and
 * text typed into the phone field is written back into the model.
 */
package internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.core.ui.PrefixEditTextView;
import com.app.dream11.ui.OtpLayout;
import com.garmeza.design.button.PrimaryButton;
import com.garmeza.design.textview.D11TextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Also acts as the click target for the numbered BindingClickListener callbacks, so every
 * clickable view leads into onBindingClick with its own id.
 */
public class OtpLoginBindingImpl extends o.PhoneVerificationBinding implements o.BindingClickListener.Listener {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps the ids of views that have no binding expressions to slots 17 to 25 of the bindings
     * array. mapBindings fills those slots by id, so the parent can still reach views such as the
     * OTP input at slot 21.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each of the six callbacks carries its own id for onBindingClick. The numbering does not
     * follow the field names; for example, mCallback3 carries id 6.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    /**
     * Inverse half of the two-way phone text binding. The text watcher attached in executeBindings
     * calls it after the user edits the field.
     */
    private InverseBindingListener phoneInputandroidTextAttrChanged;
    /**
     * Pending change bits. Bits 0 to 12 mirror the observable slots, bit 10 also marks a view
     * model change, and bit 13 (8192) asks for a full rebind. Every read and write of these bits
     * holds the instance lock, because observable callbacks can arrive outside a binding pass.
     */
    private long mDirtyFlags;

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are indexes into the bindings array that mapBindings returns, and all of
        // them must be below the array size of 26 given in the constructor.
        sViewsWithIds.put(com.alralin.commons.R.id.layout, 17);
        sViewsWithIds.put(com.app.dream11Pro.R.id.sub_text, 18);
        sViewsWithIds.put(com.app.dream11Pro.R.id.box_layout, 19);
        sViewsWithIds.put(com.app.dream11Pro.R.id.otp_txt_msg, 20);
        sViewsWithIds.put(com.app.dream11Pro.R.id.otpInputLayout, 21);
        sViewsWithIds.put(com.app.dream11Pro.R.id.otp_verify_msg, 22);
        sViewsWithIds.put(com.app.dream11Pro.R.id.line, 23);
        sViewsWithIds.put(com.app.dream11Pro.R.id.link_mobile, 24);
        sViewsWithIds.put(com.app.dream11Pro.R.id.unable_login, 25);
    }

    public OtpLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns 26 slots: tagged views take slots 0 to 16
        // and id-mapped views take slots 17 to 25. The private constructor then casts those slots
        // to the expected view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includes, sViewsWithIds));
    }

    private OtpLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is the number of local observable slots, and it matches the cases 0 to 12 in
        // onFieldChange. Each following cast must match the view type at that bindings index, or
        // the constructor throws ClassCastException.
        super(bindingComponent, root, 13
                , (LinearLayout) bindings[9]
                , (ImageView) bindings[10]
                , (PrimaryButton) bindings[11]
                , (D11TextView) bindings[14]
                , (ImageView) bindings[3]
                , (TextInputLayout) bindings[7]
                , (Group) bindings[15]
                , (Group) bindings[16]
                , (PrefixEditTextView) bindings[8]
                , (D11TextView) bindings[13]
                , (OtpLayout) bindings[21]
                , (ProgressBar) bindings[12]
                , (D11TextView) bindings[1]
                , (D11TextView) bindings[2]
                , (D11TextView) bindings[4]
                , (D11TextView) bindings[5]
                , (D11TextView) bindings[6]
        );
        // Writes the text typed into the phone input back to the view model.
        phoneInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the current text from the phone field.
                String phoneInputVal = TextViewBindingAdapter.getTextString(phoneInput);
                o.PhoneVerificationModel viewModel = OtpLoginBindingImpl.this.viewModel;
                // With no view model, or no phone-number field, the typed text is dropped and
                // nothing is stored.
                if ((viewModel != null)) {

                    ObservableField<String> inputPhone = viewModel.getPhoneNumber();
                    if ((inputPhone != null)) {
                        // The phone-number field is also watched in slot 2. This write therefore
                        // sets dirty bit 4, and the next pass copies the value into both the phone
                        // input and the hint text.
                        inputPhone.set(phoneInputVal);
                    }
                }
            }
        };
        // Marks everything dirty before invalidateAll runs, which then sets the state it actually
        // uses.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that the layout used to locate these views, so they hold no
        // leftover marker once they are bound.
        this.containerLayout.setTag((Object) null);
        this.image.setTag((Object) null);
        this.button.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.icon.setTag((Object) null);
        this.inputLayout.setTag((Object) null);
        this.groupOne.setTag((Object) null);
        this.groupTwo.setTag((Object) null);
        this.phoneInput.setTag((Object) null);
        this.errorText.setTag((Object) null);
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag((Object) null);
        this.progressBar.setTag((Object) null);
        this.labelText.setTag((Object) null);
        this.hintText.setTag((Object) null);
        this.signupText.setTag((Object) null);
        this.xdkText.setTag((Object) null);
        this.initSettingsText.setTag((Object) null);
        // Stores this binding on the root view so it can be found from the view later.
        this.setRootTag(root);
        // The ids given here decide the action in onBindingClick: 6 closes, 2 signs up, 3 toggles
        // the checkbox, 4 is the main button, 5 is the error text and 1 resends. Changing an id
        // reroutes a click.
        this.mCallback3 = new o.BindingClickListener(this, 6);
        this.mCallback1 = new o.BindingClickListener(this, 2);
        this.mCallback4 = new o.BindingClickListener(this, 3);
        this.mCallback2 = new o.BindingClickListener(this, 4);
        this.mCallback6 = new o.BindingClickListener(this, 5);
        this.mCallback5 = new o.BindingClickListener(this, 1);
        // Must run last, because it schedules the first pass, and that pass reads the callbacks
        // and fields assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 8192. Every condition in executeBindings includes this bit, so the
            // next pass recomputes every value and also attaches the listeners and the text
            // watcher.
            this.mDirtyFlags = 8192L;
        }

        // Only schedules a pass; views change when executeBindings runs.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, from an observable, the view model or a full invalidation, has
            // not yet been consumed by executeBindings.
            return this.mDirtyFlags != 0L;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 53 is the variable id this binding accepts as the view model. Any other id returns
        // false, which tells the caller the variable is not part of this layout.
        if (53 == variableId) {
            this.setViewModel((o.PhoneVerificationModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(o.PhoneVerificationModel viewModel) {
        // Registering the model in slot 10 means a property change on the model itself sets bit
        // 1024, the same bit as a model swap, which refreshes every value.
        this.updateRegistration(10, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1024 is part of every mask, so the new model's observables are read again and
            // re-registered in slots 0 to 12, replacing the old model's ones.
            mDirtyFlags |= 1024L;
        }

        // Tells observers of this binding that variable 53 changed, then schedules a rebind to
        // apply it.
        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observable slot n to the handler that sets bit 2^n; for example,
        // slot 3 sets bit 8. Unknown slots return false, so nothing is scheduled.
        switch (localFieldId) {
            case 0:
                return this.onLoadingChanged(fieldId);
            case 1:
                return this.onFieldTwoChanged(fieldId);
            case 2:
                return this.onFieldThreeChanged(fieldId);
            case 3:
                return this.onFieldFourChanged(fieldId);
            case 4:
                return this.onFieldFiveChanged(fieldId);
            case 5:
                return this.onFieldSixChanged(fieldId);
            case 6:
                return this.onFieldSevenChanged(fieldId);
            case 7:
                return this.onFieldEightChanged(fieldId);
            case 8:
                return this.onFieldNineChanged(fieldId);
            case 9:
                return this.onFieldTenChanged(fieldId);
            case 10:
                return this.onFieldElevenChanged(fieldId);
            case 11:
                return this.onFieldTwelveChanged(fieldId);
            case 12:
                return this.onFieldThirteenChanged(fieldId);
            // No slot above 12 is registered, because the constructor declared only 13.
            default:
                return false;
        }
    }

    private boolean onLoadingChanged(int fieldId) {
        // Only field id 0, the whole-value change of the observable, marks the slot dirty; any
        // other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onFieldTwoChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onFieldThreeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onFieldFourChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onFieldFiveChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onFieldSixChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onFieldSevenChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onFieldEightChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onFieldNineChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onFieldTenChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 10 holds the view model itself, so this shares bit 1024 with setViewModel and causes a
     * full refresh.
     */
    private boolean onFieldElevenChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onFieldTwelveChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onFieldThirteenChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        // Each local value starts at its default, null or false, so a view whose source is missing
        // is written with that default when its mask hits.
        long dirtyFlags = 0L;
        boolean submitButtonIsEnabled = false;
        Drawable checkboxIconAndroidDrawableDrawableStart = null;
        String subtitleTextComDream11CoreUiCaStateObservableFieldGet = null;
        String titleTextComDream11CoreUiApiStateObservableFieldGet = null;
        boolean groupOneGetAndroidxDatabindingObservableableBooleanGet = false;
        boolean isNumberRegisteredGetAndroidxDatabindingObservableableBooleanGet = false;
        CharSequence signUpButtonComDream11EnumApiStateObservableFieldGet = null;
        boolean groupTwoGetAndroidxDatabindingObservableableBooleanGet = false;
        boolean linkMobileLayoutGetAndroidxDatabindingObservableableBooleanGet = false;
        String descriptionTextComDream11CoreUiApiStateObservableFieldGet = null;

        synchronized (this) {
            // Taking the bits and zeroing them in one locked step means a change that arrives
            // during this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once, so the whole pass uses the same model even if setViewModel runs meanwhile.
        o.PhoneVerificationModel viewModel = this.viewModel;
        String isNumberRegisteredComDream11CoreUiApiStateObservableFieldGet = null;
        boolean isLoading = false;
        boolean isNotLoading = false;
        boolean isLayout1Visible = false;

        // 16383 covers bits 0 to 13. When none of them is set, every read below is skipped and
        // only the write section is checked.
        if ((dirtyFlags & 16383L) != 0L) {

            // 9217 is 8192 + 1024 + 1: a full rebind, a new model or a change in the loading flag.
            // When the model is null, loading stays false and isNotLoading becomes true.
            if ((dirtyFlags & 9217L) != 0L) {
                ObservableBoolean loading = null;
                if (viewModel != null) {
                    loading = viewModel.getLoading();
                }
                // Re-registering on every read moves the watch to the current model's observable;
                // a null argument drops the watch on slot 0.
                updateRegistration(0, loading);

                if (loading != null) {
                    isLoading = loading.get();
                }
                isNotLoading = !isLoading;
            }
            if ((dirtyFlags & 9218L) != 0L) {
                ObservableField<String> subtitleText = null;
                if (viewModel != null) {
                    subtitleText = viewModel.getSubtitle();
                }
                updateRegistration(1, subtitleText);

                if (subtitleText != null) {
                    subtitleTextComDream11CoreUiCaStateObservableFieldGet = subtitleText.get();
                }
            }
            // The phone-number value read here feeds both the phone input and the hint text in the
            // write section.
            if ((dirtyFlags & 9220L) != 0L) {
                ObservableField<String> isNumberRegistered = null;
                if (viewModel != null) {
                    isNumberRegistered = viewModel.getPhoneNumber();
                }
                updateRegistration(2, isNumberRegistered);

                if (isNumberRegistered != null) {
                    isNumberRegisteredComDream11CoreUiApiStateObservableFieldGet = isNumberRegistered.get();
                }
            }

            // Slots 3 and 4 both watch the checkbox field. Slot 3, bit 8, controls whether the
            // button is enabled; slot 4, bit 16, picks the checkbox drawable.
            if ((dirtyFlags & 9224L) != 0L) {
                ObservableField submitButtonGetEnabled = null;
                if (viewModel != null) {
                    submitButtonGetEnabled = viewModel.getCheckboxChecked();
                }
                updateRegistration(3, submitButtonGetEnabled);

                // safeUnbox turns a null field or a null value into false, so the button ends up
                // disabled.
                submitButtonIsEnabled = ViewDataBinding.safeUnbox(submitButtonGetEnabled != null ? (Boolean) submitButtonGetEnabled.get() : null);
            }
            // The sign-up text is read directly, not through an observable, so it refreshes only
            // on a full rebind or a model change (mask 9216 = 8192 + 1024).
            if ((dirtyFlags & 9216L) != 0L && viewModel != null) {

                signUpButtonComDream11EnumApiStateObservableFieldGet = viewModel.getSignUpText();
            }
            if ((dirtyFlags & 9232L) != 0L) {
                ObservableField checkboxIconAndroidDrawableDrawableStartVar = null;
                if (viewModel != null) {
                    checkboxIconAndroidDrawableDrawableStartVar = viewModel.getCheckboxChecked();
                }
                updateRegistration(4, checkboxIconAndroidDrawableDrawableStartVar);
                // As above, a null field or value counts as unchecked.
                boolean checkboxIconAndroidDrawableDrawableStartVarIsSet = ViewDataBinding.safeUnbox(checkboxIconAndroidDrawableDrawableStartVar != null ? (Boolean) checkboxIconAndroidDrawableDrawableStartVar.get() : null);
                // These extra high bits note which drawable branch was chosen, in the local copy
                // of the flags only.
                if ((dirtyFlags & 9232L) != 0L) {
                    if (checkboxIconAndroidDrawableDrawableStartVarIsSet) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                }
                Context checkboxIconAndroidDrawableDrawableStartContext;
                int id;
                if (checkboxIconAndroidDrawableDrawableStartVarIsSet) {
                    checkboxIconAndroidDrawableDrawableStartContext = this.image.getContext();
                    id = com.app.dream11Pro.R.drawable.ic_checkbox_checked_square;
                } else {
                    checkboxIconAndroidDrawableDrawableStartContext = this.image.getContext();
                    id = com.app.dream11Pro.R.drawable.ic_checkbox_unchecked_square;
                }
                // Loads the checked or unchecked square drawable through AppCompatResources, using
                // the checkbox image's own context.
                checkboxIconAndroidDrawableDrawableStart = AppCompatResources.getDrawable(checkboxIconAndroidDrawableDrawableStartContext, id);
            }
            if ((dirtyFlags & 9248L) != 0L) {
                ObservableBoolean groupOne = null;
                if (viewModel != null) {
                    groupOne = viewModel.getGroupOneVisible();
                }
                updateRegistration(5, groupOne);

                if (groupOne != null) {
                    groupOneGetAndroidxDatabindingObservableableBooleanGet = groupOne.get();
                }
            }
            // The sign-up visibility flag read here later shows or hides the sign-up text.
            if ((dirtyFlags & 9280L) != 0L) {
                ObservableBoolean isNumberRegisteredX = null;
                if (viewModel != null) {
                    isNumberRegisteredX = viewModel.getSignUpVisible();
                }
                updateRegistration(6, isNumberRegisteredX);

                if (isNumberRegisteredX != null) {
                    isNumberRegisteredGetAndroidxDatabindingObservableableBooleanGet = isNumberRegisteredX.get();
                }
            }
            if ((dirtyFlags & 9344L) != 0L) {
                ObservableBoolean layout1 = null;
                if (viewModel != null) {
                    layout1 = viewModel.getContentVisible();
                }
                updateRegistration(7, layout1);

                if (layout1 != null) {
                    isLayout1Visible = layout1.get();
                }
            }
            if ((dirtyFlags & 9472L) != 0L) {
                ObservableBoolean linkMobileLayout = null;
                if (viewModel != null) {
                    linkMobileLayout = viewModel.getLinkMobileVisible();
                }
                updateRegistration(8, linkMobileLayout);

                if (linkMobileLayout != null) {
                    linkMobileLayoutGetAndroidxDatabindingObservableableBooleanGet = linkMobileLayout.get();
                }
            }
            // The expired flag read here drives the visibility of two text views together.
            if ((dirtyFlags & 9728L) != 0L) {
                ObservableBoolean getExpiredLayout = null;
                if (viewModel != null) {
                    getExpiredLayout = viewModel.getExpired();
                }
                updateRegistration(9, getExpiredLayout);

                if (getExpiredLayout != null) {
                    groupTwoGetAndroidxDatabindingObservableableBooleanGet = getExpiredLayout.get();
                }
            }
            // 11264 is 8192 + 2048 + 1024. The title field in slot 11 is shown as the message on
            // the phone input layout, not in the title view.
            if ((dirtyFlags & 11264L) != 0L) {
                ObservableField<String> titleText = null;
                if (viewModel != null) {
                    titleText = viewModel.getTitle();
                }
                updateRegistration(11, titleText);

                if (titleText != null) {
                    titleTextComDream11CoreUiApiStateObservableFieldGet = titleText.get();
                }
            }
            // 13312 is 8192 + 4096 + 1024, covering the description field in slot 12.
            if ((dirtyFlags & 13312L) != 0L) {
                ObservableField<String> descriptionTextComDream11CoreUiApiStateObservableField = null;
                if (viewModel != null) {
                    descriptionTextComDream11CoreUiApiStateObservableField = viewModel.getDescription();
                }
                updateRegistration(12, descriptionTextComDream11CoreUiApiStateObservableField);

                if (descriptionTextComDream11CoreUiApiStateObservableField != null) {
                    descriptionTextComDream11CoreUiApiStateObservableFieldGet = descriptionTextComDream11CoreUiApiStateObservableField.get();
                }
            }
        }

        // Write section: each view is written only when its mask hit, using the value computed
        // above, or the default when the model or field was null.
        if ((dirtyFlags & 9344L) != 0L) {
            o.ViewBindingAdapters.setVisible(this.containerLayout, isLayout1Visible);
        }
        // One-time setup after invalidateAll: click listeners, prefix and two-way text watcher.
        if ((dirtyFlags & 8192L) != 0L) {
            // These listeners and the prefix are set on full rebinds only, and they stay in place
            // across later partial passes.
            this.image.setOnClickListener(this.mCallback4);
            this.button.setOnClickListener(this.mCallback2);
            this.titleText.setOnClickListener(this.mCallback3);
            this.icon.setOnClickListener(this.mCallback5);
            // The prefix text comes from a string resource looked up through the phone field's own
            // resources.
            PrefixEditTextView.setPrefix(this.phoneInput, this.phoneInput.getResources().getString(2131887235));
            // Attaches phoneInputandroidTextAttrChanged as the after-change hook, which completes
            // the two-way link between the phone field and the model's phone number.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.phoneInputandroidTextAttrChanged);
            this.errorText.setOnClickListener(this.mCallback6);
            this.signupText.setOnClickListener(this.mCallback1);
        }

        // Uses the drawable resolved from slot 4; when the model is null the drawable stays null
        // and the image is cleared.
        if ((dirtyFlags & 9232L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.image, checkboxIconAndroidDrawableDrawableStart);
        }
        if ((dirtyFlags & 9224L) != 0L) {
            this.button.setEnabled(submitButtonIsEnabled);
        }
        // The button and the progress bar always get opposite visibility: while loading, the
        // button is hidden and the progress bar shown.
        if ((dirtyFlags & 9217L) != 0L) {
            o.ViewBindingAdapters.setVisible(this.button, isNotLoading);
            o.ViewBindingAdapters.setVisible(this.progressBar, isLoading);
        }
        if ((dirtyFlags & 11264L) != 0L) {
            // TextInputLayoutBindingAdapters applies the title text as the input layout's message.
            TextInputLayoutBindingAdapters.setMessage(this.inputLayout, titleTextComDream11CoreUiApiStateObservableFieldGet);
        }
        if ((dirtyFlags & 9248L) != 0L) {
            o.ViewBindingAdapters.setVisible(this.groupOne, groupOneGetAndroidxDatabindingObservableableBooleanGet);
        }
        if ((dirtyFlags & 9472L) != 0L) {
            o.ViewBindingAdapters.setVisible(this.groupTwo, linkMobileLayoutGetAndroidxDatabindingObservableableBooleanGet);
        }
        // One value goes to both views, so typing in the phone field also updates the hint text
        // through the inverse listener.
        if ((dirtyFlags & 9220L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, isNumberRegisteredComDream11CoreUiApiStateObservableFieldGet);
            TextViewBindingAdapter.setText(this.hintText, isNumberRegisteredComDream11CoreUiApiStateObservableFieldGet);
        }

        if ((dirtyFlags & 9218L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, subtitleTextComDream11CoreUiCaStateObservableFieldGet);
        }

        // Sign-up text and sign-up visibility are separate writes with separate masks, so a
        // visibility change does not re-read the text.
        if ((dirtyFlags & 9216L) != 0L) {
            TextViewBindingAdapter.setText(this.signupText, signUpButtonComDream11EnumApiStateObservableFieldGet);
        }
        if ((dirtyFlags & 9280L) != 0L) {
            o.ViewBindingAdapters.setVisible(this.signupText, isNumberRegisteredGetAndroidxDatabindingObservableableBooleanGet);
        }
        // Both views share the expired flag. initSettingsText also gets its text from the
        // description field under mask 13312 below.
        if ((dirtyFlags & 9728L) != 0L) {
            o.ViewBindingAdapters.setVisible(this.xdkText, groupTwoGetAndroidxDatabindingObservableableBooleanGet);
            o.ViewBindingAdapters.setVisible(this.initSettingsText, groupTwoGetAndroidxDatabindingObservableableBooleanGet);
        }
        if ((dirtyFlags & 13312L) != 0L) {
            TextViewBindingAdapter.setText(this.initSettingsText, descriptionTextComDream11CoreUiApiStateObservableFieldGet);
        }
    }

    @Override
    public final void onBindingClick(int sourceId, View callbackArg_0) {
        boolean viewModelValuesIsVerify;
        o.PhoneVerificationModel viewModel;
        // Every case reads the model and its click handler at click time and does nothing if
        // either is null, so clicks made before a model is set are ignored.
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                viewModelValuesIsVerify = viewModel != null;
                if (viewModelValuesIsVerify) {
                    OtpLoginClickHandler mAction = viewModel.getClickHandler();
                    viewModelValuesIsVerify = mAction != null;
                    if (viewModelValuesIsVerify) {
                        mAction.onResendClick();
                    }
                }
                break;
            case 2:
                viewModel = this.viewModel;
                viewModelValuesIsVerify = viewModel != null;
                if (viewModelValuesIsVerify) {
                    OtpLoginClickHandler onSignup = viewModel.getClickHandler();
                    viewModelValuesIsVerify = onSignup != null;
                    if (viewModelValuesIsVerify) {
                        onSignup.onSignUpClick();
                    }
                }
                break;
            case 3:
                viewModel = this.viewModel;
                viewModelValuesIsVerify = viewModel != null;
                if (viewModelValuesIsVerify) {
                    OtpLoginClickHandler verify = viewModel.getClickHandler();
                    viewModelValuesIsVerify = verify != null;
                    if (viewModelValuesIsVerify) {
                        // The checkbox action receives the view model itself, so the handler can
                        // change its checkbox field; that change then flows back through slots 3
                        // and 4.
                        verify.onCheckboxClick(viewModel);
                    }
                }
                break;
            case 4:
                viewModel = this.viewModel;
                viewModelValuesIsVerify = viewModel != null;
                if (viewModelValuesIsVerify) {
                    OtpLoginClickHandler mAction3 = viewModel.getClickHandler();
                    viewModelValuesIsVerify = mAction3 != null;
                    if (viewModelValuesIsVerify) {
                        // Id 4 belongs to the main button's callback, mCallback2.
                        mAction3.onFrame();
                    }
                }
                break;
            case 5:
                viewModel = this.viewModel;
                viewModelValuesIsVerify = viewModel != null;
                if (viewModelValuesIsVerify) {
                    OtpLoginClickHandler mAction2 = viewModel.getClickHandler();
                    viewModelValuesIsVerify = mAction2 != null;
                    if (viewModelValuesIsVerify) {
                        mAction2.onErrorTextClick();
                    }
                }
                break;
            case 6:
                viewModel = this.viewModel;
                viewModelValuesIsVerify = viewModel != null;
                if (viewModelValuesIsVerify) {
                    OtpLoginClickHandler resend = viewModel.getClickHandler();
                    viewModelValuesIsVerify = resend != null;
                    if (viewModelValuesIsVerify) {
                        // Id 6 comes from mCallback3, which is set on the title text view.
                        resend.onCloseClick();
                    }
                }
                break;
            // Any id that no callback was built with is ignored.
            default:
                break;
        }

    }
}
