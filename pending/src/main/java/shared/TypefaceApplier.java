package shared;

import android.graphics.Typeface;

public final class TypefaceApplier extends FontLoadCallback {
    private boolean cancelled;
    private final Callback callback;
    private final Typeface typeface;

    public interface Callback {
        public void apply(Typeface typeface);
    }

    public TypefaceApplier(Callback callback, Typeface t) {
        this.typeface = t;
        this.callback = callback;
    }

    @Override
    public void onFontLoaded(Typeface typeface, boolean synchronous) {
        applyIfNotCancelled(typeface);
    }

    @Override
    public void onFontLoadFailed(int reason) {
        applyIfNotCancelled(this.typeface);
    }

    public final void cancel() {
        this.cancelled = true;
    }

    private final void applyIfNotCancelled(Typeface typeface) {
        if (!this.cancelled) {
            this.callback.apply(typeface);
        }
    }
}
