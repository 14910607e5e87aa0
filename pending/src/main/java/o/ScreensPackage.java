/*
 * A React Native package that registers the screens view managers and no native modules. Both
 * methods reject a null context through NullChecks before returning their list.
 */
package o;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.swmansion.rnscreens.ScreenContainerViewManager;
import com.swmansion.rnscreens.ScreenStackHeaderConfigViewManager;
import com.swmansion.rnscreens.ScreenStackHeaderSubviewManager;
import com.swmansion.rnscreens.ScreenStackViewManager;
import com.swmansion.rnscreens.ScreenViewManager;
import com.swmansion.rnscreens.SearchBarManager;

import java.util.List;

public final class ScreensPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        NullChecks.checkParameter(reactContext, "reactContext");
        return ListUtils.emptyList();
    }

    @Override
    public List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext reactContext) {
        NullChecks.checkParameter(reactContext, "reactContext");
        // Creates six new view manager instances on each call, covering the container, screen,
        // stack, stack header config, header subview and search bar.
        return ListUtils.listOf(new ViewManager[]{
                new ScreenContainerViewManager(),
                new ScreenViewManager(),
                new ScreenStackViewManager(),
                new ScreenStackHeaderConfigViewManager(),
                new ScreenStackHeaderSubviewManager(),
                new SearchBarManager()
        });
    }
}
