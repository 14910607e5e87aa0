/*
 * Binds a layout's root view to its one required child: bind looks the button up by id and fails
 * at once when it is absent.
 */
package o;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import com.lib.dreampay.R;

/** View binding of download_app, the wallet success screen's included download block: its download button. */
public final class DownloadAppBinding implements ViewBinding {
    private final View rootView;
    public final Button downloadButton;

    /**
     * Private, so bind is the only way to build one, and downloadButton is never null.
     */
    private DownloadAppBinding(View rootView, Button downloadButton) {
        this.rootView = rootView;
        this.downloadButton = downloadButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DownloadAppBinding bind(View rootView) {
        Button downloadButton = rootView.findViewById(R.id.download_button);
        // A missing button throws NullPointerException naming the resource, so no binding with a
        // null field is returned.
        if (downloadButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.download_button));
        }
        return new DownloadAppBinding(rootView, downloadButton);
    }
}
