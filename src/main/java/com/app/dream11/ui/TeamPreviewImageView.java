package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;

/**
 * The player's picture in a team preview (core.PlayerPreviewBinding's image view); o.PlayerPreviewBindingImpl binds the
 * player's info to it.
 */
public class TeamPreviewImageView extends AppCompatImageView {

    public TeamPreviewImageView(Context context) {
        super(context);
    }

    public TeamPreviewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Binds the player's info to the picture: the player's name as its description; no info clears it. */
    public static void $values(TeamPreviewImageView view, PreviewPlayerInfo info) {
        view.setContentDescription(info != null ? info.getTitle() : null);
    }
}
