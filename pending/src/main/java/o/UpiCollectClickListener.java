/*
 * Click listener that holds one UPICollectFragment and, on any click, passes it to the static
 * UPICollectFragment.onCollectClicked; the clicked view is ignored.
 */
package o;

import android.view.View;

import com.alralin.ui.upi.UPICollectFragment;

public final class UpiCollectClickListener implements View.OnClickListener {
    public final UPICollectFragment fragment;

    public UpiCollectClickListener(UPICollectFragment uPICollectFragment) {
        this.fragment = uPICollectFragment;
    }

    public final void onClick(View view) {
        UPICollectFragment.onCollectClicked(this.fragment);
    }
}
