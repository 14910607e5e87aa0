package com.facebook.react;

import com.facebook.react.shell.MainReactPackage;

import com.quatelio.QuateLioPackage;

import jp.alneren.FCPlayerPackage;

import java.util.ArrayList;
import java.util.List;

/**
 * The packages that autolinking registers: React Native's own core package, the video player's package and the plugger
 * libraries' package (the plugger client's and its events plugin's modules). The third-party packages whose adapters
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
                new FCPlayerPackage(), new QuateLioPackage()));
    }
}
