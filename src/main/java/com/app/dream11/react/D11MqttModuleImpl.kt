/*
 * Exposes an MQTT client to React Native JavaScript by forwarding each call, keyed by clientId, to
 * ClientSessionManager. createMqtt registers the host, port and emitJsiEvent callback, through
 * which session events reach JS as device events. installJSIModule separately installs native JSI
 * bindings once a JS runtime pointer exists.
 */
package com.app.dream11.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import o.ClientSessionManager
import o.ConnectOptions
import com.facebook.react.module.annotations.ReactModule
import java.io.Serializable
import java.util.HashMap

@ReactModule(name = D11MqttModuleImpl.NAME)
class D11MqttModuleImpl(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

  companion object {
    const val NAME = "D11MqttModule"
  }

  override fun getName(): String {
    return NAME
  }

  /**
   * Runs synchronously on the JS thread, so the caller learns at once whether the bindings were
   * installed.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  fun installJSIModule(): Boolean {
    // The !! throws if the holder is null. A zero pointer means no runtime yet, so installation is
    // skipped and false is returned.
    val jsContext = reactContext.javaScriptContextHolder!!
    return if (jsContext.get() != 0L) {
      nativeInstall(jsContext.get())
      true
    } else {
      false
    }
  }

  // Event callback handed to the session manager; forwards events to JS.
  private fun emitJsiEvent(eventName: String, params: WritableMap) =
    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(eventName, params)

  fun createMqtt(clientId: String, host: String, port: Int) {
    ClientSessionManager.register(clientId, host, port, ::emitJsiEvent)
  }

  fun removeMqtt(clientId: String) {
    ClientSessionManager.disconnect(clientId)
  }

  fun connectMqtt(clientId: String, options: HashMap<String, Serializable>) {
    // The raw option map is wrapped in ConnectOptions before being handed over for this client.
    ClientSessionManager.setOptions(clientId, ConnectOptions(options))
  }

  fun disconnectMqtt(clientId: String) {
    ClientSessionManager.resumeCycle(clientId)
  }

  fun subscribeMqtt(eventId: String, clientId: String, topic: String, qos: Int) {
    ClientSessionManager.trackEvent(eventId, clientId, topic, qos)
  }

  fun unsubscribeMqtt(eventId: String, clientId: String, topic: String) {
    ClientSessionManager.recordEvent(eventId, clientId, topic)
  }

  fun getConnectionStatusMqtt(clientId: String): String =
    ClientSessionManager.getStatus(clientId)

  /**
   * Implemented in native code, which receives the raw runtime pointer read from the context
   * holder.
   */
  private external fun nativeInstall(jsiPointer: Long)
}
