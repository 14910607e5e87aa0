/*
 * Hands ImageUploadCallback a temporary image file and an HTTP reply, then waits to see whether
 * the file disappears. Both replies carry no upload target, so both tests expect the file to be
 * deleted.
 */
package o;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Response;

/** The page image is deleted when the upload-URL reply gives nothing to upload to. */
@RunWith(RobolectricTestRunner.class)
public class ImageUploadCallbackTest {
    /**
     * Returns true once the temporary file is gone.
     */
    private static boolean deletedAfter(Response<ResponseBody> reply) throws Exception {
        File image = File.createTempFile("page", ".png");
        // The call argument is null and the JSON consumer ignores its input; only the reply
        // decides what the callback does.
        new ImageUploadCallback(image.getPath(), json -> { }).onResponse(null, reply);
        // The deletion may be posted to the main looper or run on another thread. The loop idles
        // the main looper and sleeps for up to 250 × 20 ms (about 5 s), and stops as soon as the
        // file is gone.
        for (int i = 0; i < 250 && image.exists(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return !image.exists();
    }

    @Test
    public void anErrorReplyDeletesTheImage() throws Exception {
        // An HTTP 500 reply with the body "{}".
        assertTrue(deletedAfter(Response.error(500, ResponseBody.create(MediaType.parse("application/json"), "{}"))));
    }

    @Test
    public void aReplyWithoutTheUploadUrlDeletesTheImage() throws Exception {
        // A successful reply whose data object has no upload URL.
        assertTrue(deletedAfter(Response.success(ResponseBody.create(MediaType.parse("application/json"), "{\"data\":{}}"))));
    }
}
