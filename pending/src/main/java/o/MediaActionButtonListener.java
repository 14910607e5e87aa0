/*
 * Click listener that keeps a modal, a media style and an action id from construction and, on each
 * click, passes all three to the static g.Instrument call; the clicked view itself is not used.
 */
package o;

import android.view.View;

import so.plotline.insights.Modal.g;

public final class MediaActionButtonListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        g.Instrument(this.modal, this.style, this.actionId);
     }

    public MediaActionButtonListener(g modal, MediaStyle style, Integer actionId) {
        this.modal = modal;
        this.style = style;
        this.actionId = actionId;
    }

    public final g modal;
    public final MediaStyle style;
    public final Integer actionId;
}
