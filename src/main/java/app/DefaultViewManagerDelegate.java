/*
 * React Native view manager delegate that adds no behaviour of its own. Each property update is
 * passed straight to the base delegate's setProperty, so the base class decides which property
 * names take effect.
 */
package app;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

public class DefaultViewManagerDelegate<T extends View, U extends BaseViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
    public DefaultViewManagerDelegate(final U viewManager) {
        super(viewManager);
    }
    
    @Override
    public void setProperty(final T view, final String propName, final Object value) {
        super.setProperty(view, propName, value);
    }
}
