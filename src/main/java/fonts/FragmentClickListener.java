/*
 * Click listener that passes every click to the static CvvFragment.handleClick, along with the
 * fragment it was built with. The clicked view is ignored.
 */
package fonts;

import android.view.View;

import com.alralin.ui.card.CvvFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final CvvFragment fragment;

    public FragmentClickListener(CvvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        com.alralin.ui.card.CvvFragment.handleClick(this.fragment);
    }
}
