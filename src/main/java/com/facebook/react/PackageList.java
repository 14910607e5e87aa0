package com.facebook.react;

import com.facebook.react.shell.MainReactPackage;

import jp.alneren.FCPlayerPackage;

import java.util.ArrayList;
import java.util.List;

/**
 * The packages that autolinking registers: React Native's own core package and the video player's package. The third-party packages whose adapters
 * the tree holds (date-time picker, screens, ad manager, Plotline, the Facebook SDK) wait in pending/ with their
 * libraries, which Maven does not serve.
 */
public class PackageList {
    private final ReactNativeHost reactNativeHost;

    public PackageList(ReactNativeHost reactNativeHost) {
        this.reactNativeHost = reactNativeHost;
    }

    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>(List.<ReactPackage>of(new MainReactPackage(),
                new FCPlayerPackage()));
    }
}
