/*
 * Position callback that takes the playback position and the duration, stores both on the current
 * story, builds the progress segment parts once, then moves the segments and any analytics sheet
 * to the new position. The parts are built the first time items are present while isBuilt is
 * false. Setting isBuilt afterwards stops later ticks from building them again.
 */
package com.fentavio.storyly.storylypresenter

class ProgressSegmentsUpdater(private val presenter: StoryGroupView) : (Long, Long) -> Unit {
    override fun invoke(p1: Long, p2: Long) {
        StoryGroupView.storyOf(presenter)?.currentPosition = p1
        StoryGroupView.storyOf(presenter)?.duration = p2
        StoryGroupView.progressOf(presenter).also {
            if (!it.segments().isBuilt && it.segments().items != null) {
                // Mark each percent of the duration covered by an item, then group
                // consecutive equal marks into (mark, cumulative end fraction) parts.
                val marks = MutableList(100) { 0 }
                it.segments().items?.forEach { item ->
                    val p = if (item.start != null && item.end != null) {
                        Pair(
                            (item.start!! * 100 / p2).toInt(),
                            (item.end!! * 100 / p2).toInt()
                        )
                    } else {
                        null
                    }
                    p?.let {
                        // The end is capped at 99 so the marks stay inside the list, and an item
                        // that reaches past the duration marks up to the last index.
                        for (k in p.first until minOf(99, p.second) + 1) {
                            marks[k] = marks[k] or 1
                        }
                    }
                }
                var input = marks
                val result = mutableListOf<Pair<Int, Float>>()
                var sum = 0f
                // For example, one item spanning 25 to 50 percent leaves 25 zeros, 26 ones and 49
                // zeros, so this produces (0, 0.25), (1, 0.51) and (0, 1.0).
                while (input.isNotEmpty()) {
                    val t = input[0]
                    val head = input.takeWhile { v -> v == t }
                    input = input.dropWhile { v -> v == t }.toMutableList()
                    val segment = head[0] to head.size / 100f + sum
                    result.add(segment)
                    sum += head.size / 100f
                }
                it.segments().onMetadataPartsReady.invoke(result)
                it.segments().isBuilt = true
            }
            // This runs on every tick, whether or not the parts were built on this call.
            it.segments().update(p1)
        }
        StoryGroupView.sheetOf(presenter).analyticsSheet?.update(p1, p2)
    }
}
