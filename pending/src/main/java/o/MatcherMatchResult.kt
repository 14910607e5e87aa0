package o

import java.util.regex.MatchResult
import java.util.regex.Matcher

/**
 * Wraps one match of matcher over input; next() searches input again from where this match ends.
 */
class MatcherMatchResult(private val matcher: Matcher, private val input: CharSequence): RegexMatch {
    private val matchResult: MatchResult
        get() = matcher

    private inner class Groups: ReadOnlyCollectionBase<RegexGroup?>(), RegexGroupCollection {
        /**
         * Group 0 is the whole match, so size is always at least 1 and isEmpty() is always false.
         */
        override val size: Int get() = matchResult.groupCount() + 1

        override fun iterator(): Iterator<RegexGroup?> = indices.asSequence().map { get(it) }.iterator()

        fun get(index: Int): RegexGroup? {
            val range = matchResult.groupRange(index)
            // A negative start marks a group that took no part in the match; such a group yields
            // null.
            return if (range.start >= 0) RegexGroup(matchResult.group(index), range) else null
        }

        override fun isEmpty(): Boolean = false
    }

    private var cachedGroupValues: List<String>? = null

    init {
        // The group collection is built here but not kept
        Groups()
    }

    override val range: IntegerRange
        get() = matchResult.range()

    override val groupValues: List<String>
        get() {
            if (cachedGroupValues == null) {
                cachedGroupValues = object : ReadOnlyListBase<String>() {
                    override val size: Int get() = matchResult.groupCount() + 1
                    override fun get(index: Int): String {
                        // Matcher.group returns null for a group that did not take part, which is
                        // reported as an empty string.
                        return matchResult.group(index) ?: ""
                    }
                }
            }

            return cachedGroupValues!!
        }

    /** Returns the next match of `input` from `matchResult`, or null if there are no more matches. */
    override fun next(): RegexMatch? {
        // If this match is empty, bump by one to find the next match
        val nextIndex = matchResult.end() + (if (matchResult.end() == matchResult.start()) 1 else 0)
        // An empty match at the end stops the search: for input length 5, an empty match at 5
        // gives nextIndex 6, so the result is null.
        return if (nextIndex <= input.length) {
            matcher.pattern().matcher(input).let { if (it.find(nextIndex)) MatcherMatchResult(it, input) else null }
        } else {
            null
        }
    }
}
