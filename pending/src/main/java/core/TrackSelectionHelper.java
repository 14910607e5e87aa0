/*
 * Static helpers for track selection. createRetryOptions reads the clock once and counts the
 * tracks excluded at that instant, then passes the total and excluded counts into retry options.
 * buildSummary turns each selection slot into a list of zero or one entries and hands off to
 * buildSummaryFromLists. That method walks every renderer's track groups, records per-track
 * support and whether any selection for that group contains the track, and then appends unmapped
 * groups with zero support and nothing selected.
 */
package core;

import android.os.SystemClock;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

public final class TrackSelectionHelper {
    // Counts how many tracks of the selection are currently excluded.
    public static ErrorPolicy.RetryOptions createRetryOptions(ExcludableSelection trackSelection) {
        // A single timestamp is used for every track, so all exclusion checks agree on the same
        // instant.
        long l = SystemClock.elapsedRealtime();
        int i = trackSelection.length();
        int j = 0;
        int k = 0;
        // For example, with 4 tracks of which tracks 1 and 3 are excluded, the loop ends with i at
        // 4 and j at 2.
        while (k < i) {
            int i1 = j;
            if (trackSelection.isExcluded(k, l)) {
                i1 = j + 1;
            }
            k++;
            j = i1;
        }
        return new ErrorPolicy.RetryOptions(1, 0, i, j);
    }

    public static TrackSummary buildSummary(TrackMapping.Info mappedInfo, SelectionEntry[] selections) {
        List[] selectionLists = new List[selections.length];
        for (int i = 0; i < selections.length; i++) {
            SelectionEntry selection = selections[i];
            // A null selection becomes an empty list, so every track of that renderer stays
            // unselected.
            selectionLists[i] = selection != null ? ImmutableList.of((SelectionEntry) selection) : ImmutableList.of();
        }
        return buildSummaryFromLists(mappedInfo, selectionLists);
    }

    public static TrackSummary buildSummaryFromLists(TrackMapping.Info mappedInfo, List<? extends SelectionEntry>[] selectionLists) {
        ImmutableList.Builder builder = new ImmutableList.Builder<>();
        for (int i = 0; i < mappedInfo.rendererCount(); i++) {
            TrackGroupList groups = mappedInfo.trackGroups(i);
            // selectionLists is indexed by renderer, so it needs at least rendererCount entries.
            List selectionList = selectionLists[i];
            for (int i2 = 0; i2 < groups.length; i2++) {
                TrackSet group = groups.get(i2);
                // Any nonzero adaptive-support value counts as adaptive.
                boolean adaptive = mappedInfo.adaptiveSupport(i, i2, false) != 0;
                int[] supports = new int[group.length];
                boolean selected[] = new boolean[group.length];
                for (int i3 = 0; i3 < group.length; i3++) {
                    supports[i3] = mappedInfo.trackSupport(i, i2, i3);
                    int j = 0;
                    while (true) {
                        if (j >= selectionList.size()) {
                            break;
                        }
                        SelectionEntry selection = (SelectionEntry) selectionList.get(j);
                        // A track is selected when any selection in this renderer's list targets
                        // the same group and contains the track's index; the first match ends the
                        // search.
                        if (selection.group().equals(group) && selection.indexOf(i3) != -1) {
                            selected[i3] = true;
                            break;
                        }
                        j++;
                    }
                }
                builder.add(new TrackSummary.Group(group, adaptive, supports, selected));
            }
        }
        TrackGroupList unmappedGroups = mappedInfo.unmappedTrackGroups();
        for (int i4 = 0; i4 < unmappedGroups.length; i4++) {
            TrackSet unmappedGroup = unmappedGroups.get(i4);
            int[] unmappedSupports = new int[unmappedGroup.length];
            // Unmapped groups have no renderer, so their support stays zero and the fresh boolean
            // array leaves every track unselected.
            Arrays.fill(unmappedSupports, 0);
            builder.add(new TrackSummary.Group(unmappedGroup, false, unmappedSupports, new boolean[unmappedGroup.length]));
        }
        return new TrackSummary(builder.build());
    }
}
