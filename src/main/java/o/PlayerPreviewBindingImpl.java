/*
 * Data binding for a player preview row with a circular role badge, a team image and a title text
 * view. One variable, `previewPlayerInfo` under id 53, is tracked with `dirtyFlags`. Bit 1 means
 * the variable changed and bit 2 means everything is invalidated. Setters and `invalidateAll` set
 * bits under the object lock and request a rebind. `executeBindings` then takes and clears the
 * bits and, if either low bit was set, restyles the views. Styling depends on whether the player
 * is on the home team and whether a highlight role exists.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.dream11.model.PlayerRole;
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;
import com.app.dream11.ui.CircularTextView;
import com.app.dream11.ui.TeamPreviewImageView;
import com.garmeza.design.textview.D11TextView;

public class PlayerPreviewBindingImpl extends core.PlayerPreviewBinding {
    private static final SparseIntArray INCLUDED_IDS = null;
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private long dirtyFlags;

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public PlayerPreviewBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // `mapBindings` collects 4 views from the layout into the array used by the private
        // constructor.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, INCLUDED_LAYOUTS, INCLUDED_IDS));
    }

    private PlayerPreviewBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Array slots are mapped as follows: 0 is the root layout, 1 the team image, 2 the
        // circular badge and 3 the title text.
        super(dataBindingComponent, view, 0, (CircularTextView) bindings[2], (TeamPreviewImageView) bindings[1], (D11TextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.circularTextView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.teamPreviewImageView.setTag(null);
        this.d11TextView.setTag(null);
        setRootTag(view);
        // This replaces the initial all-ones value with bit 2 and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so bit 2 alone stands for a full rebind.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Any other id returns false, so the caller knows this binding does not own that variable.
        if (53 != i) {
            return false;
        }
        setPreviewPlayerInfo((PreviewPlayerInfo) obj);
        return true;
    }

    public void setPreviewPlayerInfo(PreviewPlayerInfo previewPlayerInfo) {
        this.previewPlayerInfo = previewPlayerInfo;
        synchronized (this) {
            // OR keeps any pending invalidate bit, so a set after `invalidateAll` still rebinds
            // everything.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        int visibility;
        String title;
        int textColor;
        int titleTextColor;
        int bgColor;
        Drawable drawable;
        String shortName = null;
        long dirty;
        long withTeamFlags;
        long teamFlag;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock. A change made while binding
            // runs sets fresh bits and triggers another pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PreviewPlayerInfo previewPlayerInfo = this.previewPlayerInfo;
        // 3 covers both the variable bit (1) and the invalidate bit (2).
        if ((dirty & 3) != 0) {
            PlayerRole highlight;
            boolean homeTeam;
            // A null info falls back to away-team styling with no highlight, so the badge is
            // hidden.
            if (previewPlayerInfo != null) {
                highlight = previewPlayerInfo.getHighlight();
                title = previewPlayerInfo.getTitle();
                homeTeam = previewPlayerInfo.isHomeTeam();
            } else {
                highlight = null;
                title = null;
                homeTeam = false;
            }
            if ((dirty & 3) != 0) {
                if (homeTeam) {
                    withTeamFlags = dirty | 8 | 32;
                    teamFlag = 512;
                } else {
                    withTeamFlags = dirty | 4 | 16;
                    teamFlag = 256;
                }
                dirty = withTeamFlags | teamFlag;
                if (homeTeam) {
                    dirty |= 2048;
                } else {
                    dirty |= 1024;
                }
            }
            if (highlight != null) {
                shortName = highlight.getShortName();
            }
            // A missing highlight also leaves `shortName` null, so the badge text is cleared.
            boolean noHighlight = highlight == null;
            if (homeTeam) {
                bgColor = getColorFromResource(this.circularTextView, com.alralin.commons.R.color.white);
                drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.d11TextView.getContext(), com.app.dream11Pro.R.drawable.preview_home_title_background);
            } else {
                bgColor = getColorFromResource(this.circularTextView, 2131099717);
                drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.d11TextView.getContext(), com.app.dream11Pro.R.drawable.preview_away_title_background);
            }
            // Home players get one text colour and away players get white. The same value is
            // reused below as the badge stroke colour.
            textColor = homeTeam ? getColorFromResource(this.circularTextView, 2131099706) : getColorFromResource(this.circularTextView, com.alralin.commons.R.color.white);
            // The title colour comes from the title view's own context, not from the badge's.
            titleTextColor = homeTeam ? getColorFromResource(this.d11TextView, 2131099876) : getColorFromResource(this.d11TextView, 2131099900);
            if ((dirty & 3) != 0) {
                dirty |= noHighlight ? 128L : 64L;
            }
            // 8 is `View.GONE` and 0 is `View.VISIBLE`. For example, a null highlight gives 8 and
            // hides the badge.
            visibility = noHighlight ? 8 : 0;
        } else {
            // With neither dirty bit set, these placeholder values are never applied, because the
            // guard below also fails.
            title = null;
            visibility = 0;
            textColor = 0;
            titleTextColor = 0;
            bgColor = 0;
            drawable = null;
        }
        if ((dirty & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.circularTextView, shortName);
            this.circularTextView.setTextColor(textColor);
            this.circularTextView.setVisibility(visibility);
            CircularTextView.setBgColorInt(this.circularTextView, bgColor);
            CircularTextView.setStrokeColor(this.circularTextView, textColor);
            // The whole info object, possibly null, is handed to the image view's static binder.
            TeamPreviewImageView.$values(this.teamPreviewImageView, previewPlayerInfo);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.d11TextView, drawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.d11TextView, title);
            this.d11TextView.setTextColor(titleTextColor);
        }
    }
}
