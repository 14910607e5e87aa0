/*
 * Registers the React Native date-picker and time-picker dialog modules, each built on the given
 * context, and contributes no view managers.
 */
package app;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.reactcommunity.rndatetimepicker.RNDatePickerDialogModule;
import com.reactcommunity.rndatetimepicker.RNTimePickerDialogModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DateTimePickerPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Builds new module instances each time React asks for the package's modules.
        return Arrays.<NativeModule>asList(
                new RNDatePickerDialogModule(reactContext),
                new RNTimePickerDialogModule(reactContext)
        );
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.<ViewManager>emptyList();
    }
}
