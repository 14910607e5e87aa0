/*
 * Ignores each item it receives and records its fixed string as the last action.
 */
package o;
import io.reactivex.functions.Consumer;

public final class LastActionRecorder implements Consumer {
    public final String value;

    public LastActionRecorder(String str) {
        this.value = str;
    }

    @Override
    public final void accept(Object obj) {
        LastActionHolder.setLastAction(this.value);
    }
}
