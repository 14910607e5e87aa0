package o;

/** Popup window reference that NullStubs.nullPopupWindow answers with null (o/NullStubs). */
public interface PopupWindowRef {
}
