/*
 * Registers one native module, RNPlotline, bound to the application context, and one view manager,
 * PlotlineViewManager, with React Native. React Native calls both create methods when it builds
 * its bridge, and each returns a fixed one-item list.
 */
package fonts;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.reactnativeplotline.PlotlineViewManager;
import com.reactnativeplotline.RNPlotline;

import java.util.Arrays;
import java.util.List;

public class PlotlinePackage implements ReactPackage {

  public PlotlinePackage() {
  }

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Arrays.<NativeModule>asList(new RNPlotline(reactContext));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Arrays.<ViewManager>asList(
      new PlotlineViewManager()
    );
  }

}
