package o;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

/** What the promo banner binding reads and watches: the title, whether it shows, and the action a tap runs. */
public interface MenuViewModel extends Observable {
    ObservableField<String> getTitle();

    ObservableField<Boolean> isVisible();

    MenuAction getAction();

    interface MenuAction {
        void invoke();
    }
}
