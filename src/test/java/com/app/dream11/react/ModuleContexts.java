package com.app.dream11.react;

import android.app.Application;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaScriptContextHolder;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.bridge.queue.MessageQueueThreadSpec;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import io.reactivex.rxjava3.subjects.PublishSubject;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import o.PackageWrapper;
import o.ReactBridge;

/** The app's modules as the registered package creates them, on a context with a JS runtime pointer. */
public final class ModuleContexts {

    /**
     * The host's packages are read as its instance manager gets them, without building the manager, whose markers
     * go to native code once another test has loaded React Native's (no-op) libraries.
     */
    @SuppressWarnings("unchecked")
    static List<NativeModule> modules(Application app, ReactApplicationContext context,
            List<Class<? extends com.facebook.react.bridge.ReactContextBaseJavaModule>> classes) throws Exception {
        ReactNativeHost host = ReactBridge.INSTANCE.createReactHost(app, classes, List.of(), "5.22.0", false, false,
                PublishSubject.create()).getReactNativeHost();
        Method packages = ReactNativeHost.class.getDeclaredMethod("getPackages");
        packages.setAccessible(true);
        return ((List<ReactPackage>) packages.invoke(host)).stream()
                .filter(p -> p instanceof PackageWrapper).findFirst().get().createNativeModules(context);
    }

    /** Every queue is the main looper; the runtime pointer is the given one. */
    static void attachRuntime(ReactApplicationContext context, long pointer) {
        attachRuntime(context, pointer, null);
    }

    /** As above, with the JS module (the event emitter) that the native side's events go to. */
    public static void attachRuntime(ReactApplicationContext context, long pointer, Object jsModule) {
        MessageQueueThreadImpl main = MessageQueueThreadImpl.create(MessageQueueThreadSpec.mainThreadSpec(), e -> {
            throw new RuntimeException(e);
        });
        ReactQueueConfiguration queues = (ReactQueueConfiguration) Proxy.newProxyInstance(
                ModuleContexts.class.getClassLoader(), new Class<?>[] {ReactQueueConfiguration.class}, (p, m, a) -> main);
        context.initializeWithInstance((CatalystInstance) Proxy.newProxyInstance(ModuleContexts.class.getClassLoader(),
                new Class<?>[] {CatalystInstance.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        case "getJavaScriptContextHolder": return new JavaScriptContextHolder(pointer);
                        case "getReactQueueConfiguration": return queues;
                        case "getJSModule": return jsModule;
                        case "hasNativeModule": case "hasRunJSBundle": case "isDestroyed": return false;
                        default: return null;
                    }
                }));
    }
}
