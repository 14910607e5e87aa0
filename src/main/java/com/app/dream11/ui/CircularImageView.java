/*
 * Subclasses the library's circular image view and passes every constructor straight to it. It
 * also adds two static setters that take the view as their first argument: one sets the content
 * description, and the other looks up a dimension resource through UiUtils and applies it as the
 * border width.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;

import common.UiUtils;

public class CircularImageView extends com.mikhaellopez.circularimageview.CircularImageView {

    public CircularImageView(final Context context) {

        super(context);
    }

    public CircularImageView(final Context context, final AttributeSet attrs) {

        super(context, attrs);
    }

    public CircularImageView(final Context context, final AttributeSet attrs, final int defStyle) {

        super(context, attrs, defStyle);
    }

    public static void setContentDescription(CircularImageView imageView, String text) {
        imageView.setContentDescription(text);
    }

    public static void setBorderWidthRes(CircularImageView imageView, int dimenRes) {
        imageView.setBorderWidth(UiUtils.getDimension(imageView.getContext(), dimenRes));
    }
}
