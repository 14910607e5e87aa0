package o;

/** What the clear-search binding reads: the label in its message, the item and the actions' callback. */
public interface ClearSearchModel {
    String getLabel();

    Object getItem();

    Callback getCallback();

    interface Callback {
        void onPrimaryAction(Object item);

        void onSecondaryAction();
    }
}
