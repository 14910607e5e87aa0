/*
 * Shows a trigger's content items as a full-width, horizontally scrolling RecyclerView row, using
 * StoryAdapter for the items and a LinearLayoutManager with normal left-to-right order.
 */
package so.plotline.insights.FlowViews.Stories;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import o.StoryAdapter;
import o.WidgetTrigger;

public class StoryRowView extends RecyclerView {

    public StoryRowView(final Context context, WidgetTrigger storyRowData) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        setAdapter(new StoryAdapter(storyRowData.content));
    }
}
