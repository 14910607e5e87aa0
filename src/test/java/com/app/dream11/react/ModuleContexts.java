package com.app.dream11.react;

import android.app.Application;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaScriptContextHolder;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.bridge.queue.MessageQueueThreadSpec;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import io.reactivex.rxjava3.subjects.PublishSubject;
import java.lang.reflect.Proxy;
import java.util.List;
import o.PackageWrapper;
import o.ReactBridge;

/** The app's modules as the registered package creates them, on a context with a JS runtime pointer. */
final class ModuleContexts {

    static List<NativeModule> modules(Application app, ReactApplicationContext context,
            List<Class<? extends com.facebook.react.bridge.ReactContextBaseJavaModule>> classes) {
        return ReactBridge.INSTANCE.createReactHost(app, classes, List.of(), "5.22.0", false, false,
                        PublishSubject.create()).getReactNativeHost().getReactInstanceManager().getPackages().stream()
                .filter(p -> p instanceof PackageWrapper).findFirst().get().createNativeModules(context);
    }

    /** Every queue is the main looper; the runtime pointer is the given one. */
    static void attachRuntime(ReactApplicationContext context, long pointer) {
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
                        case "hasNativeModule": case "hasRunJSBundle": case "isDestroyed": return false;
                        default: return null;
                    }
                }));
    }
}
