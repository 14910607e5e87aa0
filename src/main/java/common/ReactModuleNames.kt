package common

// React Native's module annotation, which the modules name as ModuleName.
typealias ModuleName = com.facebook.react.module.annotations.ReactModule
