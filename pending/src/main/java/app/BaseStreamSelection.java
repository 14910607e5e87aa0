/*
 * Holds a fixed subset of a StreamGroup's formats, ordered highest bitrate first, and maps between
 * selection positions, group indices and formats. The constructor looks up the given group
 * indices, sorts the formats by bitrate and rebuilds the index array in that order. Subclasses
 * must supply getSelectedIndex, which both selected-format getters read. Each position has an
 * exclusion deadline measured against SystemClock.elapsedRealtime. Equality and hashing depend
 * only on the group instance and the ordered indices.
 */
package app;

import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;

public abstract class BaseStreamSelection implements StreamSelection {

    protected final StreamGroup view;
    protected final int count;
    protected final int[] ranks;
    private final StreamFormat[] groups;
    private final long[] blockedUntil;
    private int cachedHash;

    public BaseStreamSelection(StreamGroup view, int... ranks) {
        this(view, ranks, (byte) 0);
    }

    /**
     * The unused byte parameter only separates this overload from the varargs one, and an empty
     * index array fails the state check.
     */
    public BaseStreamSelection(StreamGroup view, int[] ranks, byte ignored) {
        Checks.checkState(ranks.length > 0);
        this.view = Checks.checkNotNull(view);
        this.count = ranks.length;

        groups = new StreamFormat[count];
        for (int i = 0; i < ranks.length; ++i) {
            groups[i] = view.getFormat(ranks[i]);
        }
        // Highest bitrate first
        Arrays.sort(groups, (g1, g2) -> g2.bitrate - g1.bitrate);

        this.ranks = new int[count];
        for (int i = 0; i < count; ++i) {
            // This array is rebuilt from the sorted formats, so it follows bitrate order rather
            // than the caller's order; passing {0, 2} where index 0 has bitrate 300 and index 2
            // has 800 stores {2, 0}.
            this.ranks[i] = view.indexOf(groups[i]);
        }

        blockedUntil = new long[count];
    }

    @Override
    public final StreamGroup getGroup() {
        return view;
    }

    @Override
    public final int length() {
        return ranks.length;
    }

    @Override
    public final StreamFormat getFormat(int index) {
        return groups[index];
    }

    @Override
    public final int getIndexInGroup(int index) {
        return ranks[index];
    }

    public final int indexOf(StreamFormat group) {
        for (int i = 0; i < count; i++) {
            if (groups[i] == group) return i;
        }
        return -1;
    }

    @Override
    public final int indexOf(int rank) {
        for (int i = 0; i < count; i++) {
            if (ranks[i] == rank) return i;
        }
        return -1;
    }

    @Override
    public final StreamFormat getSelectedFormat() {
        return groups[getSelectedIndex()];
    }

    @Override
    public final int getSelectedIndexInGroup() {
        return ranks[getSelectedIndex()];
    }

    @Override
    public int evaluateQueueSize(long j, List<? extends MediaSegment> list) {
        return list.size();
    }

    @Override
    public boolean exclude(int index, long exclusionDurationMs) {
        long now = SystemClock.elapsedRealtime();
        // Excluding succeeds only if this entry is already excluded or some other entry is still
        // allowed; with two entries where entry 1 is excluded, excluding entry 0 returns false and
        // changes nothing.
        boolean allAllowed = isExcluded(index, now);
        for (int i = 0; i < count && !allAllowed; i++) {
            allAllowed = i != index && !isExcluded(i, now);
        }
        if (!allAllowed) return false;
        // The later of the two deadlines is kept, and a sum that would overflow becomes
        // Long.MAX_VALUE, which excludes the entry indefinitely.
        blockedUntil[index] = Math.max(blockedUntil[index], MediaUtil.addWithOverflowDefault(now, exclusionDurationMs, Long.MAX_VALUE));
        return true;
    }

    @Override
    public boolean isExcluded(int index, long nowMs) {
        return blockedUntil[index] > nowMs;
    }

    @Override
    public int hashCode() {
        // Zero means the hash has not been computed yet; hashing the group by identity matches the
        // reference comparison in equals.
        if (cachedHash == 0) {
            cachedHash = 31 * System.identityHashCode(view) + Arrays.hashCode(ranks);
        }
        return cachedHash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        BaseStreamSelection other = (BaseStreamSelection) obj;
        return view == other.view && Arrays.equals(ranks, other.ranks);
    }

    @Override
    public void disable() {
    }

    @Override
    public void enable() {
    }

    @Override
    public void onPlaybackSpeed(float f) {
    }

    @Override
    public boolean shouldCancelChunkLoad(long j, LoadChunk chunk, List list) {
        return SelectionDefaults.shouldCancelChunkLoad();
    }
}
