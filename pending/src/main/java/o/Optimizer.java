package o;

public final class Optimizer implements AccessibilityEventCompat$Api19Impl {
    public final String value;

    public Optimizer(String str) {
        this.value = str;
    }

    @Override
    public final void accept(Object obj) {
        inferRelativeBeginPosition.InstrumentAction(this.value);
    }
}
