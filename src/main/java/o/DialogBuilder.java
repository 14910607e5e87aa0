package o;

/** The builder of a dialog whose cancel o.DialogCancelListener reports. */
public interface DialogBuilder {
}
