/*
 * Holds a lookup table indexed by GPHSearchSuggestionType ordinal that gives each of the six
 * listed constants a case number from 1 to 6, for use by a switch on that enum.
 */
package common;

import com.giphy.sdk.ui.GPHSearchSuggestionType;

public final class SuggestionTypeWhenMappings {
    /**
     * The array is sized to values().length so that every constant's ordinal is a valid index. A
     * constant not set in the static block keeps the default 0.
     */
    public static final int[] $SwitchMap$com$giphy$sdk$ui$GPHSearchSuggestionType = new int[GPHSearchSuggestionType.values().length];

    static {
        $SwitchMap$com$giphy$sdk$ui$GPHSearchSuggestionType[GPHSearchSuggestionType.Trending.ordinal()] = 1;
        $SwitchMap$com$giphy$sdk$ui$GPHSearchSuggestionType[GPHSearchSuggestionType.None.ordinal()] = 2;
        $SwitchMap$com$giphy$sdk$ui$GPHSearchSuggestionType[GPHSearchSuggestionType.Autocomplete.ordinal()] = 3;
        $SwitchMap$com$giphy$sdk$ui$GPHSearchSuggestionType[GPHSearchSuggestionType.Text.ordinal()] = 4;
        $SwitchMap$com$giphy$sdk$ui$GPHSearchSuggestionType[GPHSearchSuggestionType.Recents.ordinal()] = 5;
        $SwitchMap$com$giphy$sdk$ui$GPHSearchSuggestionType[GPHSearchSuggestionType.Channels.ordinal()] = 6;
    }
}
