package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The player's picture in a team preview (core.PlayerPreviewBinding's image view); nothing calls it beyond its type.
 */
public class TeamPreviewImageView extends AppCompatImageView {

    public TeamPreviewImageView(Context context) {
        super(context);
    }

    public TeamPreviewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
