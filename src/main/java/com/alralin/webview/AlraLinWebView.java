/*
 * A WebView that can force the soft keyboard into numeric password mode for a short time after
 * enableNumericInput is called. The override is read when the keyboard connection is created, and
 * it only applies if that happens within inputWindowMillis of the trigger. Plain text fields also
 * get the web password variation.
 */
package com.alralin.webview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

public final class AlraLinWebView extends WebView {
    private Integer inputTypeOverride;
    private long lastTriggerTime;
    private int inputWindowMillis;

    public AlraLinWebView(Context context) {
        super(context);
        resetInputState();
    }

    public AlraLinWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        resetInputState();
    }

    public AlraLinWebView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        resetInputState();
    }

    private void markTriggered() {
        lastTriggerTime = System.currentTimeMillis();
    }

    /**
     * Called from every constructor, so a new view starts with no override and a 300 ms window.
     */
    public final void resetInputState() {
        inputTypeOverride = null;
        lastTriggerTime = 0L;
        inputWindowMillis = 300;
    }

    public final void enableNumericInput() {
        inputTypeOverride = InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        markTriggered();
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        // The override only applies if the keyboard opens shortly after it was requested
        Integer override = inputTypeOverride;
        if (override != null) {
            int forced = override;
            // The window is measured from the last trigger: triggered at 1000 and connected at
            // 1250 gives 250 ≤ 300, so the override applies; connected at 1400 gives 400, so the
            // page's own type stays. The override is never cleared, so a later enableNumericInput
            // opens a new window.
            if (System.currentTimeMillis() - lastTriggerTime <= inputWindowMillis) {
                editorInfo.inputType = forced;
            }
        }
        // Only the exact plain text class with no variation or flags matches, so the forced
        // numeric type is never changed here.
        if (editorInfo.inputType == InputType.TYPE_CLASS_TEXT) {
            editorInfo.inputType |= InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
        }
        return super.onCreateInputConnection(editorInfo);
    }
}
