/*
 * URLSpan that draws its underline as chosen per instance and sends clicks on URLs that
 * LinkChecker.isCustomUrl accepts to a listener instead of the default handling. Other URLs, and
 * any exception thrown while checking or notifying, fall back to URLSpan's own click. The view
 * argument to the constructor is only null-checked, not kept.
 */
package com.app.dream11.ui;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import o.LinkChecker;

public final class DreamUrlSpan extends URLSpan {
    private final boolean underlined;
    private final LinkClickListener listener;

    public interface LinkClickListener {
        void onUrlAction(String str);

        void onUrlClick(String str);
    }

    
    public DreamUrlSpan(String str, View view, boolean z, LinkClickListener linkClickListener) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(view, "view");
        this.underlined = z;
        this.listener = linkClickListener;
    }

    
    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        try {
            if (LinkChecker.isCustomUrl(getURL())) {
                LinkClickListener linkClickListener = this.listener;
                if (linkClickListener != null) {
                    String url = getURL();
                    Intrinsics.checkNotNullExpressionValue(url, "url");
                    linkClickListener.onUrlClick(url);
                    return;
                }
                // A custom URL with no listener is consumed here: neither the listener nor the
                // default handling runs.
                return;
            }
            super.onClick(view);
        } catch (Exception unused) {
            super.onClick(view);
        }
    }

    
    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        super.updateDrawState(textPaint);
        // Applied after super, which turns underlining on, so this flag has the final say.
        textPaint.setUnderlineText(this.underlined);
    }

    /**
     * Separate path to onUrlAction for callers; does nothing without a listener.
     */
    public final void dispatchUrlAction() {
        LinkClickListener linkClickListener = this.listener;
        if (linkClickListener != null) {
            String url = getURL();
            Intrinsics.checkNotNullExpressionValue(url, "url");
            linkClickListener.onUrlAction(url);
        }
    }
}
