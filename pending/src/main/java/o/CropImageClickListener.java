/*
 * Forwards every click on the view it is attached to into CropImageActivity.onActionClicked for
 * the activity given at construction, and ignores which view was clicked.
 */
package o;

import android.view.View;

import com.app.dream11.crop.CropImageActivity;

public final class CropImageClickListener implements View.OnClickListener
{
    public final CropImageActivity activity;
    
    public CropImageClickListener(final CropImageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        CropImageActivity.onActionClicked(this.activity);
    }
}
