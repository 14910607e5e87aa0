package o;

import com.app.dream11.react.D11MqttModuleImpl;
import com.app.dream11.react.Dream11ReactBridge;
import com.app.dream11.react.D11ReactApiCacheJSIModuleImpl;
import com.app.dream11.react.D11ReactJSIModuleImpl;
import com.app.dream11.react.D11ReactNativeAttributionModuleImpl;
import com.app.dream11.react.D11ReactStorageJSIModuleImpl;
import com.app.dream11.react.PictureInPictureModule;
import com.app.dream11.react.ScreenOrientationModule;
import com.garmeza.react.bridge.NativeShimmerViewManager;
import com.garmeza.react.bridge.NewNativeShimmerViewManager;
import com.garmeza.react.countdowntimer.CountDownTimerManager;
import com.garmeza.react.dreamlist.DreamListCellManager;
import com.garmeza.react.dreamlist.DreamListConditionalManager;
import com.garmeza.react.dreamlist.DreamListManager;

import java.util.List;

import io.reactivex.rxjava3.subjects.PublishSubject;

// Temporary bridge (see README, "What still waits"): stands for pending/o/ReactNativeInitializer.java, which registers
// modules and view managers that don't compile yet; it makes the Application's React host with those of them that are
// in the build. Removed when that file joins.
public final class ReactNativeInitializer {
    public static void init(com.app.dream11.dream11.DreamApplication app) {
        app.setReactHolder(ReactBridge.INSTANCE.createReactHost(app,
                List.of(Dream11ReactBridge.class, D11ReactNativeAttributionModuleImpl.class, D11ReactJSIModuleImpl.class,
                        D11MqttModuleImpl.class,
                        D11ReactApiCacheJSIModuleImpl.class, D11ReactStorageJSIModuleImpl.class,
                        PictureInPictureModule.class, ScreenOrientationModule.class),
                List.of(NativeShimmerViewManager.class, NewNativeShimmerViewManager.class, CountDownTimerManager.class,
                        DreamListManager.class, DreamListCellManager.class, DreamListConditionalManager.class),
                "5.22.0", false, app.isReactDebugEnabled(), PublishSubject.create()));
    }
}
