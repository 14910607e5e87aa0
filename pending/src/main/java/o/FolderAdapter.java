/*
 * Shows photo folders in a grid, with an optional camera tile in front. When showCamera is set,
 * position 0 is the camera and every later position is shifted down by one to reach the folder
 * list, and getItemCount adds one to match. Folder covers are loaded through imageLoader at a
 * square size of one third of the screen width, measured once in the constructor. Clicks go to the
 * OnFolderClickListener set by setOnFolderClickListener; while none is set, clicks do nothing.
 */
package o;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import droidninja.filepicker.models.PhotoDirectory;

import java.io.File;
import java.util.ArrayList;

public class FolderAdapter extends SelectionAdapter {
    /**
     * Thumbnail edge in pixels, the screen width divided by 3 at construction. It is not
     * recomputed if the display changes.
     */
    private int columnWidth;
    private final Context context;
    private final ImageLoader imageLoader;
    private OnFolderClickListener listener;
    private final boolean showCamera;

    /**
     * Receives taps: onCameraClick for the camera tile, onFolderClick with the tapped directory.
     */
    public interface OnFolderClickListener {
        void onCameraClick();

        void onFolderClick(PhotoDirectory photoDirectory);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindFolderHolder((FolderHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createFolderHolder(viewGroup);
    }

    // 100 is the camera tile shown first when showCamera is set, 101 a folder.
    @Override
    public int getItemViewType(int i) {
        return (this.showCamera && i == 0) ? 100 : 101;
    }

    public FolderAdapter(Context context, ImageLoader imageLoader, ArrayList<PhotoDirectory> directories, ArrayList<String> selectedPaths, boolean showCamera) {
        super(directories, selectedPaths);
        this.context = context;
        this.imageLoader = imageLoader;
        this.showCamera = showCamera;
        setColumnWidth(context, 3);
    }

    public FolderHolder createFolderHolder(ViewGroup viewGroup) {
        return new FolderHolder(LayoutInflater.from(this.context).inflate(Res.layout.item_folder_layout, viewGroup, false));
    }

    public void bindFolderHolder(FolderHolder folderHolder, int i) {
        // Any position that is not type 101 is the camera tile, which gets the camera drawable and
        // no folder overlay.
        if (getItemViewType(i) != 101) {
            folderHolder.photo.setImageResource(SelectionManager.getInstance().getCameraDrawable());
            folderHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (FolderAdapter.this.listener != null) {
                        FolderAdapter.this.listener.onCameraClick();
                    }
                }
            });
            folderHolder.bottomOverlay.setVisibility(8);
            return;
        }
        // With the camera tile shown, position 1 maps to folder 0 and position 2 to folder 1.
        final PhotoDirectory photoDirectory = (PhotoDirectory) getItems().get(this.showCamera ? i - 1 : i);
        // Skips the load when the view's context is an Activity that is finishing or destroyed.
        // Non-Activity contexts count as alive.
        if (ActivityUtils.isAlive(folderHolder.photo.getContext())) {
            // Loads the image file at the directory's $values() path, resized to a columnWidth
            // square, with a placeholder and a 0.5 thumbnail request.
            this.imageLoader.load(new File(photoDirectory.$values())).apply(((ImageOptions) ImageOptions.create().override(this.columnWidth, this.columnWidth)).placeholder(Res.drawable.ic_search)).thumbnail(0.5f).into(folderHolder.photo);
        }
        folderHolder.title.setText(photoDirectory.HaptikSDK$a());
        // The count label is the number of entries in the directory's ah$a() list.
        folderHolder.count.setText(String.valueOf(photoDirectory.ah$a().size()));
        folderHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FolderAdapter.this.listener != null) {
                    FolderAdapter.this.listener.onFolderClick(photoDirectory);
                }
            }
        });
        folderHolder.bottomOverlay.setVisibility(0);
    }

    private void setColumnWidth(Context context, int i) {
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Integer division: a 1080-pixel-wide screen with 3 columns gives 360.
        this.columnWidth = displayMetrics.widthPixels / i;
    }

    @Override
    public int getItemCount() {
        // One extra item for the camera tile.
        return this.showCamera ? getItems().size() + 1 : getItems().size();
    }

    public void setOnFolderClickListener(OnFolderClickListener onFolderClickListener) {
        this.listener = onFolderClickListener;
    }

    public static class FolderHolder extends RecyclerView.ViewHolder {
        View bottomOverlay;
        TextView count;
        ImageView photo;
        TextView title;

        public FolderHolder(View view) {
            super(view);
            this.photo = (ImageView) view.findViewById(Res.id.iv_photo);
            this.title = (TextView) view.findViewById(Res.id.folder_title);
            this.count = (TextView) view.findViewById(Res.id.folder_count);
            this.bottomOverlay = view.findViewById(Res.id.bottomOverlay);
            view.findViewById(Res.id.transparent_bg);
        }
    }
}
