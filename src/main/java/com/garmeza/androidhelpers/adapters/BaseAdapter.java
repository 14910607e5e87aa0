package com.garmeza.androidhelpers.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter whose rows (getCount, also the item count) name their layout (getItemLayoutType, also the view type)
 * and are bound by onBindVH.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {

    public abstract int getCount();

    public abstract int getItemLayoutType(int position);

    public abstract void onBindVH(ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return getCount();
    }

    /** The span a row takes in a grid of spanSize spans: all of it unless the adapter says less. */
    public int getMSubSpanSize(int position, int spanSize) {
        return spanSize;
    }

    /** The sticky level of a row: none unless the adapter gives one. */
    public StickyLevel getStickyLevel(int position) {
        return null;
    }

    public boolean shouldShowSticky(int position) {
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemLayoutType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        onBindVH(holder, position);
    }

    /** A row's sticky level (no member of it is called). */
    public interface StickyLevel {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
