/*
 * Shows a wrapped adapter's rows between a group of header adapters and a group of footer
 * adapters. It does this with three MergeAdapters: headers, the wrapped adapter and footers are
 * added in that order to one combined MergeAdapter. Every query this adapter answers (count,
 * layout type, span size, binding and sticky behaviour) is passed to combined, so positions are
 * counted across headers first, then wrapped rows, then footers. Change events from combined are
 * relayed back through this adapter's own notify methods, so a RecyclerView that watches this
 * adapter sees changes made in any part.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

import shared.MergeAdapter;

public class CompositeAdapter extends BaseAdapter {

    private MergeAdapter combined = new MergeAdapter();
    private MergeAdapter headers = new MergeAdapter();
    private MergeAdapter footers = new MergeAdapter();
    private BaseAdapter wrapped;

    public CompositeAdapter(BaseAdapter adapter) {
        this.wrapped = adapter;
        // The order of these calls fixes where items sit: headers come before the wrapped rows and
        // footers come after them.
        this.combined.addAdapter(headers);
        this.combined.addAdapter(adapter);
        this.combined.addAdapter(footers);
        // Without this observer, changes inside any part would not reach views that are attached
        // to this adapter.
        this.combined.registerAdapterDataObserver(createObserver());
    }

    @Override
    public int getItemLayoutType(int position) {
        return combined.getItemLayoutType(position);
    }

    @Override
    public int getMSubSpanSize(int position, int spanSize) {
        return combined.getMSubSpanSize(position, spanSize);
    }

    @Override
    public void onBindVH(BaseAdapter.ViewHolder holder, final int listPosition) {
        combined.onBindVH(holder, listPosition);
    }

    @Override
    public int getCount() {
        return combined.getCount();
    }

    @Override
    public StickyLevel getStickyLevel(int position) {
        return combined.getStickyLevel(position);
    }

    @Override
    public boolean shouldShowSticky(int position) {
        return combined.shouldShowSticky(position);
    }

    public BaseAdapter getWrapped() {
        return wrapped;
    }

    public void addHeader(BaseAdapter adapter) {
        headers.addAdapter(adapter);
    }

    public void addFooter(BaseAdapter adapter) {
        footers.addAdapter(adapter);
    }

    public void removeFooter(BaseAdapter adapter) {
        footers.removeAdapter(adapter);
    }

    /**
     * Counts footer items, not footer adapters.
     */
    public int getFooterCount() {
        return footers.getItemCount();
    }

    private RecyclerView.AdapterDataObserver createObserver() {
        return new DelegatingAdapterObserver(this);
    }
}
