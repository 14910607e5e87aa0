package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11Pro.R;
import com.app.dream11.pdfviewer.ZoomView;

/**
 * Binding of fragment_pdf_viewer (the app's mapper names it): the zoomable view and the container the
 * fragment puts the rendered pages in. The layout has no variables.
 */
public class FragmentPdfViewerBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pdf_scroll_view, 1);
        sViewsWithIds.put(R.id.pdf_pages_container, 2);
    }

    public final ZoomView pdfScrollView;
    public final LinearLayout pdfPagesContainer;

    public FragmentPdfViewerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentPdfViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        pdfScrollView = (ZoomView) bindings[1];
        pdfPagesContainer = (LinearLayout) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
