package o;

import android.widget.LinearLayout;

import java.util.List;

/**
 * Forwards each action sheet result to the presenter's static handler, together with the two
 * layouts captured when this binder was created.
 */
public final class ActionSheetBinder implements ActionSheetCallback {
    public final ActionSheetPresenter presenter;
    public final LinearLayout contentLayout;
    public final androidx.core.widget.NestedScrollView layout;

    public ActionSheetBinder(ActionSheetPresenter presenter, LinearLayout contentLayout, androidx.core.widget.NestedScrollView layout) {
        super();
        this.presenter = presenter;
        this.contentLayout = contentLayout;
        this.layout = layout;
    }

    @Override // o.ActionSheetCallback
    public final void onResult(String text, Integer number, Boolean flag, List items) {
        // the text argument is not passed on
        ActionSheetPresenter.onActionSheetResult(this.presenter, this.contentLayout, this.layout, number, flag, items);
    }
}
