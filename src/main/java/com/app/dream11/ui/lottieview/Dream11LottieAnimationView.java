package com.app.dream11.ui.lottieview;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/** The app's Lottie view; the bindings hold it as the animation view. */
public class Dream11LottieAnimationView extends LottieAnimationView {
    public Dream11LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
