package o;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Cleanup runs on either outcome. The success callback fires for any HTTP response, including
 * error statuses, but never on failure.
 */
public class ImageUploadCallbackListener implements ApiCallback<ResponseBody> {
    public final ImageUploadCallback imageUploadCallback;
    public final JSONObject jsonObject;

    public ImageUploadCallbackListener(ImageUploadCallback imageUploadCallback, JSONObject jsonObject) {
        this.imageUploadCallback = imageUploadCallback;
        this.jsonObject = jsonObject;
    }

    @Override
    public void onResponse(ApiCall<ResponseBody> call, ApiResponse<ResponseBody> response) {
        (new FileCleanupTask(imageUploadCallback.imagePath)).execute();
        imageUploadCallback.callback.onSuccess(jsonObject);
    }

    @Override
    public void onFailure(ApiCall<ResponseBody> call, Throwable t) {
        (new FileCleanupTask(imageUploadCallback.imagePath)).execute();
    }
}
