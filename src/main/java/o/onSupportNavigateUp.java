/*
 * Abstract data-binding base that passes the component, the root view and the observed field count
 * straight to ViewDataBinding.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class onSupportNavigateUp extends ViewDataBinding {
    protected onSupportNavigateUp(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
