package o;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Network.PlotlineApi;

/**
 * Handles the upload-URL reply by uploading the image file to data.url. FileCleanupTask runs for
 * imagePath on request failure, on a reply that gives no data.url and, through the listener, after the
 * upload completes.
 */
public class ImageUploadCallback implements Callback<ResponseBody> {
    public final String imagePath;
    public final JsonCallback callback;

    public ImageUploadCallback(String imagePath, JsonCallback callback) {
        this.imagePath = imagePath;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if(response.body() == null) {
            (new FileCleanupTask(imagePath)).execute();
            return;
        }
        try {
            // The whole data object is kept, because the listener passes it to the success
            // callback.
            JSONObject responseObj = new JSONObject(response.body().string()).getJSONObject("data"); // response is wrapped in a data section
            PlotlineApi codeService = ApiProvider.getClient().create(PlotlineApi.class);

            // OkHttp reads the file only when the request is written, so the file must survive
            // until the upload finishes. That is why cleanup waits for the listener.
            RequestBody requestBody =
                    RequestBody.create(
                            MediaType.parse("image/*"),
                            new File(imagePath)
                    );
            Call<ResponseBody> res = codeService.uploadToUrl(responseObj.getString("url"), requestBody);
            res.enqueue(new ImageUploadCallbackListener(ImageUploadCallback.this, responseObj));
        } catch (JSONException e) {
            e.printStackTrace();
            (new FileCleanupTask(imagePath)).execute();
        } catch (IOException e) {
            e.printStackTrace();
            (new FileCleanupTask(imagePath)).execute();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        (new FileCleanupTask(imagePath)).execute();
    }
}
