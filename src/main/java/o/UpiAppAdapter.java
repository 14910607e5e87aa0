/*
 * Feeds a RecyclerView a mixed list of header rows and UPI app rows, picking the view type from
 * each item's class and binding only app rows. An app row shows the app's icon, name and an
 * optional health banner, and reports taps to the single AppListClickHandler given at
 * construction. When the app's health status matches the DOWN rank the row gets a dimming overlay
 * and loses its click listener.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.HealthStatus;
import com.alralin.commons.upi.UpiApp;
import com.alralin.commons.upi.UpiAppHealth;
import com.lib.dreampay.R;

import common.AppListClickHandler;
import common.AppListItem;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class UpiAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final AppListClickHandler clickListener;
    /**
     * Type codes 0 and 1 link getItemViewType to onCreateViewHolder; the two must stay distinct.
     */
    private int headerViewType = 0;
    private final int itemViewType = 1;
    private final List<AppListItem> items;
    /**
     * Rank of HealthStatus.DOWN, read once when the adapter is built and compared with each app's
     * health status identifier during bind.
     */
    private final int downRank = HealthStatus.DOWN.getRank();

    public UpiAppAdapter(AppListClickHandler upiAppClickListener, List<? extends AppListItem> list) {
        RuntimeHelpers.checkParameter(upiAppClickListener, "clickListener");
        RuntimeHelpers.checkParameter((Object) list, "list");
        this.clickListener = upiAppClickListener;
        // The caller's list is kept, not copied, so edits to it reach the adapter only after the
        // caller notifies it.
        this.items = (List<AppListItem>) list;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RuntimeHelpers.checkParameter(viewGroup, "parent");
        if (i == this.headerViewType) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.upi_list_header_item, viewGroup, false);
            RuntimeHelpers.checkExpression(inflate, "from(parent.context)\n                    .inflate(R.layout.upi_list_header_item, parent, false)");
            return new HeaderViewHolder(inflate);
        } else if (i == this.itemViewType) {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.upi_list_item, viewGroup, false);
            RuntimeHelpers.checkExpression(inflate2, "from(parent.context)\n                    .inflate(R.layout.upi_list_item, parent, false)");
            return new AppViewHolder(inflate2);
        } else {
            // Any other view type is rejected with a ClassCastException naming the type.
            throw new ClassCastException(RuntimeHelpers.concat("Unknown viewType ", Integer.valueOf(i)));
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RuntimeHelpers.checkParameter(viewHolder, "holder");
        if (viewHolder instanceof AppViewHolder) {
            // Header holders are left unbound; for app holders the cast to AppListItem.App relies
            // on getItemViewType having chosen itemViewType for this same position.
            AppListItem upiListItem = this.items.get(i);
            ((AppViewHolder) viewHolder).bind(this.clickListener, ((AppListItem.App) upiListItem).getApp());
        }
    }

    public int getItemViewType(int i) {
        AppListItem upiListItem = this.items.get(i);
        if (upiListItem instanceof AppListItem.Header) {
            return this.headerViewType;
        }
        if (upiListItem instanceof AppListItem.App) {
            return this.itemViewType;
        }
        // A list item of any other AppListItem subtype fails here, so a new subtype needs a branch
        // in this method and in onCreateViewHolder.
        throw new NoWhenBranchMatchedException();
    }

    public int getItemCount() {
        return this.items.size();
    }

    final class AppViewHolder extends RecyclerView.ViewHolder {
        private UpiListItemBinding binding;

        public AppViewHolder(View view) {
            super(view);
            RuntimeHelpers.checkParameter(UpiAppAdapter.this, "this$0");
            RuntimeHelpers.checkParameter(view, "view");
            UpiListItemBinding itemBinding = UpiListItemBinding.bind(view);
            RuntimeHelpers.checkExpression(itemBinding, "bind(view)");
            this.binding = itemBinding;
        }

        // Click handling run by AppItemClickListener for a tapped app row.
        private static void notifyClick(AppListClickHandler clickListener, UpiApp appInfo) {
            RuntimeHelpers.checkParameter(clickListener, "$clickListener");
            RuntimeHelpers.checkParameter(appInfo, "$appInfo");
            clickListener.onAppClicked(appInfo);
        }

        public final void bind(AppListClickHandler upiAppClickListener, UpiApp upiApp) {
            RuntimeHelpers.checkParameter(upiAppClickListener, "clickListener");
            RuntimeHelpers.checkParameter(upiApp, "appInfo");
            // Holders are recycled, so the click listener and the hidden overlay (8 is View.GONE,
            // 0 below is View.VISIBLE) are reset first; the health checks further down may undo
            // both.
            this.binding.getRoot().setOnClickListener(v -> onItemClick(upiAppClickListener, upiApp));
            this.binding.disabledOverlay.setVisibility(8);
            // For one hard-coded package name the icon comes from a fixed remote image through
            // Glide instead of the installed app's own drawable.
            if (RuntimeHelpers.areEqual("in.amazon.mShop.android.shopping", (Object) upiApp.getPackageName())) {
                Glide.with(this.binding.getRoot().getContext()).load("https://images.example/public/imgs/Amazon+UPI.png").into(this.binding.appIcon);
            } else {
                Context context = this.binding.getRoot().getContext();
                RuntimeHelpers.checkExpression(context, "binding.root.context");
                Drawable appIcon = upiApp.getAppIcon(context);
                // Only a non-null drawable is set; otherwise the ImageView is left as it was.
                if (appIcon != null) {
                    this.binding.appIcon.setImageDrawable(appIcon);
                }
            }
            UpiAppHealth upiHealth = upiApp.getUpiHealth();
            // Set to the health object only when one exists, so the check after this block hides
            // the banner for apps without health data.
            UpiAppHealth str = null;
            if (upiHealth != null) {
                UpiAppAdapter upiAppAdapter = UpiAppAdapter.this;
                // An empty health message hides the whole banner, icon included, even when an icon
                // URL is present.
                if (upiHealth.getHealthMessage().length() > 0) {
                    this.binding.health.healthContainer.setVisibility(0);
                    this.binding.health.healthMessage.setText(upiHealth.getHealthMessage());
                    // Colour is parsed only after ExtensionsKt.isValidColor accepts the string;
                    // otherwise the text keeps its current colour.
                    if (ExtensionsKt.isValidColor(upiHealth.getTextColor())) {
                        this.binding.health.healthMessage.setTextColor(Color.parseColor(upiHealth.getTextColor()));
                    }
                    if (upiHealth.getHealthIcon().length() > 0) {
                        this.binding.health.healthIcon.setVisibility(0);
                        Glide.with(this.binding.getRoot().getContext()).load(upiHealth.getHealthIcon()).into((ImageView) this.binding.health.healthIcon);
                    } else {
                        this.binding.health.healthIcon.setVisibility(8);
                    }
                    // A status equal to the DOWN rank shows the overlay and removes the listener
                    // set above, so taps do nothing; this check runs only when the health message
                    // is non-empty.
                    if (upiHealth.getHealthStatusIdentifier() == upiAppAdapter.downRank) {
                        this.binding.disabledOverlay.setVisibility(0);
                        this.binding.getRoot().setOnClickListener((View.OnClickListener) null);
                    }
                } else {
                    this.binding.health.healthContainer.setVisibility(8);
                }
                str = upiHealth;
            }
            if (str == null) {
                this.binding.health.healthContainer.setVisibility(8);
            }
            // The display name is set for every app row, whatever its health.
            this.binding.appName.setText(upiApp.getDisplayName());
        }

        public static void onItemClick(AppListClickHandler clickListener, UpiApp appInfo) {
            notifyClick(clickListener, appInfo);
        }
    }

    final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
            RuntimeHelpers.checkParameter(UpiAppAdapter.this, "this$0");
            RuntimeHelpers.checkParameter(view, "view");
        }
    }
}
