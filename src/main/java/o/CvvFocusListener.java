/*
 * Passes every focus change of the view it listens to into CvvFragment's static handleFocusChange,
 * together with the fragment given at construction.
 */
package o;

import android.view.View;

import com.alralin.ui.card.CvvFragment;

public final class CvvFocusListener implements View.OnFocusChangeListener {
    public final CvvFragment fragment;

    public CvvFocusListener(CvvFragment cvvFragment) {
        this.fragment = cvvFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        CvvFragment.handleFocusChange(this.fragment, hasFocus);
    }
}
