/*
 * Shows a fixed list of already built slide views in a RecyclerView-backed pager: each holder is
 * an empty full-size FrameLayout, and binding moves the slide for that position into it.
 */
package internal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The carousel's pages: each built slide view in a page that fills the pager. */
public class CarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<View> pages;

    public CarouselAdapter(List<View> pages) {
        this.pages = pages;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout page = new FrameLayout(parent.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(page) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FrameLayout page = (FrameLayout) holder.itemView;
        View slide = pages.get(position);
        // A view may have only one parent, and another page may still hold this slide after
        // recycling, so it is detached first; addView would otherwise throw.
        page.removeAllViews();
        if (slide.getParent() != null) {
            ((ViewGroup) slide.getParent()).removeView(slide);
        }
        page.addView(slide);
    }

    @Override
    public int getItemCount() {
        // One page per slide; an empty list shows no pages.
        return pages.size();
    }
}
