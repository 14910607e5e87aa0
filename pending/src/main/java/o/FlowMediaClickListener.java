/*
 * Click listener that ignores the clicked View and passes the f instance given at construction to
 * the static f.ah$a.
 */
package o;

import android.view.View;

import so.plotline.insights.FlowViews.f;

public final class FlowMediaClickListener implements View.OnClickListener {
    public final f flowMediaView;

    public FlowMediaClickListener(f flowMediaView) {
        this.flowMediaView = flowMediaView;
    }

    @Override 
    public final void onClick(View view) {
        f.ah$a(this.flowMediaView);
    }
}
