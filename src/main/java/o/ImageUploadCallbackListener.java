package o;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

/**
 * Cleanup runs on either outcome. The success callback fires only for a successful HTTP
 * response, never for error statuses or on failure.
 */
public class ImageUploadCallbackListener implements Callback<ResponseBody> {
    public final ImageUploadCallback imageUploadCallback;
    public final JSONObject jsonObject;

    public ImageUploadCallbackListener(ImageUploadCallback imageUploadCallback, JSONObject jsonObject) {
        this.imageUploadCallback = imageUploadCallback;
        this.jsonObject = jsonObject;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        (new FileCleanupTask(imageUploadCallback.imagePath)).execute();
        if (response.isSuccessful()) {
            imageUploadCallback.callback.onJson(jsonObject);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        (new FileCleanupTask(imageUploadCallback.imagePath)).execute();
    }
}
