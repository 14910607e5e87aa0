package o;
import io.reactivex.functions.Consumer;

public final class Optimizer implements Consumer {
    public final String value;

    public Optimizer(String str) {
        this.value = str;
    }

    @Override
    public final void accept(Object obj) {
        LastActionHolder.setLastAction(this.value);
    }
}
