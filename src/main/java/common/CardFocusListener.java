/*
 * Passes each focus change to AddCardFragment.onFieldFocusChanged with the stored fragment and the
 * gained flag; which view changed is not passed on.
 */
package common;

import android.view.View;

import com.alralin.ui.card.AddCardFragment;

public final class CardFocusListener implements View.OnFocusChangeListener {
    public final AddCardFragment fragment;

    public CardFocusListener(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        AddCardFragment.onFieldFocusChanged(this.fragment, z);
    }
}
