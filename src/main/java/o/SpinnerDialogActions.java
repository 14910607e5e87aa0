package o;

/** Actions on a spinner dialog popup (o.PopupSelectCallback). */
public final class SpinnerDialogActions {
    private SpinnerDialogActions() {
    }

    public static void select(int position, SpinnerDialogPopup popup) {
        popup.select(position);
    }
}
