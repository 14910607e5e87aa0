package com.alralin.ui.commons;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/** A text whose part between start and end is a link in the given colour; a tap on it goes to the listener. */
public class HyperLinkTextView extends AppCompatTextView {

    public interface OnHyperLinkedTextViewClickListener {
        void onHyperLinkedTextClick();
    }

    private OnHyperLinkedTextViewClickListener listener;

    public HyperLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHyperLinkedTextViewClickListener(OnHyperLinkedTextViewClickListener listener) {
        this.listener = listener;
    }

    /** The whole text is the link, in the view's link colour. */
    public void setHyperLinkedText(String text) {
        setHyperLinkedText(text, 0, text.length(), getLinkTextColors().getDefaultColor());
    }

    public void setHyperLinkedText(String text, int start, int end, int color) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) listener.onHyperLinkedTextClick();
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setColor(color);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannable);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
