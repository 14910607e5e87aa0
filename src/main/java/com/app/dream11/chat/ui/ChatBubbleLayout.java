package com.app.dream11.chat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The bubble that holds a picture message's caption and time (in no file; written from the image rows that lay it out). */
public class ChatBubbleLayout extends LinearLayout {
    public ChatBubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
