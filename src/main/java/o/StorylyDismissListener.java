/*
 * A dialog dismiss listener that forwards each dismissal, with the stored view, to the view
 * class's static Instrument method.
 */
package o;

import android.content.DialogInterface;

import com.fentavio.storyly.StorylyView;

public final class StorylyDismissListener
implements DialogInterface.OnDismissListener {
    public final StorylyView storylyView;

    public StorylyDismissListener(StorylyView storylyView) {
        this.storylyView = storylyView;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        StorylyView.Instrument(this.storylyView);
    }
}
