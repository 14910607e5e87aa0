/*
 * Callback contract for popup items: binding with or without a position, click and release, a name
 * and a description, and a Listener that reports a select or cancel together with a filter name.
 */
package o;

import o.PopupModel.PopupItem;
import o.PopupSettings.Config;

public interface PopupCallbacks {

    void onRelease(PopupItem popupItem);

    void onBind(PopupItem popupItem);

    void onBind(PopupItem popupItem, int position);

    void onClick(PopupItem popupItem);

    void setListener(Listener listener);

    String getName();

    String describe(ActivityCounter type, Config config);

    interface Listener {

        void onSelect(PopupItem popupItem, String filterName);

        void onCancel(PopupItem popupItem, String filterName);
    }
}
