/*
 * A font-retrieval callback that passes a Typeface on to a Callback. It passes the retrieved font
 * on success, or the fallback typeface given to the constructor on failure, unless cancel was
 * called first.
 */
package shared;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TypefaceApplier extends TextAppearanceFontCallback {
    /**
     * Once cancel sets this flag it is never cleared, so every later retrieval result is dropped.
     */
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
    public void onFontRetrieved(Typeface typeface, boolean synchronous) {
        applyIfNotCancelled(typeface);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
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
