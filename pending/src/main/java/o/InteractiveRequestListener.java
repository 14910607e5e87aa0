/*
 * Callback that receives an Android context, an interactive request record and a Uri.
 */
package o;

import android.content.Context;
import android.net.Uri;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

public interface InteractiveRequestListener {
    void onRequest(
        Context context,
        InteractiveRequestRecord interactiveRequestRecord,
        Uri uri
    );
}
