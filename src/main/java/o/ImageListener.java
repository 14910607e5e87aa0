/*
 * Callback set, generic in the image info type INFO, for each stage of an image request: submit,
 * intermediate and final results, failures and release.
 */
package o;

import android.graphics.drawable.Animatable;

public interface ImageListener<INFO> {
    void onFailure(String str, Throwable th);

    void onFinalImageSet(String str, INFO info, Animatable animatable);

    void onIntermediateImageFailed(String str, Throwable th);

    void onIntermediateImageSet(String str, INFO info);

    void onRelease(String str);

    void onSubmit(String str, Object obj);
}
