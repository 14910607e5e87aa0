package common

import android.Manifest
import com.app.dream11.core.service.PermissionEnum
import io.reactivex.Observable
import shared.requestPermission

/** The permission the camera picker waits on, asked of the screen in front (the picker itself, once created). */
class PermissionProvider(private val uiListener: UiListener) {
    /** SUCCESS once the camera is allowed (at once when it already is), DENIED when the user refuses it. */
    fun permissionRelay(): Observable<PermissionEnum> = Observable.create { emitter ->
        requestPermission(Manifest.permission.CAMERA, { granted ->
            emitter.onNext(if (granted) PermissionEnum.SUCCESS else PermissionEnum.DENIED)
        }, uiListener.currentActivity, CAMERA_REQUEST)
    }

    private companion object {
        const val CAMERA_REQUEST = 35
    }
}
