/*
 * Data binding adapters that pass data and refresh requests from layout attributes to a
 * pending-request carousel view.
 */
package o;

import com.app.dream11.social.pendingrequest.PendingRequestCarousalComponent;

import app.RequestCenterConfig;

public final class PendingRequestBindingAdapter {

    /**
     * With requireAll false, any attribute may be missing and arrive as null; the data is applied
     * only when both it and the view are non-null.
     */
    @androidx.databinding.BindingAdapter(requireAll = false, value = {"pendingRequestBarData", "refreshPendingRequestBarComponent", "refreshListener"})
    public static final void bindPendingRequestBar(PendingRequestCarousalComponent view, RequestCenterConfig data, Boolean refreshPendingRequestBarComponent, IRefreshListener iRefreshListener) {
        if (!(data == null || view == null)) {
            view.setData(data);
        }
        // Objects.equals treats null like false, so the refresh and the listener callback run only
        // for an explicit true. The listener fires even when the view is null.
        if (java.util.Objects.equals(refreshPendingRequestBarComponent, true)) {
            if (view != null) {
                view.refresh();
            }
            if (iRefreshListener != null) {
                iRefreshListener.onRefreshStarted();
            }
        }
    }

    @androidx.databinding.BindingAdapter({"chatListFilled"})
    public static final void bindChatListFilled(PendingRequestCarousalComponent view, Boolean isListFilled) {
        if (view != null) {
            view.setChatListFilled(isListFilled);
        }
    }
}
