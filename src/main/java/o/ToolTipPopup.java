package o;

import android.widget.PopupWindow;

/** A tooltip shown in a popup window; Dream11ToolTipManager dismisses it when its lifecycle ends. */
public class ToolTipPopup extends PopupWindow {
}
