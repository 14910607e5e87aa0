/*
 * Declares a suggestion lookup that reports its result through a two-argument callback that
 * receives a list of suggestions and a Throwable.
 */
package common;

import com.giphy.sdk.ui.GPHSearchSuggestionType;

import java.util.List;

public interface SearchSuggestionsSource {
    void suggestions(GPHSearchSuggestionType type, String term, TwoArgFunction<? super List<SearchSuggestion>, ? super Throwable, NoResult> callback);

    public final class DefaultImpls {
        /**
         * The static helper forwards to the instance method when marker is null. Any non-null
         * marker throws UnsupportedOperationException before the source is called.
         */
        public static void suggestions(SearchSuggestionsSource source, GPHSearchSuggestionType type, String term, TwoArgFunction callback, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: suggestions");
            } else {
                source.suggestions(type, term, callback);
            }
        }
    }
}
