/*
 * Wraps a React Native view manager in the base delegate; setProperty forwards each property name
 * and value to the base class unchanged and adds no handling of its own.
 */
package common;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

public class ReactViewManagerDelegate<T extends View, U extends BaseViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
    public ReactViewManagerDelegate(U viewManager) {
        super(viewManager);
    }

    @Override
    public void setProperty(T view, String propName, Object value) {
        super.setProperty(view, propName, value);
    }
}
