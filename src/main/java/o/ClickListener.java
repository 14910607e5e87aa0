package o;

import android.view.View;

//forwards a click to the callback together with the stored index
public final class ClickListener implements View.OnClickListener {
    final Callback callback;
    /**
     * Captured once at construction. Later changes to the item's position do not change it.
     */
    final int index;

    public ClickListener(Callback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(index, view);
    }

    public interface Callback {
        void onClick(int index, View view);
    }
}
