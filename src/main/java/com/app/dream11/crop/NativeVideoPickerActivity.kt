/*
 * Lets the user pick a video through the system chooser, turns the chosen content into a local
 * file path and reports the outcome to the React side as a NATIVE_PICKER_EVENT. On Android 11 and
 * later, onCreate opens the chooser at once. On older versions it opens the chooser only after a
 * storage write permission request succeeds. onActivityResult passes the returned URI to
 * handleVideoUri, which builds the success payload. Errors, denials and cancellations go through
 * sendEvent, and each path that sends an event then calls finish().
 */
package com.app.dream11.crop

import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.dream11.BaseActivity
import com.facebook.react.bridge.WritableNativeMap

import java.io.File

import com.app.dream11.react.Dream11ReactBridge
import common.RNEvent.Params.Data as MapEvent
import common.ReactEventEmitter.emit as send
import fonts.FileUtils.getMimeType
import fonts.FileUtils.resolvePath as copyToCache
import shared.UiSchedulers

class NativeVideoPickerActivity(): BaseActivity() {

  /**
   * Tag passed to startActivityForResult and compared in onActivityResult, so only results from
   * this chooser reach handleVideoUri.
   */
  private val requestCode = 33

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.supportActionBar?.hide()
    // From Android 11 on the chooser is opened without asking for the storage write permission
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
        type = "video/*"
      }
      startActivityForResult(Intent.createChooser(intent, "CHOOSE_VIDEO"), requestCode)
    } else {
      try {
        // Any exception thrown while the permission request is being set up is caught below and
        // reported as NATIVE_PICKER_EVENT_ERROR; the subscription is kept in compositeDisposable
        // with the activity's other subscriptions.
        val disposable = ServiceFactory.getInstance().platformService.get().askForStorageWritePermission()
          .subscribeOn(UiSchedulers.mainThread()).observeOn(UiSchedulers.mainThread())
          .subscribe {
            when (it) {
              PermissionEnum.SUCCESS -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                  type = "video/*"
                }
                startActivityForResult(Intent.createChooser(intent, "CHOOSE_VIDEO"), requestCode)
              }
              else -> {
                // Any outcome other than SUCCESS, such as a denial, is reported as a missing
                // permission and closes the activity.
                sendEvent("NATIVE_PICKER_PERMISSION_MISSING")
              }
            }
          }
        compositeDisposable.add(disposable)
      }catch (e:Exception){
        sendEvent("NATIVE_PICKER_EVENT_ERROR")
      }
    }
  }

  override fun shouldSetOrientation(): Boolean {
    // False only on API level 26 (Android 8.0) and true on every other level.
    return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == RESULT_OK) {
      // A RESULT_OK with no intent is reported as an error, and the method ends here.
      data ?: return sendEvent("NATIVE_PICKER_EVENT_ERROR")
      val receiveUri = data.data.toString()
      // A result with another request code is left unhandled, and the activity stays open.
      if (requestCode == this.requestCode) {
        handleVideoUri(receiveUri)
      }
    } else {
      // Any result code other than RESULT_OK is reported as a cancel, whatever its request code.
      sendEvent("NATIVE_PICKER_EVENT_CANCEL")
    }
  }

  private
  fun handleVideoUri(uri: String?) {
    if (uri == null) {
      sendEvent("NATIVE_PICKER_EVENT_ERROR")
    } else {
      try {
        val context = baseContext
        // The returned path feeds the name, MIME type and size below; a null path throws at the !!
        // and the catch reports an error.
        val path = copyToCache(context, uri)
        val reactContext = Dream11ReactBridge.reactContextReference().get()
        val payload = WritableNativeMap().apply {
          putString("event", "NATIVE_PICKER_EVENT_SUCCESS")
          putString("filePath", path)
          putString("fileName", File(path!!).name)
          // The mime key is left out of the payload when no type can be determined for the path.
          if(getMimeType(path) !=null) {
            putString("mime", getMimeType(path))
          }
          // The copy's length divided by 1,000,000, so 2,500,000 bytes gives "2.5" (a content URI is no file).
          putString("fileSize",(File(path).length()/(1000f*1000f)).toString())
        }
        send(reactContext, "NATIVE_PICKER_EVENT", MapEvent(payload), false)
        finish()
      }catch (e:Exception){
        sendEvent("NATIVE_PICKER_EVENT_ERROR")
      }
    }
  }

  private
  /**
   * Each event sent from here carries the same message text, so only the event field tells an
   * error, a denial and a cancel apart.
   */
  fun sendEvent(event:String){
    val reactContext = Dream11ReactBridge.reactContextReference().get()
    val payload = WritableNativeMap().apply {
      putString("event", event)
      putString("message", "User cancelled Video selection")
    }
    send(reactContext, "NATIVE_PICKER_EVENT", MapEvent(payload), false)
    finish()
  }
}
