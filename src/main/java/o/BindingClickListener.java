package o;

import android.view.View;

/**
 * Click listener a binding gives its views: hands each click back to the binding with the id the
 * binding chose for that view.
 */
public final class BindingClickListener implements View.OnClickListener {
    private final Listener listener;
    private final int sourceId;

    public BindingClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onBindingClick(sourceId, view);
    }

    public interface Listener {
        void onBindingClick(int sourceId, View view);
    }
}
