/*
 * React view group that only stores a boolean conditional flag, set by its manager, and exposes
 * through a static Companion the component name its manager registers under.
 */
package com.garmeza.react.dreamlist;

import android.content.Context;

import com.facebook.react.views.view.ReactViewGroup;

public final class DreamListConditional extends ReactViewGroup {

    /**
     * False until the conditional prop arrives; it is read only through isConditional.
     */
    private boolean conditional;

    public static final class Companion {
        private Companion() {
        }

        public static String getComponentName() {
            return componentName;
        }
    }

    private static String componentName = "RNDDreamListConditional";

    public static final Companion Companion = new Companion();

    public final boolean isConditional() {
        return conditional;
    }

    public final void setConditional(boolean value) {
        conditional = value;
    }

    public DreamListConditional(Context context) {
        super(context);
    }

}
