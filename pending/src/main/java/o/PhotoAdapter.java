/*
 * Shows media thumbnails in a grid, with an optional camera tile at position 0 that shifts every
 * later position down by one. Taps on a tile or its checkbox go to toggleSelection. When the limit
 * is 1 it adds the path to SelectionManager and calls the listener directly; otherwise it only
 * flips the checkbox. The on-checked listener installed by bindPhotoHolder is what calls
 * toggleItem, updates SelectionManager with the constant 1, toggles the overlay and calls the
 * SelectionListener. Thumbnails are one third of the screen width, measured once in the
 * constructor.
 */
package o;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import droidninja.filepicker.models.Media;
import droidninja.filepicker.views.SmoothCheckBox;

import java.io.File;
import java.util.ArrayList;

public class PhotoAdapter extends SelectionAdapter {
    /**
     * Null until setCameraClickListener is called. The camera tile takes whatever value is here
     * when it is bound, so a later call reaches it only after a rebind.
     */
    private View.OnClickListener cameraClickListener;
    private int columnWidth;
    private final Context context;
    private final ImageLoader imageLoader;
    private final SelectionListener selectionListener;
    private final boolean showCamera;

    public static class PhotoHolder extends RecyclerView.ViewHolder {
        SmoothCheckBox checkBox;
        ImageView photo;
        ImageView videoIcon;
        View transparentBg;

        public PhotoHolder(View view) {
            super(view);
            this.checkBox = (SmoothCheckBox) view.findViewById(Res.id.checkbox);
            this.photo = (ImageView) view.findViewById(Res.id.iv_photo);
            this.videoIcon = (ImageView) view.findViewById(Res.id.video_icon);
            this.transparentBg = view.findViewById(Res.id.transparent_bg);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindPhotoHolder((PhotoHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createPhotoHolder(viewGroup);
    }

    // 100 is the camera tile shown first when showCamera is set, 101 a photo.
    @Override
    public int getItemViewType(int i) {
        return (this.showCamera && i == 0) ? 100 : 101;
    }

    public PhotoAdapter(Context context, ImageLoader imageLoader, ArrayList<Media> medias, ArrayList<String> selectedPaths, boolean showCamera, SelectionListener selectionListener) {
        super(medias, selectedPaths);
        this.context = context;
        this.imageLoader = imageLoader;
        this.showCamera = showCamera;
        this.selectionListener = selectionListener;
        setColumnWidth(context, 3);
    }

    public PhotoHolder createPhotoHolder(ViewGroup viewGroup) {
        return new PhotoHolder(LayoutInflater.from(this.context).inflate(Res.layout.item_photo_layout, viewGroup, false));
    }

    public void bindPhotoHolder(final PhotoHolder photoHolder, int i) {
        // Non-101 positions are the camera tile, which hides the checkbox and video icon and uses
        // cameraClickListener.
        if (getItemViewType(i) != 101) {
            photoHolder.photo.setImageResource(SelectionManager.getInstance().getCameraDrawable());
            photoHolder.checkBox.setVisibility(8);
            photoHolder.itemView.setOnClickListener(this.cameraClickListener);
            photoHolder.videoIcon.setVisibility(8);
            return;
        }
        // With the camera tile shown, position 1 maps to media 0.
        final Media media = (Media) getItems().get(this.showCamera ? i - 1 : i);
        if (ActivityUtils.isAlive(photoHolder.photo.getContext())) {
            this.imageLoader.load(new File(media.values())).apply(((ImageOptions) ImageOptions.create().override(this.columnWidth, this.columnWidth)).placeholder(Res.drawable.ic_search)).thumbnail(0.5f).into(photoHolder.photo);
        }
        // Media whose valueOf() returns 3 get the video icon over the thumbnail.
        if (media.valueOf() == 3) {
            photoHolder.videoIcon.setVisibility(0);
        } else {
            photoHolder.videoIcon.setVisibility(8);
        }
        photoHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoAdapter.this.toggleSelection(photoHolder, media);
            }
        });
        // A recycled holder may still hold a listener for other media. Clearing it before
        // setChecked keeps the reset from updating the wrong item in toggleItem or
        // SelectionManager.
        photoHolder.checkBox.setVisibility(8);
        photoHolder.checkBox.setOnCheckedChangeListener(null);
        photoHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoAdapter.this.toggleSelection(photoHolder, media);
            }
        });
        // Selection drives the check mark, the transparent overlay and whether the checkbox is
        // shown.
        photoHolder.checkBox.setChecked(isSelected(media));
        photoHolder.transparentBg.setVisibility(isSelected(media) ? 0 : 8);
        photoHolder.checkBox.setVisibility(isSelected(media) ? 0 : 8);
        // Keeps the adapter's record (toggleItem), the overlay, the checkbox visibility and
        // SelectionManager in step with the new checked state z, then calls the listener if one is
        // set.
        photoHolder.checkBox.setOnCheckedChangeListener(new SmoothCheckBox.valueOf() {
            @Override
            public void InstrumentAction(boolean z) {
                PhotoAdapter.this.toggleItem(media);
                photoHolder.transparentBg.setVisibility(z ? 0 : 8);
                if (z) {
                    photoHolder.checkBox.setVisibility(0);
                    SelectionManager.getInstance().add(media.values(), 1);
                } else {
                    photoHolder.checkBox.setVisibility(8);
                    SelectionManager.getInstance().remove(media.values(), 1);
                }
                if (PhotoAdapter.this.selectionListener != null) {
                    PhotoAdapter.this.selectionListener.onItemSelected();
                }
            }
        });
    }

    private void toggleSelection(PhotoHolder photoHolder, Media media) {
        // With a limit of 1 the path is added without touching the checkbox.
        if (SelectionManager.getInstance().getMaxCount() == 1) {
            SelectionManager.getInstance().add(media.values(), 1);
            SelectionListener listener = this.selectionListener;
            if (listener != null) {
                listener.onItemSelected();
            }
        } else if (photoHolder.checkBox.isChecked() || SelectionManager.getInstance().canAddMore()) {
            photoHolder.checkBox.setChecked(!photoHolder.checkBox.isChecked(), true);
        }
    }

    private void setColumnWidth(Context context, int i) {
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Integer division, so a 1080-pixel screen with 3 columns gives 360.
        this.columnWidth = displayMetrics.widthPixels / i;
    }

    @Override
    public int getItemCount() {
        return this.showCamera ? getItems().size() + 1 : getItems().size();
    }

    public void setCameraClickListener(View.OnClickListener onClickListener) {
        this.cameraClickListener = onClickListener;
    }
}
