/*
 * Data-binding base for a PDF viewer layout. It holds the container, zoom view and progress bar
 * plus a bindable view model. Subclasses pass the inflated views to the protected constructor,
 * which stores them in final fields.
 */
package app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.pdfviewer.ZoomView;

public abstract class PdfViewBinding extends ViewDataBinding {
    public final LinearLayout container;

    @Bindable
    protected fonts.PdfViewerView mViewModel;
    public final ProgressBar progressBar;
    public final ZoomView zoomView;

    protected PdfViewBinding(Object obj, View view, int i, LinearLayout linearLayout, ZoomView zoomView2, ProgressBar progressBar2) {
        super(obj, view, i);
        this.container = linearLayout;
        this.zoomView = zoomView2;
        this.progressBar = progressBar2;
    }
}
